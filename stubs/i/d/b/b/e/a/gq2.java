// Stand-in for the mobile ads SDK's internal request builder data (renamed build name i.d.b.b.e.a.gq2).
package i.d.b.b.e.a;

import java.util.HashSet;
import java.util.Set;

public class gq2 {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();
}
