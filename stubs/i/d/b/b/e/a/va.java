// Stand-in for the mobile ads SDK's internal adapter factory (renamed build name i.d.b.b.e.a.va): creates nothing.
package i.d.b.b.e.a;

public class va {
}
