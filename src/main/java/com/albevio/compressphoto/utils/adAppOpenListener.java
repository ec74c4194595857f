/*
 * Callback run after an event, told whether something was shown.
 */
package com.albevio.compressphoto.utils;

public interface adAppOpenListener {
    void afterEventAction(boolean isShow);
}
