/*
 * Callback for tap, long press and full view on a positioned item.
 */
package com.albevio.compressphoto.utils;

import android.view.View;

public interface ImageClickListener {
    void onClick(int pos, View view);
    void onLongPress(int pos, View view);
    void onFullView(int position);
}
