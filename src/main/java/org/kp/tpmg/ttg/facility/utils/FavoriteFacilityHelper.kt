/*
 * Opens the on-device locations database read-only and turns every FAVORITES row into a
 * FavouriteFacAndDept. A missing file or any failure while reading gives an empty list. The Cursor
 * extensions map an absent or NULL column to null, so each field of a row is either the stored
 * value or null. Nothing is cached; each call reads the table again.
 */
package org.kp.tpmg.ttg.facility.utils

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.ttg.facility.model.tables.FavouriteFacAndDept

/**
 * Reads the member's favorite facilities and departments from the facility locations database
 * (its FAVORITES table), when that database exists on the device.
 */
object FavoriteFacilityHelper {

    private const val DATABASE_NAME = "kp-locations.db"

    /**
     * The stored favorites; empty when the database or its table isn't there yet.
     */
    @JvmStatic
    fun getFavListFromDbIfExist(context: Context): List<FavouriteFacAndDept> {
        val dbFile = context.getDatabasePath(DATABASE_NAME)
        // With no file there are no favorites yet; returning here keeps openDatabase from throwing
        // on a missing file.
        if (!dbFile.exists()) {
            return emptyList()
        }
        val favorites = ArrayList<FavouriteFacAndDept>()
        try {
            // use closes the cursor and then the database, including when a row throws part way.
            SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT * FROM FAVORITES", null).use { cursor ->
                    while (cursor.moveToNext()) {
                        // Flags become Booleans by != 0: a stored 1 gives true, 0 gives false, and
                        // NULL gives null.
                        favorites.add(
                            FavouriteFacAndDept(
                                cursor.intOrNull("_id"), cursor.intOrNull("facilityId"), cursor.intOrNull("departmentId"),
                                cursor.intOrNull("isDeptFav")?.let { it != 0 }, cursor.intOrNull("isFacFav")?.let { it != 0 },
                                cursor.stringOrNull("facilityName"), cursor.stringOrNull("departmentName"),
                                cursor.stringOrNull("street"), cursor.stringOrNull("city"), cursor.stringOrNull("state"),
                                cursor.stringOrNull("zip"), cursor.intOrNull("affiliateInd")?.let { it != 0 },
                                cursor.doubleOrNull("latitude"), cursor.doubleOrNull("longitude")
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a missing FAVORITES table, drops the rows already read and
            // yields an empty list.
            AppLogger.info(e.message)
            return emptyList()
        }
        return favorites
    }

    /**
     * getColumnIndex gives -1 for an absent column. That case and a NULL value both map to null,
     * so the typed getters never return 0 or an empty value in their place.
     */
    private fun Cursor.index(column: String): Int? =
        getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }

    private fun Cursor.intOrNull(column: String): Int? = index(column)?.let { getInt(it) }

    private fun Cursor.stringOrNull(column: String): String? = index(column)?.let { getString(it) }

    private fun Cursor.doubleOrNull(column: String): Double? = index(column)?.let { getDouble(it) }
}
