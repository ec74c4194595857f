/*
 * Callback pair: OK with no arguments, cancel receiving the dialog.
 */
package com.albevio.compressphoto.utils;

import android.app.Dialog;

public interface TwoButtonDialogListener {
    void onOk();
    void onCancel(Dialog dialog);
}
