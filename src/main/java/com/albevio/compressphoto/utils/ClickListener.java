/*
 * Callback that receives the position of a clicked image.
 */
package com.albevio.compressphoto.utils;

public interface ClickListener {

    void onImageClicked(int pos);
}
