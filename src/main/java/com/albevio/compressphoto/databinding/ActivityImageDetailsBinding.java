package com.albevio.compressphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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
}
