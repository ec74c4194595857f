/*
 * Exposes the cover image, album count and name views of one album row as public final fields, set
 * once by the generated subclass through the protected constructor.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_directory, one album row: cover, name and count.
 */
public abstract class ItemDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtAlbumCount;

  @NonNull
  public final TextView txtName;

  /**
   * The views arrive already cast, in the order imageView, txtAlbumCount, txtName.
   */
  protected ItemDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView txtAlbumCount, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.txtAlbumCount = txtAlbumCount;
    this.txtName = txtName;
  }
}
