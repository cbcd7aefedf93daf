// Stands in for the FFmpeg wrapper library's command runner: runs the ffmpeg program (system
// property ffmpeg.path, default "ffmpeg" on PATH) in a background thread instead of native code.
package Jni;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class FFmpegCmd {

    private static final String TAG = "FFmpegCmd";
    private static final int TAIL_LINES = 20;

    private FFmpegCmd() {
    }

    /**
     * Runs argv (argv[0] is "ffmpeg") and returns at once. duration is the input length in
     * microseconds and scales onProgress; the callbacks come from the worker thread.
     */
    public static void exec(String[] argv, long duration, OnEditorListener listener) {
        final List<String> command = new ArrayList<>();
        command.add(System.getProperty("ffmpeg.path", "ffmpeg"));
        command.add("-hide_banner");
        command.add("-nostdin");
        command.add("-progress");
        command.add("pipe:1");
        for (int i = 1; i < argv.length; i++) {
            command.add(argv[i]);
        }
        Thread worker = new Thread(() -> run(command, duration, listener), "ffmpeg");
        worker.setDaemon(true);
        worker.start();
    }

    private static void run(List<String> command, long duration, OnEditorListener listener) {
        final ArrayDeque<String> tail = new ArrayDeque<>();
        int exitCode;
        try {
            Process process = new ProcessBuilder(command).start();
            process.getOutputStream().close();
            Thread errReader = new Thread(() -> keepTail(process.getErrorStream(), tail),
                    "ffmpeg-stderr");
            errReader.setDaemon(true);
            errReader.start();
            readProgress(process.getInputStream(), duration, listener);
            exitCode = process.waitFor();
            errReader.join();
        } catch (IOException ex) {
            Log.e(TAG, "Cannot run " + command.get(0), ex);
            listener.onFailure();
            return;
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            listener.onFailure();
            return;
        }
        if (exitCode == 0) {
            listener.onSuccess();
        } else {
            StringBuilder message = new StringBuilder("ffmpeg exited with " + exitCode);
            synchronized (tail) {
                for (String line : tail) {
                    message.append('\n').append(line);
                }
            }
            Log.e(TAG, message.toString());
            listener.onFailure();
        }
    }

    /** Reads "-progress" key=value lines and reports out_time_us / duration. */
    private static void readProgress(InputStream in, long duration, OnEditorListener listener)
            throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            if (duration <= 0 || !line.startsWith("out_time_us=")) {
                continue;
            }
            long outTime;
            try {
                outTime = Long.parseLong(line.substring("out_time_us=".length()).trim());
            } catch (NumberFormatException ex) {
                continue;
            }
            float fraction = Math.max(0f, Math.min(1f, (float) outTime / duration));
            listener.onProgress(fraction);
        }
    }

    private static void keepTail(InputStream in, ArrayDeque<String> tail) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                synchronized (tail) {
                    if (tail.size() == TAIL_LINES) {
                        tail.removeFirst();
                    }
                    tail.addLast(line);
                }
            }
        } catch (IOException ignored) {
            // The process is gone; what was read is enough.
        }
    }
}
