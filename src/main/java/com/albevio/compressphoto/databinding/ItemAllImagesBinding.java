package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

/**
 * Holds the views of item_all_images, one saved photo in a saved-photos grid.
 */
public abstract class ItemAllImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final LinearLayout rels;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtResolution;

  protected ItemAllImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ImageView ivMenu, ImageView ivSelect, ImageView ivSelectImage,
      LinearLayout rels, TextView txtDate, TextView txtResolution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivMenu = ivMenu;
    this.ivSelect = ivSelect;
    this.ivSelectImage = ivSelectImage;
    this.rels = rels;
    this.txtDate = txtDate;
    this.txtResolution = txtResolution;
  }

  @NonNull
  public static ItemAllImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemAllImagesBinding>inflateInternal(inflater, R.layout.item_all_images, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllImagesBinding bind(@NonNull View view) {
    return (ItemAllImagesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_all_images);
  }
}
