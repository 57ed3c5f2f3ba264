/*
 * Keeps household sanitation survey records in a local SQLite database, in one wide table, and
 * moves them between that table and UrbanSanitationModel objects or ContentValues built by
 * callers. As a SQLiteOpenHelper, it builds the schema on first open and migrates older stored
 * versions column by column, so fresh and upgraded installs end with the same columns. Each data
 * method opens the database, runs one statement or query, and closes it again, so no connection is
 * held between calls and every reopen runs onOpen once more. Updates and photo reads find rows by
 * uuid, and full reads select them by db_name.
 */
package np.com.softwel.nwash_urban_sanitation.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import np.com.softwel.nwash_urban_sanitation.models.UrbanSanitationModel;

/**
 * Extends SQLiteOpenHelper, so the database file is created lazily on the first
 * getReadableDatabase or getWritableDatabase call and not in the constructor.
 */
public class ExternalDatabase extends SQLiteOpenHelper {

    /**
     * File name inside the app's database directory; other code can use this public constant to
     * find or delete the same file.
     */
    public static final String DATABASE_NAME = "nwash_urban_ex.db";
    /**
     * Schema version passed to the helper. Raising it makes the helper call onUpgrade with the
     * stored version, so each raise needs a matching case there.
     */
    private static final int KEY_DATABASE_VERSION = 4;
    /**
     * The one table this helper creates. getImages, getUrbanSanitation and emptyTable are fixed to
     * it, while the other methods take a table name from the caller.
     */
    public static final String TABLE_URBAN_SANITATION = "tbl_urban_sanitation";

    /**
     * Passing null as the cursor factory gives the platform's default cursors. Opening is
     * deferred, so a bad context only shows up on the first database access.
     */
    public ExternalDatabase(@Nullable Context context) {
        super(context, DATABASE_NAME, null, KEY_DATABASE_VERSION);
    }

    /**
     * Runs only when the file has no stored version yet, and also from onUpgrade's recreate and
     * default branches. Because of CREATE TABLE IF NOT EXISTS, a second call on a database that
     * already has the table changes nothing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Numeric columns are NOT NULL with a zero default, so an insert that leaves them out
            // stores 0 or 0.0 and later getInt/getDouble reads return zero. SQLite reads the
            // mixed-case DEfAULT keyword and the type name double (REAL affinity) the same as
            // their usual forms. uuid carries no UNIQUE constraint, so several rows can share one.
            // The last eleven columns, from other_grey_water_connection on, are the same ones the
            // version-1 upgrade adds, which keeps new and upgraded tables alike.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_URBAN_SANITATION + " (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    " uuid VARCHAR," +
                    " db_name VARCHAR," +
                    " username VARCHAR," +
                    " province_code VARCHAR," +
                    " district_code VARCHAR," +
                    " muni_code VARCHAR," +
                    " latitude REAL NOT NULL DEFAULT 0.0," +
                    " longitude REAL NOT NULL DEFAULT 0.0," +
                    " elevation REAL NOT NULL DEFAULT 0.0," +
                    " visit_date VARCHAR," +
                    " photo_1 BLOB," +
                    " photo_2 BLOB," +
                    " photo_3 BLOB," +
                    " photo_4 BLOB," +
                    " respondent_name VARCHAR," +
                    " respondent_age VARCHAR," +
                    " respondent_gender VARCHAR," +
                    " ward INTEGER NOT NULL DEFAULT 0," +
                    " tole VARCHAR," +
                    " respondent_contact_no VARCHAR NOT NULL DEFAULT 0," +
                    " family_head_gender VARCHAR," +
                    " total_family_members INTEGER NOT NULL DEFAULT 0," +
                    " family_type VARCHAR ," +
                    " household_type VARCHAR," +
                    " other_household_type VARCHAR," +
                    " house_purpose VARCHAR ," +
                    " average_expenditure REAL NOT NULL DEFAULT 0.0," +
                    " waterborne_diseases_status VARCHAR," +
                    " waterborne_diseases VARCHAR," +
                    " major_drinking_water_source VARCHAR," +
                    " other_major_drinking_water_source VARCHAR," +
                    " water_consumption_quantity double NOT NULL DEFAULT 0.0," +
                    " containment_lateral_distance VARCHAR," +
                    " dry_ground_water_level_depth VARCHAR," +
                    " wet_ground_water_level_depth VARCHAR," +
                    " grey_water_connection VARCHAR," +
                    " separate_system_for_wwm_status VARCHAR," +
                    " expected_support_for_wwm VARCHAR," +
                    " toilet_facilities VARCHAR," +
                    " different_type_toilet_facilities VARCHAR," +
                    " no_toilet_alternative VARCHAR," +
                    " other_no_toilet_alternative VARCHAR," +
                    " no_toilet_reason VARCHAR," +
                    " other_no_toilet_reason VARCHAR," +
                    " toilet_superstructure VARCHAR," +
                    " num_of_people_using_toilet VARCHAR," +
                    " toilet_connection VARCHAR," +
                    " other_toilet_connection VARCHAR," +
                    " containment_unit_connection VARCHAR," +
                    " other_containment_unit_connection VARCHAR," +
                    " septic_tank_compartments VARCHAR," +
                    " sewer_chokes_overflow_status VARCHAR," +
                    " annual_sewer_problems_num INTEGER NOT NULL DEFAULT 0," +
                    " containment_material VARCHAR," +
                    " other_containment_material VARCHAR," +
                    " pit_kind VARCHAR," +
                    " faecal_sludge_reused_status VARCHAR," +
                    " tank_or_pit_emptying_accessibility VARCHAR," +
                    " lid_and_cover_condition VARCHAR," +
                    " flooring_type_above_tank VARCHAR," +
                    " other_flooring_type_above_tank VARCHAR," +
                    " tank_length REAL NOT NULL DEFAULT 0.0," +
                    " tank_breadth REAL NOT NULL DEFAULT 0.0," +
                    " tank_depth REAL NOT NULL DEFAULT 0.0," +
                    " pit_diameter REAL NOT NULL DEFAULT 0.0," +
                    " pit_depth REAL NOT NULL DEFAULT 0.0," +
                    " containment_system_built VARCHAR," +
                    " proper_septic_tank_investment REAL NOT NULL DEFAULT 0.0," +
                    " containment_emptying_accessibility VARCHAR," +
                    " on_site_truck_parking VARCHAR," +
                    " closest_parking_place_distance VARCHAR," +
                    " elevation_difference VARCHAR," +
                    " containment_unit_last_emptied VARCHAR," +
                    " containment_not_emptied_reason VARCHAR," +
                    " containment_emptied_reason VARCHAR," +
                    " other_containment_emptied_reason VARCHAR," +
                    " emptying_containment_period VARCHAR," +
                    " emptying_service_provider VARCHAR," +
                    " containment_emptied_process VARCHAR," +
                    " mechanical_emptying_completeness_status VARCHAR," +
                    " left_sludge_portion_in_feet VARCHAR," +
                    " emptying_service_satisfaction VARCHAR," +
                    " service_improving_ways VARCHAR," +
                    " other_service_improving_ways VARCHAR," +
                    " manual_emptying_reason VARCHAR," +
                    " other_manual_emptying_reason VARCHAR," +
                    " emptying_charge_per_trip VARCHAR," +
                    " emptying_charge_calculation VARCHAR," +
                    " other_emptying_charge_calculation VARCHAR," +
                    " satisfied_with_emptying_cost VARCHAR," +
                    " suggested_emptying_cost REAL NOT NULL DEfAULT 0.0," +
                    " willing_treatment_additional_charge REAL NOT NULL DEfAULT 0.0," +
                    " manual_emptying_disposal VARCHAR," +
                    " other_manual_emptying_disposal VARCHAR," +
                    " emptied_sludge_utilization VARCHAR," +
                    " end_product_usage_perception VARCHAR," +
                    " compost_expected_price REAL NOT NULL DEfAULT 0.0," +
                    " biogas_expected_price REAL NOT NULL DEfAULT 0.0," +
                    " treated_water_expected_price REAL NOT NULL DEfAULT 0.0," +
                    " solid_waste_mgmt VARCHAR," +
                    " other_solid_waste_mgmt VARCHAR," +
                    " hh_waste_segregation VARCHAR," +
                    " hh_organic_solid_waste_mgmt VARCHAR," +
                    " waste_collection_payment_status VARCHAR," +
                    " waste_collection_charge_per_month REAL NOT NULL DEfAULT 0.0," +
                    " disabled_member_status VARCHAR," +
                    " toilet_for_disabled VARCHAR," +
                    " difficulties_using_toilet_for_disabled VARCHAR," +
                    " hh_menstrual_waste_mgmt VARCHAR," +
                    " waste_mgmt_responsibility VARCHAR," +
                    " locality_sanitation_committee VARCHAR," +
                    " committee_male_num INTEGER NOT NULL DEfAULT 0," +
                    " committee_female_num INTEGER NOT NULL DEfAULT 0," +
                    " committee_leading_gender VARCHAR," +
                    " fsm_awareness_status VARCHAR, " +
                    " fsm_laws_awareness_status VARCHAR," +
                    " fsm_laws_known VARCHAR," +
                    " fsm_program_participation_status VARCHAR," +
                    " fsm_program_participating_gender VARCHAR," +
                    " septic_and_holding_tank_difference_known VARCHAR," +
                    " runoff_water_connection VARCHAR," +
                    " rainwater_collection_status VARCHAR," +
                    " nominal_treatment_for_rainwater VARCHAR," +
                    " rainwater_collection_container_size VARCHAR," +
                    " unpaved_land_for_rainwater VARCHAR," +
                    " place_for_groundwater_recharge VARCHAR," +
                    " other_grey_water_connection VARCHAR," +
                    " other_expected_support_for_wwm VARCHAR," +
                    " other_emptying_service_provider VARCHAR," +
                    " other_hh_organic_solid_waste_mgmt VARCHAR," +
                    " other_difficulties_using_toilet_for_disabled VARCHAR," +
                    " other_hh_menstrual_waste_mgmt VARCHAR," +
                    " other_runoff_water_connection VARCHAR," +
                    " house_number VARCHAR," +
                    " street_name VARCHAR," +
                    " containment_dimension VARCHAR," +
                    " other_containment_emptied_process VARCHAR" +

                    " )");
        } catch (Exception e) {
            // The exception is only printed and not rethrown, so the helper goes on opening the
            // database and records the version even if the CREATE failed.
            e.printStackTrace();
        }
    }

    /**
     * Runs on every open, after any create or upgrade. Since each data method closes the database
     * afterwards, it runs again on almost every call.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Limits the call to API 28 and up, where the platform may turn write-ahead logging on by
        // default. With WAL off, SQLite uses a rollback journal, so committed data sits in the
        // main .db file rather than a separate -wal file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            db.disableWriteAheadLogging();
        }
    }


    /**
     * Removes every survey row and resets the id counter, so the next insert gets id 1 again.
     * Errors are printed and swallowed, so callers get no signal that the delete failed.
     */
    public void emptyTable() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // A DELETE with no WHERE clears the rows but keeps the table and its columns.
            db.execSQL("delete from " + TABLE_URBAN_SANITATION);
            // AUTOINCREMENT keeps the highest id used in sqlite_sequence, and a plain DELETE
            // leaves that value in place. Dropping this entry makes ids restart at 1. If the
            // delete above throws, this line does not run.
            db.execSQL("delete from sqlite_sequence where name='" + TABLE_URBAN_SANITATION + "'");
            // Closing here means the next helper call reopens the database and runs onOpen again.
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The helper calls this when the stored version is lower than KEY_DATABASE_VERSION, inside a
     * transaction. A failing ALTER rolls back and leaves the stored version unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Switches on db.getVersion(), which during onUpgrade still holds the old stored version
        // because the helper writes newVersion only after this method returns. Each case ends in
        // break, so a case must itself add every column its starting version lacks.
        switch (db.getVersion()) {
            // From version 1, adds the eleven columns that the versions after it introduced. For
            // example, a stored version of 1 ends with the same column set that onCreate builds,
            // since onCreate's last eleven columns are exactly these.
            case 1://DB changed from version 1
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD other_grey_water_connection VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD other_expected_support_for_wwm VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD other_emptying_service_provider VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD other_hh_organic_solid_waste_mgmt VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD other_difficulties_using_toilet_for_disabled VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD other_hh_menstrual_waste_mgmt VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD other_runoff_water_connection VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD house_number VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD street_name VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD containment_dimension VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD other_containment_emptied_process VARCHAR;");
                break;
            // From version 2, only the four newest columns are missing: house_number, street_name,
            // containment_dimension and other_containment_emptied_process.
            case 2://DB changed from version 2
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD house_number VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD street_name VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD containment_dimension VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD other_containment_emptied_process VARCHAR;");
                break;
            // From version 3, only containment_dimension and other_containment_emptied_process are
            // missing.
            case 3://DB changed from version 3
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD containment_dimension VARCHAR;");
                db.execSQL("ALTER TABLE " + TABLE_URBAN_SANITATION + " ADD other_containment_emptied_process VARCHAR;");
                break;
            // Drops the table, losing every stored row and photo, and builds it again through
            // onCreate.
            case 4://DB changed from version 4: recreate the table
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_URBAN_SANITATION);
                onCreate(db);
                break;
            // Any other stored version falls to onCreate. IF NOT EXISTS leaves an existing table
            // as it is, so this adds nothing to a table that already exists.
            default:
                onCreate(db);
                break;
        }
    }


    /**
     * Writes the given ContentValues, usually photo columns, into every row of tableName whose
     * uuid matches, and reports whether any row changed. Keys in cv must be column names of that
     * table, or the update throws.
     */
    public boolean updateImage(ContentValues cv, String tableName, String uuid) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The uuid is passed as a bound argument rather than pasted into the SQL. String.valueOf
        // turns a null uuid into the text "null", which then matches only a row whose uuid is that
        // text.
        long rows = db.update(tableName, cv, "uuid=?", new String[]{String.valueOf(uuid)});
        db.close();
        // update returns how many rows matched. Zero, meaning no row has this uuid, gives false,
        // and a shared uuid can make the count larger than one.
        return rows > 0;
    }

    /**
     * Returns one model per row with this uuid, where only the four photo fields are filled and
     * every other field keeps the model's default. With no match it returns an empty list, never
     * null.
     */
    public ArrayList<UrbanSanitationModel> getImages(String uuid) {
        ArrayList<UrbanSanitationModel> urbanSanitationModelList = new ArrayList<>();
        SQLiteDatabase src = this.getReadableDatabase();
        // Selects only the photo columns, so large blobs from other rows and the survey's text
        // fields are not loaded.
        String selectQuery = "SELECT photo_1, photo_2, photo_3, photo_4 FROM " + TABLE_URBAN_SANITATION + " WHERE uuid=?";
        Cursor cursor = src.rawQuery(selectQuery, new String[]{String.valueOf(uuid)});

        // moveToFirst alone would already skip an empty result. The getCount check adds another
        // guard, and both must pass for the loop to run.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    UrbanSanitationModel urbanSanitationModel = new UrbanSanitationModel();
                    // getColumnIndex finds each column by name, so the order of the SELECT list
                    // does not matter. A NULL blob, meaning the photo was never set, gives a null
                    // byte array.
                    urbanSanitationModel.setPhoto_1(cursor.getBlob(cursor.getColumnIndex("photo_1")));
                    urbanSanitationModel.setPhoto_2(cursor.getBlob(cursor.getColumnIndex("photo_2")));
                    urbanSanitationModel.setPhoto_3(cursor.getBlob(cursor.getColumnIndex("photo_3")));
                    urbanSanitationModel.setPhoto_4(cursor.getBlob(cursor.getColumnIndex("photo_4")));
                    urbanSanitationModelList.add(urbanSanitationModel);
                } while (cursor.moveToNext());
            }
        }

        // The cursor is closed before the database. Because the list holds copied values, it stays
        // usable after both are closed.
        cursor.close();
        src.close();
        return urbanSanitationModelList;
    }

    /**
     * Counts all rows of any table by name with DatabaseUtils.queryNumEntries, which runs SELECT
     * COUNT(*) on it.
     */
    public int getRowCount(String table) {
        SQLiteDatabase sql = this.getReadableDatabase();
        // The table name is pasted into the SQL, so it must be an existing table name or the query
        // throws.
        long count = DatabaseUtils.queryNumEntries(sql, table);
        sql.close();
        // The long count is narrowed to int.
        return ((int) count);
    }

    /**
     * Counts the rows of table that satisfy whereClause, which is written without the WHERE
     * keyword, for example db_name='x'. A null clause counts every row.
     */
    public int getRowCountWhere(String table, String whereClause) {
        SQLiteDatabase sql = this.getReadableDatabase();
        // The clause goes into the SQL as text with no bound arguments, so any value in it must be
        // written as an SQL literal with its own quoting.
        long count = DatabaseUtils.queryNumEntries(sql, table, whereClause);
        sql.close();
        return ((int) count);
    }

    /**
     * Loads every column of each row whose db_name equals DBNAME into a fresh model, one model per
     * row in cursor order, and returns an empty list when none match. All column names read here
     * must exist in the table, which the upgrade path in onUpgrade ensures for older files.
     */
    public ArrayList<UrbanSanitationModel> getUrbanSanitation(String DBNAME) {
        ArrayList<UrbanSanitationModel> urbanSanitationModelList = new ArrayList<>();
        SQLiteDatabase src = this.getReadableDatabase();
        // SELECT * brings back every column, photos included, so each row's four blobs are read
        // into memory along with the survey fields.
        String selectQuery = "SELECT * FROM " + TABLE_URBAN_SANITATION + " WHERE db_name=?";
        Cursor cursor = src.rawQuery(selectQuery, new String[]{String.valueOf(DBNAME)});

        // Both the count check and moveToFirst must pass before the loop runs. An empty result
        // skips straight to closing the cursor.
        if (cursor.getCount() != 0) {
            if (cursor.moveToFirst()) {
                do {
                    UrbanSanitationModel urbanSanitationModel = new UrbanSanitationModel();
                    // Text columns that are NULL come back as null strings. The stored username
                    // and id are not copied into the model.
                    urbanSanitationModel.uuid = cursor.getString(cursor.getColumnIndex("uuid"));
                    urbanSanitationModel.db_name = cursor.getString(cursor.getColumnIndex("db_name"));
                    urbanSanitationModel.province_code = cursor.getString(cursor.getColumnIndex("province_code"));
                    urbanSanitationModel.district_code = cursor.getString(cursor.getColumnIndex("district_code"));
                    urbanSanitationModel.muni_code = cursor.getString(cursor.getColumnIndex("muni_code"));
                    // REAL columns are NOT NULL DEFAULT 0.0, so coordinates never set read as 0.0
                    // rather than null.
                    urbanSanitationModel.latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    urbanSanitationModel.longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    urbanSanitationModel.elevation = cursor.getDouble(cursor.getColumnIndex("elevation"));
                    urbanSanitationModel.visit_date = cursor.getString(cursor.getColumnIndex("visit_date"));
                    // Photo blobs are copied into the model here, so every selected row carries up
                    // to four images in the returned list.
                    urbanSanitationModel.photo_1 = cursor.getBlob(cursor.getColumnIndex("photo_1"));
                    urbanSanitationModel.photo_2 = cursor.getBlob(cursor.getColumnIndex("photo_2"));
                    urbanSanitationModel.photo_3 = cursor.getBlob(cursor.getColumnIndex("photo_3"));
                    urbanSanitationModel.photo_4 = cursor.getBlob(cursor.getColumnIndex("photo_4"));
                    urbanSanitationModel.respondent_name = cursor.getString(cursor.getColumnIndex("respondent_name"));
                    urbanSanitationModel.respondent_age = cursor.getString(cursor.getColumnIndex("respondent_age"));
                    urbanSanitationModel.respondent_gender = cursor.getString(cursor.getColumnIndex("respondent_gender"));
                    // ward is INTEGER NOT NULL DEFAULT 0, so a household saved without a ward
                    // reads as 0.
                    urbanSanitationModel.ward = cursor.getInt(cursor.getColumnIndex("ward"));
                    // house_number and street_name come from the newest columns. They read as null
                    // for rows saved before those columns were added, since ALTER TABLE ADD fills
                    // old rows with NULL.
                    urbanSanitationModel.house_number = cursor.getString(cursor.getColumnIndex("house_number"));
                    urbanSanitationModel.tole = cursor.getString(cursor.getColumnIndex("tole"));
                    urbanSanitationModel.street_name = cursor.getString(cursor.getColumnIndex("street_name"));
                    urbanSanitationModel.respondent_contact_no = cursor.getString(cursor.getColumnIndex("respondent_contact_no"));
                    urbanSanitationModel.family_head_gender = cursor.getString(cursor.getColumnIndex("family_head_gender"));
                    urbanSanitationModel.total_family_members = cursor.getInt(cursor.getColumnIndex("total_family_members"));
                    urbanSanitationModel.family_type = cursor.getString(cursor.getColumnIndex("family_type"));
                    urbanSanitationModel.household_type = cursor.getString(cursor.getColumnIndex("household_type"));
                    urbanSanitationModel.other_household_type = cursor.getString(cursor.getColumnIndex("other_household_type"));
                    urbanSanitationModel.house_purpose = cursor.getString(cursor.getColumnIndex("house_purpose"));
                    urbanSanitationModel.average_expenditure = cursor.getDouble(cursor.getColumnIndex("average_expenditure"));
                    urbanSanitationModel.waterborne_diseases_status = cursor.getString(cursor.getColumnIndex("waterborne_diseases_status"));
                    urbanSanitationModel.waterborne_diseases = cursor.getString(cursor.getColumnIndex("waterborne_diseases"));
                    urbanSanitationModel.major_drinking_water_source = cursor.getString(cursor.getColumnIndex("major_drinking_water_source"));
                    urbanSanitationModel.other_major_drinking_water_source = cursor.getString(cursor.getColumnIndex("other_major_drinking_water_source"));
                    urbanSanitationModel.water_consumption_quantity = cursor.getDouble(cursor.getColumnIndex("water_consumption_quantity"));
                    urbanSanitationModel.containment_lateral_distance = cursor.getString(cursor.getColumnIndex("containment_lateral_distance"));
                    urbanSanitationModel.dry_ground_water_level_depth = cursor.getString(cursor.getColumnIndex("dry_ground_water_level_depth"));
                    urbanSanitationModel.wet_ground_water_level_depth = cursor.getString(cursor.getColumnIndex("wet_ground_water_level_depth"));
                    urbanSanitationModel.grey_water_connection = cursor.getString(cursor.getColumnIndex("grey_water_connection"));
                    urbanSanitationModel.separate_system_for_wwm_status = cursor.getString(cursor.getColumnIndex("separate_system_for_wwm_status"));
                    urbanSanitationModel.expected_support_for_wwm = cursor.getString(cursor.getColumnIndex("expected_support_for_wwm"));
                    urbanSanitationModel.toilet_facilities = cursor.getString(cursor.getColumnIndex("toilet_facilities"));
                    urbanSanitationModel.different_type_toilet_facilities = cursor.getString(cursor.getColumnIndex("different_type_toilet_facilities"));
                    urbanSanitationModel.no_toilet_alternative = cursor.getString(cursor.getColumnIndex("no_toilet_alternative"));
                    urbanSanitationModel.other_no_toilet_alternative = cursor.getString(cursor.getColumnIndex("other_no_toilet_alternative"));
                    urbanSanitationModel.no_toilet_reason = cursor.getString(cursor.getColumnIndex("no_toilet_reason"));
                    urbanSanitationModel.other_no_toilet_reason = cursor.getString(cursor.getColumnIndex("other_no_toilet_reason"));
                    urbanSanitationModel.toilet_superstructure = cursor.getString(cursor.getColumnIndex("toilet_superstructure"));
                    urbanSanitationModel.num_of_people_using_toilet = cursor.getString(cursor.getColumnIndex("num_of_people_using_toilet"));
                    urbanSanitationModel.toilet_connection = cursor.getString(cursor.getColumnIndex("toilet_connection"));
                    urbanSanitationModel.other_toilet_connection = cursor.getString(cursor.getColumnIndex("other_toilet_connection"));
                    urbanSanitationModel.containment_unit_connection = cursor.getString(cursor.getColumnIndex("containment_unit_connection"));
                    urbanSanitationModel.other_containment_unit_connection = cursor.getString(cursor.getColumnIndex("other_containment_unit_connection"));
                    urbanSanitationModel.septic_tank_compartments = cursor.getString(cursor.getColumnIndex("septic_tank_compartments"));
                    urbanSanitationModel.sewer_chokes_overflow_status = cursor.getString(cursor.getColumnIndex("sewer_chokes_overflow_status"));
                    urbanSanitationModel.annual_sewer_problems_num = cursor.getInt(cursor.getColumnIndex("annual_sewer_problems_num"));
                    urbanSanitationModel.containment_material = cursor.getString(cursor.getColumnIndex("containment_material"));
                    urbanSanitationModel.other_containment_material = cursor.getString(cursor.getColumnIndex("other_containment_material"));
                    urbanSanitationModel.other_containment_material = cursor.getString(cursor.getColumnIndex("other_containment_material"));
                    urbanSanitationModel.pit_kind = cursor.getString(cursor.getColumnIndex("pit_kind"));
                    urbanSanitationModel.faecal_sludge_reused_status = cursor.getString(cursor.getColumnIndex("faecal_sludge_reused_status"));
                    urbanSanitationModel.tank_or_pit_emptying_accessibility = cursor.getString(cursor.getColumnIndex("tank_or_pit_emptying_accessibility"));
                    urbanSanitationModel.lid_and_cover_condition = cursor.getString(cursor.getColumnIndex("lid_and_cover_condition"));
                    urbanSanitationModel.flooring_type_above_tank = cursor.getString(cursor.getColumnIndex("flooring_type_above_tank"));
                    urbanSanitationModel.other_flooring_type_above_tank = cursor.getString(cursor.getColumnIndex("other_flooring_type_above_tank"));
                    urbanSanitationModel.tank_length = cursor.getDouble(cursor.getColumnIndex("tank_length"));
                    urbanSanitationModel.tank_breadth = cursor.getDouble(cursor.getColumnIndex("tank_breadth"));
                    urbanSanitationModel.tank_depth = cursor.getDouble(cursor.getColumnIndex("tank_depth"));
                    urbanSanitationModel.pit_diameter = cursor.getDouble(cursor.getColumnIndex("pit_diameter"));
                    urbanSanitationModel.pit_depth = cursor.getDouble(cursor.getColumnIndex("pit_depth"));
                    urbanSanitationModel.containment_system_built = cursor.getString(cursor.getColumnIndex("containment_system_built"));
                    urbanSanitationModel.proper_septic_tank_investment = cursor.getDouble(cursor.getColumnIndex("proper_septic_tank_investment"));
                    urbanSanitationModel.containment_emptying_accessibility = cursor.getString(cursor.getColumnIndex("containment_emptying_accessibility"));
                    urbanSanitationModel.on_site_truck_parking = cursor.getString(cursor.getColumnIndex("on_site_truck_parking"));
                    urbanSanitationModel.closest_parking_place_distance = cursor.getString(cursor.getColumnIndex("closest_parking_place_distance"));
                    urbanSanitationModel.elevation_difference = cursor.getString(cursor.getColumnIndex("elevation_difference"));
                    urbanSanitationModel.containment_unit_last_emptied = cursor.getString(cursor.getColumnIndex("containment_unit_last_emptied"));
                    urbanSanitationModel.containment_not_emptied_reason = cursor.getString(cursor.getColumnIndex("containment_not_emptied_reason"));
                    urbanSanitationModel.containment_emptied_reason = cursor.getString(cursor.getColumnIndex("containment_emptied_reason"));
                    urbanSanitationModel.other_containment_emptied_reason = cursor.getString(cursor.getColumnIndex("other_containment_emptied_reason"));
                    urbanSanitationModel.emptying_containment_period = cursor.getString(cursor.getColumnIndex("emptying_containment_period"));
                    urbanSanitationModel.emptying_service_provider = cursor.getString(cursor.getColumnIndex("emptying_service_provider"));
                    urbanSanitationModel.containment_emptied_process = cursor.getString(cursor.getColumnIndex("containment_emptied_process"));
                    urbanSanitationModel.mechanical_emptying_completeness_status = cursor.getString(cursor.getColumnIndex("mechanical_emptying_completeness_status"));
                    urbanSanitationModel.left_sludge_portion_in_feet = cursor.getString(cursor.getColumnIndex("left_sludge_portion_in_feet"));
                    urbanSanitationModel.emptying_service_satisfaction = cursor.getString(cursor.getColumnIndex("emptying_service_satisfaction"));
                    urbanSanitationModel.service_improving_ways = cursor.getString(cursor.getColumnIndex("service_improving_ways"));
                    urbanSanitationModel.other_service_improving_ways = cursor.getString(cursor.getColumnIndex("other_service_improving_ways"));
                    urbanSanitationModel.manual_emptying_reason = cursor.getString(cursor.getColumnIndex("manual_emptying_reason"));
                    urbanSanitationModel.other_manual_emptying_reason = cursor.getString(cursor.getColumnIndex("other_manual_emptying_reason"));
                    urbanSanitationModel.emptying_charge_per_trip = cursor.getString(cursor.getColumnIndex("emptying_charge_per_trip"));
                    urbanSanitationModel.emptying_charge_calculation = cursor.getString(cursor.getColumnIndex("emptying_charge_calculation"));
                    urbanSanitationModel.other_emptying_charge_calculation = cursor.getString(cursor.getColumnIndex("other_emptying_charge_calculation"));
                    urbanSanitationModel.satisfied_with_emptying_cost = cursor.getString(cursor.getColumnIndex("satisfied_with_emptying_cost"));
                    urbanSanitationModel.suggested_emptying_cost = cursor.getDouble(cursor.getColumnIndex("suggested_emptying_cost"));
                    urbanSanitationModel.willing_treatment_additional_charge = cursor.getDouble(cursor.getColumnIndex("willing_treatment_additional_charge"));
                    urbanSanitationModel.manual_emptying_disposal = cursor.getString(cursor.getColumnIndex("manual_emptying_disposal"));
                    urbanSanitationModel.other_manual_emptying_disposal = cursor.getString(cursor.getColumnIndex("other_manual_emptying_disposal"));
                    urbanSanitationModel.emptied_sludge_utilization = cursor.getString(cursor.getColumnIndex("emptied_sludge_utilization"));
                    urbanSanitationModel.end_product_usage_perception = cursor.getString(cursor.getColumnIndex("end_product_usage_perception"));
                    urbanSanitationModel.compost_expected_price = cursor.getDouble(cursor.getColumnIndex("compost_expected_price"));
                    urbanSanitationModel.biogas_expected_price = cursor.getDouble(cursor.getColumnIndex("biogas_expected_price"));
                    urbanSanitationModel.treated_water_expected_price = cursor.getDouble(cursor.getColumnIndex("treated_water_expected_price"));
                    urbanSanitationModel.solid_waste_mgmt = cursor.getString(cursor.getColumnIndex("solid_waste_mgmt"));
                    urbanSanitationModel.other_solid_waste_mgmt = cursor.getString(cursor.getColumnIndex("other_solid_waste_mgmt"));
                    urbanSanitationModel.hh_waste_segregation = cursor.getString(cursor.getColumnIndex("hh_waste_segregation"));
                    urbanSanitationModel.hh_organic_solid_waste_mgmt = cursor.getString(cursor.getColumnIndex("hh_organic_solid_waste_mgmt"));
                    urbanSanitationModel.waste_collection_payment_status = cursor.getString(cursor.getColumnIndex("waste_collection_payment_status"));
                    urbanSanitationModel.waste_collection_charge_per_month = cursor.getDouble(cursor.getColumnIndex("waste_collection_charge_per_month"));
                    urbanSanitationModel.disabled_member_status = cursor.getString(cursor.getColumnIndex("disabled_member_status"));
                    urbanSanitationModel.toilet_for_disabled = cursor.getString(cursor.getColumnIndex("toilet_for_disabled"));
                    urbanSanitationModel.difficulties_using_toilet_for_disabled = cursor.getString(cursor.getColumnIndex("difficulties_using_toilet_for_disabled"));
                    urbanSanitationModel.hh_menstrual_waste_mgmt = cursor.getString(cursor.getColumnIndex("hh_menstrual_waste_mgmt"));
                    urbanSanitationModel.waste_mgmt_responsibility = cursor.getString(cursor.getColumnIndex("waste_mgmt_responsibility"));
                    urbanSanitationModel.locality_sanitation_committee = cursor.getString(cursor.getColumnIndex("locality_sanitation_committee"));
                    urbanSanitationModel.committee_male_num = cursor.getInt(cursor.getColumnIndex("committee_male_num"));
                    urbanSanitationModel.committee_female_num = cursor.getInt(cursor.getColumnIndex("committee_female_num"));
                    urbanSanitationModel.committee_leading_gender = cursor.getString(cursor.getColumnIndex("committee_leading_gender"));
                    urbanSanitationModel.fsm_awareness_status = cursor.getString(cursor.getColumnIndex("fsm_awareness_status"));
                    urbanSanitationModel.fsm_laws_awareness_status = cursor.getString(cursor.getColumnIndex("fsm_laws_awareness_status"));
                    urbanSanitationModel.fsm_laws_known = cursor.getString(cursor.getColumnIndex("fsm_laws_known"));
                    urbanSanitationModel.fsm_program_participation_status = cursor.getString(cursor.getColumnIndex("fsm_program_participation_status"));
                    urbanSanitationModel.fsm_program_participating_gender = cursor.getString(cursor.getColumnIndex("fsm_program_participating_gender"));
                    urbanSanitationModel.septic_and_holding_tank_difference_known = cursor.getString(cursor.getColumnIndex("septic_and_holding_tank_difference_known"));
                    urbanSanitationModel.runoff_water_connection = cursor.getString(cursor.getColumnIndex("runoff_water_connection"));
                    urbanSanitationModel.rainwater_collection_status = cursor.getString(cursor.getColumnIndex("rainwater_collection_status"));
                    urbanSanitationModel.nominal_treatment_for_rainwater = cursor.getString(cursor.getColumnIndex("nominal_treatment_for_rainwater"));
                    // This column is declared VARCHAR but read with getDouble. SQLite turns
                    // numeric text into its value, and text that does not parse, or NULL, into
                    // 0.0.
                    urbanSanitationModel.rainwater_collection_container_size = cursor.getDouble(cursor.getColumnIndex("rainwater_collection_container_size"));
                    urbanSanitationModel.unpaved_land_for_rainwater = cursor.getString(cursor.getColumnIndex("unpaved_land_for_rainwater"));
                    urbanSanitationModel.place_for_groundwater_recharge = cursor.getString(cursor.getColumnIndex("place_for_groundwater_recharge"));
                    // The columns from here to the end were added by onUpgrade for older files, so
                    // on rows saved before the upgrade they read as null.
                    urbanSanitationModel.other_grey_water_connection = cursor.getString(cursor.getColumnIndex("other_grey_water_connection"));
                    urbanSanitationModel.other_expected_support_for_wwm = cursor.getString(cursor.getColumnIndex("other_expected_support_for_wwm"));
                    urbanSanitationModel.other_emptying_service_provider = cursor.getString(cursor.getColumnIndex("other_emptying_service_provider"));
                    urbanSanitationModel.other_hh_organic_solid_waste_mgmt = cursor.getString(cursor.getColumnIndex("other_hh_organic_solid_waste_mgmt"));
                    urbanSanitationModel.other_difficulties_using_toilet_for_disabled = cursor.getString(cursor.getColumnIndex("other_difficulties_using_toilet_for_disabled"));
                    urbanSanitationModel.other_hh_menstrual_waste_mgmt = cursor.getString(cursor.getColumnIndex("other_hh_menstrual_waste_mgmt"));
                    urbanSanitationModel.other_runoff_water_connection = cursor.getString(cursor.getColumnIndex("other_runoff_water_connection"));
                    urbanSanitationModel.containment_dimension = cursor.getString(cursor.getColumnIndex("containment_dimension"));
                    urbanSanitationModel.other_containment_emptied_process = cursor.getString(cursor.getColumnIndex("other_containment_emptied_process"));

                    // Each row gets its own new model object, so list entries never share state.
                    urbanSanitationModelList.add(urbanSanitationModel);
                } while (cursor.moveToNext());
            }
        }
        // The cursor and the database are closed only on this normal path. An exception thrown in
        // the loop skips both calls.
        cursor.close();
        src.close();
        return urbanSanitationModelList;
    }


    /**
     * Inserts one row built from cv into the named table and reports success. Keys must be column
     * names of that table. Columns left out get their defaults, which for the survey table's
     * numeric columns is zero.
     */
    public boolean insertDataInTable(ContentValues cv, String tablename) {
        SQLiteDatabase db = this.getWritableDatabase();
        // insert catches SQL errors and returns -1 in place of a row id. The null second argument
        // means an empty cv fails instead of inserting a row of defaults.
        long rowId = db.insert(tablename, null, cv);
        db.close();
        // A new AUTOINCREMENT row id is 1 or more, so rowId > 0 is true only on success. After
        // emptyTable, the first insert gets id 1 and still counts as success.
        return rowId > 0;
    }

    /**
     * Applies cv to every row of the named table whose uuid matches, leaving columns not in cv
     * untouched, and reports whether any row matched.
     */
    public boolean updateDataTable(ContentValues cv, String tablename, String uuid) {
        SQLiteDatabase db = this.getWritableDatabase();
        // A bound uuid argument keeps the value out of the SQL text. Since uuid is not unique, all
        // rows sharing it get the same values.
        long rows = db.update(tablename, cv, "uuid=?", new String[]{String.valueOf(uuid)});
        db.close();
        // Returns false when no row has this uuid, and that case leaves the table unchanged.
        // Callers can use it to choose insertDataInTable for a new record.
        return rows > 0;
    }
}
