/*
 * A named choice with a selection mark that starts false and changes only through setSelected.
 */
package com.albevio.compressphoto.model;

/**
 * One file-type choice of the saved photos screen.
 */
public class DisplayData {

    private String name;
    private boolean selected;

    public DisplayData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
