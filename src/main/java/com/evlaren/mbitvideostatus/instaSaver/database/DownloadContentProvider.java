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
    public DatabaseHelper dbHelper;

    public static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, "imob_downloader.db", null, 1);
        }

        public void onCreate(SQLiteDatabase sQLiteDatabase) {
            sQLiteDatabase.execSQL(DownloadRecord.CREATE_TABLE_SQL);
        }

        public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        }
    }

    public boolean onCreate() {
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        this.dbHelper = databaseHelper;
        return databaseHelper != null;
    }

    static {
        AUTHORITY = "com.evlaren.boom.nbit.musicvideostatusmaker";
        HashMap<String, String> hashMap = new HashMap<>();
        projectionMap = hashMap;
        hashMap.put("_id", "_id");
        projectionMap.put("page_url", "page_url");
        projectionMap.put("page_home", "page_home");
        projectionMap.put("page_thumbnail", "page_thumbnail");
        projectionMap.put("page_title", "page_title");
        projectionMap.put("page_desc", "page_desc");
        projectionMap.put("hash_tags", "hash_tags");
        projectionMap.put("count", "count");
        projectionMap.put("mime_type", "mime_type");
        projectionMap.put("page_status", "page_status");
        UriMatcher uriMatcher2 = new UriMatcher(-1);
        uriMatcher = uriMatcher2;
        uriMatcher2.addURI(AUTHORITY, DownloadRecord.CONTENT_PATH, 1);
        UriMatcher uriMatcher3 = uriMatcher;
        String str = AUTHORITY;
        StringBuilder sb = new StringBuilder();
        sb.append(DownloadRecord.CONTENT_PATH);
        sb.append("/#");
        uriMatcher3.addURI(str, sb.toString(), 2);
    }

    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        String str3;
        SQLiteQueryBuilder sQLiteQueryBuilder = new SQLiteQueryBuilder();
        int match = uriMatcher.match(uri);
        if (match != 1) {
            if (match == 2) {
                sQLiteQueryBuilder.setTables("download_content");
                sQLiteQueryBuilder.setProjectionMap(projectionMap);
                sQLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("Unknow URI: ");
                sb.append(uri);
                throw new IllegalArgumentException(sb.toString());
            }
        } else {
            sQLiteQueryBuilder.setTables("download_content");
            sQLiteQueryBuilder.setProjectionMap(projectionMap);
        }
        if (TextUtils.isEmpty(str2)) {
            str3 = "_id  DESC";
        } else {
            str3 = str2;
        }
        return sQLiteQueryBuilder.query(this.dbHelper.getReadableDatabase(), strArr, str, strArr2, null, null, str3);
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        if (uriMatcher.match(uri) == 1) {
            long insert = writableDatabase.insert("download_content", null, contentValues);
            if (insert > 0) {
                Uri withAppendedId = ContentUris.withAppendedId(DownloadRecord.CONTENT_URI, insert);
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

    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        int i;
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        int match = uriMatcher.match(uri);
        if (match != 1) {
            if (match == 2) {
                i = writableDatabase.update("download_content", contentValues, "_id=" + uri.getPathSegments().get(1), null);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("Unknow URI : ");
                sb.append(uri);
                throw new IllegalArgumentException(sb.toString());
            }
        } else {
            i = writableDatabase.update("download_content", contentValues, str, strArr);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return i;
    }

    public int delete(Uri uri, String str, String[] strArr) {
        int i;
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        int match = uriMatcher.match(uri);
        if (match != 1) {
            if (match == 2) {
                String str2 = (String) uri.getPathSegments().get(1);
                StringBuilder sb = new StringBuilder();
                sb.append("_id=");
                sb.append(str2);
                i = writableDatabase.delete("download_content", sb.toString(), null);
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Unknow URI :");
                sb2.append(uri);
                throw new IllegalArgumentException(sb2.toString());
            }
        } else {
            i = writableDatabase.delete("download_content", str, strArr);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return i;
    }

    public String getType(Uri uri) {
        int match = uriMatcher.match(uri);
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
