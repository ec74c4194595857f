package com.albevio.compressphoto.helper;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.albevio.compressphoto.Interface.ImageModelDao;
import com.albevio.compressphoto.model.ImageModel;
import com.albevio.compressphoto.utils.Constants;

/**
 * The app's one database, built once and shared. Main-thread queries are allowed, since
 * GIFFragment reads and deletes rows on the main thread.
 */
@Database(entities = {ImageModel.class}, version = 2)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;

    public abstract ImageModelDao imageModelDao();

    public static synchronized AppDatabase getAppDataBase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, Constants.APP_DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
