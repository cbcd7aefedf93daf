package g.s.d;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * RecyclerView's DefaultItemAnimator under its renamed build name.
 */
public class k_2 extends DefaultItemAnimator {
}
