/*
 * Shared base for the enum companions, turning a Long mask into an EnumSet of the members whose
 * value shares a bit with it.
 */
package com.brivitra.patientengagement.authentication.login.models

import java.util.EnumSet
import kotlin.collections.first
import kotlin.enums.EnumEntries

internal sealed class FeatureBit<T> (val entries: EnumEntries<T>) where T: Enum<T>, T:IFeatureBit {
    fun toEnumSet(value: Long): EnumSet<T> {
        val list: ArrayList<T> = ArrayList<T>()
        for(option in entries)
            if(option.value.and(value) != 0L)
                list.add(option)
        // EnumSet.copyOf throws on an empty collection, so no matches returns noneOf; e.g. 0b101
        // for 2016 gives PUSH_NOTIFICATIONS and PREFERENCES_EDIT.
        return if(list.size <= 0) EnumSet.noneOf(entries.first().declaringJavaClass)
        else EnumSet.copyOf(list)
    }
}
