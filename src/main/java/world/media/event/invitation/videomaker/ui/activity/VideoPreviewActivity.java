/*
 * Plays a video file whose path arrives in the "videofilepath" extra, with a seek bar, a
 * play/pause button, a share menu and, for videos from the creation flow, a delete button.
 * onCreate binds the views, loads a banner ad sized to the screen width, builds a FileProvider
 * content URI for sharing and starts playback. onPrepared sets the seek bar range and looping and
 * starts progressUpdater, which keeps the seek bar in step while the video plays. savedPosition
 * carries the playback position from onPause to onResume. The "isCreation" extra decides both
 * whether delete is shown and where back leads.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import i.d.b.b.a.e;
import i.d.b.b.a.f_2;
import i.d.b.b.a.g_2;
import i.d.b.b.a.o_2;

import java.io.File;
import java.io.IOException;

import world.media.event.invitation.videomaker.R;
import app.support.ui.DialogHelper;
import app.ui.handlers.VideoPreviewAdListener;
import world.media.event.invitation.videomaker.utils.TapBarMenu;

public class VideoPreviewActivity extends AppCompatActivity {

    public VideoView videoView;
    @BindView(R.id.tapBarMenu)
    public TapBarMenu tapBarMenu;
    public SeekBar seekBar;
    public TextView timeLeftText, timeRightText;
    /**
     * Playback position in milliseconds, saved in onPause and restored in onResume; it is 0 before
     * the first pause, so the first onResume seeks to the start.
     */
    public int savedPosition;
    public AlertDialog alertDialog;
    /**
     * Content URI used only in share intents; playback reads the raw path instead.
     */
    public Uri videoUri;
    public AlertDialog.Builder alertBuilder;
    public String videoPath;
    public ImageView playButton, homeButton, deleteButton;
    public boolean fromCreation = false;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    public ProgressDialog progressDialog;

    //    ================================================= Admob
    public g_2 adView;
    @BindView(R.id.ad_view_container)
    public FrameLayout adviewcontainer;

    /**
     * Every item closes the menu first; the first three share through shareToApp with a fixed
     * package name, and item4 opens a chooser open to any app.
     */
    @OnClick({R.id.item1, R.id.item2, R.id.item3, R.id.item4})
    public void onMenuItemClick(View item) {
        tapBarMenu.close();
        switch (item.getId()) {
            case R.id.item1:
                shareToApp("com.instagram.android");
                break;
            case R.id.item2:
                shareToApp("com.facebook.katana");
                break;
            case R.id.item3:
                shareToApp("com.whatsapp");
                break;
            case R.id.item4:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("video/*");
                Log.d("uri", "shareImageWithAllApp: " + videoPath);
                intent.putExtra(Intent.EXTRA_TEXT, "Share your invitation video card and share your friends this application use it " + "https://play.google.com/store/apps/details?id=world.media.event.invitation.videomaker");
                intent.putExtra(Intent.EXTRA_STREAM, videoUri);
                startActivity(Intent.createChooser(intent, "Share"));
                break;
        }
    }

    /**
     * Polls the position every 50 ms and reschedules itself only while playing. After a pause it
     * stays stopped until the play button, onPrepared or onResume posts it again.
     */
    public Runnable progressUpdater = new Runnable() {
        public void run() {
            if (seekBar != null) {
                seekBar.setProgress(videoView.getCurrentPosition());
            }
            if (videoView.isPlaying()) {
                seekBar.postDelayed(progressUpdater, 50);
            }
        }
    };

    @Override
    public void onBackPressed() {

        // From the creation flow, back goes back as usual. Otherwise it returns to FirstActivity
        // and clears the screens above it.
        if (fromCreation) {
            super.onBackPressed();

        } else {

            Intent intent = new Intent(VideoPreviewActivity.this, FirstActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Show Ads...");

        o_2.a(VideoPreviewActivity.this, new VideoPreviewAdListener(VideoPreviewActivity.this));

//        ========================================================================== Admob

        adView = new g_2(this);
        adView.setAdUnitId(getString(R.string.google_banner));
        adviewcontainer.addView(adView);

        e.a builder = new e.a();
        builder.a.d.add("YOUR_TEST_DEVICE_ID");
        e adRequest = new e(builder);

        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The width in dp is the pixel width divided by density, for example 1080 px at density
        // 2.625 gives 411.43, cast to 411.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        f_2 adSize = f_2.a(this, adWidth);

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.a(adRequest);

        videoView = findViewById(R.id.videoView);
        seekBar = findViewById(R.id.seekBar);
        timeLeftText = findViewById(R.id.tvLeft);
        timeRightText = findViewById(R.id.tvRight);
        playButton = findViewById(R.id.iv_playvideo);
        homeButton = findViewById(R.id.iv_home);
        deleteButton = findViewById(R.id.iv_delete);
        deleteButton.setVisibility(View.GONE);
        alertBuilder = new AlertDialog.Builder(this);
        videoPath = getIntent().getStringExtra("videofilepath");
        fromCreation = getIntent().getBooleanExtra("isCreation", false);

        // uri for sharing
        File file = new File(videoPath);
        // getUriForFile throws IllegalArgumentException when the file is not under a path
        // configured for this authority, and new File throws NullPointerException when the
        // "videofilepath" extra is missing.
        videoUri = FileProvider.getUriForFile(this, "world.media.event.invitation.videomaker.fileprovider",
                file);

        videoView.setVideoURI(Uri.parse(videoPath));

        videoView.start();

        // The delete button, hidden above, is shown only for videos from the creation flow.
        if (fromCreation) {
            deleteButton.setVisibility(View.VISIBLE);
        }

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertBuilder.setCancelable(true);
                alertBuilder.setMessage("Do you want to delete video?");
                alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // After deleting, the path is passed to the media scanner so the media
                        // store can update its entry, then the whole cache directory is removed
                        // and CreationActivity is opened with CLEAR_TOP.
                        deleteFile(VideoPreviewActivity.this, new File(videoPath));
                        MediaScannerConnection.scanFile(VideoPreviewActivity.this, new String[]{videoPath}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                        Log.i("ExternalStorage", "Scanned " + path + ":");
                                        Log.i("ExternalStorage", "-> uri=" + uri);
                                    }
                                });
                        dialogInterface.dismiss();
                        try {
                            // deleteRecursively also deletes the cache directory itself, not only
                            // its contents; any exception is caught and printed.
                            deleteRecursively(getCacheDir());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(VideoPreviewActivity.this, CreationActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
                alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                alertDialog = alertBuilder.create();
                alertDialog.show();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VideoPreviewActivity.this, FirstActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // The right label shows the total length in seconds through formatTime, for example 95000
        // ms gives 95 and "01:35"; the seek bar max is also in milliseconds so progress and seekTo
        // share one unit.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                timeLeftText.setText("00:00:00");
                timeRightText.setText(formatTime(VideoPreviewActivity.this, mp.getDuration() / 1000));
                mp.setLooping(true);
                seekBar.setMax(videoView.getDuration());
                seekBar.postDelayed(progressUpdater, 50);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds and is divided to seconds for the label; fromUser
                // keeps progressUpdater's own setProgress calls from seeking the video back.
                timeLeftText.setText(formatTime(VideoPreviewActivity.this, progress / 1000));
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setImageResource(android.R.drawable.ic_media_play);
                } else {
                    // Resuming must post progressUpdater again because it stopped rescheduling
                    // itself while the video was paused.
                    seekBar.postDelayed(progressUpdater, 50);
                    playButton.setImageResource(android.R.drawable.ic_media_pause);
                    videoView.start();
                }
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Deletes depth-first and stops at the first child that fails, returning false with the
     * remaining entries left in place; an empty directory is deleted directly, and null or a path
     * that is neither file nor directory returns false.
     */
    public static boolean deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    /**
     * Hours are computed but left out, and minutes use seconds % 3600, so 3725 seconds gives hours
     * 1, minutes 2, secs 5 and "02:05".
     */
    public static String formatTime(VideoPreviewActivity activity, int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;

        // Format as minutes and seconds; hours are not shown.
        String time = String.format("%02d", minutes)
                + ":" + String.format("%02d", secs);
        // Return the formatted time
        return time;
    }

    /**
     * setPackage limits the chooser to that one package; when getPackageInfo cannot find it, a
     * message dialog is shown instead.
     */
    public final void shareToApp(String packageName) {
        if (isAppInstalled(packageName)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("video/*");
            Log.d("uri", "shareImageWithAllApp: " + videoPath);
            intent.putExtra(Intent.EXTRA_TEXT, "Share your invitation video card and share your friends this application use it " + "https://play.google.com/store/apps/details?id=world.media.event.invitation.videomaker");
            intent.putExtra(Intent.EXTRA_STREAM, videoUri);
            intent.setPackage(packageName);
            startActivity(Intent.createChooser(intent, "Share"));
        } else {
            DialogHelper.showMessageDialog(this, "No app found!");
        }
    }

    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot find, which is
            // reported as not installed.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Tries up to three deletions, each only while the file still exists: the path as given, then
     * its canonical path, then Context.deleteFile with only the file name, which acts on the app's
     * private files directory.
     */
    public static void deleteFile(Activity activity, File file) {
        file.delete();
        if (file.exists()) {
            try {
                file.getCanonicalFile().delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (file.exists()) {
                activity.getApplicationContext().deleteFile(file.getName());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is read before pausing; once paused, progressUpdater stops rescheduling
        // itself.
        savedPosition = videoView.getCurrentPosition();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate, so the first showing seeks to 0 and posts
        // progressUpdater once more, alongside the post made in onPrepared.
        videoView.seekTo(savedPosition);
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        videoView.start();
        seekBar.postDelayed(progressUpdater, 50);
    }
}
