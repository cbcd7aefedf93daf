/*
 * Shows a tabbed list of invitation videos, fetched over the network when connected and handed to
 * LoadCategoriesTask and LoadVideosByCategoryTask otherwise. onCreate binds the views, builds and
 * starts a native ad load, and hooks tab selection, swipe-to-refresh and the back button to those
 * loaders. onResume reloads the list and registers a Wi-Fi state receiver, which onPause
 * unregisters. The field invitationBeans holds the last successful network response: tab changes
 * and refreshes reuse it while it is non-null, and loadVideoList fetches it again when it is null.
 * Picking a video either hands it back to the caller as a result or opens GetDetailActivity,
 * depending on an intent extra read in onCreate.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import g.x.z;

import i.d.b.b.a.d;
import i.d.b.b.a.o_2;
import i.d.b.b.a.t;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import world.media.event.invitation.videomaker.App;
import world.media.event.invitation.videomaker.R;
import world.media.event.invitation.videomaker.SplashActivity;
import world.media.event.invitation.videomaker.beans.InvitationBeans;
import world.media.event.invitation.videomaker.beans.InvitationvideosItem;
import world.media.event.invitation.videomaker.beans.RetrofitInstance;
import world.media.event.invitation.videomaker.beans.RetrofitInterface;
import app.storage.VideoModel;
import app.support.ui.DialogHelper;
import world.media.event.invitation.videomaker.ui.adapter.VideoListAdapter;
import app.ui.handlers.LoadCategoriesTask;
import app.ui.handlers.LoadInvitationVideosTask;
import app.ui.handlers.LoadVideosByCategoryTask;
import world.media.event.invitation.videomaker.ui.handlers.NativeAdListener;
import app.ui.handlers.SaveCategoriesTask;
import app.ui.handlers.VideoListAdListener;
import app.ui.handlers.VideoListLoadTask;

public class VideoListActivity extends AppCompatActivity
        implements VideoListAdapter.AdapterCallback {

    public CardView cardView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public TabLayout tabLayout;
    public ImageView noCertificateImage;
    public ProgressBar progressBar;
    public LinearLayout containerLayout;
    /**
     * Null until a request succeeds, and set back to null by onFailure; while non-null, tab
     * switches and refreshes reuse it instead of fetching again.
     */
    public InvitationBeans invitationBeans;
    public ProgressDialog progressDialog;
    /**
     * Built in the instance initializer below so it already exists when onResume registers it.
     */
    public BroadcastReceiver wifiReceiver;

    {
        wifiReceiver = new BroadcastReceiver() {
            @SuppressLint("NewApi")
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra yields WIFI_STATE_UNKNOWN, which is not ENABLED,
                // so it is ignored.
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (state == WifiManager.WIFI_STATE_ENABLED) {

                    // reload the list if nothing was loaded yet
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The 5000 ms delay runs before connectivity is checked again; the
                            // fetch only happens when no response is stored yet, so a list that is
                            // already loaded is not requested again.
                            if (DialogHelper.isNetworkConnected()) {
                                if (VideoListActivity.this.invitationBeans == null) {
                                    loadVideoList(tabLayout.getSelectedTabPosition());
                                }
                            }
                        }
                    }, 5000);

                }
            }
        };
    }

    // set when the screen is opened to pick a replacement video
    public boolean changeVideoMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_list);

        // Without the extra, changeVideoMode keeps its default of false and a picked video opens
        // the detail screen.
        if (getIntent().hasExtra("isChangeVideoIntent")) {
            changeVideoMode = getIntent().getBooleanExtra("isChangeVideoIntent", false);
        }

        backButton = findViewById(R.id.iv_back);
        noCertificateImage = findViewById(R.id.iv_no_certificate);
        tabLayout = findViewById(R.id.tabLayout);
        recyclerView = findViewById(R.id.rv_certificate);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        progressBar = findViewById(R.id.progressBar);
        cardView = findViewById(R.id.cv_native_ad);
        containerLayout = findViewById(R.id.native_ad_container);
        noCertificateImage.setVisibility(View.GONE);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Show Ads...");

        // initialize ads
        o_2.a(VideoListActivity.this, getResources().getString(R.string.App_ID));

        // native ad loader
        Context appContext = getApplicationContext();

        String nativeAdUnitId = getString(R.string.google_native);

        o_2.a((Object) appContext, (Object) "context cannot be null");

        hn2 adClient = tn2.j.b;
        va adapterCreator = new va();
        // `throw null` raises a NullPointerException, ending onCreate before the tab, refresh and
        // back listeners below are attached.
        if (adClient == null) {
            throw null;
        }
        final ho2 loaderBuilder = (ho2) new on2(adClient, appContext, nativeAdUnitId,
                adapterCreator).a(appContext, false);

        NativeAdListener nativeAdListener = new NativeAdListener(VideoListActivity.this);
        // Each builder step catches its own RemoteException and only logs it, so one failing step
        // does not stop the later ones.
        try {
            loaderBuilder.a(new j5(nativeAdListener));

        } catch (RemoteException e) {
            z.d("Failed to add google native ad listener", e);

        }


        t.a videoOptionsBuilder = new t.a();
        videoOptionsBuilder.a = false;
        t videoOptions = videoOptionsBuilder.a();
        i.d.b.b.a.w.d.a nativeOptionsBuilder = new i.d.b.b.a.w.d.a();
        nativeOptionsBuilder.e = videoOptions;
        i.d.b.b.a.w.d nativeOptions = nativeOptionsBuilder.a();
        try {
            loaderBuilder.a(new m2(nativeOptions));
        } catch (RemoteException e) {
            z.d("Failed to specify native ad options", e);

        }

        VideoListAdListener videoListAdListener = new VideoListAdListener(VideoListActivity.this);
        try {
            loaderBuilder.a(new om2(videoListAdListener));
        } catch (RemoteException e) {
            z.d("Failed to set AdListener.", e);

        }

        d adLoader = null;
        try {
            adLoader = new d(appContext, loaderBuilder.S1());

        } catch (RemoteException e) {
            z.c("Failed to build AdLoader.", e);
        }


        gq2 requestBuilder = new gq2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        dq2 adRequest = new dq2(requestBuilder);

        // A loader that failed to build stays null and loads nothing.
        if (adLoader != null) {
            try {
                adLoader.b.b(wm2.a(adLoader.a, adRequest));
            } catch (RemoteException e) {
                z.c("Failed to load ad.", e);
            }
        }


        // Online, switching tabs only works from the stored response; while it is null the
        // selection does nothing until a refresh or the Wi-Fi receiver fetches it. Offline, the
        // tab's text is passed as the category name.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (DialogHelper.isNetworkConnected()) {
                    if (invitationBeans != null) {
                        loadVideosForTab(VideoListActivity.this, invitationBeans,
                                tab.getPosition());
                    }
                } else {
                    loadVideosByCategory(VideoListActivity.this, tab.getText().toString());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // onResume follows onCreate and calls reloadVideos again whenever recyclerView was found,
        // so any change here runs on both paths.
        reloadVideos();

        swipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light)
        );

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline there is no task to stop the spinner, so this branch stops it itself
                // after showing the message.
                if (DialogHelper.isNetworkConnected()) {
                    if (invitationBeans != null) {
                        loadVideosForTab(VideoListActivity.this, invitationBeans,
                                tabLayout.getSelectedTabPosition());
                    } else {
                        loadVideoList(tabLayout.getSelectedTabPosition());
                    }
                } else {
                    DialogHelper.showMessageDialog(VideoListActivity.this, "No internet connection");
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * The one-element array lets the task store a list into lists[0]; the method returns whatever
     * lists[0] holds when execute() returns, which is the new empty list unless the task has
     * replaced it by then.
     */
    public static List loadVideosForTab(VideoListActivity activity, InvitationBeans beans, int tabPosition) {
        // holder filled by the task
        List[] lists = {new ArrayList<>()};
        new LoadInvitationVideosTask(activity, lists, tabPosition, beans).execute();
        return lists[0];
    }

    public static List loadVideosByCategory(VideoListActivity activity, String category) {
        // holder filled by the task
        List[] lists = {new ArrayList<>()};
        new LoadVideosByCategoryTask(activity, category, lists).execute();
        return lists[0];
    }

    public final void reloadVideos() {

        // Offline, LoadCategoriesTask gets a fresh holder that nothing else in this class reads.
        if (DialogHelper.isNetworkConnected()) {
            loadVideoList(tabLayout.getSelectedTabPosition());

        } else {
            List[] lists = {new ArrayList<>()};
            new LoadCategoriesTask(this, lists).execute();
        }
    }

    /**
     * Shows the progress bar before the request. On success the tasks started there hide it and
     * stop the refresh spinner; a response that is not successful and onFailure do it here.
     */
    public final void loadVideoList(int tabPosition) {
        progressBar.setClickable(false);
        progressBar.setVisibility(View.VISIBLE);

        // A service is created on every call, with its base and endpoint both taken from
        // SplashActivity methods.
        RetrofitInterface service = RetrofitInstance.createService(RetrofitInterface.class, SplashActivity.stringWorldMediaSticker());
        Call<InvitationBeans> call = service.getInvitations(SplashActivity.stringWorldMediaVideoApi());
        call.enqueue(new Callback<InvitationBeans>() {
            @Override
            public void onResponse(Call<InvitationBeans> call, Response<InvitationBeans> response) {
                if (response.isSuccessful()) {
                    invitationBeans = response.body();
                    List[] lists = {new ArrayList<>()};
                    // VideoListLoadTask gets the new response and the tab position captured when
                    // the request was sent, not the tab selected when it returns.
                    new VideoListLoadTask(VideoListActivity.this, lists, tabPosition, invitationBeans).execute();
                    List<InvitationvideosItem> invitationvideos = invitationBeans.getVideoInvitationCardMakerApp().getInvitationvideos();
                    // SaveCategoriesTask receives the video items from the same response in a
                    // separate task.
                    new SaveCategoriesTask(VideoListActivity.this, invitationvideos).execute();
                } else {
                    progressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<InvitationBeans> call, Throwable t) {
                // Clearing the stored response makes the next tab switch skip loading and the next
                // refresh or Wi-Fi event fetch again.
                invitationBeans = null;
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onVideoSelected(VideoModel video) {

        // In replace mode the picked video goes back under the key "changeInviationVideo", spelled
        // as the caller must read it, and the screen closes.
        if (changeVideoMode) {

            Intent intentVideoFile = new Intent();
            intentVideoFile.putExtra("changeInviationVideo", video);
            setResult(RESULT_OK, intentVideoFile);
            finish();

        } else {

            // Online, the dialog stays up for 1500 ms, then the detail screen starts,
            // App.showInterstitialIfLoaded is called and the dialog is dismissed; offline the
            // detail screen opens at once with neither step.
            if (DialogHelper.isNetworkConnected()) {
                progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(VideoListActivity.this, GetDetailActivity.class);
                        intent.putExtra("VideoPath", video);
                        startActivity(intent);
                        App.showInterstitialIfLoaded();
                        progressDialog.dismiss();
                    }
                }, 1500);

            } else {
                Intent intent = new Intent(VideoListActivity.this, GetDetailActivity.class);
                intent.putExtra("VideoPath", video);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registerReceiver call at the end of onResume, so the receiver is only
        // registered while the screen is in the foreground.
        unregisterReceiver(wifiReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recyclerView != null) {

            reloadVideos();

        }
        registerReceiver(wifiReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }
}
