// Stands in for the download library's download request: fetches one URL over HTTP on a
// background thread into dirPath/fileName and reports to its listeners on the Android main thread.
package i.c.o;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import i.c.b;
import i.c.c;
import i.c.d;
import i.c.f_2;
import i.c.h_2;

public class a {

    private static final long PROGRESS_INTERVAL_MS = 100;
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final Map<Integer, a> RUNNING = new ConcurrentHashMap<>();
    private static final AtomicInteger THREAD_COUNT = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "download-" + THREAD_COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    /** Start listener. */
    public f_2 n;
    /** Pause listener (kept, never called: downloads are not paused). */
    public d o;
    /** Cancel listener. */
    public b p;
    /** Progress listener. */
    public i.c.e l;

    private final e request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int id;
    private c listener;
    private volatile boolean cancelled;

    public a(e request) {
        this.request = request;
    }

    /** Starts the download on a background thread and returns its id. */
    public int a(c listener) {
        this.listener = listener;
        id = NEXT_ID.incrementAndGet();
        RUNNING.put(id, this);
        EXECUTOR.execute(this::download);
        return id;
    }

    /**
     * Cancels the running download with this id: the partial file is removed and the cancel
     * listener is called. Unknown or finished ids are ignored.
     */
    public static void cancel(int id) {
        a request = RUNNING.remove(id);
        if (request == null) {
            return;
        }
        // The worker sees this after its current read, removes the file and calls the cancel
        // listener.
        request.cancelled = true;
    }

    private void download() {
        File file = new File(request.dirPath, request.fileName);
        if (cancelled) {
            finish(file, null);
            return;
        }
        post(() -> {
            if (n != null) {
                n.a();
            }
        });
        IOException failure = null;
        try {
            fetch(file);
        } catch (IOException ex) {
            failure = ex;
        } catch (RuntimeException ex) {
            failure = new IOException(ex);
        }
        finish(file, failure);
    }

    private void fetch(File file) throws IOException {
        File dir = new File(request.dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create directory " + dir);
        }
        HttpURLConnection open = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            copy(open, file);
        } finally {
            open.disconnect();
        }
    }

    private void copy(HttpURLConnection open, File file) throws IOException {
        open.setConnectTimeout(15000);
        open.setReadTimeout(30000);
        // One connection per download, so closing it early does not drain the rest of the body.
        open.setRequestProperty("Connection", "close");
        int status = open.getResponseCode();
        if (status < 200 || status >= 300) {
            throw new IOException("HTTP " + status + " for " + request.url);
        }
        long total = open.getContentLengthLong();
        long done = 0;
        long reported = 0;
        long lastReport = 0;
        try (InputStream in = open.getInputStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while (!cancelled && (count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
                done += count;
                long now = System.nanoTime() / 1000000L;
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    postProgress(done, total);
                    reported = done;
                    lastReport = now;
                }
            }
        }
        if (!cancelled && done != reported) {
            postProgress(done, total);
        }
    }

    private void finish(File file, IOException failure) {
        // Whoever takes the id out of RUNNING decides the outcome; cancel() may have done so.
        boolean cancelledByCaller = !RUNNING.remove(id, this);
        if (cancelledByCaller) {
            file.delete();
            post(() -> {
                if (p != null) {
                    p.a();
                }
            });
        } else if (failure != null) {
            file.delete();
            final i.c.a error = new i.c.a(failure.getMessage(), failure);
            post(() -> {
                if (listener != null) {
                    listener.a(error);
                }
            });
        } else {
            post(() -> {
                if (listener != null) {
                    listener.a();
                }
            });
        }
    }

    private void postProgress(long done, long total) {
        final h_2 progress = new h_2(done, total);
        post(() -> {
            if (l != null) {
                l.a(progress);
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
