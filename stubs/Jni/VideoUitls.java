// Stands in for the FFmpeg wrapper library's video helper: asks the ffprobe program (system
// property ffprobe.path, default "ffprobe" on PATH) for a file's duration.
package Jni;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public class VideoUitls {

    private static final String TAG = "VideoUitls";

    private VideoUitls() {
    }

    /** Duration of the media at path in microseconds, or 0 when it cannot be read. */
    public static long getDuration(String path) {
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("ffprobe.path", "ffprobe"),
                "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path);
        builder.redirectErrorStream(true);
        try {
            Process process = builder.start();
            process.getOutputStream().close();
            String output = readAll(process.getInputStream()).trim();
            if (!process.waitFor(30, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                return 0;
            }
            if (process.exitValue() != 0) {
                Log.w(TAG, "ffprobe failed for " + path + ": " + output);
                return 0;
            }
            return (long) (Double.parseDouble(output) * 1000000d);
        } catch (IOException | NumberFormatException ex) {
            Log.w(TAG, "No duration for " + path, ex);
            return 0;
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            return 0;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
