package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.common.util.Logger;
import java.util.ArrayList;
import java.util.List;
import org.kp.tpmg.preventivecare.alpha.model.MemberData;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.PHPLandingPageList;
import org.kp.tpmg.preventivecare.alpha.model.PHPListData;
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;

/**
 * Reads member and PHPITEM rows through DatabaseHandler into model objects. Each method logs
 * failures instead of throwing. On error, getPackageMemberList gives an empty list,
 * getPatternsDataFromDB gives the rows read so far, and the PHP methods give null. Every cursor is
 * closed in finally, and a failed close is only logged.
 */
@SuppressWarnings("TryFinallyCanBeTryWithResources")
public class AppointmentQueries {

    /**
     * Due-count marker given to item rows in getPhpProfileViewItems in place of a computed count.
     */
    private static final int STATUS_ID_DUE_COUNT_NULL = -2;

    private static final String TABLE_URL_PATTERNS = "URLPATTERNSTABLE";

    private static final String SELECT_FROM_PHP_LANDING_PAGE =
            "select F.membertype, F.mrn, P.duedate, P.carepathname, P.originalduedate, " +
            "P.phpgroup, P.status, P.statusshort, P.ealertsuppressed, P.ealertid, " +
            "P.ealertreaddate, P.appointmentbookcode, P.statusid, P.duedatestring,F.memberid, " +
                    "F.firstname, P.statuslong, P.lastservicedate, P.longdescription, " +
                    "P.phpitemid, P.ealertcontent, P.ealertid, P.ealertreaddate," +
                    " P.ealertsuppressed, P.uihint, P.carepathcode from main.MEMBER F, "
                    + "main.PHPITEM P ";
    /**
     * Counts group-'1' items across all members, not per member.
     */
    private static final String GET_PHP_BADGE_COUNT =
            "Select count(*) from main.PHPITEM where phpgroup = '1';";
    /**
     * Only the first group-'1' item, by member sortid then grouporder, is returned. The limit
     * keeps the loop in getPhpLandingPageItem to one pass.
     */
    private static final String GET_PHP_LANDING_PAGE = SELECT_FROM_PHP_LANDING_PAGE +
         "where P.phpgroup = '1' and F.mrn = P.mrn order by F.sortid,P.grouporder limit 1;";
    /**
     * Picks at most one group-'1' item with an alert that is unsuppressed and unread and has both
     * content and an id. A NULL in any of those four columns fails its comparison, so such rows
     * are never picked.
     */
    private static final String GET_E_ALERT =
            "Select F.memberid, F.firstname, F.mrn, P.phpitemid, P.duedate, P.carepathname, P.longdescription,"
            + " P.ealertid, P.ealertcontent, P.ealertsuppressed, P.ealertreaddate, P.uihint from "
            + "main.MEMBER F, main.PHPITEM P where P.phpgroup = '1' and F.mrn = P.mrn and "
            +"P.ealertsuppressed = '0' and P.ealertreaddate = '' and P.ealertcontent != '' "
            +"and P.ealertid != ''"
            +" order by F.sortid ,P.phpgroup, P.grouporder limit 1;";
    /**
     * The first select gives one header row per member that has at least one PHPITEM row, with
     * every item column set to ''. The second gives one row per item. Both halves need the same
     * column count and order, because the loop reads them by index 0 to 31. Union also drops rows
     * that are exact duplicates.
     */
    private static final String PHP_PROFILE =
            "Select distinct F.memberid,F.firstname, F.membertype, " +
                    "F.mrn,'','','','','','','','','','','','','','','','','','','','','','','','','','','',F.sortid  from main.MEMBER F, "+
                    "main.PHPITEM P " +
                    "where F.mrn = P.mrn " +
                    "Union " +
                    "Select  F.memberid,F.firstname, F.membertype, F.mrn,P.appointmentbookcode,P.carepathcode," +
                            "P.carepathname ,P.count, P.duedate, P.duedatestring, P.duehover," +
                            "P.phpgroup,P.patientaction,P.grouporder,P.lastservicedate," +
                            "P.lastservicedatestring,P.lastservichover,P.longdescription," +
                            "P.originalduedate,P.shortdescription,P.source,P.status,P.statusid," +
                            "P.statuslong,P.statusshort,P.phpitemid,P.forecastduedate," +
                            "P.ealertcontent,P.ealertid,P.ealertreaddate,P.ealertsuppressed," +
                            "P.uihint,F.sortid from main.MEMBER F, main.PHPITEM P " +
                    "where (F.mrn = P.mrn) " +
                    "order by F.sortid ,P.phpgroup,P.grouporder ;";
    /**
     * Patterns come back ordered by PATTERN_TYPE.
     */
    private static final String GET_ALL_PATTERNS =
            "select * from " + TABLE_URL_PATTERNS + " order by PATTERN_TYPE ASC;";
    private static final String GET_PACKAGE_MEMBER_LIST = "select mrn from member;";
    /**
     * Every query passes this to DatabaseHandler.getInstance, so it has to be set before any
     * method here runs.
     */
    public static Context appContext;
    public static ContentValues contentValues;
    public String currentFirstName;


    /**
     * Reads the MRN of every member in the MEMBER table.
     *
     * @return the members found, or an empty list on error
     */
    public MemberList getPackageMemberList() {
        DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
        MemberList memberList = new MemberList();
        Cursor cursor = null;

        try {
            cursor = databaseHandler.executeQuery(GET_PACKAGE_MEMBER_LIST);
            if (cursor != null) {

                if (cursor.moveToFirst()) {

                    while (!cursor.isAfterLast()) {
                        MemberData memberData = new MemberData();
                        memberData.setMrn(cursor.getString(0));
                        cursor.moveToNext();
                        memberList.getMemberList().add(memberData);
                    }
                }
            }
        } catch (Exception e) {
            Logger.exception(e.getMessage());
            // Discards any members added before the failure, so an error always yields an empty
            // list.
            memberList = new MemberList();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return memberList;
    }

    /**
     * Loads every URL pattern row, with its comma-separated list split into an array.
     */
    public List<PatternsListData> getPatternsDataFromDB() {
        List<PatternsListData> patternsList = new ArrayList<>();
        DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
        Cursor cursor = null;
        try {
            cursor = databaseHandler.executeQuery(GET_ALL_PATTERNS);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        PatternsListData phpListData = new PatternsListData();
                        phpListData.setPatternValue(cursor.getString(cursor.getColumnIndex("PATTERN_VALUE")));
                        phpListData.setPatternType(cursor.getString(cursor.getColumnIndex("PATTERN_TYPE")));
                        // A null PATTERN_LIST throws and ends the loop, and the list keeps the
                        // rows read before it. Split drops trailing empty entries: "a,b," gives
                        // ["a", "b"], while "" gives [""].
                        phpListData.setPatternsList(cursor.getString(cursor.getColumnIndex("PATTERN_LIST")).split(","));
                        patternsList.add(phpListData);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return patternsList;
    }


    /**
     * Builds the profile list from header items and item rows, grouped by member in MEMBER sort
     * order.
     */
    public List<PHPListData> getPhpProfileViewItems() {
        Cursor cursor = null;
        List<PHPListData> php = null;

        try {
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
            cursor = databaseHandler.executeQuery(PHP_PROFILE);

            if (cursor != null && cursor.moveToFirst()) {
                // The list exists only once a row has been read, so an empty result yields null,
                // not an empty list.
                php = new ArrayList<PHPListData>();

                do {

                    // A null or non-empty phpgroup (column 11) marks a row from the second half of
                    // PHP_PROFILE, one per item. The first half fills column 11 with '', so an
                    // empty string marks a member header row.
                    if (cursor.getString(11) == null || cursor.getString(11).length() != 0) {

                        // Item rows are kept only when isCurrentMrn accepts the column 1 value;
                        // other item rows are skipped without any trace in the result.
                        if(isCurrentMrn(cursor.getString(1))) {
                            PHPListData phpListData = new PHPListData();
                            phpListData.setMemberFname(cursor.getString(1));
                            phpListData.setMemberId(cursor.getInt(0));
                            phpListData.setMemberType(cursor.getString(2));
                            phpListData.setMrn(cursor.getString(3));
                            phpListData.setappointmentBookedDate(cursor.getString(4));
                            phpListData.setCarepathCode(cursor.getString(5));
                            phpListData.setCarepathName(cursor.getString(6));
                            phpListData.setCount(cursor.getString(7));
                            phpListData.setDueDate(cursor.getString(8));
                            phpListData.setdueDateString(cursor.getString(9));
                            phpListData.setdueHover(cursor.getString(10));
                            phpListData.setgroup(cursor.getString(11));
                            phpListData.setpatientActions(cursor.getString(12));
                            phpListData.setgroupOrder(cursor.getString(13));
                            phpListData.setLastServiceDate(cursor.getString(14));
                            phpListData.setlastServiceDateString(cursor.getString(15));
                            phpListData.setlastServiceHover(cursor.getString(16));
                            phpListData.setLongDescription(cursor.getString(17));
                            phpListData.setOriginalDueDate(cursor.getString(18));
                            phpListData.setShortDescription(cursor.getString(19));
                            phpListData.setsource(cursor.getString(20));
                            phpListData.setStatus(cursor.getString(21));
                            phpListData.setStatusId(cursor.getInt(22));
                            phpListData.setstatusLong(cursor.getString(23));
                            phpListData.setstatusShort(cursor.getString(24));
                            phpListData.setPhpItemId(cursor.getString(25));
                            phpListData.setForecastDueDate(cursor.getString(26));
                            phpListData.setealertContent(cursor.getString(27));
                            phpListData.setealertId(cursor.getString(28));
                            phpListData.setealertReadDate(cursor.getString(29));
                            phpListData.setealertSuppressed(cursor.getString(30));
                            phpListData.setuiHint(cursor.getString(31));
                            phpListData.setHeader(false);
                            phpListData.setActionList(getActionListData(cursor.getString(3), cursor.getString(6)));
                            phpListData.setDueCountList(STATUS_ID_DUE_COUNT_NULL);
                            php.add(phpListData);
                            }

                    } else if (cursor.isFirst()) {
                        PHPListData phpListData = new PHPListData();
                        phpListData.setMemberId(cursor.getInt(0));
                        phpListData.setMemberFname(cursor.getString(1));
                        phpListData.setMemberType(cursor.getString(2));
                        String mrn = cursor.getString(3);
                        // After the loop this holds the first name of the last header row read.
                        currentFirstName = cursor.getString(1);
                        phpListData.setMrn(mrn);
                        phpListData.setappointmentBookedDate(cursor.getString(4));
                        phpListData.setCarepathCode(cursor.getString(5));
                        phpListData.setCarepathName(cursor.getString(6));
                        phpListData.setCount(cursor.getString(7));
                        phpListData.setDueDate(cursor.getString(8));
                        phpListData.setdueDateString(cursor.getString(9));
                        phpListData.setdueHover(cursor.getString(10));
                        phpListData.setgroup(cursor.getString(11));
                        phpListData.setpatientActions(cursor.getString(12));
                        phpListData.setgroupOrder(cursor.getString(13));
                        phpListData.setLastServiceDate(cursor.getString(14));
                        phpListData.setlastServiceDateString(cursor.getString(15));
                        phpListData.setlastServiceHover(cursor.getString(16));
                        phpListData.setLongDescription(cursor.getString(17));
                        phpListData.setOriginalDueDate(cursor.getString(18));
                        phpListData.setShortDescription(cursor.getString(19));
                        phpListData.setsource(cursor.getString(20));
                        phpListData.setStatus(cursor.getString(21));
                        phpListData.setStatusId(cursor.getInt(22));
                        phpListData.setstatusLong(cursor.getString(23));
                        phpListData.setstatusShort(cursor.getString(24));
                        phpListData.setPhpItemId(cursor.getString(25));
                        phpListData.setForecastDueDate(cursor.getString(26));
                        phpListData.setealertContent(cursor.getString(27));
                        phpListData.setealertId(cursor.getString(28));
                        phpListData.setealertReadDate(cursor.getString(29));
                        phpListData.setealertSuppressed(cursor.getString(30));
                        phpListData.setuiHint(cursor.getString(31));
                        phpListData.setHeader(true);
                        phpListData.setActionList(getActionListData(cursor.getString(3), cursor.getString(6)));
                        // Only header items get a computed due count for group "1"; item rows get
                        // STATUS_ID_DUE_COUNT_NULL instead.
                        phpListData.setDueCountList(getDueCount("1", cursor.getString(3)));
                        php.add(phpListData);

                    } else {
                        PHPListData phpListData = new PHPListData();
                        phpListData.setMemberId(cursor.getInt(0));
                        phpListData.setMemberFname(cursor.getString(1));
                        phpListData.setMemberType(cursor.getString(2));
                        String mrn = cursor.getString(3);
                        currentFirstName = cursor.getString(1);
                        phpListData.setMrn(mrn);
                        phpListData.setappointmentBookedDate(cursor.getString(4));
                        phpListData.setCarepathCode(cursor.getString(5));
                        phpListData.setCarepathName(cursor.getString(6));
                        phpListData.setCount(cursor.getString(7));
                        phpListData.setDueDate(cursor.getString(8));
                        phpListData.setdueDateString(cursor.getString(9));
                        phpListData.setdueHover(cursor.getString(10));
                        phpListData.setgroup(cursor.getString(11));
                        phpListData.setpatientActions(cursor.getString(12));
                        phpListData.setgroupOrder(cursor.getString(13));
                        phpListData.setLastServiceDate(cursor.getString(14));
                        phpListData.setlastServiceDateString(cursor.getString(15));
                        phpListData.setlastServiceHover(cursor.getString(16));
                        phpListData.setLongDescription(cursor.getString(17));
                        phpListData.setOriginalDueDate(cursor.getString(18));
                        phpListData.setShortDescription(cursor.getString(19));
                        phpListData.setsource(cursor.getString(20));
                        phpListData.setStatus(cursor.getString(21));
                        phpListData.setStatusId(cursor.getInt(22));
                        phpListData.setstatusLong(cursor.getString(23));
                        phpListData.setstatusShort(cursor.getString(24));
                        phpListData.setPhpItemId(cursor.getString(25));
                        phpListData.setForecastDueDate(cursor.getString(26));
                        phpListData.setealertContent(cursor.getString(27));
                        phpListData.setealertId(cursor.getString(28));
                        phpListData.setealertReadDate(cursor.getString(29));
                        phpListData.setealertSuppressed(cursor.getString(30));
                        phpListData.setuiHint(cursor.getString(31));
                        phpListData.setHeader(true);
                        phpListData.setActionList(getActionListData(cursor.getString(3), cursor.getString(6)));
                        phpListData.setDueCountList(getDueCount("1", cursor.getString(3)));
                        php.add(phpListData);
                    }
                } while (cursor.moveToNext());

            }//Over cursor

            //To check whether list is Empty or not
            if (php != null && php.size() > 0) {
                // Rebuilds the list in MEMBER sort order. Each member's rows are added in the
                // order they were read, and a member with no rows gets a bare header item. Rows
                // whose MRN matches no member are dropped. MRNs match case-insensitively.
                List<MbrInfoJsonObj> members = getMemberListBySortId();
                List<PHPListData> sortList;
                sortList = new ArrayList<>();
                for (MbrInfoJsonObj mbr : members) {
                    boolean found = false;
                    for (PHPListData objPhpItem : php) {
                        if (mbr.getMrn().equalsIgnoreCase(objPhpItem.getMrn())) {
                            sortList.add(objPhpItem);
                            found = true;
                        }
                    }

                    if (!found) {
                        PHPListData phpListData = new PHPListData();
                        // A member id that isn't a plain integer throws here, and the whole method
                        // then returns null.
                        phpListData.setMemberId(Integer.parseInt(mbr.getMemberId()));
                        phpListData.setMrn(mbr.getMrn());
                        phpListData.setMemberFname(mbr.getFirstName());
                        phpListData.setMemberType(mbr.getMemberType());
                        phpListData.setHeader(true);
                        sortList.add(phpListData);
                    }
                }
                //Returns a sorted list based on the order of sortid from MEMBER table.
                return sortList;
            } else {
                // Callers get null both when nothing was found and when a query or mapping step
                // failed.
                return null;
            }
        } catch (Exception ex) {
            Logger.exception(ex.getMessage());
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    Logger.exception(ex.getMessage());
                }
            }
        }
    }


    public int getPhpBadgeCount() {
        String query = GET_PHP_BADGE_COUNT;
        return getCount(query);
    }


    public PHPLandingPageList getPhpLandingPageItem() {
        Cursor cursor = null;
        PHPLandingPageList php = null;
        try {
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
            cursor = databaseHandler.executeQuery(GET_PHP_LANDING_PAGE);
            if (cursor != null && cursor.moveToFirst()) {
                // the result is only kept once every row has been read
                PHPLandingPageList item;
                do {
                    item = new PHPLandingPageList();
                    item.setMemberType(cursor.getString(0));
                    item.setMrn(cursor.getString(1));
                    item.setDueDateLp(cursor.getString(2));
                    item.setCarePathName(cursor.getString(3));
                    item.setOriginalDueDate(cursor.getString(4));
                    item.setmGroupID(cursor.getString(5));
                    item.setStatus(cursor.getString(6));
                    item.setStatusShort(cursor.getString(7));
                    item.setEAlertSuppressed(cursor.getString(8));
                    item.setEAlertId(cursor.getString(9));
                    item.setEAlertReadDate(cursor.getString(10));
                    item.setApptBookCode(cursor.getString(11));
                    item.setStatusId(cursor.getInt(12));
                    item.setDueDateString(cursor.getString(13));
                    item.setmMemberID(cursor.getInt(14));
                    item.setmMemberName(cursor.getString(15));
                    item.setmItemStatusLong(cursor.getString(16));
                    item.setmItemLastRevieved(cursor.getString(17));
                    item.setmItemStatusLong(cursor.getString(18));
                    item.setmItemID(cursor.getString(19));
                    item.setmItemElartContent(cursor.getString(20));
                    // Columns 21 to 23 repeat ealertid, ealertreaddate and ealertsuppressed, so
                    // these calls set the same values already read from columns 9, 10 and 8.
                    item.setEAlertId(cursor.getString(21));
                    item.setEAlertReadDate(cursor.getString(22));
                    item.setEAlertSuppressed(cursor.getString(23));
                    item.setmUIHint(cursor.getString(24));
                    item.setmCarePathCode(cursor.getString(25));


                } while (cursor.moveToNext());
                php = item;
            }
        } catch (Exception ex) {
            Logger.exception(ex.getMessage());

        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    Logger.exception(ex.getMessage());
                }
            }

        }
        // Null when no group-'1' item exists or the read failed.
        return php;

    }

    /**
     * Returns the first unread e-alert item with its action list, or null when none exists or
     * reading failed.
     */
    public PHPListData getPhpItemWithEAlertLetter() {
        Cursor cursor = null;
        PHPListData php = null;
        try {
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
            cursor = databaseHandler.executeQuery(GET_E_ALERT);
            if (cursor != null && cursor.moveToFirst()) {
                // the result is only kept once every row has been read
                PHPListData item;
                do {
                    item = new PHPListData();
                    item.setMemberId(cursor.getInt(0));
                    item.setMemberFname(cursor.getString(1));
                    item.setMrn(cursor.getString(2));
                    item.setPhpItemId(cursor.getString(3));
                    item.setDueDate(cursor.getString(4));
                    item.setCarepathName(cursor.getString(5));
                    item.setLongDescription(cursor.getString(6));
                    item.setealertId(cursor.getString(7));
                    item.setealertContent(cursor.getString(8));
                    item.setealertSuppressed(cursor.getString(9));
                    item.setealertReadDate(cursor.getString(10));
                    item.setuiHint(cursor.getString(11));
                    // Each selected item loads its action list from its own MRN and care path
                    // name.
                    item.setActionList(getActionListData(item.getMrn(), item.getCarepathName()));

                } while (cursor.moveToNext());
                php = item;

            }

        } catch (Exception ex) {
            Logger.exception(ex.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    Logger.exception(ex.getMessage());
                }
            }

        }
        return php;

    }

    }
