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

/**
 * Typed view holder for R.layout.activity_main: the toolbar and the five home entries.
 */
public abstract class ActivityMainBinding
  extends ViewDataBinding
{
  @NonNull
  public final CardView cvCompress;
  @NonNull
  public final CardView cvHelp;
  @NonNull
  public final CardView cvPro;
  @NonNull
  public final CardView cvSaved;
  @NonNull
  public final CardView cvSettings;
  @NonNull
  public final ToolbarBinding tools;

  protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, CardView cvCompress, CardView cvHelp, CardView cvPro, CardView cvSaved, CardView cvSettings, ToolbarBinding tools)
  {
    super(bindingComponent, root, localFieldCount);
    this.cvCompress = cvCompress;
    this.cvHelp = cvHelp;
    this.cvPro = cvPro;
    this.cvSaved = cvSaved;
    this.cvSettings = cvSettings;
    this.tools = tools;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component)
  {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
