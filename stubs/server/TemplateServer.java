// Stand-in for the template web API and its file host: POST api/get-templates and
// api/get-cat-templates, GET apidata/apidata.php and apidata/banner_data.php, and the files their
// answers point at (thumbnails, category images, app and banner images, template zips, sample videos).
// Answers are computed from templates.json; the zips and videos are made on first request with ffmpeg.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class TemplateServer {

    private static final double FADE = 0.4;

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final File workDir;

    /** Listens on 127.0.0.1:port (0 = any free port) once {@link #start()} is called. */
    public TemplateServer(int port) throws IOException {
        data = Media.readData("templates.json");
        workDir = Files.createTempDirectory("template-server").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/apidata/", this::apidata);
        server.createContext("/files/", this::files);
        server.setExecutor(executor);
    }

    public TemplateServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        Media.deleteTree(workDir);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** For MyApplication.appsBaseUrl, e.g. "http://127.0.0.1:8765/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** For MyApplication.apiBaseUrl, e.g. "http://127.0.0.1:8765/api/". */
    public String getApiBaseUrl() {
        return getBaseUrl() + "api/";
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!ex.getRequestMethod().equals("POST")) {
            Media.sendError(ex, 405);
            return;
        }
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        List<JsonObject> templates = new ArrayList<>();
        for (JsonElement t : data.getAsJsonArray("templates")) {
            templates.add(t.getAsJsonObject());
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        if (path.equals("/api/get-templates")) {
            payload.put("templates", templateList(templates, query.get("sort_by")));
            List<Object> categories = new ArrayList<>();
            for (JsonElement c : data.getAsJsonArray("categories")) {
                JsonObject category = c.getAsJsonObject();
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("id", category.get("id").getAsInt());
                out.put("name", category.get("name").getAsString());
                out.put("image_url", getBaseUrl() + "files/categories/" + category.get("id").getAsInt() + ".png");
                categories.add(out);
            }
            payload.put("categories", categories);
        } else if (path.equals("/api/get-cat-templates")) {
            // cat_id arrives as String.valueOf(Integer), "null" when no category is set: no template matches it.
            String catId = query.get("cat_id");
            templates.removeIf(t -> !t.get("cat_id").getAsString().equals(catId));
            payload.put("templates", templateList(templates, query.get("sort_by")));
        } else {
            Media.sendError(ex, 404);
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", true);
        body.put("message", "ok");
        body.put("data", payload);
        Media.sendJson(ex, body);
    }

    /** Orders by sort_by (popular: most downloads first; newest/oldest: by created; random: shuffled). */
    private List<Object> templateList(List<JsonObject> templates, String sortBy) {
        Comparator<JsonObject> byCreated = Comparator.comparing(t -> t.get("created").getAsString());
        if ("popular".equals(sortBy)) {
            templates.sort(Comparator.comparingInt((JsonObject t) -> t.get("downloads").getAsInt()).reversed());
        } else if ("newest".equals(sortBy)) {
            templates.sort(byCreated.reversed());
        } else if ("oldest".equals(sortBy)) {
            templates.sort(byCreated);
        } else if ("random".equals(sortBy)) {
            Collections.shuffle(templates);
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject t : templates) {
            Map<String, Object> out = new LinkedHashMap<>();
            int id = t.get("id").getAsInt();
            out.put("id", id);
            out.put("title", t.get("title").getAsString());
            out.put("thumb_url", getBaseUrl() + "files/thumbs/" + id + ".png");
            out.put("zip", t.get("zip").getAsString());
            out.put("zip_url", getBaseUrl() + "files/zips/" + t.get("zip").getAsString());
            out.put("video_url", getBaseUrl() + "files/videos/" + id + ".mp4");
            out.put("width", t.get("width").getAsInt());
            out.put("height", t.get("height").getAsInt());
            out.put("is_hot", t.get("is_hot").getAsBoolean());
            out.put("is_new", t.get("is_new").getAsBoolean());
            out.put("created", t.get("created").getAsString());
            list.add(out);
        }
        return list;
    }

    private void apidata(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String list = path.equals("/apidata/apidata.php") ? "apps"
                : path.equals("/apidata/banner_data.php") ? "banners" : null;
        if (list == null) {
            Media.sendError(ex, 404);
            return;
        }
        List<Object> result = new ArrayList<>();
        JsonArray apps = data.getAsJsonArray(list);
        for (int i = 0; i < apps.size(); i++) {
            JsonObject app = apps.get(i).getAsJsonObject();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("Name", app.get("name").getAsString());
            out.put("Status", app.get("status").getAsString());
            out.put("Applink", app.get("link").getAsString());
            out.put("Imagelink", getBaseUrl() + "files/" + list + "/" + i + ".png");
            result.add(out);
        }
        Media.sendJson(ex, Collections.singletonMap("result", result));
    }

    private void files(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        if (parts.length != 4) {
            Media.sendError(ex, 404);
            return;
        }
        String kind = parts[2];
        String name = parts[3];
        try {
            if (kind.equals("zips")) {
                for (JsonElement t : data.getAsJsonArray("templates")) {
                    if (t.getAsJsonObject().get("zip").getAsString().equals(name)) {
                        Media.sendFile(ex, templateZip(t.getAsJsonObject()), "application/zip");
                        return;
                    }
                }
            } else if (kind.equals("videos")) {
                JsonObject t = find(data.getAsJsonArray("templates"), "id", name, ".mp4");
                if (t != null) {
                    templateZip(t);
                    Media.sendFile(ex, new File(folder(t), "output.mp4"), "video/mp4");
                    return;
                }
            } else if (kind.equals("thumbs") || kind.equals("categories")) {
                JsonObject item = find(data.getAsJsonArray(kind.equals("thumbs") ? "templates" : "categories"), "id", name, ".png");
                if (item != null) {
                    int size = kind.equals("thumbs") ? 160 : 96;
                    Media.send(ex, 200, "image/png", Media.picture(size, size, Media.color(item.get("color").getAsString()), "png"));
                    return;
                }
            } else if (kind.equals("apps") || kind.equals("banners")) {
                JsonArray list = data.getAsJsonArray(kind);
                int index = name.endsWith(".png") ? parseIndex(name.substring(0, name.length() - 4)) : -1;
                if (index >= 0 && index < list.size()) {
                    int color = Media.color(list.get(index).getAsJsonObject().get("color").getAsString());
                    Media.send(ex, 200, "image/png", kind.equals("apps") ? Media.picture(96, 96, color, "png") : Media.picture(320, 160, color, "png"));
                    return;
                }
            }
            Media.sendError(ex, 404);
        } catch (IOException e) {
            e.printStackTrace();
            Media.sendError(ex, 500);
        }
    }

    private static JsonObject find(JsonArray items, String key, String name, String extension) {
        for (JsonElement item : items) {
            if (name.equals(item.getAsJsonObject().get(key).getAsString() + extension)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static int parseIndex(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private File folder(JsonObject t) {
        String zip = t.get("zip").getAsString();
        return new File(workDir, zip.substring(0, zip.length() - 4));
    }

    /**
     * Makes the template's zip once: img_0.jpg.. (the photo slots, w x h each), background_video.mp4,
     * python.json (the maker's config) and output.mp4, the sample rendered from that config.
     */
    private synchronized File templateZip(JsonObject t) throws IOException {
        File zip = new File(workDir, t.get("zip").getAsString());
        if (zip.exists()) {
            return zip;
        }
        File dir = folder(t);
        dir.mkdirs();
        int width = t.get("width").getAsInt();
        int height = t.get("height").getAsInt();
        int images = t.get("images").getAsInt();
        int seconds = t.get("seconds").getAsInt();
        int color = Media.color(t.get("color").getAsString());
        // The photo slot is 4/5 of the frame (even sizes for H.264), framed by the background video.
        int slotW = width * 4 / 5 & ~1;
        int slotH = height * 4 / 5 & ~1;
        for (int i = 0; i < images; i++) {
            int shift = 8 * (i % 3);
            int rgb = (color << shift | color >>> (24 - shift)) & 0xFFFFFF;
            Files.write(new File(dir, "img_" + i + ".jpg").toPath(), Media.picture(slotW, slotH, rgb, "jpg"));
        }
        Media.ffmpeg(Arrays.asList("-f", "lavfi", "-i",
                "testsrc=size=" + width + "x" + height + ":rate=25:duration=" + images * seconds,
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                new File(dir, "background_video.mp4").getAbsolutePath()));
        JsonObject config = config(images, seconds, width, height, slotW, slotH);
        Files.write(new File(dir, "python.json").toPath(), Media.GSON.toJson(config).getBytes(StandardCharsets.UTF_8));
        File watermark = new File(workDir, "watermark.png");
        Files.write(watermark.toPath(), Media.picture(120, 40, 0xFFFFFF, "png"));
        Media.ffmpeg(renderArgs(config, dir, watermark, new File(dir, "output.mp4")));

        File part = new File(workDir, zip.getName() + ".part");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(part))) {
            for (File file : dir.listFiles()) {
                out.putNextEntry(new ZipEntry(file.getName()));
                Files.copy(file.toPath(), out);
                out.closeEntry();
            }
        }
        Files.move(part.toPath(), zip.toPath());
        return zip;
    }

    /**
     * The config the maker reads (Activity_SelectImage, Activity_VideoCrafting): "images" (one per photo
     * slot: name, w, h, and the ffmpeg args before/after its path), "static_inputs" (files of the
     * template, given by name), and the arg lists e, m, r, n, g, c, d, s ("i" and "o" only serve an
     * overlay the maker never sets). Input numbers in the filter: photos 0..n-1, the background video
     * n, the watermark n+1 (the maker adds it after the static inputs). {python..} words are expanded
     * by the maker.
     */
    private static JsonObject config(int images, int seconds, int width, int height, int slotW, int slotH) {
        JsonObject config = new JsonObject();
        JsonArray imageArray = new JsonArray();
        StringBuilder filter = new StringBuilder();
        StringBuilder slides = new StringBuilder();
        for (int i = 0; i < images; i++) {
            JsonObject image = new JsonObject();
            image.addProperty("name", "img_" + i + ".jpg");
            image.addProperty("w", slotW);
            image.addProperty("h", slotH);
            image.add("prefix", array("-loop", "1", "-t", String.valueOf(seconds), "-i"));
            image.add("postfix", new JsonArray());
            imageArray.add(image);
            filter.append('[').append(i).append(":v]scale=").append(slotW).append(':').append(slotH)
                    .append(":force_original_aspect_ratio=decrease,pad=").append(slotW).append(':').append(slotH)
                    .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25,format=yuv420p,{pythonf}=t=in:st=0:d=").append(FADE)
                    .append(",{pythonf}=t=out:st=").append(seconds - FADE).append(":d=").append(FADE)
                    .append("[v").append(i).append("];");
            slides.append("[v").append(i).append(']');
        }
        filter.append(slides).append("concat=n=").append(images).append(":v=1:a=0[slides];");
        filter.append('[').append(images).append(":v]scale=").append(width).append(':').append(height).append(",setsar=1[bg];");
        filter.append("[bg][slides]{pythono}=(W-w)/2:(H-h)/2:shortest=1[base];");
        filter.append('[').append(images + 1).append(":v]scale=").append(width / 4 & ~1).append(":-2[wm];");
        filter.append("[base][wm]{pythono}=W-w-4:H-h-4,format=yuv420p[out]");
        JsonObject background = new JsonObject();
        background.addProperty("name", "background_video.mp4");
        background.add("prefix", array("-i"));
        background.add("postfix", new JsonArray());
        JsonArray statics = new JsonArray();
        statics.add(background);

        config.add("images", imageArray);
        config.add("static_inputs", statics);
        config.add("e", array("-y"));
        config.add("m", array("-{pythoncomplex}"));
        config.add("r", array(filter.toString()));
        config.add("n", array("-map", "[out]"));
        config.add("g", array("-r", "25"));
        config.add("c", array("-c:v", "libx264", "-pix_fmt", "yuv420p"));
        config.add("d", array("-t", String.valueOf(images * seconds)));
        config.add("s", array("-movflags", "+faststart"));
        return config;
    }

    /** The sample's render: the maker's argument order, with the template's own photos and a watermark. */
    private static List<String> renderArgs(JsonObject config, File dir, File watermark, File out) {
        List<String> args = new ArrayList<>();
        addAll(args, config.getAsJsonArray("e"));
        for (JsonElement image : config.getAsJsonArray("images")) {
            addAll(args, image.getAsJsonObject().getAsJsonArray("prefix"));
            args.add(new File(dir, image.getAsJsonObject().get("name").getAsString()).getAbsolutePath());
            addAll(args, image.getAsJsonObject().getAsJsonArray("postfix"));
        }
        for (JsonElement input : config.getAsJsonArray("static_inputs")) {
            addAll(args, input.getAsJsonObject().getAsJsonArray("prefix"));
            args.add(new File(dir, input.getAsJsonObject().get("name").getAsString()).getAbsolutePath());
            addAll(args, input.getAsJsonObject().getAsJsonArray("postfix"));
        }
        args.add("-i");
        args.add(watermark.getAbsolutePath());
        for (String key : new String[]{"m", "r", "n", "g", "c", "d", "s"}) {
            addAll(args, config.getAsJsonArray(key));
        }
        args.addAll(Arrays.asList("-c:a", "copy", "-flags", "+global_header", "-preset", "ultrafast", out.getAbsolutePath()));
        return args;
    }

    private static void addAll(List<String> args, JsonArray values) {
        for (JsonElement value : values) {
            args.add(value.getAsString().replace("{pythoncomplex}", "filter_complex").replace("{pythonmerge}", "alphamerge")
                    .replace("{pythono}", "overlay").replace("{pythonz}", "zoom").replace("{pythonf}", "fade"));
        }
    }

    private static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }
}
