// Stand-in for the seek parameters of the IndicatorSeekBar library.
package i.f.a;

import com.warkiz.widget.IndicatorSeekBar;

public class k_2 {
    /** The seek bar that changed. */
    public IndicatorSeekBar a;
    /** Progress as an int. */
    public int b;
    /** Progress as a float. */
    public float c;
}
