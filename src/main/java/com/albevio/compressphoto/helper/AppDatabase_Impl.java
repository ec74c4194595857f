/*
 * Room-generated database class backing a single ImageModel table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and checks the schema at version 2, then hands it to
 * the configured SQLite helper factory. The invalidation tracker watches ImageModel so observers
 * learn of writes. clearAllTables empties the table and compacts the file. imageModelDao lazily
 * builds one DAO bound to this database and shares it across callers.
 */
package com.albevio.compressphoto.helper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.albevio.compressphoto.Interface.ImageModelDao;
import com.albevio.compressphoto.Interface.ImageModelDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Marked volatile so a DAO published by one thread inside the lock is fully visible to threads
   * taking the unlocked fast path in imageModelDao.
   */
  private volatile ImageModelDao _imageModelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper checks the delegate's version 2 and the two hashes against the stored
    // database on open, so the first hash must match the one createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability must agree with validateMigration: imageId is a NOT NULL
        // text primary key, the three integer columns are NOT NULL, and the other text columns
        // accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ImageModel` (`imageId` TEXT NOT NULL, `imageUri` TEXT, `imageName` TEXT, `imageType` TEXT, `date` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `size` TEXT, PRIMARY KEY(`imageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, so running creation again overwrites
        // the hash instead of adding a duplicate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c76f6859370d6785a16ff4bb339f5294\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table stays and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `ImageModel`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the tracker initialised before user callbacks run, so those
        // callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Column arguments are name, type affinity, not-null flag and primary-key position;
        // imageId's 1 makes it the sole key column, and 0 means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsImageModel = new HashMap<String, TableInfo.Column>(8);
        _columnsImageModel.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 1));
        _columnsImageModel.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0));
        _columnsImageModel.put("imageName", new TableInfo.Column("imageName", "TEXT", false, 0));
        _columnsImageModel.put("imageType", new TableInfo.Column("imageType", "TEXT", false, 0));
        _columnsImageModel.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsImageModel.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
        _columnsImageModel.put("width", new TableInfo.Column("width", "INTEGER", true, 0));
        _columnsImageModel.put("size", new TableInfo.Column("size", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageModel = new TableInfo("ImageModel", _columnsImageModel, _foreignKeysImageModel, _indicesImageModel);
        final TableInfo _existingImageModel = TableInfo.read(_db, "ImageModel");
        // Any difference in columns, foreign keys or indices between the expected layout and the
        // one read from disk aborts opening, with both layouts in the message.
        if (! _infoImageModel.equals(_existingImageModel)) {
          throw new IllegalStateException("Migration didn't properly handle ImageModel(com.albevio.compressphoto.model.ImageModel).\n"
                  + " Expected:\n" + _infoImageModel + "\n"
                  + " Found:\n" + _existingImageModel);
        }
      }
    }, "c76f6859370d6785a16ff4bb339f5294", "8c36fa7e46adb95555e1e09f5d06be20");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Listing ImageModel here lets Room notify observers whenever this table is written.
    return new InvalidationTracker(this, "ImageModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so it removes either every row or none.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ImageModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction
      // begun by the caller is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ImageModelDao imageModelDao() {
    // Double-checked locking: later calls are served by the unlocked read, and the second null
    // check under the lock stops two threads from each creating a DAO.
    if (_imageModelDao != null) {
      return _imageModelDao;
    } else {
      synchronized(this) {
        if(_imageModelDao == null) {
          _imageModelDao = new ImageModelDao_Impl(this);
        }
        return _imageModelDao;
      }
    }
  }
}
