/*
 * Room-style implementation of the image record contract, backed by one RoomDatabase. The
 * constructor builds two statement adapters on that database: one inserts all eight columns, the
 * other deletes by imageId. Both writes run inside their own transaction. The lookup binds its
 * type argument, walks the cursor and copies every column into a new ImageModel.
 */
package com.albevio.compressphoto.Interface;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.albevio.compressphoto.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

public final class ImageModelDao_Impl implements ImageModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfImageModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfImageModel;

  public ImageModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageModel = new EntityInsertionAdapter<ImageModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint clash makes the insert throw, so the transaction in
        // addImageModel is never marked successful and nothing is kept.
        return "INSERT OR ABORT INTO `ImageModel`(`imageId`,`imageUri`,`imageName`,`imageType`,`date`,`height`,`width`,`size`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageModel value) {
        // Placeholders are 1-based and follow the column order of the query above; each String
        // column gets bindNull instead of a string when its getter returns null.
        if (value.getImageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImageId());
        }
        if (value.getImageUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUri());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageName());
        }
        if (value.getImageType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageType());
        }
        // Date, height and width are bound as numbers with no null check, so these three columns
        // always receive a value.
        stmt.bindLong(5, value.getDate());
        stmt.bindLong(6, value.getHeight());
        stmt.bindLong(7, value.getWidth());
        if (value.getSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSize());
        }
      }
    };
    this.__deletionAdapterOfImageModel = new EntityDeletionOrUpdateAdapter<ImageModel>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a row is matched by imageId alone; the other fields of the
        // passed object do not affect which row is removed.
        return "DELETE FROM `ImageModel` WHERE `imageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageModel value) {
        if (value.getImageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImageId());
        }
      }
    };
  }

  @Override
  public void addImageModel(ImageModel imageModel) {
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the write back.
      __insertionAdapterOfImageModel.insert(imageModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteImageModel(ImageModel imageModel) {
    __db.beginTransaction();
    try {
      // A model whose imageId matches no row removes nothing and raises no error; the count that
      // handle returns is not used.
      __deletionAdapterOfImageModel.handle(imageModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ImageModel> getImageModel(String imageType) {
    final String _sql = "SELECT * FROM ImageModel WHERE imageType=?";
    // Takes a pooled statement sized for one argument; it must go back through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL, and imageType = NULL is never true in SQLite, so that call
    // returns an empty list.
    if (imageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // rather than partway through the rows.
      final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
      final int _cursorIndexOfImageUri = _cursor.getColumnIndexOrThrow("imageUri");
      final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("imageName");
      final int _cursorIndexOfImageType = _cursor.getColumnIndexOrThrow("imageType");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      // Pre-sized from the row count; with no matching rows the loop never runs and an empty list,
      // not null, is returned.
      final List<ImageModel> _result = new ArrayList<ImageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageModel _item;
        _item = new ImageModel();
        final String _tmpImageId;
        _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        _item.setImageId(_tmpImageId);
        final String _tmpImageUri;
        _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
        _item.setImageUri(_tmpImageUri);
        final String _tmpImageName;
        _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        _item.setImageName(_tmpImageName);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        _item.setImageType(_tmpImageType);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final String _tmpSize;
        _tmpSize = _cursor.getString(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both run even if mapping a row throws, so the cursor is always closed and the pooled
      // statement goes back.
      _statement.release();
    }
  }
}
