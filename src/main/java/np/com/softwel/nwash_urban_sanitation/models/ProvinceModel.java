/*
 * Holds a province's name and code, filled from tbl_province by InternalDatabase.readProvince.
 */
package np.com.softwel.nwash_urban_sanitation.models;

/**
 * One province as synced from the server and kept in the internal database. The fields are public
 * and are written directly by the sync task and the database helper. String fields start as empty
 * strings rather than null.
 */
public class ProvinceModel {
    // Name shown in the province spinner. The sync falls back to the Nepali name when the server
    // sends no English one.
    public String province_name = "";

    /**
     * This is null when the stored name was NULL, since readProvince replaces the "" default with
     * the cursor's value.
     */
    public String getProvince_name() {
        return province_name;
    }

    // Code stored with a survey record and used to look up the province's districts.
    public String province_code = "";
}
