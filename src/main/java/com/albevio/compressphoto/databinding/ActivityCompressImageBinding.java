/*
 * Abstract data-binding class for the activity_compress_image layout. It holds one final, non-null
 * reference for each view that has an id: card views, linear layouts, image views, progress bars,
 * two RecyclerViews, a ScrollView, a SeekBar, text views and the nested ToolbarBinding of an
 * included toolbar. The protected constructor receives these in field-name order and stores each
 * one once. The static inflate and bind factories all resolve to R.layout.activity_compress_image
 * through ViewDataBinding.inflateInternal or bind, using DataBindingUtil's default component when
 * none is given.
 */
package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.R;

public abstract class ActivityCompressImageBinding extends ViewDataBinding {
  /**
   * Despite the btn prefix this is a CardView, so a click listener goes on the card itself rather
   * than on a Button.
   */
  @NonNull
  public final CardView btnStop;

  @NonNull
  public final CardView cardCompress;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final CardView cardNoCompress;

  @NonNull
  public final CardView cardQuality;

  @NonNull
  public final CardView cardResolution;

  @NonNull
  public final CardView cardSmaller;

  /**
   * A LinearLayout, separate from linCustomQuality and imgCustomQuality; the three names are
   * close, so check which view a change targets.
   */
  @NonNull
  public final LinearLayout customQuality;

  @NonNull
  public final LinearLayout format;

  @NonNull
  public final ImageView imgAnim;

  @NonNull
  public final ImageView imgCardQuality;

  @NonNull
  public final ImageView imgCardSmall;

  @NonNull
  public final ImageView imgCustomQuality;

  @NonNull
  public final ImageView imgCustomResolution;

  @NonNull
  public final ImageView imgFormat;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final ImageView imgHigh;

  @NonNull
  public final ImageView imgJpg;

  @NonNull
  public final ImageView imgLarge;

  @NonNull
  public final ImageView imgLin;

  @NonNull
  public final ImageView imgMax;

  @NonNull
  public final ImageView imgMedium;

  /**
   * A separate ImageView from imgMedium; the two names differ only by the trailing s.
   */
  @NonNull
  public final ImageView imgMediums;

  @NonNull
  public final ImageView imgNo;

  @NonNull
  public final ImageView imgOpenClose;

  @NonNull
  public final ImageView imgOptimize;

  @NonNull
  public final ImageView imgPdf;

  @NonNull
  public final ImageView imgPng;

  @NonNull
  public final ImageView imgResolution;

  @NonNull
  public final ImageView imgSmall;

  @NonNull
  public final ImageView imgSwitchQuality;

  @NonNull
  public final ImageView imgWebp;

  @NonNull
  public final LinearLayout linCompress;

  @NonNull
  public final LinearLayout linCompressQuality;

  @NonNull
  public final LinearLayout linCustomQuality;

  @NonNull
  public final LinearLayout linFormat;

  @NonNull
  public final LinearLayout linLarge;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linMakeSmaller;

  @NonNull
  public final LinearLayout linMedium;

  @NonNull
  public final LinearLayout linOpenCloseQuality;

  @NonNull
  public final LinearLayout linQuality;

  /**
   * A plain LinearLayout rather than a RadioGroup, so it enforces no single selection among its
   * children.
   */
  @NonNull
  public final LinearLayout linRadioButtons;

  @NonNull
  public final LinearLayout linRes;

  @NonNull
  public final LinearLayout linResQuality;

  @NonNull
  public final LinearLayout linSmall;

  /**
   * progress and progressBarCircle are the ProgressBar widgets, while the field named progressBar
   * below is a LinearLayout container.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ProgressBar progressBarCircle;

  /**
   * Also a plain LinearLayout; no view in this binding is typed as a RadioGroup or RadioButton.
   */
  @NonNull
  public final LinearLayout radios;

  @NonNull
  public final LinearLayout rdCustomResolution;

  @NonNull
  public final LinearLayout rdGif;

  /**
   * The rd-prefixed views are not radio buttons. rdHigh, rdMain, rdMax, rdMedium and rdOptimize
   * are CardViews and the others are LinearLayouts, so none of them carries a built-in checked
   * state.
   */
  @NonNull
  public final CardView rdHigh;

  @NonNull
  public final LinearLayout rdJpg;

  @NonNull
  public final CardView rdMain;

  @NonNull
  public final CardView rdMax;

  @NonNull
  public final CardView rdMedium;

  @NonNull
  public final CardView rdOptimize;

  @NonNull
  public final LinearLayout rdPdf;

  @NonNull
  public final LinearLayout rdWebp;

  @NonNull
  public final LinearLayout rdpng;

  /**
   * Each of the two RecyclerViews needs its own adapter and layout manager before it shows any
   * items.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerQuality;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Not a view but the binding of an included toolbar layout; toolbar widgets are reached through
   * its fields.
   */
  @NonNull
  public final ToolbarBinding tools;

  @NonNull
  public final TextView txtCustomResolution;

  @NonNull
  public final TextView txtIncreaseProgress;

  @NonNull
  public final TextView txtLargeSize;

  @NonNull
  public final TextView txtLength;

  @NonNull
  public final TextView txtMediumSize;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtProgresstitle;

  @NonNull
  public final TextView txtResolution;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtSmallSize;

  /**
   * Parameters follow field-name order, compared case-sensitively, which is why rdWebp precedes
   * rdpng. Adding a view means inserting a matching argument at the same position in the
   * subclass's call. Many neighbouring parameters share a type, so a mis-ordered argument still
   * compiles and silently binds the wrong view.
   */
  protected ActivityCompressImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView btnStop, CardView cardCompress, CardView cardMain,
      CardView cardNoCompress, CardView cardQuality, CardView cardResolution, CardView cardSmaller,
      LinearLayout customQuality, LinearLayout format, ImageView imgAnim, ImageView imgCardQuality,
      ImageView imgCardSmall, ImageView imgCustomQuality, ImageView imgCustomResolution,
      ImageView imgFormat, ImageView imgGif, ImageView imgHigh, ImageView imgJpg,
      ImageView imgLarge, ImageView imgLin, ImageView imgMax, ImageView imgMedium,
      ImageView imgMediums, ImageView imgNo, ImageView imgOpenClose, ImageView imgOptimize,
      ImageView imgPdf, ImageView imgPng, ImageView imgResolution, ImageView imgSmall,
      ImageView imgSwitchQuality, ImageView imgWebp, LinearLayout linCompress,
      LinearLayout linCompressQuality, LinearLayout linCustomQuality, LinearLayout linFormat,
      LinearLayout linLarge, LinearLayout linMain, LinearLayout linMakeSmaller,
      LinearLayout linMedium, LinearLayout linOpenCloseQuality, LinearLayout linQuality,
      LinearLayout linRadioButtons, LinearLayout linRes, LinearLayout linResQuality,
      LinearLayout linSmall, ProgressBar progress, LinearLayout progressBar,
      ProgressBar progressBarCircle, LinearLayout radios, LinearLayout rdCustomResolution,
      LinearLayout rdGif, CardView rdHigh, LinearLayout rdJpg, CardView rdMain, CardView rdMax,
      CardView rdMedium, CardView rdOptimize, LinearLayout rdPdf, LinearLayout rdWebp,
      LinearLayout rdpng, RecyclerView recycler, RecyclerView recyclerQuality,
      RelativeLayout rlContainer, ScrollView scroll, SeekBar seekBar, ToolbarBinding tools,
      TextView txtCustomResolution, TextView txtIncreaseProgress, TextView txtLargeSize,
      TextView txtLength, TextView txtMediumSize, TextView txtProgress, TextView txtProgresstitle,
      TextView txtResolution, TextView txtSize, TextView txtSmallSize) {
    // _localFieldCount is passed through unchanged; ViewDataBinding sizes its table of observed
    // local fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStop = btnStop;
    this.cardCompress = cardCompress;
    this.cardMain = cardMain;
    this.cardNoCompress = cardNoCompress;
    this.cardQuality = cardQuality;
    this.cardResolution = cardResolution;
    this.cardSmaller = cardSmaller;
    this.customQuality = customQuality;
    this.format = format;
    this.imgAnim = imgAnim;
    this.imgCardQuality = imgCardQuality;
    this.imgCardSmall = imgCardSmall;
    this.imgCustomQuality = imgCustomQuality;
    this.imgCustomResolution = imgCustomResolution;
    this.imgFormat = imgFormat;
    this.imgGif = imgGif;
    this.imgHigh = imgHigh;
    this.imgJpg = imgJpg;
    this.imgLarge = imgLarge;
    this.imgLin = imgLin;
    this.imgMax = imgMax;
    this.imgMedium = imgMedium;
    this.imgMediums = imgMediums;
    this.imgNo = imgNo;
    this.imgOpenClose = imgOpenClose;
    this.imgOptimize = imgOptimize;
    this.imgPdf = imgPdf;
    this.imgPng = imgPng;
    this.imgResolution = imgResolution;
    this.imgSmall = imgSmall;
    this.imgSwitchQuality = imgSwitchQuality;
    this.imgWebp = imgWebp;
    this.linCompress = linCompress;
    this.linCompressQuality = linCompressQuality;
    this.linCustomQuality = linCustomQuality;
    this.linFormat = linFormat;
    this.linLarge = linLarge;
    this.linMain = linMain;
    this.linMakeSmaller = linMakeSmaller;
    this.linMedium = linMedium;
    this.linOpenCloseQuality = linOpenCloseQuality;
    this.linQuality = linQuality;
    this.linRadioButtons = linRadioButtons;
    this.linRes = linRes;
    this.linResQuality = linResQuality;
    this.linSmall = linSmall;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressBarCircle = progressBarCircle;
    this.radios = radios;
    this.rdCustomResolution = rdCustomResolution;
    this.rdGif = rdGif;
    this.rdHigh = rdHigh;
    this.rdJpg = rdJpg;
    this.rdMain = rdMain;
    this.rdMax = rdMax;
    this.rdMedium = rdMedium;
    this.rdOptimize = rdOptimize;
    this.rdPdf = rdPdf;
    this.rdWebp = rdWebp;
    this.rdpng = rdpng;
    this.recycler = recycler;
    this.recyclerQuality = recyclerQuality;
    this.rlContainer = rlContainer;
    this.scroll = scroll;
    this.seekBar = seekBar;
    this.tools = tools;
    this.txtCustomResolution = txtCustomResolution;
    this.txtIncreaseProgress = txtIncreaseProgress;
    this.txtLargeSize = txtLargeSize;
    this.txtLength = txtLength;
    this.txtMediumSize = txtMediumSize;
    this.txtProgress = txtProgress;
    this.txtProgresstitle = txtProgresstitle;
    this.txtResolution = txtResolution;
    this.txtSize = txtSize;
    this.txtSmallSize = txtSmallSize;
  }

  @NonNull
  public static ActivityCompressImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. When attachToRoot is false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompressImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding created for it, cast
    // to this type.
    return ViewDataBinding.<ActivityCompressImageBinding>inflateInternal(inflater, R.layout.activity_compress_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompressImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompressImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompressImageBinding>inflateInternal(inflater, R.layout.activity_compress_image, null, false, component);
  }

  public static ActivityCompressImageBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompressImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_compress_image.
    return (ActivityCompressImageBinding)bind(component, view, R.layout.activity_compress_image);
  }
}
