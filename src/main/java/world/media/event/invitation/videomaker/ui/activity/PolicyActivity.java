/*
 * Shows the privacy policy page in a WebView when the device reports a connected network, and
 * otherwise only shows a toast. onCreate reads the address from SplashActivity, checks
 * connectivity, then configures the WebView and loads the page through refreshWebView. The web
 * view is looked up only on the connected path, so refreshWebView relies on onCreate having taken
 * that path.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import world.media.event.invitation.videomaker.R;
import world.media.event.invitation.videomaker.SplashActivity;

public class PolicyActivity extends Activity {
    public String policyUrl ;
    public WebView webView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);


        this.policyUrl = SplashActivity.stringWorldMediaPrivacy();

        // Check for an active network connection
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // A null active network counts as offline, and the check short-circuits before the later
        // calls, which fetch the active network again.
        boolean networkStatus = (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected());
        if(networkStatus) {

            webView = (WebView) findViewById(R.id.webView);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webView.setWebViewClient(new WebViewClient());


            // Policy web view settings
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);


            refreshWebView(webView);
        } else {
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection...", Toast.LENGTH_LONG).show();
        }
    }




    @Override
    public void onBackPressed() {
        finish();
    }



    /**
     * The view argument is not read; the page always comes from policyUrl.
     */
    public void refreshWebView(View view) {
        webView.loadUrl(policyUrl);
    }
}
