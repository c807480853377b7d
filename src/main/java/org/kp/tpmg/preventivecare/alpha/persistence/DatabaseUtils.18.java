package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.killswitch.KillSwitch2;
import org.kp.tpmg.preventivecare.alpha.model.ProfileDropDownData;
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData;
import org.kp.tpmg.preventivecare.alpha.model.json.TipUpdateJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsBanner;
import org.kp.tpmg.preventivecare.alpha.model.json.registermemberanddevice.Members;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.DateUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.ttg.p2c.view.ECIQuestionnaireIFYDAndGetReadyStatus;

public class DatabaseUtils{

    public static Context appContext = null;


    public List<TipUpdateJsonObj> getReadOrDeletedTip(final int tipId) {
        List<TipUpdateJsonObj> tipReadUpdateList = new ArrayList<TipUpdateJsonObj>();
        final String query = "Select tipid, read, deleted from main.TIP where tipid = ?;";
        Cursor cursor = null;
        try {
            final DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
            cursor = databaseHelper.executeRawQuery(query, new String[]{String.valueOf(tipId)});

            if ((cursor != null) && cursor.moveToFirst()) {
                final TipUpdateJsonObj tipReadUpdate = new TipUpdateJsonObj();
                tipReadUpdate.setTipId(tipId);
                tipReadUpdate.setIsRead((cursor.getInt(1) == 1));
                tipReadUpdate.setIsDelete((cursor.getInt(2) == 1));
                tipReadUpdateList.add(tipReadUpdate);
            }
        } catch (final Exception exception) {
            tipReadUpdateList = new ArrayList<TipUpdateJsonObj>();
            AppLogger.exception(exception.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return tipReadUpdateList;
    }



    public List<Members> getProfileListData() {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
        List<Members> memberProfileList = new ArrayList<Members>();
        final String selectQuery =
                "select firstName,lastname,mrn,membertype,age,genderdesc,DEPLOYMENTDESCRIPTOR,guid,"
                        + "wprInternalId"
                        +
                        ",MY_CHART_ID from main.Member;";
        Cursor cursor = null;
        try {
            cursor = databaseHelper.executeQuery(selectQuery);

            if ((cursor != null) && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    final Members memberProfile = new Members();
                    memberProfile.setFirstName(cursor.getString(0));
                    memberProfile.setLastName(cursor.getString(1));
                    memberProfile.setMrn(cursor.getString(2));
                    memberProfile.setMemberType(cursor.getString(3));
                    memberProfile.setAge(cursor.getString(4));
                    memberProfile.setGenderDesc(cursor.getString(5));
                    memberProfile.setDeploymentId(cursor.getString(6));
                    memberProfile.setGuid(cursor.getString(7));
                    memberProfile.setWprInternalId(cursor.getString(8));
                    memberProfile.setMyChartId(cursor.getString(9));
                    memberProfileList.add(memberProfile);
                    cursor.moveToNext();
                }
            }
        } catch (final Exception exception) {
            memberProfileList = new ArrayList<Members>();
            AppLogger.exception(exception.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return memberProfileList;
    }


    public List<Members> getProfileListDataWithGender() {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
        List<Members> memberProfileList = new ArrayList<Members>();
        final String selectQuery =
                "select firstName,lastname,mrn,membertype,age,genderdesc,DEPLOYMENTDESCRIPTOR,guid,"
                        + "wprInternalId"
                        +
                        ",MY_CHART_ID,GENDERCODE from main.Member;";
        Cursor cursor = null;
        try {
            cursor = databaseHelper.executeQuery(selectQuery);

            if ((cursor != null) && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    final Members memberProfile = new Members();
                    memberProfile.setFirstName(cursor.getString(0));
                    memberProfile.setLastName(cursor.getString(1));
                    memberProfile.setMrn(cursor.getString(2));
                    memberProfile.setMemberType(cursor.getString(3));
                    memberProfile.setAge(cursor.getString(4));
                    memberProfile.setGenderDesc(cursor.getString(5));
                    memberProfile.setDeploymentId(cursor.getString(6));
                    memberProfile.setGuid(cursor.getString(7));
                    memberProfile.setWprInternalId(cursor.getString(8));
                    memberProfile.setMyChartId(cursor.getString(9));
                    memberProfile.setGender(cursor.getString(10));
                    memberProfileList.add(memberProfile);
                    cursor.moveToNext();
                }
            }
        } catch (final Exception exception) {
            memberProfileList = new ArrayList<Members>();
            AppLogger.exception(exception.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return memberProfileList;
    }


    public String getPrimaryUserAge() {
        StringBuilder age = new StringBuilder();

        Cursor cursor = null;

        try {
            String selectQuery = "select age from main.member where membertype='primary';";
            cursor = DatabaseHelper.getInstance(appContext).executeQuery(selectQuery);

            if ((cursor != null) && cursor.moveToFirst()) {
                do {
                    age.append(cursor.getString(0));
                } while (cursor.moveToNext());

            }
        } catch (final Exception exception) {
            AppLogger.exception(exception.getMessage());
            age = new StringBuilder();
        } finally {
            closeCursorQuietly(cursor);
        }
        return age.toString();

    }


    public String getPrimaryUserMrn() {
        StringBuilder mrn = new StringBuilder();

        Cursor cursor = null;

        try {
            String selectQuery = "select mrn from main.member where membertype='primary';";
            cursor = DatabaseHelper.getInstance(appContext).executeQuery(selectQuery);

            if ((cursor != null) && cursor.moveToFirst()) {
                do {
                    mrn.append(cursor.getString(0));
                } while (cursor.moveToNext());

            }
        } catch (final Exception exception) {
            AppLogger.exception(exception.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        return mrn.toString();

    }


    public ArrayList<ProfileDropDownData> getPrimaryAndTheirProxyUsersForTestResult() {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
        ArrayList<ProfileDropDownData> memberProfileList =
                new ArrayList<ProfileDropDownData>();
        Cursor cursor = null;

        try {
            String selectQueryForPrimaryUser = "select membertype,mrn,memberid,displayname,relid,FIRSTNAME,LASTNAME,MIDDLENAME, AGE"
                    + " from main.MEMBER order by membertype ASC, FIRSTNAME ASC, LASTNAME ASC;";


            cursor = databaseHelper.executeQuery(selectQueryForPrimaryUser);

            if (cursor != null && cursor.moveToFirst()) {
                do {

                    final ProfileDropDownData profileDropDown = new ProfileDropDownData();
                    profileDropDown.setMemberMRN(cursor.getString(cursor
                            .getColumnIndex("MRN")));

                    profileDropDown.setMemberFirstName(cursor.getString(cursor
                            .getColumnIndex("FIRSTNAME")));
                    profileDropDown.setMemberLastName(cursor.getString(cursor
                            .getColumnIndex("LASTNAME")));
                    profileDropDown.setMemberName(cursor.getString(cursor
                            .getColumnIndex("DISPLAYNAME")));

                    profileDropDown.setMemberRelID(cursor.getString(cursor
                            .getColumnIndex("RELID")));
                    profileDropDown.setMemberID(cursor.getString(cursor
                            .getColumnIndex("MEMBERID")));
                    profileDropDown.setMemeberType(cursor.getString(cursor
                            .getColumnIndex("MEMBERTYPE")));
                    profileDropDown.setAge(cursor.getString(cursor.getColumnIndex("AGE")));

                    memberProfileList.add(profileDropDown);

                } while (cursor.moveToNext());

            }
        } catch (final Exception exception) {
            AppLogger.exception(exception.getMessage());
            memberProfileList = new ArrayList<ProfileDropDownData>();
        } finally {
            closeCursorQuietly(cursor);
        }
        return memberProfileList;

    }


    public List<QuestionnaireData> getQuestionnaireAndIFYDList(Context context, String appointmentId, String mrn, int headerVisibleType, String date, String requestType, String clickedPriority) {
        List<QuestionnaireData> questionnaireIfydList = new ArrayList<QuestionnaireData>();
        QuestionnaireData questionnaireData;
        QuestionnaireData dataObj;
        QuestionnaireData getReadyObj;
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
        String selectQuery = "SELECT * FROM IFYD_ASSET WHERE DATE = ? and MRN = ? and HAS_REFERRAL = 'true' limit 1;";
        AppAlertsBanner getReadyAlertBanner = Utils.isImportantInformationRequiredForBanner(FrontController.getInstance(), context, requestType, Utils.handleStrNull(clickedPriority), Utils.getMemberAgeFromMrn(context, mrn), true);
        Cursor cursor = null;
        try {
            cursor = databaseHelper.executeRawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(mrn)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                if (headerVisibleType == 2) {
                    questionnaireData = new QuestionnaireData();
                    questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.ECI_BUTTON_STATUS.getStatusCode());
                    questionnaireData.setKpStatus("Button");
                    questionnaireData.setMrn("");
                    questionnaireData.setType("");
                    questionnaireData.setName("");
                    questionnaireData
                            .setAppointmentID("");
                    questionnaireData.setiDs("");
                    questionnaireIfydList.add(0, questionnaireData);

                    List<QuestionnaireData> questionnaireList = getOpenQuestionnaires(appointmentId, mrn);
                    questionnaireIfydList.addAll(questionnaireList);

                    dataObj = new QuestionnaireData();
                    dataObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.IFYD_STATUS.getStatusCode());
                    dataObj.setAssetID(cursor.getString(cursor.getColumnIndex("ASSET_ASSETID")));
                    dataObj.setAssetTitle(cursor.getString(cursor.getColumnIndex("ASSET_TITLE")));
                    dataObj.setIfydResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
                    dataObj.setIfydMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                    questionnaireIfydList.add(dataObj);

                    if (getReadyAlertBanner != null) {
                        getReadyObj = new QuestionnaireData();
                        getReadyObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.GET_READY_STATUS.getStatusCode());
                        getReadyObj.setKpStatus("Button");
                        getReadyObj.setMrn("");
                        getReadyObj.setType("");
                        getReadyObj.setName("");
                        getReadyObj
                                .setAppointmentID("");
                        getReadyObj.setiDs("");
                        getReadyObj.setInterruptListInfo(getReadyAlertBanner);
                        questionnaireIfydList.add(getReadyObj);
                    }

                    questionnaireList = getCompletedQuestionnaires(appointmentId, mrn);
                    questionnaireIfydList.addAll(questionnaireList);


                } else if (headerVisibleType == 3) {

                    List<QuestionnaireData> questionnaireList = getOpenQuestionnaires(appointmentId, mrn);
                    questionnaireIfydList.addAll(questionnaireList);

                    dataObj = new QuestionnaireData();
                    dataObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.IFYD_STATUS.getStatusCode());
                    dataObj.setAssetID(cursor.getString(cursor.getColumnIndex("ASSET_ASSETID")));
                    dataObj.setAssetTitle(cursor.getString(cursor.getColumnIndex("ASSET_TITLE")));
                    dataObj.setIfydResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
                    dataObj.setIfydMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                    questionnaireIfydList.add(dataObj);

                    if (getReadyAlertBanner != null) {
                        getReadyObj = new QuestionnaireData();
                        getReadyObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.GET_READY_STATUS.getStatusCode());
                        getReadyObj.setKpStatus("Button");
                        getReadyObj.setMrn("");
                        getReadyObj.setType("");
                        getReadyObj.setName("");
                        getReadyObj
                                .setAppointmentID("");
                        getReadyObj.setiDs("");
                        getReadyObj.setInterruptListInfo(getReadyAlertBanner);
                        questionnaireIfydList.add(getReadyObj);
                    }

                    dataObj = new QuestionnaireData();
                    dataObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.ECI_BUTTON_STATUS.getStatusCode());
                    dataObj.setKpStatus("Button");
                    dataObj.setMrn("");
                    dataObj.setType("");
                    dataObj.setName("");
                    dataObj
                            .setAppointmentID("");
                    dataObj.setiDs("");
                    questionnaireIfydList.add(dataObj);

                    questionnaireList = getCompletedQuestionnaires(appointmentId, mrn);
                    questionnaireIfydList.addAll(questionnaireList);

                } else if (headerVisibleType == 1 || headerVisibleType == 0) {

                    List<QuestionnaireData> questionnaireList = getOpenQuestionnaires(appointmentId, mrn);
                    questionnaireIfydList.addAll(questionnaireList);

                    dataObj = new QuestionnaireData();
                    dataObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.IFYD_STATUS.getStatusCode());
                    dataObj.setAssetID(cursor.getString(cursor.getColumnIndex("ASSET_ASSETID")));
                    dataObj.setAssetTitle(cursor.getString(cursor.getColumnIndex("ASSET_TITLE")));
                    dataObj.setIfydResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
                    dataObj.setIfydMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                    questionnaireIfydList.add(dataObj);

                    if (getReadyAlertBanner != null) {
                        getReadyObj = new QuestionnaireData();
                        getReadyObj.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.GET_READY_STATUS.getStatusCode());
                        getReadyObj.setKpStatus("Button");
                        getReadyObj.setMrn("");
                        getReadyObj.setType("");
                        getReadyObj.setName("");
                        getReadyObj
                                .setAppointmentID("");
                        getReadyObj.setiDs("");
                        getReadyObj.setInterruptListInfo(getReadyAlertBanner);
                        questionnaireIfydList.add(getReadyObj);
                    }

                    questionnaireList = getCompletedQuestionnaires(appointmentId, mrn);
                    questionnaireIfydList.addAll(questionnaireList);

                }

            } else {
                if (!KillSwitch2.isFeatureDisabled("QSTNR")) {
                    questionnaireIfydList = getQuestionnaireList(context, appointmentId, mrn, headerVisibleType, requestType,
                            clickedPriority);
                }
            }
        } catch (final Exception exception) {
            AppLogger.error(exception.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    AppLogger.exception(e.getMessage());
                }
            }
        }
        return questionnaireIfydList;
    }


    public List<QuestionnaireData> getQuestionnaireList(Context context, String appointmentID, String mrn, int headerVisibleType, String requestType, String clickedPriority) {
        List<QuestionnaireData> questionnaireAndIFYDList = new ArrayList<QuestionnaireData>();
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
        String selectQuery = "select * from APPOINTMENTQUESTIONNAIRE"
                + " where APPOINTMENT_ID=?"
                + " and MEMBER_MRN=? order by  QUESTIONNAIRE_STATUS_CODE"
                + " asc,"
                + "QUESTIONNAIRE_NAME"
                + " asc ;";
        Cursor cursor = null;
        AppAlertsBanner getReadyAlertBanner = Utils.isImportantInformationRequiredForBanner(FrontController.getInstance(), context, requestType, Utils.handleStrNull(clickedPriority), Utils.getMemberAgeFromMrn(context, mrn), true);
        try {
            cursor = databaseHelper.executeRawQuery(selectQuery, new String[]{String.valueOf(appointmentID), String.valueOf(mrn)});


            if (cursor != null && cursor.moveToFirst()) {
                do {
                    final QuestionnaireData questionnaireData = new QuestionnaireData();
                    questionnaireData.setStatusCode(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_STATUS_CODE")));
                    questionnaireData.setKpStatus(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_STATUS")));
                    questionnaireData.setMrn(cursor.getString(cursor.getColumnIndexOrThrow("MEMBER_MRN")));

                    questionnaireData.setType(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_TYPE")));
                    questionnaireData.setName(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_NAME")));
                    questionnaireData.setAppointmentID(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_ID")));
                    questionnaireData.setAppointmentDate(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_DATE")));
                    questionnaireData.setiDs(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_ID_ARRAY")));

                    String identifiers = cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_IDENTIFIERS"));

                    questionnaireData.setIdentifiers(identifiers);

                    questionnaireAndIFYDList.add(questionnaireData);
                } while (cursor.moveToNext());

            }
        } catch (final Exception exception) {
            AppLogger.error(exception.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }
        if (!questionnaireAndIFYDList.isEmpty()) {
            if (headerVisibleType == 2) {
                final QuestionnaireData questionnaireData = new QuestionnaireData();
                questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.ECI_BUTTON_STATUS.getStatusCode());
                questionnaireData.setKpStatus("Button");
                questionnaireData.setMrn("");
                questionnaireData.setType("");
                questionnaireData.setName("");
                questionnaireData
                        .setAppointmentID("");
                questionnaireData.setiDs("");
                questionnaireAndIFYDList.add(0, questionnaireData);
            } else if (headerVisibleType == 0) {
                boolean isCompetedAvailable = false;
                int positionOfCompleted = 0;
                for (int index = 0; index < questionnaireAndIFYDList.size(); index++) {
                    if (ECIQuestionnaireIFYDAndGetReadyStatus.COMPLETED_QUESTIONNAIRE.getStatusCode().equalsIgnoreCase(questionnaireAndIFYDList.get(index).getStatusCode())) {
                        isCompetedAvailable = true;
                        positionOfCompleted = index;
                        break;
                    }
                }
                if (isCompetedAvailable) {
                    if (getReadyAlertBanner != null) {
                        final QuestionnaireData questionnaireData = new QuestionnaireData();
                        questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.GET_READY_STATUS.getStatusCode());
                        questionnaireData.setKpStatus("Button");
                        questionnaireData.setMrn("");
                        questionnaireData.setType("");
                        questionnaireData.setName("");
                        questionnaireData
                                .setAppointmentID("");
                        questionnaireData.setiDs("");
                        questionnaireData.setInterruptListInfo(getReadyAlertBanner);
                        questionnaireAndIFYDList.add(positionOfCompleted, questionnaireData);
                    }
                } else {
                    if (getReadyAlertBanner != null) {
                        final QuestionnaireData questionnaireData = new QuestionnaireData();
                        questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.GET_READY_STATUS.getStatusCode());
                        questionnaireData.setKpStatus("Button");
                        questionnaireData.setMrn("");
                        questionnaireData.setType("");
                        questionnaireData.setName("");
                        questionnaireData
                                .setAppointmentID("");
                        questionnaireData.setiDs("");
                        questionnaireData.setInterruptListInfo(getReadyAlertBanner);
                        questionnaireAndIFYDList.add(questionnaireAndIFYDList.size(), questionnaireData);
                    }
                }

            } else if (headerVisibleType == 3) {
                boolean isCompetedAvailable = false;
                int positionOfCompleted = 0;
                for (int index = 0; index < questionnaireAndIFYDList.size(); index++) {
                    if (ECIQuestionnaireIFYDAndGetReadyStatus.COMPLETED_QUESTIONNAIRE.getStatusCode().equalsIgnoreCase(questionnaireAndIFYDList.get(index).getStatusCode())) {
                        isCompetedAvailable = true;
                        positionOfCompleted = index;
                        break;
                    }
                }

                if (isCompetedAvailable) {
                    final QuestionnaireData questionnaireData = new QuestionnaireData();
                    questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.ECI_BUTTON_STATUS.getStatusCode());
                    questionnaireData.setKpStatus("Button");
                    questionnaireData.setMrn("");
                    questionnaireData.setType("");
                    questionnaireData.setName("");
                    questionnaireData
                            .setAppointmentID("");
                    questionnaireData.setiDs("");
                    questionnaireAndIFYDList.add(positionOfCompleted, questionnaireData);
                } else {
                    final QuestionnaireData questionnaireData = new QuestionnaireData();
                    questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.ECI_BUTTON_STATUS.getStatusCode());
                    questionnaireData.setKpStatus("Button");
                    questionnaireData.setMrn("");
                    questionnaireData.setType("");
                    questionnaireData.setName("");
                    questionnaireData
                            .setAppointmentID("");
                    questionnaireData.setiDs("");
                    questionnaireAndIFYDList.add(questionnaireAndIFYDList.size(), questionnaireData);

                }
            }
        } else {
            if (headerVisibleType == 2 || headerVisibleType == 3) {
                final QuestionnaireData questionnaireData = new QuestionnaireData();
                questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.ECI_BUTTON_STATUS.getStatusCode());
                questionnaireData.setKpStatus("Button");
                questionnaireData.setMrn("");
                questionnaireData.setType("");
                questionnaireData.setName("");
                questionnaireData
                        .setAppointmentID("");
                questionnaireData.setiDs("");
                questionnaireAndIFYDList.add(0, questionnaireData);
            } else {
                if (getReadyAlertBanner != null) {
                    final QuestionnaireData questionnaireData = new QuestionnaireData();
                    questionnaireData.setStatusCode(ECIQuestionnaireIFYDAndGetReadyStatus.GET_READY_STATUS.getStatusCode());
                    questionnaireData.setKpStatus("Button");
                    questionnaireData.setMrn("");
                    questionnaireData.setType("");
                    questionnaireData.setName("");
                    questionnaireData
                            .setAppointmentID("");
                    questionnaireData.setiDs("");
                    questionnaireData.setInterruptListInfo(getReadyAlertBanner);
                    questionnaireAndIFYDList.add(0, questionnaireData);
                }
            }
        }
        return questionnaireAndIFYDList;

    }

    public List<QuestionnaireData> getQuestionnaireListForLanding(Context context) {
        List<QuestionnaireData> questionnaireAndIFYDList = new ArrayList<>();
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
        String selectQuery = "select * from " + "APPOINTMENTQUESTIONNAIRE"
                + " where (QUESTIONNAIRE_STATUS_CODE = '" + ECIQuestionnaireIFYDAndGetReadyStatus.NEW_QUESTIONNAIRE.getStatusCode() + "'"
                + " OR QUESTIONNAIRE_STATUS_CODE"
                + "= '" + ECIQuestionnaireIFYDAndGetReadyStatus.IN_PROGRESS_QUESTIONNAIRE.getStatusCode() + "') order by APPOINTMENT_DATE asc, QUESTIONNAIRE_STATUS_CODE"
                + " asc, "
                + "QUESTIONNAIRE_NAME"
                + " asc ;";
        Cursor cursor = null;
        try {
            cursor = databaseHelper.executeQuery(selectQuery);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_DATE"));
                    if (Utils.isEmpty(date) || !DateUtils.isAppointmentInRange(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_DATE")))) {
                        final QuestionnaireData questionnaireData = new QuestionnaireData();
                        questionnaireData.setStatusCode(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_STATUS_CODE")));
                        questionnaireData.setKpStatus(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_STATUS")));
                        questionnaireData.setMrn(cursor.getString(cursor.getColumnIndexOrThrow("MEMBER_MRN")));

                        questionnaireData.setType(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_TYPE")));
                        questionnaireData.setName(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_NAME")));
                        questionnaireData.setAppointmentID(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_ID")));
                        questionnaireData.setAppointmentDate(cursor.getString(cursor.getColumnIndexOrThrow("APPOINTMENT_DATE")));
                        questionnaireData.setiDs(cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_ID_ARRAY")));

                        String identifiers = cursor.getString(cursor.getColumnIndexOrThrow("QUESTIONNAIRE_IDENTIFIERS"));

                        questionnaireData.setIdentifiers(identifiers);

                        questionnaireAndIFYDList.add(questionnaireData);
                    }
                } while (cursor.moveToNext());

            }
        } catch (final Exception exception) {
            AppLogger.error(exception.getMessage());
        } finally {
            closeCursorQuietly(cursor);
        }

        return questionnaireAndIFYDList;
    }



}
