/*
 * Shows an exit screen listing other apps. Each time it resumes while online, a background task
 * posts this app's package name to a URL from SplashActivity, parses the JSON reply into apps,
 * shuffles the entries into shuffledApps and sends message 0 to handler, which fills the grid on
 * the main thread. When offline, a non-cancellable alert asks the user to connect. The yes button
 * and the back key both end the process; the close button starts FirstActivity and finishes this
 * screen. ExitLinkAdapter draws each app as a coloured card with a pulsing icon.
 */
package world.media.event.invitation.videomaker.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.os.StrictMode;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.support.ui.TextValues;
import app.ui.handlers.DismissDialogClickListener;
import app.ui.handlers.RatingItemClickListener;

import world.media.event.invitation.videomaker.R;
import world.media.event.invitation.videomaker.SplashActivity;

@SuppressLint("NewApi")
public class Activity_Exit extends Activity {
    public GridView gridView;
    public ImageView yesButton, closeButton;
    /**
     * Raw body of the last successful request; it is kept between fetches.
     */
    public String response;
    /**
     * Set in onResume from SplashActivity; an empty value makes fetchExitLinks skip the request.
     */
    public String exitUrl;
    /**
     * Shared by every getView call, which assigns it before using it.
     */
    public ViewHolder viewHolder;
    public Context context;
    public String packageName;
    /**
     * Filled by fetchExitLinks in the order the server sends; FetchLinksTask clears it before each
     * fetch.
     */
    public ArrayList<TextValues> apps = new ArrayList<TextValues>();
    /**
     * Same entries as apps in random order; this is the list the grid shows.
     */
    public ArrayList<TextValues> shuffledApps = new ArrayList<TextValues>();
    /**
     * Indices into apps already drawn during the shuffle.
     */
    public ArrayList<Integer> randomOrder;
    /**
     * Created along with the activity on the main thread, so handleMessage runs there and may
     * touch views; only what 0 with a non-empty shuffledApps acts, and the 99 sent on failure
     * changes nothing.
     */
    public Handler handler = new Handler() {

        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    if (shuffledApps.size() > 0) {
                        populateAppData(shuffledApps);
                    }
                    break;
            }

        }

    };

    private void populateAppData(ArrayList<TextValues> appList) {

        if (appList.size() >= 0) {

            // Each call makes a new adapter and a click listener over the same list, so a tapped
            // position maps to the entry it shows.
            gridView = (GridView) findViewById(R.id.gridView_exit);
            ExitLinkAdapter adapter = new ExitLinkAdapter(Activity_Exit.this, R.layout.exit_link_listitem, appList);

            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new RatingItemClickListener(Activity_Exit.this, appList));

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        exitUrl = SplashActivity.stringWorldMediaExit();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // Counts as online only if an active network exists and reports connecting-or-connected,
        // available and connected; a null active network means offline.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting() &&
                connectivityManager.getActiveNetworkInfo().isAvailable() &&
                connectivityManager.getActiveNetworkInfo().isConnected();

        if (isConnected) {
            // fetchExitLinks appends to apps, so the task clears earlier results to avoid
            // duplicates when the activity resumes.
            new FetchLinksTask().execute();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .create();
            alertDialog.setTitle("Alert !");
            alertDialog.setMessage("Please Connect Internet !!!!");
            alertDialog.setCancelable(false);
            // The OK button is handled by DismissDialogClickListener, which receives this activity
            // and the dialog.
            alertDialog.setButton("OK", new DismissDialogClickListener(this, alertDialog));
            alertDialog.show();
        }

    }


    @Override
    public void onBackPressed() {
        // Back does the same as the yes button: moves the task to the back and ends this app's
        // process instead of returning to an earlier screen.
        moveTaskToBack(true);
        Process.killProcess(Process.myPid());
        System.exit(0);
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, so the window is set up
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.exit_link_layout);
        context = Activity_Exit.this;
        yesButton = (ImageView) findViewById(R.id.yes);
        closeButton = (ImageView) findViewById(R.id.close);

        yesButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                moveTaskToBack(true);
                Process.killProcess(Process.myPid());
                System.exit(0);
                finish();

            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Close returns to FirstActivity and finishes this screen rather than exiting.
                Intent intent = new Intent(getApplicationContext(), FirstActivity.class);
                startActivity(intent);
                finish();

            }
        });

    }


    /**
     * Holds one row's icon, name and card so a recycled row view skips findViewById; stored as the
     * row view's tag.
     */
    public static class ViewHolder {

        public ImageView icon;
        public TextView name;
        public CardView card;

    }

    /**
     * Shows each TextValues as a card with its icon and app name.
     */
    public class ExitLinkAdapter extends ArrayAdapter<TextValues> {

        public int layoutResId;
        public Context context;
        public ArrayList<TextValues> items = new ArrayList<TextValues>();

        public ExitLinkAdapter(Context context, int layoutResourceId,
                               ArrayList<TextValues> items) {
            super(context, layoutResourceId, items);
            this.layoutResId = layoutResourceId;
            this.context = context;
            this.items = items;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and tagged with a holder; a recycled row gets its holder back
            // from the tag.
            if (convertView == null) {
                {
                    convertView = ((Activity) context).getLayoutInflater().inflate(
                            layoutResId, parent, false);
                    viewHolder = new ViewHolder();
                    viewHolder.icon = (ImageView) convertView.findViewById(R.id.exit_page_appicon);
                    viewHolder.name = (TextView) convertView.findViewById(R.id.exit_page_appname);
                    viewHolder.card = (CardView) convertView.findViewById(R.id.exit_card_view1);
                    convertView.setTag(viewHolder);
                }
            } else
            {
                viewHolder = (ViewHolder) convertView.getTag();
            }
                // Scales the icon between 100% and 90% around its centre, 600 ms each way,
                // reversing forever, so it pulses.
                Animation animation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                viewHolder.icon.startAnimation(animation);
                animation.setDuration(600);
                animation.setInterpolator(new LinearInterpolator());
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                TextValues bean = items.get(position);
                // The icon is loaded from iconUrl by Glide through the application context.
                Glide.with(getApplicationContext()).load(bean.iconUrl).into(viewHolder.icon);
                viewHolder.name.setText(bean.appName);
                // The text size is in scaled pixels, so 18 follows the user's font scale.
                viewHolder.name.setTextSize(18);
                // Cards alternate by row: even positions use the "yes" colour with dark text, odd
                // positions use the "no" colour and text colour.
                if (position % 2 == 0) {
                    viewHolder.card.setCardBackgroundColor(getResources().getColor(R.color.exit_yes_color));
                    viewHolder.name.setTextColor(getResources().getColor(R.color.text_dark));
                } else
                {
                    if (position % 2 == 1) {
                        viewHolder.card.setCardBackgroundColor(getResources().getColor(R.color.exit_no_color));
                        viewHolder.name.setTextColor(getResources().getColor(R.color.exit_no_txt_color));
                    }
                }
            return convertView;
        }

    }

    /**
     * Runs on FetchLinksTask's background thread and blocks until the reply arrives. Expects a
     * body like {"data":[{"AppName":..,"PkgName":..,"AppIcon":..}]}; each entry whose PkgName
     * differs from this app's package becomes a TextValues appended to apps.
     */
    public static void fetchExitLinks(Activity_Exit activity) {

        if (!activity.exitUrl.equals("")) {
            HttpClient httpclient = new DefaultHttpClient();
            // Lifts StrictMode checks for the calling thread before the network request.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Creating HTTP Post
            HttpPost httpPost = new HttpPost(activity.exitUrl);
            try {
                // Adding data
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                        3);
                // Sends a single form field, packagename, holding this app's package name.
                nameValuePairs.add(new BasicNameValuePair("packagename",
                        activity.context.getPackageName()));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                // Executing Request
                HttpResponse httpResponse = null;
                // A failed request is swallowed here, so the parsing below uses whatever response
                // held before, which is null if no request has succeeded yet.
                try {
                    httpResponse = httpclient.execute(httpPost);
                    activity.response = EntityUtils.toString(httpResponse.getEntity());

                }
                catch (Exception e)
                {
                    e.toString();
                }

                // Parsing the response
                JSONObject json = new JSONObject(activity.response);
                JSONArray array = json.getJSONArray("data");

                for (int i = 0; i < array.length(); i++) {

                    JSONObject exit = array.getJSONObject(i);
                    String name = exit.getString("AppName");
                    String appPackage = exit.getString("PkgName");
                    String appIcon = exit.getString("AppIcon");
                    // The trimmed package name is compared with each entry's PkgName.
                    activity.packageName = activity.getApplicationContext()
                            .getPackageName().trim();
                    // Skip this app itself
                    if (!appPackage.equals(activity.packageName)) {
                        // The adapter shows appName with the icon at iconUrl; a tap opens the
                        // store page of packageName.
                        TextValues item = new TextValues();
                        item.appName = name;
                        item.packageName = appPackage;
                        item.iconUrl = appIcon;
                        activity.apps.add(item);
                    }
                }

            } catch (JSONException e) {
                e.toString();
            } catch (IOException e) {
                e.toString();
            }
            // Reached after success and after the caught JSON or IO exceptions.
            httpclient.getConnectionManager().shutdown();

        }

    }


    /**
     * Clears and refills apps off the main thread, shuffles it and hands the result to handler.
     */
    public class FetchLinksTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();



        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {
                apps.clear();
                fetchExitLinks(Activity_Exit.this);
                if (apps.size() > 0) {
                    Random random = new Random();
                    shuffledApps = new ArrayList<TextValues>(apps.size());
                    randomOrder = new ArrayList<Integer>(apps.size());
                    // Draws random indices and keeps only new ones until every index is taken,
                    // giving a random order; e.g. with 3 apps, draws 2, 2, 0, 1 keep 2, 0, 1.
                    for (int count = 0; count < apps.size(); ) {

                        int randInt = random.nextInt(apps.size());

                        if (randomOrder.contains(randInt)) {
                            randomOrder
                                    .contains(randInt);
                        } else {
                            randomOrder.add(randInt);


                            TextValues item = apps.get(randInt);
                            shuffledApps.add(item);

                            count++;
                        }
                    }

                }
                // Sent even when apps is empty; handler then leaves the grid as it is.
                handler.sendMessage(handler.obtainMessage(0));
            } catch (Exception e) {
                // Any exception from fetching or shuffling ends with message 99, which handler
                // ignores.
                handler.sendMessage(handler.obtainMessage(99));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);

        }
    }
}
