/*
 * Seeds shared preferences with a signed-in user and the internal location tables with two
 * provinces, three districts and four municipalities. It then opens MainActivity through
 * Robolectric and drives its spinners as a surveyor would, checking which dependent questions
 * become enabled or visible. Every interaction goes through select() or showSections(), and both
 * drain the main looper, so selection listeners have fired before any assertion runs. One test
 * first writes a row into the external database with store() and reopens it in edit mode.
 */
package np.com.softwel.nwash_urban_sanitation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import np.com.softwel.nwash_urban_sanitation.R;
import np.com.softwel.nwash_urban_sanitation.databases.ExternalDatabase;
import np.com.softwel.nwash_urban_sanitation.databases.InternalDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The survey form as MenuActivity opens it: the dependent-question listeners on a new survey, and
 * a stored record reopened in edit mode.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * form holds the activity from the latest open() call, and every view helper below looks up
     * ids in it, so a test must open a survey before using them.
     */
    private Application app;
    private MainActivity form;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("username", "surveyor@example.com").putString("user_id", "7").commit();
        InternalDatabase locations = new InternalDatabase(app);
        locations.addProvinces(new ContentValues[]{
                row("province_name", "Bagmati", "province_code", "3"),
                row("province_name", "Gandaki", "province_code", "4")});
        // Districts point to their province by province_code: province 3 owns districts 27 and 28,
        // so its district spinner holds those two after the leading "Select" entry, three items in
        // all.
        locations.addDistricts(new ContentValues[]{
                row("district_code", "27", "district_name", "Kathmandu", "province_code", "3"),
                row("district_code", "28", "district_name", "Lalitpur", "province_code", "3"),
                row("district_code", "40", "district_name", "Kaski", "province_code", "4")});
        // District 28 has two municipalities, 2801 and 2802, which again gives three items after
        // the prompt; mun_code 2802 is the code the form must report for Godawari.
        locations.addMunicipality(new ContentValues[]{
                row("mun_name", "Kathmandu Metropolitan", "mun_code", "2701", "district_code", "27", "province_code", "3"),
                row("mun_name", "Lalitpur Metropolitan", "mun_code", "2801", "district_code", "28", "province_code", "3"),
                row("mun_name", "Godawari", "mun_code", "2802", "district_code", "28", "province_code", "3"),
                row("mun_name", "Pokhara", "mun_code", "4001", "district_code", "40", "province_code", "4")});
    }

    @Test
    public void newSurveyCascadesTheLocationLists() {
        openNewSurvey();
        select(R.id.sp_province, "Bagmati");
        // The count is two Bagmati districts plus the "Select" prompt at position 0.
        assertEquals(3, spinner(R.id.sp_district).getCount());
        select(R.id.sp_district, "Lalitpur");
        assertEquals(3, spinner(R.id.sp_municipality).getCount());
        select(R.id.sp_municipality, "Godawari");
        // municipalityCode is read straight from the activity field, so the chosen name must map
        // back to the mun_code seeded in setUp.
        assertEquals("2802", form.municipalityCode);
    }

    @Test
    public void toiletAnswersSwitchTheirDependentQuestions() {
        openNewSurvey();
        // The sanitation section is opened first because, as showSections notes, its spinners
        // deliver their first selection only once it is laid out.
        showSections(R.id.tv_sanitation_facilities);
        // Choosing "No Toilet" and then "Private toilet" drives the same listener in both
        // directions, so a rule that only enables and never disables fails the second half.
        select(R.id.sp_toilet_facilities, "No Toilet");
        assertEnabled(true, R.id.sp_no_toilet_alternative, R.id.sp_no_toilet_reason);
        assertEnabled(false, R.id.sp_toilet_superstructure, R.id.sp_num_of_people_using_toilet, R.id.sp_toilet_connection);
        assertShown(false, R.id.ll_toilet_availability, R.id.ll_toilet_availability_2);

        select(R.id.sp_toilet_facilities, "Private toilet");
        assertEnabled(false, R.id.sp_no_toilet_alternative, R.id.sp_no_toilet_reason);
        assertEnabled(true, R.id.sp_toilet_superstructure, R.id.sp_num_of_people_using_toilet, R.id.sp_toilet_connection);
        assertShown(true, R.id.ll_toilet_availability, R.id.ll_toilet_availability_2);

        // A sewer connection asks about chokes instead of the containment unit's outlet.
        select(R.id.sp_toilet_connection, "Centralized combined sewer");
        // The sewer question turns on while the containment-unit and septic-tank questions turn
        // off.
        assertEnabled(true, R.id.sp_sewer_chokes_overflow_status);
        assertEnabled(false, R.id.sp_containment_unit_connection, R.id.sp_septic_tank_compartments);
        select(R.id.sp_sewer_chokes_overflow_status, "Yes");
        assertEnabled(true, R.id.et_annual_sewer_problems_num);
        // ll_toilet_availability_2 hides once a sewer connection is chosen, although the toilet
        // answer is still "Private toilet".
        assertShown(false, R.id.ll_toilet_availability_2);

        // Moving from sewer to septic tank must turn the sewer question off again and leave the
        // pit question off; a lined pit then swaps the septic tank compartments for the pit kind.
        select(R.id.sp_toilet_connection, "Septic tank");
        assertEnabled(true, R.id.sp_septic_tank_compartments, R.id.sp_containment_unit_connection);
        assertEnabled(false, R.id.sp_sewer_chokes_overflow_status, R.id.sp_pit_kind);
        select(R.id.sp_toilet_connection, "Lined pit");
        assertEnabled(true, R.id.sp_pit_kind);
        assertEnabled(false, R.id.sp_septic_tank_compartments);
    }

    @Test
    public void answersShowTheirOwnFollowUpOnly() {
        openNewSurvey();
        // Four sections are opened together so that every spinner used below is laid out before
        // its listener is tested.
        showSections(R.id.tv_emptying_and_transportation, R.id.tv_solid_waste_mgmt,
                R.id.tv_gender_and_inclusion, R.id.tv_storm_water_mgmt);
        select(R.id.sp_waterborne_diseases_status, "Yes");
        assertShown(true, R.id.et_waterborne_diseases);
        select(R.id.sp_waterborne_diseases_status, "No");
        assertShown(false, R.id.et_waterborne_diseases);

        // The emptying-provider and runoff listeners came from swapped names in the merge.
        select(R.id.sp_emptying_service_provider, "Others");
        assertShown(true, R.id.et_other_emptying_service_provider);
        // Answering "Others" for the provider must leave the runoff text box hidden, because each
        // "Others" answer controls only its own text box.
        assertShown(false, R.id.et_other_runoff_water_connection);
        select(R.id.sp_runoff_water_connection, "Others");
        assertShown(true, R.id.et_other_runoff_water_connection);
        // Moving the provider away from "Others" hides only its own box, and the runoff box stays
        // shown.
        select(R.id.sp_emptying_service_provider, "Municipality");
        assertShown(false, R.id.et_other_emptying_service_provider);
        assertShown(true, R.id.et_other_runoff_water_connection);

        // Payment and disabled-member rules sat in each other's declaration slots.
        select(R.id.sp_waste_collection_payment_status, "Yes");
        assertEnabled(true, R.id.et_waste_collection_charge_per_month);
        // The payment answer must not touch the toilet-for-disabled question, which only the
        // disabled-member answer enables.
        assertEnabled(false, R.id.sp_toilet_for_disabled);
        select(R.id.sp_disabled_member_status, "Yes");
        assertEnabled(true, R.id.sp_toilet_for_disabled);
        select(R.id.sp_locality_sanitation_committee, "Yes");
        // One "Yes" enables all three committee questions at once.
        assertEnabled(true, R.id.et_committee_male_num, R.id.et_committee_female_num, R.id.sp_committee_leading_gender);
    }

    @Test
    public void editModeKeepsTheStoredLocationAndDependentAnswers() {
        // The record sets only muni_code, so the form has to work the province and district back
        // from the seeded tables: 2802 belongs to district 28, which belongs to province 3.
        // db_name is stored without the "U_" prefix that the intent below uses.
        ContentValues record = row("uuid", "A1", "db_name", "CWIS_12345_20260101_7", "muni_code", "2802",
                "toilet_facilities", "Private toilet", "toilet_connection", "Centralized separate sewer",
                "sewer_chokes_overflow_status", "Yes", "waterborne_diseases_status", "Yes",
                "waterborne_diseases", "Typhoid");
        // Stored as an integer rather than a string; the form must still show it as "3".
        record.put("annual_sewer_problems_num", 3);
        // store() writes to ExternalDatabase's tbl_urban_sanitation, where edit mode has to find
        // this row from the intent's db_name.
        store(record);

        // An uploaded report ("U_" folder) still reads the row saved under its original name.
        form = open(new Intent(app, MainActivity.class).putExtra("db_name", "U_CWIS_12345_20260101_7")
                .putExtra("edit", 1).putExtra("unique_code", "12345"));
        assertSelected("Bagmati", R.id.sp_province);
        assertSelected("Lalitpur", R.id.sp_district);
        assertSelected("Godawari", R.id.sp_municipality);
        assertEquals("2802", form.municipalityCode);

        showSections(R.id.tv_sanitation_facilities);
        assertShown(true, R.id.et_waterborne_diseases);
        assertEquals("Typhoid", text(R.id.et_waterborne_diseases));
        assertSelected("Centralized separate sewer", R.id.sp_toilet_connection);
        assertSelected("Yes", R.id.sp_sewer_chokes_overflow_status);
        assertEnabled(true, R.id.sp_sewer_chokes_overflow_status, R.id.et_annual_sewer_problems_num);
        assertEquals("3", text(R.id.et_annual_sewer_problems_num));
        assertEnabled(false, R.id.sp_containment_unit_connection);

        // A real change still applies its rule in edit mode.
        select(R.id.sp_waterborne_diseases_status, "No");
        assertShown(false, R.id.et_waterborne_diseases);
        // Changing the province after loading resets the district to "Select" and lists province
        // 4's single district after the prompt, two items.
        select(R.id.sp_province, "Gandaki");
        assertSelected("Select", R.id.sp_district);
        assertEquals(2, spinner(R.id.sp_district).getCount());
    }

    /**
     * Only unique_code is passed, with no db_name and no edit flag, which opens the form for a new
     * survey.
     */
    private void openNewSurvey() {
        form = open(new Intent(app, MainActivity.class).putExtra("unique_code", "12345"));
    }

    /**
     * Taps section headers as the surveyor does. A hidden section is laid out only then, and its
     * spinners deliver their first selection there.
     */
    private void showSections(int... headers) {
        // Each click is followed by draining the looper, so the first selections of that section
        // fire before the next header is clicked.
        for (int header : headers) {
            form.findViewById(header).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static MainActivity open(Intent intent) {
        // setup() runs the full path from create to resume, and idle() then runs whatever the
        // activity posted, such as spinner callbacks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Stores a row as save_details does: every text answer present, "" when unanswered. */
    private void store(ContentValues record) {
        SQLiteDatabase db = new ExternalDatabase(app).getWritableDatabase();
        Cursor columns = db.rawQuery("PRAGMA table_info(tbl_urban_sanitation)", null);
        ContentValues full = new ContentValues();
        while (columns.moveToNext()) {
            if (columns.getString(2).startsWith("VARCHAR")) {
                full.put(columns.getString(1), "");
            }
        }
        columns.close();
        // putAll after the defaults lets the record overwrite them, while columns it does not name
        // keep "".
        full.putAll(record);
        // insert returns the new row id, or -1 on failure, so a positive value confirms the row
        // was written.
        assertTrue(db.insert("tbl_urban_sanitation", null, full) > 0);
        db.close();
    }

    /**
     * The match is on the item's toString, exact and case-sensitive, and the first matching
     * position wins.
     */
    private void select(int id, String item) {
        Spinner s = spinner(id);
        for (int i = 0; i < s.getCount(); i++) {
            if (s.getItemAtPosition(i).toString().equals(item)) {
                s.setSelection(i);
                // Spinner delivers onItemSelected through the looper rather than from setSelection
                // itself, so idling here is what makes the listener run.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Failing with the spinner's resource name reports which question lacked the expected
        // answer.
        throw new AssertionError(item + " is not an answer of " + app.getResources().getResourceEntryName(id));
    }

    private Spinner spinner(int id) {
        return form.findViewById(id);
    }

    private String text(int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    private void assertSelected(String item, int id) {
        // The resource entry name is the assertion message, so a failure names the spinner that
        // holds the wrong item.
        assertEquals(app.getResources().getResourceEntryName(id), item, spinner(id).getSelectedItem().toString());
    }

    private void assertEnabled(boolean enabled, int... ids) {
        for (int id : ids) {
            assertEquals(app.getResources().getResourceEntryName(id), enabled, form.findViewById(id).isEnabled());
        }
    }

    /**
     * Only the view's own visibility is compared, not its parents', so a view inside a collapsed
     * section can still count as shown.
     */
    private void assertShown(boolean shown, int... ids) {
        for (int id : ids) {
            assertEquals(app.getResources().getResourceEntryName(id), shown,
                    form.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Expects an even number of arguments, alternating key and value, and stores every value as a
     * String.
     */
    private static ContentValues row(String... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            values.put(pairs[i], pairs[i + 1]);
        }
        return values;
    }
}
