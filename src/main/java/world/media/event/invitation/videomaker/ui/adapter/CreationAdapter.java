/*
 * Shows a grid of image files. Each row inflates item_creation, sizes its image to a square half
 * the screen wide and loads the file into it through Glide. Clicks go to a
 * CreationPreviewClickListener built with this adapter and the bound position. The file array
 * given to the constructor serves both as the data and as the item count.
 */
package world.media.event.invitation.videomaker.ui.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import ui.adapter.callbacks.CreationPreviewClickListener;

import world.media.event.invitation.videomaker.R;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.PlaceViewHolder> {

    public Context context;
    public File[] files;
    /**
     * Replaced with a fresh dialog on every bind, so it holds the dialog from the most recent
     * bind.
     */
    public ProgressDialog progressDialog;

    public CreationAdapter(Context context, File[] list) {

        this.context = context;
        this.files = list;
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new PlaceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_creation, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder placeViewHolder, int i) {

        // The context must be an Activity for this cast. Screen width drives the cell size, e.g.
        // 1080 pixels gives a 520 by 520 image.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Show Ads...");
        placeViewHolder.iv_certificate.setLayoutParams(new FrameLayout.LayoutParams(width / 2 - 20, width / 2 - 20));

        RequestManager requestManager = Glide.with(context);
        Uri uri = Uri.fromFile(files[i]);
        RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class);
        requestBuilder.load(uri);
        // Shows the loading drawable until the file decodes. It bypasses the memory cache, while
        // ALL keeps both the original and the decoded result in the disk cache.
        requestBuilder.placeholder(R.drawable.loading)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(placeViewHolder.iv_certificate);

        // The position is captured at bind time and travels with the listener.
        placeViewHolder.itemView.setOnClickListener(new CreationPreviewClickListener(this, i));
    }

    @Override
    public int getItemCount() {

        return files.length;
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_certificate)
        public ImageView iv_certificate;

        public PlaceViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
