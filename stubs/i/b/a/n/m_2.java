// Stands in for Glide's Key.
package i.b.a.n;

import com.bumptech.glide.load.Key;

public class m_2 {

    private final Key key;

    public m_2(Key key) {
        this.key = key;
    }

    public Key unwrap() {
        return key;
    }
}
