package epic.mychart.android.library.prelogin.phonebook

import androidx.room.RoomDatabase

/**
 * The database's PhonebookEntryDao, written as Room would generate it.
 */
internal class PhonebookEntryDao_Impl(@Suppress("UNUSED_PARAMETER") __db: RoomDatabase) : PhonebookEntryDao {
    companion object {
        /**
         * The DAO uses no type converters.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
