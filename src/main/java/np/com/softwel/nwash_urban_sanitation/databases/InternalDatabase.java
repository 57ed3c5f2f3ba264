/*
 * Stores the province, district and municipality lists as three flat tables, linked only through
 * their code columns. Replacing a list takes its empty method followed by its add method, because
 * add only appends. The form walks down the hierarchy with getProvinces, getDistrictFromProvince
 * and getMunicipalityFromDistrictCode, and turns chosen names into codes with the getCode methods.
 * A saved municipality code is turned back into names with getFromMunCode and the two lookups by
 * code. All queries share queryCode and the read helpers, which map cursor columns onto model
 * fields.
 */
package np.com.softwel.nwash_urban_sanitation.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import np.com.softwel.nwash_urban_sanitation.models.DistrictsModel;
import np.com.softwel.nwash_urban_sanitation.models.MunicipalityModel;
import np.com.softwel.nwash_urban_sanitation.models.ProvinceModel;

/**
 * SQLiteOpenHelper for the nwash_urban_in.db file, which holds the province, district and
 * municipality lists synced from the server. Survey records live in ExternalDatabase, and store
 * only the codes found here. Each public method opens the database, runs its statement and closes
 * it again before returning.
 */
public class InternalDatabase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "nwash_urban_in.db";
    /**
     * Raising this number makes the framework call onUpgrade on existing installs.
     */
    private static final int KEY_DATABASE_VERSION = 1;
    public static final String TABLE_PROVINCE = "tbl_province";
    public static final String TABLE_DISTRICT = "tbl_district";
    public static final String TABLE_MUNICIPALITY = "tbl_municipality";

    /**
     * No file is opened here. The database is created on the first getWritableDatabase or
     * getReadableDatabase call.
     */
    public InternalDatabase(@Nullable Context context) {
        // A null cursor factory makes SQLite use its default cursors.
        super(context, DATABASE_NAME, null, KEY_DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The lists are rows in the order the server sent them. The spinners show them in that
        // order, so the queries below sort by id.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_PROVINCE + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " province_name VARCHAR," +
                " province_code VARCHAR" +
                " )");
        // District rows carry their province code, so the district list can be filtered by
        // province.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DISTRICT + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " district_code VARCHAR," +
                " district_name VARCHAR," +
                " province_code VARCHAR" +
                " )");
        // Municipality rows carry both parent codes, because the lookups match a district code
        // together with a province code.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_MUNICIPALITY + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " mun_name VARCHAR," +
                " mun_code VARCHAR," +
                " district_code VARCHAR," +
                " province_code VARCHAR" +
                " )");
    }

    /**
     * The tables hold only synced data, which the next sync fetches again, so an upgrade drops
     * and recreates them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROVINCE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DISTRICT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MUNICIPALITY);
        // Recreating the tables right after dropping them leaves them empty until the next add
        // calls fill them.
        onCreate(db);
    }

    /**
     * Each empty method clears one table only. Emptying provinces leaves districts and
     * municipalities that still hold the old province codes.
     */
    public void emptyProvince() {
        emptyTable(TABLE_PROVINCE);
    }

    public void emptyDistricts() {
        emptyTable(TABLE_DISTRICT);
    }

    public void emptyMunicipality() {
        emptyTable(TABLE_MUNICIPALITY);
    }

    /**
     * Each row needs the province_name and province_code keys.
     */
    public void addProvinces(ContentValues[] values) {
        // Rows are appended. Unless emptyProvince runs first, earlier rows stay and are listed
        // again.
        insertAll(TABLE_PROVINCE, values);
    }

    /**
     * Each row needs the district_code, district_name and province_code keys.
     */
    public void addDistricts(ContentValues[] values) {
        insertAll(TABLE_DISTRICT, values);
    }

    /**
     * Each row needs the mun_name, mun_code, district_code and province_code keys.
     */
    public void addMunicipality(ContentValues[] values) {
        insertAll(TABLE_MUNICIPALITY, values);
    }

    /**
     * Returns every province in the order it was synced. The list is empty, never null, before
     * the first sync.
     */
    public ArrayList<ProvinceModel> getProvinces() {
        ArrayList<ProvinceModel> provinces = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // readProvince looks columns up by name, so both mapped columns must be in this SELECT.
        Cursor cursor = db.rawQuery("SELECT province_name, province_code FROM " + TABLE_PROVINCE + " ORDER BY id", null);
        // moveToFirst is false on an empty table, which skips the loop and leaves the list empty.
        // The do-while form reads the current row before moveToNext, so the first row is not
        // skipped.
        if (cursor.moveToFirst()) {
            do {
                provinces.add(readProvince(cursor));
            } while (cursor.moveToNext());
        }
        // Closing the database here means the next call opens it again through the helper.
        cursor.close();
        db.close();
        return provinces;
    }

    /**
     * Returns the districts of one province, or an empty list when the code matches none, as for
     * the "" code of the placeholder entry.
     */
    public ArrayList<DistrictsModel> getDistrictFromProvince(String provinceCode) {
        ArrayList<DistrictsModel> districts = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT district_code, district_name, province_code FROM " + TABLE_DISTRICT +
                " WHERE province_code=? ORDER BY id", new String[]{String.valueOf(provinceCode)});
        if (cursor.moveToFirst()) {
            do {
                districts.add(readDistrict(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return districts;
    }

    /**
     * Returns the municipalities of one district of one province, or an empty list when the codes
     * match none.
     */
    public ArrayList<MunicipalityModel> getMunicipalityFromDistrictCode(String districtCode, String provinceCode) {
        ArrayList<MunicipalityModel> municipalities = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT mun_name, mun_code, district_code, province_code FROM " + TABLE_MUNICIPALITY +
                        " WHERE district_code=? AND province_code=? ORDER BY id",
                new String[]{String.valueOf(districtCode), String.valueOf(provinceCode)});
        if (cursor.moveToFirst()) {
            do {
                municipalities.add(readMunicipality(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return municipalities;
    }

    /**
     * Returns the municipality with this code, carrying its district and province codes, or null
     * when no municipality has it.
     */
    public MunicipalityModel getFromMunCode(String munCode) {
        MunicipalityModel municipality = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT mun_name, mun_code, district_code, province_code FROM " + TABLE_MUNICIPALITY +
                " WHERE mun_code=? ORDER BY id LIMIT 1", new String[]{String.valueOf(munCode)});
        if (cursor.moveToFirst()) {
            municipality = readMunicipality(cursor);
        }
        cursor.close();
        db.close();
        return municipality;
    }

    /**
     * Returns the district with this code, or null when no district has it.
     */
    public DistrictsModel getDistrictNameFromDcode(String districtCode) {
        DistrictsModel district = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT district_code, district_name, province_code FROM " + TABLE_DISTRICT +
                " WHERE district_code=? ORDER BY id LIMIT 1", new String[]{String.valueOf(districtCode)});
        if (cursor.moveToFirst()) {
            district = readDistrict(cursor);
        }
        cursor.close();
        db.close();
        return district;
    }

    /**
     * Returns the province with this code, or null when no province has it.
     */
    public ProvinceModel getProvinceNameFromPcode(String provinceCode) {
        ProvinceModel province = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT province_name, province_code FROM " + TABLE_PROVINCE +
                " WHERE province_code=? ORDER BY id LIMIT 1", new String[]{String.valueOf(provinceCode)});
        if (cursor.moveToFirst()) {
            province = readProvince(cursor);
        }
        cursor.close();
        db.close();
        return province;
    }

    /**
     * Returns the code of the province with this exact name, or "" when none has it, as for the
     * spinner's placeholder entry. The result is never null, because callers compare it with
     * equals and pass it on to the next query.
     */
    public String getCodeFromProvinceName(String provinceName) {
        // SQLite's = compares text case-sensitively, so a trailing space or a different case
        // returns "".
        return queryCode("SELECT province_code FROM " + TABLE_PROVINCE + " WHERE province_name=? ORDER BY id LIMIT 1",
                new String[]{String.valueOf(provinceName)});
    }

    /**
     * Returns the code of the first district with this exact name, or "" when none has it.
     */
    public String getCodeFromDistrictName(String districtName) {
        return queryCode("SELECT district_code FROM " + TABLE_DISTRICT + " WHERE district_name=? ORDER BY id LIMIT 1",
                new String[]{String.valueOf(districtName)});
    }

    /**
     * Returns the code of the municipality with this exact name in the given district and
     * province, or "" when none matches. Both codes are matched because the same municipality
     * name may occur in more than one district.
     */
    public String getMunicipalityCodeFromName(String munName, String districtCode, String provinceCode) {
        // Example: "Damak" is stored under 101/1 as 10101 and under 301/3 as 30101, so passing 301
        // and 3 returns 30101.
        return queryCode("SELECT mun_code FROM " + TABLE_MUNICIPALITY +
                        " WHERE mun_name=? AND district_code=? AND province_code=? ORDER BY id LIMIT 1",
                new String[]{String.valueOf(munName), String.valueOf(districtCode), String.valueOf(provinceCode)});
    }

    /**
     * Removes every row of the table and restarts its id counter, so a new sync numbers its rows
     * from 1 again.
     */
    private void emptyTable(String table) {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row.
        db.delete(table, null, null);
        // sqlite_sequence is SQLite's table of AUTOINCREMENT counters, with one row per table.
        // Deleting this table's row makes the next insert get id 1, so ordering by id follows the
        // new insert order.
        db.delete("sqlite_sequence", "name=?", new String[]{table});
        db.close();
    }

    /**
     * Inserts all rows in one transaction, so a failed insert leaves the table as it was and a
     * long list is written in one go. Null entries are skipped.
     */
    private void insertAll(String table, ContentValues[] values) {
        // An empty array still opens and commits an empty transaction.
        if (values == null) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (value != null) {
                    // insertOrThrow throws SQLException for a failed row, which skips
                    // setTransactionSuccessful. endTransaction then rolls back every row of this
                    // call, and the exception reaches the caller after the database is closed.
                    db.insertOrThrow(table, null, value);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Runs a query whose first column is a code, and returns the first row's code, or "" when no
     * row matches or the stored code is null.
     */
    private String queryCode(String selectQuery, String[] selectionArgs) {
        String code = "";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, selectionArgs);
        // isNull is checked so that a stored NULL code returns "" rather than null.
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            code = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return code;
    }

    private ProvinceModel readProvince(Cursor cursor) {
        ProvinceModel province = new ProvinceModel();
        // getColumnIndexOrThrow throws IllegalArgumentException when the query did not select the
        // column, so every query using this helper must name both columns. A NULL column gives a
        // null field, replacing the model's "" default.
        province.province_name = cursor.getString(cursor.getColumnIndexOrThrow("province_name"));
        province.province_code = cursor.getString(cursor.getColumnIndexOrThrow("province_code"));
        return province;
    }

    private DistrictsModel readDistrict(Cursor cursor) {
        DistrictsModel district = new DistrictsModel();
        // The three columns must all be selected, or getColumnIndexOrThrow throws.
        district.district_code = cursor.getString(cursor.getColumnIndexOrThrow("district_code"));
        district.district_name = cursor.getString(cursor.getColumnIndexOrThrow("district_name"));
        district.province_code = cursor.getString(cursor.getColumnIndexOrThrow("province_code"));
        return district;
    }

    private MunicipalityModel readMunicipality(Cursor cursor) {
        MunicipalityModel municipality = new MunicipalityModel();
        // All four columns must be in the query, and a NULL column becomes a null field.
        municipality.mun_name = cursor.getString(cursor.getColumnIndexOrThrow("mun_name"));
        municipality.mun_code = cursor.getString(cursor.getColumnIndexOrThrow("mun_code"));
        municipality.district_code = cursor.getString(cursor.getColumnIndexOrThrow("district_code"));
        municipality.province_code = cursor.getString(cursor.getColumnIndexOrThrow("province_code"));
        return municipality;
    }
}
