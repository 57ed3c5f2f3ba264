package np.com.softwel.nwash_urban_sanitation.activities;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;
import java.util.ArrayList;
import java.util.UUID;

import np.com.softwel.nwash_urban_sanitation.CommonActivity;
import np.com.softwel.nwash_urban_sanitation.MultiSpinner;
import np.com.softwel.nwash_urban_sanitation.R;
import np.com.softwel.nwash_urban_sanitation.Validation;

// View fields for the survey form's sections and the validation that checks each section in turn.
public class MainActivity extends CommonActivity {
/**
 * Last toilet connection answer, kept as a string. Validation compares it against the option lists
 * and exact answer texts instead of reading the spinner.
 */
public String cachedToiletConnection = "";
/**
 * Last containment-unit answer, used the same way as the toilet connection.
 */
public String cachedContainmentUnitConnection = "";
/**
 * Connection answers that skip the containment-details block and trigger QC.6. Only membership is
 * used.
 */
public ArrayList<String> connection_options = new ArrayList<>();
/**
 * Connection answers that require the pit-kind question.
 */
public ArrayList<String> connection_options2 = new ArrayList<>();
/**
 * Activity context passed to the location alert dialog.
 */
private Context context = this;
public Spinner provinceSpinner,districtSpinner, municipalitySpinner;
public EditText latitudeInput,extraInput,committeeMaleInput,committeeFemaleInput;
public EditText greyWaterDetailOtherText;
public EditText defecationPlaceOtherEditText;
public EditText blackWaterDetailText;
public EditText otherSolidWasteInput;
public EditText differentToiletTypeInput;
public EditText annualSewerProblemsField;
public EditText groundWaterDistanceText;
public EditText septicTankEmptyVolumeText;
public EditText qe16DisposalChargeEditText;
public EditText containmentMaterialOtherEditText;
public EditText hasSepticTankOtherText;
public EditText connectionOtherText;
public EditText blackWaterOutletText;
public EditText flooringOtherEditText;
public EditText containmentTypeOtherText;
public EditText drainOtherDetailText;
public EditText emptyingVehicleOtherText;
public EditText emptyingFrequencyOtherText;
public EditText manualToolOtherDetailText;
public EditText emptyingMethodOtherText;
public EditText compostExpectedPrice;
public EditText otherEmptyingChargeCalculation;
public EditText biogasExpectedPrice;
public EditText otherRunoffWaterConnectionEdit;
public EditText qg5ChargeEditText;
public EditText otherHhOrganicSolidWasteMgmt;
public EditText fsmLawsKnown;
public EditText otherDifficultiesUsingToiletField;
public EditText investmentEditText;
public EditText qj4ContainerSizeEditText;
public EditText containmentOtherText;
public EditText respondentName;
public EditText ward;
public EditText houseNumber;
public EditText tole;
public EditText streetName;
public EditText contactNumberEditText;
public EditText familyMembersEditText;
public EditText averageExpenditure;
public EditText waterConsumptionInput;
public EditText tankLength;
public EditText tankBreadth;
public EditText tankDepth;
public EditText pitDiameter;
public EditText pitDepth;
public Spinner familyHeadGenderSpinner;
public Spinner familyTypeSpinner;
public Spinner householdTypeSpinner;
public Spinner housePurposeSpinner;
public Spinner waterborneDiseasesStatusSpinner;
public Spinner majorDrinkingWaterSourceSpinner;
public Spinner containmentLateralDistanceSpinner;
public Spinner dryGroundWaterLevelDepthSpinner;
public Spinner wetGroundWaterLevelDepthSpinner;
public Spinner greyWaterConnectionSpinner;
public Spinner separateSystemForWwmStatusSpinner;
public Spinner expectedSupportForWwmSpinner;
public Spinner toiletFacilitiesSpinner;
public Spinner noToiletAlternativeSpinner;
public Spinner noToiletReasonSpinner;
public Spinner toiletSuperstructureSpinner;
public Spinner dailyUsersSpinner;
public Spinner toiletForDisabledSpinner;
public Spinner difficultiesUsingToiletForDisabledSpinner;
public Spinner toiletConnectionSpinner;
public Spinner containmentUnitConnectionSpinner;
public Spinner connectionSecondarySpinner;
public Spinner septicTankCompartmentsSpinner;
public Spinner containmentMaterialSpinner;
public Spinner pitKindSpinner;
public Spinner faecalSludgeReusedSpinner;
public Spinner pitCoverSpinner;
public Spinner lidAndCoverConditionSpinner;
public Spinner flooringTypeAboveTankSpinner;
public Spinner containmentSystemBuiltSpinner;
public Spinner containmentEmptyingAccessibilitySpinner;
public Spinner onSiteTruckParkingSpinner;
public Spinner closestParkingPlaceDistanceSpinner;
public Spinner elevationDifferenceSpinner;
public Spinner containmentUnitLastEmptiedSpinner;
public Spinner containmentNotEmptiedReasonSpinner;
public Spinner containmentEmptiedReasonSpinner;
public Spinner emptyingContainmentPeriodSpinner;
public Spinner emptyingServiceProviderSpinner;
public Spinner containmentEmptiedProcessSpinner;
public Spinner manualEmptyingDisposalSpinner;
public Spinner manualEmptyingReasonSpinner;
public Spinner mechanicalEmptyingCompletenessSpinner;
public Spinner leftSludgePortionSpinner;
public Spinner emptyingServiceSatisfactionSpinner;
public Spinner serviceImprovingWaysSpinner;
public Spinner emptyingChargePerTripSpinner;
public Spinner emptyingChargeCalculationSpinner;
public Spinner satisfiedWithEmptyingCostSpinner;
public Spinner emptiedSludgeUtilizationSpinner;
public Spinner endProductUsagePerceptionSpinner;
public MultiSpinner solidWasteMultiSpinner;
public Spinner hhWasteSegregationSpinner;
public Spinner hhOrganicSolidWasteMgmtSpinner;
public Spinner wasteCollectionPaymentStatusSpinner;
public Spinner disabledMemberStatusSpinner;
public Spinner hhMenstrualWasteMgmtSpinner;
public Spinner wasteMgmtResponsibilitySpinner;
public Spinner localitySanitationCommitteeSpinner;
public Spinner committeeLeadingGenderSpinner;
public Spinner fsmAwarenessStatusSpinner;
public Spinner fsmLawsAwarenessStatusSpinner;
public Spinner fsmProgramParticipationStatusSpinner;
public Spinner fsmProgramParticipatingGenderSpinner;
public Spinner qi6TankKnowledgeSpinner;
public Spinner runoffWaterConnectionSpinner;
public Spinner rainwaterCollectionStatusSpinner;
public Spinner nominalTreatmentForRainwaterSpinner;
public Spinner unpavedLandForRainwaterSpinner;
public Spinner  groundwaterRechargePlaceSpinner;

public Spinner respondentAgeSpinner,respondentGenderSpinner;
public RadioButton circularPitRadio, rectangularPitRadio;
/**
 * Containment shape choice. Either circularPitRadio or rectangularPitRadio decides which dimension
 * fields are required.
 */
public RadioGroup containmentDimensionGroup;
public TextView  generalTitle,
            sectionBHeader,
            sanitationFacilitiesTitle,
            containmentAccessibilityTitle,
            emptyingTransportationTitle,
            headerLabel3,
            sectionGHeader,
            genderInclusionTitle,
            policyAwarenessTitle,
            sectionJHeader;


/**
 * Collapsible panels paired with the title views above. showLayout receives the pair for the
 * section that failed. containmentEmptiedLayout's visibility gates QE.3 to QE.16.
 */
public LinearLayout generalLayout, sectionBPanel, sanitationFacilitiesLayout, containmentAccessibilityLayout,
                    emptyingTransportationLayout, headerLayout3, sectionGPanel, genderInclusionLayout, policyAwarenessLayout, sectionJPanel, containmentEmptiedLayout;

    /**
     * Walks the survey sections in screen order and stops at the first failure, returning false.
     * Each failing check opens the section that holds the field, through showLayout, so the user
     * lands on it. Reordering checks changes which message the user sees first. It returns true
     * only when every required and enabled field has passed.
     */
    public boolean check_validation() {
        // Location spinners treat the R.string.string_select entry as "nothing chosen". Later
        // spinners use "No Data". These location failures open no section.
        if (!Validation.checkValidSelectedItem(provinceSpinner, getResources().getString(R.string.string_select), "Please select Province")) {
            return false;
        }
        if (!Validation.checkValidSelectedItem(districtSpinner, getResources().getString(R.string.string_select), "Please select District")) {
            return false;
        }
        if (!Validation.checkValidSelectedItem(municipalitySpinner, getResources().getString(R.string.string_select), "Please select Municipality")) {
            return false;
        }
        // Everything below depends on this location check passing. The && means hasTextZero runs
        // only once hasText has passed. If the check fails, control drops to the dialog at the end
        // of the method, not to a section.
        if (Validation.hasText(latitudeInput) && Validation.hasTextZero(latitudeInput, "Cannot be empty or zero")) {
            if (!Validation.hasText(respondentName, "Please type respondent name")) {
                showLayout(generalTitle, generalLayout, 0);
                return false;
            }
            // From here on, "No Data" is the placeholder entry that counts as unanswered.
            if (!Validation.checkValidSelectedItem(respondentAgeSpinner, "No Data", "Please select respondent age")) {
                showLayout(generalTitle, generalLayout, 0);
                return false;
            }
            if (!Validation.checkValidSelectedItem(respondentGenderSpinner, "No Data", "Please select respondent gender")) {
                showLayout(generalTitle, generalLayout, 0);
                return false;
            }
            // Second gate: a ward that is empty or zero skips everything inside and lands on the
            // fallback that reopens the general section.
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
                // Third gate: family members must be present and non-zero. Every later section,
                // through QJ, is validated only inside this block.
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
                    // The free text for an "Others" household type is read from
                    // hasSepticTankOtherText.
                    if (getSpinnerValue(householdTypeSpinner).equals("Others")
                            && !Validation.hasText(hasSepticTankOtherText, "Please type other household type")) {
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
                    // The disease names for a "Yes" answer are typed into containmentOtherText.
                    if (getSpinnerValue(waterborneDiseasesStatusSpinner).equals("Yes")
                            && !Validation.hasText(containmentOtherText, "Please type names of diseases")) {
                        showLayout(generalTitle, generalLayout, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(majorDrinkingWaterSourceSpinner, "No Data", "Please select major source of drinking water")) {
                        showLayout(sectionBHeader, sectionBPanel, 0);
                        return false;
                    }
                    // The other-source text for drinking water is read from
                    // containmentTypeOtherText.
                    if (getSpinnerValue(majorDrinkingWaterSourceSpinner).equals("Others")
                            && !Validation.hasText(containmentTypeOtherText, "Please type other major sources of water")) {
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
                    // The dry- and wet-season depths are skipped only for the exact answer "No
                    // ground water source". Every other lateral distance needs both.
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
                    // The other grey water connection text is read from blackWaterOutletText.
                    if (getSpinnerValue(greyWaterConnectionSpinner).equals("Others")
                            && !Validation.hasText(blackWaterOutletText, "Please type other grey water connection")) {
                        showLayout(sectionBHeader, sectionBPanel, 0);
                        return false;
                    }
                    // An isEnabled guard means a question disabled by earlier answers is never
                    // required, whatever its selection.
                    if (separateSystemForWwmStatusSpinner.isEnabled()
                            && !Validation.checkValidSelectedItem(separateSystemForWwmStatusSpinner, "No Data", "Please select QB.6")) {
                        showLayout(sectionBHeader, sectionBPanel, 0);
                        return false;
                    }
                    // QB.7 and its "Others" text are both skipped while the spinner is disabled.
                    if (expectedSupportForWwmSpinner.isEnabled()) {
                        if (!Validation.checkValidSelectedItem(expectedSupportForWwmSpinner, "No Data", "Please select QB.7")) {
                            showLayout(sectionBHeader, sectionBPanel, 0);
                            return false;
                        }
                        if (getSpinnerValue(expectedSupportForWwmSpinner).equals("Others")
                                && !Validation.hasText(blackWaterDetailText, "Please type other supports of QB.7")) {
                            showLayout(sectionBHeader, sectionBPanel, 0);
                            return false;
                        }
                    }
                    if (!Validation.checkValidSelectedItem(toiletFacilitiesSpinner, "No Data", "Please select kind of toilet facilities")) {
                        showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                        return false;
                    }
                    // "Different types" needs a description. This check runs before the "No
                    // Toilet" branch, and the two answers exclude each other.
                    if (getSpinnerValue(toiletFacilitiesSpinner).equals("Different types")
                            && !Validation.hasText(differentToiletTypeInput, "Please enter different type of toilet facilities")) {
                        showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                        return false;
                    }
                    // With no toilet, only the alternative place and the reason are asked. The
                    // toilet and containment questions below are skipped.
                    if (getSpinnerValue(toiletFacilitiesSpinner).equals("No Toilet")) {
                        if (!Validation.checkValidSelectedItem(noToiletAlternativeSpinner, "No Data", "Please select QC.2 - Defecation place if no toilet")) {
                            showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                            return false;
                        }
                        // An empty message is passed here and at the other checks with "".
                        // Validation.hasText gets no descriptive text to show for these fields.
                        if (getSpinnerValue(noToiletAlternativeSpinner).equals("Others") && !Validation.hasText(defecationPlaceOtherEditText, "")) {
                            showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                            return false;
                        }
                        if (!Validation.checkValidSelectedItem(noToiletReasonSpinner, "No Data", "Please select QC.3 - reason for not having toilet")) {
                            showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                            return false;
                        }
                        // The other-reason text for having no toilet is read from
                        // emptyingMethodOtherText.
                        if (getSpinnerValue(noToiletReasonSpinner).equals("Others") && !Validation.hasText(emptyingMethodOtherText, "")) {
                            showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                            return false;
                        }
                    }
                    // Toilet questions apply to every answer except "No Toilet", including
                    // "Different types".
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
                        // connection is outside connection_options and is not the direct-to-drain
                        // answer. The cached strings and the lists are filled elsewhere, so this
                        // depends on them being current when validation runs.
                        if (!connection_options.contains(cachedToiletConnection)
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
                        // connection_options. This is the opposite case from the containment-unit
                        // block above, so the two can both apply only through the containment-unit
                        // value.
                        if (connection_options.contains(cachedToiletConnection) || connection_options.contains(cachedContainmentUnitConnection)) {
                            if (!Validation.checkValidSelectedItem(connectionSecondarySpinner, "No Data", "Please Select QC.6 - toilet is connected to?")) {
                                showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                return false;
                            }
                            if (getSpinnerValue(connectionSecondarySpinner).equals("Yes") && !Validation.hasText(annualSewerProblemsField, "")) {
                                showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                return false;
                            }
                        }
                        // All containment details, from material to investment, are skipped when
                        // the toilet connection is listed in connection_options.
                        if (!connection_options.contains(cachedToiletConnection)) {
                            // Compartments are required only for the exact "Septic tank"
                            // connection. Other listed tank types skip it.
                            if (cachedToiletConnection.equals("Septic tank")
                                    && !Validation.checkValidSelectedItem(septicTankCompartmentsSpinner, "No Data", "Please select septic tank compartments")) {
                                showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                return false;
                            }
                            // Containment material is asked only when neither cached connection is
                            // listed and the toilet is not piped straight to the drain. The same
                            // condition guards the QC.14 block below.
                            if (!connection_options.contains(cachedContainmentUnitConnection)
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
                            // connection_options2. The reuse question applies only to a twin pit.
                            if (connection_options2.contains(cachedToiletConnection)) {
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
                            // Same condition as the material check above. QC.14 through QC.18 and
                            // investment are all skipped for drain-connected or listed
                            // connections.
                            if (!connection_options.contains(cachedContainmentUnitConnection)
                                    && !cachedToiletConnection.equals("No on-site container. Directly connected to the drain")) {
                                if (!Validation.checkValidSelectedItem(pitCoverSpinner, "No Data", "Please select QC.14")) {
                                    showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                    return false;
                                }
                                // Lid condition is asked only when lids are visible. The "under
                                // the house, no cleanout" answer asks for the flooring instead.
                                if (getSpinnerValue(pitCoverSpinner).equals("Yes-lids/covers are visible")
                                        && !Validation.checkValidSelectedItem(lidAndCoverConditionSpinner, "No Data", "Please select QC.15 - condition of lid/cover")) {
                                    showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                    return false;
                                }
                                if (getSpinnerValue(pitCoverSpinner).equals("No-they are under the house and there is no cleanout")) {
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
                                // getCheckedRadioButtonId returns -1 when no button in the group
                                // is checked. No shape chosen means neither set of dimensions can
                                // be checked, so this fails first.
                                int buttonId = containmentDimensionGroup.getCheckedRadioButtonId();
                                if(buttonId == -1){
                                    containmentDimensionGroup.requestFocus();
                                    // Asks the parent to scroll the group into view; requestFocus
                                    // alone may not bring a RadioGroup on screen. The error is set
                                    // on the circular button, since the group itself has no error
                                    // text.
                                    containmentDimensionGroup.getParent().requestChildFocus(containmentDimensionGroup,containmentDimensionGroup);
                                    circularPitRadio.setError("Required");
                                    Snackbar.make(containmentDimensionGroup, "Please choose the Containment dimesion", Snackbar.LENGTH_LONG).show();
                                    showLayout(sanitationFacilitiesTitle, sanitationFacilitiesLayout, 0);
                                    return false;
                                }
                                // Rectangular needs three measurements. Any other checked button
                                // takes the else branch and needs the circular pair instead.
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
                    // Sections D, E and F are validated only while their title view is enabled.
                    // Other answers toggle that state, so a disabled section never blocks saving.
                    if (containmentAccessibilityTitle.isEnabled()) {
                        if (!Validation.checkValidSelectedItem(containmentEmptyingAccessibilitySpinner, "No Data", "Please select QD.1 - Containment emptying accessibility")) {
                            showLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                            return false;
                        }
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
                        if (elevationDifferenceSpinner.isEnabled()
                                && !Validation.checkValidSelectedItem(elevationDifferenceSpinner, "No Data", "Please select QD.4 - elevation difference from tank or pit")) {
                            showLayout(containmentAccessibilityTitle, containmentAccessibilityLayout, 0);
                            return false;
                        }
                    }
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
                        // QE.3 to QE.16 depend on the layout's visibility, not on an enabled flag.
                        // Hidden questions for a never-emptied unit are skipped.
                        if (containmentEmptiedLayout.getVisibility() == View.VISIBLE) {
                            if (!Validation.checkValidSelectedItem(containmentEmptiedReasonSpinner, "No Data", "Please select QE.3 - Containment emptied reason")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            if (getSpinnerValue(containmentEmptiedReasonSpinner).equals("Others")
                                    && !Validation.hasText(drainOtherDetailText, "Please type QE.3 - Other Containment emptied reason")) {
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
                                    && !Validation.hasText(extraInput, "Please type other service providers")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            if (!Validation.checkValidSelectedItem(containmentEmptiedProcessSpinner, "No Data", "Please select QE.6 - containment emptied method")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            if (getSpinnerValue(containmentEmptiedProcessSpinner).equals("Others")
                                    && !Validation.hasText(emptyingFrequencyOtherText, "Please type QE.6 - other containment emptied method")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            // Only mechanical emptying asks about completeness. Sludge left behind
                            // is asked only when emptying was not complete.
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
                            // "Others" then needs text in greyWaterDetailOtherText.
                            if (getSpinnerValue(emptyingServiceSatisfactionSpinner).equals("No")) {
                                if (!Validation.checkValidSelectedItem(serviceImprovingWaysSpinner, "No Data", "Please select QE.10 - improving ways")) {
                                    showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                    return false;
                                }
                                if (getSpinnerValue(serviceImprovingWaysSpinner).equals("Others")
                                        && !Validation.hasText(greyWaterDetailOtherText, "Please type other improving ways")) {
                                    showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                    return false;
                                }
                            }
                            // The manual-emptying reason is required only for the exact "Manual"
                            // answer to QE.6.
                            if (getSpinnerValue(containmentEmptiedProcessSpinner).equals("Manual")
                                    && !Validation.checkValidSelectedItem(manualEmptyingReasonSpinner, "No Data", "Please select QE.11 - Manual emptying reason")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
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
                            // the cost. It is read from groundWaterDistanceText.
                            if (getSpinnerValue(satisfiedWithEmptyingCostSpinner).equals("No")
                                    && !Validation.hasText(groundWaterDistanceText, "Please type QE.15 - suggested emptying cost")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                            // The disposal charge is required for every emptied containment, not
                            // only for dissatisfied users.
                            if (!Validation.hasText(qe16DisposalChargeEditText, "Please type QE.16 - additional charge for safe disposal service")) {
                                showLayout(emptyingTransportationTitle, emptyingTransportationLayout, 0);
                                return false;
                            }
                        }
                    }
                    if (headerLabel3.isEnabled()) {
                        // This reads the QE.6 spinner directly, so QF.1 follows whatever value
                        // that spinner holds, even when the emptied block in section E was hidden.
                        if (getSpinnerValue(containmentEmptiedProcessSpinner).equals("Manual")) {
                            if (!Validation.checkValidSelectedItem(manualEmptyingDisposalSpinner, "No Data", "Please select QF.1 - manual emptied faecal sludge is disposed by")) {
                                showLayout(headerLabel3, headerLayout3, 0);
                                return false;
                            }
                            if (getSpinnerValue(manualEmptyingDisposalSpinner).equals("Others")
                                    && !Validation.hasText(manualToolOtherDetailText, "Please select QF.1 -Other manual emptied faecal sludge is disposed by")) {
                                showLayout(headerLabel3, headerLayout3, 0);
                                return false;
                            }
                        }
                        if (!Validation.checkValidSelectedItem(emptiedSludgeUtilizationSpinner, "No Data", "Please select QF.2 - emptied faecal sludge utilized or not")) {
                            showLayout(headerLabel3, headerLayout3, 0);
                            return false;
                        }
                        if (!Validation.checkValidSelectedItem(endProductUsagePerceptionSpinner, "No Data", "Please select QF.3 - use of end product perception")) {
                            showLayout(headerLabel3, headerLayout3, 0);
                            return false;
                        }
                        // The three F.4 prices are all required together when sludge is utilized.
                        // The treated-water price is read from septicTankEmptyVolumeText.
                        if (getSpinnerValue(emptiedSludgeUtilizationSpinner).equals("Yes")) {
                            if (!Validation.hasText(compostExpectedPrice, "Please type F.4 - Compost expected price")) {
                                showLayout(headerLabel3, headerLayout3, 0);
                                return false;
                            }
                            if (!Validation.hasText(biogasExpectedPrice, "Please type F.4 - Biogas expected price")) {
                                showLayout(headerLabel3, headerLayout3, 0);
                                return false;
                            }
                            if (!Validation.hasText(septicTankEmptyVolumeText, "Please type F.4 - Treated water expected price")) {
                                showLayout(headerLabel3, headerLayout3, 0);
                                return false;
                            }
                        }
                    }
                    // QG.1 fails only when all three hold: nothing is picked in the multi-spinner,
                    // the other-text is empty, and validateMultispiner rejects it. Any one of them
                    // satisfies the question. hasText is evaluated only when the selection string
                    // is empty.
                    if (solidWasteMultiSpinner.getSelectedItemsAsString().equals("") && !Validation.hasText(otherSolidWasteInput, "")
                            && !Validation.validateMultispiner(solidWasteMultiSpinner, "")) {
                        showLayout(sectionGHeader, sectionGPanel, 0);
                        // A MultiSpinner gets no inline error from these checks, so a Snackbar
                        // carries the message.
                        Snackbar.make(solidWasteMultiSpinner, "QG.1 - Solid waste managed by is required", Snackbar.LENGTH_LONG).show();
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(hhWasteSegregationSpinner, "No Data", "Please select QG.2 - waste segregation at HH")) {
                        showLayout(sectionGHeader, sectionGPanel, 0);
                        return false;
                    }
                    // Organic waste handling is asked only when the household segregates waste.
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
                    // The monthly charge is required only when the household pays for collection.
                    if (getSpinnerValue(wasteCollectionPaymentStatusSpinner).equals("Yes")
                            && !Validation.hasText(qg5ChargeEditText, "Please type QG.5 - waste collection charge per month")) {
                        showLayout(sectionGHeader, sectionGPanel, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(disabledMemberStatusSpinner, "No Data", "Please select QH.1 - differently able member availability")) {
                        showLayout(genderInclusionTitle, genderInclusionLayout, 0);
                        return false;
                    }
                    if (getSpinnerValue(disabledMemberStatusSpinner).equals("Yes")
                            && !Validation.checkValidSelectedItem(toiletForDisabledSpinner, "No Data", "Please select QH.2 - toilet for disabled people")) {
                        showLayout(genderInclusionTitle, genderInclusionLayout, 0);
                        return false;
                    }
                    // This reads QH.2's current value without checking QH.1. A stale "No" left
                    // from an earlier QH.1 "Yes" still makes QH.3 required.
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
                            && !Validation.hasText(emptyingVehicleOtherText, "Please type other QH.4 - menstrual waste management")) {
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
                    // Committee size and leadership are asked only when a committee exists. Both
                    // counts must be filled.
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
                    if (!Validation.checkValidSelectedItem(fsmAwarenessStatusSpinner, "No Data", "Please select QI.1 - Aware of faecal sludge mgmt")) {
                        showLayout(policyAwarenessTitle, policyAwarenessLayout, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(fsmLawsAwarenessStatusSpinner, "No Data", "Please select QI.2 - Aware of laws related to fsm")) {
                        showLayout(policyAwarenessTitle, policyAwarenessLayout, 0);
                        return false;
                    }
                    // The known laws must be listed only when the respondent is aware of them.
                    if (getSpinnerValue(fsmLawsAwarenessStatusSpinner).equals("Yes")
                            && !Validation.hasText(fsmLawsKnown, "Please type QI.3 - laws known related to fsm")) {
                        showLayout(policyAwarenessTitle, policyAwarenessLayout, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(fsmProgramParticipationStatusSpinner, "No Data", "Please select QI.4 - Member participation in fsm program")) {
                        showLayout(policyAwarenessTitle, policyAwarenessLayout, 0);
                        return false;
                    }
                    // The participant question is asked only when someone participates.
                    if (getSpinnerValue(fsmProgramParticipationStatusSpinner).equals("Yes")
                            && !Validation.checkValidSelectedItem(fsmProgramParticipatingGenderSpinner, "No Data", "Please select QI.5 - Who participates in fsm program")) {
                        showLayout(policyAwarenessTitle, policyAwarenessLayout, 0);
                        return false;
                    }
                    if (!Validation.checkValidSelectedItem(qi6TankKnowledgeSpinner, "No Data", "Please select QI.6 - difference between septic and holding tank known or not")) {
                        showLayout(policyAwarenessTitle, policyAwarenessLayout, 0);
                        return false;
                    }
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
                    if (!Validation.checkValidSelectedItem(nominalTreatmentForRainwaterSpinner, "No Data", "Please select QJ.3 - nomimal treatment for rainwater")) {
                        showLayout(sectionJHeader, sectionJPanel, 0);
                        return false;
                    }
                    // Container size is required only when rainwater is collected. It is checked
                    // after QJ.3, which is always required.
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
                    // Every section passed. This is the only path that returns true.
                    return true;
                }
                // Reached when the family-members check fails: the text is empty or reads as zero.
                // It reopens the general section before failing.
                showLayout(generalTitle, generalLayout, 0);
                return false;
            }
            // Reached when the ward check fails: the ward is empty or zero. The respondent fields
            // above it passed by then.
            showLayout(generalTitle, generalLayout, 0);
            return false;
        }
        // Reached only when the location check fails. It shows a dialog instead of opening a
        // section, because location is not inside any collapsible panel.
        CommonActivity.alertMessage(context, "Location cannot be zero (0) or empty");
        return false;
    }

    /**
     * Random UUID in upper case. The result is always 36 characters: 32 hex digits with A to F in
     * capitals, plus four hyphens.
     */
    public String generateUUID() {
        return UUID.randomUUID().toString().toUpperCase();
    }

}
