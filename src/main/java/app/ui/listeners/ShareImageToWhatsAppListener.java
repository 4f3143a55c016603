/*
 * Sends the image shown in the full image screen straight to WhatsApp, or to WhatsApp Business
 * when only that is installed, as an ACTION_SEND carrying a FileProvider content Uri. A launch
 * intent lookup, which returns null for a missing package, tests whether each app is installed. If
 * neither is found, or the send cannot be handled, a toast reports that WhatsApp is not installed.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.whatsappsaver.activity.Activity_Fullimage;

import java.io.File;

public class ShareImageToWhatsAppListener implements View.OnClickListener {
    public final Activity_Fullimage activity;

    public ShareImageToWhatsAppListener(Activity_Fullimage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            PackageManager pm = activity.getApplicationContext().getPackageManager();

            // The launch intent only tests whether the app is present. The send is a new intent
            // with setPackage, so no chooser appears and only that app can handle it.
            Intent launchWhatsApp = pm.getLaunchIntentForPackage("com.whatsapp");
            if (launchWhatsApp != null) {
                Intent whatsAppIntent = new Intent();
                whatsAppIntent.setAction(Intent.ACTION_SEND);
                whatsAppIntent.setPackage("com.whatsapp");
                // The MIME type is read from the path and the stream is the provider's
                // Uri of that path, so they always describe the same image.
                whatsAppIntent.setType(activity.getMimeType(Uri.parse(activity.imagePath)));
                whatsAppIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(activity.imagePath)));
                // Grants the receiving app read access to the content Uri; without it the app
                // could not open the provider's file.
                whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(whatsAppIntent);
            } else {
                // Tries the business package as a fallback and builds the send the same way.
                Intent businessWhatsApp = pm.getLaunchIntentForPackage("com.whatsapp.w4b");
                if (businessWhatsApp != null) {
                    Intent whatsAppIntent = new Intent();
                    whatsAppIntent.setAction(Intent.ACTION_SEND);
                    whatsAppIntent.setPackage("com.whatsapp.w4b");
                    whatsAppIntent.setType(activity.getMimeType(Uri.parse(activity.imagePath)));
                    whatsAppIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(activity.imagePath)));
                    whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(whatsAppIntent);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (ActivityNotFoundException e) {
            // startActivity throws this when the target package has no activity for the send.
            // Other exceptions, such as getUriForFile rejecting the path, are not caught here.
            Toast.makeText(activity, activity.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
        }
    }
}
