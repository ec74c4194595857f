/*
 * Gives typed access to the views of the activity_viewer layout: a ViewPager, an ImageView, a
 * PDFView from the barteksc pdfviewer library, and the binding of an included toolbar. The inflate
 * overloads call ViewDataBinding.inflateInternal with R.layout.activity_viewer, and the bind
 * overloads wrap an already inflated tree. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass assigns the final fields once through the
 * protected constructor.
 */
package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.albevio.compressphoto.R;

public abstract class ActivityViewerBinding
  extends ViewDataBinding
{
  @NonNull
  public final ViewPager fullView;
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final PDFView pdfView;
  /**
   * A nested binding rather than a view; the toolbar's own views are read through it.
   */
  @NonNull
  public final ToolbarBinding tools;

  /**
   * The subclass passes 1 for localFieldCount, the slot used to watch the toolbar binding.
   */
  protected ActivityViewerBinding(Object bindingComponent, View root, int localFieldCount, ViewPager fullView, ImageView ivImage, PDFView pdfView, ToolbarBinding tools)
  {
    super(bindingComponent, root, localFieldCount);
    this.fullView = fullView;
    this.ivImage = ivImage;
    this.pdfView = pdfView;
    this.tools = tools;
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // root supplies the layout parameters, and attachToRoot decides whether the tree is also added
    // to it.
    return ViewDataBinding.<ActivityViewerBinding>inflateInternal(inflater, R.layout.activity_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // No parent and false, so the tree stays detached and its root layout parameters are not
    // applied.
    return ViewDataBinding.<ActivityViewerBinding>inflateInternal(inflater, R.layout.activity_viewer, null, false, component);
  }

  public static ActivityViewerBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewerBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The cast relies on the view tree having been inflated from activity_viewer.
    return (ActivityViewerBinding)bind(component, view, R.layout.activity_viewer);
  }
}
