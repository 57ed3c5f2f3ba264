package np.com.softwel.nwash_urban_sanitation.activities;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import np.com.softwel.nwash_urban_sanitation.CommonActivity;
import np.com.softwel.nwash_urban_sanitation.MultiSpinner;
import np.com.softwel.nwash_urban_sanitation.databases.ExternalDatabase;
import np.com.softwel.nwash_urban_sanitation.databases.InternalDatabase;
import np.com.softwel.nwash_urban_sanitation.models.UrbanSanitationModel;

public class MainActivity extends CommonActivity {

    private static final long MINIMUM_DISTANCE_CHANGE_FOR_UPDATES = 1;
    private static final long MINIMUM_TIME_BETWEEN_UPDATES = 1000;

    public TextView emptyingTransportationTitle;
    public Spinner noToiletReasonSpinner;
    public Spinner manualEmptyingReasonSpinner;
    public TextView headerLabel3;
    public EditText emptyingMethodOtherText;
    public EditText manualToolOtherText;
    public TextView sectionGHeader;
    public LinearLayout connectionLayout;
    public Spinner emptyingChargePerTripSpinner;
    public TextView genderInclusionTitle;
    public LinearLayout containerLayout;
    public Spinner emptyingChargeCalculationSpinner;
    public TextView policyAwarenessTitle;
    public Spinner toiletSuperstructureSpinner;
    public EditText otherEmptyingChargeCalculation;
    public TextView sectionJHeader;
    public Spinner dailyUsersSpinner;
    public Spinner satisfiedWithEmptyingCostSpinner;
    public LinearLayout generalLayout;
    public Spinner toiletConnectionSpinner;
    public EditText groundWaterDistanceText;
    public LinearLayout sectionBPanel;
    public EditText containerOtherText;
    public EditText qe16DisposalChargeEditText;
    public LinearLayout sanitationFacilitiesLayout;
    public Spinner containmentUnitConnectionSpinner;
    public Spinner manualEmptyingDisposalSpinner;
    public LinearLayout containmentAccessibilityLayout;
    public EditText connectionOtherText;
    public EditText manualToolOtherDetailText;
    public LinearLayout emptyingTransportationLayout;
    public Spinner septicTankCompartmentsSpinner;
    public Spinner emptiedSludgeUtilizationSpinner;
    public LinearLayout headerLayout3;
    public Spinner connectionSecondarySpinner;
    public Spinner endProductUsagePerceptionSpinner;
    public LinearLayout sectionGPanel;
    public EditText annualSewerProblemsField;
    public EditText compostExpectedPrice;
    public LinearLayout genderInclusionLayout;
    public Spinner containmentMaterialSpinner;
    public EditText biogasExpectedPrice;
    public LinearLayout policyAwarenessLayout;
    public EditText containmentMaterialOtherEditText;
    public EditText septicTankEmptyVolumeText;
    public LinearLayout sectionJPanel;
    public Spinner pitKindSpinner;
    public MultiSpinner solidWasteMultiSpinner;
    public ImageView photo1View;
    public Spinner faecalSludgeReusedSpinner;
    public EditText otherSolidWasteInput;
    public ImageView photo2View;
    public Spinner pitCoverSpinner;
    public Spinner hhWasteSegregationSpinner;
    public ImageView photo3View;
    public Spinner lidAndCoverConditionSpinner;
    public Spinner hhOrganicSolidWasteMgmtSpinner;
    public ImageView photo4View;
    public Spinner flooringTypeAboveTankSpinner;
    public EditText otherHhOrganicSolidWasteMgmt;
    public EditText respondentName;
    public EditText flooringOtherEditText;
    public Spinner respondentAgeSpinner;
    public Spinner surveyOptionSpinner;
    public RadioGroup containmentDimensionGroup;
    public EditText qg5ChargeEditText;
    public Spinner respondentGenderSpinner;
    public RadioButton rectangularPitRadio;
    public Spinner wasteCollectionPaymentStatusSpinner;
    public EditText ward;
    public RadioButton circularPitRadio;
    public Spinner toiletForDisabledSpinner;
    public EditText houseNumber;
    public LinearLayout firstOptionLayout;
    public Spinner difficultiesUsingToiletForDisabledSpinner;
    public EditText tole;
    public LinearLayout circularPitDimensionsLayout;
    public EditText otherDifficultiesUsingToiletField;
    public EditText streetName;
    public EditText tankLength;
    public Spinner hhMenstrualWasteMgmtSpinner;
    public EditText contactNumberEditText;
    public EditText tankBreadth;
    public EditText emptyingVehicleOtherText;
    public Spinner familyHeadGenderSpinner;
    public EditText tankDepth;
    public Spinner wasteMgmtResponsibilitySpinner;
    public EditText familyMembersEditText;
    public EditText pitDiameter;
    public Spinner localitySanitationCommitteeSpinner;
    private Date dateTime;
    public Spinner familyTypeSpinner;
    public EditText pitDepth;
    public EditText committeeMaleInput;
    public Spinner householdTypeSpinner;
    public Spinner containmentSystemBuiltSpinner;
    public EditText committeeFemaleInput;
    public EditText hasSepticTankOtherText;
    public EditText investmentEditText;
    public Spinner committeeLeadingGenderSpinner;
    public Spinner housePurposeSpinner;
    public Spinner containmentEmptyingAccessibilitySpinner;
    public Spinner fsmAwarenessStatusSpinner;
    public EditText averageExpenditure;
    public Spinner onSiteTruckParkingSpinner;
    public Spinner fsmLawsAwarenessStatusSpinner;
    public Spinner waterborneDiseasesStatusSpinner;
    public Spinner closestParkingPlaceDistanceSpinner;
    public EditText fsmLawsKnown;
    public LocationManager locationManager;
    public EditText containmentOtherText;
    public Spinner elevationDifferenceSpinner;
    public Spinner fsmProgramParticipationStatusSpinner;
    public LinearLayout containerLayout2;
    public Spinner majorDrinkingWaterSourceSpinner;
    public Spinner containmentUnitLastEmptiedSpinner;
    public Spinner fsmProgramParticipatingGenderSpinner;
    public Spinner provinceSpinner;
    public EditText containmentTypeOtherText;
    public Spinner containmentNotEmptiedReasonSpinner;
    public Spinner qi6TankKnowledgeSpinner;
    public Spinner districtSpinner;
    public EditText waterConsumptionInput;
    public LinearLayout containmentEmptiedLayout;
    public Spinner runoffWaterConnectionSpinner;
    public Spinner municipalitySpinner;
    public Spinner containmentLateralDistanceSpinner;
    public Spinner containmentEmptiedReasonSpinner;
    public EditText otherRunoffWaterConnectionEdit;
    public FloatingActionButton locationFab;
    public Spinner dryGroundWaterLevelDepthSpinner;
    public EditText drainOtherDetailText;
    public Spinner rainwaterCollectionStatusSpinner;
    public ProgressBar progressBar;
    public Spinner wetGroundWaterLevelDepthSpinner;
    public Spinner emptyingContainmentPeriodSpinner;
    public Spinner nominalTreatmentForRainwaterSpinner;
    public EditText latitudeInput;
    public Spinner greyWaterConnectionSpinner;
    public Spinner emptyingServiceProviderSpinner;
    public EditText qj4ContainerSizeEditText;
    public File imageFile;
    public EditText longitudeInput;
    public EditText blackWaterOutletText;
    public EditText extraInput;
    public Spinner unpavedLandForRainwaterSpinner;
    public EditText altitudeInput;
    public Spinner separateSystemForWwmStatusSpinner;
    public Spinner containmentEmptiedProcessSpinner;
    public Spinner groundwaterRechargePlaceSpinner;
    public UrbanSanitationModel currentModel;
    public EditText accuracyInput;
    public Spinner expectedSupportForWwmSpinner;
    public EditText emptyingFrequencyOtherText;
    public Button saveButton;
    public EditText dateInput;
    public EditText blackWaterDetailText;
    public Spinner mechanicalEmptyingCompletenessSpinner;
    public ExternalDatabase externalDatabase;
    public TextView generalTitle;
    public Spinner toiletFacilitiesSpinner;
    public Spinner leftSludgePortionSpinner;
    public InternalDatabase internalDatabase;
    public TextView sectionBHeader;
    public EditText differentToiletTypeInput;
    public Spinner emptyingServiceSatisfactionSpinner;
    public SharedPreferences preferences;
    public TextView sanitationFacilitiesTitle;
    public Spinner noToiletAlternativeSpinner;
    public Spinner serviceImprovingWaysSpinner;
    public TextView containmentAccessibilityTitle;
    public EditText defecationPlaceOtherEditText;
    public EditText greyWaterDetailOtherText;
    /**
     * These counters and flags all start at 0.
     */
    public int backPressCount = 0;
    public int editMode = 0;
    public int gpsRequested = 0;
    /**
     * Row key that deleteImage passes to updateDataTable for tbl_urban_sanitation; it is empty
     * until assigned.
     */
    private String uuid = "";
    private String db_name = "";
    private String org_db_name = "";
    private String unique_code = "";
    private String user_id = "";
    private String username = "";
    /**
     * A field initializer runs during construction, so this always holds the activity instance
     * itself.
     */
    private Context context = this;
    public String provinceCode = "";
    public String districtCode = "";
    public String municipalityCode = "";
    public String municipalityName = "";
    public String districtName = "";
    public String provinceName = "";
    public String cachedProvinceCode = "";
    public String cachedDistrictCode = "";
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
    public String altitudeValue = "";
    public String cachedFsmLawsAwarenessStatus = "";
    public String cachedFsmProgramParticipationStatus = "";
    public String cachedRunoffWaterConnection = "";
    public String cachedRainwaterCollectionStatus = "";
    public String cachedContainmentLateralDistance = "";
    public String cachedContainmentMaterial = "";
    public String cachedEmptyingChargeCalculation = "";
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
    public String cachedAltitude = "";
    public String cachedFsmLawsAwarenessValue = "";
    public String cachedFsmProgramParticipationValue = "";
    public String cachedRunoffWaterConnectionValue = "";
    public String cachedRainwaterCollectionValue = "";
    public String cachedContainmentLateralDistanceValue = "";
    public String cachedContainmentMaterialValue = "";
    public String cachedEmptyingChargeCalculationValue = "";
    public String currentImageName = "";
    /**
     * The list fields start empty rather than null, so they can be read or appended to before
     * anything fills them.
     */
    public ArrayList<String> provinceModel = new ArrayList<>();
    public ArrayList<String> districtsModel = new ArrayList<>();
    public ArrayList<String> municipalityModel = new ArrayList<>();
    public ArrayList<String> connection_options = new ArrayList<>();
    public ArrayList<String> connection_options2 = new ArrayList<>();
    /**
     * Stays null until an image URI is set.
     */
    private Uri uriSavedImage = null;
    private ArrayList<UrbanSanitationModel> imageList = new ArrayList<>();


    /**
     * Recursively clears text fields and resets spinners to their first item.
     */
    private static void clearValuesControls(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);

            if (child instanceof ViewGroup) {
                clearValuesControls((ViewGroup) child);
                // Without this check nested spinners would keep their selection, because the
                // Spinner test in the else branch is never reached for a Spinner.
                if (child instanceof Spinner) {
                    ((Spinner) child).setSelection(0);
                }
            } else {
                if (child instanceof EditText) {
                    ((EditText) child).setText("");
                }
                if (child instanceof Spinner) {
                    ((Spinner) child).setSelection(0);
                }
            }
        }
    }

    private void deleteImage(String photoCode) {

        ContentValues values = new ContentValues();

        // 65535 is the largest char value and stands for "no photo slot". It keeps that value
        // unless the update succeeds and the code is one of photo_1 to photo_4, so the second
        // switch then falls to default and leaves the views alone.
        char c = 65535;
        // Only the four known codes put a column into values; any other code leaves values empty
        // before the update call.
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
        // The stored column is nulled first, and the image view is reset only when updateDataTable
        // reports success. A failed update therefore leaves the old photo on screen, matching the
        // row that still holds it. The row is chosen by this.uuid.
        if (this.externalDatabase.updateDataTable(values, "tbl_urban_sanitation", this.uuid)) {
            // The code is mapped to an index a second time so the view reset runs only after a
            // successful update.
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
                    // The camera placeholder replaces the photo, and the content description is
                    // cleared along with it.
                    this.photo1View.setImageDrawable(getResources().getDrawable(np.com.softwel.nwash_urban_sanitation.R.drawable.ic_cam));
                    this.photo1View.setContentDescription("");
                    return;
                case 1:
                    this.photo2View.setImageDrawable(getResources().getDrawable(np.com.softwel.nwash_urban_sanitation.R.drawable.ic_cam));
                    this.photo2View.setContentDescription("");
                    return;
                case 2:
                    this.photo3View.setImageDrawable(getResources().getDrawable(np.com.softwel.nwash_urban_sanitation.R.drawable.ic_cam));
                    this.photo3View.setContentDescription("");
                    return;
                case 3:
                    this.photo4View.setImageDrawable(getResources().getDrawable(np.com.softwel.nwash_urban_sanitation.R.drawable.ic_cam));
                    this.photo4View.setContentDescription("");
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Walks the whole view tree under group and enables or disables each child. EditTexts lose
     * their text in both directions, so enabling a section also wipes what was typed there.
     */
    private static void disableEnableControls(ViewGroup group, boolean isToEnabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);

            // Every child, container or leaf, gets the same enabled state before any type-specific
            // handling.
            child.setEnabled(isToEnabled);

            // Spinner is a ViewGroup, so spinners take this branch: they are enabled or disabled
            // at the line above and their item views are recursed. They do not reach the selection
            // reset in the Spinner branch below.
            if (child instanceof ViewGroup) {
                disableEnableControls((ViewGroup) child, isToEnabled);
            } else if (child instanceof EditText) {
                EditText mEdit = ((EditText) child);
                mEdit.setEnabled(isToEnabled);
                // Focus in both modes follows the enabled flag, so a disabled field cannot be
                // focused by key or touch.
                mEdit.setFocusable(isToEnabled);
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

    /**
     * Static accessors like this one expose private state of a given MainActivity to callers
     * outside the class. This one returns the context field, which is the activity itself.
     */
    public static Context getContextOf(MainActivity mainActivity) {
        return mainActivity.context;
    }

    /**
     * Public entry point to the private recursive clear. It empties EditTexts and resets spinners
     * to their first item under group.
     */
    public static void clearValues(ViewGroup group) {
        clearValuesControls(group);
    }

    /**
     * Delegates to the instance's showImage with the same image code.
     */
    public static void showImageOf(MainActivity mainActivity, String this_image_code) {
        mainActivity.showImage(this_image_code);
    }

    /**
     * Returns whatever the instance's save_details returns.
     */
    public static boolean saveDetailsOf(MainActivity mainActivity) {
        return mainActivity.save_details();
    }

    /**
     * Returns db_name, which is "" until it is assigned.
     */
    public static String getDbName(MainActivity mainActivity) {
        return mainActivity.db_name;
    }

}
