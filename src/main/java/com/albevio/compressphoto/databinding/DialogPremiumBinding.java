package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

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

  protected DialogPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, LinearLayout linBuyPremium, LinearLayout linWatchAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.linBuyPremium = linBuyPremium;
    this.linWatchAd = linWatchAd;
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPremiumBinding>inflateInternal(inflater, R.layout.dialog_premium, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumBinding bind(@NonNull View view) {
    return (DialogPremiumBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_premium);
  }
}
