package epic.mychart.android.library.prelogin.phonebook

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A phonebook kept on the device: the address it was loaded from (one row per address) and when
 * the server last changed it.
 */
@Entity(indices = [Index(value = ["url"], unique = true)])
data class Phonebook(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        val url: String,
        val lastUpdated: String? = null
)
