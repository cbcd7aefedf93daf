// Stand-in for the mobile ads SDK's internal AdListener wrapper (renamed build name i.d.b.b.e.a.om2): never calls the listener.
package i.d.b.b.e.a;

import i.d.b.b.a.c;

public class om2 {

    public om2(c listener) {
    }
}
