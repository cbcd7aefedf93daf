// Stands in for the FFmpeg wrapper library's video helper: asks Debian's ffprobe program (system
// property ffprobe.path, default "ffprobe" on the PATH) for a file's duration.
package Jni;

import java.io.IOException;

public class VideoUitls {

    /**
     * The duration of the media at path in microseconds, or 0 when it can't be read.
     */
    public static long getDuration(String path) {
        try {
            Process ffprobe = new ProcessBuilder(System.getProperty("ffprobe.path", "ffprobe"), "-v", "error",
                    "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
            String seconds = new String(ffprobe.getInputStream().readAllBytes()).trim();
            return ffprobe.waitFor() == 0 ? (long) (Double.parseDouble(seconds) * 1000000) : 0;
        } catch (IOException | InterruptedException | NumberFormatException e) {
            return 0;
        }
    }
}
