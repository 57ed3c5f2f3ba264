package np.com.softwel.nwash_urban_sanitation.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import np.com.softwel.nwash_urban_sanitation.CommonActivity;
import np.com.softwel.nwash_urban_sanitation.MultiSpinner;
import np.com.softwel.nwash_urban_sanitation.R;
import np.com.softwel.nwash_urban_sanitation.databases.ExternalDatabase;
import np.com.softwel.nwash_urban_sanitation.databases.InternalDatabase;
import np.com.softwel.nwash_urban_sanitation.models.DistrictsModel;
import np.com.softwel.nwash_urban_sanitation.models.MunicipalityModel;
import np.com.softwel.nwash_urban_sanitation.models.ProvinceModel;
import np.com.softwel.nwash_urban_sanitation.models.UrbanSanitationModel;

/**
 * Survey form screen. setItemValues reloads one stored urban sanitation record into the widgets
 * and rebuilds which dependent questions are enabled or visible. showImage previews or deletes one
 * of its four photos.
 */
@SuppressWarnings({
        "WeakerAccess",
        "ResultOfMethodCallIgnored"
})

public class MainActivity extends CommonActivity {

    // Variable Declarations
    private String uuid = "", org_db_name = "";

    // Only the first record in this list is ever read. An empty list leaves every widget at its
    // default.
    private ArrayList<UrbanSanitationModel> imageList = new ArrayList<>();

    // The loaded* fields hold answers exactly as read from the stored record. The matching plain
    // fields hold the current answers and start equal to them.
    public String provinceCode = "", districtCode = "", municipalityCode = "", municipalityName = "", districtName = "", provinceName = "",
            selectedProvinceCode = "", selectedDistrictCode = "", waterborneDiseasesStatus = "", householdType = "", majorDrinkingWaterSource = "",
            separateSystemForWwmStatus = "", toiletFacilities = "", noToiletAlternative = "", noToiletReason = "", toiletConnection = "",
            sewerChokesOverflowStatus = "", pitKind = "", tankOrPitEmptyingAccessibility = "", containmentEmptyingAccessibility = "",
            onSiteTruckParking = "", containmentUnitLastEmptied = "", containmentEmptiedReason = "", containmentEmptiedProcess = "",
            mechanicalEmptyingCompletenessStatus = "", containmentUnitConnection = "", flooringTypeAboveTank = "", serviceImprovingWays = "",
            manualEmptyingReason = "", manualEmptyingDisposal = "", greyWaterConnection = "", expectedSupportForWwm = "",
            emptyingServiceProvider = "", emptyingServiceSatisfaction = "", satisfiedWithEmptyingCost = "", emptiedSludgeUtilization = "",
            hhWasteSegregation = "", hhOrganicSolidWasteMgmt = "", wasteCollectionPaymentStatus = "", disabledMemberStatus = "",
            toiletForDisabled = "", difficultiesUsingToiletForDisabled = "", hhMenstrualWasteMgmt = "", localitySanitationCommittee = "",
            fsmLawsAwarenessStatus = "", fsmProgramParticipationStatus = "", runoffWaterConnection = "", rainwaterCollectionStatus = "",
            containmentLateralDistance = "", containmentMaterial = "", emptyingChargeCalculation = "",
            loadedWaterborneDiseasesStatus = "", loadedHouseholdType = "", loadedMajorDrinkingWaterSource = "", loadedSeparateSystemForWwmStatus = "";

    public TextView containmentAccessibilityTitle, emptyingTransportationTitle, headerLabel3;

    public EditText latitudeInput, longitudeInput, altitudeInput, dateInput, respondentName, ward, houseNumber,
            tole, streetName, contactNumberEditText, familyMembersEditText, hasSepticTankOtherText, averageExpenditure, containmentOtherText,
            containmentTypeOtherText, waterConsumptionInput, blackWaterOutletText, blackWaterDetailText, differentToiletTypeInput,
            defecationPlaceOtherEditText, emptyingMethodOtherText, containerOtherText, connectionOtherText, annualSewerProblemsField,
            containmentMaterialOtherEditText, flooringOtherEditText, tankLength, tankBreadth, tankDepth, pitDiameter, pitDepth,
            investmentEditText, drainOtherDetailText, extraInput, emptyingFrequencyOtherText, greyWaterDetailOtherText, manualToolOtherText,
            otherEmptyingChargeCalculation, groundWaterDistanceText, qe16DisposalChargeEditText, manualToolOtherDetailText,
            compostExpectedPrice, biogasExpectedPrice, septicTankEmptyVolumeText, otherSolidWasteInput, otherHhOrganicSolidWasteMgmt,
            qg5ChargeEditText, otherDifficultiesUsingToiletField, emptyingVehicleOtherText, committeeMaleInput, committeeFemaleInput,
            fsmLawsKnown, otherRunoffWaterConnectionEdit, qj4ContainerSizeEditText;

    public Spinner stateSpinner, district_code, KEZWoredaList, respondentAgeSpinner, respondentGenderSpinner, familyHeadGenderSpinner,
            familyTypeSpinner, householdTypeSpinner, housePurposeSpinner, waterborneDiseasesStatusSpinner, majorDrinkingWaterSourceSpinner,
            containmentLateralDistanceSpinner, dryGroundWaterLevelDepthSpinner, wetGroundWaterLevelDepthSpinner, greyWaterConnectionSpinner,
            separateSystemForWwmStatusSpinner, expectedSupportForWwmSpinner, toiletFacilitiesSpinner, noToiletAlternativeSpinner,
            noToiletReasonSpinner, toiletSuperstructureSpinner, dailyUsersSpinner, toiletConnectionSpinner, containmentUnitConnectionSpinner,
            septicTankCompartmentsSpinner, connectionSecondarySpinner, containmentMaterialSpinner, pitKindSpinner, faecalSludgeReusedSpinner,
            pitCoverSpinner, lidAndCoverConditionSpinner, flooringTypeAboveTankSpinner, containmentSystemBuiltSpinner,
            containmentEmptyingAccessibilitySpinner, onSiteTruckParkingSpinner, closestParkingPlaceDistanceSpinner, elevationDifferenceSpinner,
            containmentUnitLastEmptiedSpinner, containmentNotEmptiedReasonSpinner, containmentEmptiedReasonSpinner,
            emptyingContainmentPeriodSpinner, emptyingServiceProviderSpinner, containmentEmptiedProcessSpinner,
            mechanicalEmptyingCompletenessSpinner, leftSludgePortionSpinner, emptyingServiceSatisfactionSpinner, serviceImprovingWaysSpinner,
            manualEmptyingReasonSpinner, emptyingChargePerTripSpinner, emptyingChargeCalculationSpinner, satisfiedWithEmptyingCostSpinner,
            manualEmptyingDisposalSpinner, emptiedSludgeUtilizationSpinner, endProductUsagePerceptionSpinner, hhWasteSegregationSpinner,
            hhOrganicSolidWasteMgmtSpinner, wasteCollectionPaymentStatusSpinner, disabledMemberStatusSpinner, toiletForDisabledSpinner,
            difficultiesUsingToiletForDisabledSpinner, hhMenstrualWasteMgmtSpinner, wasteMgmtResponsibilitySpinner,
            localitySanitationCommitteeSpinner, committeeLeadingGenderSpinner, fsmAwarenessStatusSpinner, fsmLawsAwarenessStatusSpinner,
            fsmProgramParticipationStatusSpinner, fsmProgramParticipatingGenderSpinner, qi6TankKnowledgeSpinner, runoffWaterConnectionSpinner,
            rainwaterCollectionStatusSpinner, nominalTreatmentForRainwaterSpinner, unpavedLandForRainwaterSpinner,
            groundwaterRechargePlaceSpinner;

    public MultiSpinner solidWasteMultiSpinner;

    public LinearLayout connectionLayout, containerLayout, containmentAccessibilityLayout, emptyingTransportationLayout, headerLayout3,
            firstOptionLayout, circularPitDimensionsLayout, containmentEmptiedLayout;

    public RadioGroup containmentDimensionGroup;

    public RadioButton rectangularPitRadio, circularPitRadio;

    public ImageView imageView;

    // Source of the saved survey records, looked up by org_db_name.
    public ExternalDatabase externalDatabase;
    // Lookup tables that map a municipality code to its district and province codes and names.
    public InternalDatabase internalDatabase;

    /**
     * Set Values and Selected Items on Spinner
     */
    private void setItemValues() {
        // Replaces imageList with the stored records for org_db_name. Everything below reads index
        // 0 only.
        imageList = externalDatabase.getUrbanSanitation(org_db_name);
        // With no stored record the form is left untouched, including uuid and all address codes.
        if (imageList.size() > 0) {
            // Address
            uuid = imageList.get(0).getUuid();
            // The municipality code is the only stored address key. Province and district are
            // derived from it through the internal lookup tables.
            municipalityCode = String.valueOf(imageList.get(0).getMuni_code());
            if (municipalityCode != null) {
                MunicipalityModel municipalityModel = internalDatabase.getFromMunCode(municipalityCode);
                if (municipalityModel != null) {
                    municipalityName = municipalityModel.getMun_name();
                    provinceCode = municipalityModel.getProvince_code();
                    districtCode = municipalityModel.getDistrict_code();
                    // The selected codes are copied from the record before the district and
                    // municipality lists are loaded below.
                    selectedProvinceCode = provinceCode;
                    selectedDistrictCode = districtCode;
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
                // If the municipality code is not found, the names keep their previous values,
                // empty on first load, and the three address spinners are set with those.
                setSpinnerValue(provinceName, stateSpinner);
                setSpinnerValue(districtName, district_code);
                setSpinnerValue(municipalityName, KEZWoredaList);
            }
            // String.valueOf turns a null object field into the text "null", which is then written
            // into the field.
            setEditextValue(String.valueOf(imageList.get(0).getLatitude()), latitudeInput);
            setEditextValue(String.valueOf(imageList.get(0).getLongitude()), longitudeInput);
            setEditextValue(String.valueOf(imageList.get(0).getElevation()), altitudeInput);
            setEditextValue(String.valueOf(imageList.get(0).getVisit_date()), dateInput);
            setEditextValue(String.valueOf(imageList.get(0).getRespondent_name()), respondentName);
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
            setEditextValue(String.valueOf(imageList.get(0).getOther_household_type()), hasSepticTankOtherText);
            setSpinnerValue(String.valueOf(imageList.get(0).getHouse_purpose()), housePurposeSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getAverage_expenditure()), averageExpenditure);
            setSpinnerValue(String.valueOf(imageList.get(0).getWaterborne_diseases_status()), waterborneDiseasesStatusSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getWaterborne_diseases()), containmentOtherText);
            setSpinnerValue(String.valueOf(imageList.get(0).getMajor_drinking_water_source()), majorDrinkingWaterSourceSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_major_drinking_water_source()), containmentTypeOtherText);
            setEditextValue(String.valueOf(imageList.get(0).getWater_consumption_quantity()), waterConsumptionInput);
            setSpinnerValue(String.valueOf(imageList.get(0).getContainment_lateral_distance()), containmentLateralDistanceSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getDry_ground_water_level_depth()), dryGroundWaterLevelDepthSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getWet_ground_water_level_depth()), wetGroundWaterLevelDepthSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getGrey_water_connection()), greyWaterConnectionSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getSeparate_system_for_wwm_status()), separateSystemForWwmStatusSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getExpected_support_for_wwm()), expectedSupportForWwmSpinner);


            // Photos are stored under fixed names photo_1.jpg to photo_4.jpg, one per record photo
            // column.
            setImages("photo_1.jpg", imageList.get(0).getPhoto_1());
            setImages("photo_2.jpg", imageList.get(0).getPhoto_2());
            setImages("photo_3.jpg", imageList.get(0).getPhoto_3());
            setImages("photo_4.jpg", imageList.get(0).getPhoto_4());

            // Each chained assignment keeps two copies: the loaded* field holds the value as read
            // from the record, and the plain field holds the current answer. The stored value must
            // be non-null here, because equals is called on it.
            loadedWaterborneDiseasesStatus = waterborneDiseasesStatus = imageList.get(0).waterborne_diseases_status;
            if (loadedWaterborneDiseasesStatus.equals("Yes")) {
                containmentOtherText.setVisibility(View.VISIBLE);
            } else {
                containmentOtherText.setVisibility(View.GONE);//Hiding the Views which arent required.
                // Hidden "Others" detail fields pass 1 to setEditTextErrorNull. Fields that stay
                // visible but are disabled pass 0.
                setEditTextErrorNull(containmentOtherText, 1);//Setting the empty edittext as non-mandatory
            }

            loadedHouseholdType = householdType = imageList.get(0).household_type;
            if (loadedHouseholdType.equals("Others")) {
                hasSepticTankOtherText.setVisibility(View.VISIBLE);
            } else {
                hasSepticTankOtherText.setVisibility(View.GONE);//Hiding the Views which arent required.
                setEditTextErrorNull(hasSepticTankOtherText, 1);//Setting the empty edittext as non-mandatory
            }

            loadedMajorDrinkingWaterSource = majorDrinkingWaterSource = imageList.get(0).major_drinking_water_source;
            if (loadedMajorDrinkingWaterSource.equals("Others")) {
                containmentTypeOtherText.setVisibility(View.VISIBLE);
            } else {
                containmentTypeOtherText.setVisibility(View.GONE);//Hiding the Views which arent required.
                setEditTextErrorNull(containmentTypeOtherText, 1);//Setting the empty edittext as non-mandatory
            }

            loadedSeparateSystemForWwmStatus = separateSystemForWwmStatus = imageList.get(0).separate_system_for_wwm_status;
            // The expected-support question applies only when a separate wastewater system is
            // answered "Yes". Otherwise it is disabled and its error cleared.
            if (loadedSeparateSystemForWwmStatus.equals("Yes")) {
                expectedSupportForWwmSpinner.setEnabled(true);
            } else {
                expectedSupportForWwmSpinner.setEnabled(false);
                setSpinnerErrorNull(expectedSupportForWwmSpinner);
            }

            loadedToiletFacilities = toiletFacilities = imageList.get(0).toilet_facilities;
            // "Different types" reveals the free-text toilet type. Any other answer hides it and
            // drops its requirement.
            if (loadedToiletFacilities.equals("Different types")) {
                differentToiletTypeInput.setVisibility(View.VISIBLE);
            } else {
                differentToiletTypeInput.setVisibility(View.GONE);//Hiding the Views which arent required.
                setEditTextErrorNull(differentToiletTypeInput, 1);//Setting the empty edittext as non-mandatory
            }


            // "No Toilet" enables the no-toilet questions and disables every toilet detail. It
            // also hides and clears the connection, container, accessibility, emptying and
            // header-3 sections and unchecks the pit dimension group, so no stale answers remain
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
                hideLayout(headerLabel3, headerLayout3, 0);
                clearValuesControls(headerLayout3);

            } else {
                // With a toilet the no-toilet questions are disabled. Only the titles of the
                // accessibility, emptying and header-3 sections are enabled here; their layouts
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
                headerLabel3.setEnabled(true);
            }

            loadedNoToiletAlternative = noToiletAlternative = imageList.get(0).no_toilet_alternative;
            if (loadedNoToiletAlternative.equals("Others")) {
                defecationPlaceOtherEditText.setVisibility(View.VISIBLE);
            } else {
                defecationPlaceOtherEditText.setVisibility(View.GONE);
                setEditTextErrorNull(defecationPlaceOtherEditText, 1);
            }

            loadedNoToiletReason = noToiletReason = imageList.get(0).no_toilet_reason;
            if (loadedNoToiletReason.equals("Others")) {
                emptyingMethodOtherText.setVisibility(View.VISIBLE);
            } else {
                emptyingMethodOtherText.setVisibility(View.GONE);
                setEditTextErrorNull(emptyingMethodOtherText, 1);
            }

            loadedToiletConnection = toiletConnection = imageList.get(0).toilet_connection;
            if (loadedToiletConnection.equals("Others")) {
                containerOtherText.setVisibility(View.VISIBLE);
            } else {
                containerOtherText.setVisibility(View.GONE);
                setEditTextErrorNull(containerOtherText, 1);
            }

            // A toilet drained directly, with no on-site container, hides and clears the same
            // containment sections as "No Toilet", whatever the toilet facilities answer is.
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
                hideLayout(headerLabel3, headerLayout3, 0);
                clearValuesControls(headerLayout3);
            } else {
                // The connection layout comes back only when a toilet exists.
                if (!toiletFacilities.equals("No Toilet")) {
                    connectionLayout.setVisibility(View.VISIBLE);
                }
                // The container layout is shown only when a toilet exists and neither the toilet
                // connection nor the containment unit connection is listed in connection_options.
                if (!toiletFacilities.equals("No Toilet") && !connection_options.contains(toiletConnection) && !connection_options.contains(containmentUnitConnection)) {
                    containerLayout.setVisibility(View.VISIBLE);
                    containmentAccessibilityTitle.setEnabled(true);
                    emptyingTransportationTitle.setEnabled(true);
                    headerLabel3.setEnabled(true);
                }
            }

            // A toilet connection listed in connection_options enables the secondary spinner and
            // disables the containment unit connection. Any other connection does the reverse.
            if (connection_options.contains(toiletConnection)) {
                connectionSecondarySpinner.setEnabled(true);
                containmentUnitConnectionSpinner.setEnabled(false);
                setSpinnerErrorNull(containmentUnitConnectionSpinner);
            } else {
                connectionSecondarySpinner.setEnabled(false);
                setSpinnerErrorNull(connectionSecondarySpinner);
                containmentUnitConnectionSpinner.setEnabled(true);
            }

            // The compartments question applies only to the exact answer "Septic tank".
            if (toiletConnection.equals("Septic tank")) {
                septicTankCompartmentsSpinner.setEnabled(true);
            } else {
                septicTankCompartmentsSpinner.setEnabled(false);
                setSpinnerErrorNull(septicTankCompartmentsSpinner);
            }

            // The pit kind question applies only to connections listed in connection_options2.
            if (connection_options2.contains(toiletConnection)) {
                pitKindSpinner.setEnabled(true);
            } else {
                pitKindSpinner.setEnabled(false);
                setSpinnerErrorNull(pitKindSpinner);
            }

            // containmentUnitConnection is assigned only here, so the checks above that read it,
            // such as the container-layout test, see the value it held before this record was
            // applied.
            loadedContainmentUnitConnection = containmentUnitConnection = imageList.get(0).containment_unit_connection;
            if (loadedContainmentUnitConnection.equals("Others")) {
                connectionOtherText.setVisibility(View.VISIBLE);
            } else {
                connectionOtherText.setVisibility(View.GONE);
                setEditTextErrorNull(connectionOtherText, 1);
            }

            // When the toilet connection is not in connection_options, the secondary spinner
            // follows the containment unit connection instead, overriding the state set a few
            // lines above.
            if (!connection_options.contains(toiletConnection)) {
                if (connection_options.contains(containmentUnitConnection)) {
                    connectionSecondarySpinner.setEnabled(true);
                } else {
                    connectionSecondarySpinner.setEnabled(false);
                    setSpinnerErrorNull(connectionSecondarySpinner);
                }
            }

            loadedSewerChokesOverflowStatus = sewerChokesOverflowStatus = imageList.get(0).sewer_chokes_overflow_status;
            // The annual sewer problems count is editable only when chokes or overflows are
            // answered "Yes".
            if (sewerChokesOverflowStatus.equals("Yes")) {
                annualSewerProblemsField.setEnabled(true);
            } else {
                annualSewerProblemsField.setEnabled(false);
                setEditTextErrorNull(annualSewerProblemsField, 0);
            }

            // With a toilet that has an on-site container, any non-empty sewer choke answer hides
            // and clears the container, accessibility, emptying and header-3 sections and disables
            // the material spinner. Only an empty answer shows the container layout again.
            if (!toiletFacilities.equals("No Toilet") && !toiletConnection.equals("No on-site container. Directly connected to the drain")) {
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
                    hideLayout(headerLabel3, headerLayout3, 0);
                    clearValuesControls(headerLayout3);
                } else {
                    containmentMaterialSpinner.setEnabled(true);
                    containerLayout.setVisibility(View.VISIBLE);
                    if (!toiletFacilities.equals("No Toilet") && !connection_options.contains(toiletConnection) && !connection_options.contains(containmentUnitConnection)) {
                        containmentAccessibilityTitle.setEnabled(true);
                        emptyingTransportationTitle.setEnabled(true);
                        headerLabel3.setEnabled(true);
                    }
                }
            }

            loadedPitKind = pitKind = imageList.get(0).pit_kind;
            // Reuse of faecal sludge is asked only for "Twin Pit".
            if (pitKind.equals("Twin Pit")) {
                faecalSludgeReusedSpinner.setEnabled(true);
            } else {
                faecalSludgeReusedSpinner.setEnabled(false);
                setSpinnerErrorNull(faecalSludgeReusedSpinner);
            }

            loadedTankOrPitEmptyingAccessibility = tankOrPitEmptyingAccessibility = imageList.get(0).tank_or_pit_emptying_accessibility;
            // Lid and cover condition is asked only when lids or covers are visible.
            if (tankOrPitEmptyingAccessibility.equals("Yes-lids/covers are visible")) {
                lidAndCoverConditionSpinner.setEnabled(true);
            } else {
                lidAndCoverConditionSpinner.setEnabled(false);
                setSpinnerErrorNull(lidAndCoverConditionSpinner);
            }

            // Flooring type above the tank is asked only when the tank sits under the house with
            // no cleanout.
            if (tankOrPitEmptyingAccessibility.equals("No-they are under the house and there is no cleanout")) {
                flooringTypeAboveTankSpinner.setEnabled(true);
            } else {
                flooringTypeAboveTankSpinner.setEnabled(false);
                setSpinnerErrorNull(flooringTypeAboveTankSpinner);
            }

            loadedContainmentEmptyingAccessibility = containmentEmptyingAccessibility = imageList.get(0).containment_emptying_accessibility;
            // When no vehicle can reach the plot, on-site parking is disabled and the distance to
            // the closest parking place is asked instead. Any other answer, including empty, does
            // the reverse.
            if (containmentEmptyingAccessibility.equals("No, the plot is not accessible to any vehicle")) {
                onSiteTruckParkingSpinner.setEnabled(false);
                setSpinnerErrorNull(onSiteTruckParkingSpinner);
                closestParkingPlaceDistanceSpinner.setEnabled(true);
            } else {
                onSiteTruckParkingSpinner.setEnabled(true);
                closestParkingPlaceDistanceSpinner.setEnabled(false);
                setSpinnerErrorNull(closestParkingPlaceDistanceSpinner);
            }

            loadedOnSiteTruckParking = onSiteTruckParking = imageList.get(0).on_site_truck_parking;
            // The elevation difference is asked only when parking was answered and is not within 5
            // meters of the tank. An empty answer keeps it disabled.
            if (!onSiteTruckParking.equals("Yes. < 5 meters from the containment tank") && !onSiteTruckParking.equals("")) {
                elevationDifferenceSpinner.setEnabled(true);
            } else {
                elevationDifferenceSpinner.setEnabled(false);
                setSpinnerErrorNull(elevationDifferenceSpinner);
            }

            // The last-emptied answer is read only when the containment sections apply: a toilet
            // exists, neither connection is in connection_options, and the toilet is not drained
            // directly. Otherwise containmentUnitLastEmptied keeps its earlier value.
            if (!toiletFacilities.equals("No Toilet") && !connection_options.contains(toiletConnection) && !connection_options.contains(containmentUnitConnection) &&
                    !toiletConnection.equals("No on-site container. Directly connected to the drain")) {
                loadedContainmentUnitLastEmptied = containmentUnitLastEmptied = imageList.get(0).containment_unit_last_emptied;
                // A container never emptied hides and clears the emptied details and header-3, and
                // asks why it was not emptied.
                if (containmentUnitLastEmptied.equals("No, never emptied")) {
                    containmentEmptiedLayout.setVisibility(View.GONE);
                    clearValuesControls(containmentEmptiedLayout);
                    containmentNotEmptiedReasonSpinner.setEnabled(true);
                    hideLayout(headerLabel3, headerLayout3, 0);
                    clearValuesControls(headerLayout3);
                    clearValuesControls(headerLayout3);
                } else {
                    containmentEmptiedLayout.setVisibility(View.VISIBLE);
                    containmentNotEmptiedReasonSpinner.setEnabled(false);
                    setSpinnerErrorNull(containmentNotEmptiedReasonSpinner);
                    headerLabel3.setEnabled(true);
                }
            }

            loadedContainmentEmptiedReason = containmentEmptiedReason = imageList.get(0).containment_emptied_reason;
            if (containmentEmptiedReason.equals("Others")) {
                drainOtherDetailText.setVisibility(View.VISIBLE);
            } else {
                drainOtherDetailText.setVisibility(View.GONE);
                setEditTextErrorNull(drainOtherDetailText, 1);
            }

            loadedContainmentEmptiedProcess = containmentEmptiedProcess = imageList.get(0).containment_emptied_process;
            if (containmentEmptiedProcess.equals("Others")) {
                emptyingFrequencyOtherText.setVisibility(View.VISIBLE);
            } else {
                emptyingFrequencyOtherText.setVisibility(View.GONE);
                setEditTextErrorNull(emptyingFrequencyOtherText, 1);
            }

            // Completeness of emptying is asked only for mechanical emptying, and the manual
            // reason and disposal questions only for manual emptying.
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

            loadedMechanicalEmptyingCompletenessStatus = mechanicalEmptyingCompletenessStatus = imageList.get(0).mechanical_emptying_completeness_status;
            // The left sludge portion is asked only when mechanical emptying was answered "No",
            // that is, not complete.
            if (mechanicalEmptyingCompletenessStatus.equals("No")) {
                leftSludgePortionSpinner.setEnabled(true);
            } else {
                leftSludgePortionSpinner.setEnabled(false);
                setSpinnerErrorNull(leftSludgePortionSpinner);
            }

            loadedFlooringTypeAboveTank = flooringTypeAboveTank = imageList.get(0).flooring_type_above_tank;
            if (flooringTypeAboveTank.equals("Others")) {
                flooringOtherEditText.setVisibility(View.VISIBLE);
            } else {
                flooringOtherEditText.setVisibility(View.GONE);
                setEditTextErrorNull(flooringOtherEditText, 1);
            }

            loadedServiceImprovingWays = serviceImprovingWays = imageList.get(0).service_improving_ways;
            if (serviceImprovingWays.equals("Others")) {
                greyWaterDetailOtherText.setVisibility(View.VISIBLE);
            } else {
                greyWaterDetailOtherText.setVisibility(View.GONE);
                setEditTextErrorNull(greyWaterDetailOtherText, 1);
            }

            loadedManualEmptyingReason = manualEmptyingReason = imageList.get(0).manual_emptying_reason;
            if (manualEmptyingReason.equals("Others")) {
                manualToolOtherText.setVisibility(View.VISIBLE);
            } else {
                manualToolOtherText.setVisibility(View.GONE);
                setEditTextErrorNull(manualToolOtherText, 1);
            }

            loadedManualEmptyingDisposal = manualEmptyingDisposal = imageList.get(0).manual_emptying_disposal;
            if (manualEmptyingDisposal.equals("Others")) {
                manualToolOtherDetailText.setVisibility(View.VISIBLE);
            } else {
                manualToolOtherDetailText.setVisibility(View.GONE);
                setEditTextErrorNull(manualToolOtherDetailText, 1);
            }

            loadedGreyWaterConnection = greyWaterConnection = imageList.get(0).grey_water_connection;
            if (greyWaterConnection.equals("Others")) {
                blackWaterOutletText.setVisibility(View.VISIBLE);
            } else {
                blackWaterOutletText.setVisibility(View.GONE);
                setEditTextErrorNull(blackWaterOutletText, 1);
            }


            // The separate-system question is enabled only when grey water goes to the black water
            // containment or directly to the sewer.
            if (greyWaterConnection.equals("Same tank or pits that the black water goes to") ||
                    greyWaterConnection.equals("Directly to Sewerage system")) {
                separateSystemForWwmStatusSpinner.setEnabled(true);
            } else {
                separateSystemForWwmStatusSpinner.setEnabled(false);
                setSpinnerErrorNull(separateSystemForWwmStatusSpinner);
            }

            loadedExpectedSupportForWwm = expectedSupportForWwm = imageList.get(0).expected_support_for_wwm;
            if (expectedSupportForWwm.equals("Others")) {
                blackWaterDetailText.setVisibility(View.VISIBLE);
            } else {
                blackWaterDetailText.setVisibility(View.GONE);
                setEditTextErrorNull(blackWaterDetailText, 1);
            }

            loadedEmptyingServiceProvider = emptyingServiceProvider = imageList.get(0).emptying_service_provider;
            if (emptyingServiceProvider.equals("Others")) {
                extraInput.setVisibility(View.VISIBLE);
            } else {
                extraInput.setVisibility(View.GONE);
                setEditTextErrorNull(extraInput, 1);
            }

            loadedEmptyingServiceSatisfaction = emptyingServiceSatisfaction = imageList.get(0).emptying_service_satisfaction;
            // Ways to improve the service are asked only when the household is not satisfied.
            if (emptyingServiceSatisfaction.equals("No")) {
                serviceImprovingWaysSpinner.setEnabled(true);
            } else {
                serviceImprovingWaysSpinner.setEnabled(false);
                setSpinnerErrorNull(serviceImprovingWaysSpinner);
            }

            loadedSatisfiedWithEmptyingCost = satisfiedWithEmptyingCost = imageList.get(0).satisfied_with_emptying_cost;
            // groundWaterDistanceText holds the suggested emptying cost, restored further below.
            // It is editable only when the household is not satisfied with the cost.
            if (satisfiedWithEmptyingCost.equals("No")) {
                groundWaterDistanceText.setEnabled(true);
            } else {
                groundWaterDistanceText.setEnabled(false);
                setEditTextErrorNull(groundWaterDistanceText, 0);
            }

            loadedEmptiedSludgeUtilization = emptiedSludgeUtilization = imageList.get(0).emptied_sludge_utilization;
            // The three expected price fields are editable only when emptied sludge is used.
            // septicTankEmptyVolumeText holds the treated water expected price.
            if (emptiedSludgeUtilization.equals("Yes")) {
                compostExpectedPrice.setEnabled(true);
                biogasExpectedPrice.setEnabled(true);
                septicTankEmptyVolumeText.setEnabled(true);
            } else {
                compostExpectedPrice.setEnabled(false);
                setEditTextErrorNull(compostExpectedPrice, 0);
                biogasExpectedPrice.setEnabled(false);
                setEditTextErrorNull(biogasExpectedPrice, 0);
                septicTankEmptyVolumeText.setEnabled(false);
                setEditTextErrorNull(septicTankEmptyVolumeText, 0);
            }

            loadedHhWasteSegregation = hhWasteSegregation = imageList.get(0).hh_waste_segregation;
            // Organic waste handling is asked only for households that segregate waste.
            if (hhWasteSegregation.equals("Yes")) {
                hhOrganicSolidWasteMgmtSpinner.setEnabled(true);
            } else {
                hhOrganicSolidWasteMgmtSpinner.setEnabled(false);
                setSpinnerErrorNull(hhOrganicSolidWasteMgmtSpinner);
            }

            loadedHhOrganicSolidWasteMgmt = hhOrganicSolidWasteMgmt = imageList.get(0).hh_organic_solid_waste_mgmt;
            if (hhOrganicSolidWasteMgmt.equals("Others")) {
                otherHhOrganicSolidWasteMgmt.setVisibility(View.VISIBLE);
            } else {
                otherHhOrganicSolidWasteMgmt.setVisibility(View.GONE);
                setEditTextErrorNull(otherHhOrganicSolidWasteMgmt, 1);
            }

            loadedWasteCollectionPaymentStatus = wasteCollectionPaymentStatus = imageList.get(0).waste_collection_payment_status;
            // qg5ChargeEditText holds the monthly waste collection charge. It is editable only
            // when collection is paid for.
            if (wasteCollectionPaymentStatus.equals("Yes")) {
                qg5ChargeEditText.setEnabled(true);
            } else {
                qg5ChargeEditText.setEnabled(false);
                setEditTextErrorNull(qg5ChargeEditText, 0);
            }

            loadedDisabledMemberStatus = disabledMemberStatus = imageList.get(0).disabled_member_status;
            // The disabled-member questions chain: a toilet for a disabled member is asked only if
            // there is one, and difficulties are asked only when that toilet is answered "No".
            if (disabledMemberStatus.equals("Yes")) {
                toiletForDisabledSpinner.setEnabled(true);
            } else {
                toiletForDisabledSpinner.setEnabled(false);
                setSpinnerErrorNull(toiletForDisabledSpinner);
            }

            loadedToiletForDisabled = toiletForDisabled = imageList.get(0).toilet_for_disabled;
            if (toiletForDisabled.equals("No")) {
                difficultiesUsingToiletForDisabledSpinner.setEnabled(true);
            } else {
                difficultiesUsingToiletForDisabledSpinner.setEnabled(false);
                setSpinnerErrorNull(difficultiesUsingToiletForDisabledSpinner);
            }

            loadedDifficultiesUsingToiletForDisabled = difficultiesUsingToiletForDisabled = imageList.get(0).difficulties_using_toilet_for_disabled;
            if (difficultiesUsingToiletForDisabled.equals("Others")) {
                otherDifficultiesUsingToiletField.setVisibility(View.VISIBLE);
            } else {
                otherDifficultiesUsingToiletField.setVisibility(View.GONE);
                setEditTextErrorNull(otherDifficultiesUsingToiletField, 1);
            }

            loadedHhMenstrualWasteMgmt = hhMenstrualWasteMgmt = imageList.get(0).hh_menstrual_waste_mgmt;
            if (hhMenstrualWasteMgmt.equals("Others")) {
                emptyingVehicleOtherText.setVisibility(View.VISIBLE);
            } else {
                emptyingVehicleOtherText.setVisibility(View.GONE);
                setEditTextErrorNull(emptyingVehicleOtherText, 1);
            }

            loadedLocalitySanitationCommittee = localitySanitationCommittee = imageList.get(0).locality_sanitation_committee;
            // The committee member counts and leading gender are asked only when a locality
            // committee exists.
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

            loadedFsmLawsAwarenessStatus = fsmLawsAwarenessStatus = imageList.get(0).fsm_laws_awareness_status;
            if (fsmLawsAwarenessStatus.equals("Yes")) {
                fsmLawsKnown.setEnabled(true);
            } else {
                fsmLawsKnown.setEnabled(false);
                setEditTextErrorNull(fsmLawsKnown, 0);
            }

            loadedFsmProgramParticipationStatus = fsmProgramParticipationStatus = imageList.get(0).fsm_program_participation_status;
            if (fsmProgramParticipationStatus.equals("Yes")) {
                fsmProgramParticipatingGenderSpinner.setEnabled(true);
            } else {
                fsmProgramParticipatingGenderSpinner.setEnabled(false);
                setSpinnerErrorNull(fsmProgramParticipatingGenderSpinner);
            }

            loadedRunoffWaterConnection = runoffWaterConnection = imageList.get(0).runoff_water_connection;
            if (runoffWaterConnection.equals("Others")) {
                otherRunoffWaterConnectionEdit.setVisibility(View.VISIBLE);
            } else {
                otherRunoffWaterConnectionEdit.setVisibility(View.GONE);
                setEditTextErrorNull(otherRunoffWaterConnectionEdit, 1);
            }

            loadedRainwaterCollectionStatus = rainwaterCollectionStatus = imageList.get(0).rainwater_collection_status;
            if (rainwaterCollectionStatus.equals("Yes")) {
                qj4ContainerSizeEditText.setEnabled(true);
            } else {
                qj4ContainerSizeEditText.setEnabled(false);
                setEditTextErrorNull(qj4ContainerSizeEditText, 0);
            }

            loadedContainmentLateralDistance = containmentLateralDistance = imageList.get(0).containment_lateral_distance;
            // With no ground water source, both ground water depth questions are disabled and
            // their errors cleared.
            if (containmentLateralDistance.equals("No ground water source")) {
                dryGroundWaterLevelDepthSpinner.setEnabled(false);
                setSpinnerErrorNull(dryGroundWaterLevelDepthSpinner);
                wetGroundWaterLevelDepthSpinner.setEnabled(false);
                setSpinnerErrorNull(wetGroundWaterLevelDepthSpinner);
            } else {
                dryGroundWaterLevelDepthSpinner.setEnabled(true);
                wetGroundWaterLevelDepthSpinner.setEnabled(true);
            }

            loadedContainmentMaterial = containmentMaterial = imageList.get(0).containment_material;
            if (containmentMaterial.equals("Others")) {
                containmentMaterialOtherEditText.setVisibility(View.VISIBLE);
            } else {
                setEditTextErrorNull(containmentMaterialOtherEditText, 1);//Setting the empty edittext as non-mandatory
            }

            loadedEmptyingChargeCalculation = emptyingChargeCalculation = imageList.get(0).emptying_charge_calculation;
            if (emptyingChargeCalculation.equals("Others")) {
                otherEmptyingChargeCalculation.setVisibility(View.VISIBLE);
            } else {
                setEditTextErrorNull(otherEmptyingChargeCalculation, 1);//Setting the empty edittext as non-mandatory
            }


            // Spinner and text values are restored after the enable and visibility rules. Those
            // rules read the record's fields directly, not the widgets, so they do not depend on
            // this later step.
            setSpinnerValue(String.valueOf(imageList.get(0).getToilet_facilities()), toiletFacilitiesSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getDifferent_type_toilet_facilities()), differentToiletTypeInput);
            setSpinnerValue(String.valueOf(imageList.get(0).getNo_toilet_alternative()), noToiletAlternativeSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_no_toilet_alternative()), defecationPlaceOtherEditText);
            setSpinnerValue(String.valueOf(imageList.get(0).getNo_toilet_reason()), noToiletReasonSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_no_toilet_reason()), emptyingMethodOtherText);
            setSpinnerValue(String.valueOf(imageList.get(0).getToilet_superstructure()), toiletSuperstructureSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getNum_of_people_using_toilet()), dailyUsersSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getToilet_connection()), toiletConnectionSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_toilet_connection()), containerOtherText);
            setSpinnerValue(String.valueOf(imageList.get(0).getContainment_unit_connection()), containmentUnitConnectionSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_containment_unit_connection()), connectionOtherText);
            setSpinnerValue(String.valueOf(imageList.get(0).getSeptic_tank_compartments()), septicTankCompartmentsSpinner);
            // The sewer choke status is restored into connectionSecondarySpinner, the spinner
            // enabled above when a connection is listed in connection_options.
            setSpinnerValue(String.valueOf(imageList.get(0).getSewer_chokes_overflow_status()), connectionSecondarySpinner);
            setEditextValue(String.valueOf(imageList.get(0).getAnnual_sewer_problems_num()), annualSewerProblemsField);
            setSpinnerValue(String.valueOf(imageList.get(0).getContainment_material()), containmentMaterialSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_containment_material()), containmentMaterialOtherEditText);
            setSpinnerValue(String.valueOf(imageList.get(0).getPit_kind()), pitKindSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getFaecal_sludge_reused_status()), faecalSludgeReusedSpinner);
            // pitCoverSpinner is restored from tank_or_pit_emptying_accessibility, the same value
            // used above to choose lid condition and flooring questions.
            setSpinnerValue(String.valueOf(imageList.get(0).getTank_or_pit_emptying_accessibility()), pitCoverSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getLid_and_cover_condition()), lidAndCoverConditionSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getFlooring_type_above_tank()), flooringTypeAboveTankSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_flooring_type_above_tank()), flooringOtherEditText);


            // Logic for Circular and Rectangular Pit
            String mPitDimesnsion = imageList.get(0).getContainment_dimension();
            // A null or unrecognized dimension leaves both radios unchecked and both dimension
            // layouts as they were.
            if (mPitDimesnsion != null && mPitDimesnsion.equals("Rectangular pit")) {
                // Rectangular pits use length, breadth and depth. The circular diameter and depth
                // are hidden and cleared, so only one set of dimensions is kept.
                rectangularPitRadio.setChecked(true);
                firstOptionLayout.setVisibility(View.VISIBLE);

                setEditextValue(String.valueOf(imageList.get(0).getTank_length()), tankLength);
                setEditextValue(String.valueOf(imageList.get(0).getTank_breadth()), tankBreadth);
                setEditextValue(String.valueOf(imageList.get(0).getTank_depth()), tankDepth);

                circularPitDimensionsLayout.setVisibility(View.GONE);
                clearValuesControls(circularPitDimensionsLayout);

            } else if (mPitDimesnsion != null && mPitDimesnsion.equals("Circular pit")) {
                // Circular pits use diameter and depth. The rectangular inputs are hidden and
                // cleared.
                circularPitRadio.setChecked(true);
                circularPitDimensionsLayout.setVisibility(View.VISIBLE);

                setEditextValue(String.valueOf(imageList.get(0).getPit_diameter()), pitDiameter);
                setEditextValue(String.valueOf(imageList.get(0).getPit_depth()), pitDepth);

                firstOptionLayout.setVisibility(View.GONE);
                clearValuesControls(firstOptionLayout);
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
            setEditextValue(String.valueOf(imageList.get(0).getOther_containment_emptied_reason()), drainOtherDetailText);
            setSpinnerValue(String.valueOf(imageList.get(0).getEmptying_containment_period()), emptyingContainmentPeriodSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getEmptying_service_provider()), emptyingServiceProviderSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getContainment_emptied_process()), containmentEmptiedProcessSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getMechanical_emptying_completeness_status()), mechanicalEmptyingCompletenessSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getLeft_sludge_portion_in_feet()), leftSludgePortionSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getEmptying_service_satisfaction()), emptyingServiceSatisfactionSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getService_improving_ways()), serviceImprovingWaysSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_service_improving_ways()), greyWaterDetailOtherText);
            setSpinnerValue(String.valueOf(imageList.get(0).getManual_emptying_reason()), manualEmptyingReasonSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_manual_emptying_reason()), manualToolOtherText);
            setSpinnerValue(String.valueOf(imageList.get(0).getEmptying_charge_per_trip()), emptyingChargePerTripSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getEmptying_charge_calculation()), emptyingChargeCalculationSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_emptying_charge_calculation()), otherEmptyingChargeCalculation);
            setSpinnerValue(String.valueOf(imageList.get(0).getSatisfied_with_emptying_cost()), satisfiedWithEmptyingCostSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getSuggested_emptying_cost()), groundWaterDistanceText);
            setEditextValue(String.valueOf(imageList.get(0).getWilling_treatment_additional_charge()), qe16DisposalChargeEditText);
            setSpinnerValue(String.valueOf(imageList.get(0).getManual_emptying_disposal()), manualEmptyingDisposalSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_manual_emptying_disposal()), manualToolOtherDetailText);
            setSpinnerValue(String.valueOf(imageList.get(0).getEmptied_sludge_utilization()), emptiedSludgeUtilizationSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getEnd_product_usage_perception()), endProductUsagePerceptionSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getCompost_expected_price()), compostExpectedPrice);
            setEditextValue(String.valueOf(imageList.get(0).getBiogas_expected_price()), biogasExpectedPrice);
            setEditextValue(String.valueOf(imageList.get(0).getTreated_water_expected_price()), septicTankEmptyVolumeText);
            // A stored multi-selection is applied only when it is non-null and non-empty.
            // Otherwise the spinner is filled from the resource array with no stored selection.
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

            setSpinnerValue(String.valueOf(imageList.get(0).getSeptic_and_holding_tank_difference_known()), qi6TankKnowledgeSpinner);

            setSpinnerValue(String.valueOf(imageList.get(0).getRunoff_water_connection()), runoffWaterConnectionSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getRainwater_collection_status()), rainwaterCollectionStatusSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getNominal_treatment_for_rainwater()), nominalTreatmentForRainwaterSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getRainwater_collection_container_size()), qj4ContainerSizeEditText);
            setSpinnerValue(String.valueOf(imageList.get(0).getUnpaved_land_for_rainwater()), unpavedLandForRainwaterSpinner);
            setSpinnerValue(String.valueOf(imageList.get(0).getPlace_for_groundwater_recharge()), groundwaterRechargePlaceSpinner);
            setEditextValue(String.valueOf(imageList.get(0).getOther_grey_water_connection()), blackWaterOutletText);
            setEditextValue(String.valueOf(imageList.get(0).getOther_expected_support_for_wwm()), blackWaterDetailText);
            setEditextValue(String.valueOf(imageList.get(0).getOther_emptying_service_provider()), extraInput);
            setEditextValue(String.valueOf(imageList.get(0).getOther_hh_organic_solid_waste_mgmt()), otherHhOrganicSolidWasteMgmt);
            setEditextValue(String.valueOf(imageList.get(0).getOther_difficulties_using_toilet_for_disabled()), otherDifficultiesUsingToiletField);
            setEditextValue(String.valueOf(imageList.get(0).getOther_hh_menstrual_waste_mgmt()), emptyingVehicleOtherText);
            setEditextValue(String.valueOf(imageList.get(0).getOther_runoff_water_connection()), otherRunoffWaterConnectionEdit);
        }
    }


    /**
     * Show the Image View
     *
     * @param imageName : to get the name of the image for removing it
     */
    private void showImage(final String imageName) {
        // Builds a dialog showing one record photo full size, with a button that deletes it.
        LayoutInflater adbInflater = LayoutInflater.from(getApplicationContext());
        View eulaLayout = adbInflater.inflate(R.layout.view_full_image, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(eulaLayout);
        ImageView uploadedImage = eulaLayout.findViewById(R.id.iv_view_image);

        // imageName keys are "photo_1" to "photo_4", without the .jpg used when the photos were
        // set. Any other key shows the app camera icon.
        byte[] mByteArray;
        switch (imageName) {
            case "photo_1":
                // Reading index 0 requires that setItemValues found a record, and the photo bytes
                // must be non-null because their length is read below.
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
                // The fallback icon is encoded as JPEG at quality 40 so it goes through the same
                // byte-array decoding as a stored photo.
                mDefaultImage.compress(Bitmap.CompressFormat.JPEG, 40, mBAOS);
                mByteArray = mBAOS.toByteArray();
                break;
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        // decodeByteArray returns null for bytes it cannot decode. The image view then keeps its
        // layout default.
        Bitmap bmp = BitmapFactory.decodeByteArray(mByteArray, 0, mByteArray.length);

        if (bmp != null) {
            ByteArrayOutputStream org_output = new ByteArrayOutputStream();
            Bitmap bitmap = BitmapFactory.decodeByteArray(mByteArray, 0, mByteArray.length);
            BitmapDrawable mDrawable = new BitmapDrawable(getResources(), bitmap);
            // Logs the decoded bitmap's byte count, for example 4 bytes per pixel at 1000 by 800
            // pixels gives 3200000.
            Log.i("TakeImage", "SizeInImageVideo: " + bmp.getByteCount());
            uploadedImage.setImageDrawable(mDrawable);
        }

        builder.setCancelable(true);
        // The positive button only closes the dialog. Deletion is on the negative button.
        builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletes the photo named by imageName and confirms it with a short toast.
                removeImage(MainActivity.this, imageName);
                Toast.makeText(MainActivity.this.getApplicationContext(), "Record Deleted...", Toast.LENGTH_SHORT).show();
            }
        });
        builder.show();

    }


}
