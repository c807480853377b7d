/*
 * Implements the Room phonebook database by supplying an open helper whose callback creates,
 * validates and opens the PhonebookEntry and Phonebook tables. Opening a connection turns on
 * foreign keys, so deleting or re-keying a Phonebook row cascades to its entries. The DAOs are
 * built lazily against this instance. clearAllTables empties both tables in one transaction, then
 * checkpoints and vacuums. Version 1 has no migrations, so a version change relies on the
 * destructive fallback set where the database is built.
 */
package epic.mychart.android.library.prelogin.phonebook

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

internal class PhonebookDatabase_Impl : PhonebookDatabase() {
  /**
   * Built on first use; Kotlin's default synchronized lazy gives one DAO per database object.
   */
  private val phonebookEntryDao: Lazy<PhonebookEntryDao> = lazy {
    PhonebookEntryDao_Impl(this)
  }

  private val phonebookDao: Lazy<PhonebookDao> = lazy {
    PhonebookDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 1 must match the @Database version; RoomOpenHelper checks the identity hash
    // passed below against the one stored in room_master_table when the database opens.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // The composite key lets one orgId appear once in each phonebook, for example (orgA, 1)
        // and (orgA, 2). The cascades delete or re-point entries when their Phonebook row is
        // deleted or its id changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PhonebookEntry` (`phonebookId` INTEGER NOT NULL, `orgId` TEXT NOT NULL, `webServerXml` TEXT NOT NULL, PRIMARY KEY(`orgId`, `phonebookId`), FOREIGN KEY(`phonebookId`) REFERENCES `Phonebook`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PhonebookEntry_phonebookId` ON `PhonebookEntry` (`phonebookId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_PhonebookEntry_orgId` ON `PhonebookEntry` (`orgId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Phonebook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `lastUpdated` TEXT)")
        // Unique index: a second Phonebook row with the same url is rejected unless the insert's
        // conflict strategy handles it.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Phonebook_url` ON `Phonebook` (`url`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the schema identity hash in the fixed row 42 so later opens can check it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1b5d16615349367f61bf1ab7bbcea55')")
      }

      // Runs on destructive migration. It drops the child table before its parent, then notifies
      // any registered callbacks.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `PhonebookEntry`")
        db.execSQL("DROP TABLE IF EXISTS `Phonebook`")
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        // Needs mDatabase, which is assigned above, so that change notifications for both tables
        // can start.
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table, compares it with what TableInfo.read finds
      // on disk, and returns failure with both descriptions at the first mismatch.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsPhonebookEntry: HashMap<String, TableInfo.Column> = HashMap(3)
        // The fourth argument is the primary key position: orgId is 1, phonebookId is 2, and
        // webServerXml is 0 because it is not in the key.
        _columnsPhonebookEntry.put("phonebookId", TableInfo.Column("phonebookId", "INTEGER", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhonebookEntry.put("orgId", TableInfo.Column("orgId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhonebookEntry.put("webServerXml", TableInfo.Column("webServerXml", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhonebookEntry: HashSet<TableInfo.ForeignKey> = HashSet(1)
        _foreignKeysPhonebookEntry.add(TableInfo.ForeignKey("Phonebook", "CASCADE", "CASCADE",
            listOf("phonebookId"), listOf("id")))
        val _indicesPhonebookEntry: HashSet<TableInfo.Index> = HashSet(2)
        _indicesPhonebookEntry.add(TableInfo.Index("index_PhonebookEntry_phonebookId", false,
            listOf("phonebookId"), listOf("ASC")))
        _indicesPhonebookEntry.add(TableInfo.Index("index_PhonebookEntry_orgId", false,
            listOf("orgId"), listOf("ASC")))
        val _infoPhonebookEntry: TableInfo = TableInfo("PhonebookEntry", _columnsPhonebookEntry,
            _foreignKeysPhonebookEntry, _indicesPhonebookEntry)
        val _existingPhonebookEntry: TableInfo = TableInfo.read(db, "PhonebookEntry")
        if (!_infoPhonebookEntry.equals(_existingPhonebookEntry)) {
          return RoomOpenHelper.ValidationResult(false,
              "PhonebookEntry(epic.mychart.android.library.prelogin.phonebook.PhonebookEntry).\n Expected:\n" +
              _infoPhonebookEntry + "\n Found:\n" + _existingPhonebookEntry)
        }
        val _columnsPhonebook: HashMap<String, TableInfo.Column> = HashMap(3)
        _columnsPhonebook.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPhonebook.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here because lastUpdated may hold null.
        _columnsPhonebook.put("lastUpdated", TableInfo.Column("lastUpdated", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhonebook: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesPhonebook: HashSet<TableInfo.Index> = HashSet(1)
        _indicesPhonebook.add(TableInfo.Index("index_Phonebook_url", true, listOf("url"),
            listOf("ASC")))
        val _infoPhonebook: TableInfo = TableInfo("Phonebook", _columnsPhonebook,
            _foreignKeysPhonebook, _indicesPhonebook)
        val _existingPhonebook: TableInfo = TableInfo.read(db, "Phonebook")
        if (!_infoPhonebook.equals(_existingPhonebook)) {
          return RoomOpenHelper.ValidationResult(false,
              "Phonebook(epic.mychart.android.library.prelogin.phonebook.Phonebook).\n Expected:\n" +
              _infoPhonebook + "\n Found:\n" + _existingPhonebook)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "a1b5d16615349367f61bf1ab7bbcea55", "bc28c76573f00328923a3db82b99ae9d")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The factory from the configuration opens the file under config.name and runs the callback
    // above.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // Observes both tables for change notifications; there are no FTS shadow tables or views to
    // map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PhonebookEntry", "Phonebook")
  }

  override fun clearAllTables() {
    // Fails on the main thread, because the deletes below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Defers foreign key checks until commit, so the delete order cannot trip a constraint
      // partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `PhonebookEntry`")
      _db.execSQL("DELETE FROM `Phonebook`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs even after a failed transaction. The checkpoint flushes the write-ahead log, and
      // VACUUM runs only outside a transaction, where SQLite allows it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(PhonebookEntryDao::class.java, PhonebookEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PhonebookDao::class.java, PhonebookDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  override
      /**
       * The list is empty, so a version bump relies on fallbackToDestructiveMigration and drops
       * all phonebook data.
       */
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the same lazily created DAO on every call.
   */
  override fun phonebookEntryDao(): PhonebookEntryDao = phonebookEntryDao.value

  override fun phonebookDao(): PhonebookDao = phonebookDao.value
}
