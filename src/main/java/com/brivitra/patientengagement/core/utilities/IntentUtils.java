package com.brivitra.patientengagement.core.utilities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Compares intents by what they carry.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Whether the two intents are the same event: both missing, or the same action, data, type,
     * component and categories (Intent.filterEquals) with the same extras.
     */
    public static boolean areIntentsEqual(@Nullable Intent first, @Nullable Intent second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.filterEquals(second) && extrasEqual(first.getExtras(), second.getExtras());
    }

    private static boolean extrasEqual(@Nullable Bundle first, @Nullable Bundle second) {
        if (first == null || second == null) {
            return (first == null || first.isEmpty()) && (second == null || second.isEmpty());
        }
        if (!first.keySet().equals(second.keySet())) {
            return false;
        }
        for (String key : first.keySet()) {
            Object a = first.get(key);
            Object b = second.get(key);
            if (a instanceof Bundle && b instanceof Bundle) {
                if (!extrasEqual((Bundle) a, (Bundle) b)) {
                    return false;
                }
            } else if (!Objects.equals(a, b)) {
                return false;
            }
        }
        return true;
    }
}
