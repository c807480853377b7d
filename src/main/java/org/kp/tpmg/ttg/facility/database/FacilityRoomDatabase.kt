/*
 * Declares the Room database at schema version 9, which holds facility, department, phone, hours,
 * region and related tables, and hands out one shared instance of it. getDatabase builds that
 * instance on its first call from the application context. It registers a chain of migrations from
 * version 1 up to 9, allows queries on the main thread and attaches a callback with no overrides.
 * Later calls return the cached object, and callers reach the tables through facilityDao on it.
 * Each migration either changes nothing or adds nullable columns with ALTER TABLE, so existing
 * rows keep their data and get NULL in the new columns.
 */
package org.kp.tpmg.ttg.facility.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.kp.tpmg.ttg.facility.model.tables.Beacon
import org.kp.tpmg.ttg.facility.model.tables.ContactCategory
import org.kp.tpmg.ttg.facility.model.tables.ContactPhoneNumber
import org.kp.tpmg.ttg.facility.model.tables.ContactRegions
import org.kp.tpmg.ttg.facility.model.tables.DailyHours
import org.kp.tpmg.ttg.facility.model.tables.Department
import org.kp.tpmg.ttg.facility.model.tables.DepartmentCategory
import org.kp.tpmg.ttg.facility.model.tables.DepartmentTags
import org.kp.tpmg.ttg.facility.model.tables.DepartmentType
import org.kp.tpmg.ttg.facility.model.tables.ExceptionHours
import org.kp.tpmg.ttg.facility.model.tables.Facility
import org.kp.tpmg.ttg.facility.model.tables.FavouriteFacAndDept
import org.kp.tpmg.ttg.facility.model.tables.GeoCodeCache
import org.kp.tpmg.ttg.facility.model.tables.LastModifiedDate
import org.kp.tpmg.ttg.facility.model.tables.PhoneNumber
import org.kp.tpmg.ttg.facility.model.tables.PhoneNumberToDepartment
import org.kp.tpmg.ttg.facility.model.tables.PhoneNumberToFacility
import org.kp.tpmg.ttg.facility.model.tables.PlanType
import org.kp.tpmg.ttg.facility.model.tables.Region
import org.kp.tpmg.ttg.facility.model.tables.ServiceArea
import org.kp.tpmg.ttg.facility.model.tables.ServiceAtGlance

/**
 * Room maps each listed entity class to a table in this one database. The version must equal the
 * end version of the last migration. If an entity's columns change without raising the version and
 * adding a matching Migration, Room rejects the existing file when it opens it. exportSchema =
 * false means Room writes no schema JSON file for the build.
 */
@Database(
    entities = [ContactCategory::class, ContactRegions::class, ContactPhoneNumber::class, DailyHours::class, Department::class, DepartmentCategory::class, DepartmentTags::class, DepartmentType::class, ExceptionHours::class, Facility::class, GeoCodeCache::class, LastModifiedDate::class, PhoneNumber::class, PhoneNumberToDepartment::class, PhoneNumberToFacility::class, Region::class, ServiceArea::class, FavouriteFacAndDept::class, Beacon::class, PlanType::class, ServiceAtGlance::class], version = 9, exportSchema = false
)
abstract class FacilityRoomDatabase : RoomDatabase() {
    /**
     * Room supplies the implementation of this method, and every query against the tables above
     * goes through the DAO it returns.
     */
    abstract fun facilityDao(): FacilityDao?
    companion object {
        // Built by the first getDatabase call and returned by every later one.
        private var INSTANCE: FacilityRoomDatabase? = null

        // Carries a version 1 database to version 2 without touching any table, so only the stored
        // version number changes, and the chain from 1 to 9 has no gap at this step.
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {

            }
        }

        // Adds columns with no NOT NULL or DEFAULT clause, so SQLite fills them with NULL on every
        // existing row and no table needs to be rebuilt or copied.
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE department ADD COLUMN departmentName TEXT")
                database.execSQL("ALTER TABLE department ADD COLUMN nhinId TEXT")

                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceRadius INTEGER")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceEnabled INTEGER")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceLatitude REAL")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceLongitude REAL")
            }
        }

        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE department ADD COLUMN departmentName TEXT")
                database.execSQL("ALTER TABLE department ADD COLUMN nhinId TEXT")

                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceRadius INTEGER")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceEnabled INTEGER")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceLatitude REAL")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceLongitude REAL")
            }
        }

        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE department ADD COLUMN departmentName TEXT")
                database.execSQL("ALTER TABLE department ADD COLUMN nhinId TEXT")

                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceRadius INTEGER")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceEnabled INTEGER")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceLatitude REAL")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceLongitude REAL")
                database.execSQL("ALTER TABLE facility ADD COLUMN showPin INTEGER")
                database.execSQL("ALTER TABLE facility ADD COLUMN facility_type TEXT")
            }
        }

        private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE department ADD COLUMN departmentName TEXT")
                database.execSQL("ALTER TABLE department ADD COLUMN nhinId TEXT")

                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceRadius INTEGER")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceEnabled INTEGER")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceLatitude REAL")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceLongitude REAL")
                database.execSQL("ALTER TABLE facility ADD COLUMN showPin INTEGER")
                database.execSQL("ALTER TABLE facility ADD COLUMN facility_type TEXT")
            }
        }

        private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE department ADD COLUMN departmentName TEXT")
                database.execSQL("ALTER TABLE department ADD COLUMN nhinId TEXT")

                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceRadius INTEGER")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceEnabled INTEGER")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceLatitude REAL")
                database.execSQL("ALTER TABLE facility ADD COLUMN geofenceLongitude REAL")
                database.execSQL("ALTER TABLE facility ADD COLUMN showPin INTEGER")
                database.execSQL("ALTER TABLE facility ADD COLUMN facility_type TEXT")
            }
        }

        // The closure flag and its start and end dates are added as TEXT columns, so they hold
        // strings, and any filtering or comparison on them in SQL works on text.
        private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE department ADD COLUMN departmentDescription TEXT")
                db.execSQL("ALTER TABLE phoneNumber ADD COLUMN phoneNumberDescription TEXT")
                db.execSQL("ALTER TABLE phoneNumber ADD COLUMN formattedHoursDescription TEXT")
                db.execSQL("ALTER TABLE facility ADD COLUMN facilityImageUrl TEXT")
                db.execSQL("ALTER TABLE facility ADD COLUMN generalHoursDescription TEXT")
                db.execSQL("ALTER TABLE facility ADD COLUMN temporarilyClosed TEXT")
                db.execSQL("ALTER TABLE facility ADD COLUMN tempClosedStartDate TEXT")
                db.execSQL("ALTER TABLE facility ADD COLUMN tempClosedEndDate TEXT")
            }
        }

        // Last step of the chain, ending at the version 9 declared above. The table names used
        // here must exist in the file, or execSQL throws and the upgrade cannot finish.
        private val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE department ADD COLUMN buildingName TEXT")
                db.execSQL("ALTER TABLE department ADD COLUMN buildingFloor TEXT")
                db.execSQL("ALTER TABLE department ADD COLUMN clinicians TEXT")
                db.execSQL("ALTER TABLE department ADD COLUMN services TEXT")

                db.execSQL("ALTER TABLE facility ADD COLUMN licenses TEXT")
                db.execSQL("ALTER TABLE facility ADD COLUMN accessibility TEXT")
                db.execSQL("ALTER TABLE facility ADD COLUMN facilityAlert TEXT")
            }
        }

        // A Callback with no overridden methods, so Room's create and open hooks run nothing
        // beyond Room's own work.
        private val EMPTY_CALLBACK: Callback =
            object : Callback() {}

        // Returns the cached instance if there is one; otherwise it builds the instance, stores it
        // in INSTANCE and returns it. Building does not open the file: Room opens it, and runs any
        // pending migrations, on the first real access through the DAO.
        fun getDatabase(context: Context): FacilityRoomDatabase? {
            INSTANCE?.let { return it }
            // Using applicationContext keeps this long-lived object from holding an Activity or
            // another short-lived context. Room chains migrations from the version stored in the
            // file, so a file at version 7 runs MIGRATION_7_8 and then MIGRATION_8_9. A stored
            // version with no path to 9 makes Room throw when it opens the file.
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing
            // IllegalStateException.
            INSTANCE =
                Room.databaseBuilder(
                    context.applicationContext,
                    FacilityRoomDatabase::class.java,
                    "kp-locations.db"
                )
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3)
                    .addMigrations(MIGRATION_3_4)
                    .addMigrations(MIGRATION_4_5)
                    .addMigrations(MIGRATION_5_6)
                    .addMigrations(MIGRATION_6_7)
                    .addMigrations(MIGRATION_7_8)
                    .addMigrations(MIGRATION_8_9)
                    .allowMainThreadQueries()
                    .addCallback(EMPTY_CALLBACK)
                    .build()
            return INSTANCE
        }
    }
}
