package np.com.softwel.nwash_urban_sanitation.activities;
import android.content.Context;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import np.com.softwel.nwash_urban_sanitation.CommonActivity;
import np.com.softwel.nwash_urban_sanitation.MultiSpinner;
import np.com.softwel.nwash_urban_sanitation.R;
import np.com.softwel.nwash_urban_sanitation.databases.ExternalDatabase;
import np.com.softwel.nwash_urban_sanitation.databases.InternalDatabase;

/**
 * Survey form screen. Each question's input is kept in a public field assigned in init, and each
 * form section is a header TextView paired with a LinearLayout panel.
 */
public class MainActivity extends CommonActivity {

    /**
     * Set at construction to this activity, so it is the activity context, unlike the application
     * context used for the spinner adapters.
     */
    private Context context = this;
    public InternalDatabase internalDatabase;
    public ExternalDatabase externalDatabase;
    /**
     * Empty until init generates a value for a new record.
     */
    private String uuid = "";
    /**
     * In init, 0 means a new record and triggers uuid generation; any other value skips it.
     */
    public int editMode = 0;

    public Spinner provinceSpinner, districtSpinner, municipalitySpinner;
    public EditText latitudeInput, longitudeInput, altitudeInput, accuracyInput;
    public EditText dateInput;
    public TextView generalTitle;
    public LinearLayout generalLayout;
    public FloatingActionButton locationFab;
    public ProgressBar progressBar;

    public TextView sectionBHeader;
    public LinearLayout sectionBPanel;
    public Spinner toiletFacilitiesSpinner;
    public EditText differentToiletTypeInput;
    public Spinner noToiletAlternativeSpinner;
    public EditText defecationPlaceOtherEditText;
    public Spinner noToiletReasonSpinner;
    public EditText emptyingMethodOtherText;

    public TextView sanitationFacilitiesTitle;
    public LinearLayout sanitationFacilitiesLayout;
    public LinearLayout connectionLayout;
    public Spinner toiletSuperstructureSpinner;
    public Spinner dailyUsersSpinner;
    public Spinner toiletConnectionSpinner;
    public LinearLayout containerLayout;

    public EditText containerOtherText;
    public Spinner containmentUnitConnectionSpinner;
    public EditText connectionOtherText;
    public Spinner septicTankCompartmentsSpinner;
    public Spinner connectionSecondarySpinner;
    public EditText annualSewerProblemsField;

    public Spinner containmentMaterialSpinner;
    public EditText containmentMaterialOtherEditText;
    public Spinner pitKindSpinner;
    public Spinner faecalSludgeReusedSpinner;
    public Spinner pitCoverSpinner;
    public Spinner lidAndCoverConditionSpinner;
    public Spinner flooringTypeAboveTankSpinner;
    public EditText flooringOtherEditText;

    /**
     * Two dimension sets exist, each with its own layout: length, breadth and depth for a
     * rectangular pit, and diameter and depth for a circular one.
     */
    public RadioGroup containmentDimensionGroup;
    public RadioButton rectangularPitRadio;
    public RadioButton circularPitRadio;
    public LinearLayout firstOptionLayout;
    public LinearLayout circularPitDimensionsLayout;
    public EditText tankLength;
    public EditText tankBreadth;
    public EditText tankDepth;
    public EditText pitDiameter;
    public EditText pitDepth;
    public Spinner containmentSystemBuiltSpinner;
    public EditText investmentEditText;

    public TextView containmentAccessibilityTitle;
    public LinearLayout containmentAccessibilityLayout;
    public Spinner containmentEmptyingAccessibilitySpinner;
    public Spinner onSiteTruckParkingSpinner;
    public Spinner closestParkingPlaceDistanceSpinner;
    public Spinner elevationDifferenceSpinner;

    public TextView emptyingTransportationTitle;
    public LinearLayout emptyingTransportationLayout;
    public Spinner containmentUnitLastEmptiedSpinner;
    public Spinner containmentNotEmptiedReasonSpinner;
    public LinearLayout containmentEmptiedLayout;
    public Spinner containmentEmptiedReasonSpinner;

    public EditText drainOtherDetailText;
    public Spinner emptyingContainmentPeriodSpinner;
    public Spinner emptyingServiceProviderSpinner;
    public EditText extraInput;
    public Spinner containmentEmptiedProcessSpinner;
    public EditText emptyingFrequencyOtherText;
    public Spinner mechanicalEmptyingCompletenessSpinner;
    public Spinner leftSludgePortionSpinner;
    public Spinner emptyingServiceSatisfactionSpinner;
    public Spinner serviceImprovingWaysSpinner;
    public EditText greyWaterDetailOtherText;
    public Spinner manualEmptyingReasonSpinner;
    public EditText manualToolOtherText;
    public Spinner emptyingChargePerTripSpinner;
    public Spinner emptyingChargeCalculationSpinner;
    public EditText otherEmptyingChargeCalculation;
    public Spinner satisfiedWithEmptyingCostSpinner;
    public EditText groundWaterDistanceText;
    public EditText qe16DisposalChargeEditText;
    public Spinner manualEmptyingDisposalSpinner;
    public EditText manualToolOtherDetailText;
    public Spinner emptiedSludgeUtilizationSpinner;
    public Spinner endProductUsagePerceptionSpinner;
    public EditText compostExpectedPrice;
    public EditText biogasExpectedPrice;
    public EditText septicTankEmptyVolumeText;

    public TextView headerLabel3;
    public LinearLayout headerLayout3;

    public TextView sectionGHeader;
    public LinearLayout sectionGPanel;
    public MultiSpinner solidWasteMultiSpinner;
    public EditText otherSolidWasteInput;

    public Spinner hhWasteSegregationSpinner;
    public Spinner hhOrganicSolidWasteMgmtSpinner;
    public EditText otherHhOrganicSolidWasteMgmt;
    public Spinner wasteCollectionPaymentStatusSpinner;
    public EditText qg5ChargeEditText;

    public TextView genderInclusionTitle;
    public LinearLayout genderInclusionLayout;
    public Spinner disabledMemberStatusSpinner;
    public Spinner toiletForDisabledSpinner;
    public Spinner difficultiesUsingToiletForDisabledSpinner;
    public EditText otherDifficultiesUsingToiletField;
    public Spinner hhMenstrualWasteMgmtSpinner;
    public EditText emptyingVehicleOtherText;

    public TextView policyAwarenessTitle;
    public LinearLayout policyAwarenessLayout;
    public Spinner wasteMgmtResponsibilitySpinner;
    public Spinner localitySanitationCommitteeSpinner;
    public EditText committeeMaleInput;
    public EditText committeeFemaleInput;
    public Spinner committeeLeadingGenderSpinner;
    public Spinner fsmAwarenessStatusSpinner;
    public Spinner fsmLawsAwarenessStatusSpinner;
    public EditText fsmLawsKnown;
    public Spinner fsmProgramParticipationStatusSpinner;
    public Spinner fsmProgramParticipatingGenderSpinner;
    public Spinner qi6TankKnowledgeSpinner;

    public TextView sectionJHeader;
    public LinearLayout sectionJPanel;
    public Spinner runoffWaterConnectionSpinner;
    public EditText otherRunoffWaterConnectionEdit;
    public Spinner rainwaterCollectionStatusSpinner;
    public Spinner nominalTreatmentForRainwaterSpinner;
    public EditText qj4ContainerSizeEditText;
    public Spinner unpavedLandForRainwaterSpinner;
    public Spinner groundwaterRechargePlaceSpinner;

    public LinearLayout containerLayout2;

    /**
     * Four photo slots, bound in order to iv_photo_1 through iv_photo_4.
     */
    public ImageView
            photo1View,
            photo2View,
            photo3View,
            photo4View;

    public EditText
            respondentName,
            ward,
            houseNumber,
            tole,
            streetName,
            contactNumberEditText,
            familyMembersEditText,
            hasSepticTankOtherText,
            averageExpenditure,
            containmentOtherText,
            containmentTypeOtherText,
            waterConsumptionInput,
            blackWaterOutletText,
            blackWaterDetailText;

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

    public Button saveButton;

    /**
     * Binds every form view to its field, creates a uuid for a new record, pairs each section
     * header with its panel and fills the fixed-choice spinners. It needs a content view with
     * these ids already set, because findViewById returns null for an id that is not in the
     * current layout.
     */
    private void init() {
        // Both databases are created first, from the activity context, before any view is looked
        // up.
        externalDatabase = new ExternalDatabase(context);
        internalDatabase = new InternalDatabase(context);

        // ll_main is the root handed to setupUI together with the activity context. It is the
        // first view looked up.
        containerLayout2 = this.findViewById(R.id.ll_main);
        setupUI(containerLayout2, this.context);

        provinceSpinner = this.findViewById(R.id.sp_province);
        districtSpinner = this.findViewById(R.id.sp_district);
        municipalitySpinner = this.findViewById(R.id.sp_municipality);

        // Only an editMode of 0 generates a fresh uuid here. For any other value uuid keeps
        // whatever it already holds, so editMode has to be set before init runs.
        if (this.editMode == 0) {
            // If generateUUID throws, the exception is only printed and init carries on, leaving
            // uuid at its previous value.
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
        textviewOnClick(generalTitle, generalLayout);
        sectionBHeader = this.findViewById(R.id.tv_water_source_and_wwm);
        sectionBPanel = this.findViewById(R.id.ll_water_source_and_wwm);
        textviewOnClick(sectionBHeader, sectionBPanel);
        // Every section except the general one is passed to hideLayout with 1, right after its
        // header and panel are paired by textviewOnClick. The general section only gets the click
        // pairing.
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
        headerLabel3 = this.findViewById(R.id.tv_practices_and_perception);
        headerLayout3 = this.findViewById(R.id.ll_practices_and_perception);
        textviewOnClick(headerLabel3, headerLayout3);
        hideLayout(headerLabel3, headerLayout3, 1);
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
        // From here on, field names do not always follow the view they are bound to. This one
        // holds et_other_household_type, and containmentOtherText holds et_waterborne_diseases. Go
        // by the R.id when reading or filling a value.
        hasSepticTankOtherText = this.findViewById(R.id.et_other_household_type);
        housePurposeSpinner = this.findViewById(R.id.sp_house_purpose);
        averageExpenditure = this.findViewById(R.id.et_average_expenditure);
        waterborneDiseasesStatusSpinner = this.findViewById(R.id.sp_waterborne_diseases_status);
        containmentOtherText = this.findViewById(R.id.et_waterborne_diseases);
        majorDrinkingWaterSourceSpinner = this.findViewById(R.id.sp_major_drinking_water_source);
        containmentTypeOtherText = this.findViewById(R.id.et_other_major_drinking_water_source);
        waterConsumptionInput = this.findViewById(R.id.et_water_consumption_quantity);
        containmentLateralDistanceSpinner = this.findViewById(R.id.sp_containment_lateral_distance);
        dryGroundWaterLevelDepthSpinner = this.findViewById(R.id.sp_dry_ground_water_level_depth);
        wetGroundWaterLevelDepthSpinner = this.findViewById(R.id.sp_wet_ground_water_level_depth);
        greyWaterConnectionSpinner = this.findViewById(R.id.sp_grey_water_connection);
        blackWaterOutletText = this.findViewById(R.id.et_other_grey_water_connection);
        separateSystemForWwmStatusSpinner = this.findViewById(R.id.sp_separate_system_for_wwm_status);
        expectedSupportForWwmSpinner = this.findViewById(R.id.sp_expected_support_for_wwm);
        blackWaterDetailText = this.findViewById(R.id.et_other_expected_support_for_wwm);
        toiletFacilitiesSpinner = this.findViewById(R.id.sp_toilet_facilities);
        differentToiletTypeInput = this.findViewById(R.id.et_different_type_toilet_facilities);
        noToiletAlternativeSpinner = this.findViewById(R.id.sp_no_toilet_alternative);
        defecationPlaceOtherEditText = this.findViewById(R.id.et_other_no_toilet_alternative);
        noToiletReasonSpinner = this.findViewById(R.id.sp_no_toilet_reason);
        emptyingMethodOtherText = this.findViewById(R.id.et_other_no_toilet_reason);
        // These two panels are the toilet-availability layouts ll_toilet_availability and
        // ll_toilet_availability_2, despite the connection and container names.
        connectionLayout = this.findViewById(R.id.ll_toilet_availability);
        containerLayout = this.findViewById(R.id.ll_toilet_availability_2);
        toiletSuperstructureSpinner = this.findViewById(R.id.sp_toilet_superstructure);
        dailyUsersSpinner = this.findViewById(R.id.sp_num_of_people_using_toilet);
        toiletConnectionSpinner = this.findViewById(R.id.sp_toilet_connection);
        containerOtherText = this.findViewById(R.id.et_other_toilet_connection);
        containmentUnitConnectionSpinner = this.findViewById(R.id.sp_containment_unit_connection);
        connectionOtherText = this.findViewById(R.id.et_other_containment_unit_connection);
        septicTankCompartmentsSpinner = this.findViewById(R.id.sp_septic_tank_compartments);
        // Holds the sewer choke or overflow status question; annualSewerProblemsField below holds
        // the yearly count for it.
        connectionSecondarySpinner = this.findViewById(R.id.sp_sewer_chokes_overflow_status);
        annualSewerProblemsField = this.findViewById(R.id.et_annual_sewer_problems_num);
        containmentMaterialSpinner = this.findViewById(R.id.sp_containment_material);
        containmentMaterialOtherEditText = this.findViewById(R.id.et_other_containment_material);
        pitKindSpinner = this.findViewById(R.id.sp_pit_kind);
        faecalSludgeReusedSpinner = this.findViewById(R.id.sp_faecal_sludge_reused_status);
        pitCoverSpinner = this.findViewById(R.id.sp_tank_or_pit_emptying_accessibility);
        lidAndCoverConditionSpinner = this.findViewById(R.id.sp_lid_and_cover_condition);
        flooringTypeAboveTankSpinner = this.findViewById(R.id.sp_flooring_type_above_tank);
        flooringOtherEditText = this.findViewById(R.id.et_other_flooring_type_above_tank);
        containmentDimensionGroup = this.findViewById(R.id.rg_pit);
        rectangularPitRadio = this.findViewById(R.id.rb_rectangular_pit);
        circularPitRadio = this.findViewById(R.id.rb_circular_pit);
        firstOptionLayout = this.findViewById(R.id.ll_rectangular_pit);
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
        drainOtherDetailText = this.findViewById(R.id.et_other_containment_emptied_reason);
        emptyingContainmentPeriodSpinner = this.findViewById(R.id.sp_emptying_containment_period);
        emptyingServiceProviderSpinner = this.findViewById(R.id.sp_emptying_service_provider);
        extraInput = this.findViewById(R.id.et_other_emptying_service_provider);
        containmentEmptiedProcessSpinner = this.findViewById(R.id.sp_containment_emptied_process);
        emptyingFrequencyOtherText = this.findViewById(R.id.et_other_containment_emptied_process);
        mechanicalEmptyingCompletenessSpinner = this.findViewById(R.id.sp_mechanical_emptying_completeness_status);
        leftSludgePortionSpinner = this.findViewById(R.id.sp_left_sludge_portion_in_feet);
        emptyingServiceSatisfactionSpinner = this.findViewById(R.id.sp_emptying_service_satisfaction);
        serviceImprovingWaysSpinner = this.findViewById(R.id.sp_service_improving_ways);
        greyWaterDetailOtherText = this.findViewById(R.id.et_other_service_improving_ways);
        manualEmptyingReasonSpinner = this.findViewById(R.id.sp_manual_emptying_reason);
        manualToolOtherText = this.findViewById(R.id.et_other_manual_emptying_reason);
        emptyingChargePerTripSpinner = this.findViewById(R.id.sp_emptying_charge_per_trip);
        emptyingChargeCalculationSpinner = this.findViewById(R.id.sp_emptying_charge_calculation);
        otherEmptyingChargeCalculation = this.findViewById(R.id.et_other_emptying_charge_calculation);
        satisfiedWithEmptyingCostSpinner = this.findViewById(R.id.sp_satisfied_with_emptying_cost);
        // Holds the suggested emptying cost input, not a distance.
        groundWaterDistanceText = this.findViewById(R.id.et_suggested_emptying_cost);
        qe16DisposalChargeEditText = this.findViewById(R.id.et_willing_treatment_additional_charge);
        manualEmptyingDisposalSpinner = this.findViewById(R.id.sp_manual_emptying_disposal);
        manualToolOtherDetailText = this.findViewById(R.id.et_other_manual_emptying_disposal);
        emptiedSludgeUtilizationSpinner = this.findViewById(R.id.sp_emptied_sludge_utilization);
        endProductUsagePerceptionSpinner = this.findViewById(R.id.sp_end_product_usage_perception);
        compostExpectedPrice = this.findViewById(R.id.et_compost_expected_price);
        biogasExpectedPrice = this.findViewById(R.id.et_biogas_expected_price);
        // Holds the treated-water expected price. With the compost and biogas fields above, it
        // makes the three end-product price inputs.
        septicTankEmptyVolumeText = this.findViewById(R.id.et_treated_water_expected_price);
        // setItems has to come after the view is found. The entries and their order are those of
        // msp_array_solid_waste_mgmt.
        solidWasteMultiSpinner = this.findViewById(R.id.msp_solid_waste_mgmt);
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
        emptyingVehicleOtherText = this.findViewById(R.id.et_other_hh_menstrual_waste_mgmt);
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
        // Kept only as a local; it is not stored in a field like saveButton.
        Button cancelButton = this.findViewById(R.id.btn_cancel);

        // Within init, only these eight spinners get an adapter. Each is filled from its
        // string-array resource with the shared custom_spinner and custom_spinner_dropdown
        // layouts, and each is created from the application context rather than the activity.
        ArrayAdapter<CharSequence> localSpinnerAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_toilet_superstructure, R.layout.custom_spinner);
        localSpinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        toiletSuperstructureSpinner.setAdapter(localSpinnerAdapter);

        ArrayAdapter<CharSequence> fourthSpinnerAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_toilet_connection, R.layout.custom_spinner);
        fourthSpinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        toiletConnectionSpinner.setAdapter(fourthSpinnerAdapter);

        ArrayAdapter<CharSequence> sixthSpinnerAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_containment_emptied_reason, R.layout.custom_spinner);
        sixthSpinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        containmentEmptiedReasonSpinner.setAdapter(sixthSpinnerAdapter);

        // pitCoverSpinner is bound to sp_tank_or_pit_emptying_accessibility, so it takes the
        // emptying-accessibility array that matches that view, not a cover list.
        ArrayAdapter<CharSequence> seventhSpinnerAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_tank_or_pit_emptying_accessibility, R.layout.custom_spinner);
        seventhSpinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        pitCoverSpinner.setAdapter(seventhSpinnerAdapter);

        ArrayAdapter<CharSequence> eighthSpinnerAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_lid_and_cover_condition, R.layout.custom_spinner);
        eighthSpinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        lidAndCoverConditionSpinner.setAdapter(eighthSpinnerAdapter);

        ArrayAdapter<CharSequence> fifteenthSpinnerAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_containment_emptying_accessibility, R.layout.custom_spinner);
        fifteenthSpinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        containmentEmptyingAccessibilitySpinner.setAdapter(fifteenthSpinnerAdapter);

        ArrayAdapter<CharSequence> sixteenthSpinnerAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_elevation_difference, R.layout.custom_spinner);
        sixteenthSpinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        elevationDifferenceSpinner.setAdapter(sixteenthSpinnerAdapter);

        ArrayAdapter<CharSequence> eighteenthSpinnerAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_containment_emptied_process, R.layout.custom_spinner);
        eighteenthSpinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        containmentEmptiedProcessSpinner.setAdapter(eighteenthSpinnerAdapter);

        ArrayAdapter<CharSequence> nineteenthSpinnerAdapter = ArrayAdapter.createFromResource(this.getApplicationContext(), R.array.array_manual_emptying_reason, R.layout.custom_spinner);
        nineteenthSpinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown);
        manualEmptyingReasonSpinner.setAdapter(nineteenthSpinnerAdapter);

        // Called last, after every field above has been assigned. Moving it earlier would run it
        // before the later findViewById calls.
        this.loadConnectionOptions();
    }


}
