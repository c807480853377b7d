package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import org.kp.tpmg.preventivecare.alpha.model.CarePathManagementObject;
import org.kp.tpmg.preventivecare.alpha.model.RecipientDisplayName;
import org.kp.tpmg.preventivecare.alpha.model.json.CarePathResource;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.p2c.models.ReferralsListWrapperClass;

/**
 * Read-only lookups over the local database. Every method catches its own exceptions, logs them
 * and returns a fallback value instead of throwing. The fallback differs per method: null, an
 * empty string, or a list that may hold only part of the rows.
 */
public class DatabaseUtils {
    /**
     * Must be set before calling any method here that takes no Context, because those methods
     * fetch the DatabaseHelper with it.
     */
    public static Context appContext;

    /*-----------------------------------------------------------
     Method Name: <public String getRecepientIdByName(String recipientName)>
     * Description: <A public method that returns the recepient ID from the database based on the recepient name.> For getting Recepient Id from DB by recepient Name.
     * Input Params: <String - RecepientName - the recipient's name.>
     * Return value: <String> returns recepient Id.

    -----------------------------------------------------------*/

    public String getRecepientIdByName(String recipientName) {
        // Stays null when the name is unknown or the query fails.
        String recipientId = null;
        Cursor recipientIdCursor = null;

        try {
            // The name is bound through ? rather than concatenated, so quotes in it need no
            // escaping.
            String getRecpientIdQuery = "Select RECIPIENT_ID from message_recipient where name = ? ;";
            recipientIdCursor = DatabaseHelper.getInstance(appContext).executeRawQuery(getRecpientIdQuery, new String[]{recipientName});

            // When several recipients share the name, every row is read and the last one the
            // cursor yields wins. No ORDER BY fixes which row that is.
            if (recipientIdCursor != null && recipientIdCursor.moveToFirst()) {
                String lastRecipientId;
                do {
                    lastRecipientId = recipientIdCursor.getString(0);
                } while (recipientIdCursor.moveToNext());
                recipientId = lastRecipientId;
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            // Runs on every path, so the cursor is released even when the read throws.
            closeCursorQuietly(recipientIdCursor);
        }

        return recipientId;
    }

    public String getRecepientNameById(String recipientId) {
        // Unlike the lookup by name, an unknown ID or a failed query gives an empty string, not
        // null.
        String recipientName = "";
        Cursor recipientIdCursor = null;

        try {
            String getRecpientIdQuery = "Select NAME from message_recipient where RECIPIENT_ID = ? ;";
            recipientIdCursor = DatabaseHelper.getInstance(appContext).executeRawQuery(getRecpientIdQuery, new String[]{recipientId});

            // If several rows carry the same ID, the last name read is returned.
            if (recipientIdCursor != null && recipientIdCursor.moveToFirst()) {
                String lastRecipientName;
                do {
                    lastRecipientName = recipientIdCursor.getString(0);
                } while (recipientIdCursor.moveToNext());
                recipientName = lastRecipientName;
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(recipientIdCursor);
        }

        return recipientName;
    }

    public List<RecipientDisplayName> getRecepientsByNuid(String nuid) {
        List<RecipientDisplayName> recipientDisplayNameList = null;
        Cursor recipientIdCursor = null;
        try {
            // The nuid value is matched against RECIPIENT_ID. DISTINCT collapses repeated names to
            // one entry each.
            String getRecpientIdQuery = "Select distinct NAME from message_recipient where RECIPIENT_ID= ? ;";
            recipientIdCursor = DatabaseHelper.getInstance(appContext).executeRawQuery(getRecpientIdQuery, new String[]{nuid});

            if (recipientIdCursor != null && recipientIdCursor.moveToFirst()) {
                List<RecipientDisplayName> names = new ArrayList<>();
                do {
                    RecipientDisplayName recipientDisplayName = new RecipientDisplayName();
                    recipientDisplayName.setRecipientName(recipientIdCursor.getString(0));

                    names.add(recipientDisplayName);
                } while (recipientIdCursor.moveToNext());
                // The names are collected in a local list and published only after the loop ends.
                // A failure mid-read therefore gives null rather than a partial list, and null
                // also means no match.
                recipientDisplayNameList = names;
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(recipientIdCursor);
        }

        return recipientDisplayNameList;
    }


    public String getRecipientName(String providerID) {

        DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);

        String name = "";
        Cursor recipientIdCursor = null;

        try {
            // SQLite table names are case-insensitive, and main is the primary database schema.
            // This reads the same message_recipient table as the other lookups.
            String getRecpientIdQuery = "select name from main.MESSAGE_RECIPIENT where RECIPIENT_ID=? ;";

            recipientIdCursor = dbHelper.executeRawQuery(getRecpientIdQuery, new String[]{providerID});

            // Only the first matching row is used, and a missing recipient yields an empty string.
            if (recipientIdCursor != null && recipientIdCursor.moveToFirst()) {
                name = recipientIdCursor.getString(0);
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(recipientIdCursor);
        }
        return name;
    }


    /**
     * Uses the given context rather than appContext, so it does not depend on appContext being
     * set.
     */
    public List<RecipientDisplayName> getRecipientNamesForMrn(Context context, String mrn) {
        List<RecipientDisplayName> recipientDisplayNameList = null;
        Cursor recipientIdCursor = null;

        try {
            // The setters below read by position, so the column order here must stay RECIPIENT_ID,
            // NAME, MRN, IS_PCP, OUT_OF_CONTACT_END_DATE.
            String getRecpientNameQuery = "Select RECIPIENT_ID, NAME, MRN,IS_PCP,OUT_OF_CONTACT_END_DATE  from message_recipient where mrn= ?;";
            recipientIdCursor = DatabaseHelper.getInstance(context).executeRawQuery(getRecpientNameQuery, new String[]{mrn});

            if (recipientIdCursor != null && recipientIdCursor.moveToFirst()) {
                List<RecipientDisplayName> names = new ArrayList<>();
                do {
                    RecipientDisplayName recipientDisplayName = new RecipientDisplayName();
                    recipientDisplayName.setRecipientId(recipientIdCursor.getString(0));
                    recipientDisplayName.setRecipientName(recipientIdCursor.getString(1));
                    recipientDisplayName.setMrnId(recipientIdCursor.getString(2));
                    recipientDisplayName.setIsPCP(recipientIdCursor.getString(3));
                    recipientDisplayName.setOutOfContactEndDate(recipientIdCursor.getString(4));
                    names.add(recipientDisplayName);
                } while (recipientIdCursor.moveToNext());
                // Published only after the whole cursor is read. A failure mid-read and an unknown
                // MRN both give null, never an empty list.
                recipientDisplayNameList = names;
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(recipientIdCursor);
        }
        return recipientDisplayNameList;
    }


    public List<ReferralsListWrapperClass> getReferralDataFromDB(Context context) {
        List<ReferralsListWrapperClass> referralsListWrapperClassList = new ArrayList<>();

        Cursor referralDataCursor = null;
        try {
            // Rows come back sorted by member type, then first and last name, then initiationDate,
            // then specialty name.
            String getReferralDataQuery = "SELECT * FROM REFERRALS_P2C order by MEMBER_TYPE, FIRST_NAME, LAST_NAME, initiationDate, specialtyName;";

            referralDataCursor = DatabaseHelper.getInstance(context).executeQuery(getReferralDataQuery);

            if (referralDataCursor != null && referralDataCursor.moveToFirst()) {
                // The list is replaced only when a first row exists, so this method never returns
                // null. If a column read throws mid-loop, the catch swallows it and the rows added
                // before that point are still returned.
                referralsListWrapperClassList = new ArrayList<>();
                do {
                    ReferralsListWrapperClass referralsListWrapperClass = new ReferralsListWrapperClass();
                    // getColumnIndex returns -1 for a missing column instead of throwing. Columns
                    // are found by name, so the column order of SELECT * does not matter, but a
                    // renamed column does.
                    referralsListWrapperClass.setSource(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("source"))));
                    referralsListWrapperClass.setReferralId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("referralId"))));
                    referralsListWrapperClass.setMrn(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("mrn"))));
                    referralsListWrapperClass.setMemberFName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("FIRST_NAME"))));
                    referralsListWrapperClass.setMemberLName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("LAST_NAME"))));
                    referralsListWrapperClass.setMemberType(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("MEMBER_TYPE"))));
                    referralsListWrapperClass.setInitiationDate(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("initiationDate"))));
                    referralsListWrapperClass.setAssetIds(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("assetIds"))));
                    referralsListWrapperClass.setCancelPhoneNumber(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("cancelPhoneNumber"))));
                    referralsListWrapperClass.setEntryUserId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("entryUserId"))));
                    referralsListWrapperClass.setFacilityCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("facilityCode"))));
                    referralsListWrapperClass.setFacilityName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("facilityName"))));
                    referralsListWrapperClass.setNotes(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("notes"))));
                    referralsListWrapperClass.setProblemReasonCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("problemReasonCode"))));
                    referralsListWrapperClass.setProblemReasonDescription(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("problemReasonDescription"))));
                    referralsListWrapperClass.setProblemReasonShortDescription(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("problemReasonShortDescription"))));
                    referralsListWrapperClass.setProvider(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("provider"))));
                    referralsListWrapperClass.setRebookPhoneNumber(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("rebookPhoneNumber"))));
                    referralsListWrapperClass.setResponseDate(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("responseDate"))));
                    referralsListWrapperClass.setServiceDate(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("serviceDate"))));
                    referralsListWrapperClass.setSpecialtyCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("specialtyCode"))));
                    referralsListWrapperClass.setSpecialtyName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("specialtyName"))));
                    referralsListWrapperClass.setStatusCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("statusCode"))));
                    referralsListWrapperClass.setStatusDescription(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("statusDescription"))));
                    referralsListWrapperClass.setUpdateUserId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("updateUserId"))));
                    referralsListWrapperClass.setAppointmentKey(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("appointmentKey"))));
                    referralsListWrapperClass.setParrsAptId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("parrsAptId"))));
                    referralsListWrapperClass.setSpcialityRequestId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("spcialityRequestId"))));
                    referralsListWrapperClass.setProviderRerralResourceId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("providerRerralResourceId"))));
                    referralsListWrapperClass.setParrsAptIk(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("parrsAptIk"))));
                    referralsListWrapperClass.setReflRSRCId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("reflRSRCId"))));
                    referralsListWrapperClass.setSpcltyRqstIk(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndex("spcltyRqstIk"))));
                    referralsListWrapperClassList.add(referralsListWrapperClass);
                } while (referralDataCursor.moveToNext());
            }

        } catch (Exception exception) {
            // Only a fixed text is logged here; the exception's own message is not included.
            AppLogger.exception("cursor error");
        } finally {
            // Closed on every path, including after an exception thrown mid-loop.
            if (referralDataCursor != null && !referralDataCursor.isClosed()) {
                try {
                    referralDataCursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return referralsListWrapperClassList;
    }

    public List<ReferralsListWrapperClass> getReferralDataFromDBForToDoSection(Context context) {
        List<ReferralsListWrapperClass> referralsListWrapperClassList = new ArrayList<>();

        Cursor referralDataCursor = null;
        try {
            // If REFERRALS_P2C_DISMISSED ever holds a NULL referralId, NOT IN is never true under
            // SQL rules, so this query returns no rows at all. Otherwise only referrals not yet
            // dismissed are listed, newest initiationDate first.
            String getReferralDataQuery = "SELECT * FROM REFERRALS_P2C where referralId NOT IN (SELECT referralId FROM REFERRALS_P2C_DISMISSED) order by initiationDate DESC, MEMBER_TYPE, FIRST_NAME, LAST_NAME";

            referralDataCursor = DatabaseHelper.getInstance(context).executeQuery(getReferralDataQuery);

            if (referralDataCursor != null && referralDataCursor.moveToFirst()) {
                // Never null here either, and a failure mid-loop still returns the referrals read
                // before it.
                referralsListWrapperClassList = new ArrayList<>();
                do {
                    ReferralsListWrapperClass referralsListWrapperClass = new ReferralsListWrapperClass();
                    // getColumnIndexOrThrow raises IllegalArgumentException for a missing column.
                    // That exception lands in the catch below and ends the loop.
                    referralsListWrapperClass.setSource(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("source"))));
                    referralsListWrapperClass.setReferralId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("referralId"))));
                    referralsListWrapperClass.setMrn(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("mrn"))));
                    referralsListWrapperClass.setMemberFName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("FIRST_NAME"))));
                    referralsListWrapperClass.setMemberLName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("LAST_NAME"))));
                    referralsListWrapperClass.setMemberType(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("MEMBER_TYPE"))));
                    referralsListWrapperClass.setInitiationDate(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("initiationDate"))));
                    referralsListWrapperClass.setAssetIds(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("assetIds"))));
                    referralsListWrapperClass.setCancelPhoneNumber(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("cancelPhoneNumber"))));
                    referralsListWrapperClass.setEntryUserId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("entryUserId"))));
                    referralsListWrapperClass.setFacilityCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("facilityCode"))));
                    referralsListWrapperClass.setFacilityName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("facilityName"))));
                    referralsListWrapperClass.setNotes(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("notes"))));
                    referralsListWrapperClass.setProblemReasonCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("problemReasonCode"))));
                    referralsListWrapperClass.setProblemReasonDescription(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("problemReasonDescription"))));
                    referralsListWrapperClass.setProblemReasonShortDescription(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("problemReasonShortDescription"))));
                    referralsListWrapperClass.setProvider(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("provider"))));
                    referralsListWrapperClass.setRebookPhoneNumber(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("rebookPhoneNumber"))));
                    referralsListWrapperClass.setResponseDate(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("responseDate"))));
                    referralsListWrapperClass.setServiceDate(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("serviceDate"))));
                    referralsListWrapperClass.setSpecialtyCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("specialtyCode"))));
                    referralsListWrapperClass.setSpecialtyName(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("specialtyName"))));
                    referralsListWrapperClass.setStatusCode(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("statusCode"))));
                    referralsListWrapperClass.setStatusDescription(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("statusDescription"))));
                    referralsListWrapperClass.setUpdateUserId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("updateUserId"))));
                    referralsListWrapperClass.setAppointmentKey(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("appointmentKey"))));
                    referralsListWrapperClass.setParrsAptId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("parrsAptId"))));
                    referralsListWrapperClass.setSpcialityRequestId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("spcialityRequestId"))));
                    referralsListWrapperClass.setProviderRerralResourceId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("providerRerralResourceId"))));
                    referralsListWrapperClass.setParrsAptIk(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("parrsAptIk"))));
                    referralsListWrapperClass.setReflRSRCId(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("reflRSRCId"))));
                    referralsListWrapperClass.setSpcltyRqstIk(Utils.handleStrNull(referralDataCursor.getString(referralDataCursor.getColumnIndexOrThrow("spcltyRqstIk"))));
                    referralsListWrapperClassList.add(referralsListWrapperClass);
                } while (referralDataCursor.moveToNext());
            }

        } catch (Exception exception) {
            AppLogger.exception("cursor error");
        } finally {
            if (referralDataCursor != null && !referralDataCursor.isClosed()) {
                try {
                    referralDataCursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return referralsListWrapperClassList;
    }



    public String getRelIDForMrn(String mrn) {
        Cursor cursor = null;
        String relId = null;
        String tempRelId = null;

        try {
            String getRecpientIdQuery = "Select distinct relid from entitlements where mrn= ? and idtype ='RelId';";
            cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(getRecpientIdQuery, new String[]{mrn});
            // Of the distinct RelIds for this MRN, the last one read is kept. The result is null
            // when entitlements has no RelId row for it.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    tempRelId = cursor.getString(0);
                    relId = tempRelId;
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }

        return relId;
    }

    public String getRelIDFromMemberTableByMRN(String mrn) {

        DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
        Cursor cursor = null;
        String relId = "";
        try {
            cursor = dbHelper.executeRawQuery("select relId from member where mrn=?;", new String[]{mrn});
            // On a fresh cursor moveToNext steps onto the first row, so this acts like moveToFirst
            // and only the first member row is read. The result is an empty string when no member
            // has this MRN.
            if (cursor != null && cursor.moveToNext()) {
                relId = cursor.getString(cursor.getColumnIndex("RELID"));
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return relId;
    }


    public List<CarePathManagementObject> getResourcesFromCareManagement(Context context) {

        List<CarePathManagementObject> carePathManagementObjectList = null;
        CarePathManagementObject carePathManagementObject;
        Cursor resourcesCursor = null;
        try {
            String getresources = "SELECT resources FROM CAREPATHMANAGEMENT_TABLE ";
            resourcesCursor = DatabaseHelper.getInstance(context).executeQuery(getresources);
            if (resourcesCursor != null && resourcesCursor.moveToFirst()) {
                // Null comes back only when the table has no rows or the query fails. Once a first
                // row exists the list is created, even if every row is later skipped as empty.
                carePathManagementObjectList = new ArrayList<>();
                do {
                    carePathManagementObject = new CarePathManagementObject();
                    String jsonStringfromcursor = resourcesCursor.getString(resourcesCursor
                            .getColumnIndex("resources"));
                    // Only rows whose resources JSON holds at least one entry are returned
                    List<CarePathResource> carePathResourcesListcheck = new Gson().fromJson(jsonStringfromcursor, new TypeToken<List<CarePathResource>>() {
                    }.getType());
                    // Gson returns null for a null or empty JSON column, so such rows are skipped
                    // just like an empty array. Malformed JSON throws, which ends the loop in the
                    // catch, but the rows accepted before it are still returned.
                    if (carePathResourcesListcheck != null && !carePathResourcesListcheck.isEmpty()) {
                        // The raw JSON string is stored, not the parsed list. The parse above only
                        // tests that the array has at least one entry.
                        carePathManagementObject.setResources(resourcesCursor.getString(resourcesCursor.getColumnIndex("resources")));
                        carePathManagementObjectList.add(carePathManagementObject);
                    }

                } while (resourcesCursor.moveToNext());

            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            if (resourcesCursor != null && !resourcesCursor.isClosed()) {
                try {
                    resourcesCursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return carePathManagementObjectList;
    }

}
