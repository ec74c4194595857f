/*
 * Abstract data-binding class for the activity_compare_image layout. It exposes each view that has
 * an id as a final non-null field, including the nested ToolbarBinding of an included toolbar, and
 * offers static inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_compare_image, which return an instance of a concrete subclass.
 * That subclass fills the fields through the protected constructor.
 */
package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.albevio.compressphoto.R;

public abstract class ActivityCompareImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCompressed;

  @NonNull
  public final ImageView imgOriginal;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Not a view but the binding of an included toolbar layout. Toolbar views are reached through
   * its fields, and the enclosing binding forwards its lifecycle owner and rebinds to it.
   */
  @NonNull
  public final ToolbarBinding tools;

  @NonNull
  public final TextView txtCompressedSize;

  @NonNull
  public final TextView txtOriginalResolution;

  @NonNull
  public final TextView txtOriginalSize;

  @NonNull
  public final TextView txtResolution;

  /**
   * Called by a generated subclass that passes views taken from its bindings array. Several
   * parameters share the TextView or ImageView type, so swapping two of them still compiles and
   * silently mislabels the fields.
   */
  protected ActivityCompareImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCompressed, ImageView imgOriginal, PhotoView photoView, ScrollView scrollView,
      ToolbarBinding tools, TextView txtCompressedSize, TextView txtOriginalResolution,
      TextView txtOriginalSize, TextView txtResolution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCompressed = imgCompressed;
    this.imgOriginal = imgOriginal;
    this.photoView = photoView;
    this.scrollView = scrollView;
    this.tools = tools;
    this.txtCompressedSize = txtCompressedSize;
    this.txtOriginalResolution = txtOriginalResolution;
    this.txtOriginalSize = txtOriginalSize;
    this.txtResolution = txtResolution;
  }

  @NonNull
  public static ActivityCompareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component. When
    // attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompareImageBinding>inflateInternal(inflater, R.layout.activity_compare_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompareImageBinding>inflateInternal(inflater, R.layout.activity_compare_image, null, false, component);
  }

  public static ActivityCompareImageBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the cast assumes that view came from
    // activity_compare_image.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompareImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCompareImageBinding)bind(component, view, R.layout.activity_compare_image);
  }
}
