package app.database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import app.common.util.AppointmentTimeChecker;
import app.common.util.DateUtils;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentListData;
import org.kp.tpmg.preventivecare.alpha.model.FacList;
import org.kp.tpmg.preventivecare.alpha.model.FacilityMapData;
import org.kp.tpmg.preventivecare.alpha.model.PhpTimelyTipData;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefUpdateJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsUpdateJsonResp;
import org.kp.tpmg.ttg.testresults.model.EntitlementDecision;

/**
 * Database queries for locally stored member data.
 *
 */
public class AppointmentQueries {
    /**
     * This must be set before any query method runs, because every method passes it to
     * DatabaseHandler.getInstance.
     */
    public static Context appContext;
    public static AppointmentQueries instance = new AppointmentQueries();

    /*
     * Load the appointments with their member details; only today's when the flag is set
     */
    public List<AppointmentListData> getAppointListViewData(boolean isHybridActive) {
        List<AppointmentListData> appointmentListData = null;
        String query = null;
        Cursor cursor = null;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            if (isHybridActive) {
                query = "select A.appointmentdate,A.appointmentbegintime,A.providerdisplayname,M.firstname,M.membertype,M.mrn,A.appttype,A.resourceid,A.EPIC_APPT_ID, A.CHECK_IN_STATUS_ID," +
                        "A.CHECK_STATUS_DESC ,A.BARCODE ,A.DATE_AVAILABLE_FOR_CHECKIN, A.appointmentId , A.FACILITYNAME , A.APPOINTMENTTIME ," +
                        "A.VVMEETINGID , M.LASTNAME, A.APPOINTMENTVENDOR, A.APPOINTMENTAUTHTOKEN, A.APPOINTMENTMEETINGSTATUS, A.APPOINTMENTMEETINGID,A.APPOINTMENT_HAS_SURGERY, A.SORTID from main.appointment A, main.Member M" +
                        " where m.mrn=A.mrn and A.appointmentdate = ? order by A.appointmentdate ,A.appointmentbegintime;";
                // This returns only today's appointments, matched against the device date as a
                // bound parameter. Unlike the other branch, sortid is not part of the order.
                cursor = dbHandler.executeRawQuery(query, new String[]{DateUtils.getDeviceDate()});

            } else {
                query = "select A.appointmentdate,A.appointmentbegintime,A.providerdisplayname,M.firstname,M.membertype,M.mrn,A.appttype,A.resourceid,A.EPIC_APPT_ID, A.CHECK_IN_STATUS_ID," +
                        "A.CHECK_STATUS_DESC ,A.BARCODE ,A.DATE_AVAILABLE_FOR_CHECKIN, A.appointmentId , A.FACILITYNAME , A.APPOINTMENTTIME ," +
                        " A.VVMEETINGID , M.LASTNAME, A.APPOINTMENTVENDOR, A.APPOINTMENTAUTHTOKEN, A.APPOINTMENTMEETINGSTATUS, A.APPOINTMENTMEETINGID, A.APPOINTMENT_HAS_SURGERY, A.SORTID from main.appointment A, main.Member M" +
                        " where m.mrn=A.mrn order by A.appointmentdate ,A.appointmentbegintime, A.sortid;";
                cursor = dbHandler.executeQuery(query);
            }
            AppointmentTimeChecker appointmentTimeChecker = new AppointmentTimeChecker();
            // A null cursor or zero rows skips the loop, leaving the result null.
            if (null != cursor && cursor.moveToFirst()) {
                appointmentListData = new ArrayList<AppointmentListData>();
                do {
                    AppointmentListData data = new AppointmentListData();
                    // Indexes 0 to 21 follow the column order of both select lists above, so a
                    // column added or moved in either query must be matched here.
                    data.setAppointmentDate(cursor.getString(0));
                    data.setAppointmentBeginTime(cursor.getString(1));
                    data.setDoctorName(cursor.getString(2));
                    data.setMemberName(cursor.getString(3));
                    data.setMemberType(cursor.getString(4));
                    data.setMemberMRN(cursor.getString(5));
                    data.setAppttype(cursor.getString(6));
                    data.setApptresourceid(cursor.getString(7));
                    data.setEpicApptId(cursor.getString(8));
                    data.setCheckinStatusId(cursor.getString(9));
                    data.setCheckStatusDesc(cursor.getString(10));
                    data.setBarCode(cursor.getString(11));
                    data.setDateAvailableForCheckin(cursor.getString(12));
                    data.setAppointmentId(cursor.getString(13));
                    data.setFacilityname(cursor.getString(14));
                    data.setShowCheckinBtn(appointmentTimeChecker.getApptNMLStatus(data.getCheckinStatusId(), data.getDateAvailableForCheckin(), appContext, cursor.getString(5)));
                    data.setAppointmentTime(cursor.getString(15));
                    data.setVvmeetingID(cursor.getString(16));
                    data.setMemberLastName(cursor.getString(17));
                    data.setVendor(cursor.getString(18));
                    data.setAuthToken(cursor.getString(19));
                    data.setMeetingStatus(cursor.getString(20));
                    data.setMeetingID(cursor.getString(21));

                    // The surgery flag and object are set only when the column is non-null.
                    // parseBoolean yields true only for "true" in any letter case, so any other
                    // text sets the flag to false, but the surgery lookup still runs.
                    if (cursor.getString(cursor.getColumnIndex("APPOINTMENT_HAS_SURGERY")) != null) {
                        data.setSurgery(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("APPOINTMENT_HAS_SURGERY"))));
                        data.setAppointmentSurgeryObject(getSurgeryDataOnAppointmentId(appContext, data.getAppointmentId(), cursor.getString(cursor.getColumnIndex("SORTID"))));
                    }

                    appointmentListData.add(data);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger.exception("getAppointListViewData----" + e.getMessage());
        } finally {
            // Closing in finally releases the cursor on every path, including after a caught
            // exception. A failure while closing is only logged.
            if ((cursor != null) && (!cursor.isClosed())) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        // Returns null, not an empty list, when there are no rows or the query fails.
        return appointmentListData;
    }

    // Load All Facility Data
    public List<FacList> getAllFaclityData(String... resCalling) {
        List<FacList> facilityListData = null;
        Cursor cursor = null;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            // Passing "Appt" as the first argument leaves out facility aliases. With no argument
            // or any other value, aliases are merged in and the result is sorted by name.
            if (resCalling.length > 0 && "Appt".equals(resCalling[0])) {
                // Facilities with a favorite row whose deptId is empty carry that favorite value.
                // Every other non-deleted facility gets an empty favorite. UNION drops duplicate
                // rows.
                cursor = dbHandler.executeQuery("Select F.FACNAME,MF.FAVORITE, F.FACID,F.GROUPID from FACS F, FAVORITES MF where F.isDeleted=0 and " +
                        "F.facid=MF.facid and MF.deptId=''\tUNION Select F.FACNAME,'', F.FACID,F.GROUPID from FACS F where F.isDeleted=0 and facid not in(" +
                        "Select  F.FACID from FACS F, FAVORITES MF where F.isDeleted=0 and F.facid=MF.facid and MF.deptId='')");
            } else {
                cursor = dbHandler.executeQuery(" Select F.FACNAME,MF.FAVORITE, F.FACID,F.GROUPID from FACS F, " +
                        "FAVORITES MF where F.isDeleted=0 and F.facid=MF.facid and MF.deptId=''\tUNION Select F.FACNAME,'', " +
                        "F.FACID,F.GROUPID from FACS F where F.isDeleted=0 and facid not in(" +
                        "Select  F.FACID from FACS F, FAVORITES MF where F.isDeleted=0 and F.facid=MF.facid and MF.deptId='') UNION " +
                        "SELECT FACALIAS,'',FACID, '' from FACALIASES where isDeleted=0 order by FACALIAS;");
            }
            if (null != cursor && cursor.moveToFirst()) {
                facilityListData = new ArrayList<FacList>();
                do {
                    FacList data = new FacList();
                    data.setFacName(cursor.getString(0));
                    data.setFacFavourite(cursor.getString(1));
                    data.setFacID(cursor.getString(2));
                    data.setFacGroupID(cursor.getString(3));
                    facilityListData.add(data);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        // Returns null when nothing matched or the query failed.
        return facilityListData;
    }

    /**
     * Returns allergy descriptions for one member. The query text comes from
     * allergyDescriptionsQuery, with the MRN as its single bound parameter.
     */
    public List<String> getAllergies(String mrn) {
        String query;
        Cursor cursor = null;
        DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
        List<String> allergiesList = new ArrayList<String>();
        try {
            query = allergyDescriptionsQuery();
            cursor = dbHandler.executeRawQuery(query, new String[]{mrn});
            if (null != cursor && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    allergiesList.add(cursor.getString(0));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // On failure this yields an empty list, so callers never get null from this method.
            allergiesList = new ArrayList<String>();
            Logger.exception(e.getMessage());
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return allergiesList;
    }

    public MbrPrefsUpdateJsonResp getAllMemberPreferences() {
        DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
        String queryString;
        Cursor cursor = null;
        MbrPrefsUpdateJsonResp mbrPrfJsonObjgbl = new MbrPrefsUpdateJsonResp();
        MbrPrefUpdateJsonResp mbrPrefUpdateJsonRespluc = new MbrPrefUpdateJsonResp();
        try {
            queryString = "Select * from main.PREFERENCE";
            cursor = dbHandler.executeQuery(queryString);
            if (null != cursor && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    MbrPrefsJsonObj mbrPrfJsonObjluc = new MbrPrefsJsonObj();
                    // Column 0 of PREFERENCE is skipped. Indexes 1 to 5 rely on the table's column
                    // order, since the query selects all columns.
                    mbrPrfJsonObjluc.setPreferenceId(cursor.getInt(1));
                    mbrPrfJsonObjluc.setMrn(cursor.getString(2));
                    mbrPrfJsonObjluc.setPreferenceType(cursor.getString(3));
                    mbrPrfJsonObjluc.setName(cursor.getString(4));
                    mbrPrfJsonObjluc.setValue(cursor.getString(5));
                    mbrPrefUpdateJsonRespluc.getPreferences().add(mbrPrfJsonObjluc);
                    cursor.moveToNext();
                }
            }
            mbrPrfJsonObjgbl.setPreferences(mbrPrefUpdateJsonRespluc);
        } catch (Exception e) {
            Logger.exception(e.getMessage());
            // Returns null only on failure. With no rows, the response is still returned with no
            // preferences added.
            return null;
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return mbrPrfJsonObjgbl;
    }

    public List<PhpTimelyTipData> getAdditionalReferenceListData(String test, String memberMrn) {
        String query;
        Cursor cursor = null;
        List<PhpTimelyTipData> additionalreferenceListData = null;

        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            query = "SELECT * FROM PHPITEMADDITIONALREFERENCE WHERE PHPITEMADDITIONALREFERENCELISTMRN =? AND PHPITEMADDITIONALREFERENCECAREPATHNAME =?;";
            // The first argument is bound to PHPITEMADDITIONALREFERENCELISTMRN and the second to
            // PHPITEMADDITIONALREFERENCECAREPATHNAME, in that order.
            cursor = dbHandler.executeRawQuery(query, new String[]{test, memberMrn});
            if (null != cursor && cursor.moveToFirst()) {
                additionalreferenceListData = new ArrayList<PhpTimelyTipData>();
                do {
                    PhpTimelyTipData data = new PhpTimelyTipData();
                    // Column 0 is skipped. Indexes 1 to 10 rely on the table's column order under
                    // select *.
                    data.setTitle(cursor.getString(1));
                    data.setType(cursor.getString(2));
                    data.setValue(cursor.getString(3));
                    data.setMedia(cursor.getString(4));
                    data.setChannel(cursor.getString(5));
                    data.setDisplayType(cursor.getString(6));
                    data.setcode(cursor.getString(7));
                    data.setsummary(cursor.getString(8));
                    data.setMrn(cursor.getString(9));
                    data.setCarePathName(cursor.getString(10));
                    additionalreferenceListData.add(data);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Logger.exception(e.getMessage());
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        // Returns null when nothing matched or the query failed.
        return additionalreferenceListData;
    }

    public List<FacilityMapData> getAllFaclityForMapData() {
        Cursor cursor = null;
        List<FacilityMapData> fclmapdata = new ArrayList<FacilityMapData>();
        String query;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            // This keeps one site per facility: the one whose siteid is the facility id plus "A",
            // so facility 123 matches only site 123A. Deleted facilities and deleted sites are
            // both left out. The tables are read through the schema named fac, which must be
            // attached to the connection.
            query = "SELECT S.SITENAME,S.FACID, S.siteid ,S.LATITUDE, S.LONGITUDE, '' FROM fac.FACSITES S,fac.facs F where"
                    + " S.siteid = S.FACID || 'A' and S.facid=F.facid and F.isDeleted=0 and S.isDeleted=0;";

            cursor = dbHandler.executeQuery(query);
            if (null != cursor && cursor.moveToFirst()) {
                fclmapdata = new ArrayList<FacilityMapData>();
                do {
                    FacilityMapData items = new FacilityMapData();
                    items.setFacName(cursor.getString(0));
                    items.setFacID(cursor.getString(1));
                    items.setSiteID(cursor.getString(2));
                    items.setFacLat(cursor.getFloat(3));
                    items.setFacLong(cursor.getFloat(4));
                    loadFavorite(items.getFacID(), items);
                    fclmapdata.add(items);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger.exception(e.getMessage());
            // Rows already collected are dropped on failure, so the caller gets either the full
            // result or an empty list, never null.
            fclmapdata = new ArrayList<FacilityMapData>();
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return fclmapdata;

    }

    public ArrayList<EntitlementDecision> getAllEntitlementDecisions() {
        Cursor cursor = null;
        ArrayList<EntitlementDecision> arrayOfEntDec = new ArrayList<EntitlementDecision>();
        EntitlementDecision entitlementDecision;
        DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
        String query;
        try {

            // Keeps only rows with did '212' whose decision is 'p' in either letter case.
            query = "select * from Entitlements where did = '212' and lower(decision) ='p' ;";
            cursor = dbHandler.executeQuery(query);
            // On a fresh cursor, moveToNext moves to the first row, so no moveToFirst is needed. A
            // null cursor throws here, and the empty list is returned.
            while (cursor.moveToNext()) {
                entitlementDecision = new EntitlementDecision();
                // Columns are looked up by name here, so this does not depend on the table's
                // column order.
                entitlementDecision.setMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                entitlementDecision.setDecision(cursor.getString(cursor.getColumnIndex("DECISION")));
                entitlementDecision.setId(cursor.getString(cursor.getColumnIndex("DID")));
                entitlementDecision.setRelId(cursor.getString(cursor.getColumnIndex("RELID")));
                entitlementDecision.setStatus(cursor.getString(cursor.getColumnIndex("STATUS")));

                arrayOfEntDec.add(entitlementDecision);
            }

        } catch (Exception e) {
            Logger.error(e.getMessage());
        } finally {
            if ((cursor != null) && (!cursor.isClosed())) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return arrayOfEntDec;
    }
}
