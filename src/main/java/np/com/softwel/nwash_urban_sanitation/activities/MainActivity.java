/*
 * Drives one household sanitation survey form from start-up to storage. onCreate reads the user
 * from preferences and the mode from the intent, then calls init and loadProvince. Next it either
 * restores a stored record with setItemValues or starts GPS, and only after that attaches the
 * selection listeners in loadSpinnerValues. Saving runs check_validation, save_details and
 * exportDB in that order, and goes back to MenuActivity only when all three report success. Photos
 * take their own path: open starts the camera, onActivityResult shrinks and stores the shot
 * through updateImage, and setImages shows it. The listeners, setItemValues and check_validation
 * share three parallel sets of string fields that decide which questions are live.
 */
package np.com.softwel.nwash_urban_sanitation.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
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
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import np.com.softwel.nwash_urban_sanitation.CommonActivity;
import np.com.softwel.nwash_urban_sanitation.MultiSpinner;
import np.com.softwel.nwash_urban_sanitation.R;
import np.com.softwel.nwash_urban_sanitation.Validation;
import np.com.softwel.nwash_urban_sanitation.databases.ExternalDatabase;
import np.com.softwel.nwash_urban_sanitation.databases.InternalDatabase;
import np.com.softwel.nwash_urban_sanitation.models.DistrictsModel;
import np.com.softwel.nwash_urban_sanitation.models.MunicipalityModel;
import np.com.softwel.nwash_urban_sanitation.models.ProvinceModel;
import np.com.softwel.nwash_urban_sanitation.models.UrbanSanitationModel;

/**
 * Survey form screen for one household record. Each question's input is kept in a public field
 * assigned in init, and each form section is a header TextView paired with a LinearLayout panel.
 * The loaders fill the location spinners, check_validation checks each section in turn, and
 * save_details() writes the whole form as one row of tbl_urban_sanitation. The "edit" intent extra
 * selects new-record mode (0) or edit mode (1), in which setItemValues reloads the stored record
 * into the widgets and rebuilds which dependent questions are enabled or visible.
 *
 * The spinners switch dependent questions on and off. Every branch compares the selected text
 * with exact, case-sensitive literals such as "Yes", "Others" or "No Toilet". Renaming a spinner
 * entry without changing the matching literal here silently leaves its dependent question in the
 * wrong state.
 *
 * Each of the four photos goes to the external database as soon as it is captured. showImage
 * previews or deletes one of them.
 */
@SuppressWarnings({
        "WeakerAccess",
        "ResultOfMethodCallIgnored"
})
public class MainActivity extends CommonActivity {

    // Minimum movement between GPS updates, in metres. It is declared long and widens to the float
    // parameter of requestLocationUpdates in locationmanager.
    private static final long MINIMUM_DISTANCE_CHANGE_FOR_UPDATES = 1;
    // Minimum time between GPS updates, in milliseconds, passed as the second argument of
    // requestLocationUpdates.
    private static final long MINIMUM_TIME_BETWEEN_UPDATES = 1000;

    // Cascading location pickers. A province choice reloads the district list, and a district
    // choice reloads the municipality list. Each list starts with the string_select placeholder,
    // which check_validation rejects, so saving needs a real choice in all three.
    public Spinner provinceSpinner, districtSpinner, municipalitySpinner;
    // Filled by MyLocationListener from a GPS fix, and only in new-record mode after the location
    // button is pressed. Latitude also gates the whole of check_validation, and altitudeInput is
    // saved under the elevation column.
    public EditText latitudeInput, longitudeInput, altitudeInput, accuracyInput;
    // Visit date in yyyy/MM/dd form, written from the fix time. save_details stores it as
    // visit_date only when it creates a new record.
    public EditText dateInput;
    // Header of the general section. Most failures among the respondent and household questions
    // reopen this section.
    public TextView generalTitle;
    // Panel of the general section. It is the only panel init does not pass to hideLayout after
    // wiring.
    public LinearLayout generalLayout;
    // Starts GPS when tapped in new-record mode. In edit mode it only shows a message, because
    // stored coordinates are never replaced.
    public FloatingActionButton locationFab;
    // Made visible when GPS is requested from the button, and set invisible again by every
    // location callback.
    public ProgressBar progressBar;

    // Header of the water source and wastewater section. Failures from the drinking water question
    // down to QB.7 reopen it.
    public TextView sectionBHeader;
    // Panel of the water source and wastewater section, hidden by init through hideLayout with
    // flag 1.
    public LinearLayout sectionBPanel;
    // Root of the sanitation branching. "No Toilet" moves the form to the no-toilet questions and
    // hides every container section, while any other answer brings the toilet details back.
    public Spinner toiletFacilitiesSpinner;
    // Free-text detail, visible only while toilet facilities reads "Different types".
    public EditText differentToiletTypeInput;
    // Enabled only while toilet facilities reads "No Toilet". Its "Others" answer shows
    // defecationPlaceOtherEditText.
    public Spinner noToiletAlternativeSpinner;
    public EditText defecationPlaceOtherEditText;
    // Reason for having no toilet. It follows the same rules as noToiletAlternativeSpinner:
    // enabled only for "No Toilet", with a text box for "Others".
    public Spinner noToiletReasonSpinner;
    public EditText otherNoToiletReasonText;

    // Header of the sanitation facilities section. Every toilet, connection and container failure
    // in check_validation reopens it.
    public TextView sanitationFacilitiesTitle;
    // Panel of the sanitation facilities section. It also holds connectionLayout and
    // containerLayout.
    public LinearLayout sanitationFacilitiesLayout;
    // Visible whenever a toilet exists and the toilet connection is not the direct-to-drain
    // answer. It is cleared each time it is hidden.
    public LinearLayout connectionLayout;
    // One of the three toilet-detail spinners disabled by "No Toilet". check_validation checks it
    // only while it is enabled.
    public Spinner toiletSuperstructureSpinner;
    // How many people use the toilet each day. Like the superstructure spinner, it is disabled by
    // "No Toilet" and validated only while enabled.
    public Spinner dailyUsersSpinner;
    // Drives the largest set of rules. Whether its text is in sewer_connection_options or
    // pit_connection_options, or equals "Septic tank" or the direct-to-drain answer, each switch
    // other questions on or off.
    public Spinner toiletConnectionSpinner;
    // Holds the tank or pit questions. It is shown only when a toilet exists and neither
    // connection is in sewer_connection_options, and it is hidden again by any non-empty sewer
    // choke answer.
    public LinearLayout containerLayout;

    // Free text for an "Others" toilet connection.
    public EditText otherToiletConnectionText;
    // Asked only while the toilet connection is not a sewer option. If its own answer is a sewer
    // option, the sewer choke question becomes required.
    public Spinner containmentUnitConnectionSpinner;
    public EditText connectionOtherText;
    // Enabled only for the "Septic tank" connection, and required in that case.
    public Spinner septicTankCompartmentsSpinner;
    // Enabled when either connection is a sewer option. "Yes" opens annualSewerProblemsField, and
    // any non-empty answer removes the container sections.
    public Spinner sewerChokesOverflowStatusSpinner;
    // Yearly count of sewer problems. It is saved with flag 1, like the coordinates and the pit
    // dimensions.
    public EditText annualSewerProblemsField;

    // Disabled and reset whenever a sewer choke answer is present. Its "Others" answer shows
    // containmentMaterialOtherEditText.
    public Spinner containmentMaterialSpinner;
    public EditText containmentMaterialOtherEditText;
    // Enabled only for connections in pit_connection_options. "Twin Pit" enables
    // faecalSludgeReusedSpinner.
    public Spinner pitKindSpinner;
    public Spinner faecalSludgeReusedSpinner;
    // Two exact answers switch follow-ups here: the visible-lids answer enables
    // lidAndCoverConditionSpinner and the under-the-house answer enables
    // flooringTypeAboveTankSpinner.
    public Spinner tankOrPitEmptyingAccessibilitySpinner;
    public Spinner lidAndCoverConditionSpinner;
    // Enabled only for the under-the-house access answer. Its "Others" answer shows
    // flooringOtherEditText.
    public Spinner flooringTypeAboveTankSpinner;
    public EditText flooringOtherEditText;

    // Radio group whose child index picks rectangular (0) or circular (1) dimensions. clearCheck
    // is called on it whenever the container section is hidden, and check_validation requires a
    // choice when the container applies.
    public RadioGroup containmentDimensionGroup;
    public RadioButton rectangularPitRadio;
    public RadioButton circularPitRadio;
    // Shown for a rectangular pit. The group listener clears the other shape's layout so only one
    // set of measurements carries values.
    public LinearLayout rectangularPitDimensionsLayout;
    // Shown for a circular pit, with the rectangular layout hidden and cleared at the same time.
    public LinearLayout circularPitDimensionsLayout;
    // Rectangular measurements. All five dimension fields are saved every time, but these three
    // are restored only when the stored dimension is "Rectangular pit".
    public EditText tankLength;
    public EditText tankBreadth;
    public EditText tankDepth;
    // Circular measurements, restored only when the stored dimension is "Circular pit".
    public EditText pitDiameter;
    public EditText pitDepth;
    // When the containment was built. It is required under the same condition as the containment
    // material.
    public Spinner containmentSystemBuiltSpinner;
    // Investment amount, saved with flag 1 and required whenever the container questions apply.
    public EditText investmentEditText;

    // Header of section D. Its enabled state, not its visibility, decides in check_validation
    // whether the section is checked.
    public TextView containmentAccessibilityTitle;
    // Panel of section D. It is cleared whenever the toilet listeners or the sewer choke listener
    // hide the section.
    public LinearLayout containmentAccessibilityLayout;
    // The answer that the plot is not accessible to any vehicle swaps onSiteTruckParkingSpinner
    // for closestParkingPlaceDistanceSpinner. Every other answer does the reverse.
    public Spinner containmentEmptyingAccessibilitySpinner;
    // Any non-empty answer other than parking within 5 metres enables elevationDifferenceSpinner.
    public Spinner onSiteTruckParkingSpinner;
    public Spinner closestParkingPlaceDistanceSpinner;
    public Spinner elevationDifferenceSpinner;

    // Header of section E. Like section D, it is checked only while the title is enabled.
    public TextView emptyingTransportationTitle;
    // Panel of section E, cleared under the same conditions as section D.
    public LinearLayout emptyingTransportationLayout;
    // "No, never emptied" hides containmentEmptiedLayout and enables the not-emptied reason. Any
    // other answer does the reverse.
    public Spinner containmentUnitLastEmptiedSpinner;
    public Spinner containmentNotEmptiedReasonSpinner;
    // Wraps the questions about the last emptying. check_validation checks them only while this
    // layout is visible.
    public LinearLayout containmentEmptiedLayout;
    // Why the container was emptied. Its "Others" answer shows otherContainmentEmptiedReasonText.
    public Spinner containmentEmptiedReasonSpinner;

    public EditText otherContainmentEmptiedReasonText;
    // Emptying period. It is required whenever the emptied layout is visible and has no dependent
    // question.
    public Spinner emptyingContainmentPeriodSpinner;
    // Who emptied the container last time. Its "Others" answer requires
    // otherEmptyingServiceProviderText.
    public Spinner emptyingServiceProviderSpinner;
    public EditText otherEmptyingServiceProviderText;
    // "Mechanical" enables the completeness question, "Manual" enables the manual reason and
    // disposal questions, and "Others" shows a text box.
    public Spinner containmentEmptiedProcessSpinner;
    public EditText otherContainmentEmptiedProcessText;
    // Only "No" enables leftSludgePortionSpinner.
    public Spinner mechanicalEmptyingCompletenessSpinner;
    public Spinner leftSludgePortionSpinner;
    // Only "No" enables serviceImprovingWaysSpinner.
    public Spinner emptyingServiceSatisfactionSpinner;
    public Spinner serviceImprovingWaysSpinner;
    public EditText otherServiceImprovingWaysText;
    // Enabled only for a "Manual" emptying process. Its "Others" answer shows a text box.
    public Spinner manualEmptyingReasonSpinner;
    public EditText otherManualEmptyingReasonText;
    // Required whenever the emptied layout is visible. It has no dependent question.
    public Spinner emptyingChargePerTripSpinner;
    // How the emptying charge is calculated. Its "Others" answer shows
    // otherEmptyingChargeCalculation.
    public Spinner emptyingChargeCalculationSpinner;
    public EditText otherEmptyingChargeCalculation;
    // Only "No" makes suggestedEmptyingCostText editable and required.
    public Spinner satisfiedWithEmptyingCostSpinner;
    public EditText suggestedEmptyingCostText;
    // Additional charge for treatment, saved to willing_treatment_additional_charge. It is
    // required for every emptied container.
    public EditText qe16DisposalChargeEditText;
    // Enabled only for a "Manual" emptying process. It is validated under the practices section,
    // not the emptying section.
    public Spinner manualEmptyingDisposalSpinner;
    public EditText otherManualEmptyingDisposalText;
    // Only "Yes" enables the three expected price fields below.
    public Spinner emptiedSludgeUtilizationSpinner;
    public Spinner endProductUsagePerceptionSpinner;
    public EditText compostExpectedPrice;
    public EditText biogasExpectedPrice;
    public EditText treatedWaterExpectedPrice;

    // Header of section F. It is checked only while enabled, and the never-emptied answer hides
    // it.
    public TextView practicesAndPerceptionTitle;
    // Panel of section F.
    public LinearLayout practicesAndPerceptionLayout;

    // Header of the solid waste section (G).
    public TextView sectionGHeader;
    // Panel of the solid waste section.
    public LinearLayout sectionGPanel;
    // Multi-select saved as the text from getSelectedItemsAsString. init fills it from
    // msp_array_solid_waste_mgmt, and setItemValues either restores a stored selection or sets the
    // same items again.
    public MultiSpinner solidWasteMultiSpinner;
    public EditText otherSolidWasteInput;

    // Only "Yes" enables hhOrganicSolidWasteMgmtSpinner.
    public Spinner hhWasteSegregationSpinner;
    public Spinner hhOrganicSolidWasteMgmtSpinner;
    public EditText otherHhOrganicSolidWasteMgmt;
    // Only "Yes" enables qg5ChargeEditText, the monthly collection charge.
    public Spinner wasteCollectionPaymentStatusSpinner;
    public EditText qg5ChargeEditText;

    // Header of the gender and inclusion section (H).
    public TextView genderInclusionTitle;
    // Panel of the gender and inclusion section.
    public LinearLayout genderInclusionLayout;
    // "Yes" enables toiletForDisabledSpinner, and that spinner's "No" in turn enables the
    // difficulties question.
    public Spinner disabledMemberStatusSpinner;
    public Spinner toiletForDisabledSpinner;
    public Spinner difficultiesUsingToiletForDisabledSpinner;
    public EditText otherDifficultiesUsingToiletField;
    // Menstrual waste handling. Its "Others" answer shows otherHhMenstrualWasteMgmt.
    public Spinner hhMenstrualWasteMgmtSpinner;
    public EditText otherHhMenstrualWasteMgmt;

    // Header of the policy and awareness section (I).
    public TextView policyAwarenessTitle;
    // Panel of the policy and awareness section.
    public LinearLayout policyAwarenessLayout;
    public Spinner wasteMgmtResponsibilitySpinner;
    // "Yes" enables the male and female member counts and the leading-gender spinner together.
    public Spinner localitySanitationCommitteeSpinner;
    public EditText committeeMaleInput;
    public EditText committeeFemaleInput;
    public Spinner committeeLeadingGenderSpinner;
    // Always required, with no dependent question.
    public Spinner fsmAwarenessStatusSpinner;
    // Only "Yes" enables fsmLawsKnown.
    public Spinner fsmLawsAwarenessStatusSpinner;
    public EditText fsmLawsKnown;
    // Only "Yes" enables fsmProgramParticipatingGenderSpinner.
    public Spinner fsmProgramParticipationStatusSpinner;
    public Spinner fsmProgramParticipatingGenderSpinner;
    // Saved to septic_and_holding_tank_difference_known and always required.
    public Spinner qi6TankKnowledgeSpinner;

    // Header of the storm water section (J).
    public TextView sectionJHeader;
    // Panel of the storm water section.
    public LinearLayout sectionJPanel;
    // Runoff destination. Its "Others" answer shows otherRunoffWaterConnectionEdit.
    public Spinner runoffWaterConnectionSpinner;
    public EditText otherRunoffWaterConnectionEdit;
    // Only "Yes" enables qj4ContainerSizeEditText.
    public Spinner rainwaterCollectionStatusSpinner;
    public Spinner nominalTreatmentForRainwaterSpinner;
    public EditText qj4ContainerSizeEditText;
    public Spinner unpavedLandForRainwaterSpinner;
    public Spinner groundwaterRechargePlaceSpinner;

    // Root layout passed to setupUI in init before any other view is looked up.
    public LinearLayout mainLayout;

    // Photo slots. An empty content description marks an empty slot, and a tap then opens the
    // camera. A filled slot, whose description setImages sets to the file name, opens showImage
    // instead.
    public ImageView
            photo1View,
            photo2View,
            photo3View,
            photo4View;

    // General and water-source text inputs. The "other" boxes and the disease box are shown only
    // when their controlling spinner reads "Others" or "Yes".
    public EditText
            respondentName,
            ward,
            houseNumber,
            tole,
            streetName,
            contactNumberEditText,
            familyMembersEditText,
            otherHouseholdTypeText,
            averageExpenditure,
            waterborneDiseasesText,
            otherDrinkingWaterSourceText,
            waterConsumptionInput,
            otherGreyWaterConnectionText,
            otherExpectedSupportText;

    // General and section B spinners. The household type, waterborne disease, drinking water,
    // lateral distance, grey water and separate system spinners each switch a follow-up.
    public Spinner
            respondentAgeSpinner,
            respondentGenderSpinner,
            familyHeadGenderSpinner,
            familyTypeSpinner,
            householdTypeSpinner,
            housePurposeSpinner,
            waterborneDiseasesStatusSpinner,
            majorDrinkingWaterSourceSpinner,
            containmentLateralDistanceSpinner,
            dryGroundWaterLevelDepthSpinner,
            wetGroundWaterLevelDepthSpinner,
            greyWaterConnectionSpinner,
            separateSystemForWwmStatusSpinner,
            expectedSupportForWwmSpinner;

    // Runs the same validate, save and export sequence as the action_save menu item.
    public Button saveButton;

    // Set only from a GPS fix in new-record mode, and null until the first fix arrives.
    // save_details formats it into db_name when creating a record.
    private Date dateTime;
    // Obtained in locationmanager. onDestroy removes the listener's updates only if this has been
    // set.
    public LocationManager locationManager;
    // Single listener instance, so repeated requests from the location button reuse it and
    // onDestroy can remove it.
    public LocationListener locationListener = new MyLocationListener();
    // Photo folder from getFileFolder. open creates it when missing.
    public File imageFile;
    // Replaced by every updateImage call to carry the new photo bytes.
    public UrbanSanitationModel currentModel;
    // Holds survey rows and photos in tbl_urban_sanitation.
    public ExternalDatabase externalDatabase;
    // Answers lookups between location names and codes for the three location spinners.
    public InternalDatabase internalDatabase;
    // Source of user_id and username, read once in onCreate.
    public SharedPreferences preferences;
    // Two-press exit: 0 shows a prompt, and 1 sends the task to the back and resets the count to
    // 0.
    public int backPressCount = 0;
    // 0 for a new record, 1 for editing. It is set from the "edit" extra before init runs, which
    // matters because init generates a uuid only in mode 0.
    public int editMode = 0;
    // Set to 1 by the location button. A fix is written to the form only when this is 1 and
    // editMode is 0, so the automatic request in onCreate fills nothing by itself.
    public int gpsRequested = 0;
    // Record key. It is generated in init for a new record, read from the stored row in
    // setItemValues, and used by every update and image write.
    private String uuid = "";
    // Starts as the "db_name" extra. For a new record save_details rebuilds it as CWIS_, the
    // unique code, a yyyyMMdd date and the user id joined by underscores, and the save handlers
    // pass it to exportDB.
    private String db_name = "";
    // The "db_name" extra without a leading "U_" in edit mode. setItemValues uses it as the key to
    // fetch the record.
    private String org_db_name = "";
    // Read from the intent and placed after CWIS_ in a new db_name.
    private String unique_code = "";
    // Defaults to "00" when not stored, and becomes the last part of a new db_name.
    private String user_id = "";
    // Stored in the row only when a record is first created.
    private String username = "";
    // Activity context shared by the databases, toasts and dialogs.
    private Context context = this;
    // Province code of the current selection, found by name lookup in the province listener or
    // derived from the municipality in setItemValues.
    public String provinceCode = "";
    // District code of the current selection. loadMunicipality also reads it.
    public String districtCode = "";
    // Municipality code saved as muni_code. In edit mode it is the only location key read from the
    // stored row.
    public String municipalityCode = "";
    // Municipality name, used only to reselect the spinner in edit mode.
    public String municipalityName = "";
    // District name, used only to reselect the spinner in edit mode.
    public String districtName = "";
    // Province name, used only to reselect the spinner in edit mode.
    public String provinceName = "";
    // Last province code for which districts were loaded in edit mode. The listener reloads
    // districts only when the code differs, so the district restored by setItemValues is not
    // replaced.
    public String cachedProvinceCode = "";
    // Last district code for which municipalities were loaded in edit mode. It protects the
    // restored municipality in the same way.
    public String cachedDistrictCode = "";
    /**
     * Latest reading taken from each spinner, stored before the compare. Other listeners read
     * these cached values to decide shared sections. Examples are cachedToiletFacilities,
     * cachedToiletConnection and cachedContainmentUnitConnection.
     */
    public String cachedWaterborneDiseasesStatus = "";
    public String cachedHouseholdType = "";
    public String cachedMajorDrinkingWaterSource = "";
    public String cachedSeparateSystemStatus = "";
    public String cachedToiletFacilities = "";
    public String cachedNoToiletAlternative = "";
    public String cachedNoToiletReason = "";
    public String cachedToiletConnection = "";
    public String cachedSewerChokesOverflowStatus = "";
    public String cachedPitKind = "";
    public String cachedTankEmptyingAccessibility = "";
    public String cachedContainmentEmptyingAccessibility = "";
    public String cachedOnSiteTruckParking = "";
    public String cachedContainmentLastEmptied = "";
    public String cachedContainmentEmptiedReason = "";
    public String cachedContainmentEmptiedProcess = "";
    public String cachedMechanicalEmptyingCompleteness = "";
    public String cachedContainmentUnitConnection = "";
    public String cachedFlooringTypeAboveTank = "";
    public String cachedServiceImprovingWays = "";
    public String cachedManualEmptyingReason = "";
    public String cachedManualEmptyingDisposal = "";
    public String cachedGreyWaterConnection = "";
    public String cachedExpectedSupportForWwm = "";
    public String cachedEmptyingServiceProvider = "";
    public String cachedEmptyingServiceSatisfaction = "";
    public String cachedSatisfiedWithEmptyingCost = "";
    public String cachedEmptiedSludgeUtilization = "";
    public String cachedHhWasteSegregation = "";
    public String cachedHhOrganicSolidWasteMgmt = "";
    public String cachedWasteCollectionPaymentStatus = "";
    public String cachedDisabledMemberStatus = "";
    public String cachedToiletForDisabled = "";
    public String cachedDifficultiesUsingToiletForDisabled = "";
    public String cachedHhMenstrualWasteMgmt = "";
    public String cachedLocalitySanitationCommittee = "";
    public String cachedFsmLawsAwarenessStatus = "";
    public String cachedFsmProgramParticipationStatus = "";
    public String cachedRunoffWaterConnection = "";
    public String cachedRainwaterCollectionStatus = "";
    public String cachedContainmentLateralDistance = "";
    public String cachedContainmentMaterial = "";
    public String cachedEmptyingChargeCalculation = "";
    /**
     * Last value acted on for each spinner. In edit mode a listener does its work only when the
     * new reading differs from this.
     */
    public String waterborneDiseasesStatus = "";
    public String householdType = "";
    public String majorDrinkingWaterSource = "";
    public String separateSystemForWwmStatus = "";
    public String toiletFacilities = "";
    public String noToiletAlternative = "";
    public String noToiletReason = "";
    public String toiletConnection = "";
    public String sewerChokesOverflowStatus = "";
    public String pitKind = "";
    public String tankOrPitEmptyingAccessibility = "";
    public String containmentEmptyingAccessibility = "";
    public String onSiteTruckParking = "";
    public String containmentUnitLastEmptied = "";
    public String containmentEmptiedReason = "";
    public String containmentEmptiedProcess = "";
    public String mechanicalEmptyingCompletenessStatus = "";
    public String containmentUnitConnection = "";
    public String flooringTypeAboveTank = "";
    public String serviceImprovingWays = "";
    public String manualEmptyingReason = "";
    public String manualEmptyingDisposal = "";
    public String greyWaterConnection = "";
    public String expectedSupportForWwm = "";
    public String emptyingServiceProvider = "";
    public String emptyingServiceSatisfaction = "";
    public String satisfiedWithEmptyingCost = "";
    public String emptiedSludgeUtilization = "";
    public String hhWasteSegregation = "";
    public String hhOrganicSolidWasteMgmt = "";
    public String wasteCollectionPaymentStatus = "";
    public String disabledMemberStatus = "";
    public String toiletForDisabled = "";
    public String difficultiesUsingToiletForDisabled = "";
    public String hhMenstrualWasteMgmt = "";
    public String localitySanitationCommittee = "";
    public String fsmLawsAwarenessStatus = "";
    public String fsmProgramParticipationStatus = "";
    public String runoffWaterConnection = "";
    public String rainwaterCollectionStatus = "";
    public String containmentLateralDistance = "";
    public String containmentMaterial = "";
    public String emptyingChargeCalculation = "";
    // The cached*Value fields hold answers exactly as read from the stored record. The matching plain
    // fields hold the current answers and start equal to them.
    public String cachedWaterborneDiseasesValue = "";
    public String cachedHouseholdTypeValue = "";
    public String cachedMajorDrinkingWaterValue = "";
    public String cachedSeparateSystemValue = "";
    public String cachedToiletFacilitiesValue = "";
    public String cachedNoToiletAlternativeValue = "";
    public String cachedNoToiletReasonValue = "";
    public String cachedToiletConnectionValue = "";
    public String cachedSewerChokesOverflowValue = "";
    public String cachedPitKindValue = "";
    public String cachedTankEmptyingAccessibilityValue = "";
    public String cachedContainmentEmptyingAccessibilityValue = "";
    public String cachedOnSiteTruckParkingValue = "";
    public String cachedContainmentLastEmptiedValue = "";
    public String cachedContainmentEmptiedReasonValue = "";
    public String cachedContainmentEmptiedProcessValue = "";
    public String cachedMechanicalEmptyingCompletenessValue = "";
    public String cachedContainmentUnitConnectionValue = "";
    public String cachedFlooringTypeAboveTankValue = "";
    public String cachedServiceImprovingWaysValue = "";
    public String cachedManualEmptyingReasonValue = "";
    public String cachedManualEmptyingDisposalValue = "";
    public String cachedGreyWaterConnectionValue = "";
    public String cachedExpectedSupportForWwmValue = "";
    public String cachedEmptyingServiceProviderValue = "";
    public String cachedEmptyingServiceSatisfactionValue = "";
    public String cachedSatisfiedWithEmptyingCostValue = "";
    public String cachedEmptiedSludgeUtilizationValue = "";
    public String cachedHhWasteSegregationValue = "";
    public String cachedHhOrganicSolidWasteMgmtValue = "";
    public String cachedWasteCollectionPaymentStatusValue = "";
    public String cachedDisabledMemberStatusValue = "";
    public String cachedToiletForDisabledValue = "";
    public String cachedDifficultiesUsingToiletForDisabledValue = "";
    public String cachedHhMenstrualWasteMgmtValue = "";
    public String cachedLocalitySanitationCommitteeValue = "";
    public String cachedFsmLawsAwarenessValue = "";
    public String cachedFsmProgramParticipationValue = "";
    public String cachedRunoffWaterConnectionValue = "";
    public String cachedRainwaterCollectionValue = "";
    public String cachedContainmentLateralDistanceValue = "";
    public String cachedContainmentMaterialValue = "";
    public String cachedEmptyingChargeCalculationValue = "";
    // Name of the shot in progress, such as "photo_2.jpg". It survives recreation through
    // onSaveInstanceState and is reset to empty when a capture is cancelled or cannot be loaded.
    public String currentImageName = "";
    // Backing list of the province spinner. loadProvince clears it and refills it with the
    // placeholder at index 0.
    public ArrayList<String> provinceNames = new ArrayList<>();
    // Backing list of the district spinner, rebuilt by each loadDistrict call.
    public ArrayList<String> districtNames = new ArrayList<>();
    // Backing list of the municipality spinner, rebuilt by each loadMunicipality call.
    public ArrayList<String> municipalityNames = new ArrayList<>();
    // Filled by loadConnectionOptions. contains() on this list decides most of the switching
    // between sewer and container questions, so its entries must match the spinner text exactly.
    public ArrayList<String> sewer_connection_options = new ArrayList<>();
    // Connections that have a pit. Membership enables and requires the pit kind question.
    public ArrayList<String> pit_connection_options = new ArrayList<>();
    // Target uri handed to the camera. onActivityResult reads the bitmap back from it, and
    // onSaveInstanceState keeps it across recreation.
    private Uri uriSavedImage = null;
    // Holds the stored record in row 0 after setItemValues. showImage reads photo bytes from row
    // 0, and onActivityResult refreshes the list from getImages after each capture.
    private ArrayList<UrbanSanitationModel> imageList = new ArrayList<>();

    // Binds every widget and both databases. onCreate must call this before any loader, restore or
    // listener step, because all of them use the fields set here.
    private void init() {
        // Both databases are created first because loadProvince and setItemValues, which onCreate
        // calls next, query them.
        externalDatabase = new ExternalDatabase(context);
        internalDatabase = new InternalDatabase(context);

        // The root layout is looked up before the other views so setupUI can be applied to the
        // whole form at once.
        mainLayout = this.findViewById(R.id.ll_main);
        setupUI(mainLayout, this.context);

        provinceSpinner = this.findViewById(R.id.sp_province);
        districtSpinner = this.findViewById(R.id.sp_district);
        municipalitySpinner = this.findViewById(R.id.sp_municipality);

        // Only a new record needs a fresh uuid. In edit mode setItemValues replaces uuid with the
        // stored one. If generation threw, uuid would stay the empty string.
        if (this.editMode == 0) {
            try {
                uuid = this.generateUUID();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        locationFab = this.findViewById(R.id.fab_location);
        progressBar = this.findViewById(R.id.pb_loc_progress);
        latitudeInput = findViewById(R.id.et_latitude);
        longitudeInput = findViewById(R.id.et_longitude);
        altitudeInput = findViewById(R.id.et_elevation);
        accuracyInput = findViewById(R.id.et_accuracy);
        dateInput = findViewById(R.id.et_visit_date);
        generalTitle = this.findViewById(R.id.tv_general);
        generalLayout = this.findViewById(R.id.ll_general);
        // Each header is passed with its panel to textviewOnClick. The general section is the only
        // one not followed by hideLayout with flag 1.
        textviewOnClick(generalTitle, generalLayout);
        sectionBHeader = this.findViewById(R.id.tv_water_source_and_wwm);
        sectionBPanel = this.findViewById(R.id.ll_water_source_and_wwm);
        textviewOnClick(sectionBHeader, sectionBPanel);
        // Each later section goes to hideLayout with flag 1 right after being wired. The listeners
        // pass flag 0 when a section no longer applies.
        hideLayout(sectionBHeader, sectionBPanel, 1);
        sanitationFacilitiesTitle = this.findViewById(R.id.tv_sanitation_facilities);
        sanitationFacilitiesLayout = this.findViewById(R.id.ll_sanitation_facilities);
        textviewOnClick(sanitationFacilitiesTitle, sanitationFacilitiesLayout);
        hideLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 1);
        containmentAccessibilityTitle = this.findViewById(R.id.tv_accessibility_to_containment);
        containmentAccessibilityLayout = this.findViewById(R.id.ll_accessibility_to_containment);
        textviewOnClick(containmentAccessibilityTitle, containmentAccessibilityLayout);
        hideLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 1);
        emptyingTransportationTitle = this.findViewById(R.id.tv_emptying_and_transportation);
        emptyingTransportationLayout = this.findViewById(R.id.ll_emptying_and_transportation);
        textviewOnClick(emptyingTransportationTitle, emptyingTransportationLayout);
        hideLayout(emptyingTransportationTitle, emptyingTransportationLayout, 1);
        practicesAndPerceptionTitle = this.findViewById(R.id.tv_practices_and_perception);
        practicesAndPerceptionLayout = this.findViewById(R.id.ll_practices_and_perception);
        textviewOnClick(practicesAndPerceptionTitle, practicesAndPerceptionLayout);
        hideLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 1);
        sectionGHeader = this.findViewById(R.id.tv_solid_waste_mgmt);
        sectionGPanel = this.findViewById(R.id.ll_solid_waste_mgmt);
        textviewOnClick(sectionGHeader, sectionGPanel);
        hideLayout(sectionGHeader, sectionGPanel, 1);
        genderInclusionTitle = this.findViewById(R.id.tv_gender_and_inclusion);
        genderInclusionLayout = this.findViewById(R.id.ll_gender_and_inclusion);
        textviewOnClick(genderInclusionTitle, genderInclusionLayout);
        hideLayout(genderInclusionTitle, genderInclusionLayout, 1);
        policyAwarenessTitle = this.findViewById(R.id.tv_policy_and_awareness);
        policyAwarenessLayout = this.findViewById(R.id.ll_policy_and_awareness);
        textviewOnClick(policyAwarenessTitle, policyAwarenessLayout);
        hideLayout(policyAwarenessTitle, policyAwarenessLayout, 1);
        sectionJHeader = this.findViewById(R.id.tv_storm_water_mgmt);
        sectionJPanel = this.findViewById(R.id.ll_storm_water_mgmt);
        textviewOnClick(sectionJHeader, sectionJPanel);
        hideLayout(sectionJHeader, sectionJPanel, 1);

        // Photo slots are bound here, but their click listeners are attached at the end of
        // onCreate.
        photo1View = this.findViewById(R.id.iv_photo_1);
        photo2View = this.findViewById(R.id.iv_photo_2);
        photo3View = this.findViewById(R.id.iv_photo_3);
        photo4View = this.findViewById(R.id.iv_photo_4);

        respondentName = this.findViewById(R.id.et_respondent_name);
        respondentAgeSpinner = this.findViewById(R.id.sp_respondent_age);
        respondentGenderSpinner = this.findViewById(R.id.sp_respondent_gender);
        ward = this.findViewById(R.id.et_ward);
        houseNumber = this.findViewById(R.id.et_house_number);
        tole = this.findViewById(R.id.et_tole);
        streetName = this.findViewById(R.id.et_street_name);
        contactNumberEditText = this.findViewById(R.id.et_respondent_contact_no);
        familyHeadGenderSpinner = this.findViewById(R.id.sp_family_head_gender);
        familyMembersEditText = this.findViewById(R.id.et_total_family_members);
        familyTypeSpinner = this.findViewById(R.id.sp_family_type);
        householdTypeSpinner = this.findViewById(R.id.sp_household_type);
        otherHouseholdTypeText = this.findViewById(R.id.et_other_household_type);
        housePurposeSpinner = this.findViewById(R.id.sp_house_purpose);
        averageExpenditure = this.findViewById(R.id.et_average_expenditure);
        waterborneDiseasesStatusSpinner = this.findViewById(R.id.sp_waterborne_diseases_status);
        waterborneDiseasesText = this.findViewById(R.id.et_waterborne_diseases);
        majorDrinkingWaterSourceSpinner = this.findViewById(R.id.sp_major_drinking_water_source);
        otherDrinkingWaterSourceText = this.findViewById(R.id.et_other_major_drinking_water_source);
        waterConsumptionInput = this.findViewById(R.id.et_water_consumption_quantity);
        containmentLateralDistanceSpinner = this.findViewById(R.id.sp_containment_lateral_distance);
        dryGroundWaterLevelDepthSpinner = this.findViewById(R.id.sp_dry_ground_water_level_depth);
        wetGroundWaterLevelDepthSpinner = this.findViewById(R.id.sp_wet_ground_water_level_depth);
        greyWaterConnectionSpinner = this.findViewById(R.id.sp_grey_water_connection);
        otherGreyWaterConnectionText = this.findViewById(R.id.et_other_grey_water_connection);
        separateSystemForWwmStatusSpinner = this.findViewById(R.id.sp_separate_system_for_wwm_status);
        expectedSupportForWwmSpinner = this.findViewById(R.id.sp_expected_support_for_wwm);
        otherExpectedSupportText = this.findViewById(R.id.et_other_expected_support_for_wwm);
        toiletFacilitiesSpinner = this.findViewById(R.id.sp_toilet_facilities);
        differentToiletTypeInput = this.findViewById(R.id.et_different_type_toilet_facilities);
        noToiletAlternativeSpinner = this.findViewById(R.id.sp_no_toilet_alternative);
        defecationPlaceOtherEditText = this.findViewById(R.id.et_other_no_toilet_alternative);
        noToiletReasonSpinner = this.findViewById(R.id.sp_no_toilet_reason);
        otherNoToiletReasonText = this.findViewById(R.id.et_other_no_toilet_reason);
        // ll_toilet_availability holds the connection questions and ll_toilet_availability_2 the
        // container questions.
        connectionLayout = this.findViewById(R.id.ll_toilet_availability);
        containerLayout = this.findViewById(R.id.ll_toilet_availability_2);
        toiletSuperstructureSpinner = this.findViewById(R.id.sp_toilet_superstructure);
        dailyUsersSpinner = this.findViewById(R.id.sp_num_of_people_using_toilet);
        toiletConnectionSpinner = this.findViewById(R.id.sp_toilet_connection);
        otherToiletConnectionText = this.findViewById(R.id.et_other_toilet_connection);
        containmentUnitConnectionSpinner = this.findViewById(R.id.sp_containment_unit_connection);
        connectionOtherText = this.findViewById(R.id.et_other_containment_unit_connection);
        septicTankCompartmentsSpinner = this.findViewById(R.id.sp_septic_tank_compartments);
        sewerChokesOverflowStatusSpinner = this.findViewById(R.id.sp_sewer_chokes_overflow_status);
        annualSewerProblemsField = this.findViewById(R.id.et_annual_sewer_problems_num);
        containmentMaterialSpinner = this.findViewById(R.id.sp_containment_material);
        containmentMaterialOtherEditText = this.findViewById(R.id.et_other_containment_material);
        pitKindSpinner = this.findViewById(R.id.sp_pit_kind);
        faecalSludgeReusedSpinner = this.findViewById(R.id.sp_faecal_sludge_reused_status);
        tankOrPitEmptyingAccessibilitySpinner = this.findViewById(R.id.sp_tank_or_pit_emptying_accessibility);
        lidAndCoverConditionSpinner = this.findViewById(R.id.sp_lid_and_cover_condition);
        flooringTypeAboveTankSpinner = this.findViewById(R.id.sp_flooring_type_above_tank);
        flooringOtherEditText = this.findViewById(R.id.et_other_flooring_type_above_tank);
        containmentDimensionGroup = this.findViewById(R.id.rg_pit);
        rectangularPitRadio = this.findViewById(R.id.rb_rectangular_pit);
        circularPitRadio = this.findViewById(R.id.rb_circular_pit);
        rectangularPitDimensionsLayout = this.findViewById(R.id.ll_rectangular_pit);
        circularPitDimensionsLayout = this.findViewById(R.id.ll_circular_pit);
        tankLength = this.findViewById(R.id.et_tank_length);
        tankBreadth = this.findViewById(R.id.et_tank_breadth);
        tankDepth = this.findViewById(R.id.et_tank_depth);
        pitDiameter = this.findViewById(R.id.et_pit_diameter);
        pitDepth = this.findViewById(R.id.et_pit_depth);
        containmentSystemBuiltSpinner = this.findViewById(R.id.sp_containment_system_built);
        investmentEditText = this.findViewById(R.id.et_proper_septic_tank_investment);
        containmentEmptyingAccessibilitySpinner = this.findViewById(R.id.sp_containment_emptying_accessibility);
        onSiteTruckParkingSpinner = this.findViewById(R.id.sp_on_site_truck_parking);
        closestParkingPlaceDistanceSpinner = this.findViewById(R.id.sp_closest_parking_place_distance);
        elevationDifferenceSpinner = this.findViewById(R.id.sp_elevation_difference);
        containmentUnitLastEmptiedSpinner = this.findViewById(R.id.sp_containment_unit_last_emptied);
        containmentNotEmptiedReasonSpinner = this.findViewById(R.id.sp_containment_not_emptied_reason);
        containmentEmptiedLayout = this.findViewById(R.id.ll_containment_emptied);
        containmentEmptiedReasonSpinner = this.findViewById(R.id.sp_containment_emptied_reason);
        otherContainmentEmptiedReasonText = this.findViewById(R.id.et_other_containment_emptied_reason);
        emptyingContainmentPeriodSpinner = this.findViewById(R.id.sp_emptying_containment_period);
        emptyingServiceProviderSpinner = this.findViewById(R.id.sp_emptying_service_provider);
        otherEmptyingServiceProviderText = this.findViewById(R.id.et_other_emptying_service_provider);
        containmentEmptiedProcessSpinner = this.findViewById(R.id.sp_containment_emptied_process);
        otherContainmentEmptiedProcessText = this.findViewById(R.id.et_other_containment_emptied_process);
        mechanicalEmptyingCompletenessSpinner = this.findViewById(R.id.sp_mechanical_emptying_completeness_status);
        leftSludgePortionSpinner = this.findViewById(R.id.sp_left_sludge_portion_in_feet);
        emptyingServiceSatisfactionSpinner = this.findViewById(R.id.sp_emptying_service_satisfaction);
        serviceImprovingWaysSpinner = this.findViewById(R.id.sp_service_improving_ways);
        otherServiceImprovingWaysText = this.findViewById(R.id.et_other_service_improving_ways);
        manualEmptyingReasonSpinner = this.findViewById(R.id.sp_manual_emptying_reason);
        otherManualEmptyingReasonText = this.findViewById(R.id.et_other_manual_emptying_reason);
        emptyingChargePerTripSpinner = this.findViewById(R.id.sp_emptying_charge_per_trip);
        emptyingChargeCalculationSpinner = this.findViewById(R.id.sp_emptying_charge_calculation);
        otherEmptyingChargeCalculation = this.findViewById(R.id.et_other_emptying_charge_calculation);
        satisfiedWithEmptyingCostSpinner = this.findViewById(R.id.sp_satisfied_with_emptying_cost);
        suggestedEmptyingCostText = this.findViewById(R.id.et_suggested_emptying_cost);
        qe16DisposalChargeEditText = this.findViewById(R.id.et_willing_treatment_additional_charge);
        manualEmptyingDisposalSpinner = this.findViewById(R.id.sp_manual_emptying_disposal);
        otherManualEmptyingDisposalText = this.findViewById(R.id.et_other_manual_emptying_disposal);
        emptiedSludgeUtilizationSpinner = this.findViewById(R.id.sp_emptied_sludge_utilization);
        endProductUsagePerceptionSpinner = this.findViewById(R.id.sp_end_product_usage_perception);
        compostExpectedPrice = this.findViewById(R.id.et_compost_expected_price);
        biogasExpectedPrice = this.findViewById(R.id.et_biogas_expected_price);
        treatedWaterExpectedPrice = this.findViewById(R.id.et_treated_water_expected_price);
        solidWasteMultiSpinner = this.findViewById(R.id.msp_solid_waste_mgmt);
        // The multi-spinner gets its entries straight from the resource array. setItemValues sets
        // the same array again when there is no stored selection.
        String[] items = getResources().getStringArray(R.array.msp_array_solid_waste_mgmt);
        solidWasteMultiSpinner.setItems(items);
        otherSolidWasteInput = this.findViewById(R.id.et_other_solid_waste_mgmt);
        hhWasteSegregationSpinner = this.findViewById(R.id.sp_hh_waste_segregation);
        hhOrganicSolidWasteMgmtSpinner = this.findViewById(R.id.sp_hh_organic_solid_waste_mgmt);
        otherHhOrganicSolidWasteMgmt = this.findViewById(R.id.et_other_hh_organic_solid_waste_mgmt);
        wasteCollectionPaymentStatusSpinner = this.findViewById(R.id.sp_waste_collection_payment_status);
        qg5ChargeEditText = this.findViewById(R.id.et_waste_collection_charge_per_month);
        disabledMemberStatusSpinner = this.findViewById(R.id.sp_disabled_member_status);
        toiletForDisabledSpinner = this.findViewById(R.id.sp_toilet_for_disabled);
        difficultiesUsingToiletForDisabledSpinner = this.findViewById(R.id.sp_difficulties_using_toilet_for_disabled);
        otherDifficultiesUsingToiletField = this.findViewById(R.id.et_other_difficulties_using_toilet_for_disabled);
        hhMenstrualWasteMgmtSpinner = this.findViewById(R.id.sp_hh_menstrual_waste_mgmt);
        otherHhMenstrualWasteMgmt = this.findViewById(R.id.et_other_hh_menstrual_waste_mgmt);
        wasteMgmtResponsibilitySpinner = this.findViewById(R.id.sp_waste_mgmt_responsibility);
        localitySanitationCommitteeSpinner = this.findViewById(R.id.sp_locality_sanitation_committee);
        committeeMaleInput = this.findViewById(R.id.et_committee_male_num);
        committeeFemaleInput = this.findViewById(R.id.et_committee_female_num);
        committeeLeadingGenderSpinner = this.findViewById(R.id.sp_committee_leading_gender);
        fsmAwarenessStatusSpinner = this.findViewById(R.id.sp_fsm_awareness_status);
        fsmLawsAwarenessStatusSpinner = this.findViewById(R.id.sp_fsm_laws_awareness_status);
        fsmLawsKnown = this.findViewById(R.id.et_fsm_laws_known);
        fsmProgramParticipationStatusSpinner = this.findViewById(R.id.sp_fsm_program_participation_status);
        fsmProgramParticipatingGenderSpinner = this.findViewById(R.id.sp_fsm_program_participating_gender);
        qi6TankKnowledgeSpinner = this.findViewById(R.id.sp_septic_and_holding_tank_difference_known);
        runoffWaterConnectionSpinner = this.findViewById(R.id.sp_runoff_water_connection);
        otherRunoffWaterConnectionEdit = this.findViewById(R.id.et_other_runoff_water_connection);
        rainwaterCollectionStatusSpinner = this.findViewById(R.id.sp_rainwater_collection_status);
        nominalTreatmentForRainwaterSpinner = this.findViewById(R.id.sp_nominal_treatment_for_rainwater);
        qj4ContainerSizeEditText = this.findViewById(R.id.et_rainwater_collection_container_size);
        unpavedLandForRainwaterSpinner = this.findViewById(R.id.sp_unpaved_land_for_rainwater);
        groundwaterRechargePlaceSpinner = this.findViewById(R.id.sp_place_for_groundwater_recharge);
        saveButton = this.findViewById(R.id.btn_save);
        Button cancelButton = this.findViewById(R.id.btn_cancel);

        // Within init, only these nine spinners get an adapter. Each is filled from its
        // string-array resource with the shared custom_spinner and custom_spinner_dropdown
        // layouts, and each is created from the application context rather than the activity.
        ArrayAdapter<CharSequence> toiletSuperstructureAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_toilet_superstructure, R.layout.custom_spinner);
        toiletSuperstructureAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        toiletSuperstructureSpinner.setAdapter(toiletSuperstructureAdapter);

        ArrayAdapter<CharSequence> toiletConnectionAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_toilet_connection, R.layout.custom_spinner);
        toiletConnectionAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        toiletConnectionSpinner.setAdapter(toiletConnectionAdapter);

        ArrayAdapter<CharSequence> containmentEmptiedReasonAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_containment_emptied_reason, R.layout.custom_spinner);
        containmentEmptiedReasonAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        containmentEmptiedReasonSpinner.setAdapter(containmentEmptiedReasonAdapter);

        ArrayAdapter<CharSequence> tankOrPitEmptyingAccessibilityAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_tank_or_pit_emptying_accessibility, R.layout.custom_spinner);
        tankOrPitEmptyingAccessibilityAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        tankOrPitEmptyingAccessibilitySpinner.setAdapter(tankOrPitEmptyingAccessibilityAdapter);

        ArrayAdapter<CharSequence> lidAndCoverConditionAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_lid_and_cover_condition, R.layout.custom_spinner);
        lidAndCoverConditionAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        lidAndCoverConditionSpinner.setAdapter(lidAndCoverConditionAdapter);

        ArrayAdapter<CharSequence> containmentEmptyingAccessibilityAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_containment_emptying_accessibility, R.layout.custom_spinner);
        containmentEmptyingAccessibilityAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        containmentEmptyingAccessibilitySpinner.setAdapter(containmentEmptyingAccessibilityAdapter);

        ArrayAdapter<CharSequence> elevationDifferenceAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_elevation_difference, R.layout.custom_spinner);
        elevationDifferenceAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        elevationDifferenceSpinner.setAdapter(elevationDifferenceAdapter);

        ArrayAdapter<CharSequence> containmentEmptiedProcessAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_containment_emptied_process, R.layout.custom_spinner);
        containmentEmptiedProcessAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        containmentEmptiedProcessSpinner.setAdapter(containmentEmptiedProcessAdapter);

        ArrayAdapter<CharSequence> manualEmptyingReasonAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_manual_emptying_reason, R.layout.custom_spinner);
        manualEmptyingReasonAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        manualEmptyingReasonSpinner.setAdapter(manualEmptyingReasonAdapter);

        // This call must stay in init, because setItemValues, called later in onCreate, tests the
        // stored toilet connection against these lists.
        this.loadConnectionOptions();
    }

    // Refills the two fixed option lists. clear() runs first so repeated calls do not add
    // duplicates. The form logic checks only membership in these lists.
    private void loadConnectionOptions() {
        sewer_connection_options.clear();
        // These four strings must equal the sewer entries of the toilet connection and containment
        // unit connection arrays exactly; otherwise the sewer branches never fire.
        sewer_connection_options.add("Centralized combined sewer");
        sewer_connection_options.add("Centralized separate sewer");
        sewer_connection_options.add("Decentralized combined sewer");
        sewer_connection_options.add("Decentralized separate sewer");

        pit_connection_options.clear();
        // This list is kept separate from sewer_connection_options, and its order likewise sets each
        // entry's position.
        pit_connection_options.add("Fully lined tank");
        // Every pit entry enables the pit kind question. Pit entries are not in the sewer list, so
        // they also keep the container questions active.
        pit_connection_options.add("Lined tank with impermeable walls and open bottom");
        pit_connection_options.add("Lined pit");
        pit_connection_options.add("Unlined pit");


    }
    // Rebuilds the district spinner for the current provinceCode: the placeholder first, then the
    // names in the order the database returns them. A new adapter resets the selection, which is
    // why setItemValues reselects the district after calling this.
    private void loadDistrict() {

        // The list object is reused, so it is cleared before refilling; otherwise each province
        // change would append to the old names.
        districtNames.clear();

        // Get districts of the selected province.
        ArrayList<DistrictsModel> districts_model = internalDatabase.getDistrictFromProvince(provinceCode);

        // Placeholder at index 0. check_validation rejects it with "Please select District".
        districtNames.add(getResources().getString(R.string.string_select));
        // An empty result leaves only the placeholder, and saving stays blocked until a province
        // with districts is chosen.
        if(districts_model.size() > 0) {
            for (int i = 0; i < districts_model.size(); i++) {
                String districtName = districts_model.get(i).getDistrict_name();
                districtNames.add(districtName);
            }
        }
        // array for adapter.
        ArrayAdapter<String> districtArrayAdapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_item, districtNames);
        districtArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtArrayAdapter);
    }

    // Same pattern as loadDistrict, keyed on both districtCode and provinceCode. It must therefore
    // run after both codes are current: from the district listener, or after setItemValues has
    // derived them.
    private void loadMunicipality() {

        municipalityNames.clear();

        // Both parent codes are passed, so names are looked up only within the chosen district and
        // province.
        ArrayList<MunicipalityModel> municipality_model = internalDatabase.getMunicipalityFromDistrictCode(districtCode, provinceCode);

        // Placeholder at index 0, rejected by check_validation with "Please select Municipality".
        municipalityNames.add(getResources().getString(R.string.string_select));
        if(municipality_model.size() > 0) {
            for (int i = 0; i < municipality_model.size(); i++) {
                String municipality = municipality_model.get(i).getMun_name();
                municipalityNames.add(municipality);
            }
        }
        // array for adapter.
        ArrayAdapter<String> municipalityArrayAdapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_item, municipalityNames);
        municipalityArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        municipalitySpinner.setAdapter(municipalityArrayAdapter);
    }

    // Fills the province spinner with every province after the placeholder. onCreate calls it
    // once, right after init. When the province listener is attached, its first callback cascades
    // to loadDistrict.
    private void loadProvince() {

        provinceNames.clear();

        // Get all provinces.
        ArrayList<ProvinceModel> province_model = internalDatabase.getProvinces();

        // Placeholder at index 0, matched by the string_select check in check_validation.
        provinceNames.add(getResources().getString(R.string.string_select));
        if(province_model.size() > 0) {
            for (int i = 0; i < province_model.size(); i++) {
                String provinceName = province_model.get(i).getProvince_name();
                provinceNames.add(provinceName);
            }
        }
        // array for adapter.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_item, provinceNames);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(spinnerArrayAdapter);
    }
    // Collects every answer into one ContentValues and writes it, returning the success flag of
    // the database call. Hidden or disabled answers are still read from their widgets and written,
    // which is why the listeners clear the panels they hide.
    private boolean save_details() {

        ContentValues contentValues = new ContentValues();

        // Identity, coordinates and visit date are written only for a new record, so editing never
        // changes the uuid, db_name, username or GPS columns.
        if (editMode == 0) {

            // create db name --> CWIS_UNIQ-CODE_VISIT DATE_USER ID
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // The date part uses a fixed +5:45 offset, the same one the location listener uses for
            // the visible visit date, so the two agree on the day. For example, a fix at 18:15 UTC
            // already falls on the next day here.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+5:45"));
            // For example, unique_code "K01" and user_id "7" give "CWIS_K01_" followed by the
            // eight-digit date and "_7".
            db_name = "CWIS_"+ unique_code + "_" + sdf.format(dateTime)+"_"+user_id;

            // org_db_name takes the rebuilt name so the stored db_name column matches the name
            // later passed to exportDB.
            org_db_name = db_name;

            // The uuid is put explicitly because the later write may be an insert with no row yet.
            contentValues.put("uuid", uuid);
            contentValues.put("db_name", org_db_name);
            contentValues.put("username", username);
            contentValues.put("latitude", getEditTextValue(latitudeInput, 1));
            contentValues.put("longitude", getEditTextValue(longitudeInput, 1));
            contentValues.put("elevation", getEditTextValue(altitudeInput, 1));
            contentValues.put("visit_date", getEditTextValue(dateInput, 0));
        }

        // Location codes come from the listener fields, not from the spinners at save time.
        // check_validation has already rejected the placeholders.
        contentValues.put("province_code", provinceCode);
        contentValues.put("district_code", districtCode);
        contentValues.put("muni_code", municipalityCode);
        contentValues.put("respondent_name", getEditTextValue(respondentName, 0));
        contentValues.put("respondent_age", getSpinnerValue(respondentAgeSpinner));
        contentValues.put("respondent_gender", getSpinnerValue(respondentGenderSpinner));
        contentValues.put("ward", getEditTextValue(ward, 1));
        contentValues.put("house_number", getEditTextValue(houseNumber, 0));
        contentValues.put("tole", getEditTextValue(tole, 0));
        contentValues.put("street_name", getEditTextValue(streetName, 0));
        contentValues.put("respondent_contact_no", getEditTextValue(contactNumberEditText, 0));
        contentValues.put("family_head_gender", getSpinnerValue(familyHeadGenderSpinner));
        contentValues.put("total_family_members", getEditTextValue(familyMembersEditText, 0));
        contentValues.put("family_type", getSpinnerValue(familyTypeSpinner));
        contentValues.put("household_type", getSpinnerValue(householdTypeSpinner));
        contentValues.put("other_household_type", getEditTextValue(otherHouseholdTypeText, 0));
        contentValues.put("house_purpose", getSpinnerValue(housePurposeSpinner));
        contentValues.put("average_expenditure", getEditTextValue(averageExpenditure, 1));
        contentValues.put("waterborne_diseases_status", getSpinnerValue(waterborneDiseasesStatusSpinner));
        contentValues.put("waterborne_diseases", getEditTextValue(waterborneDiseasesText, 0));
        contentValues.put("major_drinking_water_source", getSpinnerValue(majorDrinkingWaterSourceSpinner));
        contentValues.put("other_major_drinking_water_source", getEditTextValue(otherDrinkingWaterSourceText, 0));
        contentValues.put("water_consumption_quantity", getEditTextValue(waterConsumptionInput, 1));
        contentValues.put("containment_lateral_distance", getSpinnerValue(containmentLateralDistanceSpinner));
        contentValues.put("dry_ground_water_level_depth", getSpinnerValue(dryGroundWaterLevelDepthSpinner));
        contentValues.put("wet_ground_water_level_depth", getSpinnerValue(wetGroundWaterLevelDepthSpinner));
        contentValues.put("grey_water_connection", getSpinnerValue(greyWaterConnectionSpinner));
        contentValues.put("separate_system_for_wwm_status", getSpinnerValue(separateSystemForWwmStatusSpinner));
        contentValues.put("expected_support_for_wwm", getSpinnerValue(expectedSupportForWwmSpinner));
        contentValues.put("toilet_facilities", getSpinnerValue(toiletFacilitiesSpinner));
        contentValues.put("different_type_toilet_facilities", getEditTextValue(differentToiletTypeInput, 0));
        contentValues.put("no_toilet_alternative", getSpinnerValue(noToiletAlternativeSpinner));
        contentValues.put("other_no_toilet_alternative", getEditTextValue(defecationPlaceOtherEditText, 0));
        contentValues.put("no_toilet_reason", getSpinnerValue(noToiletReasonSpinner));
        contentValues.put("other_no_toilet_reason", getEditTextValue(otherNoToiletReasonText, 0));
        contentValues.put("toilet_superstructure", getSpinnerValue(toiletSuperstructureSpinner));
        contentValues.put("num_of_people_using_toilet", getSpinnerValue(dailyUsersSpinner));
        contentValues.put("toilet_connection", getSpinnerValue(toiletConnectionSpinner));
        contentValues.put("other_toilet_connection", getEditTextValue(otherToiletConnectionText, 0));
        contentValues.put("containment_unit_connection", getSpinnerValue(containmentUnitConnectionSpinner));
        contentValues.put("other_containment_unit_connection", getEditTextValue(connectionOtherText, 0));
        contentValues.put("septic_tank_compartments", getSpinnerValue(septicTankCompartmentsSpinner));
        contentValues.put("sewer_chokes_overflow_status", getSpinnerValue(sewerChokesOverflowStatusSpinner));
        contentValues.put("annual_sewer_problems_num", getEditTextValue(annualSewerProblemsField, 1));
        contentValues.put("containment_material", getSpinnerValue(containmentMaterialSpinner));
        contentValues.put("other_containment_material", getEditTextValue(containmentMaterialOtherEditText, 0));
        contentValues.put("pit_kind", getSpinnerValue(pitKindSpinner));
        contentValues.put("faecal_sludge_reused_status", getSpinnerValue(faecalSludgeReusedSpinner));
        contentValues.put("tank_or_pit_emptying_accessibility", getSpinnerValue(tankOrPitEmptyingAccessibilitySpinner));
        contentValues.put("lid_and_cover_condition", getSpinnerValue(lidAndCoverConditionSpinner));
        contentValues.put("flooring_type_above_tank", getSpinnerValue(flooringTypeAboveTankSpinner));
        contentValues.put("other_flooring_type_above_tank", getEditTextValue(flooringOtherEditText, 0));
        // The radio button's own label is saved. The literals "Rectangular pit" and "Circular pit"
        // in setItemValues must therefore match the button text. With neither button checked, an
        // empty string is stored.
        if(rectangularPitRadio.isChecked())
            contentValues.put("containment_dimension", rectangularPitRadio.getText().toString());
        else if (circularPitRadio.isChecked())
            contentValues.put("containment_dimension", circularPitRadio.getText().toString());
        else
            contentValues.put("containment_dimension", "");
        // All five dimensions are written whatever the shape. The group listener clears the shape
        // not chosen, so its fields go out empty.
        contentValues.put("tank_length", getEditTextValue(tankLength, 1));
        contentValues.put("tank_breadth", getEditTextValue(tankBreadth, 1));
        contentValues.put("tank_depth", getEditTextValue(tankDepth, 1));
        contentValues.put("pit_diameter", getEditTextValue(pitDiameter, 1));
        contentValues.put("pit_depth", getEditTextValue(pitDepth, 1));
        contentValues.put("containment_system_built", getSpinnerValue(containmentSystemBuiltSpinner));
        contentValues.put("proper_septic_tank_investment", getEditTextValue(investmentEditText, 1));
        contentValues.put("containment_emptying_accessibility", getSpinnerValue(containmentEmptyingAccessibilitySpinner));
        contentValues.put("on_site_truck_parking", getSpinnerValue(onSiteTruckParkingSpinner));
        contentValues.put("closest_parking_place_distance", getSpinnerValue(closestParkingPlaceDistanceSpinner));
        contentValues.put("elevation_difference", getSpinnerValue(elevationDifferenceSpinner));
        contentValues.put("containment_unit_last_emptied", getSpinnerValue(containmentUnitLastEmptiedSpinner));
        contentValues.put("containment_not_emptied_reason", getSpinnerValue(containmentNotEmptiedReasonSpinner));
        contentValues.put("containment_emptied_reason", getSpinnerValue(containmentEmptiedReasonSpinner));
        contentValues.put("other_containment_emptied_reason", getEditTextValue(otherContainmentEmptiedReasonText, 0));
        contentValues.put("emptying_containment_period", getSpinnerValue(emptyingContainmentPeriodSpinner));
        contentValues.put("emptying_service_provider", getSpinnerValue(emptyingServiceProviderSpinner));
        contentValues.put("containment_emptied_process", getSpinnerValue(containmentEmptiedProcessSpinner));
        contentValues.put("other_containment_emptied_process", getEditTextValue(otherContainmentEmptiedProcessText, 0));
        contentValues.put("mechanical_emptying_completeness_status", getSpinnerValue(mechanicalEmptyingCompletenessSpinner));
        contentValues.put("left_sludge_portion_in_feet", getSpinnerValue(leftSludgePortionSpinner));
        contentValues.put("emptying_service_satisfaction", getSpinnerValue(emptyingServiceSatisfactionSpinner));
        contentValues.put("service_improving_ways", getSpinnerValue(serviceImprovingWaysSpinner));
        contentValues.put("other_service_improving_ways", getEditTextValue(otherServiceImprovingWaysText, 0));
        contentValues.put("manual_emptying_reason", getSpinnerValue(manualEmptyingReasonSpinner));
        contentValues.put("other_manual_emptying_reason", getEditTextValue(otherManualEmptyingReasonText, 0));
        contentValues.put("emptying_charge_per_trip", getSpinnerValue(emptyingChargePerTripSpinner));
        contentValues.put("emptying_charge_calculation", getSpinnerValue(emptyingChargeCalculationSpinner));
        contentValues.put("other_emptying_charge_calculation", getEditTextValue(otherEmptyingChargeCalculation, 0));
        contentValues.put("satisfied_with_emptying_cost", getSpinnerValue(satisfiedWithEmptyingCostSpinner));
        contentValues.put("suggested_emptying_cost", getEditTextValue(suggestedEmptyingCostText, 1));
        contentValues.put("willing_treatment_additional_charge", getEditTextValue(qe16DisposalChargeEditText, 1));
        contentValues.put("manual_emptying_disposal", getSpinnerValue(manualEmptyingDisposalSpinner));
        contentValues.put("other_manual_emptying_disposal", getEditTextValue(otherManualEmptyingDisposalText, 0));
        contentValues.put("emptied_sludge_utilization", getSpinnerValue(emptiedSludgeUtilizationSpinner));
        contentValues.put("end_product_usage_perception", getSpinnerValue(endProductUsagePerceptionSpinner));
        contentValues.put("compost_expected_price", getEditTextValue(compostExpectedPrice, 1));
        contentValues.put("biogas_expected_price", getEditTextValue(biogasExpectedPrice, 1));
        contentValues.put("treated_water_expected_price", getEditTextValue(treatedWaterExpectedPrice, 1));
        // The multi-spinner's selection is stored as a single string. setItemValues hands that
        // string back to setMultiSpinnerValue.
        contentValues.put("solid_waste_mgmt", solidWasteMultiSpinner.getSelectedItemsAsString());
        contentValues.put("other_solid_waste_mgmt", getEditTextValue(otherSolidWasteInput, 0));
        contentValues.put("hh_waste_segregation", getSpinnerValue(hhWasteSegregationSpinner));
        contentValues.put("hh_organic_solid_waste_mgmt", getSpinnerValue(hhOrganicSolidWasteMgmtSpinner));
        contentValues.put("waste_collection_payment_status", getSpinnerValue(wasteCollectionPaymentStatusSpinner));
        contentValues.put("waste_collection_charge_per_month", getEditTextValue(qg5ChargeEditText, 1));
        contentValues.put("disabled_member_status", getSpinnerValue(disabledMemberStatusSpinner));
        contentValues.put("toilet_for_disabled", getSpinnerValue(toiletForDisabledSpinner));
        contentValues.put("difficulties_using_toilet_for_disabled", getSpinnerValue(difficultiesUsingToiletForDisabledSpinner));
        contentValues.put("hh_menstrual_waste_mgmt", getSpinnerValue(hhMenstrualWasteMgmtSpinner));
        contentValues.put("waste_mgmt_responsibility", getSpinnerValue(wasteMgmtResponsibilitySpinner));
        contentValues.put("locality_sanitation_committee", getSpinnerValue(localitySanitationCommitteeSpinner));
        contentValues.put("committee_male_num", getEditTextValue(committeeMaleInput, 1));
        contentValues.put("committee_female_num", getEditTextValue(committeeFemaleInput, 1));
        contentValues.put("committee_leading_gender", getSpinnerValue(committeeLeadingGenderSpinner));
        contentValues.put("fsm_awareness_status", getSpinnerValue(fsmAwarenessStatusSpinner));
        contentValues.put("fsm_laws_awareness_status", getSpinnerValue(fsmLawsAwarenessStatusSpinner));
        contentValues.put("fsm_laws_known", getEditTextValue(fsmLawsKnown, 0));
        contentValues.put("fsm_program_participation_status", getSpinnerValue(fsmProgramParticipationStatusSpinner));
        contentValues.put("fsm_program_participating_gender", getSpinnerValue(fsmProgramParticipatingGenderSpinner));
        contentValues.put("septic_and_holding_tank_difference_known", getSpinnerValue(qi6TankKnowledgeSpinner));
        contentValues.put("runoff_water_connection", getSpinnerValue(runoffWaterConnectionSpinner));
        contentValues.put("rainwater_collection_status", getSpinnerValue(rainwaterCollectionStatusSpinner));
        contentValues.put("nominal_treatment_for_rainwater", getSpinnerValue(nominalTreatmentForRainwaterSpinner));
        contentValues.put("rainwater_collection_container_size", getEditTextValue(qj4ContainerSizeEditText, 1));
        contentValues.put("unpaved_land_for_rainwater", getSpinnerValue(unpavedLandForRainwaterSpinner));
        contentValues.put("place_for_groundwater_recharge", getSpinnerValue(groundwaterRechargePlaceSpinner));
        // The remaining "other" text columns are collected at the end; their order in
        // ContentValues has no effect.
        contentValues.put("other_grey_water_connection", getEditTextValue(otherGreyWaterConnectionText, 0));
        contentValues.put("other_expected_support_for_wwm", getEditTextValue(otherExpectedSupportText, 0));
        contentValues.put("other_emptying_service_provider", getEditTextValue(otherEmptyingServiceProviderText, 0));
        contentValues.put("other_hh_organic_solid_waste_mgmt", getEditTextValue(otherHhOrganicSolidWasteMgmt, 0));
        contentValues.put("other_difficulties_using_toilet_for_disabled", getEditTextValue(otherDifficultiesUsingToiletField, 0));
        contentValues.put("other_hh_menstrual_waste_mgmt", getEditTextValue(otherHhMenstrualWasteMgmt, 0));
        contentValues.put("other_runoff_water_connection", getEditTextValue(otherRunoffWaterConnectionEdit, 0));

        // getRowCount on the whole table picks update or insert. Any existing row, including one
        // created by an earlier photo capture through updateImage, leads to an update keyed by
        // uuid.
        if (externalDatabase.getRowCount("tbl_urban_sanitation") > 0)
            return externalDatabase.updateDataTable(contentValues, "tbl_urban_sanitation", uuid);
        else
            return externalDatabase.insertDataInTable(contentValues, "tbl_urban_sanitation");

    }

    /**
     * Set Values and Selected Items on Spinner
     */
    private void setItemValues() {
        // Restores a stored record into the form and then works out every enable and visibility
        // rule from the stored answers, because the listeners skip values equal to the plain
        // fields set here. The record is fetched by org_db_name and every read uses row 0. Nothing
        // happens if no row is found.
        imageList = externalDatabase.getUrbanSanitation(org_db_name);
        if (imageList.size() > 0) {
            // Address
            uuid = imageList.get(0).getUuid();
            // The municipality code is the only location key read from the row. Province and
            // district codes are derived from it through the municipality table.
            municipalityCode = String.valueOf(imageList.get(0).getMuni_code());
            if (municipalityCode != null) {
                MunicipalityModel municipalityModel = internalDatabase.getFromMunCode(municipalityCode);
                if (municipalityModel != null) {
                    municipalityName = municipalityModel.getMun_name();
                    provinceCode = municipalityModel.getProvince_code();
                    districtCode = municipalityModel.getDistrict_code();
                    // The cached codes are copied from the record before the district and
                    // municipality lists are loaded below.
                    cachedProvinceCode = provinceCode;
                    cachedDistrictCode = districtCode;
                    // loadDistrict and loadMunicipality read provinceCode and districtCode, so
                    // they can run only after both have been set from the municipality.
                    loadDistrict();
                    DistrictsModel districtsModel = internalDatabase.getDistrictNameFromDcode(districtCode);
                    if (districtsModel != null) {
                        districtName = districtsModel.getDistrict_name();
                    }
                    loadMunicipality();
                    ProvinceModel provinceModel = internalDatabase.getProvinceNameFromPcode(provinceCode);
                    if (provinceModel != null) {
                        provinceName = provinceModel.getProvince_name();
                    }
                }
                // The names are reselected only after both loaders have run, so the district and
                // municipality lists contain the stored names.
                setSpinnerValue(provinceName, provinceSpinner);
                setSpinnerValue(districtName, districtSpinner);
                setSpinnerValue(municipalityName, municipalitySpinner);
            }
            // Coordinates and date are restored as text. In edit mode the location button never
            // overwrites them, and save_details does not write them back.
            setEditextValue(String.valueOf(imageList.get(0).getLatitude()), latitudeInput);
            setEditextValue(String.valueOf(imageList.get(0).getLongitude()), longitudeInput);
            setEditextValue(String.valueOf(imageList.get(0).getElevation()), altitudeInput);
            setEditextValue(String.valueOf(imageList.get(0).getVisit_date()), dateInput);
            setEditextValue(String.valueOf(imageList.get(0).getRespondent_name()), respondentName);
            // String.valueOf turns a null getter result into the text "null", which is then handed
            // to the setter.
            setSpinnerValue(String.valueOf(imageList.get(0).getRespondent_age()), respondentAgeSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getRespondent_gender()), respondentGenderSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getWard()), ward);
            setEditextValue(String.valueOf(imageList.get(0).getHouse_number()), houseNumber);
            setEditextValue(String.valueOf(imageList.get(0).getTole()), tole);
            setEditextValue(String.valueOf(imageList.get(0).getStreet_name()), streetName);
            setEditextValue(String.valueOf(imageList.get(0).getRespondent_contact_no()), contactNumberEditText);
            setSpinnerValue(String.valueOf(imageList.get(0).getFamily_head_gender()), familyHeadGenderSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getTotal_family_members()), familyMembersEditText);
            setSpinnerValue(String.valueOf(imageList.get(0).getFamily_type()), familyTypeSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getHousehold_type()), householdTypeSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_household_type()), otherHouseholdTypeText);
            setSpinnerValue(String.valueOf(imageList.get(0).getHouse_purpose()), housePurposeSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getAverage_expenditure()), averageExpenditure);
            setSpinnerValue(String.valueOf(imageList.get(0).getWaterborne_diseases_status()), waterborneDiseasesStatusSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getWaterborne_diseases()), waterborneDiseasesText);
            setSpinnerValue(String.valueOf(imageList.get(0).getMajor_drinking_water_source()), majorDrinkingWaterSourceSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_major_drinking_water_source()), otherDrinkingWaterSourceText);
            setEditextValue(String.valueOf(imageList.get(0).getWater_consumption_quantity()), waterConsumptionInput);
            setSpinnerValue(String.valueOf(imageList.get(0).getContainment_lateral_distance()), containmentLateralDistanceSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getDry_ground_water_level_depth()), dryGroundWaterLevelDepthSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getWet_ground_water_level_depth()), wetGroundWaterLevelDepthSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getGrey_water_connection()), greyWaterConnectionSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getSeparate_system_for_wwm_status()), separateSystemForWwmStatusSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getExpected_support_for_wwm()), expectedSupportForWwmSpinner);


            // Each stored photo goes to its slot by file name. setImages returns early on null
            // bytes, so empty slots keep their placeholder.
            setImages("photo_1.jpg", imageList.get(0).getPhoto_1());
            setImages("photo_2.jpg", imageList.get(0).getPhoto_2());
            setImages("photo_3.jpg", imageList.get(0).getPhoto_3());
            setImages("photo_4.jpg", imageList.get(0).getPhoto_4());

            // Each chained assignment keeps two copies: the cached*Value field holds the value as read
            // from the record, and the plain field holds the current answer. The stored value must
            // be non-null here, because equals is called on it.
            cachedWaterborneDiseasesValue = waterborneDiseasesStatus = imageList.get(0).waterborne_diseases_status;
            // Only "Yes" shows the disease names box. Any other stored answer hides it and passes
            // it with flag 1, the flag used for hidden text boxes.
            if (cachedWaterborneDiseasesValue.equals("Yes")) {
                waterborneDiseasesText.setVisibility(View.VISIBLE);
            } else {
                waterborneDiseasesText.setVisibility(View.GONE);//Hiding the Views which arent required.
                setEditTextErrorNull(waterborneDiseasesText, 1);//Setting the empty edittext as non-mandatory
            }

            cachedHouseholdTypeValue = householdType = imageList.get(0).household_type;
            // Only "Others" shows the other household type box.
            if (cachedHouseholdTypeValue.equals("Others")) {
                otherHouseholdTypeText.setVisibility(View.VISIBLE);
            } else {
                otherHouseholdTypeText.setVisibility(View.GONE);//Hiding the Views which arent required.
                setEditTextErrorNull(otherHouseholdTypeText, 1);//Setting the empty edittext as non-mandatory
            }

            cachedMajorDrinkingWaterValue = majorDrinkingWaterSource = imageList.get(0).major_drinking_water_source;
            if (cachedMajorDrinkingWaterValue.equals("Others")) {
                otherDrinkingWaterSourceText.setVisibility(View.VISIBLE);
            } else {
                otherDrinkingWaterSourceText.setVisibility(View.GONE);//Hiding the Views which arent required.
                setEditTextErrorNull(otherDrinkingWaterSourceText, 1);//Setting the empty edittext as non-mandatory
            }

            // Unlike most pairs here, a non-"Yes" answer disables a spinner rather than hiding a
            // text box.
            cachedSeparateSystemValue = separateSystemForWwmStatus = imageList.get(0).separate_system_for_wwm_status;
            if (cachedSeparateSystemValue.equals("Yes")) {
                expectedSupportForWwmSpinner.setEnabled(true);
            } else {
                expectedSupportForWwmSpinner.setEnabled(false);
                setSpinnerErrorNull(expectedSupportForWwmSpinner);
            }

            cachedToiletFacilitiesValue = toiletFacilities = imageList.get(0).toilet_facilities;
            // Only "Different types" shows the detail box.
            if (cachedToiletFacilitiesValue.equals("Different types")) {
                differentToiletTypeInput.setVisibility(View.VISIBLE);
            } else {
                differentToiletTypeInput.setVisibility(View.GONE);//Hiding the Views which arent required.
                setEditTextErrorNull(differentToiletTypeInput, 1);//Setting the empty edittext as non-mandatory
            }


            // "No Toilet" enables the no-toilet questions and disables every toilet detail. It
            // also hides and clears the connection, container, accessibility, emptying and
            // practices sections and unchecks the pit dimension group, so no stale answers remain
            // in them.
            if (toiletFacilities.equals("No Toilet")) {
                noToiletAlternativeSpinner.setEnabled(true);
                noToiletReasonSpinner.setEnabled(true);
                toiletSuperstructureSpinner.setEnabled(false);
                setSpinnerErrorNull(toiletSuperstructureSpinner);
                dailyUsersSpinner.setEnabled(false);
                setSpinnerErrorNull(dailyUsersSpinner);
                toiletConnectionSpinner.setEnabled(false);
                setSpinnerErrorNull(toiletConnectionSpinner);
                connectionLayout.setVisibility(View.GONE);
                clearValuesControls(connectionLayout);
                containerLayout.setVisibility(View.GONE);
                clearValuesControls(containerLayout);
                containmentDimensionGroup.clearCheck();
                hideLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                clearValuesControls(containmentAccessibilityLayout);
                hideLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                clearValuesControls(emptyingTransportationLayout);
                hideLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                clearValuesControls(practicesAndPerceptionLayout);

            } else {
                // With a toilet the no-toilet questions are disabled. Only the titles of the
                // accessibility, emptying and practices sections are enabled here; their layouts
                // are not made visible in this branch.
                noToiletAlternativeSpinner.setEnabled(false);
                setSpinnerErrorNull(noToiletAlternativeSpinner);
                noToiletReasonSpinner.setEnabled(false);
                setSpinnerErrorNull(noToiletReasonSpinner);
                toiletSuperstructureSpinner.setEnabled(true);
                dailyUsersSpinner.setEnabled(true);
                toiletConnectionSpinner.setEnabled(true);
                connectionLayout.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.VISIBLE);
                containmentAccessibilityTitle.setEnabled(true);
                emptyingTransportationTitle.setEnabled(true);
                practicesAndPerceptionTitle.setEnabled(true);
            }

            // Restored after the toilet rules, but still evaluated even when toilet facilities is
            // not "No Toilet" and the spinner is disabled.
            cachedNoToiletAlternativeValue = noToiletAlternative = imageList.get(0).no_toilet_alternative;
            if (cachedNoToiletAlternativeValue.equals("Others")) {
                defecationPlaceOtherEditText.setVisibility(View.VISIBLE);
            } else {
                defecationPlaceOtherEditText.setVisibility(View.GONE);
                setEditTextErrorNull(defecationPlaceOtherEditText, 1);
            }

            cachedNoToiletReasonValue = noToiletReason = imageList.get(0).no_toilet_reason;
            if (cachedNoToiletReasonValue.equals("Others")) {
                otherNoToiletReasonText.setVisibility(View.VISIBLE);
            } else {
                otherNoToiletReasonText.setVisibility(View.GONE);
                setEditTextErrorNull(otherNoToiletReasonText, 1);
            }

            // The toilet connection is read into both fields before the rules that compare it
            // against the option lists.
            cachedToiletConnectionValue = toiletConnection = imageList.get(0).toilet_connection;
            if (cachedToiletConnectionValue.equals("Others")) {
                otherToiletConnectionText.setVisibility(View.VISIBLE);
            } else {
                otherToiletConnectionText.setVisibility(View.GONE);
                setEditTextErrorNull(otherToiletConnectionText, 1);
            }

            // The direct-to-drain answer repeats the clearing done for "No Toilet", because
            // without a container there is nothing to access or empty.
            if (toiletConnection.equals("No on-site container. Directly connected to the drain")) {
                connectionLayout.setVisibility(View.GONE);
                clearValuesControls(connectionLayout);
                containerLayout.setVisibility(View.GONE);
                clearValuesControls(containerLayout);
                containmentDimensionGroup.clearCheck();
                hideLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                clearValuesControls(containmentAccessibilityLayout);
                hideLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                clearValuesControls(emptyingTransportationLayout);
                hideLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                clearValuesControls(practicesAndPerceptionLayout);
            } else {
                // connectionLayout comes back for any other connection, but only when a toilet
                // exists.
                if (!toiletFacilities.equals("No Toilet")) {
                    connectionLayout.setVisibility(View.VISIBLE);
                }
                // The container layout is shown only when a toilet exists and neither the toilet
                // connection nor the containment unit connection is listed in sewer_connection_options.
                if (!toiletFacilities.equals("No Toilet") && !sewer_connection_options.contains(toiletConnection) && !sewer_connection_options.contains(containmentUnitConnection)) {
                    containerLayout.setVisibility(View.VISIBLE);
                    containmentAccessibilityTitle.setEnabled(true);
                    emptyingTransportationTitle.setEnabled(true);
                    practicesAndPerceptionTitle.setEnabled(true);
                }
            }

            // A toilet connection listed in sewer_connection_options enables the sewer choke spinner and
            // disables the containment unit connection. Any other connection does the reverse.
            if (sewer_connection_options.contains(toiletConnection)) {
                // Enabling the sewer choke question here makes it the required follow-up in
                // check_validation, since the cached connection is then a sewer option.
                sewerChokesOverflowStatusSpinner.setEnabled(true);
                containmentUnitConnectionSpinner.setEnabled(false);
                setSpinnerErrorNull(containmentUnitConnectionSpinner);
            } else {
                sewerChokesOverflowStatusSpinner.setEnabled(false);
                setSpinnerErrorNull(sewerChokesOverflowStatusSpinner);
                containmentUnitConnectionSpinner.setEnabled(true);
            }

            // Only "Septic tank" enables the compartment count.
            if (toiletConnection.equals("Septic tank")) {
                septicTankCompartmentsSpinner.setEnabled(true);
            } else {
                septicTankCompartmentsSpinner.setEnabled(false);
                setSpinnerErrorNull(septicTankCompartmentsSpinner);
            }

            // The pit kind question applies only to connections listed in pit_connection_options.
            if (pit_connection_options.contains(toiletConnection)) {
                pitKindSpinner.setEnabled(true);
            } else {
                pitKindSpinner.setEnabled(false);
                setSpinnerErrorNull(pitKindSpinner);
            }

            // Its "Others" answer shows connectionOtherText. The sewer membership test that
            // follows then decides the sewer choke spinner.
            cachedContainmentUnitConnectionValue = containmentUnitConnection = imageList.get(0).containment_unit_connection;
            if (cachedContainmentUnitConnectionValue.equals("Others")) {
                connectionOtherText.setVisibility(View.VISIBLE);
            } else {
                connectionOtherText.setVisibility(View.GONE);
                setEditTextErrorNull(connectionOtherText, 1);
            }

            // When the toilet connection is not in sewer_connection_options, the sewer choke spinner
            // follows the containment unit connection instead, overriding the state set a few
            // lines above.
            if (!sewer_connection_options.contains(toiletConnection)) {
                if (sewer_connection_options.contains(containmentUnitConnection)) {
                    sewerChokesOverflowStatusSpinner.setEnabled(true);
                } else {
                    sewerChokesOverflowStatusSpinner.setEnabled(false);
                    setSpinnerErrorNull(sewerChokesOverflowStatusSpinner);
                }
            }

            // Only "Yes" enables the yearly problem count. When disabled, the count is passed with
            // flag 0, the flag used for boxes that are disabled rather than hidden.
            cachedSewerChokesOverflowValue = sewerChokesOverflowStatus = imageList.get(0).sewer_chokes_overflow_status;
            if (sewerChokesOverflowStatus.equals("Yes")) {
                annualSewerProblemsField.setEnabled(true);
            } else {
                annualSewerProblemsField.setEnabled(false);
                setEditTextErrorNull(annualSewerProblemsField, 0);
            }

            // With a toilet that has an on-site container, any non-empty sewer choke answer hides
            // and clears the container, accessibility, emptying and practices sections and disables
            // the material spinner. Only an empty answer shows the container layout again.
            if (!toiletFacilities.equals("No Toilet") && !toiletConnection.equals("No on-site container. Directly connected to the drain")) {
                // An empty sewer choke answer is the only case that re-enables the material
                // question and shows the container layout.
                if (!sewerChokesOverflowStatus.equals("")) {
                    containmentMaterialSpinner.setEnabled(false);
                    setSpinnerErrorNull(containmentMaterialSpinner);
                    containerLayout.setVisibility(View.GONE);
                    clearValuesControls(containerLayout);
                    containmentDimensionGroup.clearCheck();
                    hideLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                    clearValuesControls(containmentAccessibilityLayout);
                    hideLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                    clearValuesControls(emptyingTransportationLayout);
                    hideLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                    clearValuesControls(practicesAndPerceptionLayout);
                } else {
                    containmentMaterialSpinner.setEnabled(true);
                    containerLayout.setVisibility(View.VISIBLE);
                    if (!toiletFacilities.equals("No Toilet") && !sewer_connection_options.contains(toiletConnection) && !sewer_connection_options.contains(containmentUnitConnection)) {
                        containmentAccessibilityTitle.setEnabled(true);
                        emptyingTransportationTitle.setEnabled(true);
                        practicesAndPerceptionTitle.setEnabled(true);
                    }
                }
            }

            // Only "Twin Pit" enables the reuse question.
            cachedPitKindValue = pitKind = imageList.get(0).pit_kind;
            if (pitKind.equals("Twin Pit")) {
                faecalSludgeReusedSpinner.setEnabled(true);
            } else {
                faecalSludgeReusedSpinner.setEnabled(false);
                setSpinnerErrorNull(faecalSludgeReusedSpinner);
            }

            // Two exact answers, visible lids and under-the-house, each enable one follow-up. Any
            // other answer, including empty, disables both.
            cachedTankEmptyingAccessibilityValue = tankOrPitEmptyingAccessibility = imageList.get(0).tank_or_pit_emptying_accessibility;
            if (tankOrPitEmptyingAccessibility.equals("Yes-lids/covers are visible")) {
                lidAndCoverConditionSpinner.setEnabled(true);
            } else {
                lidAndCoverConditionSpinner.setEnabled(false);
                setSpinnerErrorNull(lidAndCoverConditionSpinner);
            }

            if (tankOrPitEmptyingAccessibility.equals("No-they are under the house and there is no cleanout")) {
                flooringTypeAboveTankSpinner.setEnabled(true);
            } else {
                flooringTypeAboveTankSpinner.setEnabled(false);
                setSpinnerErrorNull(flooringTypeAboveTankSpinner);
            }

            // The no-vehicle answer enables the distance to the closest parking place. Every other
            // answer enables on-site truck parking instead.
            cachedContainmentEmptyingAccessibilityValue = containmentEmptyingAccessibility = imageList.get(0).containment_emptying_accessibility;
            if (containmentEmptyingAccessibility.equals("No, the plot is not accessible to any vehicle")) {
                onSiteTruckParkingSpinner.setEnabled(false);
                setSpinnerErrorNull(onSiteTruckParkingSpinner);
                closestParkingPlaceDistanceSpinner.setEnabled(true);
            } else {
                onSiteTruckParkingSpinner.setEnabled(true);
                closestParkingPlaceDistanceSpinner.setEnabled(false);
                setSpinnerErrorNull(closestParkingPlaceDistanceSpinner);
            }

            // The elevation question needs a non-empty answer that is not parking within 5 metres.
            // An empty stored answer or the under-5-metres answer both leave it disabled.
            cachedOnSiteTruckParkingValue = onSiteTruckParking = imageList.get(0).on_site_truck_parking;
            if (!onSiteTruckParking.equals("Yes. < 5 meters from the containment tank") && !onSiteTruckParking.equals("")) {
                elevationDifferenceSpinner.setEnabled(true);
            } else {
                elevationDifferenceSpinner.setEnabled(false);
                setSpinnerErrorNull(elevationDifferenceSpinner);
            }

            // The last-emptied answer is read only when the containment sections apply: a toilet
            // exists, neither connection is in sewer_connection_options, and the toilet is not drained
            // directly. Otherwise containmentUnitLastEmptied keeps its earlier value.
            if (!toiletFacilities.equals("No Toilet") && !sewer_connection_options.contains(toiletConnection) && !sewer_connection_options.contains(containmentUnitConnection) &&
                    !toiletConnection.equals("No on-site container. Directly connected to the drain")) {
                cachedContainmentLastEmptiedValue = containmentUnitLastEmptied = imageList.get(0).containment_unit_last_emptied;
                // A container never emptied hides and clears the emptied details and practices, and
                // asks why it was not emptied.
                if (containmentUnitLastEmptied.equals("No, never emptied")) {
                    containmentEmptiedLayout.setVisibility(View.GONE);
                    clearValuesControls(containmentEmptiedLayout);
                    containmentNotEmptiedReasonSpinner.setEnabled(true);
                    hideLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                    clearValuesControls(practicesAndPerceptionLayout);
                    clearValuesControls(practicesAndPerceptionLayout);
                } else {
                    containmentEmptiedLayout.setVisibility(View.VISIBLE);
                    containmentNotEmptiedReasonSpinner.setEnabled(false);
                    setSpinnerErrorNull(containmentNotEmptiedReasonSpinner);
                    practicesAndPerceptionTitle.setEnabled(true);
                }
            }

            // Restored whether or not the emptied layout is visible. Only "Others" shows its text
            // box.
            cachedContainmentEmptiedReasonValue = containmentEmptiedReason = imageList.get(0).containment_emptied_reason;
            if (containmentEmptiedReason.equals("Others")) {
                otherContainmentEmptiedReasonText.setVisibility(View.VISIBLE);
            } else {
                otherContainmentEmptiedReasonText.setVisibility(View.GONE);
                setEditTextErrorNull(otherContainmentEmptiedReasonText, 1);
            }

            // The emptying process drives three follow-ups: its own text box and the mechanical
            // and manual groups below.
            cachedContainmentEmptiedProcessValue = containmentEmptiedProcess = imageList.get(0).containment_emptied_process;
            if (containmentEmptiedProcess.equals("Others")) {
                otherContainmentEmptiedProcessText.setVisibility(View.VISIBLE);
            } else {
                otherContainmentEmptiedProcessText.setVisibility(View.GONE);
                setEditTextErrorNull(otherContainmentEmptiedProcessText, 1);
            }

            // "Mechanical" and "Manual" are separate literals, so at most one of the two follow-up
            // groups is enabled.
            if (containmentEmptiedProcess.equals("Mechanical")) {
                mechanicalEmptyingCompletenessSpinner.setEnabled(true);
            } else {
                mechanicalEmptyingCompletenessSpinner.setEnabled(false);
                setSpinnerErrorNull(mechanicalEmptyingCompletenessSpinner);
            }

            if (containmentEmptiedProcess.equals("Manual")) {
                manualEmptyingReasonSpinner.setEnabled(true);
                manualEmptyingDisposalSpinner.setEnabled(true);
            } else {
                manualEmptyingReasonSpinner.setEnabled(false);
                setSpinnerErrorNull(manualEmptyingReasonSpinner);
                manualEmptyingDisposalSpinner.setEnabled(false);
                setSpinnerErrorNull(manualEmptyingDisposalSpinner);
            }

            // Only "No", meaning incomplete emptying, enables the sludge-left question.
            cachedMechanicalEmptyingCompletenessValue = mechanicalEmptyingCompletenessStatus = imageList.get(0).mechanical_emptying_completeness_status;
            if (mechanicalEmptyingCompletenessStatus.equals("No")) {
                leftSludgePortionSpinner.setEnabled(true);
            } else {
                leftSludgePortionSpinner.setEnabled(false);
                setSpinnerErrorNull(leftSludgePortionSpinner);
            }

            // Only "Others" shows the flooring text box.
            cachedFlooringTypeAboveTankValue = flooringTypeAboveTank = imageList.get(0).flooring_type_above_tank;
            if (flooringTypeAboveTank.equals("Others")) {
                flooringOtherEditText.setVisibility(View.VISIBLE);
            } else {
                flooringOtherEditText.setVisibility(View.GONE);
                setEditTextErrorNull(flooringOtherEditText, 1);
            }

            // Only "Others" shows the improvement text box. The spinner itself is enabled by the
            // satisfaction answer.
            cachedServiceImprovingWaysValue = serviceImprovingWays = imageList.get(0).service_improving_ways;
            if (serviceImprovingWays.equals("Others")) {
                otherServiceImprovingWaysText.setVisibility(View.VISIBLE);
            } else {
                otherServiceImprovingWaysText.setVisibility(View.GONE);
                setEditTextErrorNull(otherServiceImprovingWaysText, 1);
            }

            // Only "Others" shows the manual reason text box.
            cachedManualEmptyingReasonValue = manualEmptyingReason = imageList.get(0).manual_emptying_reason;
            if (manualEmptyingReason.equals("Others")) {
                otherManualEmptyingReasonText.setVisibility(View.VISIBLE);
            } else {
                otherManualEmptyingReasonText.setVisibility(View.GONE);
                setEditTextErrorNull(otherManualEmptyingReasonText, 1);
            }

            // Only "Others" shows the manual disposal text box.
            cachedManualEmptyingDisposalValue = manualEmptyingDisposal = imageList.get(0).manual_emptying_disposal;
            if (manualEmptyingDisposal.equals("Others")) {
                otherManualEmptyingDisposalText.setVisibility(View.VISIBLE);
            } else {
                otherManualEmptyingDisposalText.setVisibility(View.GONE);
                setEditTextErrorNull(otherManualEmptyingDisposalText, 1);
            }

            // The grey water answer controls its text box here and the separate system spinner
            // just below.
            cachedGreyWaterConnectionValue = greyWaterConnection = imageList.get(0).grey_water_connection;
            if (greyWaterConnection.equals("Others")) {
                otherGreyWaterConnectionText.setVisibility(View.VISIBLE);
            } else {
                otherGreyWaterConnectionText.setVisibility(View.GONE);
                setEditTextErrorNull(otherGreyWaterConnectionText, 1);
            }


            // Grey water that goes to the black-water tank or straight to the sewer enables the
            // separate system question. Any other answer disables it. expectedSupportForWwmSpinner
            // keeps the state set earlier from the stored separate system answer.
            if (greyWaterConnection.equals("Same tank or pits that the black water goes to") ||
                    greyWaterConnection.equals("Directly to Sewerage system")) {
                separateSystemForWwmStatusSpinner.setEnabled(true);
            } else {
                separateSystemForWwmStatusSpinner.setEnabled(false);
                setSpinnerErrorNull(separateSystemForWwmStatusSpinner);
            }

            // Only "Others" shows the expected support text box.
            cachedExpectedSupportForWwmValue = expectedSupportForWwm = imageList.get(0).expected_support_for_wwm;
            if (expectedSupportForWwm.equals("Others")) {
                otherExpectedSupportText.setVisibility(View.VISIBLE);
            } else {
                otherExpectedSupportText.setVisibility(View.GONE);
                setEditTextErrorNull(otherExpectedSupportText, 1);
            }

            // Only "Others" shows the service provider text box.
            cachedEmptyingServiceProviderValue = emptyingServiceProvider = imageList.get(0).emptying_service_provider;
            if (emptyingServiceProvider.equals("Others")) {
                otherEmptyingServiceProviderText.setVisibility(View.VISIBLE);
            } else {
                otherEmptyingServiceProviderText.setVisibility(View.GONE);
                setEditTextErrorNull(otherEmptyingServiceProviderText, 1);
            }

            // Only "No" enables the improvement question.
            cachedEmptyingServiceSatisfactionValue = emptyingServiceSatisfaction = imageList.get(0).emptying_service_satisfaction;
            if (emptyingServiceSatisfaction.equals("No")) {
                serviceImprovingWaysSpinner.setEnabled(true);
            } else {
                serviceImprovingWaysSpinner.setEnabled(false);
                setSpinnerErrorNull(serviceImprovingWaysSpinner);
            }

            cachedSatisfiedWithEmptyingCostValue = satisfiedWithEmptyingCost = imageList.get(0).satisfied_with_emptying_cost;
            // The suggested emptying cost, restored further below, is editable only when the
            // household is not satisfied with the cost.
            if (satisfiedWithEmptyingCost.equals("No")) {
                suggestedEmptyingCostText.setEnabled(true);
            } else {
                suggestedEmptyingCostText.setEnabled(false);
                setEditTextErrorNull(suggestedEmptyingCostText, 0);
            }

            cachedEmptiedSludgeUtilizationValue = emptiedSludgeUtilization = imageList.get(0).emptied_sludge_utilization;
            // The three expected price fields are editable only when emptied sludge is used.
            if (emptiedSludgeUtilization.equals("Yes")) {
                compostExpectedPrice.setEnabled(true);
                biogasExpectedPrice.setEnabled(true);
                treatedWaterExpectedPrice.setEnabled(true);
            } else {
                compostExpectedPrice.setEnabled(false);
                setEditTextErrorNull(compostExpectedPrice, 0);
                biogasExpectedPrice.setEnabled(false);
                setEditTextErrorNull(biogasExpectedPrice, 0);
                treatedWaterExpectedPrice.setEnabled(false);
                setEditTextErrorNull(treatedWaterExpectedPrice, 0);
            }

            // Only "Yes" enables the organic waste question.
            cachedHhWasteSegregationValue = hhWasteSegregation = imageList.get(0).hh_waste_segregation;
            if (hhWasteSegregation.equals("Yes")) {
                hhOrganicSolidWasteMgmtSpinner.setEnabled(true);
            } else {
                hhOrganicSolidWasteMgmtSpinner.setEnabled(false);
                setSpinnerErrorNull(hhOrganicSolidWasteMgmtSpinner);
            }

            // Only "Others" shows the organic waste text box.
            cachedHhOrganicSolidWasteMgmtValue = hhOrganicSolidWasteMgmt = imageList.get(0).hh_organic_solid_waste_mgmt;
            if (hhOrganicSolidWasteMgmt.equals("Others")) {
                otherHhOrganicSolidWasteMgmt.setVisibility(View.VISIBLE);
            } else {
                otherHhOrganicSolidWasteMgmt.setVisibility(View.GONE);
                setEditTextErrorNull(otherHhOrganicSolidWasteMgmt, 1);
            }

            // Only "Yes" enables the monthly charge, which is passed with flag 0 when disabled.
            cachedWasteCollectionPaymentStatusValue = wasteCollectionPaymentStatus = imageList.get(0).waste_collection_payment_status;
            if (wasteCollectionPaymentStatus.equals("Yes")) {
                qg5ChargeEditText.setEnabled(true);
            } else {
                qg5ChargeEditText.setEnabled(false);
                setEditTextErrorNull(qg5ChargeEditText, 0);
            }

            // Only "Yes" enables the toilet-for-disabled question.
            cachedDisabledMemberStatusValue = disabledMemberStatus = imageList.get(0).disabled_member_status;
            if (disabledMemberStatus.equals("Yes")) {
                toiletForDisabledSpinner.setEnabled(true);
            } else {
                toiletForDisabledSpinner.setEnabled(false);
                setSpinnerErrorNull(toiletForDisabledSpinner);
            }

            // The difficulties question is enabled only when there is no toilet suited to the
            // disabled member.
            cachedToiletForDisabledValue = toiletForDisabled = imageList.get(0).toilet_for_disabled;
            if (toiletForDisabled.equals("No")) {
                difficultiesUsingToiletForDisabledSpinner.setEnabled(true);
            } else {
                difficultiesUsingToiletForDisabledSpinner.setEnabled(false);
                setSpinnerErrorNull(difficultiesUsingToiletForDisabledSpinner);
            }

            // Only "Others" shows the difficulties text box.
            cachedDifficultiesUsingToiletForDisabledValue = difficultiesUsingToiletForDisabled = imageList.get(0).difficulties_using_toilet_for_disabled;
            if (difficultiesUsingToiletForDisabled.equals("Others")) {
                otherDifficultiesUsingToiletField.setVisibility(View.VISIBLE);
            } else {
                otherDifficultiesUsingToiletField.setVisibility(View.GONE);
                setEditTextErrorNull(otherDifficultiesUsingToiletField, 1);
            }

            // Only "Others" shows the menstrual waste text box.
            cachedHhMenstrualWasteMgmtValue = hhMenstrualWasteMgmt = imageList.get(0).hh_menstrual_waste_mgmt;
            if (hhMenstrualWasteMgmt.equals("Others")) {
                otherHhMenstrualWasteMgmt.setVisibility(View.VISIBLE);
            } else {
                otherHhMenstrualWasteMgmt.setVisibility(View.GONE);
                setEditTextErrorNull(otherHhMenstrualWasteMgmt, 1);
            }

            // Only "Yes" enables the two member counts and the leading-gender spinner. All three
            // are reset together otherwise.
            cachedLocalitySanitationCommitteeValue = localitySanitationCommittee = imageList.get(0).locality_sanitation_committee;
            if (localitySanitationCommittee.equals("Yes")) {
                committeeMaleInput.setEnabled(true);
                committeeFemaleInput.setEnabled(true);
                committeeLeadingGenderSpinner.setEnabled(true);
            } else {
                committeeMaleInput.setEnabled(false);
                setEditTextErrorNull(committeeMaleInput, 0);
                committeeFemaleInput.setEnabled(false);
                setEditTextErrorNull(committeeFemaleInput, 0);
                committeeLeadingGenderSpinner.setEnabled(false);
                setSpinnerErrorNull(committeeLeadingGenderSpinner);
            }

            // Only "Yes" enables the known-laws text.
            cachedFsmLawsAwarenessValue = fsmLawsAwarenessStatus = imageList.get(0).fsm_laws_awareness_status;
            if (fsmLawsAwarenessStatus.equals("Yes")) {
                fsmLawsKnown.setEnabled(true);
            } else {
                fsmLawsKnown.setEnabled(false);
                setEditTextErrorNull(fsmLawsKnown, 0);
            }

            // Only "Yes" enables the participating-gender spinner.
            cachedFsmProgramParticipationValue = fsmProgramParticipationStatus = imageList.get(0).fsm_program_participation_status;
            if (fsmProgramParticipationStatus.equals("Yes")) {
                fsmProgramParticipatingGenderSpinner.setEnabled(true);
            } else {
                fsmProgramParticipatingGenderSpinner.setEnabled(false);
                setSpinnerErrorNull(fsmProgramParticipatingGenderSpinner);
            }

            // Only "Others" shows the runoff text box.
            cachedRunoffWaterConnectionValue = runoffWaterConnection = imageList.get(0).runoff_water_connection;
            if (runoffWaterConnection.equals("Others")) {
                otherRunoffWaterConnectionEdit.setVisibility(View.VISIBLE);
            } else {
                otherRunoffWaterConnectionEdit.setVisibility(View.GONE);
                setEditTextErrorNull(otherRunoffWaterConnectionEdit, 1);
            }

            // Only "Yes" enables the container size.
            cachedRainwaterCollectionValue = rainwaterCollectionStatus = imageList.get(0).rainwater_collection_status;
            if (rainwaterCollectionStatus.equals("Yes")) {
                qj4ContainerSizeEditText.setEnabled(true);
            } else {
                qj4ContainerSizeEditText.setEnabled(false);
                setEditTextErrorNull(qj4ContainerSizeEditText, 0);
            }

            // "No ground water source" disables both groundwater depth spinners, and
            // check_validation skips them for the same answer.
            cachedContainmentLateralDistanceValue = containmentLateralDistance = imageList.get(0).containment_lateral_distance;
            if (containmentLateralDistance.equals("No ground water source")) {
                dryGroundWaterLevelDepthSpinner.setEnabled(false);
                setSpinnerErrorNull(dryGroundWaterLevelDepthSpinner);
                wetGroundWaterLevelDepthSpinner.setEnabled(false);
                setSpinnerErrorNull(wetGroundWaterLevelDepthSpinner);
            } else {
                dryGroundWaterLevelDepthSpinner.setEnabled(true);
                wetGroundWaterLevelDepthSpinner.setEnabled(true);
            }

            cachedContainmentMaterialValue = containmentMaterial = imageList.get(0).containment_material;
            if (containmentMaterial.equals("Others")) {
                containmentMaterialOtherEditText.setVisibility(View.VISIBLE);
            } else {
                setEditTextErrorNull(containmentMaterialOtherEditText, 1);//Setting the empty edittext as non-mandatory
            }

            cachedEmptyingChargeCalculationValue = emptyingChargeCalculation = imageList.get(0).emptying_charge_calculation;
            if (emptyingChargeCalculation.equals("Others")) {
                otherEmptyingChargeCalculation.setVisibility(View.VISIBLE);
            } else {
                setEditTextErrorNull(otherEmptyingChargeCalculation, 1);//Setting the empty edittext as non-mandatory
            }


            // The widget values for the toilet, container and later sections are restored only
            // after all enable rules above have run.
            setSpinnerValue(String.valueOf(imageList.get(0).getToilet_facilities()), toiletFacilitiesSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getDifferent_type_toilet_facilities()), differentToiletTypeInput);
            setSpinnerValue(String.valueOf(imageList.get(0).getNo_toilet_alternative()), noToiletAlternativeSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_no_toilet_alternative()), defecationPlaceOtherEditText);
            setSpinnerValue(String.valueOf(imageList.get(0).getNo_toilet_reason()), noToiletReasonSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_no_toilet_reason()), otherNoToiletReasonText);
            setSpinnerValue(String.valueOf(imageList.get(0).getToilet_superstructure()), toiletSuperstructureSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getNum_of_people_using_toilet()), dailyUsersSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getToilet_connection()), toiletConnectionSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_toilet_connection()), otherToiletConnectionText);
            setSpinnerValue(String.valueOf(imageList.get(0).getContainment_unit_connection()), containmentUnitConnectionSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_containment_unit_connection()), connectionOtherText);
            setSpinnerValue(String.valueOf(imageList.get(0).getSeptic_tank_compartments()), septicTankCompartmentsSpinner);
            // The sewer choke status is restored into sewerChokesOverflowStatusSpinner, the spinner
            // enabled above when a connection is listed in sewer_connection_options.
            setSpinnerValue(String.valueOf(imageList.get(0).getSewer_chokes_overflow_status()), sewerChokesOverflowStatusSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getAnnual_sewer_problems_num()), annualSewerProblemsField);
            setSpinnerValue(String.valueOf(imageList.get(0).getContainment_material()), containmentMaterialSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_containment_material()), containmentMaterialOtherEditText);
            setSpinnerValue(String.valueOf(imageList.get(0).getPit_kind()), pitKindSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getFaecal_sludge_reused_status()), faecalSludgeReusedSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getTank_or_pit_emptying_accessibility()), tankOrPitEmptyingAccessibilitySpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getLid_and_cover_condition()), lidAndCoverConditionSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getFlooring_type_above_tank()), flooringTypeAboveTankSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_flooring_type_above_tank()), flooringOtherEditText);


            // Logic for Circular and Rectangular Pit
            String mPitDimesnsion = imageList.get(0).getContainment_dimension();
            // A null or unknown stored dimension leaves both layouts as they are and no radio
            // button checked.
            if (mPitDimesnsion != null && mPitDimesnsion.equals("Rectangular pit")) {
                // The radio is checked before onCreate attaches the group listener, so this branch
                // has to show and clear the layouts itself.
                rectangularPitRadio.setChecked(true);
                rectangularPitDimensionsLayout.setVisibility(View.VISIBLE);

                setEditextValue(String.valueOf(imageList.get(0).getTank_length()), tankLength);
                setEditextValue(String.valueOf(imageList.get(0).getTank_breadth()), tankBreadth);
                setEditextValue(String.valueOf(imageList.get(0).getTank_depth()), tankDepth);

                circularPitDimensionsLayout.setVisibility(View.GONE);
                // Clearing the circular fields keeps the shape not chosen empty, matching what the
                // group listener does on a user change.
                clearValuesControls(circularPitDimensionsLayout);

            } else if (mPitDimesnsion != null && mPitDimesnsion.equals("Circular pit")) {
                circularPitRadio.setChecked(true);
                circularPitDimensionsLayout.setVisibility(View.VISIBLE);

                setEditextValue(String.valueOf(imageList.get(0).getPit_diameter()), pitDiameter);
                setEditextValue(String.valueOf(imageList.get(0).getPit_depth()), pitDepth);

                rectangularPitDimensionsLayout.setVisibility(View.GONE);
                clearValuesControls(rectangularPitDimensionsLayout);
            }
            setSpinnerValue(String.valueOf(imageList.get(0).getContainment_system_built()), containmentSystemBuiltSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getProper_septic_tank_investment()), investmentEditText);
            setSpinnerValue(String.valueOf(imageList.get(0).getContainment_emptying_accessibility()), containmentEmptyingAccessibilitySpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getOn_site_truck_parking()), onSiteTruckParkingSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getClosest_parking_place_distance()), closestParkingPlaceDistanceSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getElevation_difference()), elevationDifferenceSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getContainment_unit_last_emptied()), containmentUnitLastEmptiedSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getContainment_not_emptied_reason()), containmentNotEmptiedReasonSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getContainment_emptied_reason()), containmentEmptiedReasonSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_containment_emptied_reason()), otherContainmentEmptiedReasonText);
            setSpinnerValue(String.valueOf(imageList.get(0).getEmptying_containment_period()), emptyingContainmentPeriodSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getEmptying_service_provider()), emptyingServiceProviderSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getContainment_emptied_process()), containmentEmptiedProcessSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getMechanical_emptying_completeness_status()), mechanicalEmptyingCompletenessSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getLeft_sludge_portion_in_feet()), leftSludgePortionSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getEmptying_service_satisfaction()), emptyingServiceSatisfactionSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getService_improving_ways()), serviceImprovingWaysSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_service_improving_ways()), otherServiceImprovingWaysText);
            setSpinnerValue(String.valueOf(imageList.get(0).getManual_emptying_reason()), manualEmptyingReasonSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_manual_emptying_reason()), otherManualEmptyingReasonText);
            setSpinnerValue(String.valueOf(imageList.get(0).getEmptying_charge_per_trip()), emptyingChargePerTripSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getEmptying_charge_calculation()), emptyingChargeCalculationSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_emptying_charge_calculation()), otherEmptyingChargeCalculation);
            setSpinnerValue(String.valueOf(imageList.get(0).getSatisfied_with_emptying_cost()), satisfiedWithEmptyingCostSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getSuggested_emptying_cost()), suggestedEmptyingCostText);
            setEditextValue(String.valueOf(imageList.get(0).getWilling_treatment_additional_charge()), qe16DisposalChargeEditText);
            setSpinnerValue(String.valueOf(imageList.get(0).getManual_emptying_disposal()), manualEmptyingDisposalSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_manual_emptying_disposal()), otherManualEmptyingDisposalText);
            setSpinnerValue(String.valueOf(imageList.get(0).getEmptied_sludge_utilization()), emptiedSludgeUtilizationSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getEnd_product_usage_perception()), endProductUsagePerceptionSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getCompost_expected_price()), compostExpectedPrice);
            setEditextValue(String.valueOf(imageList.get(0).getBiogas_expected_price()), biogasExpectedPrice);
            setEditextValue(String.valueOf(imageList.get(0).getTreated_water_expected_price()), treatedWaterExpectedPrice);
            // A null or empty stored selection skips setMultiSpinnerValue and sets the items again
            // from the resource array.
            if (imageList.get(0).getSolid_waste_mgmt() != null && !imageList.get(0).getSolid_waste_mgmt().equals(""))
                setMultiSpinnerValue(solidWasteMultiSpinner, imageList.get(0).getSolid_waste_mgmt());
            else
                solidWasteMultiSpinner.setItems(getResources().getStringArray(R.array.msp_array_solid_waste_mgmt));
            setEditextValue(String.valueOf(imageList.get(0).getOther_solid_waste_mgmt()), otherSolidWasteInput);
            setSpinnerValue(String.valueOf(imageList.get(0).getHh_waste_segregation()), hhWasteSegregationSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getHh_organic_solid_waste_mgmt()), hhOrganicSolidWasteMgmtSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getWaste_collection_payment_status()), wasteCollectionPaymentStatusSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getWaste_collection_charge_per_month()), qg5ChargeEditText);
            setSpinnerValue(String.valueOf(imageList.get(0).getDisabled_member_status()), disabledMemberStatusSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getToilet_for_disabled()), toiletForDisabledSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getDifficulties_using_toilet_for_disabled()), difficultiesUsingToiletForDisabledSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getHh_menstrual_waste_mgmt()), hhMenstrualWasteMgmtSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getWaste_mgmt_responsibility()), wasteMgmtResponsibilitySpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getLocality_sanitation_committee()), localitySanitationCommitteeSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getCommittee_male_num()), committeeMaleInput);
            setEditextValue(String.valueOf(imageList.get(0).getCommittee_female_num()), committeeFemaleInput);
            setSpinnerValue(String.valueOf(imageList.get(0).getCommittee_leading_gender()), committeeLeadingGenderSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getFsm_awareness_status()), fsmAwarenessStatusSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getFsm_laws_awareness_status()), fsmLawsAwarenessStatusSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getFsm_laws_known()), fsmLawsKnown);
            setSpinnerValue(String.valueOf(imageList.get(0).getFsm_program_participation_status()), fsmProgramParticipationStatusSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getFsm_program_participating_gender()), fsmProgramParticipatingGenderSpinner);

            // The QI.6 answer is restored into qi6TankKnowledgeSpinner from the
            // septic-and-holding-tank column.
            setSpinnerValue(String.valueOf(imageList.get(0).getSeptic_and_holding_tank_difference_known()), qi6TankKnowledgeSpinner);

            setSpinnerValue(String.valueOf(imageList.get(0).getRunoff_water_connection()), runoffWaterConnectionSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getRainwater_collection_status()), rainwaterCollectionStatusSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getNominal_treatment_for_rainwater()), nominalTreatmentForRainwaterSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getRainwater_collection_container_size()), qj4ContainerSizeEditText);
            setSpinnerValue(String.valueOf(imageList.get(0).getUnpaved_land_for_rainwater()), unpavedLandForRainwaterSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getPlace_for_groundwater_recharge()), groundwaterRechargePlaceSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_grey_water_connection()), otherGreyWaterConnectionText);
            setEditextValue(String.valueOf(imageList.get(0).getOther_expected_support_for_wwm()), otherExpectedSupportText);
            setEditextValue(String.valueOf(imageList.get(0).getOther_emptying_service_provider()), otherEmptyingServiceProviderText);
            setEditextValue(String.valueOf(imageList.get(0).getOther_hh_organic_solid_waste_mgmt()), otherHhOrganicSolidWasteMgmt);
            setEditextValue(String.valueOf(imageList.get(0).getOther_difficulties_using_toilet_for_disabled()), otherDifficultiesUsingToiletField);
            setEditextValue(String.valueOf(imageList.get(0).getOther_hh_menstrual_waste_mgmt()), otherHhMenstrualWasteMgmt);
            setEditextValue(String.valueOf(imageList.get(0).getOther_runoff_water_connection()), otherRunoffWaterConnectionEdit);
        }
    }


    /**
     * Show the Image View
     *
     * @param imageName : to get the name of the image for removing it
     */
    private void showImage(final String imageName) {
        // Shows one slot's stored photo in a dialog with a delete option. Bytes come from
        // imageList row 0, so the list must hold the current record: setItemValues fills it in
        // edit mode, and onActivityResult refreshes it after each capture.
        LayoutInflater adbInflater = LayoutInflater.from(getApplicationContext());
        View imageLayout = adbInflater.inflate(R.layout.view_full_image, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(imageLayout);
        ImageView uploadedImage = imageLayout.findViewById(R.id.iv_view_image);

        byte[] mByteArray;
        // imageName is the slot name without ".jpg". Any other value falls back to the ic_cam
        // drawable, compressed to JPEG at quality 40.
        switch (imageName) {
            case "photo_1":
                mByteArray = imageList.get(0).getPhoto_1();
                break;
            case "photo_2":
                mByteArray = imageList.get(0).getPhoto_2();
                break;
            case "photo_3":
                mByteArray = imageList.get(0).getPhoto_3();
                break;
            case "photo_4":
                mByteArray = imageList.get(0).getPhoto_4();
                break;
            default:
                Bitmap mDefaultImage = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_cam)).getBitmap();
                ByteArrayOutputStream mBAOS = new ByteArrayOutputStream();
                mDefaultImage.compress(Bitmap.CompressFormat.JPEG, 40, mBAOS);
                mByteArray = mBAOS.toByteArray();
                break;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 decodes at half width and half height, a quarter of the pixels. For
        // example, a 1280 by 960 photo opens as 640 by 480.
        options.inSampleSize = 2;
        Bitmap bmp = BitmapFactory.decodeByteArray(mByteArray, 0, mByteArray.length, options);

        // A failed decode returns null and leaves the dialog's image view as inflated.
        if (bmp != null) {
            // The shown drawable comes from a second decode with the same options; bmp is used
            // only for the logged byte count.
            Bitmap bitmap = BitmapFactory.decodeByteArray(mByteArray, 0, mByteArray.length, options);
            BitmapDrawable mDrawable = new BitmapDrawable(getResources(), bitmap);
            Log.i("TakeImage", "SizeInImageVideo: " + bmp.getByteCount());
            uploadedImage.setImageDrawable(mDrawable);
        }

        builder.setCancelable(true);
        // The positive button is labelled Cancel and only dismisses. The negative button, labelled
        // Delete, removes the photo.
        builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // deleteImage takes the same extension-less slot name passed into showImage. The
                // toast is shown whether or not the database update succeeded.
                deleteImage(imageName);
                Toast.makeText(MainActivity.this.getApplicationContext(), "Record Deleted...", Toast.LENGTH_SHORT).show();
            }
        });
        builder.show();

    }

    // Checks the form from top to bottom and stops at the first failure: it opens that section
    // with showLayout flag 0 and returns false, and true means every applicable question passed.
    // Which follow-ups are checked depends both on spinner text and on widget state (isEnabled,
    // visibility, enabled titles), so the listeners must have run for the checks to match the
    // screen.
    public boolean check_validation() {
        // The three location spinners are compared against the string_select placeholder, while
        // every other spinner uses "No Data" as its empty entry.
        if (!Validation.checkValidSelectedItem(provinceSpinner, getResources().getString(R.string.string_select), "Please select Province")) {
            return false;
        }
        if (!Validation.checkValidSelectedItem(districtSpinner, getResources().getString(R.string.string_select), "Please select District")) {
            return false;
        }
        if (!Validation.checkValidSelectedItem(municipalitySpinner, getResources().getString(R.string.string_select), "Please select Municipality")) {
            return false;
        }
        // Latitude gates everything else. If it is empty or zero, the method goes straight to the
        // alert at the end without checking any answer. The first hasText call here passes no
        // message.
        if (Validation.hasText(latitudeInput) && Validation.hasTextZero(latitudeInput, "Cannot be empty or zero")) {
            if (!Validation.hasText(respondentName, "Please type respondent name")) {
                showLayout(generalTitle, generalLayout, 0);
                return false;
            }
            if (!Validation.checkValidSelectedItem(respondentAgeSpinner, "No Data", "Please select respondent age")) {
                showLayout(generalTitle, generalLayout, 0);
                return false;
            }
            if (!Validation.checkValidSelectedItem(respondentGenderSpinner, "No Data", "Please select respondent gender")) {
                showLayout(generalTitle, generalLayout, 0);
                return false;
            }
            // Ward is the second gate. If it fails, control skips past every remaining check to
            // the general-section reveal near the end.
            if (Validation.hasText(ward, "Please type the ward") && Validation.hasTextZero(ward, "Ward cannot be empty or zero (0)")) {
                if (!Validation.hasText(houseNumber, "Please type the house number")) {
                    showLayout(generalTitle, generalLayout, 0);
                    return false;
                }
                if (!Validation.hasText(tole, "Please type the tole name")) {
                    showLayout(generalTitle, generalLayout, 0);
                    return false;
                }
                if (!Validation.hasText(streetName, "Please type the street name")) {
                    showLayout(generalTitle, generalLayout, 0);
                    return false;
                }
                if (!Validation.hasText(contactNumberEditText, "Please type the respondent contact no.")) {
                    showLayout(generalTitle, generalLayout, 0);
                    return false;
                }
                if (!Validation.checkValidSelectedItem(familyHeadGenderSpinner, "No Data", "Please select family head")) {
                    showLayout(generalTitle, generalLayout, 0);
                    return false;
                }
                // Family size is the third gate. An empty or zero count ends at its own
                // general-section reveal.
                if (Validation.hasText(familyMembersEditText, "Please type total family members. It cannot be empty or zero.")
                        && Validation.hasTextZero(familyMembersEditText, "Please type total family members. It cannot be zero.")) {
                    if (!Validation.checkValidSelectedItem(familyTypeSpinner, "No Data", "Please select family type")) {
                        showLayout(generalTitle, generalLayout, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(householdTypeSpinner, "No Data", "Please select household type")) {
                        showLayout(generalTitle, generalLayout, 0);
                        return false;
                    }
                    // An "Others" household type makes the free text required.
                    if (getSpinnerValue(householdTypeSpinner).equals("Others")
                            && !Validation.hasText(otherHouseholdTypeText, "Please type other household type")) {
                        showLayout(generalTitle, generalLayout, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(housePurposeSpinner, "No Data", "Please select household purpose")) {
                        showLayout(generalTitle, generalLayout, 0);
                        return false;
                    }
                    if (!Validation.hasText(averageExpenditure, "Please type average expenditure of family")) {
                        showLayout(generalTitle, generalLayout, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(waterborneDiseasesStatusSpinner, "No Data",
                            "Please select if anybody in family has got any water related diseases or not")) {
                        showLayout(generalTitle, generalLayout, 0);
                        return false;
                    }
                    // The disease names are required only for a "Yes" answer, matching the
                    // listener that shows the box.
                    if (getSpinnerValue(waterborneDiseasesStatusSpinner).equals("Yes")
                            && !Validation.hasText(waterborneDiseasesText, "Please type names of diseases")) {
                        showLayout(generalTitle, generalLayout, 0);
                        return false;
                    }
                    // From here on, failures open section B instead of the general section.
                    if (!Validation.checkValidSelectedItem(majorDrinkingWaterSourceSpinner, "No Data", "Please select major source of drinking water")) {
                        showLayout(sectionBHeader, sectionBPanel, 0);
                        return false;
                    }
                    if (getSpinnerValue(majorDrinkingWaterSourceSpinner).equals("Others")
                            && !Validation.hasText(otherDrinkingWaterSourceText, "Please type other major sources of water")) {
                        showLayout(sectionBHeader, sectionBPanel, 0);
                        return false;
                    }
                    if (!Validation.hasText(waterConsumptionInput, "Please enter the total quantity of water consumption")) {
                        showLayout(sectionBHeader, sectionBPanel, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(containmentLateralDistanceSpinner, "No Data", "Please select lateral distance of containment")) {
                        showLayout(sectionBHeader, sectionBPanel, 0);
                        return false;
                    }
                    // The depth questions are skipped only for "No ground water source", the
                    // answer whose listener disables them.
                    if (!getSpinnerValue(containmentLateralDistanceSpinner).equals("No ground water source")) {
                        if (!Validation.checkValidSelectedItem(dryGroundWaterLevelDepthSpinner, "No Data", "Please select the depth to ground in dry season")) {
                            showLayout(sectionBHeader, sectionBPanel, 0);
                            return false;
                        }
                        if (!Validation.checkValidSelectedItem(wetGroundWaterLevelDepthSpinner, "No Data", "Please select the depth to ground in wet season")) {
                            showLayout(sectionBHeader, sectionBPanel, 0);
                            return false;
                        }
                    }
                    if (!Validation.checkValidSelectedItem(greyWaterConnectionSpinner, "No Data", "Please select grey water connected to")) {
                        showLayout(sectionBHeader, sectionBPanel, 0);
                        return false;
                    }
                    if (getSpinnerValue(greyWaterConnectionSpinner).equals("Others")
                            && !Validation.hasText(otherGreyWaterConnectionText, "Please type other grey water connection")) {
                        showLayout(sectionBHeader, sectionBPanel, 0);
                        return false;
                    }
                    // QB.6 and QB.7 are checked only while enabled, so the grey water and separate
                    // system listeners decide whether they are required.
                    if (separateSystemForWwmStatusSpinner.isEnabled()
                            && !Validation.checkValidSelectedItem(separateSystemForWwmStatusSpinner, "No Data", "Please select QB.6")) {
                        showLayout(sectionBHeader, sectionBPanel, 0);
                        return false;
                    }
                    if (expectedSupportForWwmSpinner.isEnabled()) {
                        if (!Validation.checkValidSelectedItem(expectedSupportForWwmSpinner, "No Data", "Please select QB.7")) {
                            showLayout(sectionBHeader, sectionBPanel, 0);
                            return false;
                        }
                        if (getSpinnerValue(expectedSupportForWwmSpinner).equals("Others")
                                && !Validation.hasText(otherExpectedSupportText, "Please type other supports of QB.7")) {
                            showLayout(sectionBHeader, sectionBPanel, 0);
                            return false;
                        }
                    }
                    // From here on, failures open the sanitation facilities section.
                    if (!Validation.checkValidSelectedItem(toiletFacilitiesSpinner, "No Data", "Please select kind of toilet facilities")) {
                        showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                        return false;
                    }
                    // "Different types" requires the detail text.
                    if (getSpinnerValue(toiletFacilitiesSpinner).equals("Different types")
                            && !Validation.hasText(differentToiletTypeInput, "Please enter different type of toilet facilities")) {
                        showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                        return false;
                    }
                    // The no-toilet questions are required only for "No Toilet". Their "Others"
                    // text boxes are checked with an empty message.
                    if (getSpinnerValue(toiletFacilitiesSpinner).equals("No Toilet")) {
                        if (!Validation.checkValidSelectedItem(noToiletAlternativeSpinner, "No Data", "Please select QC.2 - Defecation place if no toilet")) {
                            showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                            return false;
                        }
                        if (getSpinnerValue(noToiletAlternativeSpinner).equals("Others") && !Validation.hasText(defecationPlaceOtherEditText, "")) {
                            showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                            return false;
                        }
                        if (!Validation.checkValidSelectedItem(noToiletReasonSpinner, "No Data", "Please select QC.3 - reason for not having toilet")) {
                            showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                            return false;
                        }
                        if (getSpinnerValue(noToiletReasonSpinner).equals("Others") && !Validation.hasText(otherNoToiletReasonText, "")) {
                            showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                            return false;
                        }
                    }
                    // The toilet details are checked only while enabled, so spinners the toilet
                    // facilities listener disabled are skipped.
                    if (!getSpinnerValue(toiletFacilitiesSpinner).equals("No Toilet")) {
                        if (toiletSuperstructureSpinner.isEnabled()
                                && !Validation.checkValidSelectedItem(toiletSuperstructureSpinner, "No Data", "Please select toilet superstructure")) {
                            showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                            return false;
                        }
                        if (dailyUsersSpinner.isEnabled()
                                && !Validation.checkValidSelectedItem(dailyUsersSpinner, "No Data", "Please select how many people use the toilet daily")) {
                            showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                            return false;
                        }
                        if (toiletConnectionSpinner.isEnabled()
                                && !Validation.checkValidSelectedItem(toiletConnectionSpinner, "No Data", "Please select toilet connected to")) {
                            showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                            return false;
                        }
                        // The containment-unit question is required only when the cached toilet
                        // connection is outside sewer_connection_options and is not the direct-to-drain
                        // answer. The cached strings and the lists are filled elsewhere, so this
                        // depends on them being current when validation runs.
                        if (!sewer_connection_options.contains(cachedToiletConnection)
                                && !cachedToiletConnection.equals("No on-site container. Directly connected to the drain")) {
                            if (!Validation.checkValidSelectedItem(containmentUnitConnectionSpinner, "No Data", "Please select containment unit connected to")) {
                                showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                return false;
                            }
                            if (getSpinnerValue(containmentUnitConnectionSpinner).equals("Others") && !Validation.hasText(connectionOtherText, "")) {
                                showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                return false;
                            }
                        }
                        // QC.6 is required when either cached connection is listed in
                        // sewer_connection_options. This is the opposite case from the containment-unit
                        // block above, so the two can both apply only through the containment-unit
                        // value.
                        if (sewer_connection_options.contains(cachedToiletConnection) || sewer_connection_options.contains(cachedContainmentUnitConnection)) {
                            if (!Validation.checkValidSelectedItem(sewerChokesOverflowStatusSpinner, "No Data", "Please Select QC.6 - toilet is connected to?")) {
                                showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                return false;
                            }
                            if (getSpinnerValue(sewerChokesOverflowStatusSpinner).equals("Yes") && !Validation.hasText(annualSewerProblemsField, "")) {
                                showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                return false;
                            }
                        }
                        // All containment details, from material to investment, are skipped when
                        // the toilet connection is listed in sewer_connection_options.
                        if (!sewer_connection_options.contains(cachedToiletConnection)) {
                            // Compartments are required only for "Septic tank", tested on the
                            // cached value from the toilet connection listener.
                            if (cachedToiletConnection.equals("Septic tank")
                                    && !Validation.checkValidSelectedItem(septicTankCompartmentsSpinner, "No Data", "Please select septic tank compartments")) {
                                showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                return false;
                            }
                            // Material is required only when the containment unit connection is
                            // not a sewer option and the toilet is not drained directly, the same
                            // conditions the container layout uses.
                            if (!sewer_connection_options.contains(cachedContainmentUnitConnection)
                                    && !cachedToiletConnection.equals("No on-site container. Directly connected to the drain")) {
                                if (!Validation.checkValidSelectedItem(containmentMaterialSpinner, "No Data", "Please select containment material")) {
                                    showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                    return false;
                                }
                                if (getSpinnerValue(containmentMaterialSpinner).equals("Others") && !Validation.hasText(containmentMaterialOtherEditText, "")) {
                                    showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                    return false;
                                }
                            }
                            // Pit kind is required only for connections listed in
                            // pit_connection_options. The reuse question applies only to a twin pit.
                            if (pit_connection_options.contains(cachedToiletConnection)) {
                                if (!Validation.checkValidSelectedItem(pitKindSpinner, "No Data", "Please select pit kind")) {
                                    showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                    return false;
                                }
                                if (getSpinnerValue(pitKindSpinner).equals("Twin Pit")
                                        && !Validation.checkValidSelectedItem(faecalSludgeReusedSpinner, "No Data", "Please select if faecal sludge reused or not")) {
                                    showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                    return false;
                                }
                            }
                            // Tank access, dimensions, build date and investment share the
                            // material condition.
                            if (!sewer_connection_options.contains(cachedContainmentUnitConnection)
                                    && !cachedToiletConnection.equals("No on-site container. Directly connected to the drain")) {
                                if (!Validation.checkValidSelectedItem(tankOrPitEmptyingAccessibilitySpinner, "No Data", "Please select QC.14")) {
                                    showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                    return false;
                                }
                                if (getSpinnerValue(tankOrPitEmptyingAccessibilitySpinner).equals("Yes-lids/covers are visible")
                                        && !Validation.checkValidSelectedItem(lidAndCoverConditionSpinner, "No Data", "Please select QC.15 - condition of lid/cover")) {
                                    showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                    return false;
                                }
                                // Only the under-the-house answer asks for flooring, and "Others"
                                // then needs text.
                                if (getSpinnerValue(tankOrPitEmptyingAccessibilitySpinner).equals("No-they are under the house and there is no cleanout")) {
                                    if (!Validation.checkValidSelectedItem(flooringTypeAboveTankSpinner, "No Data", "Please select QC.16 - Flooring above tank")) {
                                        showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                        return false;
                                    }
                                    if (getSpinnerValue(flooringTypeAboveTankSpinner).equals("Others")
                                            && !Validation.hasText(flooringOtherEditText, "Please enter other flooring above tank")) {
                                        showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                        return false;
                                    }
                                }
                                // getCheckedRadioButtonId returns -1 when nothing is checked. The
                                // error goes on circularPitRadio and a Snackbar explains the
                                // problem, since a RadioGroup has no error text of its own.
                                int buttonId = containmentDimensionGroup.getCheckedRadioButtonId();
                                if(buttonId == -1){
                                    containmentDimensionGroup.requestFocus();
                                    // The group first requests focus, and its parent is asked to
                                    // bring it into view before the message shows.
                                    containmentDimensionGroup.getParent().requestChildFocus(containmentDimensionGroup,containmentDimensionGroup);
                                    circularPitRadio.setError("Required");
                                    Snackbar.make(containmentDimensionGroup, "Please choose the Containment dimesion", Snackbar.LENGTH_LONG).show();
                                    showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                    return false;
                                }
                                // With a shape chosen, only that shape's measurements are
                                // required. Any checked state other than rectangular counts as
                                // circular.
                                if (rectangularPitRadio.isChecked()) {
                                    if (!Validation.hasText(tankLength, "Please enter tank length")) {
                                        showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                        return false;
                                    }
                                    if (!Validation.hasText(tankBreadth, "Please enter tank breadth")) {
                                        showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                        return false;
                                    }
                                    if (!Validation.hasText(tankDepth, "Please enter tank depth")) {
                                        showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                        return false;
                                    }
                                } else {
                                    if (!Validation.hasText(pitDiameter, "Please enter pit diameter")) {
                                        showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                        return false;
                                    }
                                    if (!Validation.hasText(pitDepth, "Please enter pit depth")) {
                                        showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                        return false;
                                    }
                                }
                                // The build date and the investment are required for every
                                // container that reaches this point.
                                if (!Validation.checkValidSelectedItem(containmentSystemBuiltSpinner, "No Data", "Please select QC.18 - When was containment system built?")) {
                                    showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                    return false;
                                }
                                if (!Validation.hasText(investmentEditText, "Please enter investmemt amount")) {
                                    showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                    return false;
                                }
                            }
                        }
                    }
                    // Section D is checked only while its title is enabled, the flag the toilet
                    // listeners set when the container applies.
                    if (containmentAccessibilityTitle.isEnabled()) {
                        if (!Validation.checkValidSelectedItem(containmentEmptyingAccessibilitySpinner, "No Data", "Please select QD.1 - Containment emptying accessibility")) {
                            showLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                            return false;
                        }
                        // On-site parking and the distance to the closest parking place are
                        // mutually exclusive through the accessibility listener, so at most one of
                        // them is checked.
                        if (onSiteTruckParkingSpinner.isEnabled()
                                && !Validation.checkValidSelectedItem(onSiteTruckParkingSpinner, "No Data", "Please select QD.2 - on site truck parking")) {
                            showLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                            return false;
                        }
                        if (closestParkingPlaceDistanceSpinner.isEnabled()
                                && !Validation.checkValidSelectedItem(closestParkingPlaceDistanceSpinner, "No Data", "Please select QD.3 - closest parking place")) {
                            showLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                            return false;
                        }
                        // The elevation question is checked only while enabled, which needs a
                        // parking answer other than empty or under 5 metres.
                        if (elevationDifferenceSpinner.isEnabled()
                                && !Validation.checkValidSelectedItem(elevationDifferenceSpinner, "No Data", "Please select QD.4 - elevation difference from tank or pit")) {
                            showLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                            return false;
                        }
                    }
                    // Section E uses the same title flag. Within it, the never-emptied answer
                    // enables the reason spinner, and other answers keep containmentEmptiedLayout
                    // visible.
                    if (emptyingTransportationTitle.isEnabled()) {
                        if (!Validation.checkValidSelectedItem(containmentUnitLastEmptiedSpinner, "No Data", "Please select QE.1 - Containment unit last emptied")) {
                            showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                            return false;
                        }
                        if (containmentNotEmptiedReasonSpinner.isEnabled()
                                && !Validation.checkValidSelectedItem(containmentNotEmptiedReasonSpinner, "No Data", "Please select QE.2 - Containment unit not emptied reason")) {
                            showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                            return false;
                        }
                        // Visibility gates the emptied questions, so they are checked only while
                        // the last-emptied listener leaves the layout showing.
                        if (containmentEmptiedLayout.getVisibility() == View.VISIBLE) {
                            if (!Validation.checkValidSelectedItem(containmentEmptiedReasonSpinner, "No Data", "Please select QE.3 - Containment emptied reason")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            if (getSpinnerValue(containmentEmptiedReasonSpinner).equals("Others")
                                    && !Validation.hasText(otherContainmentEmptiedReasonText, "Please type QE.3 - Other Containment emptied reason")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            if (!Validation.checkValidSelectedItem(emptyingContainmentPeriodSpinner, "No Data", "Please select QE.4 - Containment emptying period")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            if (!Validation.checkValidSelectedItem(emptyingServiceProviderSpinner, "No Data", "Please select QE.5 - Who provide the service last time")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            if (getSpinnerValue(emptyingServiceProviderSpinner).equals("Others")
                                    && !Validation.hasText(otherEmptyingServiceProviderText, "Please type other service providers")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            if (!Validation.checkValidSelectedItem(containmentEmptiedProcessSpinner, "No Data", "Please select QE.6 - containment emptied method")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            if (getSpinnerValue(containmentEmptiedProcessSpinner).equals("Others")
                                    && !Validation.hasText(otherContainmentEmptiedProcessText, "Please type QE.6 - other containment emptied method")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            // The completeness question applies only to "Mechanical", and the
                            // sludge-left question only to an incomplete "No" answer.
                            if (getSpinnerValue(containmentEmptiedProcessSpinner).equals("Mechanical")) {
                                if (!Validation.checkValidSelectedItem(mechanicalEmptyingCompletenessSpinner, "No Data", "Please select QE.7 - complete emptying by mechanical method or not")) {
                                    showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                    return false;
                                }
                                if (getSpinnerValue(mechanicalEmptyingCompletenessSpinner).equals("No")
                                        && !Validation.checkValidSelectedItem(leftSludgePortionSpinner, "No Data", "Please select QE.8 - is sludge left behind")) {
                                    showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                    return false;
                                }
                            }
                            if (!Validation.checkValidSelectedItem(emptyingServiceSatisfactionSpinner, "No Data", "Please select QE.9 - satisfied with emptying or not")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            // Improvement ways are required only when the user is dissatisfied.
                            // "Others" then needs text in otherServiceImprovingWaysText.
                            if (getSpinnerValue(emptyingServiceSatisfactionSpinner).equals("No")) {
                                if (!Validation.checkValidSelectedItem(serviceImprovingWaysSpinner, "No Data", "Please select QE.10 - improving ways")) {
                                    showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                    return false;
                                }
                                if (getSpinnerValue(serviceImprovingWaysSpinner).equals("Others")
                                        && !Validation.hasText(otherServiceImprovingWaysText, "Please type other improving ways")) {
                                    showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                    return false;
                                }
                            }
                            // The manual reason is checked in section E, while the manual disposal
                            // is checked later in section F.
                            if (getSpinnerValue(containmentEmptiedProcessSpinner).equals("Manual")
                                    && !Validation.checkValidSelectedItem(manualEmptyingReasonSpinner, "No Data", "Please select QE.11 - Manual emptying reason")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            // The charge per trip and the charge calculation are always required
                            // for an emptied container.
                            if (!Validation.checkValidSelectedItem(emptyingChargePerTripSpinner, "No Data", "Please select QE.12 - emptying charge per trip")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            if (!Validation.checkValidSelectedItem(emptyingChargeCalculationSpinner, "No Data", "Please select QE.13 - emptying charge calculated by")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            if (getSpinnerValue(emptyingChargeCalculationSpinner).equals("Others")
                                    && !Validation.hasText(otherEmptyingChargeCalculation, "Please type other emptying charge calculated by")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            if (!Validation.checkValidSelectedItem(satisfiedWithEmptyingCostSpinner, "No Data", "Please select QE.14 - satisfied with emptying cost or not")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            // The suggested cost is required only when the user is unhappy with
                            // the cost.
                            if (getSpinnerValue(satisfiedWithEmptyingCostSpinner).equals("No")
                                    && !Validation.hasText(suggestedEmptyingCostText, "Please type QE.15 - suggested emptying cost")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            // QE.16 is required for every emptied container, with no further
                            // condition.
                            if (!Validation.hasText(qe16DisposalChargeEditText, "Please type QE.16 - additional charge for safe disposal service")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                        }
                    }
                    // Section F requires sludge utilization and end-product perception whenever
                    // its title is enabled. The manual disposal question applies only to a
                    // "Manual" process.
                    if (practicesAndPerceptionTitle.isEnabled()) {
                        if (getSpinnerValue(containmentEmptiedProcessSpinner).equals("Manual")) {
                            if (!Validation.checkValidSelectedItem(manualEmptyingDisposalSpinner, "No Data", "Please select QF.1 - manual emptied faecal sludge is disposed by")) {
                                showLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                                return false;
                            }
                            if (getSpinnerValue(manualEmptyingDisposalSpinner).equals("Others")
                                    && !Validation.hasText(otherManualEmptyingDisposalText, "Please select QF.1 -Other manual emptied faecal sludge is disposed by")) {
                                showLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                                return false;
                            }
                        }
                        if (!Validation.checkValidSelectedItem(emptiedSludgeUtilizationSpinner, "No Data", "Please select QF.2 - emptied faecal sludge utilized or not")) {
                            showLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                            return false;
                        }
                        if (!Validation.checkValidSelectedItem(endProductUsagePerceptionSpinner, "No Data", "Please select QF.3 - use of end product perception")) {
                            showLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                            return false;
                        }
                        // The three F.4 prices are all required together when sludge is utilized.
                        if (getSpinnerValue(emptiedSludgeUtilizationSpinner).equals("Yes")) {
                            if (!Validation.hasText(compostExpectedPrice, "Please type F.4 - Compost expected price")) {
                                showLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                                return false;
                            }
                            if (!Validation.hasText(biogasExpectedPrice, "Please type F.4 - Biogas expected price")) {
                                showLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                                return false;
                            }
                            if (!Validation.hasText(treatedWaterExpectedPrice, "Please type F.4 - Treated water expected price")) {
                                showLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                                return false;
                            }
                        }
                    }
                    // All three checks must fail for this error: no selected items, no other text
                    // and a failed validateMultispiner call. Any one of them is enough to pass.
                    if (solidWasteMultiSpinner.getSelectedItemsAsString().equals("") && !Validation.hasText(otherSolidWasteInput, "")
                            && !Validation.validateMultispiner(solidWasteMultiSpinner, "")) {
                        showLayout(sectionGHeader, sectionGPanel, 0);
                        // A Snackbar carries the message because the multi-spinner gets no inline
                        // error here.
                        Snackbar.make(solidWasteMultiSpinner, "QG.1 - Solid waste managed by is required", Snackbar.LENGTH_LONG).show();
                        return false;
                    }
                    // From here on, failures open the solid waste section.
                    if (!Validation.checkValidSelectedItem(hhWasteSegregationSpinner, "No Data", "Please select QG.2 - waste segregation at HH")) {
                        showLayout(sectionGHeader, sectionGPanel, 0);
                        return false;
                    }
                    if (getSpinnerValue(hhWasteSegregationSpinner).equals("Yes")) {
                        if (!Validation.checkValidSelectedItem(hhOrganicSolidWasteMgmtSpinner, "No Data", "Please select QG.3 - organic solid waste management at HH")) {
                            showLayout(sectionGHeader, sectionGPanel, 0);
                            return false;
                        }
                        if (getSpinnerValue(hhOrganicSolidWasteMgmtSpinner).equals("Others")
                                && !Validation.hasText(otherHhOrganicSolidWasteMgmt, "Please type other QG.3 - organic solid waste management at HH")) {
                            showLayout(sectionGHeader, sectionGPanel, 0);
                            return false;
                        }
                    }
                    if (!Validation.checkValidSelectedItem(wasteCollectionPaymentStatusSpinner, "No Data", "Please select QG.4 - waste collection payment")) {
                        showLayout(sectionGHeader, sectionGPanel, 0);
                        return false;
                    }
                    // A "Yes" payment answer requires the monthly charge.
                    if (getSpinnerValue(wasteCollectionPaymentStatusSpinner).equals("Yes")
                            && !Validation.hasText(qg5ChargeEditText, "Please type QG.5 - waste collection charge per month")) {
                        showLayout(sectionGHeader, sectionGPanel, 0);
                        return false;
                    }
                    // Gender and inclusion failures open section H. This part checks only answer
                    // text, not isEnabled.
                    if (!Validation.checkValidSelectedItem(disabledMemberStatusSpinner, "No Data", "Please select QH.1 - differently able member availability")) {
                        showLayout(genderInclusionTitle, genderInclusionLayout, 0);
                        return false;
                    }
                    if (getSpinnerValue(disabledMemberStatusSpinner).equals("Yes")
                            && !Validation.checkValidSelectedItem(toiletForDisabledSpinner, "No Data", "Please select QH.2 - toilet for disabled people")) {
                        showLayout(genderInclusionTitle, genderInclusionLayout, 0);
                        return false;
                    }
                    // The difficulties question depends only on the toilet-for-disabled answer
                    // being "No".
                    if (getSpinnerValue(toiletForDisabledSpinner).equals("No")) {
                        if (!Validation.checkValidSelectedItem(difficultiesUsingToiletForDisabledSpinner, "No Data", "Please select QH.3 - difficulties faced by disabled using toilet")) {
                            showLayout(genderInclusionTitle, genderInclusionLayout, 0);
                            return false;
                        }
                        if (getSpinnerValue(difficultiesUsingToiletForDisabledSpinner).equals("Others")
                                && !Validation.hasText(otherDifficultiesUsingToiletField, "Please type other QH.3 - difficulties faced by disabled using toilet")) {
                            showLayout(genderInclusionTitle, genderInclusionLayout, 0);
                            return false;
                        }
                    }
                    if (!Validation.checkValidSelectedItem(hhMenstrualWasteMgmtSpinner, "No Data", "Please select QH.4 - menstrual waste management")) {
                        showLayout(genderInclusionTitle, genderInclusionLayout, 0);
                        return false;
                    }
                    if (getSpinnerValue(hhMenstrualWasteMgmtSpinner).equals("Others")
                            && !Validation.hasText(otherHhMenstrualWasteMgmt, "Please type other QH.4 - menstrual waste management")) {
                        showLayout(genderInclusionTitle, genderInclusionLayout, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(wasteMgmtResponsibilitySpinner, "No Data", "Please select QH.5 - responsibility of managing waste")) {
                        showLayout(genderInclusionTitle, genderInclusionLayout, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(localitySanitationCommitteeSpinner, "No Data", "Please select QH.6 - sanitation committee in locality")) {
                        showLayout(genderInclusionTitle, genderInclusionLayout, 0);
                        return false;
                    }
                    // A "Yes" committee answer requires both member counts and the leading gender.
                    if (getSpinnerValue(localitySanitationCommitteeSpinner).equals("Yes")) {
                        if (!Validation.hasText(committeeMaleInput, "Please type QG.7 - total no. of male")) {
                            showLayout(genderInclusionTitle, genderInclusionLayout, 0);
                            return false;
                        }
                        if (!Validation.hasText(committeeFemaleInput, "Please type QG.7 - total no. of female")) {
                            showLayout(genderInclusionTitle, genderInclusionLayout, 0);
                            return false;
                        }
                        if (!Validation.checkValidSelectedItem(committeeLeadingGenderSpinner, "No Data", "Please select QH.8 - in leading position")) {
                            showLayout(genderInclusionTitle, genderInclusionLayout, 0);
                            return false;
                        }
                    }
                    // From here on, failures open the policy and awareness section.
                    if (!Validation.checkValidSelectedItem(fsmAwarenessStatusSpinner, "No Data", "Please select QI.1 - Aware of faecal sludge mgmt")) {
                        showLayout(policyAwarenessTitle, policyAwarenessLayout, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(fsmLawsAwarenessStatusSpinner, "No Data", "Please select QI.2 - Aware of laws related to fsm")) {
                        showLayout(policyAwarenessTitle, policyAwarenessLayout, 0);
                        return false;
                    }
                    if (getSpinnerValue(fsmLawsAwarenessStatusSpinner).equals("Yes")
                            && !Validation.hasText(fsmLawsKnown, "Please type QI.3 - laws known related to fsm")) {
                        showLayout(policyAwarenessTitle, policyAwarenessLayout, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(fsmProgramParticipationStatusSpinner, "No Data", "Please select QI.4 - Member participation in fsm program")) {
                        showLayout(policyAwarenessTitle, policyAwarenessLayout, 0);
                        return false;
                    }
                    if (getSpinnerValue(fsmProgramParticipationStatusSpinner).equals("Yes")
                            && !Validation.checkValidSelectedItem(fsmProgramParticipatingGenderSpinner, "No Data", "Please select QI.5 - Who participates in fsm program")) {
                        showLayout(policyAwarenessTitle, policyAwarenessLayout, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(qi6TankKnowledgeSpinner, "No Data", "Please select QI.6 - difference between septic and holding tank known or not")) {
                        showLayout(policyAwarenessTitle, policyAwarenessLayout, 0);
                        return false;
                    }
                    // From here on, failures open the storm water section.
                    if (!Validation.checkValidSelectedItem(runoffWaterConnectionSpinner, "No Data", "Please select QJ.1 - runoff water connection")) {
                        showLayout(sectionJHeader, sectionJPanel, 0);
                        return false;
                    }
                    if (getSpinnerValue(runoffWaterConnectionSpinner).equals("Others")
                            && !Validation.hasText(otherRunoffWaterConnectionEdit, "Please type other QJ.1 - runoff water connection")) {
                        showLayout(sectionJHeader, sectionJPanel, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(rainwaterCollectionStatusSpinner, "No Data", "Please select QJ.2 - rainwater collected for household")) {
                        showLayout(sectionJHeader, sectionJPanel, 0);
                        return false;
                    }
                    // The treatment question is always required, while the container size depends
                    // on a "Yes" collection answer.
                    if (!Validation.checkValidSelectedItem(nominalTreatmentForRainwaterSpinner, "No Data", "Please select QJ.3 - nomimal treatment for rainwater")) {
                        showLayout(sectionJHeader, sectionJPanel, 0);
                        return false;
                    }
                    if (getSpinnerValue(rainwaterCollectionStatusSpinner).equals("Yes")
                            && !Validation.hasText(qj4ContainerSizeEditText, "Please select QJ.4 - rainwater container size")) {
                        showLayout(sectionJHeader, sectionJPanel, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(unpavedLandForRainwaterSpinner, "No Data", "Please select QJ.5 - unpaved portion of land")) {
                        showLayout(sectionJHeader, sectionJPanel, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(groundwaterRechargePlaceSpinner, "No Data", "Please select QJ.6 - Place for groundwater recharge")) {
                        showLayout(sectionJHeader, sectionJPanel, 0);
                        return false;
                    }
                    // Reaching this line means every gate and every applicable question passed.
                    return true;
                }
                // Reached when the family size gate fails; the general section is opened.
                showLayout(generalTitle, generalLayout, 0);
                return false;
            }
            // Reached when the ward gate fails; the general section is opened.
            showLayout(generalTitle, generalLayout, 0);
            return false;
        }
        // Reached when latitude is missing or zero. An alert is shown and no section is opened.
        CommonActivity.alertMessage(context, "Location cannot be zero (0) or empty");
        return false;
    }

    // Returns a random UUID string in upper case: 32 hex digits and 4 hyphens, 36 characters in
    // all. init uses it as the key of a new record.
    public String generateUUID() {
        return UUID.randomUUID().toString().toUpperCase();
    }

    // Each listener stores the new selection; in edit mode it only reacts when the selection changed.
    public void loadSpinnerValues() {

        // The selected name is turned into provinceCode through the internal database before the
        // codes are compared.
        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                provinceCode = internalDatabase.getCodeFromProvinceName(provinceSpinner.getSelectedItem().toString().trim());

                // In new-record mode every province callback reloads districts, which also resets
                // the district selection to the placeholder.
                if (editMode == 0) {
                    loadDistrict();

                } else {
                    // In edit mode the first callback reports the province set by setItemValues.
                    // Its code equals cachedProvinceCode, so the restored district list and
                    // selection survive.
                    if (!cachedProvinceCode.equals(provinceCode)) {
                        cachedProvinceCode = provinceCode;
                        loadDistrict();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The district name is looked up without the province code, unlike the
                // municipality lookup below.
                districtCode = internalDatabase.getCodeFromDistrictName(districtSpinner.getSelectedItem().toString().trim());

                if (editMode == 0) {
                    loadMunicipality();
                } else {
                    // The same edit-mode guard as for the province keeps the restored municipality
                    // list.
                    if (!cachedDistrictCode.equals(districtCode)) {
                        cachedDistrictCode = districtCode;
                        loadMunicipality();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        municipalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the code is stored here. Nothing depends on the municipality below this
                // spinner.
                municipalityCode = internalDatabase.getMunicipalityCodeFromName(municipalitySpinner.getSelectedItem().toString().trim(), districtCode, provinceCode);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Typical follow-up listener: read the current text, act only if it changed or the record
        // is new, then store it as the applied value.
        waterborneDiseasesStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedWaterborneDiseasesStatus = getSpinnerValue(waterborneDiseasesStatusSpinner);
                // In new-record mode the test is always true, so the first callback after layout
                // applies the rules for the default item too. For example, a default first item
                // other than "Yes" hides the disease box at start.
                if (!cachedWaterborneDiseasesStatus.equals(waterborneDiseasesStatus) || editMode == 0) {
                    waterborneDiseasesStatus = cachedWaterborneDiseasesStatus;
                    if (waterborneDiseasesStatus.equals("Yes")) {
                        waterborneDiseasesText.setVisibility(View.VISIBLE);
                    } else {
                        waterborneDiseasesText.setVisibility(View.GONE);
                        // The hidden "Other" text boxes pass 1 to setEditTextErrorNull. The boxes
                        // that are only disabled, such as annualSewerProblemsField or the member counts, pass 0.
                        setEditTextErrorNull(waterborneDiseasesText,1);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        householdTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedHouseholdType = getSpinnerValue(householdTypeSpinner);
                if (!cachedHouseholdType.equals(householdType) || editMode == 0) {
                    householdType = cachedHouseholdType;
                    if (householdType.equals("Others")) {
                        otherHouseholdTypeText.setVisibility(View.VISIBLE);
                    } else {
                        otherHouseholdTypeText.setVisibility(View.GONE);
                        setEditTextErrorNull(otherHouseholdTypeText,1);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        majorDrinkingWaterSourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedMajorDrinkingWaterSource = getSpinnerValue(majorDrinkingWaterSourceSpinner);
                if (!cachedMajorDrinkingWaterSource.equals(majorDrinkingWaterSource) || editMode == 0) {
                    majorDrinkingWaterSource = cachedMajorDrinkingWaterSource;
                    if (majorDrinkingWaterSource.equals("Others")) {
                        otherDrinkingWaterSourceText.setVisibility(View.VISIBLE);
                    } else {
                        otherDrinkingWaterSourceText.setVisibility(View.GONE);
                        setEditTextErrorNull(otherDrinkingWaterSourceText,1);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Controls only QB.7's enabled state. Its own enabled state is set by the grey water
        // listener.
        separateSystemForWwmStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedSeparateSystemStatus = getSpinnerValue(separateSystemForWwmStatusSpinner);
                if (!cachedSeparateSystemStatus.equals(separateSystemForWwmStatus) || editMode == 0) {
                    separateSystemForWwmStatus = cachedSeparateSystemStatus;
                    if (separateSystemForWwmStatus.equals("Yes")) {
                        expectedSupportForWwmSpinner.setEnabled(true);
                    } else {
                        expectedSupportForWwmSpinner.setEnabled(false);
                        setSpinnerErrorNull(expectedSupportForWwmSpinner);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Re-applies the toilet rules for the current answer. In the toilet branch it reads the
        // cached connection values set by the other listeners, so the result depends on which of
        // them have already fired.
        toiletFacilitiesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedToiletFacilities = getSpinnerValue(toiletFacilitiesSpinner);
                if (!cachedToiletFacilities.equals(toiletFacilities) || editMode == 0) {
                    toiletFacilities = cachedToiletFacilities;
                    if (toiletFacilities.equals("Different types")) {
                        differentToiletTypeInput.setVisibility(View.VISIBLE);
                    } else {
                        differentToiletTypeInput.setVisibility(View.GONE);
                        setEditTextErrorNull(differentToiletTypeInput,1);
                    }
                    // Resetting the inner panels selects position 0 in their spinners, which can
                    // fire those spinners' own listeners with the new value.
                    if (cachedToiletFacilities.equals("No Toilet")) {
                        noToiletAlternativeSpinner.setEnabled(true);
                        noToiletReasonSpinner.setEnabled(true);

                        toiletSuperstructureSpinner.setEnabled(false);
                        setSpinnerErrorNull(toiletSuperstructureSpinner);
                        dailyUsersSpinner.setEnabled(false);
                        setSpinnerErrorNull(dailyUsersSpinner);

                        toiletConnectionSpinner.setEnabled(false);
                        setSpinnerErrorNull(toiletConnectionSpinner);

                        connectionLayout.setVisibility(View.GONE);
                        clearValuesControls(connectionLayout);
                        containerLayout.setVisibility(View.GONE);
                        clearValuesControls(containerLayout);
                        containmentDimensionGroup.clearCheck();

                        hideLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                        clearValuesControls(containmentAccessibilityLayout);
                        hideLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                        clearValuesControls(emptyingTransportationLayout);
                        hideLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                        clearValuesControls(practicesAndPerceptionLayout);

                    } else {
                        noToiletAlternativeSpinner.setEnabled(false);
                        setSpinnerErrorNull(noToiletAlternativeSpinner);
                        noToiletReasonSpinner.setEnabled(false);
                        setSpinnerErrorNull(noToiletReasonSpinner);

                        toiletSuperstructureSpinner.setEnabled(true);
                        dailyUsersSpinner.setEnabled(true);

                        toiletConnectionSpinner.setEnabled(true);

                        // connectionLayout stays hidden for the direct-to-drain connection even
                        // after a toilet answer is chosen.
                        if (!cachedToiletConnection.equals("No on-site container. Directly connected to the drain")) {
                            connectionLayout.setVisibility(View.VISIBLE);
                        }
                        // The container section is shown only when three things hold together: a
                        // toilet exists, the toilet connection is not in sewer_connection_options, and
                        // the containment unit connection is not in sewer_connection_options. The same
                        // three-part test appears in the toilet connection, containment unit
                        // connection and last-emptied listeners, so whichever spinner
                        // changes last gives the same result. Change all copies together.
                        if ((!cachedToiletConnection.equals("No on-site container. Directly connected to the drain")) && (!sewer_connection_options.contains(cachedToiletConnection)) && (!sewer_connection_options.contains(cachedContainmentUnitConnection))) {
                            containerLayout.setVisibility(View.VISIBLE);
                            containmentAccessibilityTitle.setEnabled(true);
                            emptyingTransportationTitle.setEnabled(true);
                            practicesAndPerceptionTitle.setEnabled(true);
                        }
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        noToiletAlternativeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedNoToiletAlternative = getSpinnerValue(noToiletAlternativeSpinner);
                if (!cachedNoToiletAlternative.equals(noToiletAlternative) || editMode == 0) {
                    noToiletAlternative = cachedNoToiletAlternative;
                    if (noToiletAlternative.equals("Others")) {
                        defecationPlaceOtherEditText.setVisibility(View.VISIBLE);
                    } else {
                        defecationPlaceOtherEditText.setVisibility(View.GONE);
                        setEditTextErrorNull(defecationPlaceOtherEditText,1);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        noToiletReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedNoToiletReason = getSpinnerValue(noToiletReasonSpinner);
                if (!cachedNoToiletReason.equals(noToiletReason) || editMode == 0) {
                    noToiletReason = cachedNoToiletReason;
                    if (noToiletReason.equals("Others")) {
                        otherNoToiletReasonText.setVisibility(View.VISIBLE);
                    } else {
                        otherNoToiletReasonText.setVisibility(View.GONE);
                        setEditTextErrorNull(otherNoToiletReasonText,1);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Re-applies every rule that depends on the toilet connection: its text box, the drain
        // case, the container test, the sewer choke and containment unit pair, the septic
        // compartments and the pit kind.
        toiletConnectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedToiletConnection = getSpinnerValue(toiletConnectionSpinner);
                if (!cachedToiletConnection.equals(toiletConnection) || editMode == 0) {
                    toiletConnection = cachedToiletConnection;
                    if (toiletConnection.equals("Others")) {
                        otherToiletConnectionText.setVisibility(View.VISIBLE);
                    } else {
                        otherToiletConnectionText.setVisibility(View.GONE);
                        setEditTextErrorNull(otherToiletConnectionText,1);
                    }

                    // The drain answer clears the same sections as "No Toilet", since without a
                    // container the later sections do not apply.
                    if (cachedToiletConnection.equals("No on-site container. Directly connected to the drain")) {
                        connectionLayout.setVisibility(View.GONE);
                        clearValuesControls(connectionLayout);

                        containerLayout.setVisibility(View.GONE);
                        clearValuesControls(containerLayout);
                        containmentDimensionGroup.clearCheck();

                        hideLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                        clearValuesControls(containmentAccessibilityLayout);
                        hideLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                        clearValuesControls(emptyingTransportationLayout);
                        hideLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                        clearValuesControls(practicesAndPerceptionLayout);

                    } else {
                        // For any other connection, connectionLayout returns only while a toilet
                        // exists.
                        if (!cachedToiletFacilities.equals("No Toilet")) {
                            connectionLayout.setVisibility(View.VISIBLE);
                        }
                        if ((!cachedToiletFacilities.equals("No Toilet")) && (!sewer_connection_options.contains(cachedToiletConnection)) && (!sewer_connection_options.contains(cachedContainmentUnitConnection))) {
                            containerLayout.setVisibility(View.VISIBLE);
                            containmentAccessibilityTitle.setEnabled(true);
                            emptyingTransportationTitle.setEnabled(true);
                            practicesAndPerceptionTitle.setEnabled(true);
                        }
                    }
                    // When the toilet connection is in sewer_connection_options, this listener owns the
                    // sewer choke spinner and always enables it. The containment unit connection
                    // spinner is switched off because the sewer choke question replaces it.
                    if (sewer_connection_options.contains(cachedToiletConnection)) {
                        sewerChokesOverflowStatusSpinner.setEnabled(true);
                        containmentUnitConnectionSpinner.setEnabled(false);
                        setSpinnerErrorNull(containmentUnitConnectionSpinner);
                    } else {
                        // The sewer choke spinner is disabled only if the containment unit
                        // connection does not also need it. Otherwise a containment unit connection
                        // in sewer_connection_options would lose its follow-up question whenever the
                        // toilet connection changed.
                        if (!sewer_connection_options.contains(cachedContainmentUnitConnection)) {
                            sewerChokesOverflowStatusSpinner.setEnabled(false);
                            setSpinnerErrorNull(sewerChokesOverflowStatusSpinner);
                        }
                        containmentUnitConnectionSpinner.setEnabled(true);
                    }
                    // Only "Septic tank" enables the compartment count.
                    if (cachedToiletConnection.equals("Septic tank")) {
                        septicTankCompartmentsSpinner.setEnabled(true);
                    } else {
                        septicTankCompartmentsSpinner.setEnabled(false);
                        setSpinnerErrorNull(septicTankCompartmentsSpinner);
                    }
                    // Pit kind is asked only for connections listed in pit_connection_options.
                    // Otherwise it is disabled and its error reset.
                    if (pit_connection_options.contains(cachedToiletConnection)) {
                        pitKindSpinner.setEnabled(true);
                    } else {
                        pitKindSpinner.setEnabled(false);
                        setSpinnerErrorNull(pitKindSpinner);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Leaves the container layout alone. Only the "Others" box and the sewer choke spinner's
        // enabled state change here.
        containmentUnitConnectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedContainmentUnitConnection = getSpinnerValue(containmentUnitConnectionSpinner);
                if (!cachedContainmentUnitConnection.equals(containmentUnitConnection) || editMode == 0) {
                    containmentUnitConnection = cachedContainmentUnitConnection;
                    if (containmentUnitConnection.equals("Others")) {
                        connectionOtherText.setVisibility(View.VISIBLE);
                    } else {
                        connectionOtherText.setVisibility(View.GONE);
                        setEditTextErrorNull(connectionOtherText,1);
                    }
                    // This listener controls the sewer choke spinner only while the toilet
                    // connection is outside sewer_connection_options. Otherwise the toilet connection
                    // listener has already enabled it, and disabling it here would undo that.
                    if (!sewer_connection_options.contains(cachedToiletConnection)) {
                        if (sewer_connection_options.contains(cachedContainmentUnitConnection)) {
                            sewerChokesOverflowStatusSpinner.setEnabled(true);
                        } else {
                            sewerChokesOverflowStatusSpinner.setEnabled(false);
                            setSpinnerErrorNull(sewerChokesOverflowStatusSpinner);
                        }
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Gates the annual problem count and, through any non-empty answer, removes the container
        // sections.
        sewerChokesOverflowStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedSewerChokesOverflowStatus = getSpinnerValue(sewerChokesOverflowStatusSpinner);
                if (!cachedSewerChokesOverflowStatus.equals(sewerChokesOverflowStatus) || editMode == 0) {
                    sewerChokesOverflowStatus = cachedSewerChokesOverflowStatus;
                    // Only "Yes" enables the annualSewerProblemsField text box. Any other value disables it and
                    // resets its error.
                    if (sewerChokesOverflowStatus.equals("Yes")) {
                        annualSewerProblemsField.setEnabled(true);
                    } else {
                        annualSewerProblemsField.setEnabled(false);
                        setEditTextErrorNull(annualSewerProblemsField,0);
                    }
                    // Any non-empty sewer choke answer, not just "Yes", removes the containment type
                    // question and clears the container, accessibility, emptying and practices
                    // sections. An empty value is the only one that lets them return.
                    if (!cachedSewerChokesOverflowStatus.equals("")) {
                        containmentMaterialSpinner.setEnabled(false);
                        setSpinnerErrorNull(containmentMaterialSpinner);

                        containerLayout.setVisibility(View.GONE);
                        clearValuesControls(containerLayout);
                        containmentDimensionGroup.clearCheck();

                        hideLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                        clearValuesControls(containmentAccessibilityLayout);
                        hideLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                        clearValuesControls(emptyingTransportationLayout);
                        hideLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                        clearValuesControls(practicesAndPerceptionLayout);

                    } else {
                        // Only an empty sewer choke answer reaches this branch. Even then, the
                        // container questions come back only under the shared three-part test. For
                        // example, with toilet connection "Septic tank" and a containment unit
                        // connection outside sewer_connection_options, clearing this spinner restores
                        // them.
                        if ((!cachedToiletFacilities.equals("No Toilet")) && (!sewer_connection_options.contains(cachedToiletConnection)) && (!sewer_connection_options.contains(cachedContainmentUnitConnection))) {
                            containmentMaterialSpinner.setEnabled(true);

                            containerLayout.setVisibility(View.VISIBLE);
                            containmentAccessibilityTitle.setEnabled(true);
                            emptyingTransportationTitle.setEnabled(true);
                            practicesAndPerceptionTitle.setEnabled(true);
                        }
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Twin Pit" enables the reuse question, which check_validation requires in that
        // case.
        pitKindSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedPitKind = getSpinnerValue(pitKindSpinner);
                if (!cachedPitKind.equals(pitKind) || editMode == 0) {
                    pitKind = cachedPitKind;
                    if (pitKind.equals("Twin Pit")) {
                        faecalSludgeReusedSpinner.setEnabled(true);
                    } else {
                        faecalSludgeReusedSpinner.setEnabled(false);
                        setSpinnerErrorNull(faecalSludgeReusedSpinner);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Two exact accessibility answers each enable one follow-up. All other answers disable
        // both follow-ups and reset their errors.
        tankOrPitEmptyingAccessibilitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedTankEmptyingAccessibility = getSpinnerValue(tankOrPitEmptyingAccessibilitySpinner);
                if (!cachedTankEmptyingAccessibility.equals(tankOrPitEmptyingAccessibility) || editMode == 0) {
                    tankOrPitEmptyingAccessibility = cachedTankEmptyingAccessibility;
                    if (tankOrPitEmptyingAccessibility.equals("Yes-lids/covers are visible")) {
                        lidAndCoverConditionSpinner.setEnabled(true);
                    } else {
                        lidAndCoverConditionSpinner.setEnabled(false);
                        setSpinnerErrorNull(lidAndCoverConditionSpinner);
                    }
                    // The under-the-house answer is the only one that asks about the flooring
                    // above the tank.
                    if (cachedTankEmptyingAccessibility.equals("No-they are under the house and there is no cleanout")) {
                        flooringTypeAboveTankSpinner.setEnabled(true);
                    } else {
                        flooringTypeAboveTankSpinner.setEnabled(false);
                        setSpinnerErrorNull(flooringTypeAboveTankSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The no-vehicle answer swaps on-site parking for the distance to the closest parking
        // place. check_validation checks whichever of the two is enabled.
        containmentEmptyingAccessibilitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedContainmentEmptyingAccessibility = getSpinnerValue(containmentEmptyingAccessibilitySpinner);
                if (!cachedContainmentEmptyingAccessibility.equals(containmentEmptyingAccessibility) || editMode == 0) {
                    containmentEmptyingAccessibility = cachedContainmentEmptyingAccessibility;
                    if (containmentEmptyingAccessibility.equals("No, the plot is not accessible to any vehicle")) {
                        onSiteTruckParkingSpinner.setEnabled(false);
                        setSpinnerErrorNull(onSiteTruckParkingSpinner);

                        closestParkingPlaceDistanceSpinner.setEnabled(true);
                    } else {
                        onSiteTruckParkingSpinner.setEnabled(true);
                        closestParkingPlaceDistanceSpinner.setEnabled(false);
                        setSpinnerErrorNull(closestParkingPlaceDistanceSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both the under-5-metres answer and an empty answer disable the elevation question. Every
        // other answer enables it.
        onSiteTruckParkingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedOnSiteTruckParking = getSpinnerValue(onSiteTruckParkingSpinner);
                if (!cachedOnSiteTruckParking.equals(onSiteTruckParking) || editMode == 0) {
                    onSiteTruckParking = cachedOnSiteTruckParking;
                    if (onSiteTruckParking.equals("Yes. < 5 meters from the containment tank") || (onSiteTruckParking.equals(""))) {
                        elevationDifferenceSpinner.setEnabled(false);
                        setSpinnerErrorNull(elevationDifferenceSpinner);
                    } else {
                        elevationDifferenceSpinner.setEnabled(true);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The last-emptied answer decides between the not-emptied reason and the emptied details,
        // and so also whether section F can be validated.
        containmentUnitLastEmptiedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedContainmentLastEmptied = getSpinnerValue(containmentUnitLastEmptiedSpinner);
                if (!cachedContainmentLastEmptied.equals(containmentUnitLastEmptied) || editMode == 0) {
                    containmentUnitLastEmptied = cachedContainmentLastEmptied;
                    // "No, never emptied" hides and clears the emptying details and the practices
                    // section, and asks for the reason instead.
                    if ((containmentUnitLastEmptied.equals("No, never emptied"))) {
                        containmentEmptiedLayout.setVisibility(View.GONE);
                        clearValuesControls(containmentEmptiedLayout);

                        containmentNotEmptiedReasonSpinner.setEnabled(true);

                        hideLayout(practicesAndPerceptionTitle, practicesAndPerceptionLayout, 0);
                        clearValuesControls(practicesAndPerceptionLayout);
                        clearValuesControls(practicesAndPerceptionLayout);

                    } else {
                        // Any other answer, including an empty one, shows the emptying details and
                        // drops the not-emptied reason. The practices title is re-enabled only under
                        // the shared three-part container test.
                        containmentEmptiedLayout.setVisibility(View.VISIBLE);
                        containmentNotEmptiedReasonSpinner.setEnabled(false);
                        setSpinnerErrorNull(containmentNotEmptiedReasonSpinner);

                        if ((!cachedToiletFacilities.equals("No Toilet")) && (!sewer_connection_options.contains(cachedToiletConnection)) && (!sewer_connection_options.contains(cachedContainmentUnitConnection))) {
                            practicesAndPerceptionTitle.setEnabled(true);
                        }
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Others" shows the emptied-reason text box.
        containmentEmptiedReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedContainmentEmptiedReason = getSpinnerValue(containmentEmptiedReasonSpinner);
                if (!cachedContainmentEmptiedReason.equals(containmentEmptiedReason) || editMode == 0) {
                    containmentEmptiedReason = cachedContainmentEmptiedReason;
                    if (containmentEmptiedReason.equals("Others")) {
                        otherContainmentEmptiedReasonText.setVisibility(View.VISIBLE);
                    } else {
                        otherContainmentEmptiedReasonText.setVisibility(View.GONE);
                        setEditTextErrorNull(otherContainmentEmptiedReasonText,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The emptying process switches three follow-ups: its own text box, the mechanical
        // completeness question and the two manual questions.
        containmentEmptiedProcessSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedContainmentEmptiedProcess = getSpinnerValue(containmentEmptiedProcessSpinner);
                if (!cachedContainmentEmptiedProcess.equals(containmentEmptiedProcess) || editMode == 0) {
                    containmentEmptiedProcess = cachedContainmentEmptiedProcess;
                    if (containmentEmptiedProcess.equals("Others")) {
                        otherContainmentEmptiedProcessText.setVisibility(View.VISIBLE);
                    } else {
                        otherContainmentEmptiedProcessText.setVisibility(View.GONE);
                        setEditTextErrorNull(otherContainmentEmptiedProcessText,1);
                    }
                    if (cachedContainmentEmptiedProcess.equals("Mechanical")) {
                        mechanicalEmptyingCompletenessSpinner.setEnabled(true);
                    } else {
                        mechanicalEmptyingCompletenessSpinner.setEnabled(false);
                        setSpinnerErrorNull(mechanicalEmptyingCompletenessSpinner);
                    }
                    if (cachedContainmentEmptiedProcess.equals("Manual")) {
                        manualEmptyingReasonSpinner.setEnabled(true);
                        manualEmptyingDisposalSpinner.setEnabled(true);

                    } else {
                        manualEmptyingReasonSpinner.setEnabled(false);
                        setSpinnerErrorNull(manualEmptyingReasonSpinner);

                        manualEmptyingDisposalSpinner.setEnabled(false);
                        setSpinnerErrorNull(manualEmptyingDisposalSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "No" asks how much sludge was left behind.
        mechanicalEmptyingCompletenessSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedMechanicalEmptyingCompleteness = getSpinnerValue(mechanicalEmptyingCompletenessSpinner);
                if (!cachedMechanicalEmptyingCompleteness.equals(mechanicalEmptyingCompletenessStatus) || editMode == 0) {
                    mechanicalEmptyingCompletenessStatus = cachedMechanicalEmptyingCompleteness;
                    if (mechanicalEmptyingCompletenessStatus.equals("No")) {
                        leftSludgePortionSpinner.setEnabled(true);
                    } else {
                        leftSludgePortionSpinner.setEnabled(false);
                        setSpinnerErrorNull(leftSludgePortionSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Others" shows the flooring text box.
        flooringTypeAboveTankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedFlooringTypeAboveTank = getSpinnerValue(flooringTypeAboveTankSpinner);
                if (!cachedFlooringTypeAboveTank.equals(flooringTypeAboveTank) || editMode == 0) {
                    flooringTypeAboveTank = cachedFlooringTypeAboveTank;
                    if (flooringTypeAboveTank.equals("Others")) {
                        flooringOtherEditText.setVisibility(View.VISIBLE);
                    } else {
                        flooringOtherEditText.setVisibility(View.GONE);
                        setEditTextErrorNull(flooringOtherEditText,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Others" shows the improvement text box.
        serviceImprovingWaysSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedServiceImprovingWays = getSpinnerValue(serviceImprovingWaysSpinner);
                if (!cachedServiceImprovingWays.equals(serviceImprovingWays) || editMode == 0) {
                    serviceImprovingWays = cachedServiceImprovingWays;
                    if (serviceImprovingWays.equals("Others")) {
                        otherServiceImprovingWaysText.setVisibility(View.VISIBLE);
                    } else {
                        otherServiceImprovingWaysText.setVisibility(View.GONE);
                        setEditTextErrorNull(otherServiceImprovingWaysText,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Others" shows the manual reason text box.
        manualEmptyingReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedManualEmptyingReason = getSpinnerValue(manualEmptyingReasonSpinner);
                if (!cachedManualEmptyingReason.equals(manualEmptyingReason) || editMode == 0) {
                    manualEmptyingReason = cachedManualEmptyingReason;
                    if (manualEmptyingReason.equals("Others")) {
                        otherManualEmptyingReasonText.setVisibility(View.VISIBLE);
                    } else {
                        otherManualEmptyingReasonText.setVisibility(View.GONE);
                        setEditTextErrorNull(otherManualEmptyingReasonText,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Others" shows the manual disposal text box.
        manualEmptyingDisposalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedManualEmptyingDisposal = getSpinnerValue(manualEmptyingDisposalSpinner);
                if (!cachedManualEmptyingDisposal.equals(manualEmptyingDisposal) || editMode == 0) {
                    manualEmptyingDisposal = cachedManualEmptyingDisposal;
                    if (manualEmptyingDisposal.equals("Others")) {
                        otherManualEmptyingDisposalText.setVisibility(View.VISIBLE);
                    } else {
                        otherManualEmptyingDisposalText.setVisibility(View.GONE);
                        setEditTextErrorNull(otherManualEmptyingDisposalText,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Grey water going to the black-water tank or straight to the sewer enables the separate
        // system question. Every other answer disables it.
        greyWaterConnectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedGreyWaterConnection = getSpinnerValue(greyWaterConnectionSpinner);
                if (!cachedGreyWaterConnection.equals(greyWaterConnection) || editMode == 0) {
                    greyWaterConnection = cachedGreyWaterConnection;
                    if (greyWaterConnection.equals("Others")) {
                        otherGreyWaterConnectionText.setVisibility(View.VISIBLE);
                    } else {
                        otherGreyWaterConnectionText.setVisibility(View.GONE);
                        setEditTextErrorNull(otherGreyWaterConnectionText,1);
                    }
                    if (!cachedGreyWaterConnection.equals("Same tank or pits that the black water goes to")
                            && !cachedGreyWaterConnection.equals("Directly to Sewerage system")) {
                        separateSystemForWwmStatusSpinner.setEnabled(false);
                        setSpinnerErrorNull(separateSystemForWwmStatusSpinner);
                    } else {
                        separateSystemForWwmStatusSpinner.setEnabled(true);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Others" shows the expected support text box.
        expectedSupportForWwmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedExpectedSupportForWwm = getSpinnerValue(expectedSupportForWwmSpinner);
                if (!cachedExpectedSupportForWwm.equals(expectedSupportForWwm) || editMode == 0) {
                    expectedSupportForWwm = cachedExpectedSupportForWwm;
                    if (expectedSupportForWwm.equals("Others")) {
                        otherExpectedSupportText.setVisibility(View.VISIBLE);
                    } else {
                        otherExpectedSupportText.setVisibility(View.GONE);
                        setEditTextErrorNull(otherExpectedSupportText,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Others" shows the service provider text box.
        emptyingServiceProviderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedEmptyingServiceProvider = getSpinnerValue(emptyingServiceProviderSpinner);
                if (!cachedEmptyingServiceProvider.equals(emptyingServiceProvider) || editMode == 0) {
                    emptyingServiceProvider = cachedEmptyingServiceProvider;
                    if (emptyingServiceProvider.equals("Others")) {
                        otherEmptyingServiceProviderText.setVisibility(View.VISIBLE);
                    } else {
                        otherEmptyingServiceProviderText.setVisibility(View.GONE);
                        setEditTextErrorNull(otherEmptyingServiceProviderText,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "No" enables the improvement question, which check_validation requires in that
        // case.
        emptyingServiceSatisfactionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedEmptyingServiceSatisfaction = getSpinnerValue(emptyingServiceSatisfactionSpinner);
                if (!cachedEmptyingServiceSatisfaction.equals(emptyingServiceSatisfaction) || editMode == 0) {
                    emptyingServiceSatisfaction = cachedEmptyingServiceSatisfaction;
                    if (emptyingServiceSatisfaction.equals("No")) {
                        serviceImprovingWaysSpinner.setEnabled(true);
                    } else {
                        serviceImprovingWaysSpinner.setEnabled(false);
                        setSpinnerErrorNull(serviceImprovingWaysSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Gates the suggested cost, which check_validation requires only for "No".
        satisfiedWithEmptyingCostSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedSatisfiedWithEmptyingCost = getSpinnerValue(satisfiedWithEmptyingCostSpinner);
                // The applied value is kept in satisfiedWithEmptyingCost. Only "No" asks for the
                // appropriate price.
                if (!cachedSatisfiedWithEmptyingCost.equals(satisfiedWithEmptyingCost) || editMode == 0) {
                    satisfiedWithEmptyingCost = cachedSatisfiedWithEmptyingCost;
                    if (satisfiedWithEmptyingCost.equals("No")) {
                        suggestedEmptyingCostText.setEnabled(true);
                    } else {
                        suggestedEmptyingCostText.setEnabled(false);
                        setEditTextErrorNull(suggestedEmptyingCostText,0);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // All three price fields follow the one utilization answer together.
        emptiedSludgeUtilizationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedEmptiedSludgeUtilization = getSpinnerValue(emptiedSludgeUtilizationSpinner);
                if (!cachedEmptiedSludgeUtilization.equals(emptiedSludgeUtilization) || editMode == 0) {
                    emptiedSludgeUtilization = cachedEmptiedSludgeUtilization;
                    if (emptiedSludgeUtilization.equals("Yes")) {
                        compostExpectedPrice.setEnabled(true);
                        biogasExpectedPrice.setEnabled(true);
                        treatedWaterExpectedPrice.setEnabled(true);
                    } else {
                        compostExpectedPrice.setEnabled(false);
                        setEditTextErrorNull(compostExpectedPrice,0);
                        biogasExpectedPrice.setEnabled(false);
                        setEditTextErrorNull(biogasExpectedPrice,0);
                        treatedWaterExpectedPrice.setEnabled(false);
                        setEditTextErrorNull(treatedWaterExpectedPrice,0);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Yes" enables the organic waste question.
        hhWasteSegregationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedHhWasteSegregation = getSpinnerValue(hhWasteSegregationSpinner);
                if (!cachedHhWasteSegregation.equals(hhWasteSegregation) || editMode == 0) {
                    hhWasteSegregation = cachedHhWasteSegregation;
                    if (hhWasteSegregation.equals("Yes")) {
                        hhOrganicSolidWasteMgmtSpinner.setEnabled(true);
                    } else {
                        hhOrganicSolidWasteMgmtSpinner.setEnabled(false);
                        setSpinnerErrorNull(hhOrganicSolidWasteMgmtSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Others" shows the organic waste text box.
        hhOrganicSolidWasteMgmtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedHhOrganicSolidWasteMgmt = getSpinnerValue(hhOrganicSolidWasteMgmtSpinner);
                if (!cachedHhOrganicSolidWasteMgmt.equals(hhOrganicSolidWasteMgmt) || editMode == 0) {
                    hhOrganicSolidWasteMgmt = cachedHhOrganicSolidWasteMgmt;
                    if (hhOrganicSolidWasteMgmt.equals("Others")) {
                        otherHhOrganicSolidWasteMgmt.setVisibility(View.VISIBLE);
                    } else {
                        otherHhOrganicSolidWasteMgmt.setVisibility(View.GONE);
                        setEditTextErrorNull(otherHhOrganicSolidWasteMgmt,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Yes" enables the monthly charge.
        wasteCollectionPaymentStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedWasteCollectionPaymentStatus = getSpinnerValue(wasteCollectionPaymentStatusSpinner);
                if (!cachedWasteCollectionPaymentStatus.equals(wasteCollectionPaymentStatus) || editMode == 0) {
                    wasteCollectionPaymentStatus = cachedWasteCollectionPaymentStatus;
                    if (wasteCollectionPaymentStatus.equals("Yes")) {
                        qg5ChargeEditText.setEnabled(true);
                    } else {
                        qg5ChargeEditText.setEnabled(false);
                        setEditTextErrorNull(qg5ChargeEditText,0);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Yes" enables the toilet-for-disabled question.
        disabledMemberStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedDisabledMemberStatus = getSpinnerValue(disabledMemberStatusSpinner);
                if (!cachedDisabledMemberStatus.equals(disabledMemberStatus) || editMode == 0) {
                    disabledMemberStatus = cachedDisabledMemberStatus;
                    if (disabledMemberStatus.equals("Yes")) {
                        toiletForDisabledSpinner.setEnabled(true);
                    } else {
                        toiletForDisabledSpinner.setEnabled(false);
                        setSpinnerErrorNull(toiletForDisabledSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "No" enables the difficulties question.
        toiletForDisabledSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedToiletForDisabled = getSpinnerValue(toiletForDisabledSpinner);
                if (!cachedToiletForDisabled.equals(toiletForDisabled) || editMode == 0) {
                    toiletForDisabled = cachedToiletForDisabled;
                    if (toiletForDisabled.equals("No")) {
                        difficultiesUsingToiletForDisabledSpinner.setEnabled(true);
                    } else {
                        difficultiesUsingToiletForDisabledSpinner.setEnabled(false);
                        setSpinnerErrorNull(difficultiesUsingToiletForDisabledSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Others" shows the difficulties text box.
        difficultiesUsingToiletForDisabledSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedDifficultiesUsingToiletForDisabled = getSpinnerValue(difficultiesUsingToiletForDisabledSpinner);
                if (!cachedDifficultiesUsingToiletForDisabled.equals(difficultiesUsingToiletForDisabled) || editMode == 0) {
                    difficultiesUsingToiletForDisabled = cachedDifficultiesUsingToiletForDisabled;
                    if (difficultiesUsingToiletForDisabled.equals("Others")) {
                        otherDifficultiesUsingToiletField.setVisibility(View.VISIBLE);
                    } else {
                        otherDifficultiesUsingToiletField.setVisibility(View.GONE);
                        setEditTextErrorNull(otherDifficultiesUsingToiletField,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Others" shows the menstrual waste text box.
        hhMenstrualWasteMgmtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedHhMenstrualWasteMgmt = getSpinnerValue(hhMenstrualWasteMgmtSpinner);
                if (!cachedHhMenstrualWasteMgmt.equals(hhMenstrualWasteMgmt) || editMode == 0) {
                    hhMenstrualWasteMgmt = cachedHhMenstrualWasteMgmt;
                    if (hhMenstrualWasteMgmt.equals("Others")) {
                        otherHhMenstrualWasteMgmt.setVisibility(View.VISIBLE);
                    } else {
                        otherHhMenstrualWasteMgmt.setVisibility(View.GONE);
                        setEditTextErrorNull(otherHhMenstrualWasteMgmt,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The two counts and the leading-gender spinner are enabled and reset together.
        localitySanitationCommitteeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedLocalitySanitationCommittee = getSpinnerValue(localitySanitationCommitteeSpinner);
                if (!cachedLocalitySanitationCommittee.equals(localitySanitationCommittee) || editMode == 0) {
                    localitySanitationCommittee = cachedLocalitySanitationCommittee;
                    if (localitySanitationCommittee.equals("Yes")) {
                        committeeMaleInput.setEnabled(true);
                        committeeFemaleInput.setEnabled(true);
                        committeeLeadingGenderSpinner.setEnabled(true);
                    } else {
                        committeeMaleInput.setEnabled(false);
                        setEditTextErrorNull(committeeMaleInput,0);
                        committeeFemaleInput.setEnabled(false);
                        setEditTextErrorNull(committeeFemaleInput,0);
                        committeeLeadingGenderSpinner.setEnabled(false);
                        setSpinnerErrorNull(committeeLeadingGenderSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Yes" enables the known-laws text.
        fsmLawsAwarenessStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedFsmLawsAwarenessStatus = getSpinnerValue(fsmLawsAwarenessStatusSpinner);
                if (!cachedFsmLawsAwarenessStatus.equals(fsmLawsAwarenessStatus) || editMode == 0) {
                    fsmLawsAwarenessStatus = cachedFsmLawsAwarenessStatus;
                    if (fsmLawsAwarenessStatus.equals("Yes")) {
                        fsmLawsKnown.setEnabled(true);
                    } else {
                        fsmLawsKnown.setEnabled(false);
                        setEditTextErrorNull(fsmLawsKnown,0);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Yes" enables the participating-gender spinner.
        fsmProgramParticipationStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedFsmProgramParticipationStatus = getSpinnerValue(fsmProgramParticipationStatusSpinner);
                if (!cachedFsmProgramParticipationStatus.equals(fsmProgramParticipationStatus) || editMode == 0) {
                    fsmProgramParticipationStatus = cachedFsmProgramParticipationStatus;
                    if (fsmProgramParticipationStatus.equals("Yes")) {
                        fsmProgramParticipatingGenderSpinner.setEnabled(true);
                    } else {
                        fsmProgramParticipatingGenderSpinner.setEnabled(false);
                        setSpinnerErrorNull(fsmProgramParticipatingGenderSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only "Others" shows the runoff text box.
        runoffWaterConnectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedRunoffWaterConnection = getSpinnerValue(runoffWaterConnectionSpinner);
                if (!cachedRunoffWaterConnection.equals(runoffWaterConnection) || editMode == 0) {
                    runoffWaterConnection = cachedRunoffWaterConnection;
                    if (runoffWaterConnection.equals("Others")) {
                        otherRunoffWaterConnectionEdit.setVisibility(View.VISIBLE);
                    } else {
                        otherRunoffWaterConnectionEdit.setVisibility(View.GONE);
                        setEditTextErrorNull(otherRunoffWaterConnectionEdit,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Gates the container size, which check_validation requires only for "Yes".
        rainwaterCollectionStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedRainwaterCollectionStatus = getSpinnerValue(rainwaterCollectionStatusSpinner);
                // The applied value is kept in rainwaterCollectionStatus. Only "Yes" enables
                // the container size.
                if (!cachedRainwaterCollectionStatus.equals(rainwaterCollectionStatus) || editMode == 0) {
                    rainwaterCollectionStatus = cachedRainwaterCollectionStatus;
                    if (rainwaterCollectionStatus.equals("Yes")) {
                        qj4ContainerSizeEditText.setEnabled(true);
                    } else {
                        qj4ContainerSizeEditText.setEnabled(false);
                        setEditTextErrorNull(qj4ContainerSizeEditText,0);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Gates both groundwater depth spinners on "No ground water source".
        containmentLateralDistanceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedContainmentLateralDistance = getSpinnerValue(containmentLateralDistanceSpinner);
                // The applied value is kept in containmentLateralDistance.
                if (!cachedContainmentLateralDistance.equals(containmentLateralDistance) || editMode == 0) {
                    containmentLateralDistance = cachedContainmentLateralDistance;
                    if (containmentLateralDistance.equals("No ground water source")) {
                        dryGroundWaterLevelDepthSpinner.setEnabled(false);
                        setSpinnerErrorNull(dryGroundWaterLevelDepthSpinner);
                        wetGroundWaterLevelDepthSpinner.setEnabled(false);
                        setSpinnerErrorNull(wetGroundWaterLevelDepthSpinner);
                    } else {
                        dryGroundWaterLevelDepthSpinner.setEnabled(true);
                        wetGroundWaterLevelDepthSpinner.setEnabled(true);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The "Others" answer shows the material text box. Other answers pass it with flag 1.
        containmentMaterialSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedContainmentMaterial = getSpinnerValue(containmentMaterialSpinner);
                if (!cachedContainmentMaterial.equals(containmentMaterial) || editMode == 0) {
                    containmentMaterial = cachedContainmentMaterial;
                    if (containmentMaterial.equals("Others")) {
                        containmentMaterialOtherEditText.setVisibility(View.VISIBLE);
                    } else {
                        setEditTextErrorNull(containmentMaterialOtherEditText,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The "Others" answer shows the charge calculation text box. Other answers pass it with
        // flag 1.
        emptyingChargeCalculationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedEmptyingChargeCalculation = getSpinnerValue(emptyingChargeCalculationSpinner);
                if (!cachedEmptyingChargeCalculation.equals(emptyingChargeCalculation) || editMode == 0) {
                    emptyingChargeCalculation = cachedEmptyingChargeCalculation;
                    if (emptyingChargeCalculation.equals("Others")) {
                        otherEmptyingChargeCalculation.setVisibility(View.VISIBLE);
                    } else {
                        setEditTextErrorNull(otherEmptyingChargeCalculation,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // Starts GPS updates to the shared listener when fine location is granted. It never asks for
    // the permission itself. onCreate calls it for a new record, and the location button calls it
    // again.
    public void locationmanager(){

        // The manager is kept in a field so onDestroy can remove the listener's updates.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // Uses the GPS provider only, with a minimum interval of 1000 ms and a minimum
            // distance of 1 m. The GPS provider needs the fine location permission, so without it
            // nothing is requested. Requesting again with the same listener replaces its earlier
            // request.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MINIMUM_TIME_BETWEEN_UPDATES, MINIMUM_DISTANCE_CHANGE_FOR_UPDATES, locationListener);

        }

    }


        // Handles the camera result for request code 1. It loads the image from uriSavedImage,
        // scales it, corrects its orientation, compresses it to JPEG quality 70, stores it,
        // deletes the file and shows it. Any other result deletes the partial file and forgets the
        // name.
        @Override
        public void onActivityResult ( int requestCode, int resultCode, Intent data){
            super.onActivityResult(requestCode, resultCode, data);

            if (resultCode == RESULT_OK && requestCode == 1) {
                try {
                    // The full image is read back from the uri the camera wrote to, not from the
                    // intent's data.
                    Bitmap photo = MediaStore.Images.Media.getBitmap(this.getApplicationContext().getContentResolver(), uriSavedImage);

                    if (photo != null) {

                        // The photo is scaled before compression so only the reduced image reaches
                        // the database.
                        photo = scalePhoto(photo);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                        // The file is found again by currentImageName, the same path open gave the
                        // camera, so its orientation can be read.
                        File f = getFile("", currentImageName);
                        photo = setImageOrientation(f, photo);

                        // compressing the image
                        photo.compress(Bitmap.CompressFormat.JPEG, 70, bytes);

                        f.createNewFile();

                        // The database write comes before the file is deleted. Only the compressed
                        // bytes are kept.
                        updateImage(currentImageName, bytes);

                        // deleting photo from device
                        if (f.exists()) //noinspection ResultOfMethodCallIgnored
                            f.delete();

                        // The same bytes are shown in the slot, which also marks it as filled
                        // through its content description.
                        setImages(currentImageName, bytes.toByteArray());
                        // updating value for photo array

                        imageList = externalDatabase.getImages(uuid);

                        Toast.makeText(context, "Image saved", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(context, "Some thing went wrong", Toast.LENGTH_SHORT).show();

                } catch (FileNotFoundException e) {
                    // If the image could not be opened, the name is cleared so a later result
                    // cannot reuse it.
                    currentImageName = "";
                    e.printStackTrace();
                } catch (IOException e) {
                    // After any other I/O error the leftover file is removed, and the name is
                    // cleared only if the delete succeeds.
                    File f = getFile("", currentImageName);
                    if (f.exists())
                        if (f.delete())
                            currentImageName = "";
                    e.printStackTrace();
                }

            } else {
                // A cancelled capture, or a different request code, removes any file the camera
                // left and forgets the name.
                File f = getFile("", currentImageName);
                if (f.exists()) //noinspection ResultOfMethodCallIgnored
                    f.delete();

                currentImageName = "";
            }

        }

        // Keeps the camera target across recreation, since the camera app can outlive this
        // activity. onCreate reads both keys back.
        @Override
        public void onSaveInstanceState (Bundle outState){
            super.onSaveInstanceState(outState);
            outState.putParcelable("uri_saved_image", uriSavedImage);
            outState.putString("current_image_name", currentImageName);
        }

        // Stops GPS updates so the listener, which writes into this activity's views, no longer
        // receives fixes.
        @Override
        public void onDestroy (){
            super.onDestroy();
            if (locationManager != null)
                locationManager.removeUpdates(locationListener);
        }

        // The first back press only warns. The second moves the whole task to the background
        // rather than finishing, so the form stays as it was.
        public void onBackPressed () {

            if (backPressCount == 0) {
                Toast.makeText(this, "Press back again to exit", Toast.LENGTH_LONG).show();
                backPressCount = 1;
            } else if (backPressCount == 1) {
                this.moveTaskToBack(true);
                backPressCount = 0;
            }
        }

        // The order matters: saved camera state, preferences and intent extras come first, then
        // init and loadProvince, then either setItemValues or GPS, then the listeners, the radio
        // group, the photos and the save button.
        @Override
        public void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            // The camera may still be writing to this uri while the activity is recreated.
            if (savedInstanceState != null) {
                uriSavedImage = savedInstanceState.getParcelable("uri_saved_image");
                currentImageName = savedInstanceState.getString("current_image_name");
            }

            // Shows the up arrow, which onOptionsItemSelected handles with a confirmation dialog.
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
            // The stored user id ends up as the last part of a new db_name.
            user_id = preferences.getString("user_id", "00");
            username = preferences.getString("username", "");

            Intent qIntent = getIntent();
            // The "edit" extra defaults to 0, so a missing extra opens a new record.
            editMode = qIntent.getIntExtra("edit", 0);

            db_name = qIntent.getStringExtra("db_name");
            if (editMode == 1) {
                // In edit mode a "U_" prefix is dropped for the lookup key. For example,
                // "U_CWIS_X" gives org_db_name "CWIS_X", while db_name keeps the prefix and is
                // what exportDB receives.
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

            // init must come before loadProvince, because both the spinners and the databases it
            // binds are used there.
            init();
            loadProvince();

            locationFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Stored coordinates are never replaced in edit mode.
                    if (editMode == 1) {
                        alertMessage(context, "GPS Location cannot be edited.");

                    } else {
                        // Setting the flag lets the next fix fill the coordinate and date fields.
                        gpsRequested = 1;
                        progressBar.setVisibility(View.VISIBLE);
                        locationmanager();
                    }

                }
            });

            // setItemValues runs before loadSpinnerValues, so the restored values are in place
            // when the listeners attach, and their first callbacks match the plain fields.
            if (editMode == 1)
                setItemValues();
            else {
                // New records request GPS at once, but gpsRequested is still 0, so fixes only hide
                // the progress bar until the button is pressed.
                locationmanager();
            }



            // Attaching the listeners last means their first callbacks see the restored or default
            // selections.
            loadSpinnerValues();


            // The index of the checked child picks the layout: 0 is the rectangular pit and 1 is the
            // circular pit. The hidden layout is cleared so values from the option not chosen are
            // not saved.
            containmentDimensionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // After clearCheck the id is -1, findViewById finds nothing and indexOfChild
                    // returns -1, so neither case runs and both layouts stay as they were.
                    int id1 = group.indexOfChild(group.findViewById(checkedId));
                    switch (id1) {
                        case 0:
                            rectangularPitDimensionsLayout.setVisibility(View.VISIBLE);
                            circularPitDimensionsLayout.setVisibility(View.GONE);
                            clearValuesControls(circularPitDimensionsLayout);
                            // A shape is now chosen, so the "Required" error set by
                            // check_validation is removed.
                            circularPitRadio.setError(null);
                            break;
                        case 1:
                            rectangularPitDimensionsLayout.setVisibility(View.GONE);
                            clearValuesControls(rectangularPitDimensionsLayout);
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
                    // An empty content description means no photo yet, so the camera opens. A
                    // filled slot shows the preview dialog.
                    if (photo1View.getContentDescription().toString().equals("")) {
                        open("photo_1");
                    } else {
                        showImage("photo_1");
                    }
                }
            });
            photo2View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photo2View.getContentDescription().toString().equals("")) {
                        open("photo_2");
                    } else {
                        showImage("photo_2");
                    }
                }
            });
            photo3View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photo3View.getContentDescription().toString().equals("")) {
                        open("photo_3");
                    } else {
                        showImage("photo_3");
                    }
                }
            });
            photo4View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photo4View.getContentDescription().toString().equals("")) {
                        open("photo_4");
                    } else {
                        showImage("photo_4");
                    }
                }
            });

            // The button and the action_save menu item run the same sequence: validate, save,
            // export, then return to the menu.
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (check_validation()) {
                        if (save_details()) {

                            // Export uses db_name, which save_details rebuilt for a new record. A
                            // failed export keeps the user on the form so saving can be retried.
                            if (!exportDB(db_name)) {
                                Toast.makeText(context, "Report could not be exported, please save again", Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(context, "Saved Successfully", Toast.LENGTH_SHORT).show();
                            Intent mainpageIntent = new Intent(MainActivity.this, MenuActivity.class);
                            startActivity(mainpageIntent);
                            finish();
                        }
                    }

                }
            });

        }//end onCreate

        // Inflates menu_main, which provides the action_save item handled below.
        @Override
        public boolean onCreateOptionsMenu (Menu menu){
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_main, menu);
            return true;
        }

        // The home item asks before leaving, action_save repeats the save button sequence, and
        // other items go to the superclass.
        @Override
        public boolean onOptionsItemSelected (MenuItem item){
            int id = item.getItemId();
            // The up arrow leaves only after confirmation. Unsaved changes are discarded, and a
            // photo already captured has been written by updateImage.
            if (id == android.R.id.home) {
                AlertDialog.Builder a_builder = new AlertDialog.Builder(this);
                a_builder.setTitle("Alert!!");
                a_builder.setIcon(android.R.drawable.ic_dialog_alert);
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
            // A failed validation or save still returns true, keeping the user on the form.
            if (id == R.id.action_save) {

                if (check_validation()) {
                    if (save_details()) {
                        if (!exportDB(db_name)) {
                            Toast.makeText(context, "Report could not be exported, please save again", Toast.LENGTH_LONG).show();
                            return true;
                        }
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
            // Prepares a file named after the slot, for example photo_3.jpg, and starts the camera
            // to write into it. The result arrives in onActivityResult with request code 1.
            int SDK_INT = Build.VERSION.SDK_INT;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            imageFile = getFileFolder("");
            if (!imageFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                imageFile.mkdirs();
            }
            // The ".jpg" suffix is what setImages and updateImage switch on, so slot names and
            // these case labels must agree.
            currentImageName = PhotoName + ".jpg";
            File photo = getFile("", currentImageName);

            // Up to API 21 a file uri is passed directly. Later versions use a content uri from
            // the FileProvider authority, the package name plus ".provider", with read and write
            // grants for the camera app.
            if (SDK_INT <= 21) {
                uriSavedImage = Uri.fromFile(photo);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
            } else {
                uriSavedImage = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", photo);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // If no app can take pictures, nothing starts and currentImageName stays set.
            if (intent.resolveActivity(getPackageManager()) != null) {
                //start camera for result
                startActivityForResult(intent, 1);
            }
        }

        // Shows photo bytes in the slot named by currentImage (photo_1.jpg to photo_4.jpg) and
        // sets the slot's content description to that name, so a later tap opens showImage instead
        // of the camera. Empty names, null bytes and bytes that fail to decode are ignored.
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

            // Maps the file name to slot index 0 to 3. An unknown name keeps -1, and the second
            // switch then does nothing.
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
                    // Slots 1 and 4 also ask their parent to bring them into view.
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

        // Writes one photo column for the current uuid. For a new record with an empty table it
        // inserts a row holding only the uuid and the photo, which save_details later updates.
        // Otherwise it updates the existing row by uuid.
        public void updateImage (String currentImage, ByteArrayOutputStream bytes){

            currentModel = new UrbanSanitationModel();
            ContentValues values = new ContentValues();


            // An unknown name leaves values without a photo column.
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

            // This test mirrors save_details: an empty table means there is no row yet to attach
            // the photo to.
            if (editMode != 1 && externalDatabase.getRowCount("tbl_urban_sanitation") <= 0) {
                values.put("uuid", uuid);

                externalDatabase.insertDataInTable(values, "tbl_urban_sanitation");

            } else {
                externalDatabase.updateImage(values, "tbl_urban_sanitation", uuid);
            }

        }

        // Receives GPS fixes from locationmanager. It writes into the form only in new-record
        // mode, after the location button has been pressed.
        public class MyLocationListener implements LocationListener {

            /**
             * The constructor is private; the locationListener field initializer is the only place
             * an instance is created.
             */
            private MyLocationListener() {
            }

            public void onLocationChanged(Location loc) {
                // Mock fixes are rejected before any field changes. The Snackbar call is wrapped
                // because the window may already be gone.
                if (checkMockLocation(context, loc)) {
                    try {
                        Snackbar.make(latitudeInput, "Mock location cannot be used.", Snackbar.LENGTH_SHORT).show();
                    } catch (WindowManager.BadTokenException e) {
                        Log.e("Mock Detected Exception", "Mock location cannot be used");
                    }
                    return;
                }

                String longitude = Double.toString(loc.getLongitude());
                String latitude = Double.toString(loc.getLatitude());
                double acc = loc.getAccuracy();
                // Accuracy is rounded to 3 decimals with US symbols, so the separator is always a
                // dot, then parsed back to drop trailing zeros. For example, 4.56789 becomes
                // "4.568 m" and 5.0 becomes "5.0 m".
                String accuracy = Double.toString(Double.parseDouble(new DecimalFormat("##.###", DecimalFormatSymbols.getInstance(Locale.US)).format(acc))) + " m";

                double alt = loc.getAltitude();
                DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
                // Altitude is rounded to 2 decimals the same way. For example, 1337.456 becomes
                // "1337.46".
                String altitude = Double.toString(Double.parseDouble(df.format(alt)));

                // Every fix hides the progress bar, even one that is not written to the form.
                progressBar.setVisibility(View.INVISIBLE);

                // Both conditions are needed: edit mode never overwrites coordinates, and the
                // automatic request from onCreate does not fill them by itself.
                if (editMode == 0 && gpsRequested == 1) {

                    latitudeInput.setText(latitude);
                    longitudeInput.setText(longitude);
                    altitudeInput.setText(altitude);
                    accuracyInput.setText(accuracy);

                    // The date uses the same fixed +5:45 offset as the db_name date in
                    // save_details, so the two agree on the day.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                    TimeZone timeZone = TimeZone.getTimeZone("GMT+5:45");
                    format.setTimeZone(timeZone);
                    // dateTime comes from the fix's own timestamp, not the device clock, and
                    // save_details reuses it.
                    dateTime = new Date(loc.getTime());
                    dateInput.setText(format.format(dateTime));


                }
            }

            /**
             * Called when GPS is turned off. The message tells the user how to enable location.
             */
            public void onProviderDisabled(String provider) {

                Snackbar.make(latitudeInput, "Please enable your location--\n> Go to Settings\n" +
                        "> Location Services\n> Enable (Access to my location) and (Use GPS satellites).", Snackbar.LENGTH_LONG).show();
            }

            public void onProviderEnabled(String provider) {

            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

        }

    /**
     * Recursively clears text fields and resets spinners to their first item.
     */
    private static void clearValuesControls(ViewGroup group) {
        // Walks the tree depth first. A Spinner is itself a ViewGroup, so the first branch
        // recurses into it and then resets it to position 0. Radio buttons are not unchecked here,
        // which is why callers also call containmentDimensionGroup.clearCheck().
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);

            if (child instanceof ViewGroup) {
                clearValuesControls((ViewGroup) child);
                if (child instanceof Spinner) {
                    ((Spinner) child).setSelection(0);
                }
            } else {
                // Leaf EditTexts are emptied, so a hidden answer is saved as an empty string.
                if (child instanceof EditText) {
                    ((EditText) child).setText("");
                }
                if (child instanceof Spinner) {
                    ((Spinner) child).setSelection(0);
                }
            }
        }
    }

    // Sets one photo column to NULL for this uuid. If the update succeeds, it puts the camera icon
    // back and empties the content description so the next tap opens the camera. If the update
    // fails, the views are left unchanged.
    private void deleteImage(String photoCode) {

        ContentValues values = new ContentValues();

        // -1 stands for "no photo slot". It keeps that value unless the update succeeds and the
        // code is one of photo_1 to photo_4, so the second switch then falls to default and leaves
        // the views alone.
        int c = -1;
        switch (photoCode) {
            case "photo_1":
                values.putNull("photo_1");
                break;
            case "photo_2":
                values.putNull("photo_2");
                break;
            case "photo_3":
                values.putNull("photo_3");
                break;
            case "photo_4":
                values.putNull("photo_4");
                break;
            default:
                break;
        }
        // The update is sent even for an unknown code, whose values then hold no photo column.
        if (this.externalDatabase.updateDataTable(values, "tbl_urban_sanitation", this.uuid)) {
            switch (photoCode) {
                case "photo_1":
                    c = 0;
                    break;
                case "photo_2":
                    c = 1;
                    break;
                case "photo_3":
                    c = 2;
                    break;
                case "photo_4":
                    c = 3;
                    break;
            }
            switch (c) {
                case 0:
                    this.photo1View.setImageDrawable(getResources().getDrawable(R.drawable.ic_cam));
                    this.photo1View.setContentDescription("");
                    return;
                case 1:
                    this.photo2View.setImageDrawable(getResources().getDrawable(R.drawable.ic_cam));
                    this.photo2View.setContentDescription("");
                    return;
                case 2:
                    this.photo3View.setImageDrawable(getResources().getDrawable(R.drawable.ic_cam));
                    this.photo3View.setContentDescription("");
                    return;
                case 3:
                    this.photo4View.setImageDrawable(getResources().getDrawable(R.drawable.ic_cam));
                    this.photo4View.setContentDescription("");
                    return;
                default:
                    return;
            }
        }
    }

    // Recursively sets the enabled state of every child and empties every EditText. Spinner is a
    // ViewGroup, so spinners are enabled and recursed into through the first branch rather than
    // reset by the last one.
    private static void disableEnableControls(ViewGroup group, boolean isToEnabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);

            // Every child, container or leaf, gets the enabled state before the type checks.
            child.setEnabled(isToEnabled);

            if (child instanceof ViewGroup) {
                disableEnableControls((ViewGroup) child, isToEnabled);
            } else if (child instanceof EditText) {
                EditText mEdit = ((EditText) child);
                mEdit.setEnabled(isToEnabled);
                mEdit.setFocusable(isToEnabled);
                // The text is emptied both when enabling and when disabling.
                mEdit.setText("");
                mEdit.setFocusableInTouchMode(isToEnabled);
            } else if (child instanceof Spinner) {
                Spinner mSpinner = ((Spinner) child);
                mSpinner.setEnabled(isToEnabled);
                mSpinner.setFocusable(isToEnabled);
                mSpinner.setSelection(0);
                mSpinner.setFocusableInTouchMode(isToEnabled);
            }
        }
    }

}
