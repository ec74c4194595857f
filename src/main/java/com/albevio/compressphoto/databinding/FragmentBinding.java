package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.compressphoto.R;

/**
 * Holds the views of fragment, a saved-photos tab: the grid, the empty state and the progress bar.
 */
public abstract class FragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNoDataIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final LinearLayout txtNoImage;

  protected FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNoDataIcon, ProgressBar progressBar, RelativeLayout rlContainer,
      RecyclerView rvImage, LinearLayout txtNoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoDataIcon = imgNoDataIcon;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.rvImage = rvImage;
    this.txtNoImage = txtNoImage;
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentBinding>inflateInternal(inflater, R.layout.fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBinding bind(@NonNull View view) {
    return (FragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment);
  }
}
