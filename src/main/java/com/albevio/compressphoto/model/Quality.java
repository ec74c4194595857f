/*
 * Holds one width and height, set only by the constructor, plus a selection flag that starts false
 * and changes only through setSelect.
 */
package com.albevio.compressphoto.model;

/**
 * One preset resolution of the resize grid.
 */
public class Quality {

    private int width;
    private int height;
    private boolean select;

    public Quality(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
