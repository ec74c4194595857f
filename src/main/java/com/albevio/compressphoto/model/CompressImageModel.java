package com.albevio.compressphoto.model;

import java.io.File;

/**
 * One compressed result: its file in the temp folder, its size in pixels and its size as text.
 */
public class CompressImageModel {

    private File file;
    private int height;
    private int width;
    private String size;
    private String name;

    public CompressImageModel() {
    }

    public CompressImageModel(File file, int height, int width, String size, String name) {
        this.file = file;
        this.height = height;
        this.width = width;
        this.size = size;
        this.name = name;
    }

    public File getFile() {
        return file;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getSize() {
        return size;
    }
}
