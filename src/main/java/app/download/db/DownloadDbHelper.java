/*
 * Opens, or creates, a private database file and makes sure its downloading_table exists. Creation
 * errors are printed and swallowed, so the database field is still set even if the table could not
 * be made.
 */
package app.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Class that deals with the database for storing records of all video download jobs
 */
public class DownloadDbHelper {

    public static volatile DownloadDbHelper instance = null;
    public static final String DATABASE_NAME = "assistDownloader.db";
    private final static String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS downloading_table (_ID INTEGER PRIMARY KEY autoincrement," +
            "video_title TEXT, page_url varchar(512),thumbnail_url varchar(512)," +
            "video_url varchar(512),app_page_url varchar(512),video_path varchar(512),video_status int default 0);";
    public Context context;
    public SQLiteDatabase database;


    public DownloadDbHelper( Context context )
    {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        database = this.context.openOrCreateDatabase( DATABASE_NAME, Context.MODE_PRIVATE, null );
        try
        {
            // IF NOT EXISTS makes repeated constructions harmless.
            database.execSQL( CREATE_TABLE_SQL );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

}
