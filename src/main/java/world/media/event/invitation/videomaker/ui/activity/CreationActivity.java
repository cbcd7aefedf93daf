/*
 * Shows the videos saved in the app's folder as a two-column staggered grid, newest first, or a
 * placeholder image when the folder holds none, and sends one native ad request while the screen
 * is created. onCreate binds the views, builds and sends the ad request, then fills the grid from
 * listSavedVideos. onResume reads the folder again and swaps the fresh array into the adapter, so
 * files saved while the screen was away show up on return. Each call to listSavedVideos re-reads
 * the disk, and the grid code needs the bound views, so binding must come first.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.recyclerview.widget.DefaultItemAnimator;
import g.x.z;

import i.d.b.b.a.d;
import i.d.b.b.a.o_2;
import i.d.b.b.a.t;
import i.d.b.b.e.a.dq2;
import i.d.b.b.e.a.gq2;
import i.d.b.b.e.a.h91;
import i.d.b.b.e.a.hn2;
import i.d.b.b.e.a.ho2;
import i.d.b.b.e.a.j5;
import i.d.b.b.e.a.m2;
import i.d.b.b.e.a.om2;
import i.d.b.b.e.a.on2;
import i.d.b.b.e.a.tn2;
import i.d.b.b.e.a.un2;
import i.d.b.b.e.a.va;
import i.d.b.b.e.a.wm2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.ui.handlers.CreationAdListener;
import app.ui.handlers.CreationNativeListener;

import world.media.event.invitation.videomaker.R;
import world.media.event.invitation.videomaker.ui.adapter.CreationAdapter;

public class CreationActivity extends AppCompatActivity {

    @BindView(R.id.iv_no_video)
    public ImageView iv_no_video;
    @BindView(R.id.rv_invite_video)
    public RecyclerView rv_invite_video;
    /**
     * Null until a listing with at least one file is found, either in onCreate or later in
     * onResume; onResume tests it to decide whether it must build the grid itself.
     */
    public CreationAdapter adapter;
    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.cv_native_ad)
    public CardView cv_native_ad;
    @BindView(R.id.native_ad_container)
    public LinearLayout native_ad_container;

    /**
     * Uses the path h91.c gives for the app name when external storage is mounted, otherwise the
     * app's internal files directory, and returns that folder's files sorted by lastModified
     * descending; it returns null when listFiles does.
     */
    public File[] listSavedVideos() {
        String appName = getString(R.string.app_name);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        simpleDateFormat.format(new Date());
        String folderPath = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? h91.c(appName) + File.separator : getFilesDir().getPath() + File.separator;
        File folder = TextUtils.isEmpty(folderPath) ? null : new File(folderPath);
        Log.d("Files", "Path: " + folder.getPath());
        // File.listFiles returns null when the path is not a directory or cannot be read, so the
        // sort is skipped and callers get null.
        File[] files = folder.listFiles();
        // Newest files first
        if (files != null)
            Arrays.sort(files, (o1, o2) -> o2.lastModified() < o1.lastModified() ? -1 : (o2.lastModified() == o1.lastModified() ? 0 : 1));
        // Worked case: files modified at 200 and 100 compare as -1, so the file at 200 comes
        // first; equal times compare as 0.
        return files;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        // Binding has to follow setContentView, because the generated binding looks the views up
        // in the inflated layout; until then every @BindView field is null.
        ButterKnife.bind(this);

        o_2.a(this, getResources().getString(R.string.App_ID));
        // Build the native ad loader and request an ad
        Context applicationContext = getApplicationContext();
        String adUnitId = getString(R.string.google_native);
        o_2.a((Object) applicationContext, (Object) "context cannot be null");
        hn2 adClient = tn2.j.b;
        va adapterFactory = new va();
        d adLoader = null;
        // A null client ends onCreate right here with a NullPointerException, before the grid or
        // the back button is set up.
        if (adClient == null) {
            throw null;
        }
        un2<ho2> builderCall = new on2(adClient, applicationContext, adUnitId, adapterFactory);
        ho2 adLoaderBuilder = builderCall.a(applicationContext, false);
        CreationNativeListener nativeListener = new CreationNativeListener(this);
        // Each builder step sits in its own try, so a RemoteException in one is passed to z.d with
        // its message and the remaining steps still run.
        try {
            adLoaderBuilder.a(new j5(nativeListener));
        } catch (RemoteException e) {
            z.d("Failed to add google native ad listener", e);
        }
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
        CreationAdListener adListener = new CreationAdListener(this);
        try {
            adLoaderBuilder.a(new om2(adListener));
        } catch (RemoteException e) {
            z.d("Failed to set AdListener.", e);
        }
        try {
            // The builder is finished only after the native listener, the options and the ad
            // listener have been attached above.
            adLoader = new d(applicationContext, adLoaderBuilder.S1());
        } catch (RemoteException e) {
            z.c("Failed to build AdLoader.", e);
        }
        gq2 requestBuilder = new gq2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        dq2 adRequest = new dq2(requestBuilder);
        // A loader that failed to build stays null and loads nothing.
        if (adLoader != null) {
            try {
                // Sends the request through the loader built above; this runs once per onCreate,
                // so a recreated activity asks again.
                adLoader.b.b(wm2.a(adLoader.a, adRequest));
            } catch (RemoteException e) {
                z.c("Failed to load ad.", e);
            }
        }

        // The grid is set up only when the folder holds at least one file; an empty or unreadable
        // folder just shows iv_no_video and leaves adapter null for onResume to handle later.
        if (listSavedVideos() != null && listSavedVideos().length > 0) {
            iv_no_video.setVisibility(View.GONE);
            adapter = new CreationAdapter(this, listSavedVideos());
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rv_invite_video.setLayoutManager(gridLayoutManager);
            rv_invite_video.setItemAnimator(new DefaultItemAnimator());
            rv_invite_video.setAdapter(adapter);
        } else
            iv_no_video.setVisibility(View.VISIBLE);
        // The back arrow goes through onBackPressed, so it behaves the same as the system back
        // key.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh entirely if the views have not been bound.
        if (rv_invite_video != null) {
            if (listSavedVideos() != null && listSavedVideos().length > 0) {
                iv_no_video.setVisibility(View.GONE);
                // Swaps a new listing into the adapter, made here when onCreate found no files.
                if (adapter == null) {
                    rv_invite_video.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    rv_invite_video.setAdapter(adapter = new CreationAdapter(this, listSavedVideos()));
                }
                if (adapter != null) {
                    File[] files = listSavedVideos();
                    // Nulls the entries of the old array before the adapter's reference is
                    // replaced with the new listing and notifyDataSetChanged redraws the whole
                    // grid.
                    Arrays.fill(adapter.files, null);
                    adapter.files = files;
                    adapter.notifyDataSetChanged();
                }
            } else
                iv_no_video.setVisibility(View.VISIBLE);
        }
    }
}
