package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

/**
 * Holds the views of fragment_s_a_f, the browse tab.
 */
public abstract class FragmentSAFBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBrowse;

  protected FragmentSAFBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBrowse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBrowse = cardBrowse;
  }

  @NonNull
  public static FragmentSAFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSAFBinding>inflateInternal(inflater, R.layout.fragment_s_a_f, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSAFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSAFBinding bind(@NonNull View view) {
    return (FragmentSAFBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_s_a_f);
  }
}
