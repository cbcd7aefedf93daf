// Stand-in for the mobile ads SDK's internal ad request parcel (i.d.b.b.e.a.vm2, a name given here to the type wm2.a makes): carries nothing.
package i.d.b.b.e.a;

public class vm2 {
}
