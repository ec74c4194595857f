/*
 * Abstract holder that exposes ivImage, txtREsolution and txtSize as public final fields assigned
 * once by the constructor from views a subclass has already located.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_compress_images, one compressed image in the results list.
 */
public abstract class ItemCompressImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView txtREsolution;

  @NonNull
  public final TextView txtSize;

  /**
   * txtREsolution and txtSize are both TextViews, so swapping them here would still compile.
   */
  protected ItemCompressImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView txtREsolution, TextView txtSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.txtREsolution = txtREsolution;
    this.txtSize = txtSize;
  }
}
