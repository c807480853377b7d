/*
 * Declares four constants with no fields or behavior of their own.
 */
package us.zoom.zphone.zpbx.ui.phonetab

enum class PhoneTabBannerType {
    CallDisable,
    E911,
    UnknownLocation,
    Custom,
}
