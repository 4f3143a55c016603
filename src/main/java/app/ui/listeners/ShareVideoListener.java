/*
 * Sends the video shown in the full video screen through an implicit ACTION_SEND, attaching the
 * file as a FileProvider content Uri together with a promotional text. A toast appears if no app
 * can take the send.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_FullVideo;

import java.io.File;

public class ShareVideoListener implements View.OnClickListener {
    public final Activity_FullVideo activity;

    public ShareVideoListener(Activity_FullVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File videoFile = new File(activity.videoPath);
        // The authority is the package name plus .provider, the same as in the other share paths.
        // This call is outside the try, so its exceptions are not caught.
        Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", videoFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, Now you can download your friend's Whatsapp Status through MBit Video Status App. \n\n Get App From Google PlayStore\n" + activity.getResources().getString(R.string.download_more_from_link));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Unlike the WhatsApp listeners, this derives the MIME type from the content Uri rather
        // than from the raw path.
        shareIntent.setType(activity.getMimeType(uri));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "Something went Wrong...", Toast.LENGTH_SHORT).show();
        }
    }
}
