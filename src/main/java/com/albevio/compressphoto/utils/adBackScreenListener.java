/*
 * Single no-argument callback named BackScreen, with no return value.
 */
package com.albevio.compressphoto.utils;

public interface adBackScreenListener {
    void BackScreen();
}
