/*
 * Wraps one image Uri so it can go into a Bundle or Intent as a Parcelable; the parcel holds
 * nothing but that Uri.
 */
package com.albevio.compressphoto.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked image, passed between screens by its Uri.
 */
public class Image implements Parcelable {

    private Uri imageUri;

    public Image(Uri imageUri) {
        this.imageUri = imageUri;
    }

    protected Image(Parcel in) {
        // Reading with Uri's class loader lets the parcel rebuild the Uri that writeToParcel
        // wrote; this read must mirror that single write.
        imageUri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public Uri getImageUri() {
        return imageUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(imageUri, flags);
    }
}
