// Stand-in for Firebase Crashlytics (renamed build name i.d.d.h.d): reports nothing.
package i.d.d.h;

public class d {
    private static final d INSTANCE = new d();

    private d() {
    }

    /** getInstance(). */
    public static d a() {
        return INSTANCE;
    }

    /** setCrashlyticsCollectionEnabled(boolean): does nothing. */
    public void a(boolean enabled) {
    }
}
