/*
 * Abstract holder that exposes the cardBrowse view of fragment_s_a_f as a public final field,
 * assigned once by the constructor from a view a subclass has already located.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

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
}
