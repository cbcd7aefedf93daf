package world.media.event.invitation.videomaker.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import i.d.b.b.a.e;
import i.d.b.b.a.f_2;
import i.d.b.b.a.g_2;
import i.d.b.b.a.o_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.storage.UserDetailModel;
import app.storage.VideoModel;
import app.ui.handlers.GetDetailAdListener;
import app.ui.handlers.SaveUserDetailTask;

import world.media.event.invitation.videomaker.R;

/**
 * Collects names, date, time, venue and city for the video passed in the intent, saves them with
 * SaveUserDetailTask, and can refill the form from a saved history entry.
 */
public class GetDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Initialize all necessary variable with default value.
     */
    @BindView(R.id.tv_saveDetails)
    public ImageButton tv_saveDetails;
    public VideoModel videoItem ;
    public Calendar calendar ;
    public DatePickerDialog.OnDateSetListener dateSetListener;


    public boolean detailsLoaded=false;
    // id of the history entry shown in the form; 0 while the form holds a new entry
    public int detailId;

    public Date eventDate;
    public int hourOfDay;
    public int minuteOfHour;
    public String cityName;

    /**
     * Bind View using Butterknife
     */
    @BindView(R.id.edit_FirstName)
    public EditText edit_FirstName;
    @BindView(R.id.edit_SecondName)
    public EditText edit_SecondName;
    @BindView(R.id.edit_venue)
    public EditText edit_venue;
    @BindView(R.id.edit_city)
    public EditText edit_city;

    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_title_first)
    public TextView tv_title_first;
    @BindView(R.id.tv_title_second)
    public TextView tv_title_second;
    @BindView(R.id.tv_title_date)
    public TextView tv_title_date;
    @BindView(R.id.tv_title_time)
    public TextView tv_title_time;
    @BindView(R.id.tv_title_venue)
    public TextView tv_title_venue;
    @BindView(R.id.tv_title_city)
    public TextView tv_title_city;
    @BindView(R.id.ll_second_name)
    public LinearLayout ll_second_name;
    @BindView(R.id.ib_history)
    public ImageButton ib_history;
    @BindView(R.id.iv_back)
    public ImageButton iv_back;
    @BindView(R.id.ad_view_container)
    public FrameLayout adviewcontainer; // for showing google banner ad

    /**
     * Initialize other necessary variable.
     */
    public String firstName;
    public String secondName;
    public String venue;
    public String invitationName;
    public g_2 adView;
    /**
     * When true, onResume empties the four text fields. It is set to false just before opening the
     * history list so that the returning result is not wiped. onResume sets it back to true every
     * time.
     */
    public boolean clearOnResume=true;

    /**
     * This method is called when activity is created.
     * @param savedInstanceState Bundle object
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_detail);
        // Pan rather than resize, so the focused field stays visible above the keyboard without
        // reflowing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ButterKnife.bind(this);
        o_2.a(this,new GetDetailAdListener(this));
        adView = new g_2(this);
        adView.setAdUnitId(getString(R.string.google_banner));
        adviewcontainer.addView(adView);
        e.a adRequestBuilder = new e.a();
        adRequestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        final e adRequest = new e(adRequestBuilder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Convert the screen width from pixels to dp, e.g. 1080 px at density 2.75 gives 392 dp
        // after the cast drops the fraction.
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        f_2 adSize = f_2.a(GetDetailActivity.this, adWidth);
        adView.setAdSize(adSize);
        adView.a(adRequest);


        // get the selected video
        if (getIntent().hasExtra("VideoPath")) {
            videoItem = (VideoModel) getIntent().getSerializableExtra("VideoPath");
        }

        // Without a "VideoPath" extra, the titles and hints keep the values from the layout.
        if(videoItem != null){

            // Switching on a String throws NullPointerException when it is null, so
            // videoItem.category must be set. Any unlisted value falls to the generic first/second
            // name labels.
            switch (videoItem.category) {
                case "Anniversary" :
                case "Engagement" :
                case "Wedding" :
                    tv_title_first.setText("His Name");
                    tv_title_second.setText("Her Name");
                    edit_FirstName.setHint("Enter His Name");
                    edit_SecondName.setHint("Enter Her Name");
                    break;
                case "Birthday" :
                    tv_title_first.setText("His or Her Name");
                    edit_FirstName.setHint("Enter His or Her Name");
                    tv_title_second.setText("Invitation Details");
                    edit_SecondName.setHint("Enter details");
                    break;
                case "Party":
                case "BabyShower" :
                case "ChristmasParty" :
                case "HouseWarming" :
                case "KittyParty" :
                case "Business" :
                case "MusicalParty":
                    tv_title_first.setText("Event Title");
                    tv_title_second.setText("Host Name");
                    edit_FirstName.setHint("Enter Event Title");
                    edit_SecondName.setHint("Enter Host Name");
                    break;
                default:
                    tv_title_first.setText("First Name");
                    tv_title_second.setText("Second Name");
                    edit_FirstName.setHint("Enter First Name");
                    edit_SecondName.setHint("Enter Second Name");
                    break;
            }
        }

        // handle click events
        tv_date.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        tv_saveDetails.setOnClickListener(this);
        ib_history.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        // a calendar to pick date and time
        calendar = Calendar.getInstance();
        // Locale.US keeps the digits and separators the same on every device locale. The same
        // pattern is used when a history entry is shown.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",Locale.US);
        eventDate = calendar.getTime();
        tv_date.setText(dateFormat.format(eventDate));

        // HOUR_OF_DAY gives 0 to 23, which matches the 24-hour time picker opened from tv_time.
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        minuteOfHour = calendar.get(Calendar.MINUTE);
        tv_time.setText(hourOfDay+":"+minuteOfHour); // set current time into text view

        // set of callBack method of date picker
        dateSetListener = (view, year, month, dayOfMonth) -> {

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            eventDate = calendar.getTime();
            tv_date.setText(dateFormat.format(calendar.getTime()));

        };

    }

    /**
     * Handle click events.
     * @param v View referenced
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv_date:
                // The picker opens on the date currently held in calendar, which is the last
                // picked or loaded date.
                new DatePickerDialog(GetDetailActivity.this, dateSetListener, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_time:  // show time picker dialog

                // The lambda parameters shadow the fields, so the fields are written through this.
                TimePickerDialog timePicker = new TimePickerDialog(GetDetailActivity.this, (view, hourOfDay, minuteOfHour) -> {
                    this.hourOfDay = hourOfDay;
                    this.minuteOfHour = minuteOfHour;
                    tv_time.setText(""+hourOfDay+":"+minuteOfHour);
                }, hourOfDay, minuteOfHour, true);
                timePicker.setTitle("Select Time");
                timePicker.show();
                break;

            // Fields are checked in screen order. Only the first empty one gets the error and
            // focus, and nothing is saved until all four are non-empty. A field holding only
            // spaces counts as filled.
            case  R.id.tv_saveDetails : // save provided details about video
                /* check that all fields are filled or not */
                if(edit_FirstName.length() > 0) {
                    if(edit_SecondName.length() > 0) {
                        if(edit_venue.length() > 0) {
                            if(edit_city.length() > 0) {


                                firstName = edit_FirstName.getText().toString();
                                secondName = edit_SecondName.getText().toString();
                                venue = edit_venue.getText().toString();
                                cityName = edit_city.getText().toString(); // get city name from its fields
                                invitationName = ""; // initialize the invitation name with an empty string


                                // create an object of UserDetailModel to hold all user details.
                                UserDetailModel userDetailModel = new UserDetailModel(firstName,secondName,eventDate,hourOfDay,minuteOfHour,venue,cityName,invitationName);
                                userDetailModel.id = detailId;
                                // task to save UserDetailModel object
                                SaveUserDetailTask saveUserDetailTask = new SaveUserDetailTask(this,userDetailModel);
                                // invitationName is always saved as an empty string from this screen.
                                saveUserDetailTask.execute();


                            } else {
                                edit_city.setError("Please enter empty field.");
                                edit_city.requestFocus();
                            }
                        } else {
                            edit_venue.setError("Please enter empty field.");
                            edit_venue.requestFocus();
                        }
                    } else {
                        edit_SecondName.setError("Please enter empty field.");
                        edit_SecondName.requestFocus();
                    }
                } else {
                    edit_FirstName.setError("Please enter empty field.");
                    edit_FirstName.requestFocus();
                }
                break;

            case R.id.ib_history: // start a activity to show user's history
                // Keeps onResume from clearing the fields when control returns from the history
                // list.
                clearOnResume=false; //  set flag to prevent clear entr field on result.
                // Request code 585 must match the check in onActivityResult.
                startActivityForResult(new Intent(GetDetailActivity.this,HistoryListActivity.class),585);
                break;
            case R.id.iv_back:  // called onBackPressed
                onBackPressed();
                break;
        }
    }

    /**
     * This method is helpful when we fetch detail about User from history list. this method will
     * show those details.
     * @param requestCode Request code for this operation
     * @param resultCode Result code for this operation
     * @param data Intent object
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Anything other than RESULT_OK, request 585, non-null data and a UserDetailObject extra
        // leaves the form unchanged.
        if(resultCode == RESULT_OK){ // got some result
            if(requestCode == 585 && data != null){ // got a user detail from history list

                UserDetailModel userDetailModel = (UserDetailModel) data.getSerializableExtra("UserDetailObject");

                if(userDetailModel != null){ // not null

                    // show all data onto edittext or textview
                    edit_FirstName.setText(userDetailModel.firstName);
                    edit_SecondName.setText(userDetailModel.secondName);
                    edit_venue.setText(userDetailModel.venue);

                    edit_city.setText(userDetailModel.city);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    tv_date.setText(dateFormat.format(userDetailModel.date));

                    // keep the calendar and the saved date and time in step with the loaded entry
                    calendar.setTime(userDetailModel.date);
                    eventDate = userDetailModel.date;
                    hourOfDay = userDetailModel.timeHour;
                    minuteOfHour = userDetailModel.timeMinute;
                    tv_time.setText(userDetailModel.timeHour+":"+userDetailModel.timeMinute);
                    detailsLoaded = true;
                    detailId = userDetailModel.id;

                }

            }

        }


    }

    /**
     * Called onResume. Helpful to clear all field.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first start, when the fields are already empty. The
        // null checks cover views that are not bound.
        if(clearOnResume) {
            if (edit_FirstName != null) {
                edit_FirstName.setText("");
            }
            if (edit_SecondName != null) {
                edit_SecondName.setText("");
            }
            if (edit_city != null) {
                edit_city.setText("");
            }
            if (edit_venue != null) {
                edit_venue.setText("");
            }
            // an emptied form holds a new entry again
            detailsLoaded = false;
            detailId = 0;
        }
        // Reset so that the next resume, after any other screen, clears the form again.
        clearOnResume = true;
    }


}
