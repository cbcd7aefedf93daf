// Stands in for the FFmpeg wrapper library's command runner: runs Debian's ffmpeg program
// (system property ffmpeg.path, default "ffmpeg" on the PATH) with the app's arguments.
package Jni;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegCmd {

    /**
     * Runs argv (argv[0] is "ffmpeg") on a worker thread and returns at once. onProgress gets
     * ffmpeg's output time over duration (both in microseconds); the exit code picks onSuccess or
     * onFailure.
     */
    public static void exec(String[] argv, long duration, OnEditorListener listener) {
        List<String> command = new ArrayList<>(Arrays.asList(argv));
        command.set(0, System.getProperty("ffmpeg.path", "ffmpeg"));
        command.addAll(1, Arrays.asList("-nostdin", "-loglevel", "error", "-progress", "pipe:1"));
        new Thread(() -> {
            try {
                Process ffmpeg = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
                BufferedReader progress = new BufferedReader(new InputStreamReader(ffmpeg.getInputStream()));
                for (String line; (line = progress.readLine()) != null; ) {
                    if (duration > 0 && line.matches("out_time_us=\\d+")) {
                        listener.onProgress(Long.parseLong(line.substring(12)) / (float) duration);
                    }
                }
                if (ffmpeg.waitFor() == 0) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            } catch (IOException | InterruptedException e) {
                listener.onFailure();
            }
        }, "ffmpeg").start();
    }
}
