// Stand-in for the mobile ads SDK's LoadAdError (renamed build name i.d.b.b.a.m_2): never produced.
package i.d.b.b.a;

public class m_2 extends a {
}
