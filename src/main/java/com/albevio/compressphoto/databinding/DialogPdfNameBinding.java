/*
 * Abstract holder that exposes etName, txtCancel and txtOk as public final fields, set once by the
 * constructor from views a subclass has already found in the inflated layout, with localFieldCount
 * passed straight to ViewDataBinding.
 */
package com.albevio.compressphoto.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.dialog_pdf_name: the name input and the cancel and OK texts.
 */
public abstract class DialogPdfNameBinding
  extends ViewDataBinding
{
  @NonNull
  public final EditText etName;
  @NonNull
  public final TextView txtCancel;
  @NonNull
  public final TextView txtOk;

  protected DialogPdfNameBinding(Object bindingComponent, View root, int localFieldCount, EditText etName, TextView txtCancel, TextView txtOk)
  {
    super(bindingComponent, root, localFieldCount);
    this.etName = etName;
    this.txtCancel = txtCancel;
    this.txtOk = txtOk;
  }
}
