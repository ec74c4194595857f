package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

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

  @NonNull
  public static ActivityProHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityProHelpBinding>inflateInternal(inflater, R.layout.activity_pro_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProHelpBinding bind(@NonNull View view) {
    return (ActivityProHelpBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pro_help);
  }
}
