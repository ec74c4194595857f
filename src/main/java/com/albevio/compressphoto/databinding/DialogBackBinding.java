/*
 * Holds the two text views of the dialog_back layout as final fields and supplies static factories
 * for the binding. The inflate overloads go to ViewDataBinding.inflateInternal with
 * R.layout.dialog_back, and the bind overloads wrap an existing tree. Forms without a component
 * use DataBindingUtil.getDefaultComponent(). The subclass sets both fields once through the
 * protected constructor.
 */
package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

public abstract class DialogBackBinding
  extends ViewDataBinding
{
  @NonNull
  public final TextView txtCancel;
  @NonNull
  public final TextView txtOk;

  /**
   * The subclass passes 0 for localFieldCount because nothing observable is tracked.
   */
  protected DialogBackBinding(Object bindingComponent, View root, int localFieldCount, TextView txtCancel, TextView txtOk)
  {
    super(bindingComponent, root, localFieldCount);
    this.txtCancel = txtCancel;
    this.txtOk = txtOk;
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // root supplies the layout parameters; attachToRoot true also adds the new tree to root.
    return ViewDataBinding.<DialogBackBinding>inflateInternal(inflater, R.layout.dialog_back, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // With a null parent and false, the tree stays detached and its root layout parameters are not
    // applied.
    return ViewDataBinding.<DialogBackBinding>inflateInternal(inflater, R.layout.dialog_back, null, false, component);
  }

  public static DialogBackBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBackBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The cast relies on the view having been inflated from dialog_back.
    return (DialogBackBinding)bind(component, view, R.layout.dialog_back);
  }
}
