/*
 * Carries a DownloadManager and a page URL so a deleteByUrl call can be posted to a thread or
 * executor.
 */
package app.download.db;

/**
 * Runnable that deletes a record from the database
 */
public class DeleteRecordRunnable implements Runnable {
    public final DownloadManager manager;
    public final String url;

    public DeleteRecordRunnable( DownloadManager manager, String url )
    {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void run()
    {
        manager.deleteByUrl( this.url );
    }
}
