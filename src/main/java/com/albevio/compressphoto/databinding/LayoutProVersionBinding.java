package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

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

  protected LayoutProVersionBinding(Object bindingComponent, View root, int localFieldCount, Button btnBuy, TextView txtStatus)
  {
    super(bindingComponent, root, localFieldCount);
    this.btnBuy = btnBuy;
    this.txtStatus = txtStatus;
  }

  @NonNull
  public static LayoutProVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    return (LayoutProVersionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_pro_version, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProVersionBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    return (LayoutProVersionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_pro_version, null, false, component);
  }

  public static LayoutProVersionBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProVersionBinding bind(@NonNull View view, @Nullable Object component)
  {
    return (LayoutProVersionBinding)bind(component, view, R.layout.layout_pro_version);
  }
}
