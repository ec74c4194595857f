/*
 * Serves both as a Room entity and as a plain value passed around the app. A fresh object gets a
 * random UUID as its key. When Room loads a row, it builds the object through the no-argument
 * constructor, the only one not marked @Ignore, and sets the stored id and the other columns
 * through the setters. Because equality rests on imageUri alone, two rows with different keys but
 * the same uri match in contains, remove and hash sets.
 */
package com.albevio.compressphoto.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * One saved file: a row of the ImageModel table (GIF results) or an entry the fragments list.
 * Two models are equal when they stand for the same file, that is the same imageUri.
 */
@Entity
public class ImageModel implements Serializable {

    @PrimaryKey
    @NonNull
    private String imageId = UUID.randomUUID().toString();
    private String imageUri;
    private String imageName;
    private String imageType;
    private long date;
    private int height;
    private int width;
    private String size;

    public ImageModel() {
    }

    @Ignore
    public ImageModel(String imageUri, long date, String imageType, String size) {
        this.imageUri = imageUri;
        this.date = date;
        this.imageType = imageType;
        this.size = size;
    }

    @Ignore
    public ImageModel(String imageUri, String imageName, long date, String imageType, String size) {
        this.imageUri = imageUri;
        this.imageName = imageName;
        this.date = date;
        this.imageType = imageType;
        this.size = size;
    }

    @NonNull
    public String getImageId() {
        return imageId;
    }

    public void setImageId(@NonNull String imageId) {
        this.imageId = imageId;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageModel)) return false;
        return Objects.equals(imageUri, ((ImageModel) o).imageUri);
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, so equal models share a hash; a null
        // imageUri hashes to 0.
        return Objects.hashCode(imageUri);
    }
}
