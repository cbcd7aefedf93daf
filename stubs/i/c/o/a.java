// Stands in for the download library's download request: fetches one URL over HTTP on a worker
// thread into dirPath/fileName and reports to its listeners on the Android main thread.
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
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Map<Integer, a> RUNNING = new ConcurrentHashMap<>();
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    /** Start, pause (downloads are never paused), cancel and progress listeners. */
    public f_2 n;
    public d o;
    public b p;
    public i.c.e l;

    private final e request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public a(e request) {
        this.request = request;
    }

    /**
     * Starts the download and returns its id.
     */
    public int a(c listener) {
        int id = IDS.incrementAndGet();
        RUNNING.put(id, this);
        WORKERS.execute(() -> download(id, listener));
        return id;
    }

    /**
     * Stops the running download with this id: its file is removed and its cancel listener
     * called. A finished or unknown id is ignored.
     */
    public static void cancel(int id) {
        a request = RUNNING.get(id);
        if (request != null) {
            request.cancelled = true;
        }
    }

    private void download(int id, c listener) {
        File file = new File(request.dirPath, request.fileName);
        main.post(() -> n.a());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            if (connection.getResponseCode() >= 300) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + request.url);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            new File(request.dirPath).mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[64 * 1024];
                for (int count; !cancelled && (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                    done += count;
                    h_2 progress = new h_2(done, total);
                    main.post(() -> l.a(progress));
                }
            } finally {
                connection.disconnect();
            }
            if (cancelled) {
                file.delete();
                main.post(() -> p.a());
            } else {
                main.post(listener::a);
            }
        } catch (IOException e) {
            file.delete();
            main.post(() -> listener.a(new i.c.a(e.getMessage(), e)));
        } finally {
            RUNNING.remove(id);
        }
    }
}
