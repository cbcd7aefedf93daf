/*
 * Backs a RecyclerView in one of two modes, fixed by which constructor is used: invitation items
 * or saved videos. onBindViewHolder sizes the thumbnail by editMode, resets the holder's icons,
 * loads the image with Glide and attaches click listeners that receive this adapter and the
 * position. In invitation mode, containsVideo compares the invitation's video string with
 * savedVideos names to show the done icon instead of the download icon. downloadVideo builds a
 * task whose callbacks swap the download icon for the ring, drive both progress bars and hand the
 * finished file to VideoSaveTask.
 */
package world.media.event.invitation.videomaker.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import g.x.z;

import i.c.b;
import i.c.c;
import i.c.d;
import i.c.h_2;
import i.c.o.a;
import i.c.o.e;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;
import java.util.List;

import app.storage.VideoModel;
import ui.adapter.callbacks.VideoItemClickListener;
import ui.adapter.callbacks.VideoItemRetryClickListener;
import ui.adapter.callbacks.VideoSaveTask;
import ui.adapter.callbacks.VideoSelectClickListener;

import world.media.event.invitation.videomaker.R;
import world.media.event.invitation.videomaker.beans.InvitationcardsItem;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.PlaceViewHolder> {
    /**
     * Set only in invitation mode, and then to whichever holder was bound most recently.
     */
    public PlaceViewHolder boundHolder;
    public Context context;
    public AdapterCallback listener;
    public List<VideoModel> savedVideos;
    public List<InvitationcardsItem> invitations;
    /**
     * Chooses both the inflated layout and the fixed thumbnail sizing in onBindViewHolder.
     */
    public final boolean editMode;
    /**
     * True only through the invitation constructor; it selects the list that getItemCount and
     * onBindViewHolder read.
     */
    public boolean useInvitations;
    public String category;

    public int downloadId;

    public void downloadVideo(int position, final PlaceViewHolder holder) {
        String dirPath = String.valueOf(context.getFilesDir());
        // The millisecond timestamp keeps each download's file name distinct, so repeated
        // downloads of the same item do not share a name within this directory.
        String fileName = "video_" + System.currentTimeMillis() + ".mp4";
        // The path is built from the same directory and name passed to the request, so the saver
        // later receives the path of the written file.
        final File file = new File(dirPath + File.separator + fileName);
        final String video = invitations.get(position).getVideo();
        e request = new e(video, dirPath, fileName);
        a task = new a(request);
        task.n = new i.c.f_2() {
            @Override
            public void a() {
                holder.cv_download.setVisibility(View.GONE);
                holder.ringProgressBar.setVisibility(View.VISIBLE);
            }
        };
        task.o = new d() {
            @Override
            public void onPause() {

            }
        };
        // ownId holds this download's id, which the cancel and error callbacks pass on.
        final int[] ownId = new int[1];
        task.p = new b() {
            @Override
            public void a() {
                // The download icon comes back in place of the ring, so the item can be started
                // again.
                holder.cv_download.setVisibility(View.VISIBLE);
                holder.ringProgressBar.setVisibility(View.GONE);
                z.a(ownId[0]);
            }
        };
        task.l = new i.c.e() {
            @Override
            public void a(h_2 progress) {
                // The percentage is computed in long arithmetic, and it falls back to 0 when c is
                // not positive, which avoids dividing by zero. Example: b=512 and c=2048 give
                // 51200/2048 = 25.
                long percentage = progress.c > 0 ? (progress.b * 100L) / progress.c : 0;
                holder.progressBar.setProgress((int) percentage);
                holder.ringProgressBar.setProgress((int) percentage);
            }
        };

        // downloadId holds the id of the most recent download started by this adapter.
        downloadId = ownId[0] = task.a(new c() {
            @Override
            public void a() {
                // The saver gets the file path, the original video string and the position, so the
                // stored entry can later be matched by containsVideo.
                new VideoSaveTask(VideoListAdapter.this, file.getPath(), video, position).execute();
            }

            @Override
            public void a(i.c.a error) {
                // On failure the download icon is shown again in place of the ring so the user can
                // retry.
                holder.cv_download.setVisibility(View.VISIBLE);
                holder.ringProgressBar.setVisibility(View.GONE);
                z.a(ownId[0]);
            }
        });
    }

    /**
     * Every entry is scanned with no early exit. An empty list returns false.
     */
    public boolean containsVideo(String name) {
        boolean contains = false;
        for( int i = 0; i < savedVideos.size(); i++ ) {
            if( savedVideos.get(i).name.equals(name) ) {
                contains = true;
            }
        }
        return contains;
    }

    /**
     * Saved-video mode. invitations stays null here, so only savedVideos is read when counting and
     * binding.
     */
    public VideoListAdapter(Context context, List<VideoModel> savedVideos, boolean editMode,
                                 AdapterCallback listener) {
        this.context = context;
        this.listener = listener;
        this.savedVideos = savedVideos;
        this.editMode = editMode;
        this.useInvitations = false;
        int orientation = context.getResources().getConfiguration().orientation;
    }

    /**
     * Invitation mode. Both lists are kept, because savedVideos still decides which items show as
     * done.
     */
    @SuppressLint("NewApi")
    public VideoListAdapter(Context context, List<InvitationcardsItem> invitations, List<VideoModel> savedVideos, boolean editMode,
                                 String category, AdapterCallback listener) {
        this.context = context;
        this.listener = listener;
        this.editMode = editMode;
        this.savedVideos = savedVideos;
        this.category = category;
        this.useInvitations = true;
        int orientation = context.getResources().getConfiguration().orientation;
        this.invitations = invitations;
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Edit mode inflates a different item layout. Both layouts must hold all the ids that the
        // holder binds.
        if (editMode) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_certificate_edit, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_certificate, viewGroup, false);
        }
        return new PlaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlaceViewHolder mHolder, final int position) {

        if( editMode ) {
            // In edit mode the image and card get a fixed 100×150 pixel size, not one derived from
            // the screen.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 150);
            mHolder.iv_certificate.setLayoutParams(params);
            RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(100, 150);
            mHolder.card_image.setLayoutParams(imgParam);
        } else {
            // The context must be an Activity here, or the cast throws. Example: a width of 1080
            // px gives a thumbnail 520 px wide and 590 px high.
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity)context).getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(metrics);
            int width = metrics.widthPixels;
            mHolder.iv_certificate.getLayoutParams().width = (width / 2) - 20;
            mHolder.iv_certificate.getLayoutParams().height = (width / 2) + 50;
        }

        if( useInvitations ) {

            boundHolder = mHolder;
            // Holders are recycled, so every indicator is reset before the saved check. Without
            // this, a reused row could keep another item's progress or done state.
            mHolder.progressBar.setVisibility(View.GONE);
            mHolder.ringProgressBar.setVisibility(View.GONE);
            mHolder.cv_download.setVisibility(View.VISIBLE);
            mHolder.cv_done.setVisibility(View.GONE);

            // An invitation counts as saved when a stored video name equals its video string.
            if( containsVideo(invitations.get(position).getVideo()) ) {
                mHolder.cv_download.setVisibility(View.GONE);
                mHolder.cv_done.setVisibility(View.VISIBLE);
            }

            // loading placeholder, then a 300 ms cross-fade transition
            RequestBuilder<Drawable> request = Glide.with(context).load(invitations.get(position).getVideo())
                    .placeholder(R.drawable.loading);
            DrawableTransitionOptions transition = new DrawableTransitionOptions();
            transition.crossFade(300);
            request.transition(transition);
            // skipMemoryCache makes each bind load the image again instead of reusing Glide's
            // memory cache.
            request.skipMemoryCache(true).into(mHolder.iv_certificate);

            // A tap on the download icon and a tap on the whole row are handled by separate
            // listeners, and both receive this holder so they can update its views.
            mHolder.cv_download.setOnClickListener(new VideoItemRetryClickListener(VideoListAdapter.this, position, mHolder));

            mHolder.itemView.setOnClickListener(new VideoItemClickListener(VideoListAdapter.this, position, mHolder));

        } else {

            // Saved videos are always shown as done, with no download or progress indicators.
            mHolder.progressBar.setVisibility(View.GONE);
            mHolder.ringProgressBar.setVisibility(View.GONE);
            mHolder.cv_download.setVisibility(View.GONE);
            mHolder.cv_done.setVisibility(View.VISIBLE);

            RequestBuilder<Drawable> request = Glide.with(context).asDrawable();
            request.load(savedVideos.get(position).data);
            request.placeholder(R.drawable.loading).skipMemoryCache(true).into(mHolder.iv_certificate);

            // This mode passes only the position, because no per-row view updates are needed.
            mHolder.itemView.setOnClickListener(new VideoSelectClickListener(VideoListAdapter.this, position));
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the same mode flag as binding, so the two always index the same list.
        if (useInvitations) {
            return invitations.size();
        } else {
            return savedVideos.size();
        }
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ringProgressBar)
        public RingProgressBar ringProgressBar;
        @BindView(R.id.iv_certificate)
        public ImageView iv_certificate;
        @BindView(R.id.fm_image)
        public CardView card_image;
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;
        @BindView(R.id.cv_download)
        public ImageView cv_download;
        @BindView(R.id.cv_done)
        public ImageView cv_done;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields through the generated
            // VideoListAdapter$PlaceViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The listener given to both constructors is stored in the listener field. Its one method
     * takes the selected VideoModel.
     */
    public interface AdapterCallback {
        void onVideoSelected(VideoModel video);
    }
}
