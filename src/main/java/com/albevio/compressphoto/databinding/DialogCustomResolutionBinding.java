/*
 * Exposes the views of the dialog_custom_resolution layout, which are two EditTexts, two
 * ImageViews, a LinearLayout and a TextView, as final fields, along with static ways to build the
 * binding. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.dialog_custom_resolution, and the bind overloads wrap an existing tree. Overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent(). The subclass assigns
 * each field once through the protected constructor.
 */
package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

public abstract class DialogCustomResolutionBinding
  extends ViewDataBinding
{
  @NonNull
  public final EditText etHeight;
  @NonNull
  public final EditText etWidth;
  @NonNull
  public final ImageView imgClose;
  @NonNull
  public final ImageView imgSwitch;
  @NonNull
  public final LinearLayout linRatio;
  @NonNull
  public final TextView txtOk;

  /**
   * Parameter order here does not follow the index table. Because the subclass passes each view by
   * position, swapping the two EditText arguments would silently swap height and width.
   */
  protected DialogCustomResolutionBinding(Object bindingComponent, View root, int localFieldCount, EditText etHeight, EditText etWidth, ImageView imgClose, ImageView imgSwitch, LinearLayout linRatio, TextView txtOk)
  {
    super(bindingComponent, root, localFieldCount);
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.imgClose = imgClose;
    this.imgSwitch = imgSwitch;
    this.linRatio = linRatio;
    this.txtOk = txtOk;
  }

  @NonNull
  public static DialogCustomResolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomResolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // root supplies the layout parameters, and attachToRoot decides whether the tree is also added
    // to it.
    return ViewDataBinding.<DialogCustomResolutionBinding>inflateInternal(inflater, R.layout.dialog_custom_resolution, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomResolutionBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomResolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // No parent and false, so the tree stays detached and its root layout parameters are not
    // applied.
    return ViewDataBinding.<DialogCustomResolutionBinding>inflateInternal(inflater, R.layout.dialog_custom_resolution, null, false, component);
  }

  public static DialogCustomResolutionBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomResolutionBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The cast relies on the view tree having come from dialog_custom_resolution.
    return (DialogCustomResolutionBinding)bind(component, view, R.layout.dialog_custom_resolution);
  }
}
