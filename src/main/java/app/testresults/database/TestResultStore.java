/*
 * Stores and reads a member's test results in three local tables: TESTRESULTS for summaries,
 * TESTRESULTPASTDATA for past component values and MEMBERSYNCSTATUS for per-member sync state.
 * Save methods copy response models into one reused row object and pass it to
 * TestResultsDatabase.insert for each row. Read methods run parameterised raw queries, walk the
 * Cursor and rebuild model objects; exceptions are logged and end as null or an empty list.
 * getInstance must be called first, because every database call uses the static context it stores.
 * Boolean flags are written as "true"/"false" strings and read back with Boolean.valueOf.
 */
package app.testresults.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import app.testresults.util.DebugLog;
import app.testresults.util.TestResultsUtils;

import org.kp.tpmg.ttg.testresults.model.MemberSyncStatusObject;
import org.kp.tpmg.ttg.testresults.model.PastResultWrapperObject;
import org.kp.tpmg.ttg.testresults.model.TestDetailsWrapperObject;
import org.kp.tpmg.ttg.testresults.model.TestResultSummaryObject;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.GetHistoricalResultsResult;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.HistoricalResult;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.HistoricalValue;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.TestResultListResponse;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.TestResultSummary;

/**
 * Provides single access to all tables.
 *
 */
public class TestResultStore {

    /**
     * Shared row buffer for getContentValues and the fill methods: getContentValues replaces it,
     * then a fill method writes into it. It is static and unsynchronised, so two threads building
     * rows at once would write into the same object.
     */
    public static ContentValues values;
    /**
     * Eager singleton; there is no private constructor, so this shared instance holds no
     * per-object state.
     */
    public static TestResultStore instance = new TestResultStore();
    /**
     * Set by getInstance and read by every database method; until getInstance runs it is null, and
     * that null is what gets passed to TestResultsDatabase.getInstance.
     */
    public static Context context;

    /**
     * Each call overwrites the static context, even if the instance is already built, and returns
     * the same object. So the most recent caller's context is the one all later queries use.
     */
    public static TestResultStore getInstance(Context appContext) {
        context = appContext;
        return instance;
    }

    /**
     * remove past result records having same MRN
     *
     * @param MRN
     */
    public void clearPastResultTableWRTMrn(final String MRN) {
        // The past-data table names its member column MEMBER_MRN, not memberMRN as in
        // clearDBWRTMemberMrn, so this delete needs its own method.
        final TestResultsDatabase database = TestResultsDatabase.getInstance(context);
        database.delete("TESTRESULTPASTDATA", "MEMBER_MRN = ?", new String[]{MRN});
    }

    /**
     * remove past result records having same MRN, test result ID and component ID
     *
     * @param MRN
     * @param testResultID
     * @param componentID
     */
    public void clearPastResultTableWRTMrnAndTestResultId(final String MRN, final String testResultID, final String componentID) {
        // All three values must match for a row to be deleted, so this removes the rows of a
        // single component of a single test result for one member.
        final TestResultsDatabase database = TestResultsDatabase.getInstance(context);
        database.delete("TESTRESULTPASTDATA", "MEMBER_MRN=? and TESTRESULT_ID=? and COMPONENT_ID=?", new String[]{MRN, testResultID, componentID});
    }

    /**
     * remove records of the given table having same MRN
     *
     * @param TABLE_NAME
     * @param MRN
     */
    public void clearDBWRTMemberMrn(final String TABLE_NAME, final String MRN) {
        // The where clause is fixed to the memberMRN column, which only the TESTRESULTS fill
        // writes, so this works only on tables that have that column.
        final TestResultsDatabase database = TestResultsDatabase.getInstance(context);
        database.delete(TABLE_NAME, "memberMRN = ?", new String[]{MRN});
    }


    /**
     * Builds one row for the given table by replacing the shared buffer and dispatching to a fill
     * method. The table name is matched ignoring case, so "testresults" also works. An unknown
     * name, or a null object, returns an empty ContentValues. An object of the wrong type for the
     * table throws ClassCastException at the cast.
     */
    public static ContentValues getContentValues(final String tableName, final Object object) {
        values = new ContentValues();
        if ("TESTRESULTS".equalsIgnoreCase(tableName)) {
            fillTestResultSummaryValues((TestResultSummaryObject) object);
        } else if ("MEMBERSYNCSTATUS".equalsIgnoreCase(tableName)) {
            fillMemberSyncStatusValues((MemberSyncStatusObject) object);
        } else if ("TESTRESULTPASTDATA".equalsIgnoreCase(tableName)) {
            fillPastResultValues((PastResultWrapperObject) object);
        }
        // The static field is returned itself, so the caller must use it before the next
        // getContentValues call replaces it.
        return values;
    }

    /**
     * TESTRESULTS Table
     */
    public static void fillTestResultSummaryValues(final TestResultSummaryObject summaryObject) {
        // Writes into the static values buffer, so calling this before getContentValues has ever
        // run would hit a null buffer.
        if (summaryObject != null) {
            values.put("ShowTestResultStatus", summaryObject.getShowTestResultStatus());
            values.put("StartOrderID", summaryObject.getStartOrderID());
            values.put("ContactID", summaryObject.getContactID());
            values.put("TestResultID", summaryObject.getiD());
            // Booleans are stored as strings: String.valueOf(true) is "true". getTestSummaryList
            // turns them back with Boolean.valueOf, and updateTestResultAsRead writes the same
            // literal.
            values.put("IsAbnormal", String.valueOf(summaryObject.isAbnormal()));
            values.put("IsTimeNullInResultDateTime", String.valueOf(summaryObject.isTimeNullInResultDateTime()));
            values.put("Name", summaryObject.getName());
            values.put("OrderedBy", summaryObject.getOrderedBy());
            values.put("Read", String.valueOf(summaryObject.getRead()));
            values.put("ResultDateTime", summaryObject.getResultDateTime());
            values.put("Status", summaryObject.getResultDateTime());
            values.put("relID", summaryObject.getRelID());
            values.put("memberMRN", summaryObject.getMemberMrn());
        }
    }

    /**
     * TESTRESULTPASTDATA Table
     */
    public static void fillPastResultValues(final PastResultWrapperObject pastTestResultObject) {
        // Column names here are upper-case with underscores, unlike the mixed-case TESTRESULTS
        // columns. The read in getPastTestResultList must use exactly these names, because
        // getColumnIndex returns -1 for a name it does not find.
        if (pastTestResultObject != null) {
            values.put("COLLECTED_DATE", pastTestResultObject.getCollectedDate());
            values.put("COMPONENT_COMMON_NAME", pastTestResultObject.getComponentCommonName());
            values.put("DATE", pastTestResultObject.getDate());
            values.put("FLAG", pastTestResultObject.getFlag());
            values.put("HIGH", pastTestResultObject.getHigh());
            values.put("LOW", pastTestResultObject.getLow());
            values.put("MEMBER_MRN", pastTestResultObject.getMemberMrn());
            values.put("NUMERIC_VALUE", pastTestResultObject.getNumericValue());
            values.put("ORDER_ID", pastTestResultObject.getOrderId());
            values.put("ORDER_ID_TYPE", pastTestResultObject.getOrderIdType());
            values.put("ORDEREDBYPROVIDER_ID", pastTestResultObject.getOrderedIdByProvider_id());
            values.put("ORDEREDBYPROVIDER_IDTYPE", pastTestResultObject.getOrderedIdByProvider_idType());
            values.put("ORDEREDBYPROVIDER_NAME", pastTestResultObject.getOrderedIdByProvider_name());
            values.put("REL_ID", pastTestResultObject.getRelId());
            values.put("TESTRESULT_ID", pastTestResultObject.getTestResultId());
            values.put("UNITS", pastTestResultObject.getUnits());
            values.put("VALUE", pastTestResultObject.getValue());
            values.put("REFERENCE_RANGE", pastTestResultObject.getReferenceRange());
            values.put("REFERENCE_RANGE_UNITS", pastTestResultObject.getReferenceRangeUnits());
            values.put("COMPONENT_ID", pastTestResultObject.getComponentId());
        }
    }

    /**
     * MEMBERSYNCSTATUS Table
     */
    public static void fillMemberSyncStatusValues(final MemberSyncStatusObject memberSyncStatusObject) {
        // Only the MRN and the downloaded status are stored; updateMrnSyncStatus later rewrites
        // just the syncStatus column, found by mrn.
        if (memberSyncStatusObject != null) {
            values.put("mrn", memberSyncStatusObject.getMemberMrn());
            values.put("syncStatus", memberSyncStatusObject.getDownloadedStatus());
        }
    }

    /**
     * Remove all rows of table
     *
     * @param tableName
     */
    public void clearDBTable(final String tableName) {
        // A null where clause deletes every row of the named table.
        final TestResultsDatabase db = TestResultsDatabase.getInstance(context);
        db.delete(tableName, null, null);
    }

    /**
     * get sync status of member from MEMBERSYNCSTATUS table
     */
    public String getMemberDownloadedStatus(final String mrnNo) {
        // Returns the syncStatus of the first matching row. It returns null if there is no row, if
        // the query throws, or if closing the cursor throws.
        String downloadedStatus = null;
        Cursor cursor = null;
        try {
            final TestResultsDatabase database = TestResultsDatabase.getInstance(context);
            cursor = database.executeRawQuery("Select syncStatus from MEMBERSYNCSTATUS where mrn = ?", new String[]{mrnNo});
            // moveToFirst is false on an empty result, so an unknown MRN leaves the result null
            // instead of failing.
            if (cursor != null && cursor.moveToFirst()) {
                downloadedStatus = cursor.getString(cursor.getColumnIndex("syncStatus"));
            }
        } catch (Exception e) {
            DebugLog.exception(e.getMessage());
        } finally {
            // The cursor is closed in finally so it is released on both the success and the
            // exception path; the isClosed check avoids closing it twice.
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    DebugLog.exception(e.getMessage());
                    // A failed close throws away a value that was already read, so the caller gets
                    // null.
                    downloadedStatus = null;
                }
            }
        }
        return downloadedStatus;
    }

    /**
     * get test summary list of member
     *
     * @param mrnNo
     */
    public ArrayList<TestResultSummaryObject> getTestSummaryList(final String mrnNo) {
        // Starts empty, so a member with no rows gets an empty list, not null.
        ArrayList<TestResultSummaryObject> testSummaryList = new ArrayList<TestResultSummaryObject>();
        Cursor cursor = null;
        try {
            final TestResultsDatabase database = TestResultsDatabase.getInstance(context);
            // The single placeholder in buildTestSummaryQuery binds to memberMRN. Rows come back
            // newest ResultDateTime first, with ties ordered by Name; the ordering compares the
            // stored column values.
            cursor = database.executeRawQuery(buildTestSummaryQuery(), new String[]{mrnNo});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    final TestResultSummaryObject summaryObject = new TestResultSummaryObject();
                    // Boolean.valueOf gives true only for "true" in any letter case; a null or any
                    // other string gives false.
                    summaryObject.setShowTestResultStatus(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("ShowTestResultStatus"))));
                    summaryObject.setStartOrderID(cursor.getString(cursor.getColumnIndex("StartOrderID")));
                    summaryObject.setContactID(cursor.getString(cursor.getColumnIndex("ContactID")));
                    summaryObject.setiD(cursor.getString(cursor.getColumnIndex("TestResultID")));
                    summaryObject.setAbnormal(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("IsAbnormal"))));
                    summaryObject.setTimeNullInResultDateTime(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("IsTimeNullInResultDateTime"))));
                    summaryObject.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    summaryObject.setOrderedBy(cursor.getString(cursor.getColumnIndex("OrderedBy")));
                    summaryObject.setRead(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("Read"))));
                    summaryObject.setResultDateTime(cursor.getString(cursor.getColumnIndex("ResultDateTime")));
                    summaryObject.setStatus(cursor.getString(cursor.getColumnIndex("Status")));
                    // memberMRN is not copied back into the object; only the columns set here are
                    // filled.
                    summaryObject.setRelID(cursor.getString(cursor.getColumnIndex("relID")));
                    testSummaryList.add(summaryObject);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            DebugLog.exception(e.getMessage());
            // Any failure during the loop throws away rows already read and returns an empty list,
            // so callers never see a partial list.
            testSummaryList = new ArrayList<TestResultSummaryObject>();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    DebugLog.exception(e.getMessage());
                    // A failed close also turns a fully read list into an empty one.
                    testSummaryList = new ArrayList<TestResultSummaryObject>();
                }
            }
        }
        return testSummaryList;
    }

    /**
     * get Reference Range of past test result
     *
     * @param mrn
     * @param componentId
     * @param number
     */
    public String getRefRangePastTestResultList(final String mrn, final String componentId, final String number, final String testResID) {
        // Reads only the REFERENCE_RANGE of the first row the past-result query returns, or null
        // if there is none or an error occurs.
        String refRange = null;
        Cursor cursor = null;
        try {
            final TestResultsDatabase database = TestResultsDatabase.getInstance(context);
            // The fourth argument is passed in the builder's third slot, and only the builder's
            // last parameter reaches the SQL, as the ORDER BY direction. The three selection
            // arguments bind by position to MEMBER_MRN, TESTRESULT_ID and COMPONENT_ID.
            cursor = database.executeRawQuery(buildPastResultQuery(mrn, componentId, number, testResID), new String[]{mrn, componentId, number});
            if (cursor != null && cursor.moveToFirst()) {
                refRange = cursor.getString(cursor.getColumnIndex("REFERENCE_RANGE"));
            }
        } catch (Exception e) {
            // Failures here are logged at info level, not as exceptions, and leave the result
            // null.
            DebugLog.info(e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    DebugLog.exception(e.getMessage());
                }
            }
        }
        return refRange;
    }

    /**
     * get list of past test result
     *
     * @param mrn
     * @param componentId
     * @param testResID
     * @param number
     */
    public ArrayList<PastResultWrapperObject> getPastTestResultList(final String mrn, final String componentId, final String number, final String testResID) {
        // Rebuilds past values for one member, test result and component, ordered by DATE. Rows
        // are skipped when their NUMERIC_VALUE, after handleStrNull, compares equal to the empty
        // string.
        ArrayList<PastResultWrapperObject> pastTestResultList = new ArrayList<PastResultWrapperObject>();
        Cursor cursor = null;
        try {
            final TestResultsDatabase database = TestResultsDatabase.getInstance(context);
            // Same query text and bindings as getRefRangePastTestResultList, so both read the same
            // rows in the same DATE order.
            cursor = database.executeRawQuery(buildPastResultQuery(mrn, componentId, number, testResID), new String[]{mrn, componentId, number});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // The filter runs before the object is built, so skipped rows cost no
                    // allocation. If every row is skipped, the result is an empty list.
                    if (!"".equalsIgnoreCase(TestResultsUtils.handleStrNull(cursor.getString(cursor.getColumnIndex("NUMERIC_VALUE"))))) {
                        final PastResultWrapperObject pastResultWrapperObject = new PastResultWrapperObject();
                        pastResultWrapperObject.setValue(cursor.getString(cursor.getColumnIndex("VALUE")));
                        pastResultWrapperObject.setOrderedIdByProvider_name(cursor.getString(cursor.getColumnIndex("ORDEREDBYPROVIDER_NAME")));
                        pastResultWrapperObject.setComponentCommonName(cursor.getString(cursor.getColumnIndex("COMPONENT_COMMON_NAME")));
                        pastResultWrapperObject.setReferenceRangeUnits(cursor.getString(cursor.getColumnIndex("REFERENCE_RANGE_UNITS")));
                        pastResultWrapperObject.setReferenceRange(cursor.getString(cursor.getColumnIndex("REFERENCE_RANGE")));
                        pastResultWrapperObject.setCollectedDate(cursor.getString(cursor.getColumnIndex("COLLECTED_DATE")));
                        pastResultWrapperObject.setDate(cursor.getString(cursor.getColumnIndex("DATE")));
                        pastResultWrapperObject.setFlag(cursor.getString(cursor.getColumnIndex("FLAG")));
                        pastResultWrapperObject.setHigh(cursor.getString(cursor.getColumnIndex("HIGH")));
                        pastResultWrapperObject.setLow(cursor.getString(cursor.getColumnIndex("LOW")));
                        pastResultWrapperObject.setMemberMrn(cursor.getString(cursor.getColumnIndex("MEMBER_MRN")));
                        pastResultWrapperObject.setNumericValue(cursor.getString(cursor.getColumnIndex("NUMERIC_VALUE")));
                        pastResultWrapperObject.setOrderId(cursor.getString(cursor.getColumnIndex("ORDER_ID")));
                        pastResultWrapperObject.setOrderIdType(cursor.getString(cursor.getColumnIndex("ORDER_ID_TYPE")));
                        pastResultWrapperObject.setOrderedIdByProvider_id(cursor.getString(cursor.getColumnIndex("ORDEREDBYPROVIDER_ID")));
                        pastResultWrapperObject.setOrderedIdByProvider_idType(cursor.getString(cursor.getColumnIndex("ORDEREDBYPROVIDER_IDTYPE")));
                        pastResultWrapperObject.setRelId(cursor.getString(cursor.getColumnIndex("REL_ID")));
                        pastResultWrapperObject.setTestResultId(cursor.getString(cursor.getColumnIndex("TESTRESULT_ID")));
                        pastResultWrapperObject.setUnits(cursor.getString(cursor.getColumnIndex("UNITS")));
                        pastResultWrapperObject.setComponentId(cursor.getString(cursor.getColumnIndex("COMPONENT_ID")));
                        pastTestResultList.add(pastResultWrapperObject);
                    }
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            DebugLog.info(e.getMessage());
            // As with the summary list, a failure part way through gives an empty list, not the
            // rows read so far.
            pastTestResultList = new ArrayList<PastResultWrapperObject>();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    // Unlike the other readers, a failed close here keeps the list already built.
                    DebugLog.exception(e.getMessage());
                }
            }
        }
        return pastTestResultList;
    }

    /**
     * get testresult detail data from testResultId
     *
     * @param testResultID
     * @param mrn
     */
    public TestDetailsWrapperObject getTestResultDetailDataFromMemberIdAndTestResultId(String testResultID, String mrn) {
        // Stays null when no row matches or any step fails, so callers must check for null.
        TestDetailsWrapperObject detailsWrapperObject = null;
        final String SQL_QUERY = "Select * from TESTRESULTS WHERE TestResultID = ?;";
        DebugLog.info(SQL_QUERY);
        Cursor cursor = null;
        try {
            final TestResultsDatabase database = TestResultsDatabase.getInstance(context);
            // Only TestResultID is bound, and moveToFirst takes the first matching row, so the mrn
            // argument plays no part in the lookup.
            cursor = database.executeRawQuery(SQL_QUERY, new String[]{testResultID});
            if (cursor != null && cursor.moveToFirst()) {
                // Created only after a row exists, which is what keeps the not-found result null.
                // All fields are copied as raw strings, flags included, with no Boolean
                // conversion.
                detailsWrapperObject = new TestDetailsWrapperObject();
                detailsWrapperObject.setAddenda(cursor.getString(cursor.getColumnIndex("Addenda")));
                detailsWrapperObject.setComments(cursor.getString(cursor.getColumnIndex("Comments")));
                detailsWrapperObject.setComponents(cursor.getString(cursor.getColumnIndex("Components")));
                detailsWrapperObject.setHasScans(cursor.getString(cursor.getColumnIndex("HasScans")));
                detailsWrapperObject.setID(cursor.getString(cursor.getColumnIndex("TestResultID")));
                detailsWrapperObject.setIsAbnormal(cursor.getString(cursor.getColumnIndex("IsAbnormal")));
                detailsWrapperObject.setIsECG(cursor.getString(cursor.getColumnIndex("IsECG")));
                detailsWrapperObject.setIsTimeNullInResultDateTime(cursor.getString(cursor.getColumnIndex("IsTimeNullInResultDateTime")));
                detailsWrapperObject.setName(cursor.getString(cursor.getColumnIndex("Name")));
                detailsWrapperObject.setOrderedBy(cursor.getString(cursor.getColumnIndex("OrderedBy")));
                detailsWrapperObject.setRecipients(cursor.getString(cursor.getColumnIndex("Recipients")));
                detailsWrapperObject.setResultDateTime(cursor.getString(cursor.getColumnIndex("ResultDateTime")));
                detailsWrapperObject.setScans(cursor.getString(cursor.getColumnIndex("Scans")));
                detailsWrapperObject.setShowFlag(cursor.getString(cursor.getColumnIndex("ShowFlag")));
                detailsWrapperObject.setTranscriptions(cursor.getString(cursor.getColumnIndex("Transcriptions")));
                detailsWrapperObject.setNarrative(cursor.getString(cursor.getColumnIndex("Narrative")));
                detailsWrapperObject.setImpression(cursor.getString(cursor.getColumnIndex("Impression")));
                detailsWrapperObject.setResultDateTimeInDetail(cursor.getString(cursor.getColumnIndex("ResultDateTimeInDetail")));
            }
        } catch (Exception e) {
            DebugLog.info(e.getMessage());
            detailsWrapperObject = null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    DebugLog.exception(e.getMessage());
                    // A failed close discards the object that was already built.
                    detailsWrapperObject = null;
                }
            }
        }
        return detailsWrapperObject;
    }

    /**
     * insert MRN SyncStatus
     *
     * @param syncStatusObject
     */
    public void saveMrnSyncStatus(final MemberSyncStatusObject syncStatusObject) {
        // A null object is ignored without error.
        if (syncStatusObject != null) {
            final TestResultsDatabase database = TestResultsDatabase.getInstance(context);
            // The object goes to the database helper as it is; the empty string is passed as its
            // third argument.
            database.insert("MEMBERSYNCSTATUS", syncStatusObject, "");
        }
    }

    /**
     * update MRN sync status
     *
     * @param syncStatusObject
     */
    public void updateMrnSyncStatus(final MemberSyncStatusObject syncStatusObject) {
        if (syncStatusObject != null) {
            final TestResultsDatabase database = TestResultsDatabase.getInstance(context);
            // This local ContentValues hides the static values field, so updating a sync status
            // leaves the shared row buffer untouched.
            final ContentValues values = new ContentValues();
            values.put("syncStatus", syncStatusObject.getDownloadedStatus());
            // Only syncStatus is changed, on rows whose mrn matches the object's member MRN; a
            // member with no existing row is left unchanged.
            database.update("MEMBERSYNCSTATUS", values, "mrn =?;",
                    new String[]{syncStatusObject.getMemberMrn()});
        }
    }

    /**
     * update test result as read
     *
     * @param testID
     */
    public void updateTestResultAsRead(final String testID) {
        final TestResultsDatabase database = TestResultsDatabase.getInstance(context);
        final ContentValues values = new ContentValues();
        // The literal "true" matches the String.valueOf(boolean) form written at insert time, so
        // Boolean.valueOf reads it back as read.
        values.put("Read", "true");
        try {
            // Update failures are logged and swallowed, so the caller cannot tell whether the flag
            // changed.
            database.update("TESTRESULTS", values, "TestResultID = ?;", new String[]{testID});
        } catch (Exception e) {
            DebugLog.exception(e.getMessage());
        }
    }

    /**
     * save Past result into local DB
     *
     * @param mrn
     * @param testResultId
     * @param relId
     * @param componentId
     */
    public void savePastResultsIntoDB(final String mrn, final String testResultId, final String relId, final String componentId,
                                      final GetHistoricalResultsResult historicalResultsResult) {
        // A null response, or null or empty lists at either level, inserts nothing.
        if (historicalResultsResult != null) {
            final TestResultsDatabase database = TestResultsDatabase.getInstance(context);
            // One wrapper is reused for every row. Fields set for an earlier value stay on it
            // until overwritten, so each insert reads the wrapper's state at that moment.
            final PastResultWrapperObject historicalResultsRequestWrapper = new PastResultWrapperObject();
            historicalResultsRequestWrapper.setMemberMrn(mrn);
            historicalResultsRequestWrapper.setRelId(relId);
            historicalResultsRequestWrapper.setTestResultId(testResultId);
            // Member MRN, rel ID and test result ID were set once above and are shared by every
            // inserted row; each HistoricalResult then sets its own common name and reference
            // range fields.
            if (historicalResultsResult.getHistoricalResults() != null && historicalResultsResult.getHistoricalResults().size() > 0) {
                for (HistoricalResult historicalResult : historicalResultsResult.getHistoricalResults()) {
                    historicalResultsRequestWrapper.setComponentCommonName(historicalResult.getComponentCommonName());
                    historicalResultsRequestWrapper.setReferenceRange(historicalResult.getReferenceRange());
                    historicalResultsRequestWrapper.setReferenceRangeUnits(historicalResult.getReferenceRangeUnits());
                    // The component ID always comes from the caller's argument, not from the
                    // historical result, so every row is stored under that one component.
                    historicalResultsRequestWrapper.setComponentId(componentId);
                    if (historicalResult.getHistoricalValues() != null && historicalResult.getHistoricalValues().size() > 0) {
                        for (HistoricalValue historicalValue : historicalResult.getHistoricalValues()) {
                            // The numeric value is trimmed only for the validity check. The
                            // untrimmed string is what gets stored.
                            if (historicalValue.getNumericValue() != null && TestResultsUtils.isValidNumeric(historicalValue.getNumericValue().trim())) {
                                historicalResultsRequestWrapper.setCollectedDate(historicalValue.getCollectedDate());
                                historicalResultsRequestWrapper.setDate(historicalValue.getDate());
                                historicalResultsRequestWrapper.setFlag(historicalValue.getFlag());
                                historicalResultsRequestWrapper.setHigh(historicalValue.getHigh());
                                historicalResultsRequestWrapper.setLow(historicalValue.getLow());
                                historicalResultsRequestWrapper.setNumericValue(historicalValue.getNumericValue());
                                historicalResultsRequestWrapper.setOrderId(historicalValue.getOrderID());
                                historicalResultsRequestWrapper.setOrderIdType(historicalValue.getOrderIDType());
                                historicalResultsRequestWrapper.setOrderedIdByProvider_id(historicalValue.getOrderedByProvider().getID());
                                historicalResultsRequestWrapper.setOrderedIdByProvider_idType(historicalValue.getOrderedByProvider().getIDType());
                                historicalResultsRequestWrapper.setOrderedIdByProvider_name(historicalValue.getOrderedByProvider().getName());
                                historicalResultsRequestWrapper.setUnits(historicalValue.getUnits());
                                historicalResultsRequestWrapper.setValue(historicalValue.getValue());
                                // One row is inserted per historical value, so a result with three
                                // values adds three rows.
                                database.insert("TESTRESULTPASTDATA", historicalResultsRequestWrapper, "");
                            } else {
                                database.insert("TESTRESULTPASTDATA", historicalResultsRequestWrapper, "");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * insert test result summary data into database
     *
     * @param listResponse
     * @param relId
     * @param mrn
     */
    public void saveTestResultsToDB(final TestResultListResponse listResponse, final String relId, final String mrn) {
        if (listResponse != null) {
            // ShowTestResultStatus and StartOrderID are taken once from the response and repeated
            // on every summary row, along with the caller's relId and mrn.
            final TestResultsDatabase database = TestResultsDatabase.getInstance(context);
            // One summary object is reused; each loop pass overwrites the per-summary fields
            // before inserting.
            final TestResultSummaryObject testResultSummaryObject = new TestResultSummaryObject();
            testResultSummaryObject.setShowTestResultStatus(listResponse.getTestResults().getShowTestResultStatus());
            testResultSummaryObject.setStartOrderID(listResponse.getTestResults().getStartOrderID());
            testResultSummaryObject.setRelID(relId);
            testResultSummaryObject.setMemberMrn(mrn);
            for (final TestResultSummary testResultSummary : listResponse.getTestResults().getSummary()) {
                testResultSummaryObject.setContactID(testResultSummary.getContactID());
                testResultSummaryObject.setiD(testResultSummary.getID());
                testResultSummaryObject.setAbnormal(testResultSummary.isAbnormal());
                testResultSummaryObject.setTimeNullInResultDateTime(testResultSummary.isTimeNullInResultDateTime());
                testResultSummaryObject.setName(testResultSummary.getName());
                testResultSummaryObject.setOrderedBy(testResultSummary.getOrderedBy());
                testResultSummaryObject.setRead(testResultSummary.getRead());
                testResultSummaryObject.setResultDateTime(testResultSummary.getResultDateTime());
                testResultSummaryObject.setStatus(testResultSummary.getStatus());
                // One TESTRESULTS row is written per summary in the response. No existing row is
                // removed first, so callers clear old rows, for example with clearDBWRTMemberMrn,
                // before saving again.
                database.insert("TESTRESULTS", testResultSummaryObject, "");
            }
        }
    }

    /**
     * get string for select query for list
     */
    public final String buildTestSummaryQuery() {
        // Has one placeholder, bound by getTestSummaryList to the member MRN. The sort is by
        // ResultDateTime descending, then Name ascending.
        return "select * from TESTRESULTS" + " where memberMRN" + " = ? order by ResultDateTime Desc, Name ASC ;";
    }

    /**
     * get string for select query for past result
     *
     * @param mrn
     * @param componentId
     * @param testResId
     * @param number
     */
    public final String buildPastResultQuery(final String mrn, final String componentId, final String testResId, final String number) {
        // mrn, componentId and testResId are not put into the SQL; they bind later through the
        // three placeholders. Only number is spliced in, as the sort direction: "DESC" gives "...
        // order by DATE DESC;".
        return "SELECT * FROM TESTRESULTPASTDATA" + " where MEMBER_MRN = ? and TESTRESULT_ID = ? and COMPONENT_ID = ?" +
                " order by DATE " + checkOrderClause(number) + ";";
    }

    /**
     * Guards the one piece of text that is joined into SQL instead of bound. String.matches must
     * match the whole string, so only letters, digits and whitespace pass: "ASC" is returned
     * unchanged, while "DATE, NAME" throws because of the comma. An empty string passes and gives
     * "order by DATE ;".
     */
    private static String checkOrderClause(final String order) {
        // A null order skips the check and is returned as null.
        if (order != null && !order.matches("[A-Za-z0-9\\s]*")) {
            throw new IllegalArgumentException("Invalid sort order");
        }
        return order;
    }
}
