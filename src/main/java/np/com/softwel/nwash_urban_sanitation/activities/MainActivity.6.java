package np.com.softwel.nwash_urban_sanitation.activities;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.ArrayList;

import np.com.softwel.nwash_urban_sanitation.CommonActivity;
import np.com.softwel.nwash_urban_sanitation.databases.InternalDatabase;

/**
 * Survey form screen whose spinners switch dependent questions on and off. Every branch compares
 * the selected text with exact, case-sensitive literals such as "Yes", "Others" or "No Toilet".
 * Renaming a spinner entry without changing the matching literal here silently leaves its
 * dependent question in the wrong state.
 */
public class MainActivity extends CommonActivity {

    public TextView emptyingTransportationTitle;
    public Spinner qy3ToiletWasteCollectionSpinner;
    public Spinner q9ManualEmptyingReasonSpinner;
    public TextView headerLabel3;
    public EditText qy3ToiletWasteCollectionOther;
    public EditText q9ManualEmptyingReasonOther;
    public LinearLayout connectionLayout;
    public LinearLayout containerLayout;
    public Spinner qm1EmptyingChargeCalculationSpinner;
    public Spinner qg1HouseholdToiletSuperstructureSpinner;
    public EditText qm1EmptyingChargeCalculationOther;
    public Spinner qg1UsersPerToiletSpinner;
    public Spinner q35hhSatisfaction;
    public Spinner qg2ToiletConnectionSpinner;
    public EditText q35AppropriatePrice;
    public EditText qg2ToiletConnectionOther;
    public Spinner qe2ContainmentUnitConnectionSpinner;
    public Spinner q9ManualEmptyingDisposalSpinner;
    public LinearLayout containmentAccessibilityLayout;
    public EditText qe2ContainmentUnitConnectionOther;
    public EditText q9ManualEmptyingDisposalOther;
    public LinearLayout emptyingTransportationLayout;
    public Spinner qe3H5HouseholdHasSepticTankSpinner;
    public Spinner q16SanitationUserGroupSpinner;
    public LinearLayout headerLayout3;
    public Spinner connectionSecondarySpinner;
    public EditText whyNoFsm;
    public EditText q16MaleMemberCount;
    public Spinner qe0ContainmentTypeSpinner;
    public EditText q16FemaleMemberCount;
    public EditText qe0ContainmentTypeOther;
    public EditText q16OtherMemberCount;
    public Spinner qe1PitKindSpinner;
    public Spinner q13DFaecalSludgeReusedSpinner;
    public Spinner qe1PitCoverSpinner;
    public Spinner qr3HhWasteSegregationSpinner;
    public Spinner qe1CoverLidConditionSpinner;
    public Spinner qr4HhOrganicSolidWasteMgmtSpinner;
    public Spinner qe3FlooringTypeAboveTankSpinner;
    public EditText qr4HhOrganicSolidWasteMgmtOther;
    public EditText qe3FlooringTypeAboveTankOther;
    public Spinner qy1WasteCollectionPaymentStatusSpinner;
    public RadioGroup containerRadioGroup;
    public EditText q3FCharge;
    public Spinner qh4DisabledMemberSpinner;
    public Spinner qh5ToiletForDisabledSpinner;
    public Spinner qh6DifficultiesUsingToiletSpinner;
    public EditText qh7OtherDifficultiesField;
    public Spinner qr6HhMenstrualWasteMgmtSpinner;
    public EditText qr6HhMenstrualWasteMgmtOther;
    public Spinner q18SanitationCommitteeStatusSpinner;
    public EditText q18CommitteeMaleMemberCount;
    public Spinner q6HouseholdTypeSpinner;
    public EditText q18bCommitteeFemaleMemberCount;
    public EditText q6HouseholdTypeOther;
    public Spinner q18cLeadingGenderLocalitySanitationCommitteeSpinner;
    public Spinner qe2ContainmentEmptyingAccessibilitySpinner;
    public Spinner qz1OnSiteTruckParkingSpinner;
    public Spinner qi1FsmLawsAwarenessStatusSpinner;
    public Spinner q1BWaterborneDiseasesStatusSpinner;
    public Spinner qz2ParkingPlaceDistanceSpinner;
    public EditText qi2FsmLawsKnown;
    public LocationManager locationManager;
    public EditText q1B1WaterborneDiseases;
    public Spinner qz3ElevationDifferenceSpinner;
    public Spinner qi2FsmProgramParticipationStatusSpinner;
    public Spinner q7ContainmentCollectionSpinner;
    public Spinner qe3ContainmentUnitLastEmptiedSpinner;
    public Spinner qi3FsmProgramParticipatingGenderSpinner;
    public Spinner provinceSpinnerSelector;
    public EditText q7ContainmentCollectionOther;
    public Spinner q13ContainmentNotEmptiedReasonSpinner;
    public Spinner districtSpinnerSelector;
    public LinearLayout extraContainer;
    public Spinner qi4FsmProgramOrganizerSpinner;
    public Spinner municipalitySpinnerSelector;
    public Spinner q13aContainmentLateralDistanceSpinner;
    public Spinner qe3ContainmentEmptiedReasonSpinner;
    public EditText qi4FsmProgramOrganizerOther;
    public Spinner q13bWaterSourceDistanceSpinner;
    public EditText qe3ContainmentEmptiedReasonOther;
    public Spinner q41K1RainwaterCollectionStatusSpinner;
    public Spinner q13cWaterSourceTypeSpinner;
    public Spinner greyWaterDisposalSpinner;
    public Spinner runoffWaterConnectionSpinner;
    public EditText qj4ContainerSize;
    public EditText serialNumberField;
    public EditText greyWaterDisposalOther;
    public EditText runoffWaterConnectionOther;
    public Spinner greyWaterTreatmentStatusSpinner;
    public Spinner q9MethodSpinner;
    public Spinner greyWaterTreatmentTypeSpinner;
    public EditText q9MethodOther;
    public EditText greyWaterTreatmentTypeOther;
    public Spinner q12DMechanicalEmptyingCompletenessSpinner;
    public Spinner qg1ToiletFacilitiesSpinner;
    public Spinner q12DIncompleteEmptyingReasonSpinner;
    public InternalDatabase internalDatabase;
    public EditText qg1DifferentToilet;
    public Spinner q10BEmptyingServiceSatisfactionSpinner;
    public Spinner qy2DefecationPlaceSpinner;
    public Spinner q10BWhyNotSatisfied;
    public TextView containmentAccessibilityTitle;
    public EditText qy2DefecationPlaceOther;
    public EditText q10BDissatisfactionReasonOther;
    /**
     * 0 means every selection callback applies its rules, including the first one the framework
     * delivers when a spinner is laid out. Any other value means a callback applies rules only
     * when the selection differs from the stored value, so restoring a saved record does not clear
     * its dependent answers.
     */
    public int editMode = 0;
    /**
     * Codes resolved from the selected names. The municipality lookup uses both provinceCode and
     * districtCode.
     */
    public String provinceCode = "";
    public String districtCode = "";
    public String municipalityCode = "";
    /**
     * Province and district codes that were last used to reload the dependent list. They are
     * compared only in edit mode.
     */
    public String cachedProvinceCode = "";
    public String cachedDistrictCode = "";
    /**
     * Latest reading taken from each spinner, stored before the compare. Other listeners read
     * these cached values to decide shared sections. Examples are cachedQg1ToiletFacilities,
     * cachedQg2ToiletConnection and cachedQe2ContainmentUnitConnection.
     */
    public String cachedQ1b1WaterborneDiseasesStatus = "";
    public String cachedQ6HouseholdType = "";
    public String cachedQ7ContainmentCollection = "";
    public String cachedGreyWaterTreatmentStatus = "";
    public String cachedQg1ToiletFacilities = "";
    public String cachedQy2DefecationPlace = "";
    public String cachedQy3ToiletWasteCollection = "";
    public String cachedQg2ToiletConnection = "";
    public String cachedQs2ConnectionSecondary = "";
    public String cachedQe1PitKind = "";
    public String cachedQe1TankEmptyingAccessibility = "";
    public String cachedQe2ContainmentEmptyingAccessibility = "";
    public String cachedQz1OnSiteTruckParking = "";
    public String cachedQe3ContainmentUnitLastEmptied = "";
    public String cachedQe3ContainmentEmptiedReason = "";
    public String cachedQ9Method = "";
    public String cachedQ12DMechanicalEmptyingCompleteness = "";
    public String cachedQe2ContainmentUnitConnection = "";
    public String cachedQe3FlooringTypeAboveTank = "";
    public String cachedQ10BDissatisfactionReason = "";
    public String cachedQ9ManualEmptyingReason = "";
    public String cachedQ9ManualEmptyingDisposal = "";
    public String cachedGreyWaterDisposal = "";
    public String cachedGreyWaterTreatmentType = "";
    public String cachedRunoffWaterConnection = "";
    public String cachedQ10BEmptyingServiceSatisfaction = "";
    public String cachedQ35hhSatisfaction = "";
    public String cachedQ16SanitationUserGroup = "";
    public String cachedQr3HhWasteSegregation = "";
    public String cachedQr4HhOrganicSolidWasteMgmt = "";
    public String cachedQy1WasteCollectionPaymentStatus = "";
    public String cachedQh4DisabledMember = "";
    public String cachedQh5ToiletForDisabled = "";
    public String cachedQh6DifficultiesUsingToilet = "";
    public String cachedQr6HhMenstrualWasteMgmt = "";
    public String cachedQ18SanitationCommitteeStatus = "";
    public String cachedQi1FsmLawsAwarenessStatus = "";
    public String cachedQi2FsmProgramParticipationStatus = "";
    public String cachedQi4FsmProgramOrganizer = "";
    public String cachedQ41K1RainwaterCollectionStatus = "";
    public String cachedQ13aContainmentLateralDistance = "";
    public String cachedQe0ContainmentType = "";
    public String cachedQm1EmptyingChargeCalculation = "";
    /**
     * Last value acted on for each spinner. In edit mode a listener does its work only when the
     * new reading differs from this. Some names do not match their spinner, e.g.
     * q35PriceSatisfaction, qj5RainwaterCollectionStatus and qi5ContainmentLateralDistance.
     */
    public String q1BWaterborneDiseasesStatus = "";
    public String q6HouseholdType = "";
    public String q7ContainmentCollection = "";
    public String greyWaterTreatmentStatus = "";
    public String qg1ToiletFacilities = "";
    public String qy2DefecationPlace = "";
    public String qy3ToiletWasteCollection = "";
    public String qg2ToiletConnection = "";
    public String qs2ConnectionSecondary = "";
    public String qe1PitKind = "";
    public String qe1TankEmptyingAccessibility = "";
    public String qe2ContainmentEmptyingAccessibility = "";
    public String qz1OnSiteTruckParking = "";
    public String qe3ContainmentUnitLastEmptied = "";
    public String qe3ContainmentEmptiedReason = "";
    public String q9Method = "";
    public String q12DMechanicalEmptyingCompleteness = "";
    public String qe2ContainmentUnitConnection = "";
    public String qe3FlooringTypeAboveTank = "";
    public String q10BDissatisfactionReason = "";
    public String q9ManualEmptyingReason = "";
    public String q9ManualEmptyingDisposal = "";
    public String greyWaterDisposal = "";
    public String greyWaterTreatmentType = "";
    public String runoffWaterConnection = "";
    public String q10BEmptyingServiceSatisfaction = "";
    public String q35PriceSatisfaction = "";
    public String q16SanitationUserGroup = "";
    public String qr3HhWasteSegregation = "";
    public String qr4HhOrganicSolidWasteMgmt = "";
    public String qy1WasteCollectionPaymentStatus = "";
    public String qh4DisabledMember = "";
    public String qh5ToiletForDisabled = "";
    public String qh6DifficultiesUsingToilet = "";
    public String qr6HhMenstrualWasteMgmt = "";
    public String q18SanitationCommitteeStatus = "";
    public String qi1FsmLawsAwarenessStatus = "";
    public String qi2FsmProgramParticipationStatus = "";
    public String qi4FsmProgramOrganizer = "";
    public String qj5RainwaterCollectionStatus = "";
    public String qi5ContainmentLateralDistance = "";
    public String qe0ContainmentType = "";
    public String qm1EmptyingChargeCalculation = "";
    /**
     * Connection answers that need the secondary connection question. Membership of either qg2 or
     * qe2 in this list hides the container sections.
     */
    public ArrayList<String> connection_options = new ArrayList<>();

    // Each listener stores the new selection; in edit mode it only reacts when the selection changed.
    public void loadSpinnerValues() {

        provinceSpinnerSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The code is looked up from the displayed name after trimming, so the spinner
                // labels must match the names stored in internalDatabase.
                provinceCode = internalDatabase.getCodeFromProvinceName(provinceSpinnerSelector.getSelectedItem().toString().trim());

                if (editMode == 0) {
                    reloadDistricts(MainActivity.this);

                } else {
                    // In edit mode the districts reload only when the province code actually
                    // changes. A callback repeating the same province therefore leaves the
                    // restored district selection in place. cachedProvinceCode starts as "", so
                    // the first callback reloads unless it was set beforehand.
                    if (!cachedProvinceCode.equals(provinceCode)) {
                        cachedProvinceCode = provinceCode;
                        reloadDistricts(MainActivity.this);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        districtSpinnerSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                districtCode = internalDatabase.getCodeFromDistrictName(districtSpinnerSelector.getSelectedItem().toString().trim());

                if (editMode == 0) {
                    reloadMunicipalities(MainActivity.this);
                } else {
                    // This applies the same rule as the province reload. Municipalities are
                    // rebuilt only when the district code differs from the cached one in edit
                    // mode, and on every callback otherwise.
                    if (!cachedDistrictCode.equals(districtCode)) {
                        cachedDistrictCode = districtCode;
                        reloadMunicipalities(MainActivity.this);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        municipalitySpinnerSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The lookup uses districtCode and provinceCode as last set by the two listeners
                // above. If those have not fired yet, the name is matched against their previous
                // values, or against "".
                municipalityCode = internalDatabase.getMunicipalityCodeFromName(municipalitySpinnerSelector.getSelectedItem().toString().trim(), districtCode, provinceCode);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        q1BWaterborneDiseasesStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQ1b1WaterborneDiseasesStatus = getSpinnerValue(q1BWaterborneDiseasesStatusSpinner);
                // Example in edit mode: the saved value is "Yes" and the restored spinner fires
                // with "Yes". The strings are equal, so nothing runs and the saved disease text
                // stays. Switching to "No" differs, so the field is hidden and reset.
                if (!cachedQ1b1WaterborneDiseasesStatus.equals(q1BWaterborneDiseasesStatus) || editMode == 0) {
                    q1BWaterborneDiseasesStatus = cachedQ1b1WaterborneDiseasesStatus;
                    if (q1BWaterborneDiseasesStatus.equals("Yes")) {
                        q1B1WaterborneDiseases.setVisibility(View.VISIBLE);
                    } else {
                        q1B1WaterborneDiseases.setVisibility(View.GONE);
                        // The hidden "Other" text boxes pass 1 to setEditTextErrorNull. The boxes
                        // that are only disabled, such as whyNoFsm or the member counts, pass 0.
                        setEditTextErrorNull(q1B1WaterborneDiseases,1);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        q6HouseholdTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQ6HouseholdType = getSpinnerValue(q6HouseholdTypeSpinner);
                if (!cachedQ6HouseholdType.equals(q6HouseholdType) || editMode == 0) {
                    q6HouseholdType = cachedQ6HouseholdType;
                    if (q6HouseholdType.equals("Others")) {
                        q6HouseholdTypeOther.setVisibility(View.VISIBLE);
                    } else {
                        q6HouseholdTypeOther.setVisibility(View.GONE);
                        setEditTextErrorNull(q6HouseholdTypeOther,1);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        q7ContainmentCollectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQ7ContainmentCollection = getSpinnerValue(q7ContainmentCollectionSpinner);
                if (!cachedQ7ContainmentCollection.equals(q7ContainmentCollection) || editMode == 0) {
                    q7ContainmentCollection = cachedQ7ContainmentCollection;
                    if (q7ContainmentCollection.equals("Others")) {
                        q7ContainmentCollectionOther.setVisibility(View.VISIBLE);
                    } else {
                        q7ContainmentCollectionOther.setVisibility(View.GONE);
                        setEditTextErrorNull(q7ContainmentCollectionOther,1);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        greyWaterTreatmentStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedGreyWaterTreatmentStatus = getSpinnerValue(greyWaterTreatmentStatusSpinner);
                if (!cachedGreyWaterTreatmentStatus.equals(greyWaterTreatmentStatus) || editMode == 0) {
                    greyWaterTreatmentStatus = cachedGreyWaterTreatmentStatus;
                    if (greyWaterTreatmentStatus.equals("Yes")) {
                        greyWaterTreatmentTypeSpinner.setEnabled(true);
                    } else {
                        greyWaterTreatmentTypeSpinner.setEnabled(false);
                        // The treatment type stays enabled only while treatment status is "Yes".
                        // Any other value disables it and resets its error, so a stale answer is
                        // not left flagged.
                        setSpinnerErrorNull(greyWaterTreatmentTypeSpinner);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qg1ToiletFacilitiesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQg1ToiletFacilities = getSpinnerValue(qg1ToiletFacilitiesSpinner);
                if (!cachedQg1ToiletFacilities.equals(qg1ToiletFacilities) || editMode == 0) {
                    qg1ToiletFacilities = cachedQg1ToiletFacilities;
                    // "Different types" shows a free-text box for the toilet kinds. Any other
                    // answer hides it and resets its error.
                    if (qg1ToiletFacilities.equals("Different types")) {
                        qg1DifferentToilet.setVisibility(View.VISIBLE);
                    } else {
                        qg1DifferentToilet.setVisibility(View.GONE);
                        setEditTextErrorNull(qg1DifferentToilet,1);
                    }
                    // "No Toilet" swaps the question set. The open-defecation questions are
                    // enabled, while the superstructure, users-per-toilet and connection questions
                    // are disabled. The connection, container and follow-on sections are then
                    // hidden and cleared so no stale answers remain.
                    if (cachedQg1ToiletFacilities.equals("No Toilet")) {
                        qy2DefecationPlaceSpinner.setEnabled(true);
                        qy3ToiletWasteCollectionSpinner.setEnabled(true);

                        qg1HouseholdToiletSuperstructureSpinner.setEnabled(false);
                        setSpinnerErrorNull(qg1HouseholdToiletSuperstructureSpinner);
                        qg1UsersPerToiletSpinner.setEnabled(false);
                        setSpinnerErrorNull(qg1UsersPerToiletSpinner);

                        qg2ToiletConnectionSpinner.setEnabled(false);
                        setSpinnerErrorNull(qg2ToiletConnectionSpinner);

                        connectionLayout.setVisibility(View.GONE);
                        clearValues(connectionLayout);
                        containerLayout.setVisibility(View.GONE);
                        clearValues(containerLayout);
                        containerRadioGroup.clearCheck();

                        hideLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                        clearValues(containmentAccessibilityLayout);
                        hideLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                        clearValues(emptyingTransportationLayout);
                        hideLayout(headerLabel3, headerLayout3, 0);
                        clearValues(headerLayout3);

                    } else {
                        // A toilet exists, so the open-defecation questions are disabled and the
                        // toilet questions are enabled again. The hidden sections come back only
                        // under the conditions below, which also depend on the connection answers.
                        qy2DefecationPlaceSpinner.setEnabled(false);
                        setSpinnerErrorNull(qy2DefecationPlaceSpinner);
                        qy3ToiletWasteCollectionSpinner.setEnabled(false);
                        setSpinnerErrorNull(qy3ToiletWasteCollectionSpinner);

                        qg1HouseholdToiletSuperstructureSpinner.setEnabled(true);
                        qg1UsersPerToiletSpinner.setEnabled(true);

                        qg2ToiletConnectionSpinner.setEnabled(true);

                        // A direct drain connection has no on-site container, so the connection
                        // section stays hidden even with a toilet.
                        if (!cachedQg2ToiletConnection.equals("No on-site container. Directly connected to the drain")) {
                            connectionLayout.setVisibility(View.VISIBLE);
                        }
                        // The container section is shown only when three things hold together: a
                        // toilet exists, qg2 is not in connection_options, and qe2 is not in
                        // connection_options. The same three-part test appears in the qg2,
                        // secondary-connection and last-emptied listeners, so whichever spinner
                        // changes last gives the same result. Change all copies together.
                        if ((!cachedQg2ToiletConnection.equals("No on-site container. Directly connected to the drain")) && (!connection_options.contains(cachedQg2ToiletConnection)) && (!connection_options.contains(cachedQe2ContainmentUnitConnection))) {
                            containerLayout.setVisibility(View.VISIBLE);
                            containmentAccessibilityTitle.setEnabled(true);
                            emptyingTransportationTitle.setEnabled(true);
                            headerLabel3.setEnabled(true);
                        }
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qy2DefecationPlaceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQy2DefecationPlace = getSpinnerValue(qy2DefecationPlaceSpinner);
                if (!cachedQy2DefecationPlace.equals(qy2DefecationPlace) || editMode == 0) {
                    qy2DefecationPlace = cachedQy2DefecationPlace;
                    if (qy2DefecationPlace.equals("Others")) {
                        qy2DefecationPlaceOther.setVisibility(View.VISIBLE);
                    } else {
                        qy2DefecationPlaceOther.setVisibility(View.GONE);
                        setEditTextErrorNull(qy2DefecationPlaceOther,1);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qy3ToiletWasteCollectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQy3ToiletWasteCollection = getSpinnerValue(qy3ToiletWasteCollectionSpinner);
                if (!cachedQy3ToiletWasteCollection.equals(qy3ToiletWasteCollection) || editMode == 0) {
                    qy3ToiletWasteCollection = cachedQy3ToiletWasteCollection;
                    if (qy3ToiletWasteCollection.equals("Others")) {
                        qy3ToiletWasteCollectionOther.setVisibility(View.VISIBLE);
                    } else {
                        qy3ToiletWasteCollectionOther.setVisibility(View.GONE);
                        setEditTextErrorNull(qy3ToiletWasteCollectionOther,1);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qg2ToiletConnectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQg2ToiletConnection = getSpinnerValue(qg2ToiletConnectionSpinner);
                if (!cachedQg2ToiletConnection.equals(qg2ToiletConnection) || editMode == 0) {
                    qg2ToiletConnection = cachedQg2ToiletConnection;
                    if (qg2ToiletConnection.equals("Others")) {
                        qg2ToiletConnectionOther.setVisibility(View.VISIBLE);
                    } else {
                        qg2ToiletConnectionOther.setVisibility(View.GONE);
                        setEditTextErrorNull(qg2ToiletConnectionOther,1);
                    }

                    // A direct drain connection removes every container-related section and clears
                    // its values and the radio selection. This mirrors the "No Toilet" branch of
                    // the toilet-facilities listener.
                    if (cachedQg2ToiletConnection.equals("No on-site container. Directly connected to the drain")) {
                        connectionLayout.setVisibility(View.GONE);
                        clearValues(connectionLayout);

                        containerLayout.setVisibility(View.GONE);
                        clearValues(containerLayout);
                        containerRadioGroup.clearCheck();

                        hideLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                        clearValues(containmentAccessibilityLayout);
                        hideLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                        clearValues(emptyingTransportationLayout);
                        hideLayout(headerLabel3, headerLayout3, 0);
                        clearValues(headerLayout3);

                    } else {
                        // The connection section reappears only when the household has a toilet.
                        // This keeps the "No Toilet" state from being overridden by a later
                        // connection change.
                        if (!cachedQg1ToiletFacilities.equals("No Toilet")) {
                            connectionLayout.setVisibility(View.VISIBLE);
                        }
                        // This is the same three-part container test as in the toilet-facilities
                        // listener. It reads the cached toilet value, so a later toilet change is
                        // still respected here.
                        if ((!cachedQg1ToiletFacilities.equals("No Toilet")) && (!connection_options.contains(cachedQg2ToiletConnection)) && (!connection_options.contains(cachedQe2ContainmentUnitConnection))) {
                            containerLayout.setVisibility(View.VISIBLE);
                            containmentAccessibilityTitle.setEnabled(true);
                            emptyingTransportationTitle.setEnabled(true);
                            headerLabel3.setEnabled(true);
                        }
                    }
                    // When qg2 is in connection_options, this listener owns the secondary spinner
                    // and always enables it. The qe2 spinner is switched off because the secondary
                    // question replaces it.
                    if (connection_options.contains(cachedQg2ToiletConnection)) {
                        connectionSecondarySpinner.setEnabled(true);
                        qe2ContainmentUnitConnectionSpinner.setEnabled(false);
                        setSpinnerErrorNull(qe2ContainmentUnitConnectionSpinner);
                    } else {
                        // The secondary spinner is disabled only if qe2 does not also need it.
                        // Otherwise a qe2 value in connection_options would lose its follow-up
                        // question whenever qg2 changed.
                        if (!connection_options.contains(cachedQe2ContainmentUnitConnection)) {
                            connectionSecondarySpinner.setEnabled(false);
                            setSpinnerErrorNull(connectionSecondarySpinner);
                        }
                        qe2ContainmentUnitConnectionSpinner.setEnabled(true);
                    }
                    // The septic-tank follow-up is enabled for the exact "Septic tank" answer
                    // only. Every other answer, including an empty one, disables and resets it.
                    if (cachedQg2ToiletConnection.equals("Septic tank")) {
                        qe3H5HouseholdHasSepticTankSpinner.setEnabled(true);
                    } else {
                        qe3H5HouseholdHasSepticTankSpinner.setEnabled(false);
                        setSpinnerErrorNull(qe3H5HouseholdHasSepticTankSpinner);
                    }
                    // Pit kind is asked only for connections listed in connection_options2.
                    // Otherwise it is disabled and its error reset.
                    if (connection_options2.contains(cachedQg2ToiletConnection)) {
                        qe1PitKindSpinner.setEnabled(true);
                    } else {
                        qe1PitKindSpinner.setEnabled(false);
                        setSpinnerErrorNull(qe1PitKindSpinner);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qe2ContainmentUnitConnectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQe2ContainmentUnitConnection = getSpinnerValue(qe2ContainmentUnitConnectionSpinner);
                if (!cachedQe2ContainmentUnitConnection.equals(qe2ContainmentUnitConnection) || editMode == 0) {
                    qe2ContainmentUnitConnection = cachedQe2ContainmentUnitConnection;
                    if (qe2ContainmentUnitConnection.equals("Others")) {
                        qe2ContainmentUnitConnectionOther.setVisibility(View.VISIBLE);
                    } else {
                        qe2ContainmentUnitConnectionOther.setVisibility(View.GONE);
                        setEditTextErrorNull(qe2ContainmentUnitConnectionOther,1);
                    }
                    // The qe2 listener controls the secondary spinner only while qg2 is outside
                    // connection_options. Otherwise qg2 has already enabled it, and disabling it
                    // here would undo that.
                    if (!connection_options.contains(cachedQg2ToiletConnection)) {
                        if (connection_options.contains(cachedQe2ContainmentUnitConnection)) {
                            connectionSecondarySpinner.setEnabled(true);
                        } else {
                            connectionSecondarySpinner.setEnabled(false);
                            setSpinnerErrorNull(connectionSecondarySpinner);
                        }
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        connectionSecondarySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQs2ConnectionSecondary = getSpinnerValue(connectionSecondarySpinner);
                if (!cachedQs2ConnectionSecondary.equals(qs2ConnectionSecondary) || editMode == 0) {
                    qs2ConnectionSecondary = cachedQs2ConnectionSecondary;
                    // Only "Yes" enables the whyNoFsm text box. Any other value disables it and
                    // resets its error.
                    if (qs2ConnectionSecondary.equals("Yes")) {
                        whyNoFsm.setEnabled(true);
                    } else {
                        whyNoFsm.setEnabled(false);
                        setEditTextErrorNull(whyNoFsm,0);
                    }
                    // Any non-empty secondary answer, not just "Yes", removes the containment type
                    // question and clears the container, accessibility, emptying and header
                    // sections. An empty value is the only one that lets them return.
                    if (!cachedQs2ConnectionSecondary.equals("")) {
                        qe0ContainmentTypeSpinner.setEnabled(false);
                        setSpinnerErrorNull(qe0ContainmentTypeSpinner);

                        containerLayout.setVisibility(View.GONE);
                        clearValues(containerLayout);
                        containerRadioGroup.clearCheck();

                        hideLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                        clearValues(containmentAccessibilityLayout);
                        hideLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                        clearValues(emptyingTransportationLayout);
                        hideLayout(headerLabel3, headerLayout3, 0);
                        clearValues(headerLayout3);

                    } else {
                        // Only an empty secondary answer reaches this branch. Even then, the
                        // container questions come back only under the shared three-part test. For
                        // example, with toilet "Septic tank" in qg2 and a qe2 value outside
                        // connection_options, clearing this spinner restores them.
                        if ((!cachedQg1ToiletFacilities.equals("No Toilet")) && (!connection_options.contains(cachedQg2ToiletConnection)) && (!connection_options.contains(cachedQe2ContainmentUnitConnection))) {
                            qe0ContainmentTypeSpinner.setEnabled(true);

                            containerLayout.setVisibility(View.VISIBLE);
                            containmentAccessibilityTitle.setEnabled(true);
                            emptyingTransportationTitle.setEnabled(true);
                            headerLabel3.setEnabled(true);
                        }
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qe1PitKindSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQe1PitKind = getSpinnerValue(qe1PitKindSpinner);
                if (!cachedQe1PitKind.equals(qe1PitKind) || editMode == 0) {
                    qe1PitKind = cachedQe1PitKind;
                    // Reuse of faecal sludge is asked only for the exact "Twin Pit" answer.
                    if (qe1PitKind.equals("Twin Pit")) {
                        q13DFaecalSludgeReusedSpinner.setEnabled(true);
                    } else {
                        q13DFaecalSludgeReusedSpinner.setEnabled(false);
                        setSpinnerErrorNull(q13DFaecalSludgeReusedSpinner);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qe1PitCoverSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQe1TankEmptyingAccessibility = getSpinnerValue(qe1PitCoverSpinner);
                if (!cachedQe1TankEmptyingAccessibility.equals(qe1TankEmptyingAccessibility) || editMode == 0) {
                    qe1TankEmptyingAccessibility = cachedQe1TankEmptyingAccessibility;
                    // Two different exact answers drive two different follow-ups. Visible lids
                    // enable the lid condition question. "Under the house, no cleanout" enables
                    // the flooring question. Any other answer disables both.
                    if (qe1TankEmptyingAccessibility.equals("Yes-lids/covers are visible")) {
                        qe1CoverLidConditionSpinner.setEnabled(true);
                    } else {
                        qe1CoverLidConditionSpinner.setEnabled(false);
                        setSpinnerErrorNull(qe1CoverLidConditionSpinner);
                    }
                    if (cachedQe1TankEmptyingAccessibility.equals("No-they are under the house and there is no cleanout")) {
                        qe3FlooringTypeAboveTankSpinner.setEnabled(true);
                    } else {
                        qe3FlooringTypeAboveTankSpinner.setEnabled(false);
                        setSpinnerErrorNull(qe3FlooringTypeAboveTankSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qe2ContainmentEmptyingAccessibilitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQe2ContainmentEmptyingAccessibility = getSpinnerValue(qe2ContainmentEmptyingAccessibilitySpinner);
                if (!cachedQe2ContainmentEmptyingAccessibility.equals(qe2ContainmentEmptyingAccessibility) || editMode == 0) {
                    qe2ContainmentEmptyingAccessibility = cachedQe2ContainmentEmptyingAccessibility;
                    // Exactly one of the two parking questions is enabled at a time. With no
                    // vehicle access, on-site parking is dropped and the distance to a parking
                    // place is asked. Otherwise the reverse applies.
                    if (qe2ContainmentEmptyingAccessibility.equals("No, the plot is not accessible to any vehicle")) {
                        qz1OnSiteTruckParkingSpinner.setEnabled(false);
                        setSpinnerErrorNull(qz1OnSiteTruckParkingSpinner);

                        qz2ParkingPlaceDistanceSpinner.setEnabled(true);
                    } else {
                        qz1OnSiteTruckParkingSpinner.setEnabled(true);
                        qz2ParkingPlaceDistanceSpinner.setEnabled(false);
                        setSpinnerErrorNull(qz2ParkingPlaceDistanceSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qz1OnSiteTruckParkingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQz1OnSiteTruckParking = getSpinnerValue(qz1OnSiteTruckParkingSpinner);
                if (!cachedQz1OnSiteTruckParking.equals(qz1OnSiteTruckParking) || editMode == 0) {
                    qz1OnSiteTruckParking = cachedQz1OnSiteTruckParking;
                    // An empty value is treated like parking under 5 meters. The elevation
                    // question stays disabled until a different answer is picked.
                    if (qz1OnSiteTruckParking.equals("Yes. < 5 meters from the containment tank") || (qz1OnSiteTruckParking.equals(""))) {
                        qz3ElevationDifferenceSpinner.setEnabled(false);
                        setSpinnerErrorNull(qz3ElevationDifferenceSpinner);
                    } else {
                        qz3ElevationDifferenceSpinner.setEnabled(true);
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qe3ContainmentUnitLastEmptiedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQe3ContainmentUnitLastEmptied = getSpinnerValue(qe3ContainmentUnitLastEmptiedSpinner);
                if (!cachedQe3ContainmentUnitLastEmptied.equals(qe3ContainmentUnitLastEmptied) || editMode == 0) {
                    qe3ContainmentUnitLastEmptied = cachedQe3ContainmentUnitLastEmptied;
                    // "No, never emptied" hides and clears the emptying details and the header 3
                    // section, and asks for the reason instead.
                    if ((qe3ContainmentUnitLastEmptied.equals("No, never emptied"))) {
                        extraContainer.setVisibility(View.GONE);
                        clearValues(extraContainer);

                        q13ContainmentNotEmptiedReasonSpinner.setEnabled(true);

                        hideLayout(headerLabel3, headerLayout3, 0);
                        clearValues(headerLayout3);
                        clearValues(headerLayout3);

                    } else {
                        // Any other answer, including an empty one, shows the emptying details and
                        // drops the not-emptied reason. The header title is re-enabled only under
                        // the shared three-part container test.
                        extraContainer.setVisibility(View.VISIBLE);
                        q13ContainmentNotEmptiedReasonSpinner.setEnabled(false);
                        setSpinnerErrorNull(q13ContainmentNotEmptiedReasonSpinner);

                        if ((!cachedQg1ToiletFacilities.equals("No Toilet")) && (!connection_options.contains(cachedQg2ToiletConnection)) && (!connection_options.contains(cachedQe2ContainmentUnitConnection))) {
                            headerLabel3.setEnabled(true);
                        }
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qe3ContainmentEmptiedReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQe3ContainmentEmptiedReason = getSpinnerValue(qe3ContainmentEmptiedReasonSpinner);
                if (!cachedQe3ContainmentEmptiedReason.equals(qe3ContainmentEmptiedReason) || editMode == 0) {
                    qe3ContainmentEmptiedReason = cachedQe3ContainmentEmptiedReason;
                    if (qe3ContainmentEmptiedReason.equals("Others")) {
                        qe3ContainmentEmptiedReasonOther.setVisibility(View.VISIBLE);
                    } else {
                        qe3ContainmentEmptiedReasonOther.setVisibility(View.GONE);
                        setEditTextErrorNull(qe3ContainmentEmptiedReasonOther,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        q9MethodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQ9Method = getSpinnerValue(q9MethodSpinner);
                if (!cachedQ9Method.equals(q9Method) || editMode == 0) {
                    q9Method = cachedQ9Method;
                    if (q9Method.equals("Others")) {
                        q9MethodOther.setVisibility(View.VISIBLE);
                    } else {
                        q9MethodOther.setVisibility(View.GONE);
                        setEditTextErrorNull(q9MethodOther,1);
                    }
                    // Mechanical and manual follow-ups exclude each other. "Mechanical" enables
                    // the completeness question, and "Manual" enables the reason and disposal
                    // questions. Any other method, such as "Others", disables all three.
                    if (cachedQ9Method.equals("Mechanical")) {
                        q12DMechanicalEmptyingCompletenessSpinner.setEnabled(true);
                    } else {
                        q12DMechanicalEmptyingCompletenessSpinner.setEnabled(false);
                        setSpinnerErrorNull(q12DMechanicalEmptyingCompletenessSpinner);
                    }
                    if (cachedQ9Method.equals("Manual")) {
                        q9ManualEmptyingReasonSpinner.setEnabled(true);
                        q9ManualEmptyingDisposalSpinner.setEnabled(true);

                    } else {
                        q9ManualEmptyingReasonSpinner.setEnabled(false);
                        setSpinnerErrorNull(q9ManualEmptyingReasonSpinner);

                        q9ManualEmptyingDisposalSpinner.setEnabled(false);
                        setSpinnerErrorNull(q9ManualEmptyingDisposalSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        q12DMechanicalEmptyingCompletenessSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQ12DMechanicalEmptyingCompleteness = getSpinnerValue(q12DMechanicalEmptyingCompletenessSpinner);
                if (!cachedQ12DMechanicalEmptyingCompleteness.equals(q12DMechanicalEmptyingCompleteness) || editMode == 0) {
                    q12DMechanicalEmptyingCompleteness = cachedQ12DMechanicalEmptyingCompleteness;
                    // The incomplete-emptying reason is asked only when mechanical emptying was
                    // not complete ("No").
                    if (q12DMechanicalEmptyingCompleteness.equals("No")) {
                        q12DIncompleteEmptyingReasonSpinner.setEnabled(true);
                    } else {
                        q12DIncompleteEmptyingReasonSpinner.setEnabled(false);
                        setSpinnerErrorNull(q12DIncompleteEmptyingReasonSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qe3FlooringTypeAboveTankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQe3FlooringTypeAboveTank = getSpinnerValue(qe3FlooringTypeAboveTankSpinner);
                if (!cachedQe3FlooringTypeAboveTank.equals(qe3FlooringTypeAboveTank) || editMode == 0) {
                    qe3FlooringTypeAboveTank = cachedQe3FlooringTypeAboveTank;
                    if (qe3FlooringTypeAboveTank.equals("Others")) {
                        qe3FlooringTypeAboveTankOther.setVisibility(View.VISIBLE);
                    } else {
                        qe3FlooringTypeAboveTankOther.setVisibility(View.GONE);
                        setEditTextErrorNull(qe3FlooringTypeAboveTankOther,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        q10BWhyNotSatisfied.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQ10BDissatisfactionReason = getSpinnerValue(q10BWhyNotSatisfied);
                if (!cachedQ10BDissatisfactionReason.equals(q10BDissatisfactionReason) || editMode == 0) {
                    q10BDissatisfactionReason = cachedQ10BDissatisfactionReason;
                    if (q10BDissatisfactionReason.equals("Others")) {
                        q10BDissatisfactionReasonOther.setVisibility(View.VISIBLE);
                    } else {
                        q10BDissatisfactionReasonOther.setVisibility(View.GONE);
                        setEditTextErrorNull(q10BDissatisfactionReasonOther,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        q9ManualEmptyingReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQ9ManualEmptyingReason = getSpinnerValue(q9ManualEmptyingReasonSpinner);
                if (!cachedQ9ManualEmptyingReason.equals(q9ManualEmptyingReason) || editMode == 0) {
                    q9ManualEmptyingReason = cachedQ9ManualEmptyingReason;
                    if (q9ManualEmptyingReason.equals("Others")) {
                        q9ManualEmptyingReasonOther.setVisibility(View.VISIBLE);
                    } else {
                        q9ManualEmptyingReasonOther.setVisibility(View.GONE);
                        setEditTextErrorNull(q9ManualEmptyingReasonOther,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        q9ManualEmptyingDisposalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQ9ManualEmptyingDisposal = getSpinnerValue(q9ManualEmptyingDisposalSpinner);
                if (!cachedQ9ManualEmptyingDisposal.equals(q9ManualEmptyingDisposal) || editMode == 0) {
                    q9ManualEmptyingDisposal = cachedQ9ManualEmptyingDisposal;
                    if (q9ManualEmptyingDisposal.equals("Others")) {
                        q9ManualEmptyingDisposalOther.setVisibility(View.VISIBLE);
                    } else {
                        q9ManualEmptyingDisposalOther.setVisibility(View.GONE);
                        setEditTextErrorNull(q9ManualEmptyingDisposalOther,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        greyWaterDisposalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedGreyWaterDisposal = getSpinnerValue(greyWaterDisposalSpinner);
                if (!cachedGreyWaterDisposal.equals(greyWaterDisposal) || editMode == 0) {
                    greyWaterDisposal = cachedGreyWaterDisposal;
                    if (greyWaterDisposal.equals("Others")) {
                        greyWaterDisposalOther.setVisibility(View.VISIBLE);
                    } else {
                        greyWaterDisposalOther.setVisibility(View.GONE);
                        setEditTextErrorNull(greyWaterDisposalOther,1);
                    }
                    // Grey water treatment is asked only for these two destinations. Every other
                    // destination, including "Others" or an empty value, disables the treatment
                    // question and resets its error.
                    if (!cachedGreyWaterDisposal.equals("Same tank or pits that the black water goes to")
                            && !cachedGreyWaterDisposal.equals("Directly to Sewerage system")) {
                        greyWaterTreatmentStatusSpinner.setEnabled(false);
                        setSpinnerErrorNull(greyWaterTreatmentStatusSpinner);
                    } else {
                        greyWaterTreatmentStatusSpinner.setEnabled(true);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        greyWaterTreatmentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedGreyWaterTreatmentType = getSpinnerValue(greyWaterTreatmentTypeSpinner);
                if (!cachedGreyWaterTreatmentType.equals(greyWaterTreatmentType) || editMode == 0) {
                    greyWaterTreatmentType = cachedGreyWaterTreatmentType;
                    if (greyWaterTreatmentType.equals("Others")) {
                        greyWaterTreatmentTypeOther.setVisibility(View.VISIBLE);
                    } else {
                        greyWaterTreatmentTypeOther.setVisibility(View.GONE);
                        setEditTextErrorNull(greyWaterTreatmentTypeOther,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        runoffWaterConnectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedRunoffWaterConnection = getSpinnerValue(runoffWaterConnectionSpinner);
                if (!cachedRunoffWaterConnection.equals(runoffWaterConnection) || editMode == 0) {
                    runoffWaterConnection = cachedRunoffWaterConnection;
                    if (runoffWaterConnection.equals("Others")) {
                        runoffWaterConnectionOther.setVisibility(View.VISIBLE);
                    } else {
                        runoffWaterConnectionOther.setVisibility(View.GONE);
                        setEditTextErrorNull(runoffWaterConnectionOther,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        q10BEmptyingServiceSatisfactionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQ10BEmptyingServiceSatisfaction = getSpinnerValue(q10BEmptyingServiceSatisfactionSpinner);
                if (!cachedQ10BEmptyingServiceSatisfaction.equals(q10BEmptyingServiceSatisfaction) || editMode == 0) {
                    q10BEmptyingServiceSatisfaction = cachedQ10BEmptyingServiceSatisfaction;
                    // The dissatisfaction reason is asked only on "No". Any other value, including
                    // an empty one, disables and resets it.
                    if (q10BEmptyingServiceSatisfaction.equals("No")) {
                        q10BWhyNotSatisfied.setEnabled(true);
                    } else {
                        q10BWhyNotSatisfied.setEnabled(false);
                        setSpinnerErrorNull(q10BWhyNotSatisfied);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        q35hhSatisfaction.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQ35hhSatisfaction = getSpinnerValue(q35hhSatisfaction);
                // The applied value is kept in q35PriceSatisfaction. Only "No" asks for the
                // appropriate price.
                if (!cachedQ35hhSatisfaction.equals(q35PriceSatisfaction) || editMode == 0) {
                    q35PriceSatisfaction = cachedQ35hhSatisfaction;
                    if (q35PriceSatisfaction.equals("No")) {
                        q35AppropriatePrice.setEnabled(true);
                    } else {
                        q35AppropriatePrice.setEnabled(false);
                        setEditTextErrorNull(q35AppropriatePrice,0);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        q16SanitationUserGroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQ16SanitationUserGroup = getSpinnerValue(q16SanitationUserGroupSpinner);
                if (!cachedQ16SanitationUserGroup.equals(q16SanitationUserGroup) || editMode == 0) {
                    q16SanitationUserGroup = cachedQ16SanitationUserGroup;
                    // "Yes" enables all three member counts together. Any other answer disables
                    // and resets all three.
                    if (q16SanitationUserGroup.equals("Yes")) {
                        q16MaleMemberCount.setEnabled(true);
                        q16FemaleMemberCount.setEnabled(true);
                        q16OtherMemberCount.setEnabled(true);
                    } else {
                        q16MaleMemberCount.setEnabled(false);
                        setEditTextErrorNull(q16MaleMemberCount,0);
                        q16FemaleMemberCount.setEnabled(false);
                        setEditTextErrorNull(q16FemaleMemberCount,0);
                        q16OtherMemberCount.setEnabled(false);
                        setEditTextErrorNull(q16OtherMemberCount,0);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qr3HhWasteSegregationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQr3HhWasteSegregation = getSpinnerValue(qr3HhWasteSegregationSpinner);
                if (!cachedQr3HhWasteSegregation.equals(qr3HhWasteSegregation) || editMode == 0) {
                    qr3HhWasteSegregation = cachedQr3HhWasteSegregation;
                    if (qr3HhWasteSegregation.equals("Yes")) {
                        qr4HhOrganicSolidWasteMgmtSpinner.setEnabled(true);
                    } else {
                        qr4HhOrganicSolidWasteMgmtSpinner.setEnabled(false);
                        setSpinnerErrorNull(qr4HhOrganicSolidWasteMgmtSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qr4HhOrganicSolidWasteMgmtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQr4HhOrganicSolidWasteMgmt = getSpinnerValue(qr4HhOrganicSolidWasteMgmtSpinner);
                if (!cachedQr4HhOrganicSolidWasteMgmt.equals(qr4HhOrganicSolidWasteMgmt) || editMode == 0) {
                    qr4HhOrganicSolidWasteMgmt = cachedQr4HhOrganicSolidWasteMgmt;
                    if (qr4HhOrganicSolidWasteMgmt.equals("Others")) {
                        qr4HhOrganicSolidWasteMgmtOther.setVisibility(View.VISIBLE);
                    } else {
                        qr4HhOrganicSolidWasteMgmtOther.setVisibility(View.GONE);
                        setEditTextErrorNull(qr4HhOrganicSolidWasteMgmtOther,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qy1WasteCollectionPaymentStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQy1WasteCollectionPaymentStatus = getSpinnerValue(qy1WasteCollectionPaymentStatusSpinner);
                if (!cachedQy1WasteCollectionPaymentStatus.equals(qy1WasteCollectionPaymentStatus) || editMode == 0) {
                    qy1WasteCollectionPaymentStatus = cachedQy1WasteCollectionPaymentStatus;
                    // The charge box opens only when the household pays for collection ("Yes").
                    if (qy1WasteCollectionPaymentStatus.equals("Yes")) {
                        q3FCharge.setEnabled(true);
                    } else {
                        q3FCharge.setEnabled(false);
                        setEditTextErrorNull(q3FCharge,0);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qh4DisabledMemberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQh4DisabledMember = getSpinnerValue(qh4DisabledMemberSpinner);
                if (!cachedQh4DisabledMember.equals(qh4DisabledMember) || editMode == 0) {
                    qh4DisabledMember = cachedQh4DisabledMember;
                    if (qh4DisabledMember.equals("Yes")) {
                        // A disabled member must be reported ("Yes") before the
                        // toilet-for-disabled question is enabled.
                        qh5ToiletForDisabledSpinner.setEnabled(true);
                    } else {
                        qh5ToiletForDisabledSpinner.setEnabled(false);
                        setSpinnerErrorNull(qh5ToiletForDisabledSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qh5ToiletForDisabledSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQh5ToiletForDisabled = getSpinnerValue(qh5ToiletForDisabledSpinner);
                if (!cachedQh5ToiletForDisabled.equals(qh5ToiletForDisabled) || editMode == 0) {
                    qh5ToiletForDisabled = cachedQh5ToiletForDisabled;
                    // The difficulties question opens only when the household answers "No" to
                    // having a toilet for disabled members.
                    if (qh5ToiletForDisabled.equals("No")) {
                        qh6DifficultiesUsingToiletSpinner.setEnabled(true);
                    } else {
                        qh6DifficultiesUsingToiletSpinner.setEnabled(false);
                        setSpinnerErrorNull(qh6DifficultiesUsingToiletSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qh6DifficultiesUsingToiletSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQh6DifficultiesUsingToilet = getSpinnerValue(qh6DifficultiesUsingToiletSpinner);
                if (!cachedQh6DifficultiesUsingToilet.equals(qh6DifficultiesUsingToilet) || editMode == 0) {
                    qh6DifficultiesUsingToilet = cachedQh6DifficultiesUsingToilet;
                    if (qh6DifficultiesUsingToilet.equals("Others")) {
                        qh7OtherDifficultiesField.setVisibility(View.VISIBLE);
                    } else {
                        qh7OtherDifficultiesField.setVisibility(View.GONE);
                        setEditTextErrorNull(qh7OtherDifficultiesField,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qr6HhMenstrualWasteMgmtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQr6HhMenstrualWasteMgmt = getSpinnerValue(qr6HhMenstrualWasteMgmtSpinner);
                if (!cachedQr6HhMenstrualWasteMgmt.equals(qr6HhMenstrualWasteMgmt) || editMode == 0) {
                    qr6HhMenstrualWasteMgmt = cachedQr6HhMenstrualWasteMgmt;
                    if (qr6HhMenstrualWasteMgmt.equals("Others")) {
                        qr6HhMenstrualWasteMgmtOther.setVisibility(View.VISIBLE);
                    } else {
                        qr6HhMenstrualWasteMgmtOther.setVisibility(View.GONE);
                        setEditTextErrorNull(qr6HhMenstrualWasteMgmtOther,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        q18SanitationCommitteeStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQ18SanitationCommitteeStatus = getSpinnerValue(q18SanitationCommitteeStatusSpinner);
                if (!cachedQ18SanitationCommitteeStatus.equals(q18SanitationCommitteeStatus) || editMode == 0) {
                    q18SanitationCommitteeStatus = cachedQ18SanitationCommitteeStatus;
                    // "Yes" enables both committee member counts and the leading-gender question.
                    // Any other answer disables and resets all three.
                    if (q18SanitationCommitteeStatus.equals("Yes")) {
                        q18CommitteeMaleMemberCount.setEnabled(true);
                        q18bCommitteeFemaleMemberCount.setEnabled(true);
                        q18cLeadingGenderLocalitySanitationCommitteeSpinner.setEnabled(true);
                    } else {
                        q18CommitteeMaleMemberCount.setEnabled(false);
                        setEditTextErrorNull(q18CommitteeMaleMemberCount,0);
                        q18bCommitteeFemaleMemberCount.setEnabled(false);
                        setEditTextErrorNull(q18bCommitteeFemaleMemberCount,0);
                        q18cLeadingGenderLocalitySanitationCommitteeSpinner.setEnabled(false);
                        setSpinnerErrorNull(q18cLeadingGenderLocalitySanitationCommitteeSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qi1FsmLawsAwarenessStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQi1FsmLawsAwarenessStatus = getSpinnerValue(qi1FsmLawsAwarenessStatusSpinner);
                if (!cachedQi1FsmLawsAwarenessStatus.equals(qi1FsmLawsAwarenessStatus) || editMode == 0) {
                    qi1FsmLawsAwarenessStatus = cachedQi1FsmLawsAwarenessStatus;
                    // The known-laws box is enabled only when awareness is "Yes".
                    if (qi1FsmLawsAwarenessStatus.equals("Yes")) {
                        qi2FsmLawsKnown.setEnabled(true);
                    } else {
                        qi2FsmLawsKnown.setEnabled(false);
                        setEditTextErrorNull(qi2FsmLawsKnown,0);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qi2FsmProgramParticipationStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQi2FsmProgramParticipationStatus = getSpinnerValue(qi2FsmProgramParticipationStatusSpinner);
                if (!cachedQi2FsmProgramParticipationStatus.equals(qi2FsmProgramParticipationStatus) || editMode == 0) {
                    qi2FsmProgramParticipationStatus = cachedQi2FsmProgramParticipationStatus;
                    // The participating-gender question follows a "Yes" participation answer only.
                    if (qi2FsmProgramParticipationStatus.equals("Yes")) {
                        qi3FsmProgramParticipatingGenderSpinner.setEnabled(true);
                    } else {
                        qi3FsmProgramParticipatingGenderSpinner.setEnabled(false);
                        setSpinnerErrorNull(qi3FsmProgramParticipatingGenderSpinner);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qi4FsmProgramOrganizerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQi4FsmProgramOrganizer = getSpinnerValue(qi4FsmProgramOrganizerSpinner);
                if (!cachedQi4FsmProgramOrganizer.equals(qi4FsmProgramOrganizer) || editMode == 0) {
                    qi4FsmProgramOrganizer = cachedQi4FsmProgramOrganizer;
                    if (qi4FsmProgramOrganizer.equals("Others")) {
                        qi4FsmProgramOrganizerOther.setVisibility(View.VISIBLE);
                    } else {
                        qi4FsmProgramOrganizerOther.setVisibility(View.GONE);
                        setEditTextErrorNull(qi4FsmProgramOrganizerOther,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        q41K1RainwaterCollectionStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQ41K1RainwaterCollectionStatus = getSpinnerValue(q41K1RainwaterCollectionStatusSpinner);
                // The applied value is kept in qj5RainwaterCollectionStatus. Only "Yes" enables
                // the container size.
                if (!cachedQ41K1RainwaterCollectionStatus.equals(qj5RainwaterCollectionStatus) || editMode == 0) {
                    qj5RainwaterCollectionStatus = cachedQ41K1RainwaterCollectionStatus;
                    if (qj5RainwaterCollectionStatus.equals("Yes")) {
                        qj4ContainerSize.setEnabled(true);
                    } else {
                        qj4ContainerSize.setEnabled(false);
                        setEditTextErrorNull(qj4ContainerSize,0);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        q13aContainmentLateralDistanceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQ13aContainmentLateralDistance = getSpinnerValue(q13aContainmentLateralDistanceSpinner);
                // The applied value is kept in qi5ContainmentLateralDistance.
                if (!cachedQ13aContainmentLateralDistance.equals(qi5ContainmentLateralDistance) || editMode == 0) {
                    qi5ContainmentLateralDistance = cachedQ13aContainmentLateralDistance;
                    // With no ground water source, both the distance and the source type questions
                    // are disabled and reset. Any other answer enables both.
                    if (qi5ContainmentLateralDistance.equals("No ground water source")) {
                        q13bWaterSourceDistanceSpinner.setEnabled(false);
                        setSpinnerErrorNull(q13bWaterSourceDistanceSpinner);
                        q13cWaterSourceTypeSpinner.setEnabled(false);
                        setSpinnerErrorNull(q13cWaterSourceTypeSpinner);
                    } else {
                        q13bWaterSourceDistanceSpinner.setEnabled(true);
                        q13cWaterSourceTypeSpinner.setEnabled(true);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qe0ContainmentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQe0ContainmentType = getSpinnerValue(qe0ContainmentTypeSpinner);
                if (!cachedQe0ContainmentType.equals(qe0ContainmentType) || editMode == 0) {
                    qe0ContainmentType = cachedQe0ContainmentType;
                    // "Others" shows the free-text box. Any other answer only resets its error.
                    if (qe0ContainmentType.equals("Others")) {
                        qe0ContainmentTypeOther.setVisibility(View.VISIBLE);
                    } else {
                        setEditTextErrorNull(qe0ContainmentTypeOther,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qm1EmptyingChargeCalculationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cachedQm1EmptyingChargeCalculation = getSpinnerValue(qm1EmptyingChargeCalculationSpinner);
                if (!cachedQm1EmptyingChargeCalculation.equals(qm1EmptyingChargeCalculation) || editMode == 0) {
                    qm1EmptyingChargeCalculation = cachedQm1EmptyingChargeCalculation;
                    // "Others" shows the free-text box. Any other answer only resets its error.
                    if (qm1EmptyingChargeCalculation.equals("Others")) {
                        qm1EmptyingChargeCalculationOther.setVisibility(View.VISIBLE);
                    } else {
                        setEditTextErrorNull(qm1EmptyingChargeCalculationOther,1);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
