/*
 * Lists saved user detail records. Each row inflates item_history and fills six text views from
 * the model at that position. The list passed in is read live for the count and for every bind.
 * Each row's click goes to a HistoryItemClickListener holding this adapter and the position. The
 * context argument is not stored.
 */
package world.media.event.invitation.videomaker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.storage.UserDetailModel;
import ui.adapter.callbacks.HistoryItemClickListener;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import world.media.event.invitation.videomaker.R;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.PlaceViewHolder> {

    public List<UserDetailModel> items;
    public HistoryClickListener listener;

    public HistoryAdapter(Context context, List<UserDetailModel> list, HistoryClickListener historyClickListener) {

        this.items = list;
        this.listener = historyClickListener;
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new PlaceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder placeViewHolder, int i) {

        placeViewHolder.tv_firstName.setText(items.get(i).firstName);
        placeViewHolder.tv_secondName.setText(items.get(i).secondName);
        // Formats as two-digit day, two-digit month and four-digit year in the US locale. The date
        // must be something SimpleDateFormat can format, such as a Date or a millisecond number,
        // or format throws.
        placeViewHolder.tv_date.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(items.get(i).date));
        // Hour and minute are joined without zero padding, e.g. 9 and 5 show as 9:5.
        placeViewHolder.tv_time.setText((items.get(i).timeHour + ":") + items.get(i).timeMinute);
        placeViewHolder.tv_venue.setText(items.get(i).venue);
        placeViewHolder.tv_city.setText(items.get(i).city);
        placeViewHolder.itemView.setOnClickListener(new HistoryItemClickListener(this, i));
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_city)
        public TextView tv_city;
        @BindView(R.id.tv_date)
        public TextView tv_date;
        @BindView(R.id.tv_firstName)
        public TextView tv_firstName;
        @BindView(R.id.tv_secondName)
        public TextView tv_secondName;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.tv_venue)
        public TextView tv_venue;

        public PlaceViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declares no methods; the adapter only stores the instance it is given.
     */
    public interface HistoryClickListener {
    }
}
