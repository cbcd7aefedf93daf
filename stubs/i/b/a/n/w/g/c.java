// Stands in for Glide's GifDrawable, used only as a class token (j_2.a(Class) maps it to
// com.bumptech.glide.load.resource.gif.GifDrawable).
package i.b.a.n.w.g;

public final class c {

    private c() {
    }
}
