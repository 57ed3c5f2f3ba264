package np.com.softwel.nwash_urban_sanitation.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import np.com.softwel.nwash_urban_sanitation.CommonActivity;
import np.com.softwel.nwash_urban_sanitation.R;
import np.com.softwel.nwash_urban_sanitation.databases.ExternalDatabase;
import np.com.softwel.nwash_urban_sanitation.models.UrbanSanitationModel;

/**
 * Form for one urban sanitation record. The "edit" intent extra selects new-record mode (0) or
 * edit mode (1). Photos go to the external database as soon as each one is captured.
 */
public class MainActivity extends CommonActivity {

    public RadioGroup containmentDimensionGroup;
    public RadioButton circularPitRadio;
    public LinearLayout firstOptionLayout, circularPitDimensionsLayout;
    public ImageView photo1View, photo2View, photo3View, photo4View;
    public EditText latitudeInput, longitudeInput, accuracyInput, altitudeInput, dateInput, extraInput;
    public FloatingActionButton locationFab;
    public ProgressBar progressBar;
    public Spinner provinceSpinner, unpavedLandForRainwaterSpinner;
    public LocationManager locationManager;
    public Button saveButton;
    public LinearLayout containerLayout2;
    public File imageFile;
    public UrbanSanitationModel currentModel;
    public ExternalDatabase externalDatabase;
    public SharedPreferences preferences;
    public int backPressCount = 0;
    public int editMode = 0;
    public int gpsRequested = 0;
    private String uuid = "";
    private String db_name = "";
    private String org_db_name = "";
    private String unique_code = "";
    private String user_id = "";
    private String username = "";
    private Context context = this;
    public String selectedText = "";
    public String currentImageName = "";
    private Uri uriSavedImage = null;
    private ArrayList<UrbanSanitationModel> imageList = new ArrayList<>();


    public void locationmanager(){

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {

            // Uses the GPS provider only, with a minimum interval of 1000 ms and a minimum
            // distance of 1 m. A value of 0 is PERMISSION_GRANTED. If neither location permission
            // is granted, nothing is requested.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, new MyLocationListener());

        }

    }


        @Override
        public void onActivityResult ( int requestCode, int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);

            // Request code 1 matches the one used in open(). Only a successful capture is
            // processed. Any other result falls to the else branch.
            if (resultCode == RESULT_OK && requestCode == 1) {
                try {
                    // This reads the full-size image the camera wrote to uriSavedImage through
                    // EXTRA_OUTPUT, not the small thumbnail in data.
                    Bitmap photo = MediaStore.Images.Media.getBitmap(this.getApplicationContext().getContentResolver(), uriSavedImage);

                    if (photo != null) {

                        photo = scalePhoto(photo);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                        File f = getFile("", currentImageName);
                        // Orientation is read from the camera's file, so this must run before that
                        // file is deleted below.
                        photo = setImageOrientation(f, photo);

                        // compressing the image
                        photo.compress(Bitmap.CompressFormat.JPEG, 70, bytes);

                        f.createNewFile();

                        // The compressed JPEG goes into the database straight away, so a photo is
                        // stored even if the form is never saved. The file on disk is only used to
                        // pass the shot from the camera and is deleted next.
                        updateImage(currentImageName, bytes);

                        // deleting photo from device
                        if (f.exists()) //noinspection ResultOfMethodCallIgnored
                            f.delete();

                        // Showing the image also sets the view's content description. That
                        // switches a tap on it from taking a photo to viewing it.
                        setImages(currentImageName, bytes.toByteArray());
                        // updating value for photo array

                        imageList = externalDatabase.getImages(uuid);

                        Toast.makeText(context, "Image saved", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(context, "Some thing went wrong", Toast.LENGTH_SHORT).show();

                } catch (FileNotFoundException e) {
                    // Here the name is cleared but the file is left in place. In the IOException
                    // branch below, the name is cleared only if the file was actually deleted.
                    currentImageName = "";
                    e.printStackTrace();
                } catch (IOException e) {
                    File f = getFile("", currentImageName);
                    if (f.exists())
                        if (f.delete())
                            currentImageName = "";
                    e.printStackTrace();
                }

            } else {
                // A cancelled or failed capture removes whatever exists at the target path and
                // clears the pending name.
                File f = getFile("", currentImageName);
                if (f.exists()) //noinspection ResultOfMethodCallIgnored
                    f.delete();

                currentImageName = "";
            }

        }

        /**
         * The first press only arms the exit. The second moves the task to the back without
         * finishing the activity. The counter is reset only by that second press.
         */
        public void onBackPressed () {

            if (backPressCount == 0) {
                Toast.makeText(this, "Press back again to exit", Toast.LENGTH_LONG).show();
                backPressCount = 1;
            } else if (backPressCount == 1) {
                this.moveTaskToBack(true);
                backPressCount = 0;
            }
        }

        @Override
        public void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
            user_id = preferences.getString("user_id", "00");
            username = preferences.getString("username", "");

            Intent qIntent = getIntent();
            editMode = qIntent.getIntExtra("edit", 0);

            db_name = qIntent.getStringExtra("db_name");
            if (editMode == 1) {
                // In edit mode a "U_" prefix is stripped to get org_db_name, so "U_abc" gives
                // "abc". In all other cases both names are the same.
                if (db_name.substring(0, 2).equals("U_")) {
                    org_db_name = db_name.substring(2);

                } else {
                    org_db_name = db_name;
                }
            } else {
                org_db_name = db_name;
            }

            unique_code = qIntent.getStringExtra("unique_code");
            editMode = qIntent.getIntExtra("edit", 0);

            init();
            loadProvince();

            locationFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Stored coordinates are kept as they are when editing, so no new fix is
                    // requested.
                    if (editMode == 1) {
                        alertMessage(getContextOf(MainActivity.this), "GPS Location cannot be edited.");

                    } else {
                        gpsRequested = 1;
                        progressBar.setVisibility(View.VISIBLE);
                        locationmanager();
                    }

                }
            });

            // A new record starts GPS updates at once so a fix is ready sooner. Fields still fill
            // only after the button sets gpsRequested.
            if (editMode == 1)
                setItemValues();
            else {
                locationmanager();
            }



            loadSpinnerValues();


            // The index of the checked child picks the layout: 0 is the first option and 1 is the
            // circular pit. The hidden layout is cleared so values from the option not chosen are
            // not saved.
            containmentDimensionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    int id1 = group.indexOfChild(group.findViewById(checkedId));
                    switch (id1) {
                        case 0:
                            firstOptionLayout.setVisibility(View.VISIBLE);
                            circularPitDimensionsLayout.setVisibility(View.GONE);
                            clearValues(circularPitDimensionsLayout);
                            circularPitRadio.setError(null);
                            break;
                        case 1:
                            firstOptionLayout.setVisibility(View.GONE);
                            clearValues(firstOptionLayout);
                            circularPitDimensionsLayout.setVisibility(View.VISIBLE);
                            circularPitRadio.setError(null);
                            break;
                    }
                }
            });

            /*Photos*/
            photo1View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty content description means no photo exists yet for this slot.
                    // setImages fills it once a capture succeeds.
                    if (photo1View.getContentDescription().toString().equals("")) {
                        open("photo_1");
                    } else {
                        String editText = "photo_1";
                        showImageOf(MainActivity.this, editText);
                    }
                }
            });
            photo2View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photo2View.getContentDescription().toString().equals("")) {
                        open("photo_2");
                    } else {
                        String editText = "photo_2";
                        showImageOf(MainActivity.this, editText);
                    }
                }
            });
            photo3View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photo3View.getContentDescription().toString().equals("")) {
                        open("photo_3");
                    } else {
                        String editText = "photo_3";
                        showImageOf(MainActivity.this, editText);
                    }
                }
            });
            photo4View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photo4View.getContentDescription().toString().equals("")) {
                        open("photo_4");
                    } else {
                        String editText = "photo_4";
                        showImageOf(MainActivity.this, editText);
                    }
                }
            });

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Saving only proceeds after validation passes and the save succeeds. After
                    // that the database is exported and the user returns to MenuActivity.
                    if (check_validation()) {
                        if (saveDetailsOf(MainActivity.this)) {

                            exportDB(getDbName(MainActivity.this));
                            Toast.makeText(getContextOf(MainActivity.this), "Saved Successfully", Toast.LENGTH_SHORT).show();
                            Intent mainpageIntent = new Intent(MainActivity.this, MenuActivity.class);
                            startActivity(mainpageIntent);
                            finish();
                        }
                    }

                }
            });

        }//end onCreate

        @Override
        public boolean onCreateOptionsMenu (Menu menu){
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_main, menu);
            return true;
        }

        @Override
        public boolean onOptionsItemSelected (MenuItem item){
            int id = item.getItemId();
            if (id == android.R.id.home) {
                AlertDialog.Builder a_builder = new AlertDialog.Builder(this);
                a_builder.setTitle("Alert!!");
                a_builder.setIcon(android.R.drawable.ic_dialog_alert);
                // Only unsaved form fields are lost here. Captured photos were already written to
                // the database.
                String message = "Are you sure you want to leave this page?\nNote: Any changes done will be discarded. Press Cancel and Save to continue and save changes.";
                a_builder.setMessage(message);
                a_builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mainpageIntent = new Intent(MainActivity.this, MenuActivity.class);
                        startActivity(mainpageIntent);
                        finish();
                    }
                });
                a_builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                AlertDialog alert11 = a_builder.create();
                alert11.show();

                return true;
            }
            if (id == R.id.action_save) {

                if (check_validation()) {
                    if (save_details()) {
                        exportDB(db_name);
                        Toast.makeText(context, "Saved Successfully", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(MainActivity.this, MenuActivity.class);
                        startActivity(i);
                        finish();
                    }
                }
                return true;
            }
            return super.onOptionsItemSelected(item);
        }

        /* TAKE PHOTO */
        public void open (String PhotoName){
            int SDK_INT = Build.VERSION.SDK_INT;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            imageFile = getFileFolder("");
            if (!imageFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                imageFile.mkdirs();
            }
            // "photo_N.jpg" is the key that the switches in updateImage and setImages match on.
            // Any other name matches no case, so nothing is stored or shown.
            currentImageName = PhotoName + ".jpg";
            File photo = getFile("", currentImageName);

            // Up to API 21 a plain file Uri is passed. Newer versions need a FileProvider Uri
            // whose authority, package name plus ".provider", matches the provider declared in the
            // manifest. The grant flags let the camera app write to it.
            if (SDK_INT <= 21) {
                uriSavedImage = Uri.fromFile(photo);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
            } else {
                uriSavedImage = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", photo);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // If no camera app can handle the intent, nothing starts and currentImageName stays
            // set.
            if (intent.resolveActivity(getPackageManager()) != null) {
                //start camera for result
                startActivityForResult(intent, 1);
            }
        }

        public void setImages (String currentImage, byte[] byteArray){
            if (currentImage.equals("") || byteArray == null)
                return;
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);


            if (bitmap == null) {
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, bytes);
            BitmapDrawable bmd = new BitmapDrawable(getResources(), bitmap);

            // Maps the file name to a slot. An unknown name leaves r at -1, so no view changes.
            // Slots 1 and 4 also ask the parent to scroll them into view.
            int r = -1;
            switch (currentImage) {
                case "photo_1.jpg":
                    r = 0;
                    break;
                case "photo_2.jpg":
                    r = 1;
                    break;
                case "photo_3.jpg":
                    r = 2;
                    break;
                case "photo_4.jpg":
                    r = 3;
                    break;
            }
            switch (r) {
                case 0:
                    photo1View.setImageDrawable(bmd);
                    photo1View.setContentDescription(currentImage);
                    photo1View.requestFocus();
                    photo1View.getParent().requestChildFocus(photo1View, photo1View);
                    break;
                case 1:
                    photo2View.setImageDrawable(bmd);
                    photo2View.setContentDescription(currentImage);
                    photo2View.requestFocus();
                    break;
                case 2:
                    photo3View.setImageDrawable(bmd);
                    photo3View.setContentDescription(currentImage);
                    photo3View.requestFocus();
                    break;
                case 3:
                    photo4View.setImageDrawable(bmd);
                    photo4View.setContentDescription(currentImage);
                    photo4View.requestFocus();
                    photo4View.getParent().requestChildFocus(photo4View, photo4View);
                    break;
            }


        }

        public void updateImage (String currentImage, ByteArrayOutputStream bytes){

            currentModel = new UrbanSanitationModel();
            ContentValues values = new ContentValues();


            switch (currentImage) {
                case "photo_1.jpg":
                    currentModel.photo_1 = bytes.toByteArray();
                    values.put("photo_1", currentModel.photo_1);
                    break;
                case "photo_2.jpg":

                    currentModel.photo_2 = bytes.toByteArray();
                    values.put("photo_2", currentModel.photo_2);
                    break;
                case "photo_3.jpg":

                    currentModel.photo_3 = bytes.toByteArray();
                    values.put("photo_3", currentModel.photo_3);
                    break;
                case "photo_4.jpg":

                    currentModel.photo_4 = bytes.toByteArray();
                    values.put("photo_4", currentModel.photo_4);
                    break;
            }

            // A new record with an empty table gets a fresh row keyed by uuid. In every other case
            // the row for uuid is updated. Only the one photo column set above is written per
            // call.
            if (editMode != 1 && externalDatabase.getRowCount("tbl_urban_sanitation") <= 0) {
                values.put("uuid", uuid);

                externalDatabase.insertDataInTable(values, "tbl_urban_sanitation");

            } else {
                externalDatabase.updateImage(values, "tbl_urban_sanitation", uuid);
            }

        }

        /**
         * Fills the location and date fields from GPS fixes, but only for a new record and only
         * after the user presses the location button.
         */
        public class MyLocationListener implements LocationListener {

            private MyLocationListener() {
            }

            public void onLocationChanged(Location loc) {
                // A mock fix is dropped before any field changes, and the progress bar stays
                // visible. The Snackbar can fail with BadTokenException when the window is gone,
                // so that case only logs.
                if (checkMockLocation(MainActivity.getContextOf(MainActivity.this), loc)) {
                    try {
                        Snackbar.make(latitudeInput, "Mock location cannot be used.", Snackbar.LENGTH_SHORT).show();
                    } catch (WindowManager.BadTokenException e) {
                        Log.e("Mock Detected Exception", "Mock location cannot be used");
                    }
                    return;
                }

                String longitude = Double.toString(((double) loc.getLongitude()));
                String latitude = Double.toString(((double) loc.getLatitude()));
                double acc = ((double) loc.getAccuracy());
                // Accuracy is rounded to at most three decimals and trailing zeros are dropped.
                // For example, 4.56789 becomes "4.568 m" and 3.0 becomes "3.0 m".
                String accuracy = Double.toString(Double.parseDouble(new DecimalFormat("##.###").format(acc))) + " m";

                double alt = loc.getAltitude();
                DecimalFormat df = new DecimalFormat("##.##");
                // Altitude is rounded to two decimals. For example, 1337.456 becomes "1337.46" and
                // 1400 becomes "1400.0".
                String altitude = Double.toString(Double.parseDouble(df.format(alt)));

                // The bar is hidden on every real fix, whether or not it was requested.
                progressBar.setVisibility(View.INVISIBLE);

                // Updates that arrive before the location button is pressed, or any in edit mode,
                // only hide the progress bar. They never fill the fields.
                if (editMode == 0 && gpsRequested == 1) {

                    latitudeInput.setText(latitude);
                    longitudeInput.setText(longitude);
                    altitudeInput.setText(altitude);
                    accuracyInput.setText(accuracy);

                    // The date comes from the fix time, not the device clock, and is shown in
                    // GMT+5:45 as yyyy/MM/dd. For example, a fix at 20:00 UTC shows the next day's
                    // date, because 20:00 plus 5:45 is 01:45.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                    TimeZone timeZone = TimeZone.getTimeZone("GMT+5:45");
                    format.setTimeZone(timeZone);
                    setDateTime(MainActivity.this, new Date(loc.getTime()));
                    dateInput.setText(format.format(getDateTime(MainActivity.this)));


                }
            }

            public void onProviderDisabled(String provider) {

                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(latitudeInput, "Please enable your location--\n> Go to Settings\n" +
                        "> Location Services\n> Enable (Access to my location) and (Use GPS satellites).", 0).show();
            }

            public void onProviderEnabled(String provider) {

            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

        }

    }
