/*
 * Supplies spinner rows that each show sample text drawn in one of the given typefaces, one row
 * per list entry.
 */
package ui.adapter.callbacks;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import world.media.event.invitation.videomaker.R;

public class FontSpinnerAdapter extends BaseAdapter {
    /**
     * Row count and row order follow this list; it is read on each call, so changes appear when
     * the spinner next redraws.
     */
    public ArrayList<Typeface> fonts;
    public LayoutInflater inflater;

    public FontSpinnerAdapter(Context applicationContext, ArrayList<Typeface> fonts) {
        this.fonts = fonts;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    /**
     * No item object is exposed: getItem gives null and getItemId gives 0 for every row, so the
     * selection must be read by index.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call; the view passed in is not reused.
        view = inflater.inflate(R.layout.spinner_font_item, null);
        TextView font = (TextView) view.findViewById(R.id.tv_font);
        font.setTypeface(fonts.get(i));
        return view;
    }
}
