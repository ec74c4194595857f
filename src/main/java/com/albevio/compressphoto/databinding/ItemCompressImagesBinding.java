package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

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

  protected ItemCompressImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView txtREsolution, TextView txtSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.txtREsolution = txtREsolution;
    this.txtSize = txtSize;
  }

  @NonNull
  public static ItemCompressImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCompressImagesBinding>inflateInternal(inflater, R.layout.item_compress_images, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCompressImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompressImagesBinding bind(@NonNull View view) {
    return (ItemCompressImagesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_compress_images);
  }
}
