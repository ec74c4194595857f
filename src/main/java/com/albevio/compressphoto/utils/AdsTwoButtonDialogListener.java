/*
 * Callback for the consent dialog's OK choice and its cancel action.
 */
package com.albevio.compressphoto.utils;

public interface AdsTwoButtonDialogListener {
    void onOk(boolean personalized);
    void onCancel();
}
