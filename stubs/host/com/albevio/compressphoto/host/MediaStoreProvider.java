// Stand-in for the platform's MediaStore provider (authority "media") on Android 10 and later:
// rows in SQLite under MediaStore's column names, files under the external storage directory.
package com.albevio.compressphoto.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.MediaColumns;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {
    private static final String TABLE = "files";
    private static final List<String> COLUMNS = Arrays.asList(MediaColumns.DISPLAY_NAME, MediaColumns.MIME_TYPE,
            MediaColumns.RELATIVE_PATH, MediaColumns.DATE_MODIFIED);
    private SQLiteDatabase db;

    public static MediaStoreProvider install() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Inserts a row on the images or files collection and writes the bytes; date in seconds. */
    public Uri add(Uri collection, String relativePath, String name, String mimeType, long dateModified, byte[] bytes) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaColumns.RELATIVE_PATH, relativePath);
        values.put(MediaColumns.DISPLAY_NAME, name);
        values.put(MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaColumns.DATE_MODIFIED, dateModified);
        Uri uri = getContext().getContentResolver().insert(collection, values);
        try (OutputStream out = getContext().getContentResolver().openOutputStream(uri)) {
            out.write(bytes);
        }
        return uri;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, mime_type TEXT,"
                + " relative_path TEXT, _data TEXT, bucket_id TEXT, bucket_display_name TEXT, date_added INTEGER,"
                + " date_modified INTEGER, _size INTEGER DEFAULT 0)");
        return true;
    }

    /** The rows of the collection an uri names (images or files), or null for any other uri. */
    private static String collection(Uri uri) {
        List<String> s = uri.getPathSegments();
        if (s.size() < 2 || !s.get(0).startsWith("external")) {
            return null;
        }
        if (s.get(1).equals("file") && s.size() <= 3) {
            return "1";
        }
        return s.size() >= 3 && s.size() <= 4 && s.get(1).equals("images") && s.get(2).equals("media") ? "mime_type LIKE 'image/%'" : null;
    }

    /** The _id of an item uri, null for a collection. */
    private static String id(Uri uri) {
        List<String> s = uri.getPathSegments();
        return s.size() == (s.get(1).equals("file") ? 3 : 4) ? s.get(s.size() - 1) : null;
    }

    private static String where(Uri uri, String selection) {
        String where = collection(uri) + (id(uri) != null ? " AND _id=?" : "");
        return selection == null || selection.isEmpty() ? where : "(" + where + ") AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        String id = id(uri);
        if (id == null) {
            return selectionArgs;
        }
        String[] args = new String[1 + (selectionArgs == null ? 0 : selectionArgs.length)];
        args[0] = id;
        if (selectionArgs != null) {
            System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        }
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (collection(uri) == null) {
            return null;
        }
        try (Cursor c = db.query(TABLE, new String[]{"_id", "_data"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                ContentValues size = new ContentValues();
                size.put(MediaColumns.SIZE, new File(c.getString(1)).length());
                db.update(TABLE, size, "_id=?", new String[]{c.getString(0)});
            }
        }
        return db.query(TABLE, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (collection(uri) == null || id(uri) != null) {
            return null;
        }
        ContentValues row = new ContentValues();
        for (String key : values.keySet()) {
            if (COLUMNS.contains(key)) {
                row.put(key, values.getAsString(key));
            }
        }
        String relativePath = values.getAsString(MediaColumns.RELATIVE_PATH);
        if (relativePath == null) {
            relativePath = String.valueOf(values.getAsString(MediaColumns.MIME_TYPE)).startsWith("image/")
                    ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_DOWNLOADS;
        }
        relativePath = relativePath.endsWith("/") ? relativePath : relativePath + "/";
        File dir = new File(Environment.getExternalStorageDirectory(), relativePath);
        File file = uniqueFile(dir, values.getAsString(MediaColumns.DISPLAY_NAME));
        try {
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        long now = System.currentTimeMillis() / 1000;
        row.put(MediaColumns.RELATIVE_PATH, relativePath);
        row.put(MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaColumns.BUCKET_ID, String.valueOf(dir.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode()));
        row.put(MediaColumns.BUCKET_DISPLAY_NAME, dir.getName());
        row.put(MediaColumns.DATE_ADDED, now);
        if (!row.containsKey(MediaColumns.DATE_MODIFIED)) {
            row.put(MediaColumns.DATE_MODIFIED, now);
        }
        return ContentUris.withAppendedId(uri, db.insert(TABLE, null, row));
    }

    /** The file in dir named name, or "base (n).ext" when that name is taken; dir is created. */
    static File uniqueFile(File dir, String name) {
        dir.mkdirs();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        File file = new File(dir, name);
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, base + " (" + n + ")" + ext);
        }
        return file;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = new ContentValues();
        for (String key : values.keySet()) {
            if (COLUMNS.contains(key) && !key.equals(MediaColumns.DISPLAY_NAME) && !key.equals(MediaColumns.RELATIVE_PATH)) {
                row.put(key, values.getAsString(key));
            }
        }
        return collection(uri) == null || row.size() == 0 ? 0 : db.update(TABLE, row, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (collection(uri) == null) {
            return 0;
        }
        try (Cursor c = db.query(TABLE, new String[]{"_data"}, where(uri, selection), args(uri, selectionArgs), null, null, null)) {
            while (c.moveToNext()) {
                new File(c.getString(0)).delete();
            }
        }
        return db.delete(TABLE, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        if (collection(uri) == null || id(uri) == null) {
            return null;
        }
        try (Cursor c = db.query(TABLE, new String[]{"mime_type"}, where(uri, null), args(uri, null), null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (collection(uri) == null || id(uri) == null) {
            throw new FileNotFoundException(uri.toString());
        }
        try (Cursor c = db.query(TABLE, new String[]{"_data"}, where(uri, null), args(uri, null), null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
