/*
 * Lists the user's saved invitation details and fills a native ad slot on the same screen.
 * onCreate binds the views, starts LoadUserDetailsTask, then builds an ad loader step by step: a
 * listener for loaded native ads, native ad options carrying video options, and a general ad
 * listener. Each step is attached in its own try block, so one RemoteException does not stop the
 * next. The static populateNativeAdView takes a loaded ad and copies its assets into a
 * UnifiedNativeAdView.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import g.x.z;

import i.d.b.b.a.d;
import i.d.b.b.a.o_2;
import i.d.b.b.a.s;
import i.d.b.b.a.t;
import i.d.b.b.a.w.k_2;
import i.d.b.b.e.a.b5;
import i.d.b.b.e.a.dq2;
import i.d.b.b.e.a.gq2;
import i.d.b.b.e.a.hn2;
import i.d.b.b.e.a.ho2;
import i.d.b.b.e.a.j5;
import i.d.b.b.e.a.m2;
import i.d.b.b.e.a.om2;
import i.d.b.b.e.a.on2;
import i.d.b.b.e.a.tn2;
import i.d.b.b.e.a.va;
import i.d.b.b.e.a.wm2;

import java.util.ArrayList;
import java.util.List;

import app.ui.handlers.HistoryAdListener;
import app.ui.handlers.HistoryNativeAdLoadedListener;
import app.ui.handlers.LoadUserDetailsTask;

import world.media.event.invitation.videomaker.R;
import world.media.event.invitation.videomaker.ui.adapter.HistoryAdapter;

/**
 * Serves as the click listener type HistoryAdapter expects. GetDetailActivity starts this screen
 * for a result and reads a UserDetailModel from the extra named UserDetailObject.
 */
public class HistoryListActivity extends AppCompatActivity implements HistoryAdapter.HistoryClickListener {

    /**
     * Declare all necessary variables.
     */
    @BindView(R.id.rv_history)
    public RecyclerView rv_history;
    /**
     * Built in onCreate with a fixed message, before the ad loader is assembled.
     */
    public ProgressDialog progressDialog;

    @BindView(R.id.iv_back)
    public ImageButton iv_back;
    @BindView(R.id.fl_adplaceholder)
    public FrameLayout frameLayout;

    /**
     * this method is called when activity is created.
     *
     * @param savedInstanceState Bundle object
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);


        ButterKnife.bind(this);
        List[] userDetailLists = {new ArrayList<>()};
        new LoadUserDetailsTask(this, userDetailLists).execute();
        List userDetailModels = userDetailLists[0];

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Show Ads...");
        o_2.a(this,getResources().getString(R.string.App_ID));

        // build the native ad loader
        String nativeAdUnitId = getString(R.string.google_native);
        o_2.a((Object) this, (Object) "context cannot be null");
        hn2 clientApi = tn2.j.b;
        va adapterCreator = new va();
        d adLoader = null;
        // Everything attached below goes onto this builder, and the loader is created from it only
        // after both listeners and the options are set.
        ho2 adLoaderBuilder = (ho2) new on2(clientApi, this, nativeAdUnitId, adapterCreator).a(this, false);

        HistoryNativeAdLoadedListener nativeAdLoadedListener = new HistoryNativeAdLoadedListener(this);
        // Each attach step catches RemoteException on its own and passes the message and exception
        // to z, so a failing step leaves the rest of the setup running.
        try {
            adLoaderBuilder.a(new j5(nativeAdLoadedListener));
        } catch (RemoteException e) {
            z.d("Failed to add google native ad listener", e);
        }

        // The video options are built first and stored as field e of the native ad options
        // builder, so both builders must finish before the options are attached.
        t.a videoOptionsBuilder = new t.a();
        videoOptionsBuilder.a = false;
        t videoOptions = videoOptionsBuilder.a();
        i.d.b.b.a.w.d.a nativeAdOptionsBuilder = new i.d.b.b.a.w.d.a();
        nativeAdOptionsBuilder.e = videoOptions;
        i.d.b.b.a.w.d nativeAdOptions = nativeAdOptionsBuilder.a();
        try {
            adLoaderBuilder.a(new m2(nativeAdOptions));
        } catch (RemoteException e) {
            z.d("Failed to specify native ad options", e);
        }

        // When the ad is loaded
        HistoryAdListener adListener = new HistoryAdListener(this);
        try {
            adLoaderBuilder.a(new om2(adListener));
        } catch (RemoteException e) {
            z.d("Failed to set AdListener.", e);
        }

        try {
            adLoader = new d(this, adLoaderBuilder.S1());
        } catch (RemoteException e) {
            z.c("Failed to build AdLoader.", e);
        }

        gq2 adRequestBuilder = new gq2();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        dq2 adRequest = new dq2(adRequestBuilder);
        // A loader that failed to build stays null and loads nothing.
        if (adLoader != null) {
            try {
                adLoader.b.b(wm2.a(adLoader.a, adRequest));
            } catch (RemoteException e) {
                z.c("Failed to load ad.", e);
            }
        }


        // The back arrow takes the same path as the system back key.
        iv_back.setOnClickListener(view -> onBackPressed());
    }


    /**
     * Static, so each screen passes in its own video callback. Asset views are looked up by id
     * inside adView, and the layout must contain every id listed below.
     */
    public static void populateNativeAdView(i.d.b.b.a.s.a videoCallback, k_2 unifiedNativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // The media view is only registered here; the ad's media reaches it through setNativeAd
        // further down.
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.d());



        // Check the optional assets before trying to display them.
        if (unifiedNativeAd.b() == null) {
            // A missing body uses INVISIBLE, which keeps the view's space in the layout so the
            // card does not shift. The headline above is always filled, with no null check.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.b());
        }

        // The call-to-action view must be a Button, and the body, price, store and advertiser
        // views TextViews, or the casts in these branches throw ClassCastException.
        if (unifiedNativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.c());
        }

        // The cast requires the ad object to be a b5; any other k_2 throws ClassCastException
        // here.
        b5 nativeAdImpl = (b5) unifiedNativeAd;
        if (nativeAdImpl.c == null) {
            // The icon alone uses GONE, so with no icon its space collapses instead of staying
            // blank as it does for the other assets.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b_3);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.e());
        }

        if (unifiedNativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.g());
        }

        if (unifiedNativeAd.f() == null) {
            // The value's floatValue is what the RatingBar receives, so a value of 4.5 becomes a
            // rating of 4.5f.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(unifiedNativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the native ad with its view.
        adView.setNativeAd(unifiedNativeAd);

        // Get the video controller for the ad.
        s videoController = unifiedNativeAd.h();

        // Only ads with video content get the video callbacks.
        if (videoController.a()) {
            videoController.a(videoCallback);
        }

    }

}
