// Stands in for a renamed string helper: a StringBuilder started with the given text.
package i.a.a.a;

public class a {

    private a() {
    }

    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
