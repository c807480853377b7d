package us.zoom.feature.annotate.toolbar.textbox

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** A text box's text settings (colour, bold, italic, font size), which the box follows while it edits. */
class TextMenuConfig {
    val color = MutableLiveData<Int>()
    val bold = MutableLiveData<Boolean>()
    val italic = MutableLiveData<Boolean>()
    val fontSize = MutableLiveData<Int>()

    fun removeObservers(owner: LifecycleOwner) {
        color.removeObservers(owner)
        bold.removeObservers(owner)
        italic.removeObservers(owner)
        fontSize.removeObservers(owner)
    }
}
