package world.media.event.invitation.videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import i.d.b.b.e.a.h91;
import sticker.view.handler.Sticker;
import world.media.event.invitation.videomaker.ui.activity.EditVideoActivity;
import world.media.event.invitation.videomaker.ui.activity.VideoPreviewActivity;

/**
 * Renders through Debian's ffmpeg; the sticker snapshot needs Robolectric's native graphics, so
 * this class runs in a JVM of its own (pom.xml): the app's native library loads once per JVM.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RenderTest extends AppTest {

    /**
     * Decodes one image on the test thread first: the native graphics runtime sets up its JNI
     * class references on first use, which fails when the app's image loader threads race to do
     * it.
     */
    @Before
    public void warmUpNativeGraphics() {
        BitmapFactory.decodeFile("stubs/catalogue/www/icons/photo_frames.png");
    }

    @Test
    public void renderDrawsTheTextsAndTheStickerOntoTheTemplateAndOpensThePreview() throws Exception {
        EditVideoActivity editor = editor(0);
        openStickerPanel(editor).rv_sticker.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> editor.stickerView.stickers.size() == 1);

        editor.ib_create_video.performClick();
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertTrue(editor.tv_progress.getText().toString().matches("Please wait\\.\\.\\d+%"));
        assertEquals(View.GONE, editor.fm_progress.getVisibility());
        String video = next(editor, VideoPreviewActivity.class).videoPath;
        assertEquals(h91.c(editor.getString(R.string.app_name)), new File(video).getParent());

        int[] frame = frame(video, 2.5);
        int template = frame[10 * 1080 + 10];
        assertTrue("the sticker layer leaves the template visible", near(0xe74d61, template));
        assertTrue("the sticker is in the middle", near(0x2a9d8f, frame[540 * 1080 + 540]));
        int dark = 0;
        for (int y = 230; y < 300; y++) {
            for (int x = 440; x < 640; x++) {
                dark += near(0x444444, frame[y * 1080 + x]) ? 1 : 0;
            }
        }
        assertTrue("the first line is drawn at its row", dark > 300);
        // The delete icon sits on the sticker's top-left corner while it is selected: the render
        // leaves it out, and the editor shows it again afterwards.
        Sticker sticker = editor.stickerView.stickers.get(0);
        float[] corners = new float[8];
        sticker.getCornerPoints(sticker.boundsPoints);
        sticker.matrix.mapPoints(corners, sticker.boundsPoints);
        int x = Math.round(corners[0] * 1080 / editor.stickerView.getWidth()) - 20;
        int y = Math.round(corners[1] * 1080 / editor.stickerView.getHeight()) - 20;
        assertTrue("no icons in the render", near(template, frame[y * 1080 + x]));
        assertFalse(editor.stickerView.hideBorder);
    }

    static boolean near(int expected, int actual) {
        int difference = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            difference += Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff));
        }
        return difference < 40;
    }

    /**
     * One frame of a 1080 x 1080 video at the given second, as RGB pixels.
     */
    static int[] frame(String video, double second) throws Exception {
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", String.valueOf(second), "-i", video,
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = ffmpeg.getInputStream()) {
            in.transferTo(bytes);
        }
        assertEquals(0, ffmpeg.waitFor());
        byte[] rgb = bytes.toByteArray();
        int[] pixels = new int[rgb.length / 3];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (rgb[3 * i] & 0xff) << 16 | (rgb[3 * i + 1] & 0xff) << 8 | (rgb[3 * i + 2] & 0xff);
        }
        return pixels;
    }
}
