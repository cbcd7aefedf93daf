// Stand-in for the mobile ads SDK's OnInitializationCompleteListener (renamed build name i.d.b.b.a.z.c).
package i.d.b.b.a.z;

public interface c {

    void a(b status);
}
