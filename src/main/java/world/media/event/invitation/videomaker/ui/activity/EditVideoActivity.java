/*
 * Runs the invitation editor: a looping video under six text views (first and second name, date,
 * time, venue, city) and a sticker layer, plus an export that burns both into a new MP4 with
 * FFmpeg. onCreate builds textOverlays from the passed user details, and the text editor dialog
 * and the export both address that list by index 0 to 5, so its order must follow the views.
 * animationType picks the entry motion for the on-screen chain started by animateTexts and for the
 * drawtext positions built at export. Stickers come from the sticker panel's broadcast or the
 * image picker, and both pass through addSticker.
 */
package world.media.event.invitation.videomaker.ui.activity;

import Jni.FFmpegCmd;
import Jni.OnEditorListener;
import Jni.VideoUitls;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.splash.listener.ProgressListener;
import app.storage.StickerModel;
import app.storage.TextEditorModel;
import app.storage.UserDetailModel;
import app.storage.VideoModel;
import app.support.ui.DialogHelper;
import app.ui.handlers.EditVideoAdListener;
import app.video.maker.base.core.ui.handlers.EditVideoAdLoadListener;
import app.video.maker.base.core.ui.handlers.EditVideoNativeAdListener;
import sticker.view.handler.DeferredStickerAdd;
import sticker.view.handler.DrawableSticker;
import sticker.view.handler.FlipStickerHandler;
import sticker.view.handler.ForwardingSticker;
import sticker.view.handler.RemoveStickerHandler;
import sticker.view.handler.Sticker;
import sticker.view.handler.ZoomRotateHandler;
import ui.adapter.callbacks.FontSpinnerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.tabs.TabLayout;
import com.warkiz.widget.IndicatorSeekBar;

import androidx.core.view.ViewCompat;
import g.x.z;

import i.d.b.b.a.f_2;
import i.d.b.b.a.t;
import i.d.b.b.a.w.d;
import i.d.b.b.e.a.dq2;
import i.d.b.b.e.a.gq2;
import i.d.b.b.e.a.h91;
import i.d.b.b.e.a.hn2;
import i.d.b.b.e.a.ho2;
import i.d.b.b.e.a.j5;
import i.d.b.b.e.a.m2;
import i.d.b.b.e.a.om2;
import i.d.b.b.e.a.on2;
import i.d.b.b.e.a.tn2;
import i.d.b.b.e.a.va;
import i.d.b.b.e.a.wm2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import world.media.event.invitation.videomaker.App;
import world.media.event.invitation.videomaker.R;
import world.media.event.invitation.videomaker.colorpicker.LineColorPicker;
import world.media.event.invitation.videomaker.sticker.StickerView;
import world.media.event.invitation.videomaker.ui.StickerFragment;
import world.media.event.invitation.videomaker.ui.adapter.StickerListAdapter;
import world.media.event.invitation.videomaker.utils.MagicTextView;

/**
 * Handles clicks for the buttons and text views registered in onCreate. The sticker list callback
 * is left empty because sticker picks arrive through stickerReceiver instead.
 */
public class EditVideoActivity extends AppCompatActivity implements View.OnClickListener, StickerListAdapter.StickerClickListener {
    // 0 top to bottom, 1 bottom to top, 2 right to left, 3 left to right, 4 none
    public int animationType = 4;
    @BindView(R.id.ib_animation)
    public ImageButton ib_animation;
    @BindView(R.id.ib_sticker)
    public ImageButton ib_sticker;
    @BindView(R.id.ib_none)
    public ImageButton ib_none;
    @BindView(R.id.ib_topToBottom)
    public ImageButton ib_topToBottom;
    @BindView(R.id.ib_bottomToTop)
    public ImageButton ib_bottomToTop;
    @BindView(R.id.ib_rightToLeft)
    public ImageButton ib_rightToLeft;
    @BindView(R.id.ib_leftToRight)
    public ImageButton ib_leftToRight;
    @BindView(R.id.videoView)
    public VideoView videoView;
    @BindView(R.id.tv_first)
    public MagicTextView tv_first;
    @BindView(R.id.tv_second)
    public MagicTextView tv_second;
    @BindView(R.id.tv_date)
    public MagicTextView tv_date;
    @BindView(R.id.tv_time)
    public MagicTextView tv_time;
    @BindView(R.id.tv_venue)
    public MagicTextView tv_venue;
    @BindView(R.id.cv_native_ad)
    public CardView cv_native_ad;
    @BindView(R.id.tv_city)
    public MagicTextView tv_city;
    /**
     * True while the sticker panel fm_main2 is shown. Back, the sticker toggle and the create,
     * add-image, change-video and animation buttons all hide the panel and reset this flag.
     */
    public boolean stickerOpen = false;
    @BindView(R.id.fm_main)
    public FrameLayout fm_main;
    @BindView(R.id.fm_main2)
    public FrameLayout fm_main2;
    @BindView(R.id.stickerView)
    public StickerView stickerView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    public i.d.b.b.a.g_2 bannerAd;
    /**
     * Its category is passed to the sticker panel, and it is replaced when a new video comes back
     * with request 457.
     */
    public VideoModel videoInfo;
    /**
     * Stays empty until a video is set. onResume restarts playback only when it is non-empty, and
     * the export uses it as FFmpeg's first input.
     */
    public String videoPath = "";
    /**
     * Holds six entries, one per text view, in view order. The text is stored already escaped for
     * drawtext, and export reads the font path, colors, size and shadow offsets from here.
     */
    public ArrayList<TextEditorModel> textOverlays = new ArrayList<>();
    @BindView(R.id.ad_view_container)
    public FrameLayout adviewcontainer;
    @BindView(R.id.native_ad_container)
    public LinearLayout native_ad_container;
    /**
     * Shown during the 1.5 s pause before the preview or the video list opens while the device is
     * online.
     */
    public ProgressDialog progressDialog;
    public UserDetailModel userDetails;
    /**
     * The default font path handed to FFmpeg, kept static alongside the matching asset Typeface
     * below.
     */
    public static String fontPath = "";
    public static Typeface fontTypeface;
    @BindView(R.id.ib_change_video)
    public ImageButton ib_change_video;

    @BindView(R.id.fm_progress)
    public RelativeLayout fm_progress;
    @BindView(R.id.ib_create_video)
    public ImageButton ib_create_video;
    @BindView(R.id.tv_progress)
    public TextView tv_progress;
    @BindView(R.id.ib_add_image)
    public ImageButton ib_add_image;
    @BindView(R.id.ll_animation)
    public LinearLayout ll_animation;
    @BindView(R.id.ll_text)
    public LinearLayout ll_text;
    @BindView(R.id.iv_gif)
    public ImageView iv_gif;
    /**
     * Registered in onCreate for the "stickerBroadcast" action and removed in onDestroy. Each
     * broadcast closes the sticker panel and turns the image file named in the StickerModel extra
     * into a new sticker.
     */
    public BroadcastReceiver stickerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stickerOpen = false;
            fm_main2.setVisibility(View.GONE);
            // The extra must hold a StickerModel whose data field is a file path that
            // BitmapFactory can decode.
            StickerModel selectedSticker = (StickerModel) intent.getSerializableExtra("SelectedStickerObject");
            Bitmap bitmap = BitmapFactory.decodeFile(selectedSticker.data);
            addSticker(bitmap);
        }
    };

    /**
     * Wraps the bitmap as a DrawableSticker and adds it to stickerView. Broadcast picks and
     * gallery picks both go through this method.
     */
    public void addSticker(Bitmap bitmap) {
        try {
            Drawable sticker = new BitmapDrawable(getResources(), bitmap);
            DrawableSticker drawableSticker = new DrawableSticker(sticker);
            // Add right away once the view is laid out, otherwise after layout
            if (ViewCompat.isLaidOut(stickerView)) {
                stickerView.addStickerImmediately(drawableSticker, 1);
            } else {
                stickerView.post(new DeferredStickerAdd(stickerView, drawableSticker, 1));
            }
        } catch (Exception e) {
            // On any exception the stack trace is printed and no sticker is added.
            e.printStackTrace();
        }
    }


    /**
     * Handles two request codes: 457 is a replacement video from VideoListActivity, and 252 is an
     * image picked from the gallery to use as a sticker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new video is accepted only with RESULT_OK. Its data path replaces videoPath, so later
        // exports use it too.
        if (resultCode == RESULT_OK && requestCode == 457) {
            VideoModel newVideo = (VideoModel) data.getSerializableExtra("changeInviationVideo");
            if (newVideo != null) {
                videoInfo = newVideo;
                videoPath = newVideo.data;
                videoView.setVideoPath(videoPath);
                videoView.start();
            }
        }
        // The result code is not checked here. A cancelled pick carries no data, so the null
        // checks skip it.
        if (requestCode == 252) {
            if (data != null && data.getData() != null) {
                Uri selectedImageUri1 = data.getData();
                Bitmap mb = null;
                try {
                    // Decodes the picked image at its stored size and adds it as a sticker, then
                    // playback is started again.
                    mb = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri1);
                    addSticker(mb);
                    videoView.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Back first closes an open sticker panel. Only when the panel is already closed does Back ask
     * before leaving the editor.
     */
    @Override
    public void onBackPressed() {
        if (stickerOpen == true) {
            fm_main2.setVisibility(View.GONE);
            stickerOpen = false;
        } else {
            // The stickers stay until Discard is chosen; Cancel only closes the dialog.
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Discard video?");
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Discard", (dialog, which) -> {
                // Remove all stickers and release the current one
                stickerView.stickers.clear();
                Sticker currentSticker = stickerView.currentSticker;
                if (currentSticker != null) {
                    // Every sticker added through addSticker is a DrawableSticker, so the cast
                    // holds for stickers added here.
                    DrawableSticker drawableSticker = (DrawableSticker) currentSticker;
                    if (drawableSticker.drawable != null) {
                        drawableSticker.drawable = null;
                    }
                    stickerView.currentSticker = null;
                }
                stickerView.invalidate();
                // Leaves the editor after the sticker layer has been emptied and redrawn.
                finish();
            });
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> {
                dialog.cancel();
            });
            alertDialog.show();
        }
    }

    /**
     * Dispatches by view id. The cases that end with break leave an intent and a requestCode for
     * the shared startActivityForResult at the bottom; every other case returns early.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        int requestCode;
        switch (v.getId()) {
            // Starts an export. The text chain and playback are stopped first, because FFmpeg
            // draws the text itself rather than copying these views.
            case R.id.ib_create_video:
                tv_first.setAnimation(null);
                tv_second.setAnimation(null);
                tv_date.setAnimation(null);
                tv_time.setAnimation(null);
                tv_venue.setAnimation(null);
                tv_city.setAnimation(null);

                tv_venue.clearAnimation();
                tv_city.clearAnimation();
                tv_first.clearAnimation();
                tv_second.clearAnimation();
                tv_date.clearAnimation();
                tv_time.clearAnimation();
                if (stickerOpen == true) {
                    fm_main2.setVisibility(View.GONE);
                    stickerOpen = false;
                }
                videoView.stopPlayback();
                progressBar.setVisibility(View.GONE);
                fm_progress.setVisibility(View.VISIBLE);
                // Touch input stays blocked until onFailure or onSuccess clears this flag.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // With hideBorder set, stickerView.draw below leaves the selection border and
                // icons out of the snapshot.
                stickerView.hideBorder = true;
                stickerView.invalidate();
                // Snapshot of the sticker layer at its current on-screen size. Its background, if
                // any, is drawn first, then the stickers; the rest stays transparent.
                Bitmap snapshot = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(snapshot);
                Drawable bgDrawable = stickerView.getBackground();
                if (bgDrawable != null)
                    bgDrawable.draw(canvas);
                else
                    canvas.drawColor(Color.TRANSPARENT);
                stickerView.draw(canvas);
                // the border and icons show again once the snapshot is taken
                stickerView.hideBorder = false;
                // Holds the PNG path used as FFmpeg's second input. It is set only after the file
                // has been written and closed.
                String path = "";
                // The same file name in the app's files directory is overwritten on every export.
                File file = new File(getFilesDir(), "tempOverlay.png");
                FileOutputStream stream;
                try {
                    stream = new FileOutputStream(file);
                    try {
                        // PNG keeps the alpha channel, so transparent areas of the snapshot leave
                        // the video visible. PNG is lossless, so the quality value has no effect.
                        snapshot.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                        stream.close();
                        path = file.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        stream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Builds one drawtext position-and-timing option per text, where index i belongs
                // to textOverlays entry i. In each moving branch the divisor is twice the stop
                // time T, so the moving formula equals the rest position at t = T and the text
                // stops without a jump. The rest rows sit at h/2 minus 300, 175 and 62.5 pixels
                // and at h/2 plus 62.5, 175 and 300 pixels. In the Java strings "\\," becomes
                // "\,", so the commas inside if() are not read as filter separators.
                ArrayList<String> animations = new ArrayList<>();
                if (animationType == 0) {
                    // Top to bottom: the first text is enabled at t = 2 s at y = -h + (3h - 600) *
                    // 2 / 6 = -200, above the frame. At t = 3 it reaches (h - 600) / 2, which is
                    // 240 for h = 1080, and stays there until 15 s.
                    animations.add("x=(w-text_w)/2: y=if(lt(t\\,3)\\,(-h+((3*h-600)*t/6))\\,(h-600)/2):enable='between(t,2,15)'");
                    animations.add("x=(w-text_w)/2: y=if(lt(t\\,4.5)\\,(-h+((3*h-350)*t/9))\\,(h-350)/2):enable='between(t,3.5,15)'");
                    animations.add("x=(w-text_w)/2: y=if(lt(t\\,6)\\,(-h+((3*h-125)*t/12))\\,(h-125)/2):enable='between(t,5,15)'");
                    animations.add("x=(w-text_w)/2: y=if(lt(t\\,7.5)\\,(-h+((3*h+125)*t/15))\\,(h+125)/2):enable='between(t,6.5,15)'");
                    animations.add("x=(w-text_w)/2: y=if(lt(t\\,9)\\,(-h+((3*h+350)*t/18))\\,(h+350)/2):enable='between(t,8,15)'");
                    animations.add("x=(w-text_w)/2: y=if(lt(t\\,10.5)\\,(-h+((3*h+600)*t/21))\\,(h+600)/2):enable='between(t,9.5,15)'");
                } else if (animationType == 1) {
                    // Bottom to top: at t = 2 the first text is at y = 2h - (3h + 600) * 2 / 6 = h
                    // - 200. At t = 3 it reaches (h - 600) / 2, the same rest row as in the other
                    // branches.
                    animations.add("x=(w-text_w)/2: y=if(lt(t\\,3)\\,(2*h-((3*h+600)*t/6))\\,(h-600)/2):enable='between(t,2,15)'");
                    animations.add("x=(w-text_w)/2: y=if(lt(t\\,4.5)\\,(2*h-((3*h+350)*t/9))\\,(h-350)/2):enable='between(t,3.5,15)'");
                    animations.add("x=(w-text_w)/2: y=if(lt(t\\,6)\\,(2*h-((3*h+125)*t/12))\\,(h-125)/2):enable='between(t,5,15)'");
                    animations.add("x=(w-text_w)/2: y=if(lt(t\\,7.5)\\,(2*h-((3*h-125)*t/15))\\,(h+125)/2):enable='between(t,6.5,15)'");
                    animations.add("x=(w-text_w)/2: y=if(lt(t\\,9)\\,(2*h-((3*h-350)*t/18))\\,(h+350)/2):enable='between(t,8,15)'");
                    animations.add("x=(w-text_w)/2: y=if(lt(t\\,10.5)\\,(2*h-((3*h-600)*t/21))\\,(h+600)/2):enable='between(t,9.5,15)'");
                } else if (animationType == 2) {
                    // Right to left moves x instead of y. At t = 3, 2w - (3w + tw) * 3 / 6 = (w -
                    // tw) / 2, which centers the text horizontally, while y stays on the text's
                    // row the whole time.
                    animations.add("x=if(lt(t\\,3)\\,(2*w-((3*w+tw)*t/6))\\,(w-tw)/2):y=(h-600)/2:enable='between(t,2,15)'");
                    animations.add("x=if(lt(t\\,4.5)\\,(2*w-((3*w+tw)*t/9))\\,(w-tw)/2):y=(h-350)/2:enable='between(t,3.5,15)'");
                    animations.add("x=if(lt(t\\,6)\\,(2*w-((3*w+tw)*t/12))\\,(w-tw)/2):y=(h-125)/2:enable='between(t,5,15)'");
                    animations.add("x=if(lt(t\\,7.5)\\,(2*w-((3*w+tw)*t/15))\\,(w-tw)/2):y=(h+125)/2:enable='between(t,6.5,15)'");
                    animations.add("x=if(lt(t\\,9)\\,(2*w-((3*w+tw)*t/18))\\,(w-tw)/2):y=(h+350)/2:enable='between(t,8,15)'");
                    animations.add("x=if(lt(t\\,10.5)\\,(2*w-((3*w+tw)*t/21))\\,(w-tw)/2):y=(h+600)/2:enable='between(t,9.5,15)'");
                } else if (animationType == 3) {
                    // Left to right: x = -w + (3w - tw) * t / 6 starts left of the frame and
                    // reaches (w - tw) / 2 at t = 3.
                    animations.add("x=if(lt(t\\,3)\\,(-w+((3*w-tw)*t/6))\\,(w-tw)/2):y=(h-600)/2:enable='between(t,2,15)'");
                    animations.add("x=if(lt(t\\,4.5)\\,(-w+((3*w-tw)*t/9))\\,(w-tw)/2):y=(h-350)/2:enable='between(t,3.5,15)'");
                    animations.add("x=if(lt(t\\,6)\\,(-w+((3*w-tw)*t/12))\\,(w-tw)/2):y=(h-125)/2:enable='between(t,5,15)'");
                    animations.add("x=if(lt(t\\,7.5)\\,(-w+((3*w-tw)*t/15))\\,(w-tw)/2):y=(h+125)/2:enable='between(t,6.5,15)'");
                    animations.add("x=if(lt(t\\,9)\\,(-w+((3*w-tw)*t/18))\\,(w-tw)/2):y=(h+350)/2:enable='between(t,8,15)'");
                    animations.add("x=if(lt(t\\,10.5)\\,(-w+((3*w-tw)*t/21))\\,(w-tw)/2):y=(h+600)/2:enable='between(t,9.5,15)'");
                } else if (animationType == 4) {
                    // No motion: each text is drawn at its rest position and appears at 1, 3, 5,
                    // 7, 9 and 10.5 s in turn. All of them stay until 15 s.
                    animations.add("x=(w-tw)/2:y=(h-600)/2:enable='between(t,1,15)'");
                    animations.add("x=(w-tw)/2:y=(h-350)/2:enable='between(t,3,15)'");
                    animations.add("x=(w-tw)/2:y=(h-125)/2:enable='between(t,5,15)'");
                    animations.add("x=(w-tw)/2:y=(h+125)/2:enable='between(t,7,15)'");
                    animations.add("x=(w-tw)/2:y=(h+350)/2:enable='between(t,9,15)'");
                    animations.add("x=(w-tw)/2:y=(h+600)/2:enable='between(t,10.5,15)'");
                }


                // Input 1, the sticker PNG, is stretched to 1080 by 1080 and laid over input 0 at
                // its top-left corner. The trailing comma chains the drawtext filters after it.
                String filterString = "[1:v]scale=1080:1080[scale],[0:v][scale]overlay=0:0,";
                // Each branch builds the same drawtext filter. Only id 5 ends without a comma, so
                // the "[out]" label appended below follows the last filter directly. An entry with
                // any other id adds nothing.
                for (int i = 0; i < textOverlays.size(); i++) {
                    if (textOverlays.get(i).id == 0) {

                        // The escaped text goes in single quotes and the font is read from the
                        // file path in fontName. Colors become #RRGGBB with the alpha byte
                        // dropped, so 0x80FF0000 gives "#FF0000". The shadow offsets follow, and
                        // then the position option for index i.
                        filterString += "drawtext=text='" + textOverlays.get(i).text + "':fontfile=" +
                                textOverlays.get(i).fontName + ":fontcolor=" + String.format("#%06X", (0xFFFFFF & textOverlays.get(i).color)) + ":fontsize=" +
                                textOverlays.get(i).textSize + ":shadowcolor=" + String.format("#%06X", (0xFFFFFF & textOverlays.get(i).textShadowColor)) + ":shadowx=" +
                                textOverlays.get(i).textShadowX + ":shadowy=" + textOverlays.get(i).textShadowY + ":" + animations.get(i) + "," ;

                    } else if (textOverlays.get(i).id == 1) {

                        filterString += "drawtext=text='" + textOverlays.get(i).text + "':fontfile=" +
                                textOverlays.get(i).fontName + ":fontcolor=" +
                                String.format("#%06X", (0xFFFFFF & textOverlays.get(i).color)) +
                                ":fontsize=" +
                                textOverlays.get(i).textSize + ":shadowcolor=" +
                                String.format("#%06X", (0xFFFFFF & textOverlays.get(i).textShadowColor)) +
                                ":shadowx=" +
                                textOverlays.get(i).textShadowX + ":shadowy=" + textOverlays.get(i).textShadowY +
                                ":" + animations.get(i) + "," ;

                    } else if (textOverlays.get(i).id == 2) {
                        filterString += "drawtext=text='" + textOverlays.get(i).text + "':fontfile=" +
                                textOverlays.get(i).fontName + ":fontcolor=" +
                                String.format("#%06X", (0xFFFFFF & textOverlays.get(i).color)) +
                                ":fontsize=" +
                                textOverlays.get(i).textSize + ":shadowcolor=" +
                                String.format("#%06X", (0xFFFFFF & textOverlays.get(i).textShadowColor)) +
                                ":shadowx=" +
                                textOverlays.get(i).textShadowX + ":shadowy=" + textOverlays.get(i).textShadowY +
                                ":" + animations.get(i) + "," ;


                    } else if (textOverlays.get(i).id == 3) {

                        filterString += "drawtext=text='" + textOverlays.get(i).text + "':fontfile=" +
                                textOverlays.get(i).fontName + ":fontcolor=" +
                                String.format("#%06X", (0xFFFFFF & textOverlays.get(i).color)) +
                                ":fontsize=" +
                                textOverlays.get(i).textSize + ":shadowcolor=" +
                                String.format("#%06X", (0xFFFFFF & textOverlays.get(i).textShadowColor)) +
                                ":shadowx=" +
                                textOverlays.get(i).textShadowX + ":shadowy=" + textOverlays.get(i).textShadowY +
                                ":" + animations.get(i) + "," ;

                    } else if (textOverlays.get(i).id == 4) {
                        filterString += "drawtext=text='" + textOverlays.get(i).text + "':fontfile=" +
                                textOverlays.get(i).fontName + ":fontcolor=" +
                                String.format("#%06X", (0xFFFFFF & textOverlays.get(i).color)) +
                                ":fontsize=" +
                                textOverlays.get(i).textSize + ":shadowcolor=" +
                                String.format("#%06X", (0xFFFFFF & textOverlays.get(i).textShadowColor)) +
                                ":shadowx=" +
                                textOverlays.get(i).textShadowX + ":shadowy=" + textOverlays.get(i).textShadowY + ":" + animations.get(i) + "," ;

                    } else if (textOverlays.get(i).id == 5) {

                        filterString += "drawtext=text='" + textOverlays.get(i).text + "':fontfile=" +
                                textOverlays.get(i).fontName + ":fontcolor=" +
                                String.format("#%06X", (0xFFFFFF & textOverlays.get(i).color)) +
                                ":fontsize=" +
                                textOverlays.get(i).textSize + ":shadowcolor=" +
                                String.format("#%06X", (0xFFFFFF & textOverlays.get(i).textShadowColor)) +
                                ":shadowx=" +
                                textOverlays.get(i).textShadowX + ":shadowy=" + textOverlays.get(i).textShadowY + ":" + animations.get(i) + "" ;

                    }
                }


                // "[out]" labels the output of the last filter so that -map can select it below.
                String command = filterString + "[out]";
                String appName = getString(R.string.app_name);
                // The file is named by the current time in milliseconds, so each export writes a
                // new file.
                String outputName = System.currentTimeMillis() + ".mp4";
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
                String outputPath;
                // With external storage mounted, the directory comes from h91.c with the app name.
                // Otherwise the app's internal files directory is used.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    outputPath = h91.c(appName) + File.separator + outputName;
                } else {
                    outputPath = getFilesDir().getPath() + File.separator + outputName;
                }
                String outputFile = (TextUtils.isEmpty(outputPath) ? null : new File(outputPath)).getPath();
                // Runs FFmpeg on the source video and the sticker PNG. The filtered "[out]" stream
                // becomes the video track, the first input's audio is copied without re-encoding,
                // and -y overwrites any existing file. The source duration is passed along with
                // the listener whose callbacks follow.
                FFmpegCmd.exec(new String[]{
                                "ffmpeg",
                                "-i", videoPath,
                                "-i", path,
                                "-filter_complex", command,
                                "-map", "[out]",
                                "-map", "0:a",
                                "-c:a", "copy",
                                "-y", outputFile},
                        VideoUitls.getDuration(videoPath), new OnEditorListener() {
                            @Override
                            public void onFailure() {
                                // Android allows view changes only on the main thread, so each
                                // callback does its UI work inside runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On failure the progress overlay is hidden and touch
                                        // input is restored. Playback and the text animations stay
                                        // stopped, and no message is shown.
                                        progressBar.setVisibility(View.GONE);
                                        fm_progress.setVisibility(View.GONE);
                                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


                                    }
                                });

                            }

                            @Override
                            public void onProgress(final float progress) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Progress arrives as a fraction, so 0.456 shows 45%.
                                        // Values above 100 are skipped, which leaves the last text
                                        // on screen.
                                        int p = (int) (progress * 100);
                                        if (p <= 100)
                                            tv_progress.setText("Please wait.." + p + "%");
                                    }
                                });

                            }

                            @Override
                            public void onSuccess() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        // Online, the ad dialog shows for 1.5 s, then the preview
                                        // opens along with an interstitial if one is loaded.
                                        // Offline, the preview opens at once. Either way the
                                        // progress overlay is hidden.
                                        if (DialogHelper.isNetworkConnected()) {
                                            progressDialog.show();
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent intent = new Intent(EditVideoActivity.this, VideoPreviewActivity.class);
                                                    // The preview receives the output path and
                                                    // isCreation set to false.
                                                    intent.putExtra("videofilepath", outputFile);
                                                    intent.putExtra("isCreation", false);
                                                    startActivity(intent);
                                                    App.showInterstitialIfLoaded();
                                                    progressDialog.dismiss();
                                                    progressBar.setVisibility(View.GONE);
                                                    fm_progress.setVisibility(View.GONE);
                                                }
                                            }, 1500);
                                        } else {

                                            Intent intent = new Intent(EditVideoActivity.this, VideoPreviewActivity.class);
                                            intent.putExtra("videofilepath", outputFile);
                                            intent.putExtra("isCreation", false);
                                            startActivity(intent);
                                            progressBar.setVisibility(View.GONE);
                                            fm_progress.setVisibility(View.GONE);
                                        }
                                    }
                                });


                            }
                        });

                // Returns here because the FFmpeg callbacks finish this case, not the shared
                // startActivityForResult.
                return;
            // Opens the gallery in a chooser. The chosen image comes back as request 252 and
            // becomes a sticker.
            case R.id.ib_add_image:
                if (stickerOpen == true) {
                    fm_main2.setVisibility(View.GONE);
                    stickerOpen = false;
                }
                intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent = Intent.createChooser(intent, "Select Picture");
                requestCode = 252;
                break;
            case R.id.ib_change_video:
                           if (stickerOpen == true) {
                            fm_main2.setVisibility(View.GONE);
                            stickerOpen = false;
                        }

                // Online, the ad dialog shows for 1.5 s before the video list opens along with an
                // interstitial. Offline, the case breaks and the list opens at once through the
                // shared call. Either way the result comes back as request 457.
                if (DialogHelper.isNetworkConnected()) {
                    progressDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            Intent intent = new Intent(EditVideoActivity.this, VideoListActivity.class);

                            intent.putExtra("isChangeVideoIntent", true);
                            startActivityForResult(intent, 457);
                            App.showInterstitialIfLoaded();
                            progressDialog.dismiss();
                        }
                    }, 1500);
                } else {
                    intent = new Intent(EditVideoActivity.this, VideoListActivity.class);
                    intent.putExtra("isChangeVideoIntent", true);
                    requestCode = 457;
                    break;

                }
                return;
            // Shows or hides the panel of animation choices.
            case R.id.ib_animation:
                if (stickerOpen == true) {
                    fm_main2.setVisibility(View.GONE);
                    stickerOpen = false;
                }
                if (ll_animation.getVisibility() == View.VISIBLE)
                    ll_animation.setVisibility(View.GONE);
                else ll_animation.setVisibility(View.VISIBLE);
                return;

            // Toggles the sticker panel, so a second press only hides it. Opening the panel hides
            // the animation panel and adds a new StickerFragment to fm_main2 with the video's
            // category.
            case R.id.ib_sticker:
                if (stickerOpen == true) {
                    fm_main2.setVisibility(View.GONE);
                    stickerOpen = false;
                    return;
                }
                fm_main2.setVisibility(View.VISIBLE);
                ll_animation.setVisibility(View.GONE);
                stickerOpen = true;
                Fragment stickerFragment = new StickerFragment();
                Bundle bundle = new Bundle();
                // Needs videoInfo, which onCreate or a 457 result sets.
                bundle.putString("SelectedCategory", videoInfo.category);
                stickerFragment.setArguments(bundle);
                // Add the transaction to the back stack without a name
                getSupportFragmentManager().beginTransaction().add(R.id.fm_main2, stickerFragment, "fragment")
                        .addToBackStack(null).commit();

                return;
            // Each choice restarts the on-screen chain and stores the type. The export and the
            // chain's restart both read animationType later, so the preview and the exported
            // motion match.
            case R.id.ib_topToBottom:
                animateTexts(R.anim.top_bottom);
                animationType = 0;
                return;
            case R.id.ib_bottomToTop:
                animateTexts(R.anim.bottom_top);
                animationType = 1;
                return;
            case R.id.ib_rightToLeft:
                animateTexts(R.anim.right_left);
                animationType = 2;
                return;
            case R.id.ib_leftToRight:
                animateTexts(R.anim.left_right);
                animationType = 3;
                return;
            case R.id.ib_none:
                animateTexts(R.anim.none);
                animationType = 4;
                return;
            // Each text view opens the editor with its own textOverlays index, which must match
            // the order in which onCreate built the list.
            case R.id.tv_first:
                showTextEditor(textOverlays.get(0), 0, tv_first);
                return;
            case R.id.tv_second:
                showTextEditor(textOverlays.get(1), 1, tv_second);
                return;
            case R.id.tv_date:
                showTextEditor(textOverlays.get(2), 2, tv_date);
                return;
            case R.id.tv_time:
                showTextEditor(textOverlays.get(3), 3, tv_time);
                return;
            case R.id.tv_venue:
                showTextEditor(textOverlays.get(4), 4, tv_venue);
                return;
            case R.id.tv_city:
                showTextEditor(textOverlays.get(5), 5, tv_city);
                return;
            default:
                return;
        }
        // Reached only by the cases that break: add image with 252, and offline change video with
        // 457.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Binds the views, sets up the ads, and registers the sticker receiver and the click
     * listeners. When a VideoModel came with the intent, it also starts the video and fills the
     * texts and textOverlays.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video);
        stickerView = findViewById(R.id.stickerView);
        ButterKnife.bind(this);
        // The dialog shown during the 1.5 s pause before another screen opens while online.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Show Ads...");


        i.d.b.b.a.o_2.a(this, new EditVideoAdListener(this));
        // A banner view with the unit id from R.string.google_banner is added to adviewcontainer
        // and loaded below.
        bannerAd = new i.d.b.b.a.g_2(this);
        bannerAd.setAdUnitId(getString(R.string.google_banner));

        adviewcontainer.addView(bannerAd);

        i.d.b.b.a.e.a adRequestBuilder = new i.d.b.b.a.e.a();
        adRequestBuilder.a.d.add("YOUR_TEST_DEVICE_ID");
        i.d.b.b.a.e adRequest = new i.d.b.b.a.e(adRequestBuilder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // The banner width is the screen width in dp, so 1080 px at density 3.0 gives 360. f_2.a
        // receives that width, and its result becomes the banner size before the request is made.
        int adWidth = (int) (adWidthPixels / density);
        f_2 adSize = f_2.a(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.a(adRequest);

        // Builds the native ad loader with the unit id from R.string.google_native, attaching
        // EditVideoNativeAdListener, the native options and EditVideoAdLoadListener in turn. A
        // failing step is logged and the build goes on.
        Context appContext = getApplicationContext();
        String nativeAdUnitId = getString(R.string.google_native);
        i.d.b.b.a.o_2.a(appContext, "context cannot be null");
        hn2 adClient = tn2.j.b;
        va adapterFactory = new va();
        ho2 adLoaderBuilder = (ho2) new on2(adClient, appContext, nativeAdUnitId, adapterFactory).a(appContext, false);
        try {
            adLoaderBuilder.a(new j5(new EditVideoNativeAdListener(this)));
        } catch (RemoteException e) {
            z.d("Failed to add google native ad listener", e);
        }

        t.a optionsBuilder = new t.a();
        optionsBuilder.a = false;
        t videoOptions = optionsBuilder.a();

        d.a nativeOptionsBuilder = new d.a();
        nativeOptionsBuilder.e = videoOptions;
        d nativeOptions = nativeOptionsBuilder.a();
        try {
            adLoaderBuilder.a(new m2(nativeOptions));
        } catch (RemoteException e2) {
            z.d("Failed to specify native ad options", e2);
        }
        EditVideoAdLoadListener adListener = new EditVideoAdLoadListener(this);
        try {
            adLoaderBuilder.a(new om2(adListener));
        } catch (RemoteException e) {
            z.d("Failed to set AdListener.", e);
        }
        i.d.b.b.a.d adLoader;
        try {
            adLoader = new i.d.b.b.a.d(appContext, adLoaderBuilder.S1());
        } catch (RemoteException e) {
            z.c("Failed to build AdLoader.", e);
            adLoader = null;
        }

        gq2 nativeRequestData = new gq2();
        nativeRequestData.d.add("YOUR_TEST_DEVICE_ID");
        dq2 nativeRequest = new dq2(nativeRequestData);
        // A loader that failed to build stays null and loads nothing.
        if (adLoader != null) {
            try {
                adLoader.b.b(wm2.a(adLoader.a, nativeRequest));
            } catch (RemoteException e) {
                z.c("Failed to load ad.", e);
            }
        }

        // Loads the animated gif into iv_gif
        RequestManager requestManager = Glide.with(this);
        RequestBuilder<GifDrawable> requestBuilder = requestManager.asGif();
        requestBuilder.load(R.drawable.gif).into(iv_gif);
        //it'll register our custom broadcast to this activity
        LocalBroadcastManager.getInstance(this).registerReceiver(stickerReceiver, new IntentFilter("stickerBroadcast"));

        // The panels and the progress overlays start hidden.
        ll_animation.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        fm_progress.setVisibility(View.GONE);
        fm_main2.setVisibility(View.GONE);
        // Every button and all six text views send their clicks to onClick.
        ib_add_image.setOnClickListener(this);
        ib_create_video.setOnClickListener(this);
        ib_animation.setOnClickListener(this);
        ib_change_video.setOnClickListener(this);
        ib_sticker.setOnClickListener(this);
        tv_first.setOnClickListener(this);
        tv_second.setOnClickListener(this);
        tv_date.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        tv_venue.setOnClickListener(this);
        tv_city.setOnClickListener(this);

        ib_topToBottom.setOnClickListener(this);
        ib_bottomToTop.setOnClickListener(this);
        ib_rightToLeft.setOnClickListener(this);
        ib_leftToRight.setOnClickListener(this);
        ib_none.setOnClickListener(this);
        // Without a non-null VideoModel under "VideoPath", no video plays and textOverlays stays
        // empty.
        if (getIntent().hasExtra("VideoPath")) {
            videoInfo = (VideoModel) getIntent().getSerializableExtra("VideoPath");

            if (videoInfo != null) {
                videoPath = videoInfo.data;
                videoView.setVideoPath(videoPath);
                videoView.start();
                // After 300 ms the sticker layer and the text layout take the video view's current
                // width and height, centered, so they cover the same area as the picture.
                videoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout.LayoutParams params =
                                new FrameLayout.LayoutParams(videoView.getWidth(), videoView.getHeight(), Gravity.CENTER);
                        stickerView.setLayoutParams(params);
                        ll_text.setLayoutParams(params);
                    }
                }, 300);


                // Restarts the player each time it completes, so the video loops.
                videoView.setOnCompletionListener(mp -> mp.start());
                // The user details come from the "UserDetailFroVideo" extra and fill the six text
                // views.
                userDetails = (UserDetailModel) getIntent().getSerializableExtra("UserDetailFroVideo");
                tv_first.setText(userDetails.firstName);
                tv_second.setText(userDetails.secondName);
                String pattern = "dd/MM/yyyy";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);

                // The date shows as day/month/year, with two-digit day and month and Locale.US
                // digits.
                String date = simpleDateFormat.format(userDetails.date);
                tv_date.setText(date);
                tv_time.setText(userDetails.timeHour + " : " + userDetails.timeMinute);
                tv_venue.setText(userDetails.venue);
                tv_city.setText(userDetails.city);

                // Escapes ':', ',' and '\'' for the drawtext text option, so "10 : 30" becomes "10
                // \: 30" and a quote closes the quoted text, adds an escaped quote and reopens it.
                // textOverlays stores this escaped form.
                String firstText = tv_first.getText().toString().replace(":", "\\:").replace(",", "\\,").replace("'", "'\\\\\\''");
                String secondText = tv_second.getText().toString().replace(":", "\\:").replace(",", "\\,").replace("'", "'\\\\\\''");
                String dateText = tv_date.getText().toString().replace(":", "\\:").replace(",", "\\,").replace("'", "'\\\\\\''");
                String timeText = tv_time.getText().toString().replace(":", "\\:").replace(",", "\\,").replace("'", "'\\\\\\''");
                String venueText = tv_venue.getText().toString().replace(":", "\\:").replace(",", "\\,").replace("'", "'\\\\\\''");
                String cityText = tv_city.getText().toString().replace(":", "\\:").replace(",", "\\,").replace("'", "'\\\\\\''");

                // FFmpeg reads the font from this path in the files directory, while the on-screen
                // views use the same font loaded from assets.
                fontPath = getFilesDir() + File.separator + "font_00.ttf";
                fontTypeface = Typeface.createFromAsset(getAssets(), "font/font_00.ttf");

                // ids 0-5 follow list order, and each id selects its drawtext branch at export.
                // The default color 0xFF444444 exports as "#444444". The default size 65 is 20 in
                // the text editor, which works in size minus 45.
                textOverlays.add(new TextEditorModel(0, firstText, 0xFF444444, fontPath, 65, 0, 0, 0, 1.0f, fontTypeface));
                textOverlays.add(new TextEditorModel(1, secondText, 0xFF444444, fontPath, 65, 0, 0, 0, 1.0f, fontTypeface));
                textOverlays.add(new TextEditorModel(2, dateText, 0xFF444444, fontPath, 65, 0, 0, 0, 1.0f, fontTypeface));
                textOverlays.add(new TextEditorModel(3, timeText, 0xFF444444, fontPath, 65, 0, 0, 0, 1.0f, fontTypeface));
                textOverlays.add(new TextEditorModel(4, venueText, 0xFF444444, fontPath, 65, 0, 0, 0, 1.0f, fontTypeface));
                textOverlays.add(new TextEditorModel(5, cityText, 0xFF444444, fontPath, 65, 0, 0, 0, 1.0f, fontTypeface));

                // Starts the text chain with no motion, and type 4 matches that for the export.
                animateTexts(R.anim.none);
                animationType = 4;

            }

        }

        // Gives each selected sticker three icons, delete, zoom-and-rotate and flip, each with its
        // own handler.
        ForwardingSticker deleteIcon = new ForwardingSticker(ContextCompat.getDrawable(this, R.drawable.dlt), 0);
        deleteIcon.listener = new RemoveStickerHandler();
        ForwardingSticker zoomIcon = new ForwardingSticker(ContextCompat.getDrawable(this, R.drawable.resize), 3);
        zoomIcon.listener = new ZoomRotateHandler();
        ForwardingSticker flipIcon = new ForwardingSticker(ContextCompat.getDrawable(this, R.drawable.flip), 1);
        flipIcon.listener = new FlipStickerHandler();
        stickerView.setIcons(Arrays.asList(new ForwardingSticker[]{deleteIcon, zoomIcon, flipIcon}));
        stickerView.stickerEventListener = new StickerView.StickerEventListener() {};
        // Touching the video deselects the current sticker. Returning false lets the video view
        // still handle the touch.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                stickerView.setSelected(false);
                return false;
            }
        });
    }

    /**
     * Removes stickerReceiver from the local broadcast manager, reversing the registration in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        // Unregisters the sticker broadcast from the local broadcast manager
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stickerReceiver);
        super.onDestroy();
    }

    /**
     * Opens a dialog to edit one text. The fields start from textData, and the controls change
     * only the dialog's EditText as a live preview. Apply writes the result back to textOverlays
     * at id and to textView; Cancel leaves both untouched.
     */
    public final void showTextEditor(TextEditorModel textData, int id, MagicTextView textView) {
        final TextEditorModel textModel = textData;
        ViewGroup v1 = (ViewGroup) findViewById(android.R.id.content);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_text_editor, v1, false);


        //Init Typefaces
        Typeface[] typeface = new Typeface[1];
        // One-element arrays let the anonymous listeners below change these values, and Apply
        // reads them afterwards.
        String[] fontName = new String[1];

        int[] textSize = new int[1];
        int[] shadowX = new int[1];
        shadowX[0] = 0;
        int[] shadowY = new int[1];
        shadowY[0] = 0;
        float[] textAlpha = new float[1];
        textAlpha[0] = 1.0f;
        //Init Views
        final EditText editText = (EditText) view.findViewById(R.id.edit_text);
        final IndicatorSeekBar seekBarTextSize = (IndicatorSeekBar) view.findViewById(R.id.seekBarTextSize);
        final LineColorPicker colorPickerText = view.findViewById(R.id.colorPickerText);
        final TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        final Spinner spinnerFont = (Spinner) view.findViewById(R.id.spinnerFont);

        final LinearLayout ll_shadow = (LinearLayout) view.findViewById(R.id.ll_shadow);
        final LinearLayout ll_text = (LinearLayout) view.findViewById(R.id.ll_text);

        final IndicatorSeekBar seekBarShadowX = (IndicatorSeekBar) view.findViewById(R.id.seekBarShadowX);
        final IndicatorSeekBar seekBarShadowY = (IndicatorSeekBar) view.findViewById(R.id.seekBarShadowY);
        final LineColorPicker colorPickerShadow = (LineColorPicker) view.findViewById(R.id.colorPickerShadow);
        final IndicatorSeekBar seekBarTextAlpha = (IndicatorSeekBar) view.findViewById(R.id.seekBarTextAlpha);

        ll_shadow.setVisibility(View.GONE);
        ll_text.setVisibility(View.VISIBLE);
        colorPickerText.setSelectedColor(textModel.color);
        // Stored text is escaped for FFmpeg. Here the escapes are undone and every '%' is removed
        // before editing.
        editText.setText(textModel.text.replace("\\:", ":").replace("\\,", ",").replace("'\\\\\\''", "'").replace("%", ""));
        editText.setTextColor(textModel.color);
        editText.setShadowLayer(0.1f, (float) textModel.textShadowX, (float) textModel.textShadowY, textModel.textShadowColor);
        // The editor works in stored size minus 45, so a stored 65 shows as 20 here and on the
        // seek bar.
        editText.setTextSize(textModel.textSize - 45);
        editText.setAlpha(textModel.textAlpha);
        editText.setTypeface(textModel.typeface);
        typeface[0] = textModel.typeface;
        // Only the file name is kept, such as font_00.ttf; Apply puts it back under the files
        // directory.
        fontName[0] = new File(textModel.fontName).getName();
        textSize[0] = textModel.textSize - 45;
        shadowX[0] = textModel.textShadowX;
        shadowY[0] = textModel.textShadowY;
        textAlpha[0] = textModel.textAlpha;
        ArrayList<Typeface> fonts = new ArrayList<>();

        // Loads every typeface in assets/font in the order the asset list returns, which is also
        // the order the spinner shows.
        try {
            String[] fontsPath = getAssets().list("font");
            if (fontsPath.length > 0) {
                for (String fontPath : fontsPath)
                    fonts.add(Typeface.createFromAsset(this.getAssets(), "font/" + fontPath));
            }
        } catch (IOException e) {
            fonts = null;
        }

        // Picks the entry that is the same Typeface object as the stored one. With no match, the
        // spinner starts at 0.
        int index = 0;
        for (int i_main = 0; i_main < fonts.size(); i_main++) {
            if (fonts.get(i_main) == typeface[0])
                index = i_main;
        }
        colorPickerText.setSelectedColor(textModel.color);
        colorPickerShadow.setSelectedColor(textModel.textShadowColor);
        seekBarTextSize.setProgress(textModel.textSize - 45);
        seekBarShadowX.setProgress(textModel.textShadowX);
        seekBarShadowY.setProgress(textModel.textShadowY);
        // Stored alpha 1.0 shows as 100 on the seek bar.
        seekBarTextAlpha.setProgress(textModel.textAlpha * 100);

        final ArrayList<Typeface> finalFonts = fonts;
        colorPickerText.setOnColorChangedListener(new ProgressListener() {
            @Override
            public void onColorChanged(int color) {
                editText.setTextColor(color);
            }
        });
        colorPickerShadow.setOnColorChangedListener(new ProgressListener() {
            @Override
            public void onColorChanged(int color) {
                // A shadow color change reuses the current offsets, and an offset change reuses
                // the picker's current color.
                editText.setShadowLayer(0.1f, (float) shadowX[0], (float) shadowY[0], colorPickerShadow.getColor());
            }
        });


        // Through reflection, the spinner's private popup gets a 500 px height and full width. If
        // any step fails, the default popup is kept.
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spinnerFont);

            // Set popupWindow height to 500px and width to match parent
            popupWindow.setHeight(500);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
        }

        spinnerFont.setAdapter(new FontSpinnerAdapter(this, finalFonts));
        spinnerFont.setSelection(index);
        spinnerFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Colors the label of the selected item white in the closed spinner.
                ConstraintLayout cl = (ConstraintLayout) parent.getChildAt(0);
                ((TextView) cl.getChildAt(0)).setTextColor(Color.WHITE);
                editText.setTypeface(finalFonts.get(position));
                typeface[0] = finalFonts.get(position);
                // Maps the spinner position to a file name, so 3 gives font_03.ttf and 12 gives
                // font_12.ttf. The mapping holds only while list position n is the file font_NN.
                if (position < 10)
                    fontName[0] = "font_" + "0" + position + ".ttf";
                else fontName[0] = "font_" + position + ".ttf";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        seekBarTextSize.setOnSeekChangeListener(new i.f.a.f_2() {
            @Override
            public void a(IndicatorSeekBar seekBar) {

            }

            @Override
            public void a(i.f.a.k_2 seekParams) {
                // Keeps the size at editor scale; Apply adds 45 later.
                textSize[0] = seekParams.b;
                editText.setTextSize(seekParams.b);
            }

            @Override
            public void b(IndicatorSeekBar seekBar) {

            }
        });
        seekBarShadowX.setOnSeekChangeListener(new i.f.a.f_2() {
            @Override
            public void a(IndicatorSeekBar seekBar) {

            }

            @Override
            public void a(i.f.a.k_2 seekParams) {
                shadowX[0] = seekParams.b;
                editText.setShadowLayer(0.1f, (float) shadowX[0], (float) shadowY[0], colorPickerShadow.getColor());

            }

            @Override
            public void b(IndicatorSeekBar seekBar) {

            }
        });
        seekBarShadowY.setOnSeekChangeListener(new i.f.a.f_2() {
            @Override
            public void a(IndicatorSeekBar seekBar) {

            }

            @Override
            public void a(i.f.a.k_2 seekParams) {
                shadowY[0] = seekParams.b;
                editText.setShadowLayer(0.1f, (float) shadowX[0], (float) shadowY[0], colorPickerShadow.getColor());

            }

            @Override
            public void b(IndicatorSeekBar seekBar) {

            }
        });


        seekBarTextAlpha.setOnSeekChangeListener(new i.f.a.f_2() {
            @Override
            public void a(IndicatorSeekBar seekBar) {

            }

            @Override
            public void a(i.f.a.k_2 seekParams) {
                // seekParams.c is divided by 100, so 50 gives alpha 0.5.
                textAlpha[0] = (float) seekParams.c / 100.0f;
                editText.setAlpha(seekParams.c / 100.0f);
            }

            @Override
            public void b(IndicatorSeekBar seekBar) {

            }
        });
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the text controls, and any other tab shows the shadow controls.
                if (tab.getPosition() == 0) {
                    ll_shadow.setVisibility(View.GONE);
                    ll_text.setVisibility(View.VISIBLE);
                } else {
                    ll_shadow.setVisibility(View.VISIBLE);
                    ll_text.setVisibility(View.GONE);
                }
            }
        });
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(view);
        DialogInterface.OnClickListener applyListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Applies the FFmpeg escaping again before storing, so the stored text stays
                // escaped.
                String str = editText.getText().toString().replace(":", "\\:").replace(",", "\\,").replace("'", "'\\\\\\''");
                textOverlays.get(id).color = colorPickerText.getColor();
                textOverlays.get(id).text = str.toString();
                textOverlays.get(id).fontName = getFilesDir() + File.separator + fontName[0];
                // Converts back to stored scale, so an editor size of 20 becomes 65.
                textOverlays.get(id).textSize = textSize[0] + 45;
                textOverlays.get(id).textShadowColor = colorPickerShadow.getColor();
                textOverlays.get(id).textShadowX = shadowX[0];
                textOverlays.get(id).textShadowY = shadowY[0];
                textOverlays.get(id).textAlpha = textAlpha[0];
                textOverlays.get(id).typeface = typeface[0];

                textView.setText(editText.getText().toString());
                textView.setTextColor(colorPickerText.getColor());
                textView.setTypeface(typeface[0]);
                // The on-screen view uses the editor-scale size, without the 45 offset.
                textView.setTextSize(textSize[0]);
                textView.setAlpha(textAlpha[0]);
                // Replaces any earlier shadow with the one just chosen.
                textView.shadowLayers.clear();
                textView.shadowLayers.add(new MagicTextView.TextShadow(0.1f, (float) shadowX[0], (float) shadowY[0], colorPickerShadow.getColor()));

                dialog.dismiss();
            }
        };
        dialogBuilder.setPositiveButton("Apply", applyListener);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        dialogBuilder.setNegativeButton("Cancel", cancelListener);
        dialogBuilder.create().show();
    }

    @Override
    public void onStickerSelected(StickerModel stickerInfo) {

    }

    /**
     * The sticker icon handlers expect the sticker view's operation listener to be of this type.
     */
    public interface StickerCallback extends StickerView.OnStickerOperationListener {
    }

    /**
     * Restarts the text entry sequence: it stops each text's running animation, loads six separate
     * Animation instances from the given resource, and starts only the first text.
     */
    public void animateTexts(int animationId) {
        tv_first.setAnimation(null);
        tv_second.setAnimation(null);
        tv_date.setAnimation(null);
        tv_time.setAnimation(null);
        tv_venue.setAnimation(null);
        tv_city.setAnimation(null);

        tv_venue.clearAnimation();
        tv_city.clearAnimation();
        tv_first.clearAnimation();
        tv_second.clearAnimation();
        tv_date.clearAnimation();
        tv_time.clearAnimation();
        Animation animationFirst = AnimationUtils.loadAnimation(this, animationId);
        Animation animationSecond = AnimationUtils.loadAnimation(this, animationId);
        Animation animationDate = AnimationUtils.loadAnimation(this, animationId);
        Animation animationTime = AnimationUtils.loadAnimation(this, animationId);
        Animation animationVenue = AnimationUtils.loadAnimation(this, animationId);
        Animation animationCity = AnimationUtils.loadAnimation(this, animationId);

        tv_first.startAnimation(animationFirst);
        // The other five animations go to FirstTextAnimationListener. Its chain starts each next
        // text when the one before ends, and after the city text it loops back to this method.
        tv_first.getAnimation().setAnimationListener(new FirstTextAnimationListener(this, animationSecond, animationDate, animationTime, animationVenue, animationCity));

    }

    /**
     * Restarts the current video on return, for example from the picker, the video list or the
     * preview. Nothing happens while no video has been set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            if (!videoPath.equals("")) {
                videoView.setVideoPath(videoPath);
                videoView.start();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A touch that no child view takes deselects the current sticker.
        stickerView.setSelected(false);
        return super.onTouchEvent(event);
    }
}
