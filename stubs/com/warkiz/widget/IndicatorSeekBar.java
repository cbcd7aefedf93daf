// Stand-in for the IndicatorSeekBar library widget: a plain SeekBar that reports its changes to
// an i.f.a.f_2 listener.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import i.f.a.f_2;
import i.f.a.k_2;

public class IndicatorSeekBar extends SeekBar {

    private f_2 listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    k_2 params = new k_2();
                    params.a = IndicatorSeekBar.this;
                    params.b = progress;
                    // The float progress c is only the int progress, so it never has a fraction,
                    // unlike the library, which can report fractional progress.
                    params.c = progress;
                    listener.a(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.a(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.b(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    public void setOnSeekChangeListener(f_2 listener) {
        this.listener = listener;
    }
}
