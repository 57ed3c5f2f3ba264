/*
 * Runs whole surveyor workflows. MenuActivity asks for a survey code, MainActivity collects
 * answers, location and photos, saving writes the row to ExternalDatabase and exports it to a
 * per-report folder, and MenuActivity's edit list reopens that export. Before each test,
 * preferences mark a user who has logged in and fetched, the location tables are seeded,
 * FileProvider's cached roots are cleared, and the package manager is given a camera activity.
 * Location arrives through Robolectric's shadow LocationManager, and a photo is taken by writing a
 * JPEG to the requested file and returning RESULT_OK. Exported results are read from the SQLite
 * file directly, in read-only mode.
 */
package np.com.softwel.nwash_urban_sanitation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import androidx.core.content.FileProvider;

import np.com.softwel.nwash_urban_sanitation.MultiSpinner;
import np.com.softwel.nwash_urban_sanitation.R;
import np.com.softwel.nwash_urban_sanitation.databases.ExternalDatabase;
import np.com.softwel.nwash_urban_sanitation.databases.InternalDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The survey jobs as the surveyor runs them: new survey, fill and save, photos, edit, back. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    /** 20:00 UTC on 16 Dec 2026 is already 17 Dec at +5:45, the day the app names the report by. */
    private static final long FIX_TIME = Instant.parse("2026-12-16T20:00:00Z").toEpochMilli();
    /**
     * Combines the code 54321 that every new survey here uses, the day of FIX_TIME as the app
     * counts it, and user_id 7; every save in these tests must produce this name.
     */
    private static final String REPORT = "CWIS_54321_20261217_7";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedInAndFetched() {
        // user_flag 1 and sync_status 1 are the values that login and fetch leave, so the menu
        // behaves as it does after both have run.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("username", "surveyor@example.com")
                .putString("password", "secret").putString("user_id", "7").putInt("user_flag", 1)
                .putInt("sync_status", 1).commit();
        InternalDatabase locations = new InternalDatabase(app);
        locations.addProvinces(new ContentValues[]{row("province_name", "Bagmati", "province_code", "3"),
                row("province_name", "Gandaki", "province_code", "4")});
        locations.addDistricts(new ContentValues[]{
                row("district_code", "27", "district_name", "Kathmandu", "province_code", "3"),
                row("district_code", "25", "district_name", "Lalitpur", "province_code", "3"),
                row("district_code", "40", "district_name", "Kaski", "province_code", "4")});
        // Municipalities are seeded only for districts 27 and 25, so district 40 lists nothing
        // after the prompt.
        locations.addMunicipality(new ContentValues[]{
                row("mun_name", "Kathmandu Metropolitan", "mun_code", "27001", "district_code", "27", "province_code", "3"),
                row("mun_name", "Lalitpur Metropolitan", "mun_code", "25001", "district_code", "25", "province_code", "3")});
        // FileProvider caches its roots in a static map, which outlives a test; each test has new folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Only the fine permission is granted here; the location test later revokes it to check
        // the case where only coarse location is granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The device has a camera app.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registering this activity for ACTION_IMAGE_CAPTURE makes a camera intent resolve on the
        // test device.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void newSurveyAsksForAnUnusedFiveDigitCode() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // getFileFolder creates these folders, so both codes count as used; the "U_" folder shows
        // that uploaded reports also block their code.
        menu.getFileFolder("CWIS_12345_20261216_7");
        menu.getFileFolder("U_CWIS_23456_20261216_7");
        menu.findViewById(R.id.btn_new).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText code = dialog.findViewById(R.id.et_unique_code);
        TextView message = dialog.findViewById(R.id.tv_message);

        // The pending code and the uploaded code must both be refused with the same message.
        for (String used : new String[]{"12345", "23456"}) {
            code.setText(used);
            dialog.findViewById(R.id.btn_continue).performClick();
            assertEquals("This unique code has already been used, please type another 5 digit code", message.getText().toString());
        }
        // A three-digit code fails the length check, and no activity starts while the code is
        // invalid.
        code.setText("123");
        dialog.findViewById(R.id.btn_continue).performClick();
        assertEquals("Please enter 5 digit unique code", message.getText().toString());
        assertNull(shadowOf(menu).getNextStartedActivity());

        code.setText("54321");
        dialog.findViewById(R.id.btn_continue).performClick();
        // A valid unused code starts MainActivity with the code as an extra and dismisses the
        // dialog.
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("54321", started.getStringExtra("unique_code"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void completeFormIsSavedExportedAndLeadsBackToTheMenu() {
        MainActivity main = newSurvey();
        // Item 0 is always the "Select" prompt, followed by the provinces in the order they were
        // seeded.
        assertEquals(List.of("Select", "Bagmati", "Gandaki"), items(main.provinceSpinner));
        select(main.provinceSpinner, "Bagmati");
        // Lalitpur Metropolitan is the only municipality seeded for district 25.
        assertEquals(List.of("Select", "Kathmandu", "Lalitpur"), items(main.districtSpinner));
        select(main.districtSpinner, "Lalitpur");
        assertEquals(List.of("Select", "Lalitpur Metropolitan"), items(main.municipalitySpinner));

        gpsFix(main);
        // Latitude and longitude appear as given. Altitude 1337.456 is shown with two decimals as
        // 1337.46, and accuracy 4.56789 with three decimals plus " m" as "4.568 m".
        assertEquals("27.7172", main.latitudeInput.getText().toString());
        assertEquals("85.324", main.longitudeInput.getText().toString());
        assertEquals("1337.46", main.altitudeInput.getText().toString());
        assertEquals("4.568 m", main.accuracyInput.getText().toString());
        // The date comes from the location's time, FIX_TIME, rather than the device clock.
        assertEquals("2026/12/17", main.dateInput.getText().toString());

        // fill() then selects district 27 and its municipality, so the saved muni_code is 27001,
        // not 25001.
        fill(main);
        // Clearing the name after fill() leaves exactly one failing check.
        main.respondentName.setText("");
        // The general section is collapsed first so the test can see save reopen it to show the
        // error.
        main.generalTitle.performClick();
        assertEquals(View.GONE, main.generalLayout.getVisibility());
        main.saveButton.performClick();
        assertEquals("Please type respondent name", main.respondentName.getError().toString());
        assertEquals(View.VISIBLE, main.generalLayout.getVisibility());
        assertFalse(main.isFinishing());

        main.respondentName.setText("Ram Thapa");
        // A directory at the export file's path makes the export fail, and the form must then stay
        // open and ask to save again.
        File blocked = new File(main.getFileFolder(REPORT), REPORT + ".db");
        assertTrue(blocked.mkdirs());
        main.saveButton.performClick();
        assertEquals("Report could not be exported, please save again", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Removing the directory lets the next save export.
        assertTrue(blocked.delete());
        main.saveButton.performClick();
        idle();
        Map<String, String> row = assertSaved(main);
        assertEquals("Ram Thapa", row.get("respondent_name"));
        ExternalDatabase current = new ExternalDatabase(app);
        // After the blocked export and the retry, exactly one row carries the name, so the retry
        // adds no second row.
        assertEquals(1, current.getRowCountWhere("tbl_urban_sanitation", "respondent_name = 'Ram Thapa'"));
        assertEquals(0, current.getRowCountWhere("tbl_urban_sanitation", "respondent_name = 'Sita Thapa'"));
        assertEquals(REPORT, row.get("db_name"));
        assertEquals("27001", row.get("muni_code"));
        assertEquals("27.7172", row.get("latitude"));
        assertEquals("2026/12/17", row.get("visit_date"));
        assertEquals("No Toilet", row.get("toilet_facilities"));
    }

    @Test
    public void gpsFixIsReadInAnyLocaleAndUpdatesNeedFinePermissionAndEndWithTheForm() {
        Locale before = Locale.getDefault();
        // The German locale writes decimals with a comma, so the expected "4.568 m" and "1337.46"
        // show the form formats with a dot in any locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            ActivityController<MainActivity> form = Robolectric.buildActivity(MainActivity.class,
                    new Intent(app, MainActivity.class).putExtra("unique_code", "54321")).setup();
            LocationManager gps = form.get().getSystemService(LocationManager.class);
            gpsFix(form.get());
            assertEquals("4.568 m", form.get().accuracyInput.getText().toString());
            assertEquals("1337.46", form.get().altitudeInput.getText().toString());
            // Pressing the location button registers one listener, and destroying the activity
            // must remove it.
            assertEquals(1, shadowOf(gps).getLocationUpdateListeners().size());
            form.destroy();
            assertTrue(shadowOf(gps).getLocationUpdateListeners().isEmpty());
        } finally {
            // The default locale is restored in finally so later tests are not affected even when
            // an assertion fails.
            Locale.setDefault(before);
        }

        // GPS needs the fine permission; a device refuses the request with only the coarse one.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity coarse = newSurvey();
        coarse.findViewById(R.id.fab_location).performClick();
        // With only the coarse permission, pressing the button registers no listener.
        assertTrue(shadowOf(coarse.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void photoTakenWhileTheFormIsRecreatedIsStored() throws Exception {
        ActivityController<MainActivity> form = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("unique_code", "54321")).setup();
        // Clicking an empty photo slot starts the camera for a result.
        form.get().photo2View.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(form.get()).getNextStartedActivityForResult();
        // recreate destroys the activity and builds a new one, as on rotation. The result goes to
        // the new instance, and takePicture reads its currentImageName, so the pending file name
        // must survive the recreate.
        MainActivity main = form.recreate().get();
        takePicture(main, camera);
        assertEquals("photo_2.jpg", main.photo2View.getContentDescription().toString());
    }

    @Test
    public void photoIsTakenStoredShownAndDeleted() throws Exception {
        MainActivity main = newSurvey();
        main.photo1View.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Photo 1 uses request code 1.
        assertEquals(1, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI goes through the app's FileProvider, whose authority is the package name
        // plus ".provider".
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());

        takePicture(main, camera);
        // photo1() reads the working database, so the picture is stored as a blob as soon as it is
        // taken, before any save.
        assertNotNull(photo1(main));
        assertEquals("photo_1.jpg", main.photo1View.getContentDescription().toString());
        // The camera's file in the form's folder is deleted once its bytes are stored.
        assertFalse(main.getFile("", "photo_1.jpg").exists());

        // Clicking a filled slot shows the picture in a dialog instead of starting the camera, and
        // that dialog's negative button deletes the photo.
        main.photo1View.performClick();
        AlertDialog full = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(full.findViewById(R.id.iv_view_image));
        full.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(photo1(main));
        // After the delete the blob is null, the content description is empty and the slot shows
        // the camera icon again.
        assertEquals("", main.photo1View.getContentDescription().toString());
        assertEquals(R.drawable.ic_cam, shadowOf(main.photo1View.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void savedReportIsEditedAndSavedAgain() throws Exception {
        MainActivity first = newSurvey();
        gpsFix(first);
        first.photo1View.performClick();
        takePicture(first, shadowOf(first).getNextStartedActivityForResult());
        fill(first);
        // A decimal container size checks that the value survives a reload as a number.
        first.qj4ContainerSizeEditText.setText("2.5");
        first.saveButton.performClick();
        idle();
        Map<String, String> saved = assertSaved(first);
        // Emptying the working table means the edit has to load the report from the exported file,
        // not from a leftover row.
        new ExternalDatabase(app).emptyTable();

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.btn_edit).performClick();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        ListView pending = list.findViewById(R.id.tab_report_listview);
        // The pending list holds the one exported report, and the uploaded list is empty.
        assertEquals(1, pending.getAdapter().getCount());
        assertEquals(0, ((ListView) list.findViewById(R.id.u_tab_report_listview)).getAdapter().getCount());
        View item = pending.getAdapter().getView(0, null, pending);
        assertEquals(REPORT, ((TextView) item.findViewById(R.id.backup_report_name)).getText().toString());
        // Clicking the row view the adapter built selects that report before OK is pressed.
        pending.performItemClick(item, 0, 0);
        list.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent edit = shadowOf(menu).getNextStartedActivity();
        // The extra edit=1 marks the reopened form as editing a stored report.
        assertEquals(1, edit.getIntExtra("edit", 0));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, edit).setup().get();
        idle();
        assertEquals("Ram Thapa", main.respondentName.getText().toString());
        assertEquals("Kathmandu Metropolitan", main.municipalitySpinner.getSelectedItem());
        assertEquals("No Toilet", main.toiletFacilitiesSpinner.getSelectedItem());
        assertEquals("27.7172", main.latitudeInput.getText().toString());
        assertEquals("photo_1.jpg", main.photo1View.getContentDescription().toString());
        // The loaded "No Toilet" answer must still enable the alternative question and disable
        // containment accessibility, so dependent rules apply to loaded answers too.
        assertTrue(main.noToiletAlternativeSpinner.isEnabled());
        assertFalse(main.containmentAccessibilityTitle.isEnabled());

        main.respondentName.setText("Sita Thapa");
        // Saving through the menu item must behave like the save button.
        shadowOf(main).clickMenuItem(R.id.action_save);
        idle();
        Map<String, String> resaved = assertSaved(main);
        // The edited name is the only intended difference, so remove() takes it out of both maps
        // before they are compared.
        assertEquals("Sita Thapa", resaved.remove("respondent_name"));
        saved.remove("respondent_name");
        // The form reads the stored container size back as a number, decimals kept.
        assertEquals(Double.parseDouble(saved.remove("rainwater_collection_container_size")),
                Double.parseDouble(resaved.remove("rainwater_collection_container_size")), 0);
        // Every other column, including the hash of the photo blob, must come through the edit
        // round trip unchanged.
        assertEquals(saved, resaved);
    }

    @Test
    public void backTwiceMovesTheTaskBackAndUpAsksBeforeLeaving() {
        // Both screens share the two-press back behaviour: the first press only warns, and the
        // second moves the task back.
        for (Activity screen : new Activity[]{Robolectric.buildActivity(MenuActivity.class).setup().get(), newSurvey()}) {
            screen.onBackPressed();
            assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
            assertFalse(shadowOf(screen).isTaskMovedToBack());
            screen.onBackPressed();
            assertTrue(shadowOf(screen).isTaskMovedToBack());
        }

        MainActivity main = newSurvey();
        // The up button asks for confirmation; the form finishes and returns to MenuActivity only
        // after the positive answer.
        shadowOf(main).clickMenuItem(android.R.id.home);
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(leave).getMessage().toString().startsWith("Are you sure you want to leave this page?"));
        assertFalse(main.isFinishing());
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /**
     * Always uses code 54321, so every save from a form opened here yields REPORT.
     */
    private MainActivity newSurvey() {
        Intent intent = new Intent(app, MainActivity.class).putExtra("unique_code", "54321");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /** The device's GPS sends a fix after the surveyor presses the location button. */
    private void gpsFix(MainActivity main) {
        // Pressing the button first registers the listener that simulateLocation then reaches.
        main.findViewById(R.id.fab_location).performClick();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(27.7172);
        fix.setLongitude(85.324);
        fix.setAltitude(1337.456);
        fix.setAccuracy(4.56789f);
        // A set time keeps the visit date independent of when the test runs.
        fix.setTime(FIX_TIME);
        shadowOf(main.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
    }

    /** The camera app writes a picture to the file behind EXTRA_OUTPUT and returns RESULT_OK. */
    private void takePicture(MainActivity main, ShadowActivity.IntentForResult camera) throws Exception {
        // The picture is written to the file named by currentImageName in the form's folder, the
        // name the form kept for the pending photo.
        File target = main.getFile("", main.currentImageName);
        // ImageIO.write returns false when it has no writer for the format and image type, so an
        // RGB image is used and the result is asserted.
        assertTrue(ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", target));
        // The returned Intent is empty, so the form has to read the picture from the file it
        // named, not from the result data.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        idle();
    }

    /**
     * Answers every question check_validation asks on the "No Toilet" path: the location, the
     * respondent, then the first real answer of each shown spinner and "1" in each shown text box,
     * until the answers open no further questions.
     */
    private void fill(MainActivity main) {
        select(main.provinceSpinner, "Bagmati");
        select(main.districtSpinner, "Kathmandu");
        select(main.municipalitySpinner, "Kathmandu Metropolitan");
        // Opening these sections lays out their spinners and text boxes; the loops below skip
        // views in sections left closed.
        for (TextView header : new TextView[]{main.sectionBHeader, main.sanitationFacilitiesTitle, main.sectionGHeader,
                main.genderInclusionTitle, main.policyAwarenessTitle, main.sectionJHeader}) {
            header.performClick();
        }
        select(main.toiletFacilitiesSpinner, "No Toilet");
        main.respondentName.setText("Ram Thapa");
        // Each pass answers the spinners visible now and then idles, so questions that an answer
        // enables are seen by the next pass; four passes cover the chain on this path.
        for (int round = 0; round < 4; round++) {
            for (View view : views(main.findViewById(R.id.ll_main))) {
                // MultiSpinners are skipped, and only spinners still reading "No Data" change, so
                // answers chosen above stay as they are.
                if (view instanceof Spinner && !(view instanceof MultiSpinner) && view.isShown() && view.isEnabled()
                        && "No Data".equals(((Spinner) view).getSelectedItem())) {
                    ((Spinner) view).setSelection(1);
                }
            }
            idle();
        }
        for (View view : views(main.findViewById(R.id.ll_main))) {
            // Only empty, focusable boxes get "1", so values already present, such as the
            // location, are kept.
            if (view instanceof EditText && view.isShown() && view.isEnabled() && view.isFocusable()
                    && ((EditText) view).length() == 0) {
                ((EditText) view).setText("1");
            }
        }
    }

    /** The form went back to the menu and its one row was exported to NWASH_URBAN/<report>/<report>.db. */
    private Map<String, String> assertSaved(MainActivity main) {
        // A successful save finishes the form and starts MenuActivity.
        assertTrue(main.isFinishing());
        assertEquals(MenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        File export = new File(main.getFileFolder(REPORT), REPORT + ".db");
        assertTrue(export.exists());
        Map<String, String> row = new HashMap<>();
        // try-with-resources closes the cursor and then the database, even when an assertion
        // inside fails.
        try (SQLiteDatabase db = open(export); Cursor c = db.rawQuery("SELECT * FROM tbl_urban_sanitation", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            for (int i = 0; i < c.getColumnCount(); i++) {
                // A blob is reduced to a hash of its bytes so that whole rows, photos included,
                // compare as string maps.
                row.put(c.getColumnName(i), c.getType(i) == Cursor.FIELD_TYPE_BLOB
                        ? "blob " + Arrays.hashCode(c.getBlob(i)) : c.getString(i));
            }
        }
        return row;
    }

    private byte[] photo1(MainActivity main) {
        // Reads the working database under the app's database path, not the exported copy.
        try (SQLiteDatabase db = open(main.getDatabasePath(ExternalDatabase.DATABASE_NAME));
             Cursor row = db.rawQuery("SELECT photo_1 FROM tbl_urban_sanitation", null)) {
            // Exactly one row is expected: the survey in progress.
            assertEquals(1, row.getCount());
            row.moveToFirst();
            return row.getBlob(0);
        }
    }

    private static SQLiteDatabase open(File file) {
        // Opened read-only, so the checks cannot change the files under test.
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    private static void select(Spinner spinner, String item) {
        // indexOf gives -1 for a missing item and 0 for the prompt; position > 0 rejects both, so
        // select never chooses "Select".
        int position = items(spinner).indexOf(item);
        assertTrue(item, position > 0);
        spinner.setSelection(position);
        idle();
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i).toString());
        }
        return items;
    }

    /**
     * Returns every view in pre-order, root first, hidden ones included; callers filter with
     * isShown and isEnabled.
     */
    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return all;
    }

    private static ContentValues row(String... pairs) {
        // Expects alternating keys and values and stores every value as a String.
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put(pairs[i], pairs[i + 1]);
        }
        return values;
    }

    private static void idle() {
        // Runs everything queued on the main looper, which Robolectric otherwise holds until
        // asked.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
