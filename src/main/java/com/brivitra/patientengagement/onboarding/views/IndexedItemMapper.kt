package com.brivitra.patientengagement.onboarding.views

// Applies the function to the item at the given index.
class IndexedItemMapper<T>(
    private val function: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override operator fun invoke(i: Int): Any? {
        // An index outside 0 until items.size throws IndexOutOfBoundsException.
        return function(items[i])
    }
}
