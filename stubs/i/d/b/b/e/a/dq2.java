// Stand-in for the mobile ads SDK's internal built request (renamed build name i.d.b.b.e.a.dq2).
package i.d.b.b.e.a;

public class dq2 {

    public dq2(gq2 builder) {
    }
}
