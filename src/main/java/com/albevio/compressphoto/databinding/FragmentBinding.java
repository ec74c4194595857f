/*
 * Abstract holder that exposes the five views of the fragment layout, including the root
 * rlContainer itself, as public final fields assigned once by the constructor from views a
 * subclass has already located.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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

  /**
   * Parameters follow field name order; rlContainer is the layout root rather than a child, so a
   * subclass passes its root slot here.
   */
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
}
