package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.kp.tpmg.preventivecare.alpha.model.PHPLandingPageList;
import org.kp.tpmg.preventivecare.alpha.model.PHPListData;
import org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice.Members;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.PregnancyAndNewBabySubscriptionWrapperObject;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.dmc.common.service.models.DMCMembersModel;

/**
 * Reads the local member and preventive-care item tables into model objects. Each reader catches
 * and logs exceptions from its query and mapping, so callers get a null or empty result instead of
 * an exception.
 */
public class DatabaseUtils {
    /**
     * This must be assigned before getPhpLandingPageItem, getPhpProfileViewItems or
     * getPrimaryAndTheirProxyUsersForDMC is called, because they get the DatabaseHelper from it.
     * The subscription reader takes its own Context instead.
     */
    public static Context appContext;
	/**
	 * Every header row read by getPhpProfileViewItems overwrites this field. After a call it holds
	 * the first name from the last header row in cursor order, or keeps its earlier value when
	 * there were no header rows.
	 */
	public String firstName;

    /**
     * Returns the first group '1' item of the member with the lowest sortid, with ties broken by
     * grouporder. It returns null when there is no such item or reading fails.
     */
    public PHPLandingPageList getPhpLandingPageItem() {
        Cursor cursor = null;
        PHPLandingPageList phpLandingPageList = null;
        try {
            // The positional reads below depend on this column order, so adding or removing a
            // column shifts every index after it. Columns 21 to 23 repeat ealertid, ealertreaddate
            // and ealertsuppressed. The columns from CAMPAIGNNAME on are looked up by name
            // instead.
            String query = "select " +
                    "F.membertype, " +
                    "F.mrn, " +
                    "P.duedate, " +
                    "P.carepathname, " +
                    "P.originalduedate, " +
                    "P.phpgroup, " +
                    "P.status, " +
                    "P.statusshort, " +
                    "P.ealertsuppressed, " +
                    "P.ealertid, " +
                    "P.ealertreaddate, " +
                    "P.appointmentbookcode, " +
                    "P.statusid, " +
                    "P.duedatestring," +
                    "F.memberid, " +
                    "F.firstname, " +
                    "P.statuslong, " +
                    "P.lastservicedate, " +
                    "P.longdescription, " +
                    "P.phpitemid, " +
                    "P.ealertcontent, " +
                    "P.ealertid, " +
                    "P.ealertreaddate, " +
                    "P.ealertsuppressed, " +
                    "P.uihint, " +
                    "P.carepathcode, " +
                    "P.CAMPAIGNNAME, " +
                    "P.CAREPATHTYPE, " +
                    "P.DISPLAYORDER, " +
                    "P.EALERTSTARTDATE, " +
                    "P.ELALERTTEMPLLATENAME, " +
                    "P.NEXTDUEDATE, " +
                    "P.OUTREACHAPRESOURCEID, " +
                    "P.OUTREACHMDRESOURCEID, " +
                    "P.PATIENTMESSAGECODE, " +
                    "P.PATIENTMESSAGELONG, " +
                    "P.PATIENTMESSAGESHORT, " +
                    "P.TOUCHNUMBER " +
                    "from main.MEMBER F, main.PHPITEM P " +
                    "where P.phpgroup = '1' and F.mrn = P.mrn order by F.sortid,P.grouporder limit 1;";
            cursor = DatabaseHelper.getInstance(appContext).executeQuery(query);
            // Because of limit 1, the loop body runs at most once.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    phpLandingPageList = new PHPLandingPageList();
                    phpLandingPageList.setMemberType(cursor.getString(0));
                    phpLandingPageList.setMrn(cursor.getString(1));
                    phpLandingPageList.setDueDateLp(cursor.getString(2));
                    phpLandingPageList.setCarePathName(cursor.getString(3));
                    phpLandingPageList.setOriginalDueDate(cursor.getString(4));
                    phpLandingPageList.setMGroupID(cursor.getString(5));
                    phpLandingPageList.setStatus(cursor.getString(6));
                    phpLandingPageList.setStatusShort(cursor.getString(7));
                    phpLandingPageList.setEAlertSuppressed(cursor.getString(8));
                    phpLandingPageList.setEAlertId(cursor.getString(9));
                    phpLandingPageList.setEAlertReadDate(cursor.getString(10));
                    phpLandingPageList.setApptBookCode(cursor.getString(11));
                    // A non-numeric statusid makes parseInt throw. Control then goes to the catch,
                    // and the method returns null.
                    if (!Utils.isEmpty(cursor.getString(12))) {
                        phpLandingPageList.setStatusId(Integer.parseInt(cursor.getString(12)));
                    } else {
                        phpLandingPageList.setStatusId(0);
                    }
                    phpLandingPageList.setDueDateString(cursor.getString(13));
                    phpLandingPageList.setMMemberID(cursor.getInt(14));
                    phpLandingPageList.setMMemberName(cursor.getString(15));
                    phpLandingPageList.setMItemStatusLong(cursor.getString(16));
                    phpLandingPageList.setMItemLastRevieved(cursor.getString(17));
                    phpLandingPageList.setMItemStatusLong(cursor.getString(18));
                    phpLandingPageList.setMItemID(cursor.getString(19));
                    phpLandingPageList.setMItemElartContent(cursor.getString(20));
                    phpLandingPageList.setEAlertId(cursor.getString(21));
                    phpLandingPageList.setEAlertReadDate(cursor.getString(22));
                    phpLandingPageList.setEAlertSuppressed(cursor.getString(23));
                    phpLandingPageList.setMUIHint(cursor.getString(24));
                    phpLandingPageList.setMCarePathCode(cursor.getString(25));

                    // getColumnIndexOrThrow throws IllegalArgumentException when the query no
                    // longer returns the column, which also ends in a null result.
                    phpLandingPageList.setCampaignName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("CAMPAIGNNAME"))));
                    phpLandingPageList.setCarepathType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("CAREPATHTYPE"))));
                    phpLandingPageList.setDisplayOrder(cursor.getInt(cursor.getColumnIndexOrThrow("DISPLAYORDER")));
                    phpLandingPageList.setEalertStartDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("EALERTSTARTDATE"))));
                    phpLandingPageList.setEalertTemplateName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("ELALERTTEMPLLATENAME"))));
                    phpLandingPageList.setNextDueDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("NEXTDUEDATE"))));
                    phpLandingPageList.setOutreachAPResourceId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("OUTREACHAPRESOURCEID"))));
                    phpLandingPageList.setOutreachMDResourceID(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("OUTREACHMDRESOURCEID"))));
                    phpLandingPageList.setPatientMessageCode(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PATIENTMESSAGECODE"))));
                    phpLandingPageList.setPatientMessageLong(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PATIENTMESSAGELONG"))));
                    phpLandingPageList.setPatientMessageShort(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PATIENTMESSAGESHORT"))));
                    phpLandingPageList.setTouchNumber(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("TOUCHNUMBER"))));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A partly read item is never returned
            phpLandingPageList = null;
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return phpLandingPageList;
    }


    /**
     * Builds the profile list: for each member, a header row followed by that member's items. It
     * returns null when the query yields no rows or any read fails. An empty member list gives an
     * empty list.
     */
    public List<PHPListData> getPhpProfileViewItems() {
        Cursor cursor = null;
        List<PHPListData> dataList = null;
        List<PHPListData> savedMrnList = null;
        List<Members> memberListBySortID;
        List<PHPListData> dataListResult = null;
        boolean memberAdded;
        // One header row per member (empty item columns) unioned with that member's items
        String query = "Select " +
                "distinct F.memberid,F.firstname, " +
                "F.membertype, " +
                "F.mrn, " +
                "'','','','','','', " +
                "'','','','', " +
                "'', " +
                "'','','','','','','','','','','','','','','','','','','','','','','','','','','','','', \n" +
                "                    F.sortid " +
                " from main.MEMBER F, main.PHPITEM P where F.mrn = P.mrn Union " +
                "Select  F.memberid," +
                "F.firstname, " +
                "F.membertype, \n" +
                "                    F.mrn," +
                "P.appointmentbookcode," +
                "P.carepathcode," +
                "P.carepathname ," +
                "P.count, " +
                "P.duedate, " +
                "P.duedatestring, " +
                "P.duehover,\n" +
                "                    P.phpgroup," +
                "P.patientaction," +
                "P.grouporder," +
                "P.lastservicedate," +
                "P.lastservicedatestring," +
                "P.lastservichover,\n" +
                "                    P.longdescription," +
                "P.originalduedate," +
                "P.shortdescription," +
                "P.source," +
                "P.status," +
                "P.statusid," +
                "P.statuslong," +
                "P.statusshort,\n" +
                "                    P.phpitemid," +
                "P.forecastduedate," +
                "P.ealertcontent," +
                "P.ealertid," +
                "P.ealertreaddate," +
                "P.ealertsuppressed," +
                "P.uihint,\n" +
                "                    P.CAMPAIGNNAME, P.CAREPATHTYPE, P.DISPLAYORDER, P.EALERTSTARTDATE, P.ELALERTTEMPLLATENAME, P.NEXTDUEDATE,\n" +
                "                    P.OUTREACHAPRESOURCEID, P.OUTREACHMDRESOURCEID, P.PATIENTMESSAGECODE, P.PATIENTMESSAGELONG, P.PATIENTMESSAGESHORT,\n" +
                "                    P.TOUCHNUMBER, F.sortid from main.MEMBER F," +
                " main.PHPITEM P where (F.mrn = P.mrn) " +
                " order by \n" +
                "                    F.sortid,P.phpgroup,P.grouporder,p.displayOrder;";
        // The indexes read below depend on both halves of the union lining up column for column.
        // UNION rather than UNION ALL also drops duplicate rows across the two halves.
        try {
            cursor = DatabaseHelper.getInstance(appContext).executeQuery(query);
            if (cursor != null && cursor.moveToFirst()) {
                // This list is created only when the cursor has a row. An empty query leaves it
                // null, and the method then returns null even if members exist.
                savedMrnList = new ArrayList<>();
                do {
                    // Column 34 is DISPLAYORDER in the item half of the union. In the header half
                    // it falls among the '' fillers, because SQLite requires both halves to have
                    // the same column count and sortid comes last. An empty string therefore marks
                    // a header row, and a null or any non-empty value is handled as an item row.
                    String cpCode = cursor.getString(34);
                    if (cpCode != null && cpCode.isEmpty()) {
                        PHPListData data = new PHPListData();
                        data.setMemberId(cursor.getInt(0));
                        data.setMemberFname(cursor.getString(1));
                        data.setMemberType(cursor.getString(2));
                        String mrnNum = cursor.getString(3);
                        firstName = cursor.getString(1);
                        data.setMrn(mrnNum);
                        data.setAppointmentBookedDate(cursor.getString(4));
                        data.setCarepathCode(cursor.getString(5));
                        data.setCarepathName(cursor.getString(6));
                        data.setCount(cursor.getString(7));
                        data.setDueDate(cursor.getString(8));
                        data.setDueDateString(cursor.getString(9));
                        data.setDueHover(cursor.getString(10));
                        data.setGroup(cursor.getString(11));
                        data.setPatientActions(cursor.getString(12));
                        data.setGroupOrder(cursor.getString(13));
                        data.setLastServiceDate(cursor.getString(14));
                        data.setLastServiceDateString(cursor.getString(15));
                        data.setLastServiceHover(cursor.getString(16));
                        data.setLongDescription(cursor.getString(17));
                        data.setOriginalDueDate(cursor.getString(18));
                        data.setShortDescription(cursor.getString(19));
                        data.setSource(cursor.getString(20));
                        data.setStatus(cursor.getString(21));
                        // As in getPhpLandingPageItem, a non-numeric statusid makes parseInt
                        // throw, and the whole method returns null.
                        if (!Utils.isEmpty(cursor.getString(22))) {
                            data.setStatusId(Integer.parseInt(cursor.getString(22)));
                        } else {
                            data.setStatusId(0);
                        }
                        data.setStatusLong(cursor.getString(23));
                        data.setStatusShort(cursor.getString(24));
                        data.setPhpItemId(cursor.getString(25));
                        data.setForecastDueDate(cursor.getString(26));
                        data.setEalertContent(cursor.getString(27));
                        data.setEalertId(cursor.getString(28));
                        data.setEalertReadDate(cursor.getString(29));
                        data.setEalertSuppressed(cursor.getString(30));
                        data.setUiHint(cursor.getString(31));
                        data.setHeader(true);
                        // Header rows pass the '' from column 6 as the carepath name here.
                        data.setActionList(getActionListData(cursor.getString(3), cursor.getString(6)));
                        // Only header rows get a due count; item rows get -2 in its place.
                        data.setDueCountList(getDueCount("1", cursor.getString(3)));

                        data.setCampaignName(Utils.handleStrNull(cursor.getString(32)));
                        data.setCarepathType(Utils.handleStrNull(cursor.getString(33)));
                        // For a header row this column holds '', which is read through getInt.
                        data.setDisplayOrder(cursor.getInt(34));
                        data.setEalertStartDate(Utils.handleStrNull(cursor.getString(35)));
                        data.setEalertTemplateName(Utils.handleStrNull(cursor.getString(36)));
                        data.setNextDueDate(Utils.handleStrNull(cursor.getString(37)));
                        data.setOutreachAPResourceId(Utils.handleStrNull(cursor.getString(38)));
                        data.setOutreachMDResourceID(Utils.handleStrNull(cursor.getString(39)));
                        data.setPatientMessageCode(Utils.handleStrNull(cursor.getString(40)));
                        data.setPatientMessageLong(Utils.handleStrNull(cursor.getString(41)));
                        data.setPatientMessageShort(Utils.handleStrNull(cursor.getString(42)));
                        data.setTouchNumber(Utils.handleStrNull(cursor.getString(43)));

                        savedMrnList.add(data);
                    } else {
                        // Item rows are kept only when isSavedMrn accepts the value in column 1.
                        // Other rows are skipped with no placeholder.
                        boolean savedPeople = isSavedMrn(cursor.getString(1));
                        if (savedPeople) {
                            PHPListData phpListData = new PHPListData();
                            phpListData.setMemberFname(cursor.getString(1));
                            phpListData.setMemberId(cursor.getInt(0));
                            phpListData.setMemberType(cursor.getString(2));
                            phpListData.setMrn(cursor.getString(3));
                            phpListData.setAppointmentBookedDate(cursor.getString(4));
                            phpListData.setCarepathCode(cursor.getString(5));
                            phpListData.setCarepathName(cursor.getString(6));
                            phpListData.setCount(cursor.getString(7));
                            phpListData.setDueDate(cursor.getString(8));
                            phpListData.setDueDateString(cursor.getString(9));
                            phpListData.setDueHover(cursor.getString(10));
                            phpListData.setGroup(cursor.getString(11));
                            phpListData.setPatientActions(cursor.getString(12));
                            phpListData.setGroupOrder(cursor.getString(13));
                            phpListData.setLastServiceDate(cursor.getString(14));
                            phpListData.setLastServiceDateString(cursor.getString(15));
                            phpListData.setLastServiceHover(cursor.getString(16));
                            phpListData.setLongDescription(cursor.getString(17));
                            phpListData.setOriginalDueDate(cursor.getString(18));
                            phpListData.setShortDescription(cursor.getString(19));
                            phpListData.setSource(cursor.getString(20));
                            phpListData.setStatus(cursor.getString(21));
                            if (!Utils.isEmpty(cursor.getString(22))) {
                                phpListData.setStatusId(Integer.parseInt(cursor.getString(22)));
                            } else {
                                phpListData.setStatusId(0);
                            }
                            phpListData.setStatusLong(cursor.getString(23));
                            phpListData.setStatusShort(cursor.getString(24));
                            phpListData.setPhpItemId(cursor.getString(25));
                            phpListData.setForecastDueDate(cursor.getString(26));
                            phpListData.setEalertContent(cursor.getString(27));
                            phpListData.setEalertId(cursor.getString(28));
                            phpListData.setEalertReadDate(cursor.getString(29));
                            phpListData.setEalertSuppressed(cursor.getString(30));
                            phpListData.setUiHint(cursor.getString(31));
                            phpListData.setHeader(false);
                            phpListData.setActionList(getActionListData(cursor.getString(3), cursor.getString(6)));
                            phpListData.setDueCountList(-2);
                            phpListData.setCampaignName(Utils.handleStrNull(cursor.getString(32)));
                            phpListData.setCarepathType(Utils.handleStrNull(cursor.getString(33)));
                            phpListData.setDisplayOrder(cursor.getInt(34));
                            phpListData.setEalertStartDate(Utils.handleStrNull(cursor.getString(35)));
                            phpListData.setEalertTemplateName(Utils.handleStrNull(cursor.getString(36)));
                            phpListData.setNextDueDate(Utils.handleStrNull(cursor.getString(37)));
                            phpListData.setOutreachAPResourceId(Utils.handleStrNull(cursor.getString(38)));
                            phpListData.setOutreachMDResourceID(Utils.handleStrNull(cursor.getString(39)));
                            phpListData.setPatientMessageCode(Utils.handleStrNull(cursor.getString(40)));
                            phpListData.setPatientMessageLong(Utils.handleStrNull(cursor.getString(41)));
                            phpListData.setPatientMessageShort(Utils.handleStrNull(cursor.getString(42)));
                            phpListData.setTouchNumber(Utils.handleStrNull(cursor.getString(43)));
                            savedMrnList.add(phpListData);
                        }
                    }
                } while (cursor.moveToNext());
            }
            // This regroups the cursor rows under members in getMemberListBySortId order. Within
            // one member, rows keep their cursor order. MRNs are compared case-insensitively, and
            // rows whose MRN matches no member are dropped.
            if (savedMrnList != null && !savedMrnList.isEmpty()) {
                PHPListData listData;
                memberListBySortID = getMemberListBySortId();
                dataList = new ArrayList<>();
                for (Members members : memberListBySortID) {
                    memberAdded = false;
                    for (PHPListData listData1 : savedMrnList) {
                        // A member with a null MRN matches no row, so it ends up with only the
                        // synthetic header below.
                        if (members.getMrn() != null
                                && members.getMrn().equalsIgnoreCase(listData1.getMrn())) {
                            dataList.add(listData1);
                            memberAdded = true;
                        }
                    }
                    // Members without any item still get a header row
                    if (!memberAdded) {
                        // Unlike the headers built from the cursor, this one gets no action list,
                        // due count or item fields.
                        listData = new PHPListData();
                        setMemberIdFromMembers(members, listData);
                        listData.setMrn(members.getMrn());
                        listData.setMemberFname(members.getFirstName());
                        listData.setMemberType(members.getMemberType());
                        listData.setHeader(true);
                        dataList.add(listData);
                    }
                }
                dataListResult = dataList;
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
            dataListResult = null;
        } finally {
            closeCursorQuietly(cursor);
        }

        return dataListResult;
    }

    /**
     * Reads the subscription rows for one campaign, using the given Context rather than
     * appContext. Campaign "20" is capped at one row. The result is never null: on failure it
     * holds the rows read before the error, so it may be partial.
     */
    public List<PregnancyAndNewBabySubscriptionWrapperObject> getPregnancyAndNewBabySubscriptionsData(Context ctx, String campaignId) {
        List<PregnancyAndNewBabySubscriptionWrapperObject> subsList = new ArrayList<>();
        Cursor cursor = null;
        DatabaseHelper instance = DatabaseHelper.getInstance(ctx);
        try {
            // Objects.equals keeps a null campaignId out of the limited branch without throwing a
            // NullPointerException.
            if (Objects.equals(campaignId, "20")) {
                cursor = instance.executeRawQuery("SELECT * FROM PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE WHERE CAMPAIGN_ID=? limit 1;", new String[]{campaignId});
            } else {
                cursor = instance.executeRawQuery("SELECT * FROM PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE WHERE CAMPAIGN_ID=?;", new String[]{campaignId});
            }
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    PregnancyAndNewBabySubscriptionWrapperObject subsObj = new PregnancyAndNewBabySubscriptionWrapperObject();
                    // A column missing from the table makes getColumnIndexOrThrow throw, which
                    // stops the read at that row. Rows read earlier stay in the list.
                    subsObj.setMrn(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MRN"))));
                    subsObj.setEmailAddress(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("EMAILADDRESS"))));
                    subsObj.setPregnant(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("IS_PREGNANT"))));
                    subsObj.setNewBaby(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("IS_NEWBABY"))));
                    subsObj.setCampaignId(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("CAMPAIGN_ID"))));
                    subsObj.setCampaignName(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("CAMPAIGN_NAME"))));
                    subsObj.setSubscriptionID(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("SUBSCRIPTION_ID"))));
                    subsObj.setPageUrl(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PAGE_URL"))));
                    subsObj.setWeekNumber(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("WEEK_NUMBER"))));
                    subsObj.setLastOutreachDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("LAST_OUTREACH_DATE"))));
                    subsObj.setDueDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DUE_DATE"))));
                    subsObj.setResourceTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PREGNANCY_RESOURCE_TITLE"))));
                    subsObj.setResourceSubTitle(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PREGNANCY_RESOURCE_SUBTITLE"))));
                    subsObj.setResourceDisplayOrder(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PREGNANCY_RESOURCE_DISPLAY_ORDER"))));
                    subsObj.setResourceNavType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PREGNANCY_RESOURCE_NAV_TYPE"))));
                    subsObj.setResourceNavTypeData(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PREGNANCY_RESOURCE_NAV_TYPE_DATE"))));
                    subsObj.setResourceSentDate(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PREGNANCY_RESOURCE_SENT_DATE"))));
                    subsObj.setResourcePriority(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PREGNANCY_RESOURCE_PRIORITY"))));
                    subsObj.setPeriod(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PERIOD"))));
                    subsObj.setPeriodType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PERIOD_TYPE"))));
                    subsObj.setDescription(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("DESCRIPTION"))));
                    subsList.add(subsObj);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            // The cursor is closed here directly; a failing close is only logged and leaves the
            // returned list unchanged.
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return subsList;
    }

    /**
     * Reads every member, ordered by membertype ascending. The result is never null: it is empty
     * when there are no members or reading fails. A failure discards rows already read.
     */
    public ArrayList<DMCMembersModel> getPrimaryAndTheirProxyUsersForDMC() {
        Cursor cursor = null;
        DatabaseHelper instance = DatabaseHelper.getInstance(appContext);
        ArrayList<DMCMembersModel> membersModelArrayList = new ArrayList<>();
        try {
            String query = "select membertype,mrn,memberid,displayname,relid,FIRSTNAME,LASTNAME,MIDDLENAME from main.MEMBER order by membertype ASC;";
            cursor = instance.executeQuery(query);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    DMCMembersModel dmcmembers = new DMCMembersModel();
                    // getColumnIndex returns -1 for a column the query does not return, and
                    // reading index -1 throws, which sends control to the catch.
                    dmcmembers.setMemberMRN(cursor.getString(cursor.getColumnIndex("MRN")));
                    dmcmembers.setMemberFirstName(cursor.getString(cursor.getColumnIndex("FIRSTNAME")));
                    dmcmembers.setMemberLastName(cursor.getString(cursor.getColumnIndex("LASTNAME")));
                    dmcmembers.setMemberName(cursor.getString(cursor.getColumnIndex("DISPLAYNAME")));
                    dmcmembers.setMemberRelID(cursor.getString(cursor.getColumnIndex("RELID")));
                    dmcmembers.setMemberID(cursor.getString(cursor.getColumnIndex("MEMBERID")));
                    dmcmembers.setMemeberType(cursor.getString(cursor.getColumnIndex("MEMBERTYPE")));
                    membersModelArrayList.add(dmcmembers);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
            membersModelArrayList = new ArrayList<>();
        } finally {
            closeCursorQuietly(cursor);
        }
        return membersModelArrayList;
    }
}
