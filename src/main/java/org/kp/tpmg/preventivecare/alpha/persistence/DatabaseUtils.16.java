package org.kp.tpmg.preventivecare.alpha.persistence;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import org.kp.tpmg.preventivecare.alpha.model.MemberData;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.PHPListData;
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.preventivecare.alpha.utilities.AppointmentStatusHelper;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;

/**
 * Reads app data through the DatabaseHelper singleton. Most methods open it with the static
 * appContext rather than a passed Context, so appContext must be set before they are called.
 */
public class DatabaseUtils {

    public static Context appContext;
    public static ContentValues contentValues;
    /**
     * Overwritten by getPHPItemsForFailureCase on each member row, so it ends up holding the last
     * member's first name.
     */
    public String firstName;

    /**
     * Always returns a non-null wrapper. If no row matches, it stays empty. If a read throws
     * part-way, the fields set so far are kept and the rest keep their defaults.
     */
    public AppointmentListWrapperClass getP2CApptDetail(Context context,String sAppointmentId) {
        Cursor row = null;
        AppointmentListWrapperClass memberAppointmentList = new AppointmentListWrapperClass();

        try {
            // The database is opened with the static appContext. The context parameter is only
            // passed on to the check-in status helper.
            row = DatabaseHelper.getInstance(appContext)
                    .executeRawQuery("Select * from APPOINTMENT_P2C WHERE APPOINTMENTID =?;", new String[]{sAppointmentId});
            AppointmentStatusHelper apptStatusHelper = new AppointmentStatusHelper();

            if (row != null && row.moveToFirst()) {
                memberAppointmentList.setMrn(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("MRN"))));
                memberAppointmentList.setStart(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_TIME"))));
                // Column names must match the table exactly. getColumnIndexOrThrow throws on a
                // mismatch, and the catch below then stops filling the remaining fields.
                memberAppointmentList.setEnd(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_END_TITME"))));

                memberAppointmentList.setMemberFName(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("FIRST_NAME"))));
                memberAppointmentList.setMemberLName(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("LAST_NAME"))));
                memberAppointmentList.setProviders(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_PROVIDERS"))));

                memberAppointmentList.setAppointmentType(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_TYPE"))));
                memberAppointmentList.setAppointmentTypeCode(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_TYPE_CODE"))));
                memberAppointmentList.setVideoVisitVvMeetingId(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("VIDEO_VISIT_MEETING_ID"))));
                memberAppointmentList.setVideoVisitMeetingStatus(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("VIDEO_VISIT_MEETING_STATUS"))));
                memberAppointmentList.setAppointmentKey(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENTID"))));
                memberAppointmentList.setAppointmentState(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_STATE"))));

                String appointmentTypeDetailSurgery  = Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_HAS_SURGERY")));
                // Boolean flags are stored as the text "1". Any other value, including null, maps
                // to false.
                memberAppointmentList.setAppointmentTypeDetailSurgery((appointmentTypeDetailSurgery != null && appointmentTypeDetailSurgery.equals("1")) ? true : false);

                memberAppointmentList.setActivityCode(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("ACTIVITYCODE"))));
                memberAppointmentList.setEcheckInStatusNumber(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("ECHECKIN_STATUS_NUMBER"))));
                memberAppointmentList.setEcheckInStatusDescription(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("ECHECKIN_STATUS_DESCRIPTION"))));
                memberAppointmentList.setEcheckInDateAvailable(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("ECHECKIN_DATE_AVAILABLE"))));
                // This must come after the MRN, e-check-in status number and date-available
                // setters, because it reads those values back from the wrapper.
                memberAppointmentList.setShowCheckinBtn(apptStatusHelper.getApptNMLStatus(
                        memberAppointmentList.getEcheckInStatusNumber(),
                        memberAppointmentList.getEcheckInDateAvailable(),
                        context, memberAppointmentList.getMrn()));
                memberAppointmentList.setMemberID(getMemberByMrn(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("MRN")))));
                memberAppointmentList.setAppointmentTypeDetailBookingGuidelineId(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("BOOKINGGUIDE_LINEID"))));
                memberAppointmentList.setAppointmentTypeDetailDescription(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENTDETAILDESCRIPTION"))));

                String appointmentrulesCancellable  = Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_CANCANCEL")));
                memberAppointmentList.setAppointmentRulesCancellable((appointmentrulesCancellable != null && appointmentrulesCancellable.equals("1")) ? true : false);

                String appointmentrulesReschedulable  = Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_CANRESCHEDULE")));
                memberAppointmentList.setAppointmentRulesReschedulable((appointmentrulesReschedulable != null && appointmentrulesReschedulable.equals("1")) ? true : false);

                memberAppointmentList.setCopayValueMoney(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("COPAY_VALUE_MONEY"))));

                String copayPaymentAuthorized = Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("COPAY_PAYMENT_AUTHORIZED")));
                AppLogger.info("copayPaymentAuth : " +copayPaymentAuthorized);
                memberAppointmentList.setCopayPaymentAuthorized(copayPaymentAuthorized !=null && copayPaymentAuthorized.equalsIgnoreCase("1") ? true : false);

                memberAppointmentList.setCopayPaymentStatus(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("COPAY_PAYMENT_STATUS"))));
                memberAppointmentList.setLocationFacilityId(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("FACILITY_ID"))));
                memberAppointmentList.setLocationFacilityName(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("FACILITY_NAME"))));
                memberAppointmentList.setLocationDepartmentId(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("DEPARTMENT_ID"))));
                memberAppointmentList.setLocationDepartmentName(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("DEPARTMENT_NAME"))));
                memberAppointmentList.setLocationAddressStreet(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("FACILITY_STREET"))));
                memberAppointmentList.setLocationAddressCity(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("FACILITY_CITY"))));
                memberAppointmentList.setLocationAddressState(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("FACILITY_STATE"))));
                memberAppointmentList.setLocationAddressPostalCode(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("FACILITY_POSTAL_CODE"))));
                memberAppointmentList.setIdentifiers(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_IDENTIFIERS"))));
                memberAppointmentList.setEncCSN(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_ENC_CSN"))));

                memberAppointmentList.setLocationCancelPhoneNumber(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_LOCATION_CANCEL_PHONENUMBER"))));
                memberAppointmentList.setLocationReebookPhoneNumber(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("LOCATION_REBOOK_PHONENUMBER"))));
                memberAppointmentList.setPatientInstruction(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("PATIENT_INSTRUCTION"))));
                memberAppointmentList.setReferral(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_REFERRAL"))));

                memberAppointmentList.setAppointmentDescription(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_DESCRIPTION"))));
                memberAppointmentList.setLocationDescription(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("LOCATION_DESCRIPTION"))));
                memberAppointmentList.setSource(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_SOURCE"))));

                memberAppointmentList.setLocationAdditionalInfo(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_LOCATION_ADDITIONAL_INFO"))));
                memberAppointmentList.setDirtyAppointment(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("IS_DIRTY_APPOINTMENT"))));
                memberAppointmentList.setCreated(Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_CREATED"))));
                String mIsVideoApptAdhoc  = Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("VIDEO_VISIT_ADHOC")));
                memberAppointmentList.setVideoVisitAdhoc((mIsVideoApptAdhoc != null && mIsVideoApptAdhoc.equals("1")) ? true : false);

                String apptAdditionalInfo = Utils.handleStrNull(row.getString(row.getColumnIndexOrThrow("APPOINTMENT_ADDITIONAL_INFO")));
                // The additional-info text is parsed into the wrapper only when it is non-empty.
                // The raw string is stored as well.
                if(!Utils.isEmpty(apptAdditionalInfo)){
                    populateAppointmentInfo(memberAppointmentList,apptAdditionalInfo);

                    memberAppointmentList.setAppointmentAdditionalInfo(apptAdditionalInfo);
                }
            }
        } catch (Exception e){
            // The exception is not rethrown, so the caller cannot tell a failed read from a
            // partially filled appointment.
            AppLogger.exception("error");
        }finally {
            try {
                // Closing in finally releases the cursor on every path, including when the query
                // or a column lookup throws.
                if (row != null && !row.isClosed()) {
                    row.close();
                }
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
            }
        }
        return memberAppointmentList;
    }

    /**
     * Counts rows by loading the whole REFERRALS_P2C table. Returns 0 when the table is empty or
     * the query fails, including a null cursor.
     */
    public int getP2CReferralCount(Context context) {
        int referralCount = 0;
        Cursor cursor = null;
        try {
            cursor = DatabaseHelper.getInstance(context)
                    .executeQuery("SELECT * FROM REFERRALS_P2C;");
            if (cursor.getCount()>0) {
                referralCount = cursor.getCount();
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return referralCount;
    }

    /**
     * Builds one header entry per member. Returns an empty list when there are no members. Returns
     * null if the query throws before the first row is read, and the rows gathered so far if it
     * throws mid-loop.
     */
    public List<PHPListData> getPHPItemsForFailureCase() {

        Cursor cursor = null;
        List<PHPListData> phpListData = null;
        try {
            final String GET_PHPDATA_QUEURY = "select MEMBERID,FIRSTNAME,MRN from MEMBER";
            cursor = DatabaseHelper.getInstance(appContext).executeQuery(GET_PHPDATA_QUEURY);
            if (cursor != null && cursor.moveToFirst()) {
                phpListData = new ArrayList<PHPListData>();
                do {
                    PHPListData lData = new PHPListData();

                    // Positional reads follow the select list: 0 MEMBERID, 1 FIRSTNAME, 2 MRN.
                    lData.setMemberId(cursor.getInt(0));
                    lData.setMemberFname(cursor.getString(1));
                    lData.setMrn(cursor.getString(2));
                    lData.setHeader(true);

                    firstName = cursor.getString(1);

                    phpListData.add(lData);
                    // When isSavedMrn returns true, an empty non-header entry is inserted right
                    // after that member's header.
                    if(isSavedMrn(cursor.getString(1))){
                        PHPListData grpData= new PHPListData();
                        grpData.setHeader(false);
                        phpListData.add(grpData);
                    }

                } while (cursor.moveToNext());
            } else {
                phpListData = new ArrayList<PHPListData>();
            }

        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }

        return phpListData;

    }

    /**
     * On any exception, the rows gathered so far are discarded and an empty MemberList is
     * returned, never null.
     */
    public MemberList getPackageMemberList() {
        Cursor memberCursor = null;
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
        MemberData tempMember = null;
        MemberList memberList = new MemberList();

        try {
            String query = "select mrn from member;";
            memberCursor = dbHelper.executeQuery(query);
            if (memberCursor != null && memberCursor.moveToFirst()) {
                while (!memberCursor.isAfterLast()) {

                    tempMember = new MemberData();
                    tempMember.setMrn(memberCursor.getString(0));
                    // The cursor is advanced before the add, which is fine because tempMember is
                    // already filled. isAfterLast ends the loop after the last row.
                    memberCursor.moveToNext();
                    memberList.getMemberList().add(tempMember);
                }
            }

        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            memberList = new MemberList();
        } finally {
            closeCursorQuietly(memberCursor);
        }

        return memberList;
    }
    /**
     * Rows come out by ascending PATTERN_PRIORITY, with ties ordered by PATTERN_TYPE ignoring
     * case. Returns an empty list on no rows; on failure it returns the rows read so far.
     */
    public List<PatternsListData> getPatternsDataFromDB() {
        List<PatternsListData> patternsListData = new ArrayList<>();
        Cursor mCursor = null;
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
        try {
            final String GET_PATTERNSDATA_QUEURY = "select * from URLPATTERNSTABLE"
                    +" order by PATTERN_PRIORITY"
                    +" ASC, PATTERN_TYPE COLLATE NOCASE ASC;";
            mCursor = dbHelper.executeQuery(GET_PATTERNSDATA_QUEURY);
            if (mCursor != null && mCursor.moveToFirst()) {
                do  {
                    PatternsListData listData = new PatternsListData();
                    listData.setPatternValue(mCursor.getString(mCursor.getColumnIndex("PATTERN_VALUE")));
                    listData.setPatternType(mCursor.getString(mCursor.getColumnIndex("PATTERN_TYPE")));
                    listData.setPriority(mCursor.getInt(mCursor.getColumnIndex("PATTERN_PRIORITY")));
                    // PATTERN_LIST is comma-separated. Java's split drops trailing empty strings,
                    // so "a,b," gives ["a", "b"]. A NULL column throws here, and the loop stops
                    // with the rows read so far.
                    listData.setPatternsList(mCursor.getString(mCursor.getColumnIndex("PATTERN_LIST")).split(","));
                    patternsListData.add(listData);
                } while (mCursor.moveToNext());


            }
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        } finally {
            closeCursorQuietly(mCursor);
        }
        return patternsListData;
    }

    // return PHP Badge Count
    public int getPhpBadgeCount() {
        // Counts PHP items whose phpgroup is the text '1'.
        return getCount("Select count(*) from main.PHPITEM where phpgroup = '1';");
    }

    /**
     * Returns the first qualifying PHP item joined with its member, or null when nothing matches
     * or the read fails.
     */
    public PHPListData getPhpItemWithEAlertLetter(boolean eAlertUnRead) {
        StringBuilder queryStrBuilder = new StringBuilder();
        Cursor mCursor = null;
        PHPListData lData = null;

        try {
            String firstEAlertUnreadQuery = "Select F.memberid, F.firstname, F.mrn, P.phpitemid, P.duedate, P.carepathname, "
                    + "P.longdescription, P.ealertid, P.ealertcontent, P.ealertsuppressed, P.ealertreaddate, P.uihint, P.CAMPAIGNNAME, P.CAREPATHTYPE, P.DISPLAYORDER, P.EALERTSTARTDATE, "
                    + "P.ELALERTTEMPLLATENAME, P.NEXTDUEDATE, P.OUTREACHAPRESOURCEID, P.OUTREACHMDRESOURCEID, P.PATIENTMESSAGECODE, P.PATIENTMESSAGELONG, P.PATIENTMESSAGESHORT, P.TOUCHNUMBER, P.CAREPATHCODE, P.APPOINTMENTBOOKCODE, P.LASTSERVICEDATE"
                    + " from main.MEMBER F"
                    + ", main.PHPITEM P"
                    + " where P.phpgroup = '1' and F.mrn = P.mrn";

            // With eAlertUnRead true, only items with an empty read date are selected; otherwise,
            // only items with a non-empty one. Under SQL comparison rules, a NULL ealertreaddate
            // matches neither filter.
            if (eAlertUnRead) {

                queryStrBuilder.append(firstEAlertUnreadQuery);
                queryStrBuilder.append(" and P.")
                        .append("ealertreaddate")
                        .append(" = ''");
            } else
                queryStrBuilder.append(firstEAlertUnreadQuery)
                        .append(" and P.")
                        .append("ealertreaddate")
                        .append(" != ''");

            // Both filters below exclude items with empty alert content or an empty alert id. NULL
            // values are excluded too, because comparisons with NULL are never true.
            queryStrBuilder.append(" and P.").append("ealertcontent")
                    .append(" != ''");
            queryStrBuilder.append(" and P.").append("ealertid")
                    .append(" != ''");

            // The item returned is the first by member sortid, then phpgroup, then grouporder.
            // Because of limit 1, the loop below runs at most once.
            queryStrBuilder.append(" order by F.")
                    .append("sortid")
                    .append(" ,P.")
                    .append("phpgroup")
                    .append(", P.")
                    .append("grouporder")
                    .append(" limit 1;");
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
            mCursor = dbHelper.executeQuery(queryStrBuilder.toString());
            if (mCursor != null && mCursor.moveToFirst()) {

                do {
                    lData = new PHPListData();
                    // Indices 0 to 11 depend on the order of the select list above. Reordering or
                    // inserting columns there shifts every positional read.
                    lData.setMemberId(mCursor.getInt(0));
                    lData.setMemberFname(Utils.handleStrNull(mCursor.getString(1)));
                    lData.setMrn(Utils.handleStrNull(mCursor.getString(2)));
                    lData.setPhpItemId(Utils.handleStrNull(mCursor.getString(3)));
                    lData.setDueDate(Utils.handleStrNull(mCursor.getString(4)));

                    lData.setCarepathName(Utils.handleStrNull(mCursor.getString(5)));
                    lData.setLongDescription(Utils.handleStrNull(mCursor.getString(6)));
                    lData.setEalertId(Utils.handleStrNull(mCursor.getString(7)));
                    lData.setEalertContent(Utils.handleStrNull(mCursor.getString(8)));
                    lData.setEalertSuppressed(Utils.handleStrNull(mCursor.getString(9)));
                    lData.setEalertReadDate(Utils.handleStrNull(mCursor.getString(10)));
                    lData.setUiHint(Utils.handleStrNull(mCursor.getString(11)));
                    // Runs a further lookup keyed by MRN and care-path name, so it must stay after
                    // those two fields are set.
                    lData.setActionList(getActionListData(lData.getMrn(), lData.getCarepathName()));

                    lData.setCampaignName(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("CAMPAIGNNAME"))));
                    lData.setCarepathType(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("CAREPATHTYPE"))));
                    lData.setDisplayOrder(mCursor.getInt(mCursor.getColumnIndexOrThrow("DISPLAYORDER")));
                    lData.setEalertStartDate(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("EALERTSTARTDATE"))));
                    lData.setEalertTemplateName(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("ELALERTTEMPLLATENAME"))));
                    lData.setNextDueDate(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("NEXTDUEDATE"))));
                    lData.setOutreachAPResourceId(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("OUTREACHAPRESOURCEID"))));
                    lData.setOutreachMDResourceID(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("OUTREACHMDRESOURCEID"))));
                    lData.setPatientMessageCode(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("PATIENTMESSAGECODE"))));
                    lData.setPatientMessageLong(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("PATIENTMESSAGELONG"))));
                    lData.setPatientMessageShort(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("PATIENTMESSAGESHORT"))));
                    lData.setTouchNumber(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("TOUCHNUMBER"))));
                    lData.setCarepathCode(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("CAREPATHCODE"))));
                    // The short status is filled from the same PATIENTMESSAGESHORT column as the
                    // short patient message.
                    lData.setStatusShort(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("PATIENTMESSAGESHORT"))));

                    //The databasecolumn for APPOINTMENTBOOKCODE is holding the value for Appointment Book Date
                    lData.setAppointmentBookedDate(Utils.handleStrNull(mCursor.getString(mCursor.getColumnIndexOrThrow("APPOINTMENTBOOKCODE"))));
                    // Index 26 is LASTSERVICEDATE, the 27th column in the select list. This read
                    // breaks if columns are added before it.
                    lData.setLastServiceDate(Utils.handleStrNull(mCursor.getString(26)));

                } while (mCursor.moveToNext());

            }


        } catch (Exception e) {
            // a row that fails part-way is not returned
            lData = null;
            AppLogger.exception(e.getMessage());
        }finally {
            closeCursorQuietly(mCursor);
        }
        return lData;
    }
}
