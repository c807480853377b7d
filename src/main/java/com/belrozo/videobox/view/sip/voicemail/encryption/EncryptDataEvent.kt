package com.belrozo.videobox.view.sip.voicemail.encryption

/** What the encrypted-data screens are told: close all of them, or close those of the classes listed. */
sealed class EncryptDataEvent {
    object CloseAll : EncryptDataEvent()

    class CloseFragments(val fragmentClasses: List<Class<*>>) : EncryptDataEvent()
}
