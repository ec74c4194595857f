/*
 * Holds typed, final references to the views of the display-image layout, plus the binding of its
 * included toolbar. All of them are set once by the protected constructor, which a concrete
 * subclass calls. The static inflate and bind methods are how callers get an instance. Each short
 * form supplies the default binding component and calls a deprecated long form, which inflates or
 * binds R.layout.activity_display_image through ViewDataBinding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.R;

/**
 * Abstract: a subclass maps the views, passes them to the constructor and implements the base
 * class's binding hooks.
 */
public abstract class ActivityDisplayImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final CardView btnStop;

  @NonNull
  public final CardView cardShare;

  @NonNull
  public final ImageView imgAnim;

  @NonNull
  public final ImageView imgReplace;

  @NonNull
  public final LinearLayout linFb;

  @NonNull
  public final LinearLayout linInsta;

  @NonNull
  public final LinearLayout linMains;

  @NonNull
  public final LinearLayout linMsg;

  @NonNull
  public final RelativeLayout linReplace;

  @NonNull
  public final RelativeLayout linSave;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final LinearLayout linWhatsapp;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ProgressBar progressBarCircle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ScrollView scroll;

  /**
   * Unlike the other fields, this is the nested binding of the included toolbar rather than a
   * view; the toolbar's views are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding tools;

  @NonNull
  public final TextView txtCompressedResolution;

  @NonNull
  public final TextView txtCompressedSize;

  @NonNull
  public final TextView txtCompressesLength;

  @NonNull
  public final TextView txtIncreaseProgress;

  @NonNull
  public final TextView txtLength;

  @NonNull
  public final TextView txtResolution;

  @NonNull
  public final TextView txtSize;

  /**
   * _localFieldCount goes to the base class to size its table of observed fields. The view
   * parameters come in alphabetical order by name and each is stored exactly as passed, so
   * swapping two arguments of the same type still compiles but fills the wrong fields.
   */
  protected ActivityDisplayImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btn, CardView btnStop, CardView cardShare, ImageView imgAnim,
      ImageView imgReplace, LinearLayout linFb, LinearLayout linInsta, LinearLayout linMains,
      LinearLayout linMsg, RelativeLayout linReplace, RelativeLayout linSave, LinearLayout linShare,
      LinearLayout linWhatsapp, ProgressBar progress, LinearLayout progressBar,
      ProgressBar progressBarCircle, RecyclerView recycler, RelativeLayout rlContainer,
      ScrollView scroll, ToolbarBinding tools, TextView txtCompressedResolution,
      TextView txtCompressedSize, TextView txtCompressesLength, TextView txtIncreaseProgress,
      TextView txtLength, TextView txtResolution, TextView txtSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnStop = btnStop;
    this.cardShare = cardShare;
    this.imgAnim = imgAnim;
    this.imgReplace = imgReplace;
    this.linFb = linFb;
    this.linInsta = linInsta;
    this.linMains = linMains;
    this.linMsg = linMsg;
    this.linReplace = linReplace;
    this.linSave = linSave;
    this.linShare = linShare;
    this.linWhatsapp = linWhatsapp;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressBarCircle = progressBarCircle;
    this.recycler = recycler;
    this.rlContainer = rlContainer;
    this.scroll = scroll;
    this.tools = tools;
    this.txtCompressedResolution = txtCompressedResolution;
    this.txtCompressedSize = txtCompressedSize;
    this.txtCompressesLength = txtCompressesLength;
    this.txtIncreaseProgress = txtIncreaseProgress;
    this.txtLength = txtLength;
    this.txtResolution = txtResolution;
    this.txtSize = txtSize;
  }

  /**
   * When a parent is given, attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static ActivityDisplayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDisplayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the activity_display_image layout and returns the binding made for
    // it, typed as this class.
    return ViewDataBinding.<ActivityDisplayImageBinding>inflateInternal(inflater, R.layout.activity_display_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout params are not resolved against one.
   */
  @NonNull
  public static ActivityDisplayImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDisplayImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form with a parent, but with the parent fixed to null and attachToRoot fixed to
    // false.
    return ViewDataBinding.<ActivityDisplayImageBinding>inflateInternal(inflater, R.layout.activity_display_image, null, false, component);
  }

  /**
   * For a view tree of this layout that has already been inflated.
   */
  @NonNull
  public static ActivityDisplayImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDisplayImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for the view and layout id. The cast assumes the view came
    // from activity_display_image.
    return (ActivityDisplayImageBinding)bind(component, view, R.layout.activity_display_image);
  }
}
