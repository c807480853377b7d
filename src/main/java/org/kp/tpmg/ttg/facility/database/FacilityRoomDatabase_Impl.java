/*
 * Defines the concrete SQLite schema and the open, check and reset behaviour for the facility
 * database as one RoomDatabase subclass. createOpenHelper wraps a RoomOpenHelper delegate that
 * builds 21 tables on first open, drops them on destructive migration, turns on foreign keys on
 * every open, and checks each table's live shape against the expected columns and foreign keys
 * before the database is used. The same 21 table names appear in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so adding, renaming or removing
 * a table means editing all five lists together. The DAO is created lazily and shared, and
 * clearAllTables wipes every row in one transaction and then compacts the file.
 */
package org.kp.tpmg.ttg.facility.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose schema strings, validation tables and DAO wiring must all describe the
 * same entities; a change to one column in a CREATE statement needs the matching TableInfo.Column
 * in onValidateSchema, or the first open of an existing file fails validation.
 */
@SuppressWarnings({"unchecked", "deprecation", "cast"})
public final class FacilityRoomDatabase_Impl extends FacilityRoomDatabase {
  // Single shared DAO instance, null until facilityDao() first runs; volatile so a thread that
  // sees a non-null value on the unsynchronized fast path also sees the fully built
  // FacilityDao_Impl.
  public volatile FacilityDao _facilityDao;

  // Builds the SupportSQLiteOpenHelper used by RoomDatabase: the RoomOpenHelper callback carries
  // schema version, creation, migration hooks and validation, and the configuration's factory
  // turns it into the helper that actually opens the file named in the configuration.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 passed to the Delegate is the schema version; RoomOpenHelper compares it to the file's
    // stored version to decide between onCreate, a migration path or a destructive rebuild, so
    // raising it without a matching migration sends existing installs to whatever fallback the
    // DatabaseConfiguration allows.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs only when the file has no schema yet or after dropAllTables during a destructive
      // rebuild; IF NOT EXISTS keeps a repeated call from failing on tables that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // contactCategory names contactRegion in its foreign key before contactRegion is created
        // two lines later; SQLite accepts this because foreign keys are resolved when rows are
        // written, not when tables are declared, so the CREATE order here carries no dependency.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactCategory` (`_id` INTEGER, `name` TEXT, `hours` TEXT, `orderNumber` INTEGER, `regionId` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`regionId`) REFERENCES `contactRegion`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactRegion` (`_id` INTEGER, `name` TEXT, PRIMARY KEY(`_id`))");
        // Only typeId is bound by a foreign key to contactCategory; contactCategoryId is an
        // ordinary INTEGER column with no constraint, so deleting a category removes phone numbers
        // whose typeId points at it and leaves contactCategoryId values untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactPhoneNumber` (`_id` INTEGER, `phoneNumber` TEXT, `label` TEXT, `orderNumber` INTEGER, `typeId` INTEGER, `contactCategoryId` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`typeId`) REFERENCES `contactCategory`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A dailyHours row hangs off two parents; deleting either its facility or its department
        // removes the row, and a row whose facilityId and departmentId are both NULL is never
        // matched by either cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dailyHours` (`_id` INTEGER, `dayOfWeek` TEXT, `shift1StartTime` INTEGER, `shift1EndTime` INTEGER, `shift2StartTime` INTEGER, `shift2EndTime` INTEGER, `timezone` TEXT, `open24hours` INTEGER, `closed` INTEGER, `facilityId` INTEGER, `departmentId` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`facilityId`) REFERENCES `facility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`departmentId`) REFERENCES `department`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // department is both a child and a parent: deleting facility 5 cascades to departments
        // with facilityId 5, and each of those deletions cascades again into dailyHours,
        // departmentTags, exceptionHours, phoneNumberToDepartment and FAVORITES rows that
        // reference the department's _id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `department` (`_id` INTEGER, `categoryId` INTEGER, `typeId` INTEGER, `facilityId` INTEGER, `name` TEXT, `street` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `formattedHours` TEXT, `serviceInd` INTEGER, `pharmacyId` TEXT, `refillableOnline` INTEGER, `temporarilyClosed` INTEGER, `showInList` INTEGER, `departmentName` TEXT, `nhinId` TEXT, `isPreferredFacility` INTEGER, `departmentDescription` TEXT, `buildingName` TEXT, `buildingFloor` TEXT, `clinicians` TEXT, `services` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`categoryId`) REFERENCES `departmentCategory`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`typeId`) REFERENCES `departmentType`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`facilityId`) REFERENCES `facility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `departmentCategory` (`_id` INTEGER, `name` TEXT, `orderNumber` INTEGER, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `departmentTags` (`_id` INTEGER, `tag` TEXT, `departmentID` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`departmentID`) REFERENCES `department`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `departmentType` (`_id` INTEGER, `name` TEXT, `categoryId` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`categoryId`) REFERENCES `departmentCategory`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exceptionHours` (`_id` INTEGER, `startDateTime` INTEGER, `endDateTime` INTEGER, `timezone` TEXT, `open24hours` INTEGER, `closed` INTEGER, `message` TEXT, `facilityId` INTEGER, `departmentId` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`facilityId`) REFERENCES `facility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`departmentId`) REFERENCES `department`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // facility has no foreign keys of its own and is the root most cascades lead back to; its
        // 39 columns must match the 39 entries checked in onValidateSchema one for one, including
        // the column spelled facility_type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `facility` (`_id` INTEGER, `name` TEXT, `street` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `spotlightKey` TEXT, `latitude` REAL, `longitude` REAL, `hospitalInd` INTEGER, `afterHoursInd` INTEGER, `cpmFacilityId` TEXT, `formattedHours` TEXT, `affiliateInd` INTEGER, `ncalInd` INTEGER, `region` TEXT, `isHospital` INTEGER, `isPreferedFacility` INTEGER, `hasAfterHoursCare` INTEGER, `hasByAppointment` INTEGER, `hasUrgentCare` INTEGER, `hasWalkInCare` INTEGER, `hasEmergencyServices` INTEGER, `timezone` TEXT, `facilityDescription` TEXT, `geofenceRadius` INTEGER, `geofenceEnabled` INTEGER, `geofenceLatitude` REAL, `geofenceLongitude` REAL, `showPin` INTEGER, `facility_type` TEXT, `facilityImageUrl` TEXT, `generalHoursDescription` TEXT, `temporarilyClosed` TEXT, `tempClosedStartDate` TEXT, `tempClosedEndDate` TEXT, `licenses` TEXT, `accessibility` TEXT, `facilityAlert` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `geoCodeCache` (`_id` INTEGER, `queryString` TEXT, `locationName` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lastModifiedDate` (`_id` INTEGER, `date` TEXT, PRIMARY KEY(`_id`))");
        // phoneNumber has no owner column; it reaches facilities and departments only through the
        // two join tables below, so a number can be shared by many of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phoneNumber` (`_id` INTEGER, `name` TEXT, `orderNumber` INTEGER, `number` TEXT, `ttyInd` INTEGER, `tollFreeInd` INTEGER, `phoneNumberDescription` TEXT, `formattedHoursDescription` TEXT, PRIMARY KEY(`_id`))");
        // Join row between a phone number and a department; deleting either side deletes the link,
        // but deleting the link never touches phoneNumber or department.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phoneNumberToDepartment` (`_id` INTEGER, `phoneNumberId` INTEGER, `departmentId` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`phoneNumberId`) REFERENCES `phoneNumber`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`departmentId`) REFERENCES `department`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phoneNumberToFacility` (`_id` INTEGER, `phoneNumberId` INTEGER, `facilityId` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`phoneNumberId`) REFERENCES `phoneNumber`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`facilityId`) REFERENCES `facility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // region and serviceArea share the same bounding-box column set; region adds the integer
        // uiVersion, which is why their validation maps hold 8 and 7 entries respectively.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `region` (`_id` INTEGER, `id` TEXT, `name` TEXT, `maxLatitude` REAL, `maxLongitude` REAL, `minLatitude` REAL, `minLongitude` REAL, `uiVersion` INTEGER, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `serviceArea` (`_id` INTEGER, `id` TEXT, `name` TEXT, `maxLatitude` REAL, `maxLongitude` REAL, `minLatitude` REAL, `minLongitude` REAL, PRIMARY KEY(`_id`))");
        // FAVORITES is the only table whose _id uses AUTOINCREMENT: if the highest _id ever used
        // is 8 and that row is deleted, the next NULL-id insert gets 9, while tables declared with
        // PRIMARY KEY(`_id`) alone may hand out 8 again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FAVORITES` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `facilityId` INTEGER, `departmentId` INTEGER, `isDeptFav` INTEGER, `isFacFav` INTEGER, `facilityName` TEXT, `departmentName` TEXT, `street` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `affiliateInd` INTEGER, `latitude` REAL, `longitude` REAL, FOREIGN KEY(`facilityId`) REFERENCES `facility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`departmentId`) REFERENCES `department`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // beacon declares facilityId as TEXT while facility._id is INTEGER; the validation entry
        // below repeats TEXT, so the two declarations must stay identical for validation to pass.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `beacon` (`_id` INTEGER, `UUID` TEXT, `Major` INTEGER, `Minor` INTEGER, `facilityId` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`facilityId`) REFERENCES `facility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `planType` (`_id` INTEGER, `facilityId` INTEGER, `type` TEXT, `desc` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`facilityId`) REFERENCES `facility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `serviceAtGlance` (`_id` INTEGER, `facilityId` INTEGER, `type` TEXT, `status` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`facilityId`) REFERENCES `facility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table is written by createAllTables but never dropped, validated or cleared
        // by the other methods in this class; it holds a single row that ties the file to this
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed key 42 keeps exactly one row, overwriting the stored
        // hash after a rebuild rather than adding a second row; the literal must equal the first
        // hash argument passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1db84b56ef62d52ba7bb829bb47be84')");
      }

      // Called by RoomOpenHelper when no migration path exists and destructive migration is
      // allowed; it removes all 21 entity tables, after which RoomOpenHelper builds them again
      // through createAllTables, so every row is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `contactCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `contactRegion`");
        _db.execSQL("DROP TABLE IF EXISTS `contactPhoneNumber`");
        _db.execSQL("DROP TABLE IF EXISTS `dailyHours`");
        _db.execSQL("DROP TABLE IF EXISTS `department`");
        _db.execSQL("DROP TABLE IF EXISTS `departmentCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `departmentTags`");
        _db.execSQL("DROP TABLE IF EXISTS `departmentType`");
        _db.execSQL("DROP TABLE IF EXISTS `exceptionHours`");
        _db.execSQL("DROP TABLE IF EXISTS `facility`");
        _db.execSQL("DROP TABLE IF EXISTS `geoCodeCache`");
        _db.execSQL("DROP TABLE IF EXISTS `lastModifiedDate`");
        _db.execSQL("DROP TABLE IF EXISTS `phoneNumber`");
        _db.execSQL("DROP TABLE IF EXISTS `phoneNumberToDepartment`");
        _db.execSQL("DROP TABLE IF EXISTS `phoneNumberToFacility`");
        _db.execSQL("DROP TABLE IF EXISTS `region`");
        _db.execSQL("DROP TABLE IF EXISTS `serviceArea`");
        _db.execSQL("DROP TABLE IF EXISTS `FAVORITES`");
        _db.execSQL("DROP TABLE IF EXISTS `beacon`");
        _db.execSQL("DROP TABLE IF EXISTS `planType`");
        _db.execSQL("DROP TABLE IF EXISTS `serviceAtGlance`");
        // mCallbacks is null when the database was built without callbacks; the loop reads the
        // size once and calls onDestructiveMigration on each callback in registration order with
        // the same database handle.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards the event; registered
      // callbacks can seed rows here because the tables already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation, migration or validation, so anything here applies to
      // each new connection rather than once per file.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the RoomDatabase base class before anything else, so code
        // reached from the callbacks below already sees an open database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker's bookkeeping on this connection so that writes to the
        // 21 tables listed in createInvalidationTracker can be noticed by observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step so that FTS sync triggers do not interfere with table
      // changes made by migrations; nothing is recreated in onPostMigrate below.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Returns the first table whose live shape differs from what this class expects, in the same
      // order as createAllTables, and returns a valid result only when all 21 match;
      // RoomOpenHelper treats an invalid result as an error and stops the open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity equals the column count, 5 here; each map below follows the same rule,
        // so facility starts at 39 and department at 23.
        final HashMap<String, TableInfo.Column> _columnsContactCategory = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, declared type, notNull, primary-key position, default value
        // and origin; false matches the DDL, which declares no NOT NULL, and position 1 marks _id
        // as the sole key column while 0 means not part of the key.
        _columnsContactCategory.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactCategory.put("hours", new TableInfo.Column("hours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactCategory.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactCategory.put("regionId", new TableInfo.Column("regionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactCategory = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns, so this entry must mirror `FOREIGN KEY(regionId)
        // REFERENCES contactRegion(_id) ON UPDATE NO ACTION ON DELETE CASCADE` exactly.
        _foreignKeysContactCategory.add(new TableInfo.ForeignKey("contactRegion", "CASCADE", "NO ACTION",Arrays.asList("regionId"), Arrays.asList("_id")));
        // No table in this schema declares an index, so each index set is empty; adding an index
        // in DDL without adding it here would make validation fail.
        final HashSet<TableInfo.Index> _indicesContactCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactCategory = new TableInfo("contactCategory", _columnsContactCategory, _foreignKeysContactCategory, _indicesContactCategory);
        final TableInfo _existingContactCategory = TableInfo.read(_db, "contactCategory");
        // Whole-table equality covers name, columns, foreign keys and indices, so one mismatched
        // type, nullability or cascade action is enough to reject the file.
        if (! _infoContactCategory.equals(_existingContactCategory)) {
          // The message names the table, the entity class in parentheses, then dumps expected and
          // found descriptions so the mismatching field can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "contactCategory(org.kp.tpmg.ttg.facility.model.tables.ContactCategory).\n"
                  + " Expected:\n" + _infoContactCategory + "\n"
                  + " Found:\n" + _existingContactCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsContactRegion = new HashMap<String, TableInfo.Column>(2);
        _columnsContactRegion.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactRegion.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactRegion = new TableInfo("contactRegion", _columnsContactRegion, _foreignKeysContactRegion, _indicesContactRegion);
        final TableInfo _existingContactRegion = TableInfo.read(_db, "contactRegion");
        if (! _infoContactRegion.equals(_existingContactRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "contactRegion(org.kp.tpmg.ttg.facility.model.tables.ContactRegions).\n"
                  + " Expected:\n" + _infoContactRegion + "\n"
                  + " Found:\n" + _existingContactRegion);
        }
        // Six columns are checked, but only typeId appears in the foreign key set, matching the
        // DDL where contactCategoryId carries no constraint.
        final HashMap<String, TableInfo.Column> _columnsContactPhoneNumber = new HashMap<String, TableInfo.Column>(6);
        _columnsContactPhoneNumber.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPhoneNumber.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPhoneNumber.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPhoneNumber.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPhoneNumber.put("typeId", new TableInfo.Column("typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactPhoneNumber.put("contactCategoryId", new TableInfo.Column("contactCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactPhoneNumber = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContactPhoneNumber.add(new TableInfo.ForeignKey("contactCategory", "CASCADE", "NO ACTION",Arrays.asList("typeId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesContactPhoneNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactPhoneNumber = new TableInfo("contactPhoneNumber", _columnsContactPhoneNumber, _foreignKeysContactPhoneNumber, _indicesContactPhoneNumber);
        final TableInfo _existingContactPhoneNumber = TableInfo.read(_db, "contactPhoneNumber");
        if (! _infoContactPhoneNumber.equals(_existingContactPhoneNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "contactPhoneNumber(org.kp.tpmg.ttg.facility.model.tables.ContactPhoneNumber).\n"
                  + " Expected:\n" + _infoContactPhoneNumber + "\n"
                  + " Found:\n" + _existingContactPhoneNumber);
        }
        // dailyHours expects 11 columns and exactly two foreign keys; the HashSet makes the order
        // of the two add calls irrelevant to the comparison.
        final HashMap<String, TableInfo.Column> _columnsDailyHours = new HashMap<String, TableInfo.Column>(11);
        _columnsDailyHours.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyHours.put("dayOfWeek", new TableInfo.Column("dayOfWeek", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyHours.put("shift1StartTime", new TableInfo.Column("shift1StartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyHours.put("shift1EndTime", new TableInfo.Column("shift1EndTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyHours.put("shift2StartTime", new TableInfo.Column("shift2StartTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyHours.put("shift2EndTime", new TableInfo.Column("shift2EndTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyHours.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyHours.put("open24hours", new TableInfo.Column("open24hours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyHours.put("closed", new TableInfo.Column("closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyHours.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyHours.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyHours = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysDailyHours.add(new TableInfo.ForeignKey("facility", "CASCADE", "NO ACTION",Arrays.asList("facilityId"), Arrays.asList("_id")));
        _foreignKeysDailyHours.add(new TableInfo.ForeignKey("department", "CASCADE", "NO ACTION",Arrays.asList("departmentId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesDailyHours = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyHours = new TableInfo("dailyHours", _columnsDailyHours, _foreignKeysDailyHours, _indicesDailyHours);
        final TableInfo _existingDailyHours = TableInfo.read(_db, "dailyHours");
        if (! _infoDailyHours.equals(_existingDailyHours)) {
          return new RoomOpenHelper.ValidationResult(false, "dailyHours(org.kp.tpmg.ttg.facility.model.tables.DailyHours).\n"
                  + " Expected:\n" + _infoDailyHours + "\n"
                  + " Found:\n" + _existingDailyHours);
        }
        // department has the widest child schema: 23 columns and three cascading foreign keys, to
        // departmentCategory, departmentType and facility.
        final HashMap<String, TableInfo.Column> _columnsDepartment = new HashMap<String, TableInfo.Column>(23);
        _columnsDepartment.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("typeId", new TableInfo.Column("typeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("formattedHours", new TableInfo.Column("formattedHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("serviceInd", new TableInfo.Column("serviceInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("pharmacyId", new TableInfo.Column("pharmacyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("refillableOnline", new TableInfo.Column("refillableOnline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("temporarilyClosed", new TableInfo.Column("temporarilyClosed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("showInList", new TableInfo.Column("showInList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("departmentName", new TableInfo.Column("departmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("nhinId", new TableInfo.Column("nhinId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("isPreferredFacility", new TableInfo.Column("isPreferredFacility", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("departmentDescription", new TableInfo.Column("departmentDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("buildingName", new TableInfo.Column("buildingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("buildingFloor", new TableInfo.Column("buildingFloor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("clinicians", new TableInfo.Column("clinicians", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("services", new TableInfo.Column("services", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Capacity 3 matches the three foreign keys added next; a fourth key in the DDL needs a
        // fourth add here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartment = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysDepartment.add(new TableInfo.ForeignKey("departmentCategory", "CASCADE", "NO ACTION",Arrays.asList("categoryId"), Arrays.asList("_id")));
        _foreignKeysDepartment.add(new TableInfo.ForeignKey("departmentType", "CASCADE", "NO ACTION",Arrays.asList("typeId"), Arrays.asList("_id")));
        _foreignKeysDepartment.add(new TableInfo.ForeignKey("facility", "CASCADE", "NO ACTION",Arrays.asList("facilityId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartment = new TableInfo("department", _columnsDepartment, _foreignKeysDepartment, _indicesDepartment);
        final TableInfo _existingDepartment = TableInfo.read(_db, "department");
        if (! _infoDepartment.equals(_existingDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "department(org.kp.tpmg.ttg.facility.model.tables.Department).\n"
                  + " Expected:\n" + _infoDepartment + "\n"
                  + " Found:\n" + _existingDepartment);
        }
        final HashMap<String, TableInfo.Column> _columnsDepartmentCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsDepartmentCategory.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentCategory.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartmentCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepartmentCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartmentCategory = new TableInfo("departmentCategory", _columnsDepartmentCategory, _foreignKeysDepartmentCategory, _indicesDepartmentCategory);
        final TableInfo _existingDepartmentCategory = TableInfo.read(_db, "departmentCategory");
        if (! _infoDepartmentCategory.equals(_existingDepartmentCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "departmentCategory(org.kp.tpmg.ttg.facility.model.tables.DepartmentCategory).\n"
                  + " Expected:\n" + _infoDepartmentCategory + "\n"
                  + " Found:\n" + _existingDepartmentCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsDepartmentTags = new HashMap<String, TableInfo.Column>(3);
        _columnsDepartmentTags.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentTags.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentTags.put("departmentID", new TableInfo.Column("departmentID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartmentTags = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDepartmentTags.add(new TableInfo.ForeignKey("department", "CASCADE", "NO ACTION",Arrays.asList("departmentID"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesDepartmentTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartmentTags = new TableInfo("departmentTags", _columnsDepartmentTags, _foreignKeysDepartmentTags, _indicesDepartmentTags);
        final TableInfo _existingDepartmentTags = TableInfo.read(_db, "departmentTags");
        if (! _infoDepartmentTags.equals(_existingDepartmentTags)) {
          return new RoomOpenHelper.ValidationResult(false, "departmentTags(org.kp.tpmg.ttg.facility.model.tables.DepartmentTags).\n"
                  + " Expected:\n" + _infoDepartmentTags + "\n"
                  + " Found:\n" + _existingDepartmentTags);
        }
        final HashMap<String, TableInfo.Column> _columnsDepartmentType = new HashMap<String, TableInfo.Column>(3);
        _columnsDepartmentType.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentType.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartmentType = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDepartmentType.add(new TableInfo.ForeignKey("departmentCategory", "CASCADE", "NO ACTION",Arrays.asList("categoryId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesDepartmentType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartmentType = new TableInfo("departmentType", _columnsDepartmentType, _foreignKeysDepartmentType, _indicesDepartmentType);
        final TableInfo _existingDepartmentType = TableInfo.read(_db, "departmentType");
        if (! _infoDepartmentType.equals(_existingDepartmentType)) {
          return new RoomOpenHelper.ValidationResult(false, "departmentType(org.kp.tpmg.ttg.facility.model.tables.DepartmentType).\n"
                  + " Expected:\n" + _infoDepartmentType + "\n"
                  + " Found:\n" + _existingDepartmentType);
        }
        // exceptionHours mirrors dailyHours' parent links to both facility and department, with
        // INTEGER start and end times plus a TEXT timezone and message.
        final HashMap<String, TableInfo.Column> _columnsExceptionHours = new HashMap<String, TableInfo.Column>(9);
        _columnsExceptionHours.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionHours.put("startDateTime", new TableInfo.Column("startDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionHours.put("endDateTime", new TableInfo.Column("endDateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionHours.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionHours.put("open24hours", new TableInfo.Column("open24hours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionHours.put("closed", new TableInfo.Column("closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionHours.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionHours.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExceptionHours.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExceptionHours = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysExceptionHours.add(new TableInfo.ForeignKey("facility", "CASCADE", "NO ACTION",Arrays.asList("facilityId"), Arrays.asList("_id")));
        _foreignKeysExceptionHours.add(new TableInfo.ForeignKey("department", "CASCADE", "NO ACTION",Arrays.asList("departmentId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesExceptionHours = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExceptionHours = new TableInfo("exceptionHours", _columnsExceptionHours, _foreignKeysExceptionHours, _indicesExceptionHours);
        final TableInfo _existingExceptionHours = TableInfo.read(_db, "exceptionHours");
        if (! _infoExceptionHours.equals(_existingExceptionHours)) {
          return new RoomOpenHelper.ValidationResult(false, "exceptionHours(org.kp.tpmg.ttg.facility.model.tables.ExceptionHours).\n"
                  + " Expected:\n" + _infoExceptionHours + "\n"
                  + " Found:\n" + _existingExceptionHours);
        }
        // The largest map: 39 facility columns, none of them NOT NULL, with latitude, longitude
        // and the geofence coordinates checked as REAL.
        final HashMap<String, TableInfo.Column> _columnsFacility = new HashMap<String, TableInfo.Column>(39);
        _columnsFacility.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("spotlightKey", new TableInfo.Column("spotlightKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("hospitalInd", new TableInfo.Column("hospitalInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("afterHoursInd", new TableInfo.Column("afterHoursInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("cpmFacilityId", new TableInfo.Column("cpmFacilityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("formattedHours", new TableInfo.Column("formattedHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("affiliateInd", new TableInfo.Column("affiliateInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("ncalInd", new TableInfo.Column("ncalInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("isHospital", new TableInfo.Column("isHospital", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("isPreferedFacility", new TableInfo.Column("isPreferedFacility", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("hasAfterHoursCare", new TableInfo.Column("hasAfterHoursCare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("hasByAppointment", new TableInfo.Column("hasByAppointment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("hasUrgentCare", new TableInfo.Column("hasUrgentCare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("hasWalkInCare", new TableInfo.Column("hasWalkInCare", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("hasEmergencyServices", new TableInfo.Column("hasEmergencyServices", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("facilityDescription", new TableInfo.Column("facilityDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("geofenceRadius", new TableInfo.Column("geofenceRadius", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("geofenceEnabled", new TableInfo.Column("geofenceEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("geofenceLatitude", new TableInfo.Column("geofenceLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("geofenceLongitude", new TableInfo.Column("geofenceLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("showPin", new TableInfo.Column("showPin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("facility_type", new TableInfo.Column("facility_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("facilityImageUrl", new TableInfo.Column("facilityImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("generalHoursDescription", new TableInfo.Column("generalHoursDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("temporarilyClosed", new TableInfo.Column("temporarilyClosed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("tempClosedStartDate", new TableInfo.Column("tempClosedStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("tempClosedEndDate", new TableInfo.Column("tempClosedEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("licenses", new TableInfo.Column("licenses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("accessibility", new TableInfo.Column("accessibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFacility.put("facilityAlert", new TableInfo.Column("facilityAlert", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // facility is expected to have no foreign keys at all; it is only ever the referenced
        // side.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFacility = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFacility = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFacility = new TableInfo("facility", _columnsFacility, _foreignKeysFacility, _indicesFacility);
        final TableInfo _existingFacility = TableInfo.read(_db, "facility");
        if (! _infoFacility.equals(_existingFacility)) {
          return new RoomOpenHelper.ValidationResult(false, "facility(org.kp.tpmg.ttg.facility.model.tables.Facility).\n"
                  + " Expected:\n" + _infoFacility + "\n"
                  + " Found:\n" + _existingFacility);
        }
        final HashMap<String, TableInfo.Column> _columnsGeoCodeCache = new HashMap<String, TableInfo.Column>(5);
        _columnsGeoCodeCache.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoCodeCache.put("queryString", new TableInfo.Column("queryString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoCodeCache.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoCodeCache.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeoCodeCache.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeoCodeCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeoCodeCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeoCodeCache = new TableInfo("geoCodeCache", _columnsGeoCodeCache, _foreignKeysGeoCodeCache, _indicesGeoCodeCache);
        final TableInfo _existingGeoCodeCache = TableInfo.read(_db, "geoCodeCache");
        if (! _infoGeoCodeCache.equals(_existingGeoCodeCache)) {
          return new RoomOpenHelper.ValidationResult(false, "geoCodeCache(org.kp.tpmg.ttg.facility.model.tables.GeoCodeCache).\n"
                  + " Expected:\n" + _infoGeoCodeCache + "\n"
                  + " Found:\n" + _existingGeoCodeCache);
        }
        // lastModifiedDate keeps just a key and a TEXT date, so any extra column added in DDL
        // would show up here as a mismatch.
        final HashMap<String, TableInfo.Column> _columnsLastModifiedDate = new HashMap<String, TableInfo.Column>(2);
        _columnsLastModifiedDate.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastModifiedDate.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastModifiedDate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastModifiedDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastModifiedDate = new TableInfo("lastModifiedDate", _columnsLastModifiedDate, _foreignKeysLastModifiedDate, _indicesLastModifiedDate);
        final TableInfo _existingLastModifiedDate = TableInfo.read(_db, "lastModifiedDate");
        if (! _infoLastModifiedDate.equals(_existingLastModifiedDate)) {
          return new RoomOpenHelper.ValidationResult(false, "lastModifiedDate(org.kp.tpmg.ttg.facility.model.tables.LastModifiedDate).\n"
                  + " Expected:\n" + _infoLastModifiedDate + "\n"
                  + " Found:\n" + _existingLastModifiedDate);
        }
        final HashMap<String, TableInfo.Column> _columnsPhoneNumber = new HashMap<String, TableInfo.Column>(8);
        _columnsPhoneNumber.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumber.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumber.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumber.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumber.put("ttyInd", new TableInfo.Column("ttyInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumber.put("tollFreeInd", new TableInfo.Column("tollFreeInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumber.put("phoneNumberDescription", new TableInfo.Column("phoneNumberDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumber.put("formattedHoursDescription", new TableInfo.Column("formattedHoursDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneNumber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoneNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoneNumber = new TableInfo("phoneNumber", _columnsPhoneNumber, _foreignKeysPhoneNumber, _indicesPhoneNumber);
        final TableInfo _existingPhoneNumber = TableInfo.read(_db, "phoneNumber");
        if (! _infoPhoneNumber.equals(_existingPhoneNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "phoneNumber(org.kp.tpmg.ttg.facility.model.tables.PhoneNumber).\n"
                  + " Expected:\n" + _infoPhoneNumber + "\n"
                  + " Found:\n" + _existingPhoneNumber);
        }
        final HashMap<String, TableInfo.Column> _columnsPhoneNumberToDepartment = new HashMap<String, TableInfo.Column>(3);
        _columnsPhoneNumberToDepartment.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumberToDepartment.put("phoneNumberId", new TableInfo.Column("phoneNumberId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumberToDepartment.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneNumberToDepartment = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPhoneNumberToDepartment.add(new TableInfo.ForeignKey("phoneNumber", "CASCADE", "NO ACTION",Arrays.asList("phoneNumberId"), Arrays.asList("_id")));
        _foreignKeysPhoneNumberToDepartment.add(new TableInfo.ForeignKey("department", "CASCADE", "NO ACTION",Arrays.asList("departmentId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesPhoneNumberToDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoneNumberToDepartment = new TableInfo("phoneNumberToDepartment", _columnsPhoneNumberToDepartment, _foreignKeysPhoneNumberToDepartment, _indicesPhoneNumberToDepartment);
        final TableInfo _existingPhoneNumberToDepartment = TableInfo.read(_db, "phoneNumberToDepartment");
        if (! _infoPhoneNumberToDepartment.equals(_existingPhoneNumberToDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "phoneNumberToDepartment(org.kp.tpmg.ttg.facility.model.tables.PhoneNumberToDepartment).\n"
                  + " Expected:\n" + _infoPhoneNumberToDepartment + "\n"
                  + " Found:\n" + _existingPhoneNumberToDepartment);
        }
        final HashMap<String, TableInfo.Column> _columnsPhoneNumberToFacility = new HashMap<String, TableInfo.Column>(3);
        _columnsPhoneNumberToFacility.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumberToFacility.put("phoneNumberId", new TableInfo.Column("phoneNumberId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneNumberToFacility.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneNumberToFacility = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPhoneNumberToFacility.add(new TableInfo.ForeignKey("phoneNumber", "CASCADE", "NO ACTION",Arrays.asList("phoneNumberId"), Arrays.asList("_id")));
        _foreignKeysPhoneNumberToFacility.add(new TableInfo.ForeignKey("facility", "CASCADE", "NO ACTION",Arrays.asList("facilityId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesPhoneNumberToFacility = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoneNumberToFacility = new TableInfo("phoneNumberToFacility", _columnsPhoneNumberToFacility, _foreignKeysPhoneNumberToFacility, _indicesPhoneNumberToFacility);
        final TableInfo _existingPhoneNumberToFacility = TableInfo.read(_db, "phoneNumberToFacility");
        if (! _infoPhoneNumberToFacility.equals(_existingPhoneNumberToFacility)) {
          return new RoomOpenHelper.ValidationResult(false, "phoneNumberToFacility(org.kp.tpmg.ttg.facility.model.tables.PhoneNumberToFacility).\n"
                  + " Expected:\n" + _infoPhoneNumberToFacility + "\n"
                  + " Found:\n" + _existingPhoneNumberToFacility);
        }
        // region expects 8 columns, serviceArea below expects 7; the extra one is uiVersion.
        final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(8);
        _columnsRegion.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("maxLatitude", new TableInfo.Column("maxLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("maxLongitude", new TableInfo.Column("maxLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("minLatitude", new TableInfo.Column("minLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("minLongitude", new TableInfo.Column("minLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("uiVersion", new TableInfo.Column("uiVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegion = new TableInfo("region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final TableInfo _existingRegion = TableInfo.read(_db, "region");
        if (! _infoRegion.equals(_existingRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "region(org.kp.tpmg.ttg.facility.model.tables.Region).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        final HashMap<String, TableInfo.Column> _columnsServiceArea = new HashMap<String, TableInfo.Column>(7);
        _columnsServiceArea.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceArea.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceArea.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceArea.put("maxLatitude", new TableInfo.Column("maxLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceArea.put("maxLongitude", new TableInfo.Column("maxLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceArea.put("minLatitude", new TableInfo.Column("minLatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceArea.put("minLongitude", new TableInfo.Column("minLongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceArea = new TableInfo("serviceArea", _columnsServiceArea, _foreignKeysServiceArea, _indicesServiceArea);
        final TableInfo _existingServiceArea = TableInfo.read(_db, "serviceArea");
        if (! _infoServiceArea.equals(_existingServiceArea)) {
          return new RoomOpenHelper.ValidationResult(false, "serviceArea(org.kp.tpmg.ttg.facility.model.tables.ServiceArea).\n"
                  + " Expected:\n" + _infoServiceArea + "\n"
                  + " Found:\n" + _existingServiceArea);
        }
        // FAVORITES is checked like the other tables even though its _id uses AUTOINCREMENT; the
        // Column entry has no field for that keyword, so the comparison sees it as an ordinary
        // INTEGER key at position 1.
        final HashMap<String, TableInfo.Column> _columnsFAVORITES = new HashMap<String, TableInfo.Column>(14);
        _columnsFAVORITES.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVORITES.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVORITES.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVORITES.put("isDeptFav", new TableInfo.Column("isDeptFav", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVORITES.put("isFacFav", new TableInfo.Column("isFacFav", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVORITES.put("facilityName", new TableInfo.Column("facilityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVORITES.put("departmentName", new TableInfo.Column("departmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVORITES.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVORITES.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVORITES.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVORITES.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVORITES.put("affiliateInd", new TableInfo.Column("affiliateInd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVORITES.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFAVORITES.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFAVORITES = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysFAVORITES.add(new TableInfo.ForeignKey("facility", "CASCADE", "NO ACTION",Arrays.asList("facilityId"), Arrays.asList("_id")));
        _foreignKeysFAVORITES.add(new TableInfo.ForeignKey("department", "CASCADE", "NO ACTION",Arrays.asList("departmentId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesFAVORITES = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFAVORITES = new TableInfo("FAVORITES", _columnsFAVORITES, _foreignKeysFAVORITES, _indicesFAVORITES);
        final TableInfo _existingFAVORITES = TableInfo.read(_db, "FAVORITES");
        if (! _infoFAVORITES.equals(_existingFAVORITES)) {
          // The class name in this message differs from the table name, which helps when searching
          // the model package for the entity behind a validation failure.
          return new RoomOpenHelper.ValidationResult(false, "FAVORITES(org.kp.tpmg.ttg.facility.model.tables.FavouriteFacAndDept).\n"
                  + " Expected:\n" + _infoFAVORITES + "\n"
                  + " Found:\n" + _existingFAVORITES);
        }
        final HashMap<String, TableInfo.Column> _columnsBeacon = new HashMap<String, TableInfo.Column>(5);
        _columnsBeacon.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacon.put("UUID", new TableInfo.Column("UUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacon.put("Major", new TableInfo.Column("Major", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBeacon.put("Minor", new TableInfo.Column("Minor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT here must match the TEXT used for beacon.facilityId in createAllTables; changing
        // one without the other rejects existing files.
        _columnsBeacon.put("facilityId", new TableInfo.Column("facilityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBeacon = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBeacon.add(new TableInfo.ForeignKey("facility", "CASCADE", "NO ACTION",Arrays.asList("facilityId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesBeacon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBeacon = new TableInfo("beacon", _columnsBeacon, _foreignKeysBeacon, _indicesBeacon);
        final TableInfo _existingBeacon = TableInfo.read(_db, "beacon");
        if (! _infoBeacon.equals(_existingBeacon)) {
          return new RoomOpenHelper.ValidationResult(false, "beacon(org.kp.tpmg.ttg.facility.model.tables.Beacon).\n"
                  + " Expected:\n" + _infoBeacon + "\n"
                  + " Found:\n" + _existingBeacon);
        }
        final HashMap<String, TableInfo.Column> _columnsPlanType = new HashMap<String, TableInfo.Column>(4);
        _columnsPlanType.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanType.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanType.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlanType.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanType = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPlanType.add(new TableInfo.ForeignKey("facility", "CASCADE", "NO ACTION",Arrays.asList("facilityId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesPlanType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanType = new TableInfo("planType", _columnsPlanType, _foreignKeysPlanType, _indicesPlanType);
        final TableInfo _existingPlanType = TableInfo.read(_db, "planType");
        if (! _infoPlanType.equals(_existingPlanType)) {
          return new RoomOpenHelper.ValidationResult(false, "planType(org.kp.tpmg.ttg.facility.model.tables.PlanType).\n"
                  + " Expected:\n" + _infoPlanType + "\n"
                  + " Found:\n" + _existingPlanType);
        }
        // serviceAtGlance is the last table checked; reaching its check means the 20 tables before
        // it all matched.
        final HashMap<String, TableInfo.Column> _columnsServiceAtGlance = new HashMap<String, TableInfo.Column>(4);
        _columnsServiceAtGlance.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceAtGlance.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceAtGlance.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceAtGlance.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceAtGlance = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysServiceAtGlance.add(new TableInfo.ForeignKey("facility", "CASCADE", "NO ACTION",Arrays.asList("facilityId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesServiceAtGlance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceAtGlance = new TableInfo("serviceAtGlance", _columnsServiceAtGlance, _foreignKeysServiceAtGlance, _indicesServiceAtGlance);
        final TableInfo _existingServiceAtGlance = TableInfo.read(_db, "serviceAtGlance");
        if (! _infoServiceAtGlance.equals(_existingServiceAtGlance)) {
          return new RoomOpenHelper.ValidationResult(false, "serviceAtGlance(org.kp.tpmg.ttg.facility.model.tables.ServiceAtGlance).\n"
                  + " Expected:\n" + _infoServiceAtGlance + "\n"
                  + " Found:\n" + _existingServiceAtGlance);
        }
        // Reached only when every one of the 21 comparisons passed; the null message signals there
        // is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c1db84b56ef62d52ba7bb829bb47be84", "f6b40beef1039e7d714a5b71615e9135");
    // Context and file name come from the configuration; a null name gives an in-memory database
    // that is lost when the helper closes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete SQLite implementation; this class
    // only supplies the configuration and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the invalidation tracker which tables to watch, with no shadow tables and no views, so
  // observers are notified only for writes to the 21 listed tables.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here is an FTS table or a view.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The list must name the same 21 tables as createAllTables; a table left out here is still
    // written normally but its changes never reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contactCategory","contactRegion","contactPhoneNumber","dailyHours","department","departmentCategory","departmentTags","departmentType","exceptionHours","facility","geoCodeCache","lastModifiedDate","phoneNumber","phoneNumberToDepartment","phoneNumberToFacility","region","serviceArea","FAVORITES","beacon","planType","serviceAtGlance");
  }

  // Deletes every row of every entity table in one transaction, then checkpoints and compacts the
  // file; the schema itself and room_master_table are left in place.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries,
    // because the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase's own transaction methods so its bookkeeping and invalidation
      // tracking see the change.
      super.beginTransaction();
      // Postpones foreign key checks until commit, so deleting parents such as contactRegion
      // before or after their children cannot abort the batch midway; by commit every table is
      // empty and nothing can violate a constraint.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With foreign keys on, this delete already cascades into contactPhoneNumber; the later
      // explicit delete of that table just finds fewer rows.
      _db.execSQL("DELETE FROM `contactCategory`");
      _db.execSQL("DELETE FROM `contactRegion`");
      _db.execSQL("DELETE FROM `contactPhoneNumber`");
      _db.execSQL("DELETE FROM `dailyHours`");
      _db.execSQL("DELETE FROM `department`");
      _db.execSQL("DELETE FROM `departmentCategory`");
      _db.execSQL("DELETE FROM `departmentTags`");
      _db.execSQL("DELETE FROM `departmentType`");
      _db.execSQL("DELETE FROM `exceptionHours`");
      // Deleting facility cascades into departments and their dependants, so the remaining deletes
      // mostly clear rows not reachable through those cascades.
      _db.execSQL("DELETE FROM `facility`");
      _db.execSQL("DELETE FROM `geoCodeCache`");
      _db.execSQL("DELETE FROM `lastModifiedDate`");
      _db.execSQL("DELETE FROM `phoneNumber`");
      _db.execSQL("DELETE FROM `phoneNumberToDepartment`");
      _db.execSQL("DELETE FROM `phoneNumberToFacility`");
      _db.execSQL("DELETE FROM `region`");
      _db.execSQL("DELETE FROM `serviceArea`");
      _db.execSQL("DELETE FROM `FAVORITES`");
      _db.execSQL("DELETE FROM `beacon`");
      _db.execSQL("DELETE FROM `planType`");
      _db.execSQL("DELETE FROM `serviceAtGlance`");
      // Marks the transaction for commit; if any delete throws first, this line is skipped and
      // endTransaction in the finally block rolls every table back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran; it sits in the
      // finally block so the transaction is closed even when a delete throws.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; if clearAllTables was called within an outer
      // transaction, endTransaction above leaves that transaction open and this check skips the
      // compaction instead of failing.
      if (!_db.inTransaction()) {
        // Rebuilds the file to return space freed by the deletes to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the one shared DAO, creating it on first use through double-checked locking on this
  // database instance.
  @Override
  public FacilityDao facilityDao() {
    // Fast path without locking once the volatile field is set; most calls end here.
    if (_facilityDao != null) {
      return _facilityDao;
    } else {
      // Locks on the database object so two threads arriving together cannot each build their own
      // DAO.
      synchronized(this) {
        // Second check inside the lock: a thread that waited while another created the DAO finds
        // it set and reuses it.
        if(_facilityDao == null) {
          _facilityDao = new FacilityDao_Impl(this);
        }
        return _facilityDao;
      }
    }
  }

  // Returns a fresh empty list, so no automatic migrations are added for this database; any
  // version step has to come from what the DatabaseConfiguration supplies, and the argument map is
  // ignored.
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // No auto migration spec classes are required, so nothing needs to be supplied for them when the
  // database is built.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Lists, per DAO class, the type converter classes that DAO depends on, so they can be checked
  // against the converters provided when the database is built.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // FacilityDao is the only DAO registered, and its converter list comes from the implementation
    // class's own static method.
    _typeConvertersMap.put(FacilityDao.class, FacilityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
