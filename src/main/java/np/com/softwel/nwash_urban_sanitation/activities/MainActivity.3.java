package np.com.softwel.nwash_urban_sanitation.activities;

import android.content.ContentValues;
import android.location.LocationManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import np.com.softwel.nwash_urban_sanitation.CommonActivity;
import np.com.softwel.nwash_urban_sanitation.MultiSpinner;
import np.com.softwel.nwash_urban_sanitation.R;
import np.com.softwel.nwash_urban_sanitation.databases.ExternalDatabase;
import np.com.softwel.nwash_urban_sanitation.databases.InternalDatabase;
import np.com.softwel.nwash_urban_sanitation.models.DistrictsModel;
import np.com.softwel.nwash_urban_sanitation.models.MunicipalityModel;
import np.com.softwel.nwash_urban_sanitation.models.ProvinceModel;

/**
 * Survey form screen for one household record. The loaders fill the location spinners, and
 * save_details() writes the whole form as one row of tbl_urban_sanitation.
 */
public class MainActivity extends CommonActivity {

    // 0 when a new record is being created.
    public int editMode = 0;

    private Date dateTime;
    /**
     * The record key. Updates find the row by this value, and a new record stores it in the "uuid"
     * column.
     */
    private String uuid = "";

    /**
     * Built only when a new record is saved. In edit mode it keeps whatever value it already has.
     */
    private String db_name = "";
    private String org_db_name = "";
    private String unique_code = "";
    private String user_id = "";
    private String username = "";

    // For spinner loading data.
    public String provinceCode = "";
    /**
     * These codes drive which rows the district and municipality queries return, and they are
     * saved as-is in the record.
     */
    public String districtCode = "";
    public String municipalityCode = "";
    public InternalDatabase internalDatabase;
    public ExternalDatabase externalDatabase;

    public LocationManager locationManager;
    public LinearLayout linearLayout;

    public Spinner provinceSpinner;
    public Spinner districtSpinner;
    public Spinner municipalitySpinner;

    public EditText latitudeInput;
    public EditText longitudeInput;
    public EditText altitudeInput;
    public EditText dateInput;

    public EditText respondentName;
    public Spinner respondentAgeSpinner;
    public Spinner respondentGenderSpinner;
    public EditText ward;
    public EditText houseNumber;
    public EditText tole;
    public EditText streetName;
    public EditText contactNumberEditText;
    public Spinner familyHeadGenderSpinner;
    public EditText familyMembersEditText;
    public Spinner familyTypeSpinner;
    public Spinner householdTypeSpinner;
    public EditText hasSepticTankOtherText;
    public Spinner housePurposeSpinner;
    public EditText averageExpenditure;
    public Spinner waterborneDiseasesStatusSpinner;
    public EditText containmentOtherText;
    public Spinner majorDrinkingWaterSourceSpinner;
    public EditText containmentTypeOtherText;
    public EditText waterConsumptionInput;
    public Spinner containmentLateralDistanceSpinner;
    public Spinner dryGroundWaterLevelDepthSpinner;
    public Spinner wetGroundWaterLevelDepthSpinner;
    public Spinner greyWaterConnectionSpinner;
    public EditText blackWaterOutletText;
    public Spinner separateSystemForWwmStatusSpinner;
    public Spinner expectedSupportForWwmSpinner;
    public EditText blackWaterDetailText;
    public Spinner toiletFacilitiesSpinner;
    public EditText differentToiletTypeInput;
    public Spinner noToiletAlternativeSpinner;
    public EditText defecationPlaceOtherEditText;
    public Spinner noToiletReasonSpinner;
    public EditText emptyingMethodOtherText;
    public Spinner toiletSuperstructureSpinner;
    public Spinner dailyUsersSpinner;
    public Spinner toiletConnectionSpinner;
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
    public RadioButton rectangularPitRadio;
    public RadioButton circularPitRadio;
    public EditText tankLength;
    public EditText tankBreadth;
    public EditText tankDepth;
    public EditText pitDiameter;
    public EditText pitDepth;
    public Spinner containmentSystemBuiltSpinner;
    public EditText investmentEditText;
    public Spinner containmentEmptyingAccessibilitySpinner;
    public Spinner onSiteTruckParkingSpinner;
    public Spinner closestParkingPlaceDistanceSpinner;
    public Spinner elevationDifferenceSpinner;
    public Spinner containmentUnitLastEmptiedSpinner;
    public Spinner containmentNotEmptiedReasonSpinner;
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
    public MultiSpinner solidWasteMultiSpinner;
    public EditText otherSolidWasteInput;
    public Spinner hhWasteSegregationSpinner;
    public Spinner hhOrganicSolidWasteMgmtSpinner;
    public EditText otherHhOrganicSolidWasteMgmt;
    public Spinner wasteCollectionPaymentStatusSpinner;
    public EditText qg5ChargeEditText;
    public Spinner disabledMemberStatusSpinner;
    public Spinner toiletForDisabledSpinner;
    public Spinner difficultiesUsingToiletForDisabledSpinner;
    public EditText otherDifficultiesUsingToiletField;
    public Spinner hhMenstrualWasteMgmtSpinner;
    public EditText emptyingVehicleOtherText;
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
    public Spinner runoffWaterConnectionSpinner;
    public EditText otherRunoffWaterConnectionEdit;
    public Spinner rainwaterCollectionStatusSpinner;
    public Spinner nominalTreatmentForRainwaterSpinner;
    public EditText qj4ContainerSizeEditText;
    public Spinner unpavedLandForRainwaterSpinner;
    public Spinner groundwaterRechargePlaceSpinner;

    /**
     * These lists are handed straight to the adapters, so they hold exactly what the spinners
     * show, placeholder included.
     */
    public ArrayList<String> provinceModel = new ArrayList<>();
    public ArrayList<String> districtsModel = new ArrayList<>();
    public ArrayList<String> municipalityModel = new ArrayList<>();

    // Spinner option lists.
    public ArrayList<String> connection_options = new ArrayList<>();
    public ArrayList<String> connection_options2 = new ArrayList<>();
    /**
     * Fills the two fixed connection lists. Each list is cleared first, so calling this again does
     * not duplicate entries.
     */
    private void loadConnectionOptions() {
        connection_options.clear();
        // The order added here is the order shown. Any lookup by position depends on it.
        connection_options.add("Centralized combined sewer");
        connection_options.add("Centralized separate sewer");
        connection_options.add("Decentralized combined sewer");
        connection_options.add("Decentralized separate sewer");

        connection_options2.clear();
        // This list is kept separate from connection_options, and its order likewise sets each
        // entry's position.
        connection_options2.add("Fully lined tank");
        connection_options2.add("Lined tank with impermeable walls and open bottom");
        connection_options2.add("Lined pit");
        connection_options2.add("Unlined pit");


    }
    /**
     * Rebuilds the district spinner for the current provinceCode. provinceCode must be set before
     * this runs, or the query gets the stale or empty code.
     */
    private void loadDistrict() {

        // Clearing first keeps repeated province changes from appending a second copy of the
        // names.
        districtsModel.clear();

        // Get districts of the selected province.
        ArrayList<DistrictsModel> districts_model = internalDatabase.getDistrictFromProvince(provinceCode);

        // Position 0 is always the "select" placeholder. A district at spinner position n is entry
        // n-1 of the query result, and with no districts the spinner shows only the placeholder.
        districtsModel.add(getResources().getString(R.string.string_select));
        if(districts_model.size() > 0) {
            for (int i = 0; i < districts_model.size(); i++) {
                String districtName = districts_model.get(i).getDistrict_name();
                districtsModel.add(districtName);
            }
        }
        // array for adapter.
        ArrayAdapter<String> districtArrayAdapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_item, districtsModel);
        // A new adapter is set on every call, so any earlier selection is dropped and the spinner
        // returns to position 0.
        districtArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtArrayAdapter);
    }

    /**
     * Rebuilds the municipality spinner. Both districtCode and provinceCode are passed, so both
     * must be current before this runs.
     */
    private void loadMunicipality() {

        municipalityModel.clear();

        ArrayList<MunicipalityModel> municipality_model = internalDatabase.getMunicipalityFromDistrictCode(districtCode, provinceCode);

        // Position 0 is the placeholder. A municipality at position n maps to entry n-1 of
        // municipality_model.
        municipalityModel.add(getResources().getString(R.string.string_select));
        if(municipality_model.size() > 0) {
            for (int i = 0; i < municipality_model.size(); i++) {
                String municipality = municipality_model.get(i).getMun_name();
                municipalityModel.add(municipality);
            }
        }
        // array for adapter.
        ArrayAdapter<String> municipalityArrayAdapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_item, municipalityModel);
        municipalityArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Replacing the adapter resets the selection to the placeholder.
        municipalitySpinner.setAdapter(municipalityArrayAdapter);
    }

    /**
     * Fills the province spinner with every province from the internal database, placeholder
     * first.
     */
    private void loadProvince() {

        provinceModel.clear();

        // Get all provinces.
        ArrayList<ProvinceModel> province_model = internalDatabase.getProvinces();

        // Placeholder at position 0, so a province at spinner position n is entry n-1 of
        // province_model.
        provinceModel.add(getResources().getString(R.string.string_select));
        if(province_model.size() > 0) {
            for (int i = 0; i < province_model.size(); i++) {
                String provinceName = province_model.get(i).getProvince_name();
                provinceModel.add(provinceName);
            }
        }
        // array for adapter.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(MainActivity.this, android.R.layout.simple_spinner_item, provinceModel);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        provinceSpinner.setAdapter(spinnerArrayAdapter);
    }
    private boolean save_details() {

        ContentValues contentValues = new ContentValues();

        // Only a new record gets its identity and capture fields: uuid, db name, user, coordinates
        // and visit date. In edit mode these keys are left out of the values, so an update keeps
        // what is already stored for them.
        if (editMode == 0) {

            // create db name --> CWIS_UNIQ-CODE_VISIT DATE_USER ID
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // The day comes from a fixed +5:45 offset, not the device zone, so a device's time
            // zone setting does not change the name. A visit at 20:00 UTC is 01:45 the next day at
            // +5:45, so it gets the next day's digits.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+5:45"));
            // dateTime must be non-null here, because formatting a null date throws. With
            // unique_code "U1" and user_id "7", the name is "CWIS_U1_" followed by the eight
            // yyyyMMdd digits, then "_7".
            db_name = "CWIS_"+ unique_code + "_" + sdf.format(dateTime)+"_"+user_id;

            // The row stores org_db_name, which here is the same string as db_name.
            org_db_name = db_name;

            contentValues.put("uuid", uuid);
            contentValues.put("db_name", org_db_name);
            contentValues.put("username", username);
            contentValues.put("latitude", getEditTextValue(latitudeInput, 1));
            contentValues.put("longitude", getEditTextValue(longitudeInput, 1));
            contentValues.put("elevation", getEditTextValue(altitudeInput, 1));
            contentValues.put("visit_date", getEditTextValue(dateInput, 0));
        }

        // The codes are stored as the fields hold them. They are the empty string if no selection
        // ever set them.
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
        // The stored column is set by the key, not by the field name. Several fields feed columns
        // unrelated to their names, such as hasSepticTankOtherText to other_household_type, or
        // groundWaterDistanceText to suggested_emptying_cost. Match on the key when changing a
        // field.
        contentValues.put("other_household_type", getEditTextValue(hasSepticTankOtherText, 0));
        contentValues.put("house_purpose", getSpinnerValue(housePurposeSpinner));
        contentValues.put("average_expenditure", getEditTextValue(averageExpenditure, 1));
        contentValues.put("waterborne_diseases_status", getSpinnerValue(waterborneDiseasesStatusSpinner));
        contentValues.put("waterborne_diseases", getEditTextValue(containmentOtherText, 0));
        contentValues.put("major_drinking_water_source", getSpinnerValue(majorDrinkingWaterSourceSpinner));
        contentValues.put("other_major_drinking_water_source", getEditTextValue(containmentTypeOtherText, 0));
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
        contentValues.put("other_no_toilet_reason", getEditTextValue(emptyingMethodOtherText, 0));
        contentValues.put("toilet_superstructure", getSpinnerValue(toiletSuperstructureSpinner));
        contentValues.put("num_of_people_using_toilet", getSpinnerValue(dailyUsersSpinner));
        contentValues.put("toilet_connection", getSpinnerValue(toiletConnectionSpinner));
        contentValues.put("other_toilet_connection", getEditTextValue(containerOtherText, 0));
        contentValues.put("containment_unit_connection", getSpinnerValue(containmentUnitConnectionSpinner));
        contentValues.put("other_containment_unit_connection", getEditTextValue(connectionOtherText, 0));
        contentValues.put("septic_tank_compartments", getSpinnerValue(septicTankCompartmentsSpinner));
        contentValues.put("sewer_chokes_overflow_status", getSpinnerValue(connectionSecondarySpinner));
        contentValues.put("annual_sewer_problems_num", getEditTextValue(annualSewerProblemsField, 1));
        contentValues.put("containment_material", getSpinnerValue(containmentMaterialSpinner));
        contentValues.put("other_containment_material", getEditTextValue(containmentMaterialOtherEditText, 0));
        contentValues.put("pit_kind", getSpinnerValue(pitKindSpinner));
        contentValues.put("faecal_sludge_reused_status", getSpinnerValue(faecalSludgeReusedSpinner));
        contentValues.put("tank_or_pit_emptying_accessibility", getSpinnerValue(pitCoverSpinner));
        contentValues.put("lid_and_cover_condition", getSpinnerValue(lidAndCoverConditionSpinner));
        contentValues.put("flooring_type_above_tank", getSpinnerValue(flooringTypeAboveTankSpinner));
        contentValues.put("other_flooring_type_above_tank", getEditTextValue(flooringOtherEditText, 0));
        // The stored value is the label text of whichever shape radio is checked. The rectangular
        // radio wins if both are checked.
        if(rectangularPitRadio.isChecked())
            contentValues.put("containment_dimension", rectangularPitRadio.getText().toString());
        else if (circularPitRadio.isChecked())
            contentValues.put("containment_dimension", circularPitRadio.getText().toString());
        else
            contentValues.put("containment_dimension", "");
        // All five dimensions are saved for either shape. The shape choice above does not filter
        // which of them are written.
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
        contentValues.put("other_containment_emptied_reason", getEditTextValue(drainOtherDetailText, 0));
        contentValues.put("emptying_containment_period", getSpinnerValue(emptyingContainmentPeriodSpinner));
        contentValues.put("emptying_service_provider", getSpinnerValue(emptyingServiceProviderSpinner));
        contentValues.put("containment_emptied_process", getSpinnerValue(containmentEmptiedProcessSpinner));
        contentValues.put("other_containment_emptied_process", getEditTextValue(emptyingFrequencyOtherText, 0));
        contentValues.put("mechanical_emptying_completeness_status", getSpinnerValue(mechanicalEmptyingCompletenessSpinner));
        contentValues.put("left_sludge_portion_in_feet", getSpinnerValue(leftSludgePortionSpinner));
        contentValues.put("emptying_service_satisfaction", getSpinnerValue(emptyingServiceSatisfactionSpinner));
        contentValues.put("service_improving_ways", getSpinnerValue(serviceImprovingWaysSpinner));
        contentValues.put("other_service_improving_ways", getEditTextValue(greyWaterDetailOtherText, 0));
        contentValues.put("manual_emptying_reason", getSpinnerValue(manualEmptyingReasonSpinner));
        contentValues.put("other_manual_emptying_reason", getEditTextValue(manualToolOtherText, 0));
        contentValues.put("emptying_charge_per_trip", getSpinnerValue(emptyingChargePerTripSpinner));
        contentValues.put("emptying_charge_calculation", getSpinnerValue(emptyingChargeCalculationSpinner));
        contentValues.put("other_emptying_charge_calculation", getEditTextValue(otherEmptyingChargeCalculation, 0));
        contentValues.put("satisfied_with_emptying_cost", getSpinnerValue(satisfiedWithEmptyingCostSpinner));
        contentValues.put("suggested_emptying_cost", getEditTextValue(groundWaterDistanceText, 1));
        contentValues.put("willing_treatment_additional_charge", getEditTextValue(qe16DisposalChargeEditText, 1));
        contentValues.put("manual_emptying_disposal", getSpinnerValue(manualEmptyingDisposalSpinner));
        contentValues.put("other_manual_emptying_disposal", getEditTextValue(manualToolOtherDetailText, 0));
        contentValues.put("emptied_sludge_utilization", getSpinnerValue(emptiedSludgeUtilizationSpinner));
        contentValues.put("end_product_usage_perception", getSpinnerValue(endProductUsagePerceptionSpinner));
        contentValues.put("compost_expected_price", getEditTextValue(compostExpectedPrice, 1));
        contentValues.put("biogas_expected_price", getEditTextValue(biogasExpectedPrice, 1));
        contentValues.put("treated_water_expected_price", getEditTextValue(septicTankEmptyVolumeText, 1));
        // The multi-select answer is stored as the single string the spinner returns, in one
        // column.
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
        contentValues.put("other_grey_water_connection", getEditTextValue(blackWaterOutletText, 0));
        contentValues.put("other_expected_support_for_wwm", getEditTextValue(blackWaterDetailText, 0));
        contentValues.put("other_emptying_service_provider", getEditTextValue(extraInput, 0));
        contentValues.put("other_hh_organic_solid_waste_mgmt", getEditTextValue(otherHhOrganicSolidWasteMgmt, 0));
        contentValues.put("other_difficulties_using_toilet_for_disabled", getEditTextValue(otherDifficultiesUsingToiletField, 0));
        contentValues.put("other_hh_menstrual_waste_mgmt", getEditTextValue(emptyingVehicleOtherText, 0));
        contentValues.put("other_runoff_water_connection", getEditTextValue(otherRunoffWaterConnectionEdit, 0));

        // Insert happens only while the table is empty. Once the table holds any row, every save
        // is an update keyed by uuid, whatever editMode is. The method returns the result of that
        // single write.
        if (externalDatabase.getRowCount("tbl_urban_sanitation") > 0)
            return externalDatabase.updateDataTable(contentValues, "tbl_urban_sanitation", uuid);
        else
            return externalDatabase.insertDataInTable(contentValues, "tbl_urban_sanitation");

    }

}
