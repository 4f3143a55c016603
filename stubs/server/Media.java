// Helpers shared by the stand-in servers in this folder (TemplateServer, InstaServer): their data
// files, generated pictures, ffmpeg runs for tiny videos, and answering with bytes. Not a stand-in itself.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Media {

    static final String FFMPEG = "/usr/bin/ffmpeg";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private Media() {
    }

    /** Reads a data file of this folder: from the class path (server/NAME) or else stubs/server/NAME. */
    static JsonObject readData(String name) throws IOException {
        InputStream in = Media.class.getResourceAsStream("/server/" + name);
        if (in == null) {
            in = new FileInputStream(new File("stubs/server", name));
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, JsonObject.class);
        }
    }

    static int color(String hex) {
        return Integer.parseInt(hex.substring(1), 16);
    }

    /** A w x h picture in one colour with a lighter block in its middle, as "png" or "jpg". */
    static byte[] picture(int w, int h, int rgb, String format) throws IOException {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color base = new Color(rgb);
        g.setColor(base);
        g.fillRect(0, 0, w, h);
        g.setColor(new Color((base.getRed() + 255) / 2, (base.getGreen() + 255) / 2, (base.getBlue() + 255) / 2));
        g.fillRect(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /** Runs Debian's ffmpeg with the given arguments; fails with its error text on a non-zero exit. */
    static void ffmpeg(List<String> args) throws IOException {
        List<String> cmd = new ArrayList<>(Arrays.asList(FFMPEG, "-nostdin", "-y", "-loglevel", "error"));
        cmd.addAll(args);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0) {
                throw new IOException("ffmpeg failed: " + cmd + "\n" + log);
            }
        } catch (InterruptedException e) {
            p.destroy();
            throw new IOException(e);
        }
    }

    /** A tiny silent H.264 clip of one colour. */
    static void colorVideo(File out, int w, int h, double seconds, int rgb) throws IOException {
        ffmpeg(Arrays.asList("-f", "lavfi", "-i", String.format("color=c=0x%06X:s=%dx%d:r=25:d=%s", rgb, w, h, seconds),
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", out.getAbsolutePath()));
    }

    static void sendJson(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void sendError(HttpExchange ex, int code) throws IOException {
        send(ex, code, "text/plain; charset=utf-8", (code + "\n").getBytes(StandardCharsets.UTF_8));
    }

    static void sendFile(HttpExchange ex, File file, String type) throws IOException {
        send(ex, 200, type, Files.readAllBytes(file.toPath()));
    }

    /** Answers with the bytes and their Content-Length; a "Range: bytes=a-[b]" asks for part of a 200. */
    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        int from = 0;
        int to = body.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        // A range is read only on a 200, so an error keeps its whole text. For a 10-byte body,
        // 'bytes=4-' gives 206 with 'bytes 4-9/10' and six bytes, 'bytes=2-50' is cut to 2-9, and
        // 'bytes=12-' has from 12 past to 9, so it gets 416 with no body. A suffix range such as
        // 'bytes=-5', or a list of ranges, fails the pattern and gets the whole body as a 200.
        Matcher m = range == null || code != 200 ? null : RANGE.matcher(range);
        if (m != null && m.matches()) {
            from = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) {
                to = Math.min(to, Integer.parseInt(m.group(2)));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        }
        int length = to - from + 1;
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(code, -1);
        } else {
            // A length of 0 would ask HttpExchange for a chunked body, so an empty body is sent as
            // -1, which means no body at all.
            ex.sendResponseHeaders(code, length == 0 ? -1 : length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body, from, length);
            }
        }
        ex.close();
    }

    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
