/*
 * Immutable holder of a title, a description and two ints, icon and id, fixed at construction and
 * exposed through getters.
 */
package org.kp.tpmg.ttg.getcare.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CareOptionModelObject {
    public final String title;
    public final String description;

    public final int icon;
    public final int id;

    public final String getTitle() {
        return title;
    }


    public final String getDescription() {
        return description;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getId() {
        return id;
    }

    public CareOptionModelObject(String title, String description, int icon, int id) {
        this.title = title;
        this.description = description;

        this.icon = icon;
        this.id = id;
    }

    // Replaces the arguments whose bit is set in the mask with their default values.
    public CareOptionModelObject(String title, String description, int icon, int id, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls title, bit 2 nulls description and bit 4 zeroes icon; id has no bit, so mask
        // 5 gives a null title, icon 0 and the given id.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : description, (mask & 4) != 0 ? 0 : icon, id);
    }
}
