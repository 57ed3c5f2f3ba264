/*
 * Holds a district's code, name and parent province code, filled from tbl_district by
 * InternalDatabase.readDistrict.
 */
package np.com.softwel.nwash_urban_sanitation.models;

/**
 * One district as synced from the server and kept in the internal database. The fields are public
 * and are written directly by the sync task and the database helper. String fields start as empty
 * strings rather than null.
 */
public class DistrictsModel {
    // Code stored with a survey record and used to look up the district's municipalities.
    public String district_code = "";

    // Name shown in the district spinner.
    public String district_name = "";

    /**
     * readDistrict overwrites the "" default with the cursor's text, so a NULL column makes this
     * return null.
     */
    public String getDistrict_name() {
        return district_name;
    }

    // Code of the province the district belongs to.
    public String province_code = "";
}
