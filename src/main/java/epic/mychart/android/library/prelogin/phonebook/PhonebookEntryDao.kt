package epic.mychart.android.library.prelogin.phonebook

import androidx.room.Dao

/**
 * Access to the stored phonebook entries. No query is asked for yet: the phonebook manager that
 * would ask is absent.
 */
@Dao
interface PhonebookEntryDao
