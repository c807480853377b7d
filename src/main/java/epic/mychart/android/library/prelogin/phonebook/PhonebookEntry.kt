package epic.mychart.android.library.prelogin.phonebook

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * One organization of a stored phonebook, as the server's web server XML gives it. Entries go
 * with their phonebook when it is deleted or renumbered.
 */
@Entity(
        primaryKeys = ["orgId", "phonebookId"],
        foreignKeys = [ForeignKey(entity = Phonebook::class, parentColumns = ["id"], childColumns = ["phonebookId"],
                onUpdate = ForeignKey.CASCADE, onDelete = ForeignKey.CASCADE)],
        indices = [Index("phonebookId"), Index("orgId")]
)
data class PhonebookEntry(
        val phonebookId: Long,
        val orgId: String,
        val webServerXml: String
)
