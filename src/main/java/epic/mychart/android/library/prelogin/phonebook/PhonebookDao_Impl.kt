package epic.mychart.android.library.prelogin.phonebook

import androidx.room.RoomDatabase

/**
 * The database's PhonebookDao, written as Room would generate it.
 */
internal class PhonebookDao_Impl(@Suppress("UNUSED_PARAMETER") __db: RoomDatabase) : PhonebookDao {
    companion object {
        /**
         * The DAO uses no type converters.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
