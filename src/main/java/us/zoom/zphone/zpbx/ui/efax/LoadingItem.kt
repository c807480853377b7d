package us.zoom.zphone.zpbx.ui.efax

/** The fax list's last row while more faxes are being loaded (or could be). */
data class LoadingItem(val isLoading: Boolean)
