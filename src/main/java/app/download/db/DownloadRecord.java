/*
 * Holds one downloaded post's data and maps it to and from rows of the download_content table,
 * whose schema is CREATE_TABLE_SQL. fromCursor rebuilds a record from the current cursor row;
 * insert in DownloadManager writes the same columns. Each record's files go in a folder created
 * under external storage.
 */
package app.download.db;

import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * DownloadRecord is an entity holding downloaded item information
 */
public class DownloadRecord implements BaseColumns
{
	public static String CONTENT_PATH = "download_content";

	/**
	 * Authority plus CONTENT_PATH; every DownloadManager query, insert, update and delete goes
	 * through this URI.
	 */
	public static Uri CONTENT_URI = Uri
			.parse( "content://" + "com.evlaren.boom.nbit.musicvideostatusmaker" + "/" + CONTENT_PATH );

	/**
	 * Decides how equals compares records; rows read from a cursor are always type 0.
	 */
	public int recordType = 0;

	public String pageUrl;
	public String pageHome;

	public String pageLabel;
	public String pageTitle;
	public String pageDesc;
	public String pageThumbnail;
	public String hashTags;

	public int pageStatus;

	public int mimeType;

	public int count;

	/**
	 * Reads the cursor's current row; getColumnIndexOrThrow throws IllegalArgumentException if a
	 * column is missing. Attachments and tags have no columns, so they stay null.
	 */
	public static DownloadRecord fromCursor( Cursor cursor )
	{
		DownloadRecord record = new DownloadRecord();
		int columnID = cursor.getColumnIndexOrThrow( _ID );
		cursor.getInt( columnID );
		record.pageUrl = cursor.getString( cursor.getColumnIndexOrThrow( "page_url" ) );
		record.pageHome = cursor.getString( cursor.getColumnIndexOrThrow( "page_home" ) );
		record.pageThumbnail = cursor.getString( cursor.getColumnIndexOrThrow( "page_thumbnail" ) );
		record.pageTitle = cursor.getString( cursor.getColumnIndexOrThrow( "page_title" ) );
		record.pageDesc = cursor.getString( cursor.getColumnIndexOrThrow( "page_desc" ) );
		record.hashTags = cursor.getString( cursor.getColumnIndexOrThrow( "hash_tags" ) );
		record.mimeType = cursor.getInt( cursor.getColumnIndexOrThrow( "mime_type" ) );
		record.count = cursor.getInt( cursor.getColumnIndexOrThrow( "count" ) );
		record.pageStatus = cursor.getInt( cursor.getColumnIndexOrThrow( "page_status" ) );
		record.recordType = 0;
		return record;
	}

	public DownloadRecord()
	{
	}

	public List<String> attachments;
	public List<String> tags;

	/**
	 * Creates the list on first use and skips duplicate tags.
	 */
	public void addTag( String tag )
	{
		if ( tags == null )
		{
			tags = new ArrayList<>();
		}
		if ( !tags.contains( tag ) )
		{
			tags.add( tag );
		}
	}

	/**
	 * Creates and caches a folder on the first call when none is set, so later calls return the
	 * same path.
	 */
	public String getPageHomeOrDefault()
	{
		if ( TextUtils.isEmpty( pageHome ) )
		{
			pageHome = newPageHome();
		}
		return pageHome;
	}

	/**
	 * A new folder for one post's files under the InstaSaver folder of external storage.
	 */
	public static String newPageHome()
	{
		// The folder is named after the current millisecond, so two calls in the same millisecond
		// share one folder.
		File home = new File( new File( Environment.getExternalStorageDirectory(), "InstaSaver" ), String.valueOf( System.currentTimeMillis() ) );
		home.mkdirs();
		return home.getAbsolutePath();
	}

	public int attachmentCount()
	{
		return attachments == null ? 0 : attachments.size();
	}

	/**
	 * Type 0 records match only when both have the same non-empty pageUrl, so a record with an
	 * empty URL is not equal even to itself. Types 2 and 3 match any record of the same type;
	 * other types never match.
	 */
	@Override public boolean equals( Object obj )
	{
		if ( !( obj instanceof DownloadRecord ) )
		{
			return false;
		}
		DownloadRecord item = (DownloadRecord) obj;
		if ( recordType != item.recordType )
		{
			return false;
		}
		if ( recordType == 0 )
		{
			if ( item.recordType != 0 )
			{
				return false;
			}
			if ( TextUtils.isEmpty( pageUrl ) )
			{
				return false;
			}
			return pageUrl.equals( item.pageUrl );
		}
		else if ( recordType == 3 )
		{
			return recordType == item.recordType;
		}
		else if ( recordType == 2 && recordType == item.recordType )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Column names must stay in step with fromCursor and DownloadManager.insert.
	 */
	public static final String CREATE_TABLE_SQL =
			"CREATE TABLE IF NOT EXISTS " + CONTENT_PATH + " ( " +
					"_id" + " INTEGER PRIMARY KEY," +

					"page_url" + " VARCHAR(255)," +
					"page_home" + " VARCHAR(255)," +
					"page_thumbnail" + " VARCHAR(255)," +
					"page_title" + " VARCHAR(255) ," +
					"page_desc" + " VARCHAR(255) ," +
					"hash_tags" + " VARCHAR(255)," +
					"mime_type" + " int default 0," +
					"count" + " int," +
					"page_status" + " int default 0);";

}
