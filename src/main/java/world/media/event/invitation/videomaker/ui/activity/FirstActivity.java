/*
 * Home screen with three buttons that open VideoListActivity, CreationActivity and PolicyActivity,
 * plus one native ad request sent when the screen is created. The first two go through an
 * EasyPermissions check for reading and writing external storage; when those are missing they
 * request them, and the library calls the matching @AfterPermissionGranted method again once the
 * user grants them. Results reach the library only because onRequestPermissionsResult forwards
 * them, and a permanent denial leads to the app settings dialog. The back key opens Activity_Exit
 * and closes this screen.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import g.x.z;

import i.d.b.b.a.d;
import i.d.b.b.a.o_2;
import i.d.b.b.a.t;
import i.d.b.b.e.a.dq2;
import i.d.b.b.e.a.gq2;
import i.d.b.b.e.a.hn2;
import i.d.b.b.e.a.ho2;
import i.d.b.b.e.a.j5;
import i.d.b.b.e.a.m2;
import i.d.b.b.e.a.om2;
import i.d.b.b.e.a.on2;
import i.d.b.b.e.a.tn2;
import i.d.b.b.e.a.va;
import i.d.b.b.e.a.wm2;

import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import app.support.ui.DialogHelper;
import app.ui.handlers.FirstActivityAdListener;
import app.ui.handlers.FirstNativeListener;

import world.media.event.invitation.videomaker.App;
import world.media.event.invitation.videomaker.R;

public class FirstActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.ib_create)
    public ImageButton ib_create;
    @BindView(R.id.ib_creation)
    public ImageButton ib_creation;
    @BindView(R.id.privacy)
    public ImageView privacy;
    @BindView(R.id.cv_native_ad)
    public CardView cv_native_ad;
    @BindView(R.id.native_ad_container)
    public LinearLayout native_ad_container;
    /**
     * Created once in onCreate and reused by openCreation, where it covers the delay before
     * CreationActivity opens.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // Must follow setContentView so the bound buttons exist before the click listeners are
        // attached at the end of onCreate.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Show Ads...");

        o_2.a(this, getResources().getString(R.string.App_ID));
        // Build the native ad loader and request an ad
        Context applicationContext = getApplicationContext();
        String adUnitId = getString(R.string.google_native);
        o_2.a((Object) applicationContext, (Object) "context cannot be null");
        hn2 adClient = tn2.j.b;
        va adapterFactory = new va();
        d adLoader = null;
        // A null client throws NullPointerException here, so the click listeners below are never
        // attached.
        if (adClient == null) {
            throw null;
        }
        ho2 adLoaderBuilder = (ho2) new on2(adClient, applicationContext, adUnitId, adapterFactory).a(applicationContext, false);
        FirstNativeListener nativeListener = new FirstNativeListener(this);
        // Each builder step is wrapped separately; a RemoteException goes to z.d with its message
        // and the following steps still run.
        try {
            adLoaderBuilder.a(new j5(nativeListener));
        } catch (RemoteException e) {
            z.d("Failed to add google native ad listener", e);
        }
        t.a videoOptionsBuilder = new t.a();
        videoOptionsBuilder.a = false;
        t videoOptions = videoOptionsBuilder.a();
        i.d.b.b.a.w.d.a nativeAdOptionsBuilder = new i.d.b.b.a.w.d.a();
        nativeAdOptionsBuilder.e = videoOptions;
        i.d.b.b.a.w.d nativeAdOptions = nativeAdOptionsBuilder.a();
        try {
            adLoaderBuilder.a(new m2(nativeAdOptions));
        } catch (RemoteException e) {
            z.d("Failed to specify native ad options", e);
        }
        FirstActivityAdListener adListener = new FirstActivityAdListener(this);
        try {
            adLoaderBuilder.a(new om2(adListener));
        } catch (RemoteException e) {
            z.d("Failed to set AdListener.", e);
        }
        try {
            // Built only after the native listener, the options and the ad listener have been
            // attached above.
            adLoader = new d(applicationContext, adLoaderBuilder.S1());
        } catch (RemoteException e) {
            z.c("Failed to build AdLoader.", e);
        }
        gq2 requestBuilder = new gq2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        dq2 adRequest = new dq2(requestBuilder);
        // A loader that failed to build stays null and loads nothing.
        if (adLoader != null) {
            try {
                adLoader.b.b(wm2.a(adLoader.a, adRequest));
            } catch (RemoteException e) {
                z.c("Failed to load ad.", e);
            }
        }

        // All three buttons share this activity's onClick, which routes by view ID.
        ib_create.setOnClickListener(this);
        ib_creation.setOnClickListener(this);
        privacy.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this call EasyPermissions never learns the result, so neither the callbacks
        // below nor the annotated methods would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    /**
     * Stops at the first entry in list for which shouldShowRequestPermissionRationale returns false
     * and then opens the settings dialog. An empty list leaves somePermission false and does nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        PermissionHelper<? extends Activity> permissionHelper = PermissionHelper.newInstance(this);
        boolean somePermission = false;
        Iterator<String> it = list.iterator();
        while (true) {
            // After a denial, a false rationale flag means the system will no longer show the
            // prompt, so only the settings screen can grant the permission.
            if (it.hasNext()) {
                if (!permissionHelper.shouldShowRequestPermissionRationale(it.next())) {
                    somePermission = true;
                    break;
                }
            } else {
                break;
            }
        }
        // Open the app settings dialog when a permission was permanently denied
        if (somePermission) {
            // TextUtils.isEmpty(null) is true, so each of these four strings always comes from its
            // resource.
            String rationale = TextUtils.isEmpty(null) ? getString(R.string.rationale_ask_again) : null;
            String title = TextUtils.isEmpty(null) ? getString(R.string.title_settings_dialog) : null;
            String positiveButton = TextUtils.isEmpty(null) ? getString(android.R.string.ok) : null;
            String negativeButton = TextUtils.isEmpty(null) ? getString(android.R.string.cancel) : null;
            // The dialog is built with the library's default settings request code and shown at
            // once.
            new AppSettingsDialog.Builder(this).setRationale(rationale).setTitle(title)
                    .setPositiveButton(positiveButton).setNegativeButton(negativeButton)
                    .setRequestCode(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE).build().show();
        }
    }

    /**
     * The annotation value 1111 matches the request code passed to requestPermissions below; change
     * both together.
     */
    @AfterPermissionGranted(1111)
    private void createInvitationCard() {
        // hasPermissions is true only when both storage permissions are granted.
        String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(this, perms)) {

            startActivity(new Intent(this, VideoListActivity.class));
        } else {
            // After the user answers, the result comes back through onRequestPermissionsResult,
            // and a full grant runs this method again, which then opens VideoListActivity.
            EasyPermissions.requestPermissions(this, "This app may not work currectly without the requested permission.!", 1111, perms);
        }
    }

    @Override
    public void onClick(View v) {
        // IDs not listed here match no case and do nothing.
        switch (v.getId()) {
            case R.id.ib_create:
                createInvitationCard();
                break;
            case R.id.ib_creation:
                openCreation();
                break;
            case R.id.privacy:
                startActivity(new Intent(FirstActivity.this, PolicyActivity.class));
                break;
        }
    }

    /**
     * The annotation value 1212 matches the request code passed to requestPermissions below; change
     * both together.
     */
    @AfterPermissionGranted(1212)
    private void openCreation() {
        String perms[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(this, perms)) {
            // Online, a progress dialog shows for 1500 ms before CreationActivity opens; offline,
            // it opens at once with no dialog and no interstitial call.
            if (DialogHelper.isNetworkConnected()) {
                progressDialog.show();
                Handler mHandler = new Handler();
                // Inside the delayed task the activity is started first, then
                // showInterstitialIfLoaded is called, then the dialog is dismissed, so the dialog
                // stays up for the whole 1.5 s wait.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(FirstActivity.this, CreationActivity.class);
                        startActivity(intent);
                        App.showInterstitialIfLoaded();
                        progressDialog.dismiss();
                    }
                },1500);
            } else
                startActivity(new Intent(this, CreationActivity.class));
        } else {
            // A grant for request code 1212 runs this method again, which then takes the network
            // branch above.
            EasyPermissions.requestPermissions(this, "This app may not work currectly without the requested permission.!", 1212, perms);
        }
    }

    /**
     * super is not called, so back never simply pops this screen: it opens Activity_Exit and
     * finishes, removing this activity from the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Activity_Exit.class));
        finish();
    }
}
