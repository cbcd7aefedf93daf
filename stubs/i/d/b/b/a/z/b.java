// Stand-in for the mobile ads SDK's InitializationStatus (renamed build name i.d.b.b.a.z.b): never produced.
package i.d.b.b.a.z;

public interface b {
}
