package us.zoom.zphone.zpbx.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the caller ID details page shows of one of the user's caller IDs: its title, its kind (3: a
 * caller ID shown by its number alone), the number, whether it is private or toll-free, what it
 * can be used for and the name it shows to the people called.
 */
@Parcelize
class CallerDetailInfo(
    val title: String?,
    val type: Int,
    val number: String?,
    val isPrivate: Boolean,
    val isTollFree: Boolean,
    val capability: String?,
    val displayName: String?,
) : Parcelable
