package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

/**
 * Typed view holder for R.layout.activity_pro_version: the included toolbar and pro layout.
 */
public abstract class ActivityProVersionBinding
  extends ViewDataBinding
{
  @NonNull
  public final LayoutProVersionBinding layoutPro;
  @NonNull
  public final ToolbarBinding tools;

  /**
   * The Impl passes 2 for localFieldCount, one observed field per include.
   */
  protected ActivityProVersionBinding(Object bindingComponent, View root, int localFieldCount, LayoutProVersionBinding layoutPro, ToolbarBinding tools)
  {
    super(bindingComponent, root, localFieldCount);
    this.layoutPro = layoutPro;
    this.tools = tools;
  }

  @NonNull
  public static ActivityProVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    return (ActivityProVersionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pro_version, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProVersionBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    return (ActivityProVersionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_pro_version, null, false, component);
  }

  public static ActivityProVersionBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProVersionBinding bind(@NonNull View view, @Nullable Object component)
  {
    return (ActivityProVersionBinding)bind(component, view, R.layout.activity_pro_version);
  }
}
