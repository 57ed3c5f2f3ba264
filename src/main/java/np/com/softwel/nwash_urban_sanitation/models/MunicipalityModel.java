/*
 * Holds a municipality's name, code and both parent codes, filled from tbl_municipality by
 * InternalDatabase.readMunicipality. getFromMunCode returns one of these, so the district and
 * province of a saved code can be looked up.
 */
package np.com.softwel.nwash_urban_sanitation.models;

/**
 * One municipality as synced from the server and kept in the internal database. The fields are
 * public and are written directly by the sync task and the database helper. String fields start as
 * empty strings rather than null.
 */
public class MunicipalityModel {
    // Name shown in the municipality spinner.
    public String mun_name = "";

    /**
     * This is null rather than "" when the stored column was NULL, because readMunicipality
     * assigns the cursor's text directly.
     */
    public String getMun_name() {
        return mun_name;
    }

    // Code stored with a survey record as muni_code. It is the only address key a record keeps,
    // and the district and province are found again through it.
    public String mun_code = "";

    // Code of the district the municipality belongs to.
    public String district_code = "";

    public String getDistrict_code() {
        return district_code;
    }

    // Code of the province the municipality belongs to.
    public String province_code = "";

    public String getProvince_code() {
        return province_code;
    }
}
