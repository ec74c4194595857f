/*
 * Single-method callback that receives the position of a clicked item.
 */
package com.albevio.compressphoto.utils;

public interface RecyclerItemClick {
    void onItemClicked(int pos);
}
