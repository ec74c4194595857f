/*
 * Abstract holder for item_data that exposes card as a public final field and keeps the bound
 * rowModel in a protected field that a subclass's setRowModel updates.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.model.DisplayData;

/**
 * Holds the views of item_data, one file-type choice; its name is bound from rowModel.
 */
public abstract class ItemDataBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * Null until setRowModel is called, and setRowModel accepts null again later.
   */
  @Nullable
  protected DisplayData mRowModel;

  protected ItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setRowModel(@Nullable DisplayData rowModel);
}
