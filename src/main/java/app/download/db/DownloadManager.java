/*
 * Reads and changes download records through the ContentResolver at DownloadRecord.CONTENT_URI,
 * using page_url as the lookup key. The shared instance is built when the class loads and takes
 * its context from MyApplication.instance, so that must already be set. insert avoids duplicate
 * rows by URL, and deleteByUrl removes a record's files and MediaStore entries before its row.
 */
package app.download.db;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.evlaren.mbitvideostatus.utilities.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Class that acts as a manager for the downloader database, singleton
 */
public class DownloadManager
{
	public Context context;
	public ContentResolver resolver;

	/**
	 * Looks the record up first to find its page_home folder, then deletes that folder's direct
	 * child files and the folder itself, or just the path when it is not a directory.
	 */
	public int deleteByUrl( String pageUrl )
	{
		DownloadRecord recordItem = findByUrl( pageUrl );
		if ( recordItem != null )
		{
			String homePath = recordItem.pageHome;
			if ( !TextUtils.isEmpty( homePath ) )
			{
				File home = new File( homePath );
				Context applicationContext = MyApplication.instance.getApplicationContext();
				if ( home.isDirectory() && home.listFiles() != null )
				{
					for ( File file : home.listFiles() )
					{
						file.delete();
						String absolutePath = file.getAbsolutePath();
						try
						{
							// Removes MediaStore image and video rows whose DATA path matches; a
							// failure here is printed and the loop continues with the next file.
							applicationContext.getContentResolver().delete( MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									MediaStore.Images.ImageColumns.DATA + " = ?", new String[]{ absolutePath } );
							applicationContext.getContentResolver()
									.delete( MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.VideoColumns.DATA + " = ?", new String[]{ absolutePath } );
						}
						catch ( Exception ex )
						{
							ex.printStackTrace();
						}
					}
					home.delete();
				}
				else
				{
					home.delete();
				}
			}
		}
		// The provider row is deleted even when no record was found, and the number of deleted
		// rows is returned.
		return resolver.delete( DownloadRecord.CONTENT_URI, "page_url = ? ", new String[]{ pageUrl } );
	}

	/**
	 * Returns the first row whose page_home matches, or null; the finally block closes the cursor
	 * even on the early return.
	 */
	public DownloadRecord findByHome( String pageHome )
	{
		Cursor cursor = resolver.query( DownloadRecord.CONTENT_URI, null, "page_home = ? ", new String[]{ pageHome }, null );
		if ( cursor != null )
		{
			try
			{
				if ( cursor.moveToNext() )
				{
					return DownloadRecord.fromCursor( cursor );
				}
			}
			finally
			{
				cursor.close();
			}
		}
		return null;
	}

	public DownloadRecord findByUrl( String pageUrl )
	{
		Cursor cursor = resolver.query( DownloadRecord.CONTENT_URI, null, "page_url = ? ", new String[]{ pageUrl }, null );
		if ( cursor != null )
		{
			try
			{
				if ( cursor.moveToNext() )
				{
					return DownloadRecord.fromCursor( cursor );
				}
			}
			finally
			{
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * Status 2 selects completed records; returns an empty list when none match and null only when
	 * the query yields no cursor.
	 */
	public List<DownloadRecord> findCompleted(){
		Cursor cursor = resolver.query( DownloadRecord.CONTENT_URI, null, "page_status = ?", new String[]{String.valueOf( 2 )}, null );
		if ( cursor != null )
		{
			try
			{
				ArrayList<DownloadRecord> items = new ArrayList<>();
				while ( cursor.moveToNext() )
				{
					items.add( DownloadRecord.fromCursor( cursor ) );
				}
				return items;
			}
			finally
			{
				cursor.close();
			}
		}
		if ( cursor != null )
		{
			cursor.close();
		}
		return null;
	}

	public DownloadManager()
	{
		this.context = MyApplication.instance.getApplicationContext();
		this.resolver = this.context.getContentResolver();
	}

	/**
	 * Returns -1 for an empty URL or when no row matches, which exists relies on.
	 */
	public int getIdByUrl( String pageUrl )
	{
		if ( TextUtils.isEmpty( pageUrl ) )
		{
			return -1;
		}
		Cursor cursor = resolver.query( DownloadRecord.CONTENT_URI, null, "page_url = ? ", new String[]{
				pageUrl }, null );

		if ( cursor != null )
		{
			try
			{
				if ( cursor.moveToNext() )
				{
					int columnID = cursor.getColumnIndexOrThrow( DownloadRecord._ID );
					return cursor.getInt( columnID );
				}
			}
			finally
			{
				cursor.close();
			}
		}
		return -1;
	}

	public boolean exists( String url )
	{
		return getIdByUrl( url ) > -1;
	}

	/**
	 * An empty pageUrl is silently ignored. For a URL already stored, only the status is reset to
	 * 0 and the stored folder path is copied back into the record. New rows get mime_type 1 when
	 * there are attachments; with 3 attachments and 2 tags, mime_type is 1 and count is 5.
	 */
	public void insert( DownloadRecord record )
	{
		if ( TextUtils.isEmpty( record.pageUrl ) )
		{
			return;
		}

		int id = getIdByUrl( record.pageUrl );
		if ( id > -1 )
		{
			updateStatus( id, 0 );
			record.pageHome = findByUrl( record.pageUrl ).pageHome;
			return;
		}

		ContentValues values = new ContentValues();
		values.put( "page_url", record.pageUrl );
		values.put( "page_thumbnail", record.pageThumbnail );
		values.put( "page_title", record.pageTitle );
		values.put( "page_desc", record.pageDesc );
		values.put( "hash_tags", record.hashTags );
		values.put( "mime_type", record.attachmentCount() > 0 ? 1 : 0 );
		values.put( "count", record.attachmentCount() + ( record.tags != null ? record.tags.size() : 0 ) );
		if ( TextUtils.isEmpty( record.pageHome ) )
		{
			// Creates the record's folder on disk before the path is stored.
			record.pageHome = DownloadRecord.newPageHome();
		}

		values.put( "page_home", record.pageHome );
		values.put( "page_status", record.pageStatus );

		resolver.insert( DownloadRecord.CONTENT_URI, values );
	}

	public int updateStatus( int id, int status )
	{
		ContentValues values = new ContentValues();
		values.put( "page_status", status );
		// The row id is appended to the URI, so no selection is needed; returns the number of rows
		// updated.
		Uri updateUrl = ContentUris.withAppendedId( DownloadRecord.CONTENT_URI, id );
		return resolver.update( updateUrl, values, null, null );
	}

	public static final DownloadManager instance = new DownloadManager();

}
