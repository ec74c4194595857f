/*
 * Abstract holder that exposes imgClose, linBuyPremium and linWatchAd as public final fields
 * assigned once by the constructor, which a subclass calls with views it has already located.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_premium, the premium dialog: close, watch an ad, or buy premium.
 */
public abstract class DialogPremiumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linBuyPremium;

  @NonNull
  public final LinearLayout linWatchAd;

  /**
   * Parameters follow field name order, not the layout's slot order, so a caller must match each
   * view to its name.
   */
  protected DialogPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, LinearLayout linBuyPremium, LinearLayout linWatchAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.linBuyPremium = linBuyPremium;
    this.linWatchAd = linWatchAd;
  }
}
