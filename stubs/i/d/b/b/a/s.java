// Stand-in for the mobile ads SDK's VideoController (renamed build name i.d.b.b.a.s): there is never video content.
package i.d.b.b.a;

public class s {

    /** hasVideoContent(). */
    public boolean a() {
        return false;
    }

    /** setVideoLifecycleCallbacks(VideoLifecycleCallbacks): the callbacks are never called. */
    public void a(a callbacks) {
    }

    /** VideoLifecycleCallbacks. */
    public abstract static class a {

        /** onVideoEnd(). */
        public void a() {
        }
    }
}
