package com.albevio.compressphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albevio.compressphoto.R;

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

  @NonNull
  public static DialogPdfNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPdfNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    return (DialogPdfNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pdf_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPdfNameBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPdfNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    return (DialogPdfNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pdf_name, null, false, component);
  }

  public static DialogPdfNameBinding bind(@NonNull View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPdfNameBinding bind(@NonNull View view, @Nullable Object component)
  {
    return (DialogPdfNameBinding)bind(component, view, R.layout.dialog_pdf_name);
  }
}
