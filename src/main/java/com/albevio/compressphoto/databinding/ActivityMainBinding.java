/*
 * Exposes the home layout's views as final fields set once through the constructor: five CardView
 * entries and the included toolbar's binding. The constructor only forwards the binding component,
 * root and observed-field count to ViewDataBinding.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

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
  /**
   * A nested binding rather than a View; the toolbar's views are reached through its fields, such
   * as toolBar.
   */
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
}
