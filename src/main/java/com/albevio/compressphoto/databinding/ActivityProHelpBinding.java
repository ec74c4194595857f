/*
 * Exposes the help layout's single WebView as a final field, set once through the constructor
 * along with the binding component, root and observed-field count passed to ViewDataBinding.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_pro_help, the help screen.
 */
public abstract class ActivityProHelpBinding extends ViewDataBinding {
  @NonNull
  public final WebView webViewHelp;

  protected ActivityProHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webViewHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewHelp = webViewHelp;
  }
}
