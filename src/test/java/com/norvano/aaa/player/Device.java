/*
 * Answers the app's MediaStore video queries from an in-memory SQLite table and writes a real file
 * for each row, so the query and the app's file checks see the same media. install() must run
 * before video(), since onCreate opens the database that video() fills.
 */
package com.norvano.aaa.player;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The device's part in tests: MediaStore's video rows, answered from SQLite, over real files. */
public class Device extends ContentProvider {
    private SQLiteDatabase db;

    static Device install() {
        // Authority "media" is MediaStore's, so the app's content resolver queries reach this
        // provider.
        return Robolectric.setupContentProvider(Device.class, "media");
    }

    /** Adds a 2 KB video file of the given duration to a folder, and its MediaStore row. */
    File video(File folder, String name, long durationMs) throws IOException {
        File file = new File(folder, name);
        // Writes 2048 zero bytes, so _size is 2048.
        Files.write(file.toPath(), new byte[2048]);
        // Lets MediaMetadataRetriever report this duration for the path.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        row.put("_size", file.length());
        // nanoTime grows between calls, so later videos sort first under date_added descending.
        row.put("date_added", System.nanoTime());
        // Videos in one folder share a bucket id derived from the folder's name.
        row.put("bucket_id", folder.getName().hashCode());
        row.put("bucket_display_name", folder.getName());
        db.insert("video", null, row);
        return file;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // Columns are untyped except bucket_id; video() never fills duration, date_modified or
        // datetaken.
        db.execSQL("CREATE TABLE video (_data, _display_name, duration, _size, date_modified, datetaken, date_added, bucket_id INTEGER, bucket_display_name)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is ignored; every query reads the one video table with the caller's projection,
        // selection and order.
        return db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes through the resolver do nothing; rows enter only through video().
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
