package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;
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

  @NonNull
  public static ItemQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemQualityBinding>inflateInternal(inflater, R.layout.item_quality, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualityBinding bind(@NonNull View view) {
    return (ItemQualityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_quality);
  }
}
