package com.albevio.compressphoto.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.model.Quality;

/**
 * Holds the views of item_quality, one preset resolution; "width x height" is bound from rowModel.
 */
public abstract class ItemQualityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRadio;

  @Nullable
  protected Quality mRowModel;

  protected ItemQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRadio = imgRadio;
  }

  public abstract void setRowModel(@Nullable Quality rowModel);
}
