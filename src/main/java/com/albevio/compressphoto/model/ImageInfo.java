/*
 * Carries the size, modification time, Uri and selection mark of one image, and flattens all four
 * into a Parcel in a fixed order so the image can cross screens. equals and hashCode use only the
 * Uri, so a copy read back from a parcel, or one with another selection state, matches the
 * original in lists and sets.
 */
package com.albevio.compressphoto.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One MediaStore image in an album. getSize gives its size in bytes. Equal by uri, so the
 * selection kept across albums finds it again.
 */
public class ImageInfo implements Parcelable {

    private long size;
    private long dateModified;
    private Uri uri;
    private boolean selected;

    public ImageInfo(long size, long dateModified, Uri uri) {
        this.size = size;
        this.dateModified = dateModified;
        this.uri = uri;
    }

    protected ImageInfo(Parcel in) {
        size = in.readLong();
        dateModified = in.readLong();
        uri = in.readParcelable(Uri.class.getClassLoader());
        // Fields are read in the same order writeToParcel writes them; the boolean travels as a
        // byte, with nonzero meaning selected.
        selected = in.readByte() != 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    public Uri getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageInfo)) return false;
        // Two images with null Uris compare equal, and hashCode gives 0 for both, which keeps the
        // two methods consistent.
        return Objects.equals(uri, ((ImageInfo) o).uri);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(size);
        dest.writeLong(dateModified);
        dest.writeParcelable(uri, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
