/*
 * Downloads one post page with OkHttp and pulls its metadata and media urls out by regular
 * expression into a DownloadRecord; any failure gives the caller null.
 */
package app.download.queue;

import com.evlaren.mbitvideostatus.utilities.MyApplication;

import app.download.db.DownloadRecord;
import app.media.util.IntentHelper;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads one post page: og:image is the thumbnail, og:title the title, each "display_url" an image,
 * each "video_url" a video and "caption" the text whose #words are the hashtags. Media urls are
 * cut out of the page text as they stand, so they keep their \u0026.
 */
public class PageFetcher {

    /**
     * Returns the post's record, or null when the page cannot be read or holds no media.
     */
    public static DownloadRecord fetch(String url) {
        // The host of the shared link is replaced by MyApplication.instaBaseUrl for the fetch,
        // while record.pageUrl keeps the url as it was given.
        String pageUrl = IntentHelper.extractUrl(url).replace("https://www.instagram.com", MyApplication.instaBaseUrl);
        // try-with-resources closes the response on every return path, including the early null.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(pageUrl).build()).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            String html = response.body().string();
            DownloadRecord record = new DownloadRecord();
            record.pageUrl = url;
            record.pageThumbnail = new ImageUrlParser().extractImageUrl(html);
            record.pageTitle = first(html, "<meta property=\"og:title\" content=\"(.*?)\"");
            record.pageDesc = first(html, "\"caption\":\"(.*?)\"");
            StringBuilder hashTags = new StringBuilder();
            // When no caption matched, pageDesc is "" and no hashtags are found.
            Matcher tags = Pattern.compile("#\\w+").matcher(record.pageDesc);
            while (tags.find()) {
                // Tags are joined by single spaces: the matches "#a" and "#b" give "#a #b".
                hashTags.append(hashTags.length() > 0 ? " " : "").append(tags.group());
            }
            record.hashTags = hashTags.toString();
            Matcher images = Pattern.compile("\"display_url\":\"(.*?)\"").matcher(html);
            while (images.find()) {
                record.addTag(images.group(1));
            }
            Matcher videos = Pattern.compile("\"video_url\":\"(.*?)\"").matcher(html);
            while (videos.find()) {
                // attachments is created on the first video match, so it stays null when the page
                // has no video_url.
                if (record.attachments == null) {
                    record.attachments = new ArrayList<>();
                }
                record.attachments.add(videos.group(1));
            }
            // A page where neither tags nor attachments were set counts as a failure.
            return record.tags == null && record.attachments == null ? null : record;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String first(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        // Returns group 1 of the first match, or "" when nothing matches, so callers never get
        // null.
        return matcher.find() ? matcher.group(1) : "";
    }
}
