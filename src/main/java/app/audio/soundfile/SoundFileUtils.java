/*
 * Decodes a sound file through an external ffmpeg process into per-frame loudness values, and
 * later trims the same file with ffmpeg. create checks the path and extension, then readFile pipes
 * raw PCM from ffmpeg's stdout while a second thread scans stderr for the total duration that
 * drives progress. frameGains and numFrames grow together as frames arrive, and writeFile turns
 * frame indices back into seconds with the same constants, so both directions depend on
 * SAMPLE_RATE and SAMPLES_PER_FRAME staying in step.
 */
package app.audio.soundfile;

import com.evlaren.mbitvideostatus.utilities.MyApplication;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A sound file read as frames for the waveform editor: the app's ffmpeg decodes it to mono 16-bit
 * PCM at SAMPLE_RATE, and each frame of SAMPLES_PER_FRAME samples keeps one gain (its RMS).
 * writeFile cuts a range of frames out of the source file with the same ffmpeg.
 */
public class SoundFileUtils {

    public interface SoundFileProgressListener {
        /** Returns false to stop reading. */
        boolean reportProgress(double fractionComplete);
    }

    public static final int SAMPLE_RATE = 44100;
    /**
     * One frame is 1152 samples, about 26.1 ms at 44100 Hz, so a 60 s song gives 2296 full frames.
     */
    public static final int SAMPLES_PER_FRAME = 1152;
    public static final String[] SUPPORTED_EXTENSIONS = {"mp3", "wav", "aac", "m4a", "ogg", "3gp", "3gpp", "amr"};

    public final File inputFile;
    public int numFrames;
    /**
     * Starts with 64 slots and doubles when full; only the first numFrames entries are meaningful.
     */
    public int[] frameGains = new int[64];

    public SoundFileUtils(File inputFile) {
        this.inputFile = inputFile;
    }

    /**
     * Returns null for an extension that is not supported; throws when the file is missing or
     * cannot be decoded.
     */
    public static SoundFileUtils create(String path, SoundFileProgressListener listener) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        // "Song.MP3" lower-cases and splits into ["song", "mp3"]; a name without a dot gives one
        // part and is rejected.
        String[] components = file.getName().toLowerCase().split("\\.");
        if (components.length < 2 || !Arrays.asList(SUPPORTED_EXTENSIONS).contains(components[components.length - 1])) {
            return null;
        }
        SoundFileUtils soundFile = new SoundFileUtils(file);
        soundFile.readFile(listener);
        return soundFile;
    }

    public static String ffmpegPath() {
        return new File(MyApplication.instance.getApplicationInfo().nativeLibraryDir, "lib..ffmpeg..so").getAbsolutePath();
    }

    public void readFile(SoundFileProgressListener listener) throws IOException {
        // Audio only (-vn), one channel, resampled to SAMPLE_RATE, written as raw little-endian
        // 16-bit samples to stdout ("-").
        final Process process = new ProcessBuilder(ffmpegPath(), "-nostdin", "-v", "info", "-i", inputFile.getAbsolutePath(),
                "-vn", "-ac", "1", "-ar", String.valueOf(SAMPLE_RATE), "-f", "s16le", "-").start();
        // A one-element array lets the reader thread store a value the loop below reads; zero
        // means no duration has been seen yet.
        final double[] durationSeconds = {0};
        // stderr is drained on its own thread; its "Duration:" line gives the total for progress.
        Thread errReader = new Thread() {
            public void run() {
                Pattern pattern = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Matcher m = pattern.matcher(line);
                        if (durationSeconds[0] == 0 && m.find()) {
                            // "Duration: 00:03:25.50" gives 0*3600 + 3*60 + 25.5 = 205.5 seconds;
                            // only the first match is kept.
                            durationSeconds[0] = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
                        }
                    }
                } catch (IOException ignored) {
                }
            }
        };
        // Draining stderr at the same time keeps ffmpeg from blocking on a full error pipe while
        // stdout is being read.
        errReader.start();
        boolean cancelled = false;
        try (DataInputStream in = new DataInputStream(new java.io.BufferedInputStream(process.getInputStream()))) {
            byte[] frame = new byte[SAMPLES_PER_FRAME * 2];
            while (!cancelled) {
                try {
                    // readFully either fills all 2304 bytes or throws EOFException, so a partial
                    // frame at the end of the stream is dropped.
                    in.readFully(frame);
                } catch (EOFException e) {
                    break;
                }
                double sum = 0;
                for (int i = 0; i < frame.length; i += 2) {
                    // Little-endian: the low byte is masked to 0..255 and the high byte keeps its
                    // sign, so the bytes 0x00, 0x80 give -32768.
                    short sample = (short) ((frame[i] & 0xff) | (frame[i + 1] << 8));
                    sum += (double) sample * sample;
                }
                if (numFrames == frameGains.length) {
                    frameGains = Arrays.copyOf(frameGains, numFrames * 2);
                }
                // The gain is the RMS of the frame's samples; a frame where every sample is 1000
                // gives 1000.
                frameGains[numFrames++] = (int) Math.sqrt(sum / SAMPLES_PER_FRAME);
                if (listener != null && durationSeconds[0] > 0) {
                    // Progress is decoded time over reported duration, capped at 1; a false return
                    // from the listener ends the loop after this frame.
                    cancelled = !listener.reportProgress(Math.min(1.0, getDurationSeconds() / durationSeconds[0]));
                }
            }
        } finally {
            // Only a cancelled run is killed; otherwise waitFor lets ffmpeg finish, and joining
            // the reader ends any further writes to durationSeconds.
            if (cancelled) {
                process.destroy();
            }
            try {
                int exit = process.waitFor();
                errReader.join();
                // A non-zero exit is reported only for runs that were not cancelled, since a
                // destroyed process exits with an error code.
                if (!cancelled && exit != 0) {
                    throw new IOException("ffmpeg could not decode " + inputFile + " (exit " + exit + ")");
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Writes numFrames frames from startFrame of the source into outputFile, in the source's own
     * format (the stream is copied, not re-encoded).
     */
    public void writeFile(File outputFile, int startFrame, int numFrames) throws IOException {
        // Frame indices become seconds: startFrame 100 is 100 * 1152 / 44100 ≈ 2.612 s.
        double start = (double) startFrame * SAMPLES_PER_FRAME / SAMPLE_RATE;
        double length = (double) numFrames * SAMPLES_PER_FRAME / SAMPLE_RATE;
        // -ss before -i seeks in the input, -map 0:a keeps only the audio streams, -c:a copy
        // avoids re-encoding and -y overwrites an existing outputFile.
        Process process = new ProcessBuilder(ffmpegPath(), "-nostdin", "-y", "-v", "error", "-ss", String.valueOf(start),
                "-i", inputFile.getAbsolutePath(), "-t", String.valueOf(length), "-map", "0:a", "-c:a", "copy",
                outputFile.getAbsolutePath()).redirectErrorStream(true).start();
        StringBuilder output = new StringBuilder();
        // All of ffmpeg's merged output is read to the end before waitFor, so the process never
        // stalls on a full pipe, and the collected text becomes the error message.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
            }
        }
        try {
            if (process.waitFor() != 0) {
                throw new IOException(output.toString().trim());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            // The interrupt flag is restored on the thread and the interruption surfaces to the
            // caller as an IOException.
            throw new IOException(e);
        }
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int getSampleRate() {
        return SAMPLE_RATE;
    }

    /**
     * Derived from the frames decoded so far, so during readFile it keeps growing; the progress
     * fraction is built from it.
     */
    public double getDurationSeconds() {
        return (double) numFrames * SAMPLES_PER_FRAME / SAMPLE_RATE;
    }
}
