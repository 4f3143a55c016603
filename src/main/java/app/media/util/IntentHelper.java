/*
 * Static helpers that start screens, the download service and another app from the application
 * context in MyApplication.instance, plus clipboard copy and link extraction. Because that context
 * is not an activity, every startActivity call here adds FLAG_ACTIVITY_NEW_TASK, and the two
 * launch helpers that catch ActivityNotFoundException drop a missing target silently.
 */
package app.media.util;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.evlaren.boom.nbit.musicvideostatusmaker.R;
import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_GalleryPager;
import com.evlaren.mbitvideostatus.instaSaver.design.activities.Activity_Instadownload;
import com.evlaren.mbitvideostatus.instaSaver.services.service.DownloadingService;
import com.evlaren.mbitvideostatus.utilities.MyApplication;

public class IntentHelper {

    public static final String[] urlKeywords = {};

    public static void copyToClipboard(String result) {
        // The toast is shown only on the main thread, since a Toast needs a looper, while the
        // clipboard is set from any thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.instance.getApplicationContext(),
                    R.string.clipboard_copy_text, Toast.LENGTH_SHORT).show();
        }
        ClipboardManager clipboard = (ClipboardManager) MyApplication.instance.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(result);
    }


    public static void openInstaDownloadActivity() {
        Intent intent = new Intent(MyApplication.instance.getApplicationContext(), Activity_Instadownload.class);
        try {
            // CLEAR_TOP brings an existing download screen forward and removes activities above it
            // instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MyApplication.instance.getApplicationContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }

    }

    public static void openInInstagram(String url) {

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Restricting the intent to one package means a device without that app throws
        // ActivityNotFoundException, which is caught and ignored rather than falling back to a
        // browser.
        intent.setPackage("com.instagram.android");
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.instance.getApplicationContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * The first http(s) link in a text; "" when there is none or the text is null.
     */
    public static String extractUrl(String text) {
        // \S+ stops only at whitespace, so trailing punctuation such as a comma stays in the
        // returned link.
        Matcher matcher = Pattern.compile("https?://\\S+").matcher(text == null ? "" : text);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * Asks DownloadingService to fetch and download a post link again.
     */
    public static void requestDownload(String url) {
        Intent intent = new Intent(MyApplication.instance.getApplicationContext(), DownloadingService.class);
        intent.setAction("request_video_url_action");
        intent.putExtra("extras", url);
        MyApplication.instance.getApplicationContext().startService(intent);
    }

    /**
     * Opens the gallery of one post's download folder.
     */
    public static void openGallery(String pageHome) {
        Intent intent = new Intent(MyApplication.instance.getApplicationContext(), Activity_GalleryPager.class);
        // The folder is passed under the same extras key that requestDownload uses for the link.
        intent.putExtra("extras", pageHome);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.instance.getApplicationContext().startActivity(intent);
    }

}
