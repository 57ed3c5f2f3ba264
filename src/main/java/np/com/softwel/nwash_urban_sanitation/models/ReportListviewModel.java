/*
 * Plain holder for the folder name of one report list row.
 */
package np.com.softwel.nwash_urban_sanitation.models;

/**
 * One row of the pending or uploaded report lists on the menu screen. It holds only the name of
 * the report's export folder, which is also the text shown in the row.
 */
public class ReportListviewModel {
    // Folder name of the report. Uploaded reports carry the "U_" prefix.
    public String report_name = "";

    public String getReport_name() {
        return report_name;
    }

    /**
     * Any value is stored as given, including null, and it replaces the "" default.
     */
    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }
}
