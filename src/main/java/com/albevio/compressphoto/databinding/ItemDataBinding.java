package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;
import com.albevio.compressphoto.model.DisplayData;

/**
 * Holds the views of item_data, one file-type choice; its name is bound from rowModel.
 */
public abstract class ItemDataBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @Nullable
  protected DisplayData mRowModel;

  protected ItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setRowModel(@Nullable DisplayData rowModel);

  @NonNull
  public static ItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemDataBinding>inflateInternal(inflater, R.layout.item_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataBinding bind(@NonNull View view) {
    return (ItemDataBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_data);
  }
}
