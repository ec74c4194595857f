/*
 * Exposes the six views of the shared toolbar layout as public final fields: the Toolbar itself,
 * the imgBack and imgAdd image views, the title, a right-hand text and a card. The generated
 * subclass casts them and passes them once through the protected constructor, and the fields never
 * change after that.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of toolbar, the toolbar that the screens include as "tools".
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView txtRight;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView imgAdd, ImageView imgBack, TextView title, Toolbar toolBar,
      TextView txtRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.title = title;
    this.toolBar = toolBar;
    this.txtRight = txtRight;
  }
}
