/*
 * Fills 29 view fields of EditVideoActivity from the inflated layout in one constructor pass and
 * nulls the same 29 in unbind, so the activity must not use them after unbinding. Each lookup goes
 * through findRequiredViewAsType, which throws during construction when an ID is missing or holds
 * a view of another type, naming the field in its message. The fields cover the sticker and video
 * canvas, the toolbar buttons, six text lines, five animation buttons, the progress overlay and
 * two ad containers.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import world.media.event.invitation.videomaker.R;
import world.media.event.invitation.videomaker.sticker.StickerView;
import world.media.event.invitation.videomaker.utils.MagicTextView;

public class EditVideoActivity_ViewBinding implements Unbinder {
  public EditVideoActivity target;

  /**
   * Assignment order only groups related views and does not change the result; every field is set
   * before the constructor returns.
   */
  public EditVideoActivity_ViewBinding(EditVideoActivity target, View source) {
    this.target = target;

    // The sticker layer, both frame layouts and the VideoView form the editing canvas.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'stickerView'", StickerView.class);
    target.fm_main = Utils.findRequiredViewAsType(source, R.id.fm_main, "field 'fm_main'", FrameLayout.class);
    target.fm_main2 = Utils.findRequiredViewAsType(source, R.id.fm_main2, "field 'fm_main2'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    // Five ImageButtons on the main toolbar: add image, create video, change video, animation and
    // sticker.
    target.ib_add_image = Utils.findRequiredViewAsType(source, R.id.ib_add_image, "field 'ib_add_image'", ImageButton.class);
    target.ib_create_video = Utils.findRequiredViewAsType(source, R.id.ib_create_video, "field 'ib_create_video'", ImageButton.class);
    target.ib_change_video = Utils.findRequiredViewAsType(source, R.id.ib_change_video, "field 'ib_change_video'", ImageButton.class);
    target.ib_animation = Utils.findRequiredViewAsType(source, R.id.ib_animation, "field 'ib_animation'", ImageButton.class);
    target.ib_sticker = Utils.findRequiredViewAsType(source, R.id.ib_sticker, "field 'ib_sticker'", ImageButton.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    // The six text lines are MagicTextView, so the layout must declare that class for these IDs or
    // the type check fails.
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", MagicTextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", MagicTextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", MagicTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", MagicTextView.class);
    target.tv_venue = Utils.findRequiredViewAsType(source, R.id.tv_venue, "field 'tv_venue'", MagicTextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", MagicTextView.class);
    target.ll_animation = Utils.findRequiredViewAsType(source, R.id.ll_animation, "field 'll_animation'", LinearLayout.class);
    // Five direction buttons that sit with ll_animation, ib_none included.
    target.ib_topToBottom = Utils.findRequiredViewAsType(source, R.id.ib_topToBottom, "field 'ib_topToBottom'", ImageButton.class);
    target.ib_bottomToTop = Utils.findRequiredViewAsType(source, R.id.ib_bottomToTop, "field 'ib_bottomToTop'", ImageButton.class);
    target.ib_rightToLeft = Utils.findRequiredViewAsType(source, R.id.ib_rightToLeft, "field 'ib_rightToLeft'", ImageButton.class);
    target.ib_leftToRight = Utils.findRequiredViewAsType(source, R.id.ib_leftToRight, "field 'ib_leftToRight'", ImageButton.class);
    target.ib_none = Utils.findRequiredViewAsType(source, R.id.ib_none, "field 'ib_none'", ImageButton.class);
    // Progress overlay: the bar, the GIF image, the RelativeLayout that holds them (even though
    // its field name starts with fm_) and the tv_progress text.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    target.fm_progress = Utils.findRequiredViewAsType(source, R.id.fm_progress, "field 'fm_progress'", RelativeLayout.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    // The layout ID is ad_view_container while the field is adviewcontainer; renaming either side
    // means updating this line and its unbind line.
    target.adviewcontainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adviewcontainer'", FrameLayout.class);
    target.cv_native_ad = Utils.findRequiredViewAsType(source, R.id.cv_native_ad, "field 'cv_native_ad'", CardView.class);
    target.native_ad_container = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'native_ad_container'", LinearLayout.class);
  }

  /**
   * Clearing target before the fields means a repeated unbind throws IllegalStateException instead
   * of running again.
   */
  @Override
  public void unbind() {
    EditVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here; a field added above needs a matching line
    // below.
    target.stickerView = null;
    target.fm_main = null;
    target.fm_main2 = null;
    target.videoView = null;
    target.ib_add_image = null;
    target.ib_create_video = null;
    target.ib_change_video = null;
    target.ib_animation = null;
    target.ib_sticker = null;
    target.ll_text = null;
    target.tv_first = null;
    target.tv_second = null;
    target.tv_date = null;
    target.tv_time = null;
    target.tv_venue = null;
    target.tv_city = null;
    target.ll_animation = null;
    target.ib_topToBottom = null;
    target.ib_bottomToTop = null;
    target.ib_rightToLeft = null;
    target.ib_leftToRight = null;
    target.ib_none = null;
    target.progressBar = null;
    target.iv_gif = null;
    target.fm_progress = null;
    target.tv_progress = null;
    target.adviewcontainer = null;
    target.cv_native_ad = null;
    target.native_ad_container = null;
  }
}
