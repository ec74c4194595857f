/*
 * Exposes the thumbnail view of one picked-image row as a public final field that the generated
 * subclass sets once in its constructor.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_images, one picked image thumbnail.
 */
public abstract class ItemImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  protected ItemImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }
}
