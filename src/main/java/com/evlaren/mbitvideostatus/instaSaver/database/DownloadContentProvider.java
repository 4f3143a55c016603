/*
 * Exposes the download_content SQLite table through Android's ContentProvider interface, so
 * callers reach download records by content URI instead of holding a database. The static block
 * registers two URI shapes: code 1 for the whole collection and code 2 for one row addressed by a
 * numeric id segment. Every operation branches on that code and throws IllegalArgumentException
 * for anything else. The nested helper creates the table from DownloadRecord's SQL, and onCreate
 * must run before any query or write, because all of them open the database through dbHelper.
 * Writes notify observers of the changed URI.
 */
package com.evlaren.mbitvideostatus.instaSaver.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import app.download.db.DownloadRecord;

import java.util.HashMap;

public class DownloadContentProvider extends ContentProvider {
    public static String AUTHORITY;
    public static HashMap<String, String> projectionMap;
    public static UriMatcher uriMatcher;
    /**
     * Set in onCreate; every CRUD method opens its database through it, so it is null until the
     * system has created the provider.
     */
    public DatabaseHelper dbHelper;

    public static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            // Version 1 of the database file; raising it would call onUpgrade, which leaves the
            // schema unchanged.
            super(context, "imob_downloader.db", null, 1);
        }

        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DownloadRecord.CREATE_TABLE_SQL);
        }

        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public boolean onCreate() {
        this.dbHelper = new DatabaseHelper(getContext());
        // Always true, since the helper was just constructed; the database file is only opened on
        // the first getReadableDatabase or getWritableDatabase call.
        return dbHelper != null;
    }

    static {
        AUTHORITY = "com.evlaren.boom.nbit.musicvideostatusmaker";
        // Maps each allowed column to itself; SQLiteQueryBuilder rejects a requested column that
        // is not listed here.
        projectionMap = new HashMap<>();
        projectionMap.put("_id", "_id");
        projectionMap.put("page_url", "page_url");
        projectionMap.put("page_home", "page_home");
        projectionMap.put("page_thumbnail", "page_thumbnail");
        projectionMap.put("page_title", "page_title");
        projectionMap.put("page_desc", "page_desc");
        projectionMap.put("hash_tags", "hash_tags");
        projectionMap.put("count", "count");
        projectionMap.put("mime_type", "mime_type");
        projectionMap.put("page_status", "page_status");
        // With NO_MATCH, match() returns -1 for unregistered URIs, and every method turns that
        // into an exception.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, DownloadRecord.CONTENT_PATH, 1);
        StringBuilder sb = new StringBuilder();
        sb.append(DownloadRecord.CONTENT_PATH);
        // "#" matches one numeric segment, so CONTENT_PATH/42 gives code 2 while CONTENT_PATH
        // alone gives code 1.
        sb.append("/#");
        uriMatcher.addURI(AUTHORITY, sb.toString(), 2);
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String orderBy;
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        int match = uriMatcher.match(uri);
        if (match != 1) {
            if (match == 2) {
                queryBuilder.setTables("download_content");
                queryBuilder.setProjectionMap(projectionMap);
                // Segment index 1 is the id only while CONTENT_PATH is a single segment; for
                // .../42 it yields "42". The builder ANDs this restriction with any caller
                // selection.
                queryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("Unknow URI: ");
                sb.append(uri);
                throw new IllegalArgumentException(sb.toString());
            }
        } else {
            queryBuilder.setTables("download_content");
            queryBuilder.setProjectionMap(projectionMap);
        }
        if (TextUtils.isEmpty(sortOrder)) {
            // Without a caller order, the highest _id comes first.
            orderBy = "_id  DESC";
        } else {
            orderBy = sortOrder;
        }
        // No GROUP BY or HAVING; reads go through the readable database.
        return queryBuilder.query(this.dbHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, orderBy);
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        // Only the collection URI accepts inserts; an id URI throws like an unknown one.
        if (uriMatcher.match(uri) == 1) {
            long rowId = writableDatabase.insert("download_content", null, contentValues);
            // SQLiteDatabase.insert returns -1 on failure, so a failed insert returns null and
            // sends no notification.
            if (rowId > 0) {
                // The row URI is built from DownloadRecord.CONTENT_URI, not from the incoming uri,
                // and observers are notified on that row URI.
                Uri withAppendedId = ContentUris.withAppendedId(DownloadRecord.CONTENT_URI, rowId);
                getContext().getContentResolver().notifyChange(withAppendedId, null);
                return withAppendedId;
            }
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Unknow URI: ");
        sb.append(uri);
        throw new IllegalArgumentException(sb.toString());
    }

    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        int count;
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        int match = uriMatcher.match(uri);
        if (match != 1) {
            if (match == 2) {
                // For an id URI the caller's selection and selectionArgs are ignored, so only the
                // id restricts the update.
                count = writableDatabase.update("download_content", contentValues, "_id=" + uri.getPathSegments().get(1), null);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("Unknow URI : ");
                sb.append(uri);
                throw new IllegalArgumentException(sb.toString());
            }
        } else {
            count = writableDatabase.update("download_content", contentValues, selection, selectionArgs);
        }
        // Observers are notified even when no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count;
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        int match = uriMatcher.match(uri);
        if (match != 1) {
            if (match == 2) {
                String id = uri.getPathSegments().get(1);
                StringBuilder sb = new StringBuilder();
                sb.append("_id=");
                sb.append(id);
                // As with update, the id alone decides which row is deleted, and any selection
                // passed in is dropped.
                count = writableDatabase.delete("download_content", sb.toString(), null);
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Unknow URI :");
                sb2.append(uri);
                throw new IllegalArgumentException(sb2.toString());
            }
        } else {
            // A null selection makes SQLiteDatabase.delete remove every row.
            count = writableDatabase.delete("download_content", selection, selectionArgs);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    public String getType(Uri uri) {
        int match = uriMatcher.match(uri);
        // An id URI reports the single-item type and the collection URI reports the directory
        // type.
        if (match != 1) {
            if (match == 2) {
                return "vnd.android.cursor.item/vnd.imob.videodownloader.content";
            }
            StringBuilder sb = new StringBuilder();
            sb.append("Unknow URI: ");
            sb.append(uri);
            throw new IllegalArgumentException(sb.toString());
        }
        return "vnd.android.cursor.dir/vnd.imob.videodownloader.content";
    }
}
