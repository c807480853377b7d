package epic.mychart.android.library.prelogin.phonebook

import androidx.room.Dao

/**
 * Access to the stored phonebooks. No query is asked for yet: the phonebook manager that would ask
 * is absent.
 */
@Dao
interface PhonebookDao
