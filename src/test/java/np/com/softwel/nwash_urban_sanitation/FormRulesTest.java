/*
 * Runs the form's rules under Robolectric against real Android widgets and a real SQLite file.
 * Each test gets a fresh activity whose content is an empty LinearLayout. A spinner whose error
 * must be seen is added to that layout and laid out with layOut, because only a laid-out spinner
 * has a selected view to carry the error. The database tests fill the three tables through
 * syncedDb, then check the child lists, the lookups between names and codes, and a re-sync after
 * emptying.
 */
package np.com.softwel.nwash_urban_sanitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import np.com.softwel.nwash_urban_sanitation.databases.InternalDatabase;
import np.com.softwel.nwash_urban_sanitation.models.DistrictsModel;
import np.com.softwel.nwash_urban_sanitation.models.MunicipalityModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The form's rules: Validation's checks, MultiSpinner's stored text, InternalDatabase's location lookups. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    private Activity activity;
    private LinearLayout root;

    @Before
    public void setUp() {
        // setup takes the activity through create, start and resume, so it can host views.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        activity.setContentView(root);
    }

    private void layOut() {
        // Idling the main looper runs the pending layout pass. Without it getSelectedView is null
        // and setSpinnerError shows nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // --- Validation ---

    @Test
    public void spinnerOnPlaceholderFailsWithErrorAndPassesOnceAnswered() {
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,
                new String[]{"No Data", "Male", "Female"}));
        root.addView(spinner);
        layOut();

        // The adapter starts at position 0, the "No Data" placeholder, so the check fails and puts
        // the message on the selected TextView.
        assertFalse(Validation.checkValidSelectedItem(spinner, "No Data", "Please select respondent gender"));
        assertEquals("Please select respondent gender", ((TextView) spinner.getSelectedView()).getError().toString());

        spinner.setSelection(1);
        // The spinner is laid out again so that the selected view shows "Male" before the check
        // runs.
        layOut();
        assertTrue(Validation.checkValidSelectedItem(spinner, "No Data", "Please select respondent gender"));
    }

    @Test
    public void hasTextRefusesBlankAndShowsMessage() {
        EditText name = new EditText(activity);
        // Input of spaces only trims to "" and counts as empty.
        name.setText("   ");
        assertFalse(Validation.hasText(name, "Please type respondent name"));
        assertEquals("Please type respondent name", name.getError().toString());

        name.setText("Ram");
        assertTrue(Validation.hasText(name, "Please type respondent name"));
        assertNull(name.getError());
    }

    @Test
    public void hasTextZeroRefusesEmptyAndZeroAndPassesARealNumber() {
        EditText ward = new EditText(activity);
        ward.setText("");
        assertFalse(Validation.hasTextZero(ward, "Ward cannot be empty or zero (0)"));
        assertEquals("Ward cannot be empty or zero (0)", ward.getError().toString());

        ward.setText("0");
        // Clearing the error first proves that the next assertion sees a message set by the zero
        // check, not one left by the empty check.
        ward.setError(null);
        assertFalse(Validation.hasTextZero(ward, "Ward cannot be empty or zero (0)"));
        assertEquals("Ward cannot be empty or zero (0)", ward.getError().toString());

        ward.setText("7");
        assertTrue(Validation.hasTextZero(ward, "Ward cannot be empty or zero (0)"));
        assertNull(ward.getError());
    }

    // --- MultiSpinner ---

    @Test
    public void storedSelectionComesBackAsTheSameText() {
        MultiSpinner spinner = new MultiSpinner(activity);
        spinner.setItems(new String[]{"a", "b", "c"});
        // As CommonActivity.setMultiSpinnerValue restores a saved record.
        spinner.setSelection(Arrays.asList("a,b".split(",")));

        // "a" and "b" are ticked and "c" is not, so joining in item order gives "a,b", and the
        // spinner's single adapter item holds the same text.
        assertEquals("a,b", spinner.getSelectedItemsAsString());
        assertEquals("a,b", spinner.getSelectedItem().toString());
    }

    @Test
    public void multiSpinnerWithNothingTickedFailsValidation() {
        MultiSpinner spinner = new MultiSpinner(activity);
        spinner.setItems(new String[]{"Municipality", "Private collector"});
        // The empty message shows no error, and the spinner is never laid out, so only the return
        // value is checked.
        assertFalse(Validation.validateMultispiner(spinner, ""));

        // Ticking one item gives the non-empty text "Private collector", which passes.
        spinner.setSelection(Arrays.asList("Private collector"));
        assertTrue(Validation.validateMultispiner(spinner, ""));
    }

    // --- InternalDatabase ---

    private static ContentValues row(String... keyValues) {
        ContentValues values = new ContentValues();
        // Arguments are key, value pairs, and an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            values.put(keyValues[i], keyValues[i + 1]);
        }
        return values;
    }

    private InternalDatabase syncedDb() {
        // syncedDb appends without emptying any table, so the exact lists asserted below hold only
        // when the database starts empty.
        InternalDatabase db = new InternalDatabase(activity);
        db.addProvinces(new ContentValues[]{
                row("province_name", "Koshi", "province_code", "1"),
                row("province_name", "Bagmati", "province_code", "3")});
        db.addDistricts(new ContentValues[]{
                row("district_code", "101", "district_name", "Jhapa", "province_code", "1"),
                row("district_code", "102", "district_name", "Morang", "province_code", "1"),
                row("district_code", "301", "district_name", "Kathmandu", "province_code", "3")});
        db.addMunicipality(new ContentValues[]{
                row("mun_name", "Damak", "mun_code", "10101", "district_code", "101", "province_code", "1"),
                row("mun_name", "Mechinagar", "mun_code", "10102", "district_code", "101", "province_code", "1"),
                row("mun_name", "Urlabari", "mun_code", "10201", "district_code", "102", "province_code", "1"),
                row("mun_name", "Damak", "mun_code", "30101", "district_code", "301", "province_code", "3"),
                // Same district code under another province: the municipality list matches both codes.
                row("mun_name", "Odd", "mun_code", "90101", "district_code", "101", "province_code", "3")});
        return db;
    }

    private static List<String> munCodes(List<MunicipalityModel> list) {
        List<String> codes = new ArrayList<>();
        for (MunicipalityModel m : list) codes.add(m.mun_code);
        return codes;
    }

    @Test
    public void listsHoldOnlyTheChildrenOfTheChosenParent() {
        InternalDatabase db = syncedDb();

        List<String> districts = new ArrayList<>();
        for (DistrictsModel d : db.getDistrictFromProvince("1")) districts.add(d.district_name);
        // Only Jhapa and Morang carry province code 1, and they come back in insertion order.
        assertEquals(Arrays.asList("Jhapa", "Morang"), districts);

        // The Odd row shares district 101 but has province 3, so matching both codes leaves it
        // out.
        assertEquals(Arrays.asList("10101", "10102"), munCodes(db.getMunicipalityFromDistrictCode("101", "1")));
        // The empty code that a placeholder resolves to matches no district.
        assertTrue(db.getDistrictFromProvince("").isEmpty());
    }

    @Test
    public void namesResolveToCodesAndCodesBackToNames() {
        InternalDatabase db = syncedDb();

        assertEquals("3", db.getCodeFromProvinceName("Bagmati"));
        assertEquals("102", db.getCodeFromDistrictName("Morang"));
        // Damak occurs twice, and the district and province codes pick the one under 301.
        assertEquals("30101", db.getMunicipalityCodeFromName("Damak", "301", "3"));
        // A name that is no province, such as a spinner's select entry, gives "" rather than null.
        assertEquals("", db.getCodeFromProvinceName("Select"));

        // Only a municipality code is needed here, because the district and province names are
        // found by following the codes on the returned row.
        MunicipalityModel mun = db.getFromMunCode("10201");
        assertEquals("Urlabari", mun.mun_name);
        assertEquals("Morang", db.getDistrictNameFromDcode(mun.district_code).district_name);
        assertEquals("Koshi", db.getProvinceNameFromPcode(mun.province_code).province_name);
    }

    @Test
    public void emptyingBeforeANewSyncLeavesOnlyTheNewRows() {
        InternalDatabase db = syncedDb();

        // Each table is emptied just before it is filled again, one table at a time.
        db.emptyProvince();
        db.addProvinces(new ContentValues[]{row("province_name", "Gandaki", "province_code", "4")});
        db.emptyDistricts();
        db.addDistricts(new ContentValues[]{row("district_code", "401", "district_name", "Kaski", "province_code", "4")});
        db.emptyMunicipality();
        db.addMunicipality(new ContentValues[]{
                row("mun_name", "Pokhara", "mun_code", "40101", "district_code", "401", "province_code", "4")});

        // Only Gandaki is listed, so emptying removed Koshi and Bagmati rather than leaving them
        // beside the new row.
        assertEquals(1, db.getProvinces().size());
        assertEquals("Gandaki", db.getProvinces().get(0).province_name);
        // Jhapa went with the emptied districts table, so its name resolves to "".
        assertEquals("", db.getCodeFromDistrictName("Jhapa"));
        assertEquals(1, db.getDistrictFromProvince("4").size());
        // The old municipality code was removed, so the lookup by code returns null.
        assertNull(db.getFromMunCode("10101"));
        assertEquals(Arrays.asList("40101"), munCodes(db.getMunicipalityFromDistrictCode("401", "4")));
    }
}
