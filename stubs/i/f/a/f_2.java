// Stand-in for the seek-change listener of the IndicatorSeekBar library.
package i.f.a;

import com.warkiz.widget.IndicatorSeekBar;

public interface f_2 {
    /** Progress changed, by the user or in code. */
    void a(k_2 seekParams);

    /** Touch tracking started. */
    void a(IndicatorSeekBar seekBar);

    /** Touch tracking stopped. */
    void b(IndicatorSeekBar seekBar);
}
