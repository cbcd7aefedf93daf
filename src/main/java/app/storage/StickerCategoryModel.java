/*
 * Serializable row holding an id and a category string; toString prints the category under the
 * label StickerCategory.
 */
package app.storage;

import java.io.Serializable;

public class StickerCategoryModel implements Serializable {
    public int id;

    public String category;

    @Override
    public String toString() {
        return "StickerCategoryModel{" +
                "id=" + id +
                ", StickerCategory='" + category + '\'' +
                '}';
    }
}
