// Stand-in for Instagram's post pages and its media host: GET /p/<code>/ gives the post's HTML page
// (og:image, og:title, and a script block with the caption and one "display_url" per image and one
// "video_url" per video, their '&' written as the JSON escape \u0026; an item marked "plain" has no query),
// GET /media/<name>.<ext>?... gives the bytes. Posts come from insta.json; pictures are made in Java,
// videos with ffmpeg at start.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstaServer {

    public static final int DEFAULT_PORT = 8766;
    private static final Pattern POST = Pattern.compile("/p/([^/]+)/?");
    private static final Pattern MEDIA = Pattern.compile("/media/([^/.]+)\\.(jpg|mp4)");

    private final Map<String, JsonObject> posts = new HashMap<>();
    /** Media file name ("name.jpg", "name.mp4", "code_thumb.jpg") to its bytes. */
    private final Map<String, byte[]> media = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** Listens on 127.0.0.1:port (0 = any free port) once {@link #start()} is called. */
    public InstaServer(int port) throws IOException {
        File tmp = Files.createTempDirectory("insta-server").toFile();
        try {
            for (JsonElement element : Media.readData("insta.json").getAsJsonArray("posts")) {
                JsonObject post = element.getAsJsonObject();
                posts.put(post.get("code").getAsString(), post);
                boolean first = true;
                for (JsonElement item : post.getAsJsonArray("media")) {
                    JsonObject m = item.getAsJsonObject();
                    int color = Media.color(m.get("color").getAsString());
                    if (first) {
                        media.put(post.get("code").getAsString() + "_thumb.jpg", Media.picture(150, 150, color, "jpg"));
                        first = false;
                    }
                    if (m.get("type").getAsString().equals("video")) {
                        File video = new File(tmp, m.get("name").getAsString() + ".mp4");
                        Media.colorVideo(video, 320, 240, 2, color);
                        media.put(video.getName(), Files.readAllBytes(video.toPath()));
                    } else {
                        media.put(m.get("name").getAsString() + ".jpg", Media.picture(320, 320, color, "jpg"));
                    }
                }
            }
        } finally {
            Media.deleteTree(tmp);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/p/", this::page);
        server.createContext("/media/", this::media);
        server.setExecutor(executor);
    }

    public InstaServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** For MyApplication.instaBaseUrl (it replaces "https://www.instagram.com"), e.g. "http://127.0.0.1:8766". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    private void page(HttpExchange ex) throws IOException {
        Matcher m = POST.matcher(ex.getRequestURI().getPath());
        JsonObject post = m.matches() ? posts.get(m.group(1)) : null;
        if (post == null) {
            Media.sendError(ex, 404);
            return;
        }
        String code = post.get("code").getAsString();
        String caption = post.get("caption").getAsString();
        StringBuilder items = new StringBuilder();
        int index = 0;
        for (JsonElement item : post.getAsJsonArray("media")) {
            JsonObject media = item.getAsJsonObject();
            boolean video = media.get("type").getAsString().equals("video");
            String url = getBaseUrl() + "/media/" + media.get("name").getAsString() + (video ? ".mp4" : ".jpg")
                    + (media.has("plain") ? "" : "?ig_cache_key=" + code + "\\u0026se=" + index);
            items.append(index++ == 0 ? "" : ",").append("{\"node\":{\"is_video\":").append(video)
                    .append(video ? ",\"video_url\":\"" : ",\"display_url\":\"").append(url).append("\"}}");
        }
        String html = "<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n<meta charset=\"utf-8\">\n<title>Instagram</title>\n"
                + "<meta property=\"og:image\" content=\"" + getBaseUrl() + "/media/" + code + "_thumb.jpg?stp=s150x150\" />\n"
                + "<meta property=\"og:title\" content=\"" + escapeHtml(caption) + "\" />\n"
                + "<meta property=\"og:url\" content=\"https://www.instagram.com/p/" + code + "/\" />\n</head>\n<body>\n"
                + "<script type=\"text/javascript\">window._sharedData = {\"shortcode_media\":{\"shortcode\":\"" + code
                + "\",\"owner\":{\"username\":\"" + post.get("owner").getAsString() + "\"},\"caption\":" + Media.GSON.toJson(caption)
                + ",\"edge_sidecar_to_children\":{\"edges\":[" + items + "]}}};</script>\n</body>\n</html>\n";
        Media.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** While set, video answers wait until it is counted down (a test sees a download midway). */
    public volatile java.util.concurrent.CountDownLatch holdVideos;

    private void media(HttpExchange ex) throws IOException {
        Matcher m = MEDIA.matcher(ex.getRequestURI().getPath());
        java.util.concurrent.CountDownLatch hold = holdVideos;
        if (hold != null && m.matches() && m.group(2).equals("mp4")) {
            try {
                // Instagram's media host has no such hold: here an mp4 answer waits on the latch
                // for at most 20 seconds and is then sent whether or not it was counted down, and
                // an interrupt just ends the wait early; pictures and pages are never held.
                hold.await(20, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        byte[] bytes = m.matches() ? media.get(m.group(1) + "." + m.group(2)) : null;
        if (bytes == null) {
            Media.sendError(ex, 404);
            return;
        }
        Media.send(ex, 200, m.group(2).equals("mp4") ? "video/mp4" : "image/jpeg", bytes);
    }

    private static String escapeHtml(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
