/*
 * Exposes the delete dialog's two text views, cancel and OK, as final fields set once through the
 * constructor. The binding itself attaches no listeners to them.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_delete, the delete confirmation dialog.
 */
public abstract class DialogDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtOk;

  protected DialogDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCancel, TextView txtOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCancel = txtCancel;
    this.txtOk = txtOk;
  }
}
