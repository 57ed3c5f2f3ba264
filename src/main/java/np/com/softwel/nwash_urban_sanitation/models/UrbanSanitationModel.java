/*
 * Holds one survey record as a mutable bean. Each answer sits in a public field with a matching
 * getter and setter, grouped under the question numbers of the form. No method reads or writes any
 * field but its own, so the class enforces no link between related answers, such as a choice field
 * and its free-text "other" field, or a status and the details that follow it. Strings start as
 * "", numbers as 0 and the four photo fields as empty byte arrays, so a getter returns null only
 * after null was stored. Callers may write through the fields or the setters, since both reach the
 * same storage.
 */
package np.com.softwel.nwash_urban_sanitation.models;

/**
 * No constructor is declared, so the implicit no-argument one builds an instance with every
 * default below. All answers are then filled in afterwards, one field at a time and in any order,
 * because no setter depends on another having run first.
 */
public class UrbanSanitationModel {
    /**
     * Starts at 0, and nothing in this class assigns, increments or compares it, so two instances
     * can hold the same id; any uniqueness has to come from whoever calls setId.
     */
    public int id = 0;

    public int getId() {
        return id;
    }

    /**
     * Stores any int as given, including 0 or negative values, with no check against other
     * records.
     */
    public void setId(int id) {
        this.id = id;
    }

    // 1.1 UUID
    public String uuid = "";

    /**
     * The class never generates an identifier itself; a fresh instance returns "" here until
     * setUuid is called, so an empty result means no value has been assigned yet.
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Keeps the string exactly as passed, with no format check; passing null replaces the ""
     * default, after which getUuid returns null.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    // database name
    public String db_name = "";

    /**
     * Only this getter and its setter touch db_name; nothing in the class uses the value to choose
     * or open anything.
     */
    public String getDb_name() {
        return db_name;
    }

    public void setDb_name(String db_name) {
        this.db_name = db_name;
    }

    // 1.2 Username
    // 1.3 Interviewer name
    public String username = "", interviewer_name = "";

    /**
     * username and interviewer_name are declared in one statement but are two separate fields, and
     * each setter changes only its own.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getInterviewer_name() {
        return interviewer_name;
    }

    public void setInterviewer_name(String interviewer_name) {
        this.interviewer_name = interviewer_name;
    }

    // 1.4 Interviewer contact number
    public String contact_no = "";

    /**
     * Kept as text rather than a number, so leading zeros, spaces or a plus sign survive as typed;
     * no digit or length check is made.
     */
    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    // Province, district and municipality codes
    public String province_code = "";
    public String district_code = "";
    public String muni_code = "";

    /**
     * The province, district and municipality codes are three independent strings; nothing here
     * checks that a district lies in the stored province or that a municipality lies in the stored
     * district.
     */
    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public String getMuni_code() {
        return muni_code;
    }

    public void setMuni_code(String muni_code) {
        this.muni_code = muni_code;
    }

    // latitude
    public double latitude = 0;

    /**
     * Defaults to 0, so a record that was never given a position reports the point 0,0, which is
     * itself a valid coordinate; setLatitude stores any double with no range check, so 123.0 would
     * be kept as is.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    // longitude
    public double longitude = 0;

    /**
     * Like latitude, any double is accepted here, including values outside the usual -180 to 180
     * range.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    // elevation
    public double elevation = 0;

    /**
     * The class records no unit for elevation and does not relate it to the elevation_difference
     * answer further down, which is a separate string.
     */
    public double getElevation() {
        return elevation;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    // 1.7 Date
    public String visit_date = "";

    /**
     * The date is plain text, not parsed, so any string is accepted and no ordering or format is
     * enforced; "" means no date has been set.
     */
    public String getVisit_date() {
        return visit_date;
    }

    public void setVisit_date(String visit_date) {
        this.visit_date = visit_date;
    }

    // 1.8 Multimedia
    public byte[] photo_1 = "".getBytes();
    /**
     * Each photo initializer calls getBytes on its own, so each of the four fields starts with its
     * own empty array rather than sharing one instance.
     */
    public byte[] photo_2 = "".getBytes();
    public byte[] photo_3 = "".getBytes();
    public byte[] photo_4 = "".getBytes();

    /**
     * Returns the stored array itself, not a copy, so writing into the returned array changes what
     * this model holds.
     */
    public byte[] getPhoto_1() {
        return photo_1;
    }

    /**
     * Keeps the caller's array reference, so later writes by the caller to that array show up
     * here; null is accepted and replaces the empty default.
     */
    public void setPhoto_1(byte[] photo_1) {
        this.photo_1 = photo_1;
    }

    /**
     * A photo left at its default has length 0, so length tells an empty slot from a filled one,
     * but only while null has not been stored.
     */
    public byte[] getPhoto_2() {
        return photo_2;
    }

    public void setPhoto_2(byte[] photo_2) {
        this.photo_2 = photo_2;
    }

    /**
     * Same sharing rule as photo_1: the getter hands out the model's own array.
     */
    public byte[] getPhoto_3() {
        return photo_3;
    }

    public void setPhoto_3(byte[] photo_3) {
        this.photo_3 = photo_3;
    }

    public byte[] getPhoto_4() {
        return photo_4;
    }

    /**
     * The four photo setters are independent; filling photo_4 does not require photos 1 to 3 to be
     * set.
     */
    public void setPhoto_4(byte[] photo_4) {
        this.photo_4 = photo_4;
    }

    // 1.9 Respondent information
    public String respondent_name = "", respondent_age = "";
    public String respondent_gender = "";
    /**
     * ward is an int while the other address parts beside it are strings, so its default 0 cannot
     * be told apart from a stored ward 0.
     */
    public int ward = 0;
    /**
     * house_number, tole and street_name are three strings declared together; house_number stays
     * text, so a value such as "12A" fits.
     */
    public String house_number = "", tole = "", street_name = "";
    /**
     * Kept apart from contact_no under 1.4; setting the respondent's number leaves the
     * interviewer's number unchanged and the reverse.
     */
    public String respondent_contact_no = "";

    public String getRespondent_name() {
        return respondent_name;
    }

    public void setRespondent_name(String respondent_name) {
        this.respondent_name = respondent_name;
    }

    /**
     * Age is stored as text, so no numeric check is made; a caller that parses the default "" with
     * Integer.parseInt gets a NumberFormatException.
     */
    public String getRespondent_age() {
        return respondent_age;
    }

    public void setRespondent_age(String respondent_age) {
        this.respondent_age = respondent_age;
    }

    public String getRespondent_gender() {
        return respondent_gender;
    }

    public void setRespondent_gender(String respondent_gender) {
        this.respondent_gender = respondent_gender;
    }

    public int getWard() {
        return ward;
    }

    /**
     * Accepts any int, including 0 and negatives, with no check against the municipality code.
     */
    public void setWard(int ward) {
        this.ward = ward;
    }

    public String getHouse_number() {
        return house_number;
    }

    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    public String getTole() {
        return tole;
    }

    public void setTole(String tole) {
        this.tole = tole;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public String getRespondent_contact_no() {
        return respondent_contact_no;
    }

    public void setRespondent_contact_no(String respondent_contact_no) {
        this.respondent_contact_no = respondent_contact_no;
    }


    // 2. Household questionnaire
    // HDR - 2.1 Household profile

    // 2.1 Woman headed household
    public String family_head_gender = "";

    /**
     * Holds whatever string the caller passes; the class does not restrict it to a fixed set of
     * values.
     */
    public String getFamily_head_gender() {
        return family_head_gender;
    }

    public void setFamily_head_gender(String family_head_gender) {
        this.family_head_gender = family_head_gender;
    }

    // 2.4  Household members
    public int total_family_members = 0;

    /**
     * Counted as an int, while num_of_people_using_toilet under 2.21 is a string, and nothing
     * compares the two.
     */
    public int getTotal_family_members() {
        return total_family_members;
    }

    public void setTotal_family_members(int total_family_members) {
        this.total_family_members = total_family_members;
    }

    // 2.2 Family type
    public String family_type = "";

    /**
     * Declared after 2.4 although numbered 2.2; the order of declarations has no effect on how the
     * getters and setters behave.
     */
    public String getFamily_type() {
        return family_type;
    }

    public void setFamily_type(String family_type) {
        this.family_type = family_type;
    }

    // 2.3  Type of house
    public String household_type = "", other_household_type = "";

    /**
     * household_type and other_household_type are independent, so changing the main choice leaves
     * any earlier "other" text in place.
     */
    public String getHousehold_type() {
        return household_type;
    }

    public void setHousehold_type(String household_type) {
        this.household_type = household_type;
    }

    public String getOther_household_type() {
        return other_household_type;
    }

    public void setOther_household_type(String other_household_type) {
        this.other_household_type = other_household_type;
    }

    // 2.5 House purpose
    public String house_purpose = "";

    public String getHouse_purpose() {
        return house_purpose;
    }

    public void setHouse_purpose(String house_purpose) {
        this.house_purpose = house_purpose;
    }

    // 2.6 Average family expenditure
    public double average_expenditure = 0;

    /**
     * A double defaulting to 0 with no sign or range check; the class records no currency or
     * period for it.
     */
    public double getAverage_expenditure() {
        return average_expenditure;
    }

    public void setAverage_expenditure(double average_expenditure) {
        this.average_expenditure = average_expenditure;
    }


    // HDR - 2.2. Public health concerns

    // 2.7 Waterborne diseases
    public String   waterborne_diseases_status = "", waterborne_diseases = "";

    /**
     * The status and the disease list are separate strings; setting the status does not clear or
     * check the list.
     */
    public String getWaterborne_diseases_status() {
        return waterborne_diseases_status;
    }

    public void setWaterborne_diseases_status(String waterborne_diseases_status) {
        this.waterborne_diseases_status = waterborne_diseases_status;
    }

    public String getWaterborne_diseases() {
        return waterborne_diseases;
    }

    public void setWaterborne_diseases(String waterborne_diseases) {
        this.waterborne_diseases = waterborne_diseases;
    }

    // HDR - 2.3 Water and wastewater


    // 2.8 Drinking water sources
    public String major_drinking_water_source = "", other_major_drinking_water_source = "";

    /**
     * The main source and its "other" text are stored side by side with no rule tying one to the
     * other.
     */
    public String getMajor_drinking_water_source() {
        return major_drinking_water_source;
    }

    public void setMajor_drinking_water_source(String major_drinking_water_source) {
        this.major_drinking_water_source = major_drinking_water_source;
    }

    public String getOther_major_drinking_water_source() {
        return other_major_drinking_water_source;
    }

    public void setOther_major_drinking_water_source(String other_major_drinking_water_source) {
        this.other_major_drinking_water_source = other_major_drinking_water_source;
    }

    // 2.9 Water consumption per day
    public double water_consumption_quantity = 0;

    /**
     * Any double is stored, including negative values, and no unit is fixed by the class.
     */
    public double getWater_consumption_quantity() {
        return water_consumption_quantity;
    }

    public void setWater_consumption_quantity(double water_consumption_quantity) {
        this.water_consumption_quantity = water_consumption_quantity;
    }

    // 2.10 Containment and lateral distance
    public String containment_lateral_distance = "";

    /**
     * Held as text, unlike the numeric dimensions under 2.33, so a distance such as "10 m" is kept
     * exactly as written.
     */
    public String getContainment_lateral_distance() {
        return containment_lateral_distance;
    }

    public void setContainment_lateral_distance(String containment_lateral_distance) {
        this.containment_lateral_distance = containment_lateral_distance;
    }

    // 2.11 Dry season ground water depth
    public String dry_ground_water_level_depth = "";

    /**
     * The dry and wet season depths are two strings, and neither is compared with the other or
     * parsed.
     */
    public String getDry_ground_water_level_depth() {
        return dry_ground_water_level_depth;
    }

    public void setDry_ground_water_level_depth(String dry_ground_water_level_depth) {
        this.dry_ground_water_level_depth = dry_ground_water_level_depth;
    }

    // 2.12 Wet season ground water depth
    public String wet_ground_water_level_depth = "";

    public String getWet_ground_water_level_depth() {
        return wet_ground_water_level_depth;
    }

    public void setWet_ground_water_level_depth(String wet_ground_water_level_depth) {
        this.wet_ground_water_level_depth = wet_ground_water_level_depth;
    }

    // 2.13 Septic and holding tank difference known
    public String septic_and_holding_tank_difference_known = "";

    /**
     * Stores the answer as text; no yes/no vocabulary is enforced.
     */
    public String getSeptic_and_holding_tank_difference_known() {
        return septic_and_holding_tank_difference_known;
    }

    public void setSeptic_and_holding_tank_difference_known(String septic_and_holding_tank_difference_known) {
        this.septic_and_holding_tank_difference_known = septic_and_holding_tank_difference_known;
    }

    // 2.14 grey water connection
    public String grey_water_connection = "";

    /**
     * Its free-text counterpart, other_grey_water_connection, is declared near the end of the
     * class and changes only through its own setter.
     */
    public String getGrey_water_connection() {
        return grey_water_connection;
    }

    public void setGrey_water_connection(String grey_water_connection) {
        this.grey_water_connection = grey_water_connection;
    }

    // 2.15 separate system for WWM status
    public String separate_system_for_wwm_status = "";

    public String getSeparate_system_for_wwm_status() {
        return separate_system_for_wwm_status;
    }

    public void setSeparate_system_for_wwm_status(String separate_system_for_wwm_status) {
        this.separate_system_for_wwm_status = separate_system_for_wwm_status;
    }

    // 2.16 Expected support for wwm
    public String expected_support_for_wwm = "";

    /**
     * Its free-text counterpart, other_expected_support_for_wwm, is also declared near the end and
     * is independent of this field.
     */
    public String getExpected_support_for_wwm() {
        return expected_support_for_wwm;
    }

    public void setExpected_support_for_wwm(String expected_support_for_wwm) {
        this.expected_support_for_wwm = expected_support_for_wwm;
    }

    // HDR - 2.4 Toilet details


    // 2.17 Toilet facilities
    public String toilet_facilities = "", different_type_toilet_facilities = "";

    /**
     * toilet_facilities and different_type_toilet_facilities are separate strings, so either can
     * be set without the other.
     */
    public String getToilet_facilities() {
        return toilet_facilities;
    }

    public void setToilet_facilities(String toilet_facilities) {
        this.toilet_facilities = toilet_facilities;
    }

    public String getDifferent_type_toilet_facilities() {
        return different_type_toilet_facilities;
    }

    public void setDifferent_type_toilet_facilities(String different_type_toilet_facilities) {
        this.different_type_toilet_facilities = different_type_toilet_facilities;
    }

    // 2.18 No toilet alternative
    public String no_toilet_alternative = "", other_no_toilet_alternative = "";

    /**
     * The no-toilet alternative and reason fields can be filled even when toilet_facilities holds
     * a value, since the class does not check them against it.
     */
    public String getNo_toilet_alternative() {
        return no_toilet_alternative;
    }

    public void setNo_toilet_alternative(String no_toilet_alternative) {
        this.no_toilet_alternative = no_toilet_alternative;
    }

    public String getOther_no_toilet_alternative() {
        return other_no_toilet_alternative;
    }

    public void setOther_no_toilet_alternative(String other_no_toilet_alternative) {
        this.other_no_toilet_alternative = other_no_toilet_alternative;
    }

    // 2.19 No toilet reason
    public String no_toilet_reason = "", other_no_toilet_reason = "";

    public String getNo_toilet_reason() {
        return no_toilet_reason;
    }

    public void setNo_toilet_reason(String no_toilet_reason) {
        this.no_toilet_reason = no_toilet_reason;
    }

    public String getOther_no_toilet_reason() {
        return other_no_toilet_reason;
    }

    public void setOther_no_toilet_reason(String other_no_toilet_reason) {
        this.other_no_toilet_reason = other_no_toilet_reason;
    }

    // 2.20 Toilet superstructure
    public String toilet_superstructure = "";

    /**
     * Plain text with no fixed set of allowed values.
     */
    public String getToilet_superstructure() {
        return toilet_superstructure;
    }

    public void setToilet_superstructure(String toilet_superstructure) {
        this.toilet_superstructure = toilet_superstructure;
    }

    // 2.21 Number of people using toilet
    public String num_of_people_using_toilet = "";

    /**
     * Kept as a string, so counts such as "5" are not checked against total_family_members.
     */
    public String getNum_of_people_using_toilet() {
        return num_of_people_using_toilet;
    }

    public void setNum_of_people_using_toilet(String num_of_people_using_toilet) {
        this.num_of_people_using_toilet = num_of_people_using_toilet;
    }

    // 2.22 Toilet connection
    public String toilet_connection = "", other_toilet_connection = "";

    /**
     * The connection and its "other" text stay independent; changing one leaves the other's
     * previous value.
     */
    public String getToilet_connection() {
        return toilet_connection;
    }

    public void setToilet_connection(String toilet_connection) {
        this.toilet_connection = toilet_connection;
    }

    public String getOther_toilet_connection() {
        return other_toilet_connection;
    }

    public void setOther_toilet_connection(String other_toilet_connection) {
        this.other_toilet_connection = other_toilet_connection;
    }

    // 2.23 Containment unit connection
    public String containment_unit_connection = "", other_containment_unit_connection = "";

    /**
     * Same pairing as 2.22: the containment connection and its "other" text are set separately.
     */
    public String getContainment_unit_connection() {
        return containment_unit_connection;
    }

    public void setContainment_unit_connection(String containment_unit_connection) {
        this.containment_unit_connection = containment_unit_connection;
    }

    public String getOther_containment_unit_connection() {
        return other_containment_unit_connection;
    }

    public void setOther_containment_unit_connection(String other_containment_unit_connection) {
        this.other_containment_unit_connection = other_containment_unit_connection;
    }

    // 2.24 Septic tank compartment
    public String septic_tank_compartments = "";

    /**
     * The compartment count is held as text, so no numeric check or range applies.
     */
    public String getSeptic_tank_compartments() {
        return septic_tank_compartments;
    }

    public void setSeptic_tank_compartments(String septic_tank_compartments) {
        this.septic_tank_compartments = septic_tank_compartments;
    }

    // 2.25 Same place sewer choke/overflow frequency
    public String sewer_chokes_overflow_status = "";

    public String getSewer_chokes_overflow_status() {
        return sewer_chokes_overflow_status;
    }

    public void setSewer_chokes_overflow_status(String sewer_chokes_overflow_status) {
        this.sewer_chokes_overflow_status = sewer_chokes_overflow_status;
    }

    // 2.26 Annual number of sewer problems
    public int annual_sewer_problems_num = 0;

    /**
     * An int separate from sewer_chokes_overflow_status; the count defaults to 0 whatever the
     * status says.
     */
    public int getAnnual_sewer_problems_num() {
        return annual_sewer_problems_num;
    }

    public void setAnnual_sewer_problems_num(int annual_sewer_problems_num) {
        this.annual_sewer_problems_num = annual_sewer_problems_num;
    }

    // 2.27 Type of containment material
    public String containment_material = "", other_containment_material = "";

    /**
     * Material and its "other" text are two separate fields with no rule between them.
     */
    public String getContainment_material() {
        return containment_material;
    }

    public void setContainment_material(String containment_material) {
        this.containment_material = containment_material;
    }

    public String getOther_containment_material() {
        return other_containment_material;
    }

    public void setOther_containment_material(String other_containment_material) {
        this.other_containment_material = other_containment_material;
    }

    // 2.28 Pit kind
    public String pit_kind = "";

    /**
     * Stored as given, with no link to containment_material.
     */
    public String getPit_kind() {
        return pit_kind;
    }

    public void setPit_kind(String pit_kind) {
        this.pit_kind = pit_kind;
    }

    //2.29 Faecal sludge reused status
    public String faecal_sludge_reused_status ="";

    public String getFaecal_sludge_reused_status() {
        return faecal_sludge_reused_status;
    }

    public void setFaecal_sludge_reused_status(String faecal_sludge_reused_status) {
        this.faecal_sludge_reused_status = faecal_sludge_reused_status;
    }

    //2.30 Pit or tank emptying accessibility
    public String tank_or_pit_emptying_accessibility ="";

    /**
     * Separate from containment_emptying_accessibility under 2.36; the two answers are stored and
     * read independently.
     */
    public String getTank_or_pit_emptying_accessibility() {
        return tank_or_pit_emptying_accessibility;
    }

    public void setTank_or_pit_emptying_accessibility(String tank_or_pit_emptying_accessibility) {
        this.tank_or_pit_emptying_accessibility = tank_or_pit_emptying_accessibility;
    }

    //2.31 Condition of lid and cover
    public String lid_and_cover_condition ="";

    public String getLid_and_cover_condition() {
        return lid_and_cover_condition;
    }

    public void setLid_and_cover_condition(String lid_and_cover_condition) {
        this.lid_and_cover_condition = lid_and_cover_condition;
    }

    //2.32 Flooring type above the tank
    public String flooring_type_above_tank ="", other_flooring_type_above_tank = "";

    /**
     * The flooring choice and its "other" text are set and read separately.
     */
    public String getFlooring_type_above_tank() {
        return flooring_type_above_tank;
    }

    public void setFlooring_type_above_tank(String flooring_type_above_tank) {
        this.flooring_type_above_tank = flooring_type_above_tank;
    }

    public String getOther_flooring_type_above_tank() {
        return other_flooring_type_above_tank;
    }

    public void setOther_flooring_type_above_tank(String other_flooring_type_above_tank) {
        this.other_flooring_type_above_tank = other_flooring_type_above_tank;
    }

    //2.33 Dimensions/size of the tank/pit
    public double tank_length = 0;
    /**
     * Tank length, breadth and depth and pit diameter and depth are five independent doubles
     * defaulting to 0; a record may hold both tank and pit sizes, and nothing here derives a
     * volume from them.
     */
    public double tank_breadth = 0;
    public double tank_depth = 0;
    public double pit_diameter = 0;
    public double pit_depth = 0;

    /**
     * Returns the stored length unchanged; no unit conversion is applied.
     */
    public double getTank_length() {
        return tank_length;
    }

    public void setTank_length(double tank_length) {
        this.tank_length = tank_length;
    }

    public double getTank_breadth() {
        return tank_breadth;
    }

    public void setTank_breadth(double tank_breadth) {
        this.tank_breadth = tank_breadth;
    }

    public double getTank_depth() {
        return tank_depth;
    }

    public void setTank_depth(double tank_depth) {
        this.tank_depth = tank_depth;
    }

    /**
     * Returns the stored diameter; it is not checked against the tank sizes.
     */
    public double getPit_diameter() {
        return pit_diameter;
    }

    public void setPit_diameter(double pit_diameter) {
        this.pit_diameter = pit_diameter;
    }

    public double getPit_depth() {
        return pit_depth;
    }

    /**
     * Any double is accepted, including 0 and negatives.
     */
    public void setPit_depth(double pit_depth) {
        this.pit_depth = pit_depth;
    }

    //2.34 Containment system built
    public String containment_system_built = "";

    /**
     * Plain text, with no date or year parsing.
     */
    public String getContainment_system_built() {
        return containment_system_built;
    }

    public void setContainment_system_built(String containment_system_built) {
        this.containment_system_built = containment_system_built;
    }

    //2.35 Proper septic tank investment
    public double proper_septic_tank_investment = 0;

    /**
     * A double defaulting to 0; the class does not relate it to the emptying costs below.
     */
    public double getProper_septic_tank_investment() {
        return proper_septic_tank_investment;
    }

    public void setProper_septic_tank_investment(double proper_septic_tank_investment) {
        this.proper_septic_tank_investment = proper_septic_tank_investment;
    }

    //2.36 Containment emptying accessibility
    public String containment_emptying_accessibility = "";

    public String getContainment_emptying_accessibility() {
        return containment_emptying_accessibility;
    }

    public void setContainment_emptying_accessibility(String containment_emptying_accessibility) {
        this.containment_emptying_accessibility = containment_emptying_accessibility;
    }

    //2.37 On site truck parking
    public String on_site_truck_parking = "";

    /**
     * Stored as text; no yes/no value set is enforced.
     */
    public String getOn_site_truck_parking() {
        return on_site_truck_parking;
    }

    public void setOn_site_truck_parking(String on_site_truck_parking) {
        this.on_site_truck_parking = on_site_truck_parking;
    }

    //2.38 Closest parking place distance
    public String closest_parking_place_distance = "";

    /**
     * Held as text, so any unit or wording typed is kept as is.
     */
    public String getClosest_parking_place_distance() {
        return closest_parking_place_distance;
    }

    public void setClosest_parking_place_distance(String closest_parking_place_distance) {
        this.closest_parking_place_distance = closest_parking_place_distance;
    }

    //2.39 Elevation difference
    public String elevation_difference = "";

    /**
     * A string unrelated to the numeric elevation field near the top; neither is derived from the
     * other.
     */
    public String getElevation_difference() {
        return elevation_difference;
    }

    public void setElevation_difference(String elevation_difference) {
        this.elevation_difference = elevation_difference;
    }

    //2.40 When containment unit last emptied
    public String containment_unit_last_emptied = "";

    /**
     * Text with no date parsing, so relative answers and dates alike are accepted.
     */
    public String getContainment_unit_last_emptied() {
        return containment_unit_last_emptied;
    }

    public void setContainment_unit_last_emptied(String containment_unit_last_emptied) {
        this.containment_unit_last_emptied = containment_unit_last_emptied;
    }

    //2.41 Containment not emptied reason
    public String containment_not_emptied_reason = "";

    /**
     * The not-emptied reason and the emptied reason under 2.42 can both hold values at once; the
     * class does not require one to be blank.
     */
    public String getContainment_not_emptied_reason() {
        return containment_not_emptied_reason;
    }

    public void setContainment_not_emptied_reason(String containment_not_emptied_reason) {
        this.containment_not_emptied_reason = containment_not_emptied_reason;
    }

    //2.42 Containment emptied reason
    public String containment_emptied_reason = "", other_containment_emptied_reason = "";

    public String getContainment_emptied_reason() {
        return containment_emptied_reason;
    }

    public void setContainment_emptied_reason(String containment_emptied_reason) {
        this.containment_emptied_reason = containment_emptied_reason;
    }

    public String getOther_containment_emptied_reason() {
        return other_containment_emptied_reason;
    }

    public void setOther_containment_emptied_reason(String other_containment_emptied_reason) {
        this.other_containment_emptied_reason = other_containment_emptied_reason;
    }

    //2.43 Emptying containment period
    public String emptying_containment_period = "";

    /**
     * Plain text; no period format is checked.
     */
    public String getEmptying_containment_period() {
        return emptying_containment_period;
    }

    public void setEmptying_containment_period(String emptying_containment_period) {
        this.emptying_containment_period = emptying_containment_period;
    }

    //2.44 Emptying service provider
    public String emptying_service_provider = "", other_emptying_service_provider = "";

    /**
     * The provider and its "other" text are two independent strings.
     */
    public String getEmptying_service_provider() {
        return emptying_service_provider;
    }

    public void setEmptying_service_provider(String emptying_service_provider) {
        this.emptying_service_provider = emptying_service_provider;
    }

    public String getOther_emptying_service_provider() {
        return other_emptying_service_provider;
    }

    public void setOther_emptying_service_provider(String other_emptying_service_provider) {
        this.other_emptying_service_provider = other_emptying_service_provider;
    }

    //2.45 Containment emptied process
    public String containment_emptied_process = "";

    /**
     * Its free-text counterpart, other_containment_emptied_process, is declared at the end of the
     * class.
     */
    public String getContainment_emptied_process() {
        return containment_emptied_process;
    }

    public void setContainment_emptied_process(String containment_emptied_process) {
        this.containment_emptied_process = containment_emptied_process;
    }

    //2.46 Mechanical emptying completeness status
    public String mechanical_emptying_completeness_status = "";

    public String getMechanical_emptying_completeness_status() {
        return mechanical_emptying_completeness_status;
    }

    public void setMechanical_emptying_completeness_status(String mechanical_emptying_completeness_status) {
        this.mechanical_emptying_completeness_status = mechanical_emptying_completeness_status;
    }

    //2.47 The portion/percentage of sludge left manually in feet
    public String left_sludge_portion_in_feet = "";

    /**
     * Held as text, so values like "1.5" are not parsed or range-checked.
     */
    public String getLeft_sludge_portion_in_feet() {
        return left_sludge_portion_in_feet;
    }

    public void setLeft_sludge_portion_in_feet(String left_sludge_portion_in_feet) {
        this.left_sludge_portion_in_feet = left_sludge_portion_in_feet;
    }

    //2.48 Emptying service satisfaction
    public String emptying_service_satisfaction = "";

    public String getEmptying_service_satisfaction() {
        return emptying_service_satisfaction;
    }

    public void setEmptying_service_satisfaction(String emptying_service_satisfaction) {
        this.emptying_service_satisfaction = emptying_service_satisfaction;
    }

    //2.49 Service improving ways
    public String service_improving_ways = "", other_service_improving_ways = "";

    /**
     * The improvement choices and their "other" text are stored separately.
     */
    public String getService_improving_ways() {
        return service_improving_ways;
    }

    public void setService_improving_ways(String service_improving_ways) {
        this.service_improving_ways = service_improving_ways;
    }

    public String getOther_service_improving_ways() {
        return other_service_improving_ways;
    }

    public void setOther_service_improving_ways(String other_service_improving_ways) {
        this.other_service_improving_ways = other_service_improving_ways;
    }

    //2.50 Manual emptying reason
    public String manual_emptying_reason = "", other_manual_emptying_reason = "";

    /**
     * Same choice-and-"other" pairing as above, with no link between the two setters.
     */
    public String getManual_emptying_reason() {
        return manual_emptying_reason;
    }

    public void setManual_emptying_reason(String manual_emptying_reason) {
        this.manual_emptying_reason = manual_emptying_reason;
    }

    public String getOther_manual_emptying_reason() {
        return other_manual_emptying_reason;
    }

    public void setOther_manual_emptying_reason(String other_manual_emptying_reason) {
        this.other_manual_emptying_reason = other_manual_emptying_reason;
    }

    //2.51 Emptying charge per trip
    public String emptying_charge_per_trip = "";

    /**
     * A string, while suggested_emptying_cost under 2.54 is a double, so comparing the two means
     * parsing this one first.
     */
    public String getEmptying_charge_per_trip() {
        return emptying_charge_per_trip;
    }

    public void setEmptying_charge_per_trip(String emptying_charge_per_trip) {
        this.emptying_charge_per_trip = emptying_charge_per_trip;
    }

    //2.52 Emptying charge calculation
    public String emptying_charge_calculation = "", other_emptying_charge_calculation = "";

    /**
     * The calculation method and its "other" text are two independent fields.
     */
    public String getEmptying_charge_calculation() {
        return emptying_charge_calculation;
    }

    public void setEmptying_charge_calculation(String emptying_charge_calculation) {
        this.emptying_charge_calculation = emptying_charge_calculation;
    }

    public String getOther_emptying_charge_calculation() {
        return other_emptying_charge_calculation;
    }

    public void setOther_emptying_charge_calculation(String other_emptying_charge_calculation) {
        this.other_emptying_charge_calculation = other_emptying_charge_calculation;
    }

    //2.53 Satisfied with emptying cost status
    public String satisfied_with_emptying_cost = "";

    public String getSatisfied_with_emptying_cost() {
        return satisfied_with_emptying_cost;
    }

    public void setSatisfied_with_emptying_cost(String satisfied_with_emptying_cost) {
        this.satisfied_with_emptying_cost = satisfied_with_emptying_cost;
    }

    //2.54 Suggested reasonable emptying cost
    public double suggested_emptying_cost = 0;

    /**
     * A double defaulting to 0; a stored 0 cannot be told apart from an unanswered question.
     */
    public double getSuggested_emptying_cost() {
        return suggested_emptying_cost;
    }

    public void setSuggested_emptying_cost(double suggested_emptying_cost) {
        this.suggested_emptying_cost = suggested_emptying_cost;
    }

    //2.55 Willing treatment additional charge
    public double willing_treatment_additional_charge = 0;

    /**
     * Any double is accepted, with no link to the suggested emptying cost.
     */
    public double getWilling_treatment_additional_charge() {
        return willing_treatment_additional_charge;
    }

    public void setWilling_treatment_additional_charge(double willing_treatment_additional_charge) {
        this.willing_treatment_additional_charge = willing_treatment_additional_charge;
    }

    //2.56 Manual emptying disposal
    public String manual_emptying_disposal = "", other_manual_emptying_disposal = "";

    /**
     * The disposal choice and its "other" text are set separately.
     */
    public String getManual_emptying_disposal() {
        return manual_emptying_disposal;
    }

    public void setManual_emptying_disposal(String manual_emptying_disposal) {
        this.manual_emptying_disposal = manual_emptying_disposal;
    }

    public String getOther_manual_emptying_disposal() {
        return other_manual_emptying_disposal;
    }

    public void setOther_manual_emptying_disposal(String other_manual_emptying_disposal) {
        this.other_manual_emptying_disposal = other_manual_emptying_disposal;
    }

    //2.57 Emptied sludge utilization
    public String emptied_sludge_utilization = "";

    public String getEmptied_sludge_utilization() {
        return emptied_sludge_utilization;
    }

    public void setEmptied_sludge_utilization(String emptied_sludge_utilization) {
        this.emptied_sludge_utilization = emptied_sludge_utilization;
    }

    //2.58 End product usage perception
    public String end_product_usage_perception = "";

    /**
     * Plain text with no fixed vocabulary.
     */
    public String getEnd_product_usage_perception() {
        return end_product_usage_perception;
    }

    public void setEnd_product_usage_perception(String end_product_usage_perception) {
        this.end_product_usage_perception = end_product_usage_perception;
    }

    //2.59 Compost expected price
    public double compost_expected_price = 0;

    /**
     * The compost, biogas and treated water prices are three independent doubles, each defaulting
     * to 0.
     */
    public double getCompost_expected_price() {
        return compost_expected_price;
    }

    public void setCompost_expected_price(double compost_expected_price) {
        this.compost_expected_price = compost_expected_price;
    }

    //2.60 Biogas expected price
    public double biogas_expected_price = 0;

    public double getBiogas_expected_price() {
        return biogas_expected_price;
    }

    public void setBiogas_expected_price(double biogas_expected_price) {
        this.biogas_expected_price = biogas_expected_price;
    }

    //2.61 Treated water expected price
    public double treated_water_expected_price = 0;

    public double getTreated_water_expected_price() {
        return treated_water_expected_price;
    }

    public void setTreated_water_expected_price(double treated_water_expected_price) {
        this.treated_water_expected_price = treated_water_expected_price;
    }

    //2.62 Solid waste management
    public String solid_waste_mgmt = "", other_solid_waste_mgmt = "";

    /**
     * The management choice and its "other" text are stored side by side without a rule between
     * them.
     */
    public String getSolid_waste_mgmt() {
        return solid_waste_mgmt;
    }

    public void setSolid_waste_mgmt(String solid_waste_mgmt) {
        this.solid_waste_mgmt = solid_waste_mgmt;
    }

    public String getOther_solid_waste_mgmt() {
        return other_solid_waste_mgmt;
    }

    public void setOther_solid_waste_mgmt(String other_solid_waste_mgmt) {
        this.other_solid_waste_mgmt = other_solid_waste_mgmt;
    }

    //2.63 Household waste segregation
    public String hh_waste_segregation = "";

    public String getHh_waste_segregation() {
        return hh_waste_segregation;
    }

    public void setHh_waste_segregation(String hh_waste_segregation) {
        this.hh_waste_segregation = hh_waste_segregation;
    }

    //2.64 Household organic solid waste management
    public String hh_organic_solid_waste_mgmt = "", other_hh_organic_solid_waste_mgmt = "";

    /**
     * Same pairing: the organic waste choice and its "other" text are independent.
     */
    public String getHh_organic_solid_waste_mgmt() {
        return hh_organic_solid_waste_mgmt;
    }

    public void setHh_organic_solid_waste_mgmt(String hh_organic_solid_waste_mgmt) {
        this.hh_organic_solid_waste_mgmt = hh_organic_solid_waste_mgmt;
    }

    public String getOther_hh_organic_solid_waste_mgmt() {
        return other_hh_organic_solid_waste_mgmt;
    }

    public void setOther_hh_organic_solid_waste_mgmt(String other_hh_organic_solid_waste_mgmt) {
        this.other_hh_organic_solid_waste_mgmt = other_hh_organic_solid_waste_mgmt;
    }

    //2.65 Waste collection payment status
    public String waste_collection_payment_status = "";

    public String getWaste_collection_payment_status() {
        return waste_collection_payment_status;
    }

    public void setWaste_collection_payment_status(String waste_collection_payment_status) {
        this.waste_collection_payment_status = waste_collection_payment_status;
    }

    //2.66 Waste collection charge per month
    public double waste_collection_charge_per_month = 0;

    /**
     * A double that is kept regardless of waste_collection_payment_status, so a charge can be
     * stored while the status says otherwise.
     */
    public double getWaste_collection_charge_per_month() {
        return waste_collection_charge_per_month;
    }

    public void setWaste_collection_charge_per_month(double waste_collection_charge_per_month) {
        this.waste_collection_charge_per_month = waste_collection_charge_per_month;
    }

    //2.67 Disabled member in family
    public String disabled_member_status = "";

    public String getDisabled_member_status() {
        return disabled_member_status;
    }

    public void setDisabled_member_status(String disabled_member_status) {
        this.disabled_member_status = disabled_member_status;
    }

    //2.68 Toilet for handicap
    public String toilet_for_disabled = "";

    /**
     * Stored whatever disabled_member_status holds; the class does not check one against the
     * other.
     */
    public String getToilet_for_disabled() {
        return toilet_for_disabled;
    }

    public void setToilet_for_disabled(String toilet_for_disabled) {
        this.toilet_for_disabled = toilet_for_disabled;
    }

    //2.69 Difficulties using toilet for disabled
    public String difficulties_using_toilet_for_disabled = "", other_difficulties_using_toilet_for_disabled = "";

    /**
     * The difficulties text and its "other" text are separate strings.
     */
    public String getDifficulties_using_toilet_for_disabled() {
        return difficulties_using_toilet_for_disabled;
    }

    public void setDifficulties_using_toilet_for_disabled(String difficulties_using_toilet_for_disabled) {
        this.difficulties_using_toilet_for_disabled = difficulties_using_toilet_for_disabled;
    }

    public String getOther_difficulties_using_toilet_for_disabled() {
        return other_difficulties_using_toilet_for_disabled;
    }

    public void setOther_difficulties_using_toilet_for_disabled(String other_difficulties_using_toilet_for_disabled) {
        this.other_difficulties_using_toilet_for_disabled = other_difficulties_using_toilet_for_disabled;
    }

    //2.70 Household menstrual waste management
    public String hh_menstrual_waste_mgmt = "", other_hh_menstrual_waste_mgmt = "";

    /**
     * Choice and "other" text are set by separate setters.
     */
    public String getHh_menstrual_waste_mgmt() {
        return hh_menstrual_waste_mgmt;
    }

    public void setHh_menstrual_waste_mgmt(String hh_menstrual_waste_mgmt) {
        this.hh_menstrual_waste_mgmt = hh_menstrual_waste_mgmt;
    }

    public String getOther_hh_menstrual_waste_mgmt() {
        return other_hh_menstrual_waste_mgmt;
    }

    public void setOther_hh_menstrual_waste_mgmt(String other_hh_menstrual_waste_mgmt) {
        this.other_hh_menstrual_waste_mgmt = other_hh_menstrual_waste_mgmt;
    }

    //2.71 Waste management responsibility
    public String waste_mgmt_responsibility = "";

    public String getWaste_mgmt_responsibility() {
        return waste_mgmt_responsibility;
    }

    public void setWaste_mgmt_responsibility(String waste_mgmt_responsibility) {
        this.waste_mgmt_responsibility = waste_mgmt_responsibility;
    }

    //2.72 Locality Sanitation Committee
    public String locality_sanitation_committee = "";

    /**
     * Text only; the member counts below are not cleared when this changes.
     */
    public String getLocality_sanitation_committee() {
        return locality_sanitation_committee;
    }

    public void setLocality_sanitation_committee(String locality_sanitation_committee) {
        this.locality_sanitation_committee = locality_sanitation_committee;
    }

    //2.73 Committee male member
    public int committee_male_num = 0;

    /**
     * The male and female counts are separate ints defaulting to 0; no total field exists, and a
     * caller adds them itself, for example 4 + 3 = 7.
     */
    public int getCommittee_male_num() {
        return committee_male_num;
    }

    public void setCommittee_male_num(int committee_male_num) {
        this.committee_male_num = committee_male_num;
    }

    //2.74 Committee female member
    public int committee_female_num = 0;

    public int getCommittee_female_num() {
        return committee_female_num;
    }

    public void setCommittee_female_num(int committee_female_num) {
        this.committee_female_num = committee_female_num;
    }

    //2.75 Committee leading gender
    public String committee_leading_gender = "";

    /**
     * Stored as text and not checked against the two member counts.
     */
    public String getCommittee_leading_gender() {
        return committee_leading_gender;
    }

    public void setCommittee_leading_gender(String committee_leading_gender) {
        this.committee_leading_gender = committee_leading_gender;
    }

    //2.76 FSM awareness status
    public String fsm_awareness_status = "";

    public String getFsm_awareness_status() {
        return fsm_awareness_status;
    }

    public void setFsm_awareness_status(String fsm_awareness_status) {
        this.fsm_awareness_status = fsm_awareness_status;
    }

    //2.77 FSM laws awareness status
    public String fsm_laws_awareness_status = "";

    /**
     * Kept separately from fsm_awareness_status; either can be set alone.
     */
    public String getFsm_laws_awareness_status() {
        return fsm_laws_awareness_status;
    }

    public void setFsm_laws_awareness_status(String fsm_laws_awareness_status) {
        this.fsm_laws_awareness_status = fsm_laws_awareness_status;
    }

    //2.78 FSM laws known
    public String fsm_laws_known = "";

    public String getFsm_laws_known() {
        return fsm_laws_known;
    }

    public void setFsm_laws_known(String fsm_laws_known) {
        this.fsm_laws_known = fsm_laws_known;
    }

    //2.79 FSM program participation status
    public String fsm_program_participation_status = "";

    /**
     * The participation status and the participating gender under 2.80 are independent strings.
     */
    public String getFsm_program_participation_status() {
        return fsm_program_participation_status;
    }

    public void setFsm_program_participation_status(String fsm_program_participation_status) {
        this.fsm_program_participation_status = fsm_program_participation_status;
    }

    //2.80 FSM program participating gender
    public String fsm_program_participating_gender = "";

    public String getFsm_program_participating_gender() {
        return fsm_program_participating_gender;
    }

    public void setFsm_program_participating_gender(String fsm_program_participating_gender) {
        this.fsm_program_participating_gender = fsm_program_participating_gender;
    }

    //2.81 Runoff water connection
    public String runoff_water_connection = "", other_runoff_water_connection = "";

    /**
     * The runoff connection and its "other" text are two separate fields.
     */
    public String getRunoff_water_connection() {
        return runoff_water_connection;
    }

    public void setRunoff_water_connection(String runoff_water_connection) {
        this.runoff_water_connection = runoff_water_connection;
    }

    public String getOther_runoff_water_connection() {
        return other_runoff_water_connection;
    }

    public void setOther_runoff_water_connection(String other_runoff_water_connection) {
        this.other_runoff_water_connection = other_runoff_water_connection;
    }

    //2.82 Rainwater collection status
    public String rainwater_collection_status = "";

    public String getRainwater_collection_status() {
        return rainwater_collection_status;
    }

    public void setRainwater_collection_status(String rainwater_collection_status) {
        this.rainwater_collection_status = rainwater_collection_status;
    }

    //2.83 Nominal treatment for rainwater
    public String nominal_treatment_for_rainwater = "";

    /**
     * Stored whatever rainwater_collection_status holds.
     */
    public String getNominal_treatment_for_rainwater() {
        return nominal_treatment_for_rainwater;
    }

    public void setNominal_treatment_for_rainwater(String nominal_treatment_for_rainwater) {
        this.nominal_treatment_for_rainwater = nominal_treatment_for_rainwater;
    }

    //2.84 Rainwater collection container size
    public double rainwater_collection_container_size = 0;

    /**
     * A double with no unit fixed by the class and no range check.
     */
    public double getRainwater_collection_container_size() {
        return rainwater_collection_container_size;
    }

    public void setRainwater_collection_container_size(double rainwater_collection_container_size) {
        this.rainwater_collection_container_size = rainwater_collection_container_size;
    }

    //2.85 Unpaved land for rainwater
    public String unpaved_land_for_rainwater = "";

    public String getUnpaved_land_for_rainwater() {
        return unpaved_land_for_rainwater;
    }

    public void setUnpaved_land_for_rainwater(String unpaved_land_for_rainwater) {
        this.unpaved_land_for_rainwater = unpaved_land_for_rainwater;
    }

    //2.86 Place for groundwater recharge
    public String place_for_groundwater_recharge = "";

    /**
     * Plain text, with no link to unpaved_land_for_rainwater.
     */
    public String getPlace_for_groundwater_recharge() {
        return place_for_groundwater_recharge;
    }

    public void setPlace_for_groundwater_recharge(String place_for_groundwater_recharge) {
        this.place_for_groundwater_recharge = place_for_groundwater_recharge;
    }

    //other grey water connection
    public String other_grey_water_connection = "";

    /**
     * Paired only by name with grey_water_connection under 2.14; setting either leaves the other
     * unchanged.
     */
    public String getOther_grey_water_connection() {
        return other_grey_water_connection;
    }

    public void setOther_grey_water_connection(String other_grey_water_connection) {
        this.other_grey_water_connection = other_grey_water_connection;
    }

    //other expected support for wwm
    public String other_expected_support_for_wwm = "";

    /**
     * Paired only by name with expected_support_for_wwm under 2.16; the two setters act
     * independently.
     */
    public String getOther_expected_support_for_wwm() {
        return other_expected_support_for_wwm;
    }

    public void setOther_expected_support_for_wwm(String other_expected_support_for_wwm) {
        this.other_expected_support_for_wwm = other_expected_support_for_wwm;
    }

    //containment dimension
    public String containment_dimension = "";

    /**
     * A single string beside the five numeric dimension fields of 2.33; nothing keeps it in step
     * with them.
     */
    public String getContainment_dimension() {
        return containment_dimension;
    }

    public void setContainment_dimension(String containment_dimension) {
        this.containment_dimension = containment_dimension;
    }

    //other containment emptied process
    public String other_containment_emptied_process ="";

    /**
     * Paired only by name with containment_emptied_process under 2.45; each field changes only
     * through its own setter or direct write.
     */
    public String getOther_containment_emptied_process() {
        return other_containment_emptied_process;
    }

    public void setOther_containment_emptied_process(String other_containment_emptied_process) {
        this.other_containment_emptied_process = other_containment_emptied_process;
    }
}
