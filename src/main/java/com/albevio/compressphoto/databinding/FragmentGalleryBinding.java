/*
 * Abstract holder that exposes eight views of fragment_gallery as public final fields, assigned
 * once by the constructor from views a subclass has already located; rlContainer is the layout
 * root and the other seven sit beneath it.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of fragment_gallery, the albums tab: the album list and the grid of one album.
 */
public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final TextView folderName;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relAlbimList;

  @NonNull
  public final RelativeLayout relGalleryList;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final RecyclerView videoListAlbums;

  /**
   * Parameters come in field name order, which differs from the layout's slot order; two
   * RecyclerViews and three RelativeLayouts share types, so a swapped pair still compiles and
   * casts, and only the wrong view gets updated.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView folderName, LinearLayout linMain, ProgressBar progressBar,
      RelativeLayout relAlbimList, RelativeLayout relGalleryList, RelativeLayout rlContainer,
      RecyclerView videoList, RecyclerView videoListAlbums) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderName = folderName;
    this.linMain = linMain;
    this.progressBar = progressBar;
    this.relAlbimList = relAlbimList;
    this.relGalleryList = relGalleryList;
    this.rlContainer = rlContainer;
    this.videoList = videoList;
    this.videoListAlbums = videoListAlbums;
  }
}
