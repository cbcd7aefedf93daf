/*
 * Shows stickers in a grid from one of two sources chosen at construction. The five-argument
 * constructor uses the invitation sticker list, and the three-argument one uses the StickerModel
 * list. Each bind sizes the image and its card to a third of the screen width, hides both progress
 * bars, loads the image through Glide and attaches a click listener matched to the source. The
 * useInvitationStickers flag selects the list for both the count and the bind, so the unselected
 * list is never read.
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
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.util.List;

import app.storage.StickerModel;
import ui.adapter.callbacks.StickerItemClickListener;
import ui.adapter.callbacks.StickerSelectClickListener;

import world.media.event.invitation.videomaker.R;
import world.media.event.invitation.videomaker.beans.sticker.InvitationstickersItem;

public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.PlaceViewHolder> {

    public int downloadId;
    public Context context;
    public StickerClickListener listener;
    public List<StickerModel> stickerEntries;
    public String stickerCategory;
    /**
     * Set only by the constructors. True makes invitationStickers the data source, and false makes
     * stickerEntries the data source.
     */
    public boolean useInvitationStickers;
    public List<InvitationstickersItem> invitationStickers;
    /**
     * Holder from the most recent invitation-sticker bind. The StickerModel branch never updates
     * it.
     */
    public PlaceViewHolder lastHolder;

    /**
     * Also stores the category and the StickerModel list, though binding reads only the invitation
     * list while the flag is true.
     */
    @SuppressLint({"NewApi"})
    public StickerListAdapter(Context context, List<InvitationstickersItem> invitationStickers, List<StickerModel> stickerEntries, String stickerCategory, StickerClickListener listener) {

        this.context = context;
        this.listener = listener;
        this.stickerEntries = stickerEntries;
        this.stickerCategory = stickerCategory;
        this.useInvitationStickers = true;
        this.invitationStickers = invitationStickers;
    }

    public StickerListAdapter(Context context, List<StickerModel> stickerEntries, StickerClickListener listener) {

        this.context = context;
        this.listener = listener;
        this.stickerEntries = stickerEntries;
        useInvitationStickers = false;
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new PlaceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder placeViewHolder, int i) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // A width of 1080 gives 1080/3 - 30 = 330 pixels for both sides. The existing layout
        // params are changed in place and apply on the item's next layout.
        placeViewHolder.iv_certificate.getLayoutParams().width = (width / 3) - 30;
        placeViewHolder.iv_certificate.getLayoutParams().height = (width / 3) - 30;
        placeViewHolder.card_image.getLayoutParams().width = (width / 3) - 30;
        placeViewHolder.card_image.getLayoutParams().height = (width / 3) - 30;
        if (useInvitationStickers) {

            lastHolder = placeViewHolder;
            placeViewHolder.progressBar.setVisibility(View.GONE);
            placeViewHolder.ringProgressBar.setVisibility(View.GONE);

            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(invitationStickers.get(i).getStickers());
            // Transition options applied when the sticker image is shown
            DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
            // Fades the sticker image in over 300 milliseconds.
            transitionOptions.crossFade(300);
            requestBuilder.transition(transitionOptions);
            requestBuilder.skipMemoryCache(true)
                    .into(placeViewHolder.iv_certificate);
            // This listener also receives the holder, unlike the StickerModel branch.
            placeViewHolder.itemView.setOnClickListener(new StickerItemClickListener(this, i, placeViewHolder));
            // Returning here keeps the StickerModel branch below from rebinding the same holder.
            return;
        }

        placeViewHolder.progressBar.setVisibility(View.GONE);
        placeViewHolder.ringProgressBar.setVisibility(View.GONE);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
        // The StickerModel's data is the Glide model. The memory cache is skipped in both
        // branches.
        requestBuilder.load(stickerEntries.get(i).data);
        requestBuilder.skipMemoryCache(true).into(placeViewHolder.iv_certificate);
        placeViewHolder.itemView.setOnClickListener(new StickerSelectClickListener(this, i));
    }

    @Override
    public int getItemCount() {

        return (useInvitationStickers ? invitationStickers.size() : stickerEntries.size());
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fm_image)
        public CardView card_image;
        @BindView(R.id.iv_certificate)
        public ImageView iv_certificate;
        @BindView(R.id.ringProgressBar)
        public RingProgressBar ringProgressBar;
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;

        public PlaceViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback the adapter's owner supplies to receive a chosen StickerModel.
     */
    public interface StickerClickListener {

        void onStickerSelected(StickerModel stickerModel);
    }
}
