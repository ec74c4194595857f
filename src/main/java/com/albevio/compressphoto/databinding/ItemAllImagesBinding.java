/*
 * Abstract holder that exposes the seven views of item_all_images as public final fields assigned
 * once by the constructor, which a subclass calls with views it has already located.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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

  /**
   * Parameters follow field name order; four are ImageViews, so two passed in the wrong order
   * still compile and show up only as the wrong view being updated.
   */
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
}
