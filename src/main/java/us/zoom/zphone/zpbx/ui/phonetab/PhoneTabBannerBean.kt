package us.zoom.zphone.zpbx.ui.phonetab

import android.view.View

/**
 * What a phone tab banner shows: its text, an optional title, sub-text, checkbox and page count,
 * and the actions offered at its end.
 */
class PhoneTabBannerBean(
    val content: CharSequence,
    val title: String? = null,
    val subContent: String? = null,
    val checkboxText: String? = null,
    val pageCount: String? = null,
    val actions: List<BannerAction> = emptyList(),
    val shouldLayout: Boolean = false
)

/** An action at the end of a banner. */
sealed class BannerAction(val clickListener: View.OnClickListener?)

/** An action shown as a text button. */
class TextAction(val text: String, clickListener: View.OnClickListener?) : BannerAction(clickListener)

/** An action shown as an icon. */
class IconAction(val iconRes: Int, val contentDescription: String?, clickListener: View.OnClickListener?) :
    BannerAction(clickListener)
