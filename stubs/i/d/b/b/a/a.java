// Stand-in for the mobile ads SDK's AdError (renamed build name i.d.b.b.a.a): never produced.
package i.d.b.b.a;

public class a {
}
