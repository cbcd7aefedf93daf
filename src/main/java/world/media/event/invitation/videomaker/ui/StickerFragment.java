/*
 * Shows a sticker picker. When online, it fetches a sticker catalogue with Retrofit into
 * stickerBean and hands it to loader tasks that build the list and store its categories. When
 * offline, it asks tasks to load categories, and stickers by tab title, instead. stickerBean stays
 * null until a fetch succeeds, and a null value is what makes the Wi-Fi receiver and
 * pull-to-refresh start a new fetch rather than reload a tab. downloadSticker saves one sticker
 * image under the app's files directory and passes its path to InsertStickerTask on completion,
 * while picking a sticker sends it out as a local broadcast and leaves the screen with a back
 * press.
 */
package world.media.event.invitation.videomaker.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import g.x.z;

import i.c.f_2;
import i.c.h_2;
import i.c.o.a;
import i.c.o.e;

import app.storage.StickerModel;
import app.support.ui.DialogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sticker.loader.InsertCategoriesTask;
import sticker.loader.InsertStickerTask;
import sticker.loader.LoadCategoriesTask;
import sticker.loader.LoadCategoryStickersTask;
import sticker.loader.LoadStickersByCategoryTask;
import sticker.loader.LoadVideoStickersTask;
import sticker.loader.RefreshStickerListTask;

import world.media.event.invitation.videomaker.R;
import world.media.event.invitation.videomaker.SplashActivity;
import world.media.event.invitation.videomaker.beans.RetrofitInstance;
import world.media.event.invitation.videomaker.beans.RetrofitInterface;
import world.media.event.invitation.videomaker.beans.sticker.StickerBean;
import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;

/**
 * Implements StickerListAdapter.StickerClickListener so the list adapter can report a tapped
 * sticker through onStickerSelected.
 */
public class StickerFragment extends Fragment implements StickerListAdapter.StickerClickListener {


    /**
     * The four view fields are filled by ButterKnife.bind in onCreateView, so they are null before
     * that call.
     */
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.rv_sticker)
    public RecyclerView rv_sticker;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Last fetched catalogue; null before the first successful fetch and set back to null after a
     * failed one.
     */
    public StickerBean stickerBean;
    /**
     * Holds the value returned when downloadSticker starts a download; each new download
     * overwrites it.
     */
    public int downloadId;

    /**
     * Read from the "SelectedCategory" fragment argument in onCreateView.
     */
    public String selectedCategory;
    public BroadcastReceiver wifiReceiver;


    public StickerFragment() {
        // Registered in onResume and unregistered in onPause.
        wifiReceiver = new BroadcastReceiver() {

            @SuppressLint("NewApi")
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as WIFI_STATE_UNKNOWN, which matches no case, so only the
                // enabled state leads to any action.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_ENABLED:
                        // Waits 5000 ms after Wi-Fi turns on, then fetches only if the device is
                        // online and no catalogue has loaded yet, so a loaded catalogue is not
                        // fetched again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                boolean isOnline = DialogHelper.isNetworkConnected();
                                if (isOnline && stickerBean == null) {
                                    fetchStickers(tabLayout.getSelectedTabPosition());
                                }
                            }


                        }, 5000);  //5 seconds
                        break;
                }
            }
        };
    }




    /**
     * The one-element array is handed to the task so the task can reach and replace the list; the
     * method returns whatever models[0] holds once execute() has returned.
     */
    public static List loadStickers(final StickerFragment fragment, final StickerBean stickerBean, int position) {
        final List[] models = {new ArrayList()};
        new LoadVideoStickersTask(fragment, models ,position, stickerBean).execute();
        return models[0];
    }

    /**
     * categoryPosition is a one-element array so it can act as a mutable position holder passed to
     * the task.
     */
    public static void loadStickerItems(final StickerFragment fragment, final StickerBean stickerBean, final int position, List stickerList, List items) {
        int[] categoryPosition = new int[1];
        stickerBean.getVideoInvitationCardMakerApp().getInvitationvideos();
        // The task gets the tab position, a fresh one-element position holder and both lists; this
        // method returns nothing, so its results show up only through what the task does with
        // them.
        new RefreshStickerListTask(fragment, position, categoryPosition ,items, stickerList, stickerBean).execute();
    }


    public void downloadSticker(final String url, final String category, int position) {
        final String directory = String.valueOf(requireContext().getFilesDir());
        // Name joins the current millisecond time, category and position, e.g. category "Birthday"
        // at position 3 gives "sticker_<millis>_Birthday_3.png" inside the files directory.
        String filename = "sticker_" + System.currentTimeMillis() + "_" + category + "_" + position + ".png";
        final File stickerNewFile = new File(directory + File.separator + filename);
        e requestBuilder =
                new e(url, directory, filename);
        a request = new a(requestBuilder);
        request.n = new f_2() {
            @Override
            public void a() {

            }
        };
        request.o = new i.c.d() {
            @Override
            public void onPause() {

            }
        };
        // ownId holds this download's id, which the cancel and error callbacks pass on.
        final int[] ownId = new int[1];
        request.p = new i.c.b() {
            @Override
            public void a() {
                z.a(ownId[0]);
            }
        };
        request.l = new i.c.e() {
            @Override
            public void a(h_2 progress) {
                // Percentage from two counters with a guard against dividing by zero: 50 and 200
                // give 25, and a zero second value gives 0.
                long progressPercent = progress.c > 0 ? progress.b * 100L / progress.c : 0;
            }
        };
        // The returned value goes into both downloadId and ownId[0]; the callbacks read ownId[0]
        // when they run, not when they are created, so they see this value.
        downloadId = ownId[0] = request.a(new i.c.c() {
            @Override
            public void a() {
                // On completion, the saved file's path, built above from directory and filename,
                // goes with the source URL and category to InsertStickerTask.
                new InsertStickerTask(StickerFragment.this, stickerNewFile.getPath(), url, category).execute();
            }

            @Override
            public void a(i.c.a error) {
                z.a(ownId[0]);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sticker, container, false);
        // Requires fragment arguments carrying a "SelectedCategory" string; getArguments() must
        // not be null here.
        selectedCategory = getArguments().getString("SelectedCategory");
        // Binding has to come before the tabLayout calls below, because it is what sets the view
        // fields.
        ButterKnife.bind(this, rootView);
        tabLayout.setVisibility(View.GONE);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Online with a catalogue reloads stickers for the chosen tab; online without one
                // does nothing; offline loads stickers by the tab's title text.
                if (DialogHelper.isNetworkConnected()) {
                    if (stickerBean != null) {
                        loadStickers(StickerFragment.this, stickerBean, tab.getPosition());
                    }
                } else {
                    List models = new ArrayList();
                    new LoadStickersByCategoryTask(StickerFragment.this, tab.getText().toString(), new List[]{models}).execute();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Initial load: online fetches the catalogue, offline loads stored categories;
        // getSelectedTabPosition() gives -1 when no tab is selected.
        boolean isOnline = DialogHelper.isNetworkConnected();
        if (isOnline) {
            fetchStickers(tabLayout.getSelectedTabPosition());
        } else {
            List models = new ArrayList();
            new LoadCategoriesTask(this, new List[]{models}).execute();
        }
        // The refresh spinner cycles through these four system colours.
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright), getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light), getResources().getColor(android.R.color.holo_red_light));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                boolean isOnline = DialogHelper.isNetworkConnected();
                // Same split as tab selection, except that online without a catalogue fetches one
                // instead of doing nothing.
                if (isOnline) {
                    if (stickerBean != null) {
                        loadStickers(StickerFragment.this, stickerBean, tabLayout.getSelectedTabPosition());
                    } else {
                        fetchStickers(tabLayout.getSelectedTabPosition());
                    }
                } else {
                    DialogHelper.showMessageDialog(requireContext(), "No internet connection");
                    // No request runs in the offline case, so the spinner must be stopped here.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        return rootView;
    }

    /**
     * Shows the progress bar and requests the catalogue asynchronously; a successful onResponse
     * leaves hiding the bar and stopping the refresh to the tasks it starts.
     */
    public final void fetchStickers(final int tabPosition) {
        progressBar.setClickable(false);
        progressBar.setVisibility(View.VISIBLE);
        // Both the base URL and the request argument come from SplashActivity.
        RetrofitInterface service = RetrofitInstance.createService(RetrofitInterface.class, SplashActivity.stringWorldMediaSticker());
        Call<StickerBean> call = service.getStickers(SplashActivity.stringWorldMediaStickerApi());
        call.enqueue(new Callback<StickerBean>() {
            @Override
            public void onResponse(Call<StickerBean> call, Response<StickerBean> response) {
                // An unsuccessful HTTP status leaves stickerBean unchanged and ends the loading.
                if (response.isSuccessful()) {
                    stickerBean = response.body();
                    List[] items = {new ArrayList()};
                    // Both tasks get the new catalogue: one builds the list for tabPosition, the
                    // other stores its invitation video categories.
                    new LoadCategoryStickersTask(StickerFragment.this, items, tabPosition, stickerBean).execute();
                    new InsertCategoriesTask(StickerFragment.this, stickerBean.getVideoInvitationCardMakerApp().getInvitationvideos()).execute();
                } else {
                    progressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<StickerBean> call, Throwable t) {
                // Clearing stickerBean lets the Wi-Fi receiver and pull-to-refresh retry through
                // fetchStickers.
                stickerBean = null;
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens only for WIFI_STATE_CHANGED_ACTION broadcasts.
        requireContext().registerReceiver(wifiReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onResume having run before.
        requireContext().unregisterReceiver(wifiReceiver);
    }

    @Override
    public void onStickerSelected(StickerModel stickerModel) {
       // Listeners must register for the "stickerBroadcast" action and read the
       // "SelectedStickerObject" extra; LocalBroadcastManager delivers only within this app's
       // process.
       Intent stickerBroadcastIntent = new Intent("stickerBroadcast");
        stickerBroadcastIntent.putExtra("SelectedStickerObject", stickerModel);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(stickerBroadcastIntent);
        // Leaves the picker once the sticker has been sent.
        getActivity().onBackPressed();
    }
}
