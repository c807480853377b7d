package org.kp.tpmg.preventivecare.alpha.persistence;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.TipImage;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;

public class DatabaseUtils {

    /**
     * Methods that take no Context parameter reach the database through this field, so it must be
     * set before they are called.
     */
    public static Context appContext;

    /**
     * Returns the count as text: "0" when no entitlement row matches, "0" on error, and null if
     * the cursor is null or empty.
     */
    public String getUserAccessability(String mrn) {
        Cursor cur = null;
        String value = null;
        try {
            cur = DatabaseHelper.getInstance(appContext)
                    .executeRawQuery("Select count(*) from Entitlements where mrn=? and DECISION='P' and DID='608';",
                            new String[]{mrn});
            // A count(*) query yields exactly one row, so the loop runs once.
            if (cur != null && cur.moveToFirst()) {
                do {
                    value = cur.getString(0);
                } while (cur.moveToNext());
            }
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            return "0";
        } finally {
            closeCursorQuietly(cur);
        }
        return value;
    }

    /**
     * The last matching row wins. With no row, or on error, the result is "". "NA" is returned
     * only when the stored TRACKERID is NULL.
     */
    public String getTrackerId(String mrn) {
        DatabaseHelper instance = DatabaseHelper.getInstance(appContext);
        Cursor cur = null;
        String value = "";
        try {
            cur = instance.executeRawQuery("select TRACKERID from MEMBER where MRN =?",
                    new String[]{mrn});
            if (cur != null && cur.moveToFirst()) {
                while (!cur.isAfterLast()) {
                    value = cur.getString(0);
                    cur.moveToNext();
                }
            }
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
        } finally {
            closeCursorQuietly(cur);
        }
        // A NULL column makes getString return null, so this guard is the only way to reach "NA".
        if (value != null) {
            return value;
        } else {
            return "NA";
        }
    }

    /*Inbox query filtered by MRN*/
    public final String messageInboxQuery() {
        // The one placeholder takes the MRN, and results come newest first.
        return "Select * from main.MESSAGE_INBOX where MRN = ? order by CREATED DESC";
    }

    /**
     * Reads every tip in sortid order. On any error it returns an empty list, dropping rows
     * already read.
     */
    public List<TipsJsonObj> getTipsListData(Context context) {

        DatabaseHelper instance = DatabaseHelper.getInstance(context);
        Cursor cur = null;
        List<TipsJsonObj> tipsList = new ArrayList<>();
        try {
            cur = instance
                    .executeQuery(
                            "select publishdate,sentdate,title,summary,contenturl, tipid, mrn, read, isdeletable, priority from main.tip order by sortid;");
            if (cur != null && cur.moveToFirst()) {
                while (!cur.isAfterLast()) {
                    TipsJsonObj obj = new TipsJsonObj();
                    // The indexes follow the column order in the select list above, so reordering
                    // that list means changing these reads. Columns 6 (mrn) and 9 (priority) are
                    // selected but not read.
                    obj.setPublishDate(cur.getLong(0));
                    obj.setSentDate(cur.getLong(1));
                    obj.setTitle(cur.getString(2));
                    obj.setSummary(cur.getString(3));
                    obj.setContentUrl(cur.getString(4));
                    obj.setTipId(cur.getInt(5));
                    // A flag is true only when it is stored as 1. Any other value, including NULL
                    // read as 0, is false.
                    obj.setRead(cur.getInt(7) == 1);
                    obj.setDeletable(cur.getInt(8) == 1);
                    // This runs a second query per tip while the outer cursor is still open. It
                    // can give null when the tip has no images.
                    obj.setTipImages(getTipsImageData(cur.getString(2), String.valueOf(obj.getTipId())));
                    tipsList.add(obj);
                    cur.moveToNext();
                }

            }
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            return new ArrayList<>();
        } finally {
            closeCursorQuietly(cur);
        }

        return tipsList;
    }

    /**
     * Only the first MRN is used, and extra arguments are ignored. With no argument, every sent
     * item is returned, newest first.
     */
    public List<MessageInboxJsonObj> getSentListData(String... mrn) {

        DatabaseHelper instance = DatabaseHelper.getInstance(appContext);
        Cursor cur = null;
        List<MessageInboxJsonObj> sentList = new ArrayList<>();
        try {
            if (mrn.length > 0) {
                cur = instance.executeRawQuery(getSentMessageListQuery(), new String[]{mrn[0]});
            } else {
                cur = instance.executeQuery("Select * from MESSAGESENTLISTITEM order by CREATED DESC;");
            }
            if (cur != null && cur.moveToFirst()) {
                while (!cur.isAfterLast()) {
                    MessageInboxJsonObj obj = new MessageInboxJsonObj();
                    // Columns are looked up by name, so these strings must match the column names
                    // the query returns.
                    obj.setRelId(cur.getString(cur.getColumnIndex("relId")));
                    obj.setMrn(cur.getString(cur.getColumnIndex("mrn")));
                    obj.setCanBeReplied(cur.getString(cur.getColumnIndex("canBeReplied")));
                    obj.setCreated(cur.getString(cur.getColumnIndex("created")));
                    obj.setFirstRead(cur.getString(cur.getColumnIndex("firstRead")));
                    obj.setFolder(cur.getString(cur.getColumnIndex("folder")));
                    obj.setFromAddress(cur.getString(cur.getColumnIndex("fromAddress")));
                    obj.setMessageID(cur.getString(cur.getColumnIndex("messageID")));
                    obj.setMessageType(cur.getString(cur.getColumnIndex("messageType")));
                    obj.setNumberOfAttachments(cur.getString(cur.getColumnIndex("numberOfAttachments")));
                    obj.setRecipientName(cur.getString(cur.getColumnIndex("recipientName")));
                    obj.setSubject(cur.getString(cur.getColumnIndex("subject")));
                    obj.setSystem(cur.getString(cur.getColumnIndex("system")));
                    obj.setToAddress(cur.getString(cur.getColumnIndex("toAddress")));
                    obj.setTransactionType(cur.getString(cur.getColumnIndex("transactionType")));
                    obj.setBody(cur.getString(cur.getColumnIndex("body")));
                    obj.setAttachments(cur.getString(cur.getColumnIndex("attachments")));
                    sentList.add(obj);
                    cur.moveToNext();
                }
            }

        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            return new ArrayList<>();
        } finally {
            closeCursorQuietly(cur);
        }
        return sentList;

    }

    /**
     * Callers must handle two empty results: null when no image row matches, and an empty list on
     * error.
     */
    public List<TipImage> getTipsImageData(String imageTitle, String tipId) {
        Cursor cur = null;
        List<TipImage> tipImages = null;
        try {
            cur = DatabaseHelper.getInstance(appContext).executeRawQuery("SELECT * FROM TIPIMAGE WHERE IMAGETITLE =? AND IMAGETIPID =?;", new String[]{imageTitle, tipId});
            if (cur != null && cur.moveToFirst()) {
                // The list is created only after at least one row is found.
                tipImages = new ArrayList<>();
                while (!cur.isAfterLast()) {
                    TipImage image = new TipImage();
                    // Columns are read by position from SELECT *, so the table's column order
                    // matters. A non-numeric value in column 1 fails the parse and leads to the
                    // empty list.
                    image.setTipId(Integer.parseInt(cur.getString(1)));
                    image.setTitle(cur.getString(2));
                    image.setImageUrl(cur.getString(3));
                    tipImages.add(image);
                    cur.moveToNext();
                }
            }
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            return new ArrayList<>();
        } finally {
            closeCursorQuietly(cur);
        }

        return tipImages;
    }

    // true when no subscription id is stored for the campaign
    public boolean getSubscriptionIdOnCampaignId(Context context, String subCampaignId) {

        Cursor cursor = null;
        int columnIndex = 0;
        // The starting value is "0", so an error before any row is read also gives true.
        String subId = "0";
        try {

            cursor = DatabaseHelper.getInstance(context).executeRawQuery("SELECT SUBSCRIPTION_ID from PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE where CAMPAIGN_ID=?;", new String[]{subCampaignId});
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    columnIndex = cursor.getColumnIndexOrThrow("SUBSCRIPTION_ID");
                    subId = cursor.getString(columnIndex);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return subId.equalsIgnoreCase("0");
    }

    /**
     * Builds the spinner entries. With several members the list holds "Inbox − All", then each
     * member, then "Inbox Messages". For example, 3 members give 1 + 3 + 1 = 5 entries. One member
     * gives "Inbox" and "Inbox Messages".
     */
    public List<EmailSpinnerData> getSentEmailSpinnerData() {
        DatabaseHelper instance = DatabaseHelper.getInstance(appContext);
        Cursor cur = null;
        List<EmailSpinnerData> emailSpinnerList = new ArrayList<>();
        try {
            cur = instance.executeQuery("select mrn,memberid,displayname,relid,FIRSTNAME,LASTNAME,MIDDLENAME from main.MEMBER;");
            if (cur != null && cur.moveToFirst()) {
                // The "All" entry copies the first member's ids. The loop below starts on that
                // same row, so the first member also appears again under its own name.
                if (cur.getCount() > 1) {
                    EmailSpinnerData val = new EmailSpinnerData();
                    val.setMemberMRN(cur.getString(0));
                    val.setMemberID(cur.getString(1));
                    val.setMemberName("Inbox \u2212 All");
                    val.setMemberRelID(cur.getString(3));
                    val.setMemberFirstName(cur.getString(4));
                    val.setMemberLastName(cur.getString(5));
                    emailSpinnerList.add(val);

                    while (!cur.isAfterLast()) {
                        EmailSpinnerData value = new EmailSpinnerData();
                        value.setMemberMRN(cur.getString(0));
                        value.setMemberID(cur.getString(1));
                        value.setMemberName(cur.getString(2));
                        value.setMemberRelID(cur.getString(3));
                        value.setMemberFirstName(cur.getString(4));
                        value.setMemberLastName(cur.getString(5));
                        emailSpinnerList.add(value);
                        cur.moveToNext();
                    }
                } else {
                    // With a single member, its display name is replaced by "Inbox".
                    EmailSpinnerData val = new EmailSpinnerData();
                    val.setMemberMRN(cur.getString(0));
                    val.setMemberID(cur.getString(1));
                    val.setMemberName("Inbox");
                    val.setMemberRelID(cur.getString(3));
                    val.setMemberFirstName(cur.getString(4));
                    val.setMemberLastName(cur.getString(5));
                    emailSpinnerList.add(val);
                }
            }

            // This entry copies the ids of entry 0. With no member rows, get(0) throws, and the
            // catch returns an empty list.
            EmailSpinnerData sentMessage = new EmailSpinnerData();
            sentMessage.setMemberMRN(emailSpinnerList.get(0).getMemberMRN());
            sentMessage.setMemberID(emailSpinnerList.get(0).getMemberID());
            sentMessage.setMemberName("Inbox Messages");
            sentMessage.setMemberRelID(emailSpinnerList.get(0).getMemberRelID());
            sentMessage.setMemberFirstName(emailSpinnerList.get(0).getMemberFirstName());
            sentMessage.setMemberLastName(emailSpinnerList.get(0).getMemberLastName());
            emailSpinnerList.add(sentMessage);
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            return new ArrayList<>();
        } finally {
            closeCursorQuietly(cur);
        }
        return emailSpinnerList;
    }

    /**
     * The last matching row wins. No match or an error gives "".
     */
    public String getSurgeryDetailData(String mrn, String packageType, String productType) {

        DatabaseHelper instance = DatabaseHelper.getInstance(appContext);
        Cursor cursor = null;
        String value = "";
        String query = "SELECT S.SURGERYDETAIL from main.SURGERYPACKAGE S WHERE S.MRN =? AND S.PACKAGETYPE =? AND S.PRODUCTTYPE =?;";
        try {
            cursor = instance.executeRawQuery(query, new String[]{mrn, packageType, productType});
            if (cursor != null && cursor.moveToFirst()) {
                String lastValue = "";
                while (!cursor.isAfterLast()) {
                    lastValue = cursor.getString(0);
                    cursor.moveToNext();
                }
                value = lastValue;
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return value;
    }

    /**
     * Returns null when no row exists for the MRN or on error. Because of limit 1, the loop builds
     * at most one holder.
     */
    public ReferralStateHolder getStateHolderListForMRN(String mrn) {
        Cursor cursor = null;
        ReferralStateHolder referralStateHolder = null;
        String query = "SELECT * FROM REFSTATEHOLDER WHERE MRN =? limit 1;";
        try {
            cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(query, new String[]{mrn});
            if (cursor != null && cursor.moveToFirst()) {
                ReferralStateHolder holder;
                do {
                    holder = new ReferralStateHolder();
                    // Reads start at index 1, so column 0 of REFSTATEHOLDER is skipped. The
                    // positions depend on the table's column order.
                    holder.setMrn(cursor.getString(1));
                    holder.setClient(cursor.getString(2));
                    holder.setContextId(cursor.getString(3));
                    holder.setCypherText(cursor.getString(4));
                    holder.setLockValidUntil(cursor.getString(5));
                    holder.setServerId(cursor.getString(6));
                    holder.setSessionId(cursor.getString(7));
                } while (cursor.moveToNext());
                referralStateHolder = holder;
            }
        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return referralStateHolder;
    }

    /**
     * The implicit inner join drops packages whose MRN has no MEMBER row. Results are sorted by
     * due date, then by title.
     */
    public List<PackageData> getSurgeryPackageData() {

        Cursor cursor = null;
        List<PackageData> surgeryList = new ArrayList<>();
        String query = "select S.PRODUCTTITLE, S.PRODUCTTYPE, S.PACKAGETYPE, S.DUEDATE, S.CONTENT_INDICATOR, S.PRODUCT_DESCRIPTION, S.ISREAD, S.LAST_OUTREACH_DATE, S.SURGERY_IS_DISMISSED ,M.firstname, M.membertype, M.mrn from main.SURGERYPACKAGE S, main.Member M where m.mrn=S.mrn order by S.DUEDATE, S.PRODUCTTITLE ASC;";
        try {
            cursor = DatabaseHelper.getInstance(appContext).executeQuery(query);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    final PackageData data = new PackageData();
                    data.setProductTitle(cursor.getString(cursor.getColumnIndexOrThrow("PRODUCTTITLE")));
                    data.setProductType(cursor.getString(cursor.getColumnIndexOrThrow("PRODUCTTYPE")));
                    data.setPackageType(cursor.getString(cursor.getColumnIndexOrThrow("PACKAGETYPE")));
                    data.setDueDate(cursor.getString(cursor.getColumnIndexOrThrow("DUEDATE")));
                    data.setContentIndicator(cursor.getString(cursor.getColumnIndexOrThrow("CONTENT_INDICATOR")));
                    data.setMemberName(cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME")));
                    data.setMemberType(cursor.getString(cursor.getColumnIndexOrThrow("MEMBERTYPE")));
                    data.setMrn(cursor.getString(cursor.getColumnIndexOrThrow("MRN")));
                    data.setProductDesc(cursor.getString(cursor.getColumnIndexOrThrow("PRODUCT_DESCRIPTION")));
                    data.setIsRead(cursor.getString(cursor.getColumnIndexOrThrow("ISREAD")));
                    data.setLastOutReachDate(cursor.getString(cursor.getColumnIndexOrThrow("LAST_OUTREACH_DATE")));
                    data.setIsDismissed(cursor.getString(cursor.getColumnIndexOrThrow("SURGERY_IS_DISMISSED")));

                    surgeryList.add(data);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            // Unlike most readers here, an error keeps the rows already added instead of returning
            // an empty list.
            AppLogger.exception(ex.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return surgeryList;
    }

    /**
     * Returns null when no package rows exist or on any error, and otherwise the joined packages
     * minus dismissed ones. Member name and type are not filled in here.
     */
    public List<PackageData> getSurgeryPackageDataForToDoSection(Context context) {

        Cursor cursor = null;
        List<PackageData> surgeryList = null;
        Cursor cursorDismissData = null;
        List<PackageData> dismissList = new ArrayList<>();
        String query = "select S.PRODUCTTITLE, S.PRODUCTTYPE, S.PACKAGETYPE, S.DUEDATE, S.CONTENT_INDICATOR, S.PRODUCT_DESCRIPTION, S.ISREAD, S.LAST_OUTREACH_DATE, S.SURGERY_IS_DISMISSED ,M.firstname, M.membertype, M.mrn from main.SURGERYPACKAGE S, main.Member M where m.mrn=S.mrn order by S.DUEDATE, S.PRODUCTTITLE ASC;";
        String dismissDataQuery = "SELECT * FROM SURGERY_DISMISS";
        try {
            cursor = DatabaseHelper.getInstance(context).executeQuery(query);
            if (cursor != null && cursor.moveToFirst()) {
                surgeryList = new ArrayList<>();
                do {
                    final PackageData data = new PackageData();
                    data.setProductTitle(cursor.getString(cursor.getColumnIndexOrThrow("PRODUCTTITLE")));
                    data.setProductType(cursor.getString(cursor.getColumnIndexOrThrow("PRODUCTTYPE")));
                    data.setPackageType(cursor.getString(cursor.getColumnIndexOrThrow("PACKAGETYPE")));
                    data.setDueDate(cursor.getString(cursor.getColumnIndexOrThrow("DUEDATE")));
                    data.setContentIndicator(cursor.getString(cursor.getColumnIndexOrThrow("CONTENT_INDICATOR")));
                    data.setMrn(cursor.getString(cursor.getColumnIndexOrThrow("MRN")));
                    data.setProductDesc(cursor.getString(cursor.getColumnIndexOrThrow("PRODUCT_DESCRIPTION")));
                    data.setIsRead(cursor.getString(cursor.getColumnIndexOrThrow("ISREAD")));
                    data.setLastOutReachDate(cursor.getString(cursor.getColumnIndexOrThrow("LAST_OUTREACH_DATE")));
                    data.setIsDismissed(cursor.getString(cursor.getColumnIndexOrThrow("SURGERY_IS_DISMISSED")));
                    surgeryList.add(data);
                } while (cursor.moveToNext());
            }
            // SURGERY_DISMISS is read by column name, so it must hold the same product, package
            // and MRN columns as SURGERYPACKAGE.
            cursorDismissData = DatabaseHelper.getInstance(context).executeQuery(dismissDataQuery);
            if (cursorDismissData != null) {
                if (cursorDismissData.getCount() > 0) {
                    if (cursorDismissData.moveToFirst()) {
                        dismissList = new ArrayList<>();
                        do {
                            final PackageData data = new PackageData();
                            data.setProductTitle(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("PRODUCTTITLE")));
                            data.setProductType(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("PRODUCTTYPE")));
                            data.setPackageType(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("PACKAGETYPE")));
                            data.setDueDate(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("DUEDATE")));
                            data.setContentIndicator(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("CONTENT_INDICATOR")));
                            data.setMrn(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("MRN")));
                            data.setProductDesc(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("PRODUCT_DESCRIPTION")));
                            data.setIsRead(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("ISREAD")));
                            data.setLastOutReachDate(cursorDismissData.getString(cursorDismissData.getColumnIndexOrThrow("LAST_OUTREACH_DATE")));
                            dismissList.add(data);
                        } while (cursorDismissData.moveToNext());
                    }
                    // Filtering runs only when there are both packages and dismiss rows. Otherwise
                    // the joined list is returned unchanged.
                    if (surgeryList != null) {
                        // remove surgeries that user has dismissed
                        Iterator<PackageData> sgryDataIterator = surgeryList.iterator();
                        while (sgryDataIterator.hasNext()) {
                            PackageData surgeryObj = sgryDataIterator.next();

                            for (PackageData dismissObj : dismissList) {
                                // A package is dismissed when MRN, product title, package type and
                                // product type all match, ignoring case. A NULL in any of the
                                // dismiss row's fields throws and makes the method return null.
                                if (dismissObj.getMrn().equalsIgnoreCase(surgeryObj.getMrn()) &&
                                        dismissObj.getProductTitle().equalsIgnoreCase(surgeryObj.getProductTitle()) &&
                                        dismissObj.getPackageType().equalsIgnoreCase(surgeryObj.getPackageType()) &&
                                        dismissObj.getProductType().equalsIgnoreCase(surgeryObj.getProductType())) {
                                    // Removal goes through the iterator so the list can shrink
                                    // while it is being walked.
                                    sgryDataIterator.remove();
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            AppLogger.exception(ex.getMessage());
            return null;
        } finally {
            closeCursorQuietly(cursor);
            // The dismiss cursor is closed here and not by the helper, and a failure to close is
            // only logged.
            if (cursorDismissData != null) {
                if (!cursorDismissData.isClosed()) {
                    try {
                        cursorDismissData.close();
                    } catch (Exception ex) {
                        AppLogger.exception(ex.getMessage());
                    }
                }
            }

        }
        return surgeryList;
    }


    /**
     * Returns "" when the key is absent or on error. Errors are logged at info level, not as
     * exceptions.
     */
    public String getValueFromAppProfile(Context context, String configValue) {
        DatabaseHelper instance = DatabaseHelper.getInstance(context);
        Cursor cursor = null;
        String value = "";
        try {
            cursor = instance.executeRawQuery("SELECT * FROM APP_PROFILE WHERE CONFIG_KEY=? limit 1", new String[]{configValue});
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    int columnIndex = cursor.getColumnIndexOrThrow("CONFIG_VALUE");
                    value = Utils.handleStrNull(cursor.getString(columnIndex));
                    // limit 1 together with this break means only the first row is ever read.
                    break;
                }
            }

        } catch (Exception e) {
            AppLogger.info(e.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return value;
    }
}
