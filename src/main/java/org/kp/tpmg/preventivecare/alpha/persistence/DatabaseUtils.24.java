package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointment;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentAssetIDs;
import org.kp.tpmg.preventivecare.alpha.model.MemberData;
import org.kp.tpmg.preventivecare.alpha.model.MemberList;
import org.kp.tpmg.preventivecare.alpha.model.PHPListData;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData;
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData;
import org.kp.tpmg.preventivecare.alpha.model.json.IDsArray;
import org.kp.tpmg.preventivecare.alpha.model.json.PackageList;
import org.kp.tpmg.preventivecare.alpha.model.json.PackageListSurgeryPackage;
import org.kp.tpmg.preventivecare.alpha.model.json.PatternList;
import org.kp.tpmg.preventivecare.alpha.model.json.Products;
import org.kp.tpmg.preventivecare.alpha.model.json.Questionnaire;
import org.kp.tpmg.preventivecare.alpha.model.json.TipImage;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.diabeticcare.DiabeticCareWrapperClass;
import org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice.Members;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.networklib.gsonparser.parser.GsonParser;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.kp.tpmg.ttg.p2c.models.json.AppointmentAdditionalInfo;
import org.kp.tpmg.ttg.p2c.models.json.Identifier;
import org.kp.tpmg.ttg.p2c.view.ECIQuestionnaireIFYDAndGetReadyStatus;

public class DatabaseUtils {
    /**
     * Static context used by methods that take no Context argument, such as the URL pattern,
     * questionnaire, asset ID, card, tip, settings and eAlert methods, and by the booking code
     * lookups. It must be assigned before any of them is called.
     */
    public static Context appContext;

    /**
     * When the registermemberanddevice JSON response is not null, write the data into db and add it into hashmap in runtime data
     * @param context request context
     * @param memberList list of members to store in the DB
     * @return always true
     */
    public boolean setRegisterMemberInfoData(Context context, List<Members> memberList) {
        // With a null context or list, nothing is cleared or written, yet the method still returns
        // true.
        if ((null != context) && (null != memberList)) {
            // Both tables and the runtime map are emptied first, so members missing from the new
            // list do not survive. ALLERGY is cleared here but not refilled by this method.
            clearDBTable("MEMBER");
            clearDBTable("ALLERGY");
            RunTimeData.getInstance().getmMutableMapForMembers().clear();
            DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
            // Numbering starts at 2, and only non-primary members with a type are numbered. For
            // example, a primary member and two dependents map the dependents to "member2" and
            // "member3". Members with a null type are inserted but get no key and use up no
            // number.
            int memberCount = 2;
            for (Members member : memberList) {
                if ((null != databaseHandler) && (null != member)) {
                    //non-primary members get a numbered key in the runtime map
                    if (member.getMemberType() != null && !member.getMemberType().equalsIgnoreCase
                            ("primary")) {
                        RunTimeData.getInstance().setmMutableMapForMembers(member.getMrn(), "member" +
                                memberCount);
                        memberCount = memberCount + 1;
                    }
                    // Every non-null member is inserted, including the primary member and members
                    // without a type.
                    databaseHandler.insert("MEMBER", member, "");
                }
            }
        }
        return true;
    }

    /***
     * Set the SURGERY PACKAGE info into DB.
     * Stored entries missing from the new data are deleted; matching entries are updated
     * (isread -> true, surgerydetail cleared) and new entries are inserted.
     * @param context android context
     *@param surgeryPackage  has surgery info
     * @return always true
     */
    public boolean setSurgeryPackageDataInDB(Context context, PackageListSurgeryPackage
            surgeryPackage) {
        // A null package leaves the stored surgery data untouched. The method still returns true.
        if (null != surgeryPackage) {
            DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
            List<PackageData> storedSurgeryData;
            List<PackageData> newSurgeryData = new ArrayList<>();
            //to insert
            if ((null != surgeryPackage.getPackageList()) && (!surgeryPackage
                    .getPackageList().isEmpty())) {
                for (PackageList packageList : surgeryPackage.getPackageList()) {
                    if ((null != packageList.getProducts()) && (!packageList.getProducts().isEmpty
                            ())) {
                        for (Products products : packageList.getProducts()) {
                            PackageData packageData = new PackageData();
                            // New entries start unread and not dismissed. A stored match later
                            // updates the DB row instead of inserting this object.
                            packageData.setIsRead("false");
                            packageData.setIsDismissed("false");
                            packageData.setDueDate(Utils.handleStrNull(products
                                    .getDueDate()));
                            packageData.setPackageType(Utils.handleStrNull(products
                                    .getPackageType()));
                            packageData.setContentIndicator(Utils.handleStrNull(products
                                    .getContentIndicator()));
                            packageData.setLastOutReachDate(Utils.handleStrNull(products
                                    .getLastOutreachDate()));
                            packageData.setProductDesc(Utils.handleStrNull(products
                                    .getProductDesc()));
                            packageData.setProductTitle(Utils.handleStrNull(products
                                    .getProductTitle()));
                            packageData.setProductType(Utils.handleStrNull(products
                                    .getProductType()));
                            packageData.setMrn(packageList.getMrn());
                            packageData.setMemberName(Utils.handleStrNull(FrontController
                                    .getInstance().getMemberFirstName(context,
                                            packageList.getMrn())));
                            packageData.setMemberType(Utils.handleStrNull
                                    (FrontController.getInstance().getMemberTypeOnMRN(context,
                                            packageList.getMrn())));
                            newSurgeryData.add(packageData);
                        }
                    }
                }
            }
            //to read and delete
            storedSurgeryData = getSurgeryPackageData();
            // A null result is treated as an empty table, so every new entry is inserted as unread
            // and not dismissed.
            if (null == storedSurgeryData) {
                //no entry in db, insert everything
                for (PackageData data : newSurgeryData) {
                    //insert
                    databaseHandler.insert("SURGERYPACKAGE", data, "");
                }
            } else {
                // Each stored row is checked against every new entry, so this costs stored × new
                // comparisons. A stored row that matches no new entry keeps delete set to true and
                // is removed below.
                boolean delete;
                for (PackageData data : storedSurgeryData) {
                    delete = true;
                    for (int i = 0; i < newSurgeryData.size(); i++) {
                        PackageData surgeryCheck = newSurgeryData.get(i);
                        // Entries are matched on MRN, product type, product title and package
                        // type, compared without regard to case. All four are dereferenced here,
                        // so they must be non-null in the new data. All but MRN were passed
                        // through handleStrNull above.
                        if ((surgeryCheck.getMrn().equalsIgnoreCase(data.getMrn()))
                                && (surgeryCheck.getProductTitle().equalsIgnoreCase(data
                                .getProductTitle())) &&
                                (surgeryCheck.getPackageType().equalsIgnoreCase(data
                                        .getPackageType()))
                                && (surgeryCheck.getProductType().equalsIgnoreCase(data
                                .getProductType()))) {
                            // Marks the new entry as already present in the DB, so the final
                            // insert loop skips it and no duplicate row is written.
                            newSurgeryData.get(i).setUpdatedFromLast(true);
                            delete = false;
                            newSurgeryData.get(i).setIsRead("true");
                            //need to compare lastoutreaddate with db
                            if (!Utils.handleStrNull(data.getLastOutReachDate()).equalsIgnoreCase
                                    (Utils.handleStrNull(newSurgeryData.get(i)
                                            .getLastOutReachDate()))) {
                                // A changed outreach date drops the SURGERY_DISMISS record for
                                // this key and resets SURGERY_IS_DISMISSED to "false". An earlier
                                // dismissal therefore no longer applies once the outreach date
                                // moves.
                                databaseHandler.delete("SURGERY_DISMISS",
                                        "MRN =? and PRODUCTTYPE =? and PRODUCTTITLE =? and PACKAGETYPE =?", new
                                                String[]{data.getMrn(), data.getProductType(),
                                                data.getProductTitle(), data.getPackageType()});
                                updateSurgeryCareIsDismissed(context, data.getMrn(), data
                                        .getProductType(), data.getProductTitle(), data
                                        .getPackageType(), "false");
                                // These values do not include SURGERY_IS_DISMISSED, so this update
                                // leaves the reset made just above in place.
                                ContentValues values = new ContentValues();
                                values.put("CONTENT_INDICATOR",
                                        Utils.handleStrNull(newSurgeryData.get(i)
                                                .getContentIndicator()));
                                values.put("ISREAD", "true");
                                values.put("LAST_OUTREACH_DATE", Utils.handleStrNull
                                        (data.getLastOutReachDate()));
                                values.put("SURGERYDETAIL", "");
                                databaseHandler.update("SURGERYPACKAGE", values,
                                        "MRN =? and PRODUCTTYPE =? and PRODUCTTITLE =? and PACKAGETYPE =?", new
                                        String[]{data.getMrn(), data.getProductType(), data
                                        .getProductTitle(), data.getPackageType()});
                            } else {
                                //update everything but not the surgerydetail content
                                ContentValues values = new ContentValues();
                                values.put("ISREAD", "true");
                                values.put("CONTENT_INDICATOR",
                                        Utils.handleStrNull(newSurgeryData.get(i)
                                                .getContentIndicator()));
                                values.put("LAST_OUTREACH_DATE",
                                        Utils.handleStrNull(data.getLastOutReachDate()));
                                values.put("SURGERYDETAIL", "");
                                databaseHandler.update("SURGERYPACKAGE", values,
                                        "MRN =? and PRODUCTTYPE =? and PRODUCTTITLE =? and PACKAGETYPE =?", new
                                                String[]{data.getMrn(), data.getProductType(),
                                                data.getProductTitle(), data.getPackageType()});
                            }
                            // Only the first new entry with a matching key is marked. If the new
                            // data holds two entries with the same key, the second stays unmarked
                            // and is inserted as an extra row.
                            break;
                        }
                    }
                    // The dismissal record and flag are cleared before the SURGERYPACKAGE row
                    // itself is deleted, so no SURGERY_DISMISS entry is left behind for a key that
                    // no longer exists.
                    if (delete) {
                        //entry does not exist, delete it
                        databaseHandler.delete("SURGERY_DISMISS",
                                "MRN =? and PRODUCTTYPE =? and PRODUCTTITLE =? and PACKAGETYPE =?",
                                new String[]{data.getMrn(), data.getProductType(),
                                        data.getProductTitle(), data.getPackageType()});
                        updateSurgeryCareIsDismissed(context, data.getMrn(), data.getProductType(),
                                data.getProductTitle(), data.getPackageType(), "false");
                        databaseHandler.delete("SURGERYPACKAGE",
                                "MRN =? and PRODUCTTYPE =? and PRODUCTTITLE =? and PACKAGETYPE =?",
                                new String[]{data
                                        .getMrn(), data.getProductType(), data.getProductTitle(),
                                data.getPackageType()});
                    }
                }
                //insert data which is available in the newSurgeryPackages list but not in DB
                for (PackageData data : newSurgeryData) {
                    // Only entries that matched no stored row are inserted. Matched ones were
                    // handled by the updates above.
                    if (!data.isUpdatedFromLast()) {
                        databaseHandler.insert("SURGERYPACKAGE", data, "");
                    }
                }
            }

        }
        return true;
    }

    /***
     * Write tip data into DB
     * @param context android context
     * @param tipList a tips model in JSON
     */
    public void setTips(Context context, List<TipsJsonObj> tipList) {
        // A null list leaves both tables as they are. An empty list clears them both and writes
        // nothing.
        if (null != tipList) {
            clearDBTable("TIP");
            clearDBTable("TIPIMAGE");
            DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
            List<TipImage> tipImages = new ArrayList<>();
            for (TipsJsonObj tip : tipList) {
                // Each tip must have a non-null image list. Every image is given its tip's title
                // and ID so it can be matched to its tip in TIPIMAGE.
                for (TipImage tipImage : tip.getTipImages()) {
                    tipImage.setTitle(tip.getTitle());
                    tipImage.setTipId(tip.getTipId());
                    tipImages.add(tipImage);
                }

            }
            for (TipImage image : tipImages) {
                databaseHandler.insert("TIPIMAGE", image, "");
            }
            for (TipsJsonObj tip : tipList) {
                databaseHandler.insert("TIP", tip, "");
            }
        }
    }

    /***
     * Stores URL patterns into DB
     *
     * @param patternsList well formatted json in pojo
     */

    public void setURLPatternsListIntoDb(List<PatternList> patternsList) {
        // Null or empty input keeps the existing patterns. The table is cleared only when there is
        // something to replace it with.
        if ((patternsList == null) || (patternsList.isEmpty())) {
            return;
        }
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(appContext);

        //Clearing table before inserting data inside it
        clearDBTable("URLPATTERNSTABLE");
        for (PatternList patternList : patternsList) {
            PatternsListData dbPatternList = new PatternsListData();
            dbPatternList.setPatternType(Utils.handleStrNull(patternList.getPatternType()));
            dbPatternList.setPatternValue(Utils.handleStrNull(patternList.getPatternValue()));
            dbPatternList.setPattern(Utils.handleStrNull(patternList.getPattern()));
            // Priority is copied as is, while the string fields are passed through handleStrNull.
            dbPatternList.setPriority(patternList.getPriority());
            databaseHandler.insert("URLPATTERNSTABLE", dbPatternList, "");
        }
    }

    /**
     * Stores the bitmap as a Base64 string next to its attachment and message IDs. Insert failures
     * are only logged, so the caller gets no sign that nothing was stored.
     */
    public void storeAttachmentImageIntoDatabase(Context context, String attachmentId, Bitmap
            attachmentImage, String messageId) {
        ContentValues values = new ContentValues();
        values.put("attachment_id", attachmentId);
        // The Base64 conversion runs outside the try block, so an exception thrown here reaches
        // the caller.
        values.put("image", Utils.convertBitmapToBase64(attachmentImage));
        values.put("message_id", messageId);

        try {
            DatabaseHelper.getInstance(context)
                    .insert("ATTACHMENTIMAGES", values);
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }

    public final void insertAppointmentQuestionnaires(List<Questionnaire> apptQuestionnaires,
                                                      String appointmentId, String appointmentDate,
                                                      String mrn) {
        // A null or empty list writes nothing.
        if ((null == apptQuestionnaires) || (apptQuestionnaires.size() <= 0)) {
            return;
        }
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(appContext);

        for (Questionnaire questionnaire : apptQuestionnaires) {
            QuestionnaireData questionnaireDataObj = new QuestionnaireData();
            questionnaireDataObj.setMrn(mrn);
            questionnaireDataObj.setAppointmentID(appointmentId);
            questionnaireDataObj.setAppointmentDate(appointmentDate);
            questionnaireDataObj.setName(Utils.handleStrNull(questionnaire.getName()));
            questionnaireDataObj.setStatus(Utils.handleStrNull(questionnaire.getStatus()));
            questionnaireDataObj.setKpStatus(Utils.handleStrNull(questionnaire.getKpStatus()));

            // If serialization throws, the IDs column is stored as an empty string instead of
            // failing the whole insert. The identifiers below are handled the same way.
            String iDsString = "";
            List<IDsArray> iDsArray = questionnaire.getIDs();
            try {
                iDsString = GsonParser.getInstance().convertObjectToString(iDsArray);
            } catch (Exception e) {
                AppLogger.info(e.getMessage());
            }


            questionnaireDataObj.setType(Utils.handleStrNull(questionnaire.getType()));
            questionnaireDataObj.setiDs(iDsString);
            // The status code is chosen from kpStatus without regard to case. "New", "In-Progress"
            // or "inprogress", and "completed" map to their codes. A null or any other value
            // stores an empty code.
            if ("New".equalsIgnoreCase(questionnaire.getKpStatus())) {
                questionnaireDataObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus
                        .NEW_QUESTIONNAIRE.getStatusCode());
            } else if ("In-Progress".equalsIgnoreCase(questionnaire
                    .getKpStatus()) || "inprogress"
                    .equalsIgnoreCase(questionnaire.getKpStatus())) {
                questionnaireDataObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus
                        .IN_PROGRESS_QUESTIONNAIRE.getStatusCode());
            } else if ("completed".equalsIgnoreCase
                    (questionnaire.getKpStatus())) {
                questionnaireDataObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus
                        .COMPLETED_QUESTIONNAIRE.getStatusCode());
            } else {
                questionnaireDataObj.setStatusCode("");
            }


            String identifiers = "";
            List<Identifier> mList = questionnaire.getIdentifiers();
            try {
                identifiers = GsonParser.getInstance().convertObjectToString(mList);
            } catch (Exception e) {
                AppLogger.info(e.getMessage());
            }

            questionnaireDataObj.setIdentifiers(identifiers);
            databaseHandler.insert("APPOINTMENTQUESTIONNAIRE", questionnaireDataObj, "");
        }
    }

    public final void insertAppointmentAssetIDs(List<String> appointmentAssetIDs,
                                                String appointmentId, String mrn) {
        if ((null == appointmentAssetIDs) || (appointmentAssetIDs.isEmpty())) {
            return;
        }
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(appContext);

        // One APPTS_ASSET row is written per ID, in list order. Repeated IDs become repeated rows.
        for (int iterator = 0; iterator < appointmentAssetIDs.size(); iterator++) {
            AppointmentAssetIDs appointmentAssetIDsObj = new AppointmentAssetIDs();
            appointmentAssetIDsObj.setMrn(mrn);
            appointmentAssetIDsObj.setAppointmentID(appointmentId);
            appointmentAssetIDsObj.setAssetID(appointmentAssetIDs.get(iterator));
            databaseHandler.insert("APPTS_ASSET", appointmentAssetIDsObj, "");
        }
    }

    public final void populateUpcomingAppointmentInfo(UpcomingAppointment upcomingAppointment, String
            mAppointmentAdditionalInfo) {
        // If the JSON cannot be parsed, the error is logged and the appointment's list keeps its
        // previous value. The same holds for populateAppointmentInfo below.
        try {
            upcomingAppointment.setAppointmentAdditionalInfoList(GsonParser.getInstance()
                    .convertFromJsonArray(mAppointmentAdditionalInfo, AppointmentAdditionalInfo.class));
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }

    public void updateCancerCareIsDismissed(Context context, String mrn, String isDismissed) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
        ContentValues values = new ContentValues();
        values.put("cancer_care_is_dismissed", isDismissed);
        // Updates every CANCER_CARE_SUMMARY row for this MRN.
        databaseHandler.update("CANCER_CARE_SUMMARY", values, "MRN =?", new String[]{mrn});
    }

    /**
     * Returns false only when the update throws SQLException. True does not show that a row with
     * this ID exists.
     */
    public boolean updateCardDismissedStatusInDb(long cardId) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(appContext);
        ContentValues values = new ContentValues();
        values.put("isCardDismissed", "true");

        String selection = "_ID = ?";
        String[] selectionArgs = {String.valueOf(cardId)};

        try {
            databaseHandler.update("ALERTSAPI", values, selection, selectionArgs);
            AppLogger.info("Updating isCardDismissed field in AlertsAPI table for announcement alert id = " + cardId);
            return true;
        } catch (SQLException e) {
            AppLogger.exception(e.getMessage());
            return false;
        }
    }

    public void updateDiabetesCareIsDismissed(Context context, String isDismissed) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
        List<DiabeticCareWrapperClass> diabeteCareList = getInstance(context).getDiabeticCareList(context);
        // Sets the dismissed flag for every MRN currently returned from the diabetic care list,
        // not just one member.
        for (DiabeticCareWrapperClass data : diabeteCareList) {
            ContentValues values = new ContentValues();
            values.put("diabetes_is_dismissed", isDismissed);
            databaseHandler.update("DIABETIC_CARE", values, "MRN =?", new String[]{data.getMrn()});
        }
    }

    public void updateDiabeticCare(Context context, List<DiabeticCareWrapperClass> diabeticCareList) {
        // A null or empty list updates nothing.
        if ((null == diabeticCareList) || (diabeticCareList.isEmpty())) {
            return;
        }
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
        for (DiabeticCareWrapperClass data : diabeticCareList) {
            ContentValues values = new ContentValues();
            values.put("diabetes_first_time_shown", "false");
            databaseHandler.update("DIABETIC_CARE", values, "MRN =?",
                    new String[]{data.getMrn()});
        }
    }

    public void updateIfydIsDismissed(Context context, String resourceId, String isDismissed) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
        ContentValues values = new ContentValues();
        values.put("IFYD_IS_DISMISSED", isDismissed);
        databaseHandler.update("IFYD_RESOURCE", values, "RESOURCE_ID =?", new String[]{resourceId});
    }

    public void updateNotifationOnToAllFields(Context context, boolean enable) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
        ContentValues values = new ContentValues();
        values.put("value", enable ? "on" : "off");
        // A null where clause updates every row, so all preferences for all members are turned on
        // or off at once.
        databaseHandler.update("main.Member_Preference", values, null, null);
    }

    /***
     * Marks a tip as read in the TIP table.
     * @param tipId Tip Id for any particular tip to update the read field in DB.
     */
    public boolean updateReadFieldInDB(String tipId) {

        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(appContext);
        ContentValues values = new ContentValues();

        // Read state is stored as "1" here, while the other flags in this class are stored as
        // "true", "false", "on" or "off".
        values.put("READ", "1");

        String selection = "TIPID = ?";
        String[] selectionArgs = {tipId};

        try {
            databaseHandler.update("main.TIP", values, selection, selectionArgs);
            AppLogger.info("Updating field in TIP for tipid " + tipId);
            return true;
        } catch (SQLException e) {
            AppLogger.exception(e.getMessage());
            return false;
        }

    }

    public void updateSettings(String memberId, String preferenceName, boolean enable) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(appContext);
        ContentValues values = new ContentValues();
        values.put("value", enable
                ? "on" : "off");
        // Only the named preference for this member is changed. The value is stored as "on" or
        // "off".
        databaseHandler.update("main.Member_Preference", values, "id =? and name=? ",
                new String[]{memberId, preferenceName});
    }

    public void updateSurgeryCareIsDismissed(Context context, String mrn, String productType, String productTitle, String packageType, String isDismissed) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(context);
        ContentValues values = new ContentValues();
        values.put("SURGERY_IS_DISMISSED", isDismissed);
        // Targets the single package identified by the same four-field key used in
        // setSurgeryPackageDataInDB.
        databaseHandler.update("SURGERYPACKAGE", values, "MRN =? and PRODUCTTYPE =? and PRODUCTTITLE =? and PACKAGETYPE =?",
                new String[]{mrn, productType, productTitle, packageType});
    }

    public boolean updateeAlertReadDateInDB(String date1, String ealertId) {
        DatabaseHelper databaseHandler = DatabaseHelper.getInstance(appContext);
        ContentValues values = new ContentValues();
        // The date string is stored as passed in. No format is checked here.
        values.put("EALERTREADDATE", date1);
        try {
            databaseHandler.update("main.PHPITEM", values, "EALERTID = ?", new String[]{ealertId});
            AppLogger.info("Updating field in PHPITEM " + date1);
            return true;
        } catch (SQLException e) {
            AppLogger.exception(e.getMessage());
            return false;
        }

    }

    public final void populateAppointmentInfo(AppointmentListWrapperClass appointmentRecord, String
            mAppointmentAdditionalInfo) {
        try {
            appointmentRecord.setAppointmentAdditionalInfoList(GsonParser.getInstance()
                    .convertFromJsonArray(mAppointmentAdditionalInfo, AppointmentAdditionalInfo.class));
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
        }
    }

    /**
     * Adds the cursor's current row to memberList only if it fits the booking code. The well-child
     * codes take members under 18. The bump, mammogram and pap codes take female members aged 18
     * or over. Any other code, including null, takes every member. For example, AGE "17" passes
     * the well-child check and "18" does not.
     */
    public final void addMemberFromCursor(String bookingCode, MemberList memberList, Cursor cursor) {
        try {
            if (bookingCode != null && (Utils.getConfigValueForKey("APPT",
                    "well_child_p2c", appContext).equalsIgnoreCase(bookingCode)
                    || Utils.getConfigValueForKey("APPT",
                    "carepath_code_well_child", appContext).equalsIgnoreCase(bookingCode))) {

                if (cursor.getString(cursor.getColumnIndex("AGE")) != null &&
                        Integer.parseInt(cursor.getString(cursor.getColumnIndex(
                                "AGE"))) < 18) {
                    MemberData memberData = new MemberData();
                    // MRN and REL_ID are read by column position (2 and 18), so the cursor's query
                    // must keep that column order. AGE and GENDERCODE are looked up by name.
                    memberData.setMrn(cursor.getString(2));
                    memberData.setRelId(cursor.getString(18));
                    memberData.setAge(Integer.parseInt(cursor.getString(cursor.getColumnIndex
                            ("AGE"))));
                    memberList.getMemberList().add(memberData);
                }
            } else if (bookingCode != null && (Utils.getConfigValueForKey("APPT",
                    "bump_booking_code", appContext).equalsIgnoreCase(bookingCode) ||
                    Utils.getConfigValueForKey("APPT",
                            "booking_code_mammo", appContext).equalsIgnoreCase(bookingCode) ||
                    Utils.getConfigValueForKey("APPT",
                            "booking_code_pap", appContext).equalsIgnoreCase(bookingCode))) {
                // GENDERCODE must equal "F" exactly. Unlike the booking code comparison, this
                // check is case-sensitive.
                if (cursor.getString(cursor.getColumnIndex("AGE")) != null &&
                        Integer.parseInt(cursor.getString(cursor.getColumnIndex(
                                "AGE"))) >= 18 && cursor.getString(cursor
                        .getColumnIndex("GENDERCODE")) != null &&
                        Objects.equals(cursor.getString(cursor.getColumnIndex(
                                "GENDERCODE")), "F")) {
                    //only adult female members are added for these booking codes
                    MemberData memberData = new MemberData();
                    memberData.setMrn(cursor.getString(2));
                    memberData.setRelId(cursor.getString(18));
                    memberData.setAge(Integer.parseInt(cursor.getString(cursor.getColumnIndex
                            ("AGE"))));
                    memberList.getMemberList().add(memberData);
                }
            } else {
                MemberData memberData = new MemberData();
                memberData.setMrn(cursor.getString(2));
                memberData.setRelId(cursor.getString(18));
                // This branch does not check AGE for null. Integer.parseInt(null) throws
                // NumberFormatException, which is caught below, so the member is skipped rather
                // than added.
                memberData.setAge(Integer.parseInt(cursor.getString(cursor.getColumnIndex
                        ("AGE"))));
                memberList.getMemberList().add(memberData);
            }
        } catch (NumberFormatException ex) {
            // A non-numeric AGE skips only this row. The caller can go on to the next cursor row.
            AppLogger.exception("While parsing age in getMemberListForBookingFlow : " + ex.getMessage());
        }
    }

    /**
     * A null member ID leaves data unchanged. A non-numeric ID is logged and also leaves it
     * unchanged.
     */
    public final void setMemberIdFromMembers(Members member, PHPListData data) {
        try {
            if (member.getMemberId() != null) {
                data.setMemberId(Integer.parseInt(member.getMemberId()));
            }
        } catch (NumberFormatException e) {
            AppLogger.exception(e.getMessage());
        }
    }
}
