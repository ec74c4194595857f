/*
 * Room data-access contract for stored image records: one insert, one delete by entity, and a
 * lookup of every record whose imageType equals the given string.
 */
package com.albevio.compressphoto.Interface;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.albevio.compressphoto.model.ImageModel;

import java.util.List;

@Dao
public interface ImageModelDao {

    @Insert
    void addImageModel(ImageModel imageModel);

    @Delete
    void deleteImageModel(ImageModel imageModel);

    @Query("SELECT * FROM ImageModel WHERE imageType=:imageType")
    List<ImageModel> getImageModel(String imageType);

}
