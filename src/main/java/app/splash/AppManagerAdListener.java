package app.splash;

import i.d.b.b.a.k_2;

import world.media.event.invitation.videomaker.AppManager;

/**
 * Callbacks update isAdShowing, a static flag shared by every AppManager, and this manager's
 * appOpenAd.
 */
public class AppManagerAdListener extends k_2 {
    public final AppManager manager;

    public AppManagerAdListener(AppManager manager) {
        this.manager = manager;
    }

    // Marks the ad as showing.
    @Override
    public void b() {
        AppManager.isAdShowing = true;
    }

    // Drops the shown ad and loads a new one.
    @Override
    public void a() {
        // The old ad and the flag are reset before the reload is requested.
        manager.appOpenAd = null;
        AppManager.isAdShowing = false;
        manager.loadAppOpenAd();
    }

    @Override
    public void a(i.d.b.b.a.a adEvent) {
    }
}
