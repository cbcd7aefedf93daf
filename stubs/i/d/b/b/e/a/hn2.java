// Stand-in for the mobile ads SDK's internal client factory (renamed build name i.d.b.b.e.a.hn2): holds nothing.
package i.d.b.b.e.a;

public class hn2 {
}
