package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.R;

/**
 * Holds the views of activity_image_details, the saved-photos screen: the type grid and the frame that holds the type fragments.
 */
public abstract class ActivityImageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ToolbarBinding tools;

  protected ActivityImageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, RecyclerView recycler, ToolbarBinding tools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.recycler = recycler;
    this.tools = tools;
  }

  @NonNull
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityImageDetailsBinding>inflateInternal(inflater, R.layout.activity_image_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailsBinding bind(@NonNull View view) {
    return (ActivityImageDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_image_details);
  }
}
