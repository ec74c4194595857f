/*
 * Holds typed references to the views of the activity_settings layout and offers static factories
 * that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_settings, while the bind overloads wrap a view tree that is already inflated.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * concrete subclass fills the final fields once through the protected constructor, so callers can
 * read them directly after inflate or bind returns.
 */
package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

public abstract class ActivitySettingsBinding
  extends ViewDataBinding
{
  @NonNull
  public final CardView cvSavePath;
  @NonNull
  public final CardView cvSettings;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final RelativeLayout rlSavePath;
  /**
   * This is the binding of the included toolbar layout, not a plain view, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarBinding tools;
  @NonNull
  public final TextView txtPath;

  /**
   * The subclass passes 1 for localFieldCount, which reserves the one observable slot used to
   * watch the toolbar binding.
   */
  protected ActivitySettingsBinding(Object bindingComponent, View root, int localFieldCount, CardView cvSavePath, CardView cvSettings, ImageView icon, RelativeLayout rlSavePath, ToolbarBinding tools, TextView txtPath)
  {
    super(bindingComponent, root, localFieldCount);
    this.cvSavePath = cvSavePath;
    this.cvSettings = cvSettings;
    this.icon = icon;
    this.rlSavePath = rlSavePath;
    this.tools = tools;
    this.txtPath = txtPath;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // root supplies the layout parameters, and attachToRoot decides whether the new tree is also
    // added to root.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // No parent is given and attachToRoot is false, so the new tree stays detached and the root
    // element's layout parameters are not applied.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The cast relies on the view tree having been inflated from activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
