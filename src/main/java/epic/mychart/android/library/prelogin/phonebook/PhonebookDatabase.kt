package epic.mychart.android.library.prelogin.phonebook

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Database to store phonebooks and their entries
 */
@Database(entities = [PhonebookEntry::class, Phonebook::class], version = 1, exportSchema = true)
abstract class PhonebookDatabase : RoomDatabase() {
    /**
     * Get the phonebook entry DAO
     */
    abstract fun phonebookEntryDao(): PhonebookEntryDao

    /**
     * Get the phonebook DAO
     */
    abstract fun phonebookDao(): PhonebookDao

    companion object {
        /**
         * Phonebook database singleton
         */
        @Volatile
        private var instance: PhonebookDatabase? = null

        /**
         * Get the singleton instance of the phonebook database
         */
        fun getDatabase(application: Application): PhonebookDatabase {
            // The second null check inside the lock makes two threads that race past the first
            // check still build only one database.
            return instance ?: synchronized(this) {
                // A schema version change with no migration drops and recreates the tables, losing
                // stored phonebooks.
                instance ?: Room.databaseBuilder(application, PhonebookDatabase::class.java, "MyChart-Phonebook-Database")
                        .fallbackToDestructiveMigration()
                        .build().also {
                            instance = it
                        }
            }
        }
    }
}
