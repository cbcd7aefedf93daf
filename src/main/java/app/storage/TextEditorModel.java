/*
 * Serializable bundle of one text item's settings: content, colour, font name and typeface, size,
 * shadow offsets and shadow colour, and alpha. The constructor fills all ten fields in parameter
 * order.
 */
package app.storage;

import android.graphics.Typeface;

import java.io.Serializable;

public class TextEditorModel implements Serializable {
    public int id;
    public String text;
    public int color;
    public String fontName;
    public int textSize;
    public int textShadowX;
    public int textShadowY;
    public int textShadowColor;
    /**
     * Alpha is a float, while the other numeric style fields are ints.
     */
    public float textAlpha;
    public Typeface typeface;

    public TextEditorModel(int id, String text, int color, String fontName, int textSize, int textShadowX, int textShadowY, int textShadowColor, float textAlpha, Typeface typeface) {
        this.id = id;
        this.text = text;
        this.color = color;
        this.fontName = fontName;
        this.textSize = textSize;
        this.textShadowX = textShadowX;
        this.textShadowY = textShadowY;
        this.textShadowColor = textShadowColor;
        this.textAlpha = textAlpha;
        this.typeface = typeface;

    }

    @Override
    public String toString() {
        // toString prints the id under the label no and includes the typeface through its own
        // toString.
        return "TextEditorModel{" +
                "no=" + id +
                ", text='" + text + '\'' +
                ", color=" + color +
                ", fontName='" + fontName + '\'' +
                ", textSize=" + textSize +
                ", textShadowX=" + textShadowX +
                ", textShadowY=" + textShadowY +
                ", textShadowColor=" + textShadowColor +
                ", textAlpha=" + textAlpha +
                ", typeface=" + typeface +
                '}';
    }
}
