/*
 * Debounces text edits into two signals: onTyping(true) at the first change of a burst, and
 * onTyping(false) once no edit has followed for 500 ms.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class TypingListener(private val onTyping: (Boolean) -> Unit) : TextWatcher {
    private var typingJob: Job? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var isNotTyping = true

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        if (isNotTyping) {
            onTyping(true)
            isNotTyping = false
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Each edit cancels the pending job and restarts the wait. Typing "abc" quickly therefore
     * reports true once, then false 500 ms after the "c". A null editable cancels the job without
     * scheduling a new one.
     */
    override fun afterTextChanged(editable: Editable?) {
        typingJob?.cancel()

        editable?.let {
            typingJob = coroutineScope.launch {
                delay(DEBOUNCE_PERIOD)
                onTyping(isNotTyping)
                isNotTyping = true //reset the variable
            }
        }
    }

    companion object {
        private const val DEBOUNCE_PERIOD = 500L
    }
}
