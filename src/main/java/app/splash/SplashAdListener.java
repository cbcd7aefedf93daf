/*
 * Passes ad-load callbacks into SplashActivity. One overload sets adLoaded, stores the received
 * object and stamps adLoadTime in epoch milliseconds, and the m_2 overload does nothing.
 */
package app.splash;

import i.d.b.b.a.m_2;

import java.util.Date;

import world.media.event.invitation.videomaker.SplashActivity;

public class SplashAdListener extends i.d.b.b.a.u.a.a_2 {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    // Keeps the loaded ad and the time it was loaded.
    @Override
    public void a(i.d.b.b.a.u.a appOpenAd) {
        activity.adLoaded = true;
        activity.appOpenAd = appOpenAd;
        activity.adLoadTime = (new Date()).getTime();
    }

    @Override
    public void a(m_2 loadAdError) {
    }
}
