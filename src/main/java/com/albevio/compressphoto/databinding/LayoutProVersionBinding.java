/*
 * Carries no variables and only exposes the two views as public final fields, set once through the
 * protected constructor by the generated subclass.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.layout_pro_version: the buy button and the status line.
 */
public abstract class LayoutProVersionBinding
  extends ViewDataBinding
{
  @NonNull
  public final Button btnBuy;
  @NonNull
  public final TextView txtStatus;

  /**
   * localFieldCount is handed straight to the base class; the subclass passes 0.
   */
  protected LayoutProVersionBinding(Object bindingComponent, View root, int localFieldCount, Button btnBuy, TextView txtStatus)
  {
    super(bindingComponent, root, localFieldCount);
    this.btnBuy = btnBuy;
    this.txtStatus = txtStatus;
  }
}
