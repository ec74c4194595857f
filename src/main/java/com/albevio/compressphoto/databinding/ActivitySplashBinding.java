/*
 * Exposes the image and text view of the activity_splash layout as final fields and provides
 * static ways to obtain that binding. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_splash, and the bind overloads attach to
 * a tree that is already inflated. Forms without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The subclass sets the fields once through the protected
 * constructor.
 */
package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

public abstract class ActivitySplashBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView imgSplash;
  @NonNull
  public final TextView txtVersion;

  /**
   * The subclass passes 0 for localFieldCount because nothing observable is tracked for this
   * layout.
   */
  protected ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgSplash, TextView txtVersion)
  {
    super(bindingComponent, root, localFieldCount);
    this.imgSplash = imgSplash;
    this.txtVersion = txtVersion;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // root gives the layout parameters; when attachToRoot is true, the new tree is also added to
    // root.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // With a null parent and false, the tree stays detached and its root layout parameters are not
    // applied.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The cast relies on the view having come from activity_splash.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
