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
 * Holds the views of item_directory, one album row: cover, name and count.
 */
public abstract class ItemDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtAlbumCount;

  @NonNull
  public final TextView txtName;

  protected ItemDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView txtAlbumCount, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.txtAlbumCount = txtAlbumCount;
    this.txtName = txtName;
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemDirectoryBinding>inflateInternal(inflater, R.layout.item_directory, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectoryBinding bind(@NonNull View view) {
    return (ItemDirectoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_directory);
  }
}
