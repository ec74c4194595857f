package com.albevio.compressphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
}
