// Stand-in for the mobile ads SDK's MobileAds (renamed build name i.d.b.b.a.o_2): initializes nothing.
package i.d.b.b.a;

import android.content.Context;

import i.d.b.b.a.z.c;

public class o_2 {

    private o_2() {
    }

    /** initialize(Context, OnInitializationCompleteListener): does nothing and never calls back. */
    public static void a(Context context, c listener) {
    }

    /** initialize(Context, String appId): does nothing. */
    public static void a(Context context, String appId) {
    }

    /** checkNotNull(reference, errorMessage): throws NullPointerException for a null reference. */
    public static void a(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
    }
}
