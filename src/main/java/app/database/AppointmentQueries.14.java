package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.model.FacDetails;
import org.kp.tpmg.preventivecare.alpha.model.PatternsListData;
import org.kp.tpmg.preventivecare.alpha.model.QuestionnaireData;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MemberReferralsData;
import org.kp.tpmg.preventivecare.alpha.model.json.MemeberPhpItems;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PackageList;
import org.kp.tpmg.preventivecare.alpha.model.json.PackageListSurgeryPackage;
import org.kp.tpmg.preventivecare.alpha.model.json.PatternList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.Products;
import org.kp.tpmg.preventivecare.alpha.model.json.ProviderJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralDataListObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralNote;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralRespObj;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.TipImage;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionDataObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionJsonObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionProperty;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionsList;

public class AppointmentQueries {
    
	/**
	 * Must be set before any method that builds a DatabaseHandler from it is called.
	 */
	public static Context appContext;
    /**
     * Shared by the static save methods. It is never created here, so it must be assigned
     * elsewhere first.
     */
    public static ContentValues contentValues;

    public Map<String, String> setPCPInfoDataInDB(List<MbrInfoJsonResp> mbrInfoItemsResp) {
        Map<String, String> pcpIDsPhotoUrlMap = new ConcurrentHashMap<String, String>();
        if (mbrInfoItemsResp != null) {
            // A non-null list always clears the table first, so an empty list leaves MYDOCTOR
            // empty. A null list leaves it unchanged.
            clearDBTable("MYDOCTOR");
            DatabaseHandler databaseHandler = DatabaseHandler
                    .getInstance(appContext);
            for (MbrInfoJsonResp mbrInfoResp : mbrInfoItemsResp) {
                if (mbrInfoResp != null
                        && mbrInfoResp.getMemberPcpInfos() != null) {
                    for (ProviderJsonObj provider : mbrInfoResp
                            .getMemberPcpInfos()) {
                        
                        if (provider.getPcpProvider() != null) {
                            provider.getPcpProvider().setMrn(mbrInfoResp.getMrn());
                            provider.getPcpProvider().setMember(
                                    String.valueOf(getMemberByMrn(mbrInfoResp.getMrn())));
                            provider.getPcpProvider().setRelId(mbrInfoResp.getRelId());
                            // ConcurrentHashMap rejects null keys and values, so each stored
                            // provider needs a non-null image URL. Keys look like "R1_photoweb"
                            // for resource id "R1". A repeated resource id keeps the last URL.
                            pcpIDsPhotoUrlMap.put(provider.getPcpProvider().getResourceId()+"_photoweb", provider.getPcpProvider().getImageUrl());
                            databaseHandler.insert("MYDOCTOR", provider, "");
                        }
                    }
                }
            }
        }
        return pcpIDsPhotoUrlMap;
    }
    
    public void setPhpItems(List<MemeberPhpItems> mbrInfoItemsResp) {
        if (mbrInfoItemsResp != null) {
            // Only a non-null list clears the table. An empty list leaves PHPITEM empty.
            clearDBTable("PHPITEM");
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
            List<PhpItemsJsonObj> phpItemsList = null;
            for (MemeberPhpItems mbrInfoResp : mbrInfoItemsResp) {
                
                phpItemsList = mbrInfoResp.getPhpItems();
                // Each member's item list must be non-null. Items from all members go into the one
                // PHPITEM table.
                for (PhpItemsJsonObj phpItem : phpItemsList) {
                	databaseHandler.insert("PHPITEM", phpItem, "");
                }
            }
        }
    }
    
    public boolean setReferralListData(ReferralRespObj referralRespObj) {
        boolean issuccess = false;
        if (referralRespObj == null) {
            return false;
        }
        
        // The four tables are cleared before the emptiness check. A response with a null or empty
        // member list wipes them and returns false. Only a null response leaves them intact.
        clearDBTable("REFERRALLIST");
        clearDBTable("REFSTATEHOLDER");
        clearDBTable("REFERRALNOTES");
        clearDBTable("REFECONSULTJSESSIONID");
        List<MemberReferralsData> membeReferralsDataList = referralRespObj.getMemberReferralsDataList();
        if (membeReferralsDataList != null && !membeReferralsDataList.isEmpty()) {
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
            
            List<ReferralStateHolder> referralStateHolderList = new ArrayList<ReferralStateHolder>();
            for (MemberReferralsData memberReferralsDataObj : membeReferralsDataList) {
                List<ReferralDataListObj> referralDataList = memberReferralsDataObj.getReferralDataListObj();
                if (referralDataList != null && !referralDataList.isEmpty()) {
                    List<ReferralNote> referralNoteList = null;
                    for (int i = 0; i < referralDataList.size(); i++) {
                        ReferralDataListObj obj = referralDataList.get(i);
                        // The id is the row's position within this member's list plus the MRN.
                        // Index 2 with MRN "123" gives "2_123". The index restarts at 0 for each
                        // member, so ids stay distinct only while members have different MRNs.
                        obj.setReferralID(i + "_" + obj.getMrn());
                        databaseHandler.insert("REFERRALLIST", obj, "");
                       referralNoteList = obj.getNotes();
                        for (int k = 0; k < referralNoteList.size(); k++) {
                            ReferralNote referralNote = referralNoteList.get(k);
                            // Notes are linked to their referral through the generated id, so it
                            // must be set before this loop runs.
                            referralNote.setReferralID(obj.getReferralID());
                            databaseHandler.insert("REFERRALNOTES", referralNote, "");
                        }
                    }
                }
                // Each member must carry a state holder. The holder is stored in the table and
                // also kept in AppState for in-memory use.
                ReferralStateHolder referralStateHolderObj = memberReferralsDataObj.getStateHolder();
                referralStateHolderObj.setMrn(memberReferralsDataObj.getMrn());
                databaseHandler.insert("REFSTATEHOLDER", referralStateHolderObj, "");
                referralStateHolderList.add(referralStateHolderObj);
            }
            AppState.getInstance().setRefApptStateHolderList(referralStateHolderList);
            
            // The session id map must be non-null whenever at least one member exists. Each entry
            // becomes one row keyed by MRN.
            Map<String, String> theMap = referralRespObj.geteConsultJSessionIds();
            Set<Map.Entry<String, String>> theEntrySet = theMap.entrySet();
            for (Map.Entry<String, String> entryObj : theEntrySet) {
                JSONObject jSessionJsonObj = new JSONObject();
                try {
                    jSessionJsonObj.put("MRN", entryObj.getKey().toString());
                    jSessionJsonObj.put("ECJSESSIONID", entryObj.getValue().toString());
                } catch (JSONException e) {
                    Logger.exception(e.getMessage());
                }
                databaseHandler.insert("REFECONSULTJSESSIONID", jSessionJsonObj, "");
            }
            
            issuccess = true;
        }
        return issuccess;
    }
    
    public void setSentMessageDataInDB(List<MessageInboxJsonObj> messageListItemsResp) {
        if (messageListItemsResp != null) {
            // Only a non-null list replaces the table. An empty list clears it.
            clearDBTable("MESSAGESENTLISTITEM");
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
				for (MessageInboxJsonObj messageItem : messageListItemsResp) {
					databaseHandler.insert("MESSAGESENTLISTITEM", messageItem, "");
				}
        }
    }
    
    /**
     * Writing the Subscription data into DB.
     * 
     * @param mContext
     *            Application Context
     * @param subscriptionJsonObj
     *            Subscription data
     */
    public void setSubscriptionDataIntoDb(final Context mContext,
			final SubscriptionJsonObject subscriptionJsonObj) {
		
		if (subscriptionJsonObj != null) {
			// This uses the passed context rather than appContext, so it works even when
			// appContext is unset.
			clearDBTable("SUBSCRIPTION_TABLE");
			DatabaseHandler databaseHandler = DatabaseHandler
					.getInstance(mContext);
			
			SubscriptionDataObject subscriptionData = new SubscriptionDataObject();
			if(subscriptionJsonObj.getClinicalDataObject() != null) {
				subscriptionData.setClinicalDueDate(AppUtils.handleStrNull(
						subscriptionJsonObj.getClinicalDataObject().getDueDate()));
			}
			
			if(subscriptionJsonObj.getPregnancySubscription() != null) {
				subscriptionData.setSubscribed(AppUtils.handleStrNull(
						subscriptionJsonObj.getPregnancySubscription().isSubscribed()));
				subscriptionData.setEmailAddress(AppUtils.handleStrNull(
						subscriptionJsonObj.getPregnancySubscription().getEmailAddress()));
				subscriptionData.setMrn(AppUtils.handleStrNull(
						subscriptionJsonObj.getPregnancySubscription().getMrn()));
				subscriptionData.setPageUrl(AppUtils.handleStrNull(
						subscriptionJsonObj.getPregnancySubscription().getPageUrl()));
				subscriptionData.setWeekNumber(AppUtils.handleStrNull(
						subscriptionJsonObj.getPregnancySubscription().getWeekNumber()));
			}
			
			if (subscriptionJsonObj.getSubscriptions() != null
					&& subscriptionJsonObj.getSubscriptions().size() > 0) {
				for (final SubscriptionsList subscriptionsList : subscriptionJsonObj
						.getSubscriptions()) {
					// One SubscriptionDataObject is reused for every row, so each inserted row
					// carries the pregnancy fields plus the latest campaign and property values.
					// Nothing is reset between items: a field left unset in a later item keeps the
					// value from an earlier one.
					subscriptionData
							.setSubscriptionId(AppUtils
									.handleStrNull(subscriptionsList
											.getSubscriptionId()));
					subscriptionData.setCampaignId(AppUtils
							.handleStrNull(subscriptionsList.getCampaignId()));
					subscriptionData.setCampaignName(AppUtils
							.handleStrNull(subscriptionsList.getCampaignName()));
					subscriptionData.setCampaignTitle(AppUtils
							.handleStrNull(subscriptionsList.getCampaignTitle()));
					
					if (subscriptionsList.getSubscriptionProperties() != null
							&& subscriptionsList.getSubscriptionProperties()
									.size() > 0) {
						for (SubscriptionProperty property : subscriptionsList
								.getSubscriptionProperties()) {
							
							subscriptionData.setGroupId(AppUtils
									.handleStrNull(property.getGroupId()));
							subscriptionData.setName(AppUtils
									.handleStrNull(property.getName()));
							// A null readonly flag is stored as "false", the same as an explicit
							// false.
							String readonly = (property.getReadonly() != null
									&& property.getReadonly() ? "true" : "false");
							subscriptionData.setReadonly(readonly);
							subscriptionData.setValue(AppUtils
									.handleStrNull(property.getValue()));
							// One row is written per property. A campaign with three properties
							// gives three rows that share the same subscription and campaign ids.
							databaseHandler.insert(
									"SUBSCRIPTION_TABLE",
									subscriptionData, "");
							
						}
					} else {
						// A campaign with a null or empty property list still gets one row,
						// holding only its campaign and pregnancy fields.
						databaseHandler.insert("SUBSCRIPTION_TABLE",
								subscriptionData, "");
					}
					
				}
			} else {
				// A null or empty subscriptions list still writes a single row carrying only the
				// due date and pregnancy fields.
				databaseHandler.insert("SUBSCRIPTION_TABLE",
						subscriptionData, "");
			}
		}
	}
    
    public boolean setSurgeryPackageDataInDB(PackageListSurgeryPackage packageListSurgeryPackageResp) {
        if (packageListSurgeryPackageResp != null) {
            clearDBTable("SURGERYPACKAGE");
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
            if (packageListSurgeryPackageResp.getPackageList() != null && !packageListSurgeryPackageResp.getPackageList().isEmpty()) {
                for (PackageList packageListItemObj : packageListSurgeryPackageResp.getPackageList()) {
                    // Packages with no products add no rows. The package MRN is copied onto each
                    // product so its rows can be found by member.
                    if (packageListItemObj.getProducts() != null && !packageListItemObj.getProducts().isEmpty()) {
                        for (Products productObj : packageListItemObj.getProducts()) {
                            productObj.setMrn(packageListItemObj.getMrn());
                            databaseHandler.insert("SURGERYPACKAGE", productObj, "");
                        }
                    }
                }
            }
        }
        // Always true, including for a null response, where nothing is cleared or written.
        return true;
    }
    
    public void setTips(List<TipsJsonObj> healthTipItems) {
        if (healthTipItems != null) {
            // Both tables are cleared together so that image rows never outlive their tips.
            clearDBTable("TIP");
            clearDBTable("TIPIMAGE");
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
            for (TipsJsonObj healthTip : healthTipItems) {
                databaseHandler.insert("TIP", healthTip, "");
                
                // Each tip must have a non-null image list. Images are linked back to their tip by
                // title.
                for (TipImage tipImage : healthTip.getTipImages()) {
                    tipImage.setTitle(healthTip.getTitle());
                    databaseHandler.insert("TIPIMAGE", tipImage, "");
                }
            }
        }
    }
    
    /**
     * Writing the Url patterns List into DB.
     * 
     * @param patternsList
     *            Url patterns List
     */
    public void setURLPatternsListIntoDb(final List<PatternList> patternsList) {
        
        // Unlike the other loaders, an empty list keeps the existing patterns. The table is
        // cleared only when there is something to replace it with.
        if (patternsList != null && !patternsList.isEmpty()) {
            DatabaseHandler databaseHandler = DatabaseHandler
                    .getInstance(appContext);
            clearDBTable("URLPATTERNSTABLE");
            PatternsListData patternListData = null;
            
            for (PatternList patternList : patternsList) {
                patternListData = new PatternsListData();
                patternListData.setPatternType(AppUtils
                        .handleStrNull(patternList.getPatternType()));
                patternListData.setPatternValue(AppUtils
                        .handleStrNull(patternList.getPatternValue()));
                patternListData.setPattern(AppUtils.handleStrNull(patternList
                        .getPattern()));
                
                databaseHandler.insert("URLPATTERNSTABLE",
                        patternListData, "");
            }
        }
    }
    
    public void storeAttachmentImageIntoDatabase(final Context context,
            final String fileId, final Bitmap btmp) {
        
        final ContentValues contentValues = new ContentValues();
        contentValues.put("attachment_id", fileId);
        // The bitmap is stored as Base64 text. The conversion runs outside the try, so its
        // failures reach the caller. Database failures are only logged.
        final String bitmapStr = AppUtils.convertBitmapToBase64(btmp);
        contentValues.put("image", bitmapStr);
        try {
            final DatabaseHandler databaseHandler = DatabaseHandler
                    .getInstance(context);
            databaseHandler.insert("ATTACHMENTIMAGES", contentValues);
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
    }
    
    /**
     * Updating DB after Subscription call
     * 
     * @param mContext
     *            Application Context
     * @param subCampaignID
     *            Subscription CampaignID
     * @param subscriptionID
     *            SubscriptionID
     * @param propertyName
     *            PropertyName
     * @param propertyValue
     *            PropertyValue
     * @param emailAddress
     *            Email Address
     * @param isSubscriptionProperty
     *            isSubscribed
     * @param readOnlyProperty
     *            setReadOnly
     * @param weekNumber
     *            WeekNumber of Subscription
     * @param pageUrl
     *            PageUrl
     */
    public void updateAfterSubscribe(final Context mContext,
            final String subCampaignID, final String subscriptionID,
            final String propertyName, final String propertyValue,
            final String emailAddress, final String isSubscriptionProperty,
            final String readOnlyProperty, final String weekNumber, final String pageUrl) {
        
        final DatabaseHandler databaseHandler = DatabaseHandler
                .getInstance(mContext);
        
        final ContentValues contentValues = new ContentValues();
        contentValues.put("PREGNANCY_IS_SUBSCRIBED", isSubscriptionProperty);
        contentValues.put("SUBSCRIPTION_ID", subscriptionID);
        contentValues.put("SUBSCRIPTION_PROPERTIES_READ_ONLY", readOnlyProperty);
        contentValues.put("PREGNANCY_EMAIL_ADDRESS", emailAddress);
        contentValues.put("SUBSCRIPTION_PROPERTIES_NAME", propertyName);
        contentValues.put("SUBSCRIPTION_PROPERTIES_VALUE", propertyValue);
        contentValues.put("PREGNANCY_WEEKNUMBER", weekNumber);
        contentValues.put("PREGNANCY_PAGEURL", pageUrl);
        contentValues.put("SUBSCRIPTION_CAMPAIGN_ID", subCampaignID);
        
        try {
            // The existence check decides between update and insert. An update rewrites every row
            // with this campaign id, including all of its property rows.
            if (hasSubscription(subCampaignID)) {
                databaseHandler.update("SUBSCRIPTION_TABLE", contentValues,
                        "SUBSCRIPTION_CAMPAIGN_ID=?",
                        new String[] { subCampaignID });
            } else {
                databaseHandler.insert("SUBSCRIPTION_TABLE", contentValues);
            }
           
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
    }
    
    public void updateEConsultJSessionID(String mrn, String jSessionId) {
        DatabaseHandler databaseHandler = DatabaseHandler
                .getInstance(appContext);
        ContentValues contentValues = new ContentValues();
        contentValues.put("ECJSESSIONID", jSessionId);
        
        // Determine which row to update on the basis of given MRN
        String mrnToSearch = mrn;
        try {
            // Only rows whose MRN matches are changed. An unknown MRN updates nothing, yet the
            // info line is still logged.
            databaseHandler.update(
                    "REFECONSULTJSESSIONID", contentValues, "MRN = ?",
                    new String[] { mrnToSearch });
            Logger.info("Updating jsession ID to target MRN " + mrn);
        } catch (SQLException e) {
            Logger.exception(e.getMessage());
        }
        
    }
    
    public boolean updateFavourite(final String favorite, final String facId) {
        
        // "1", in any letter case, inserts a favorite with an empty deptid. Any other value
        // deletes this facility's rows with an empty deptid. Rows with a deptid are never touched
        // here.
        if ("1".equalsIgnoreCase(favorite)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("facid", facId);
            contentValues.put("deptid", "");
            contentValues.put("favorite", favorite);
            DatabaseHandler databaseHandler = DatabaseHandler
                    .getInstance(appContext);
            databaseHandler.insert("main.FAVORITES", contentValues);
        } else {
            DatabaseHandler databaseHandler = DatabaseHandler
                    .getInstance(appContext);
            databaseHandler.delete("main.FAVORITES",
                    " facid = ? and deptid =''",
                    new String[] { facId });
        }
        // Always true, whether the insert or delete matched anything or not.
        return true;
    }
    
    public boolean updateReadFieldInDB(String tipid) {
        DatabaseHandler databaseHandler = DatabaseHandler
                .getInstance(appContext);
        ContentValues contentValues = new ContentValues();
        contentValues.put("READ", "1");
        String id = tipid;
        try {
            // Success here means no SQLException was thrown, not that a tip matched. An unknown id
            // still returns true.
            databaseHandler.update("main.TIP",
                    contentValues, "TIPID = ?", new String[] { id });
            Logger.info("Updating field in TIP for tipid " + tipid);
            return true;
        } catch (SQLException e) {
            Logger.exception(e.getMessage());
            return false;
        }	
    }
    
    public void updateSettings(String mrn, String name, boolean on) {
        DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
        ContentValues contentValues = new ContentValues();
        // The flag is stored as the text "on" or "off". There is no try here, so database errors
        // propagate to the caller.
        contentValues.put("value", on ? "on" : "off");
        databaseHandler.update(
                "main.Preference", contentValues, "mrn =? and name=? ",
                new String[] { mrn, name });
        
    }
    
    /**
     * This method will updates the subscription data in DB
     * 
     * @param context
     *            Application Context
     * @param subCampaignID
     *            Subscription CampaignID
     * @param subscriptionID
     *            SubscriptionID
     * @param propertyName
     *            PropertyName
     * @param propertyValue
     *            PropertyValue
     * @param emailAddress
     *            Email Address
     * @param weekNumber
     *            WeekNumber of Subscription
     * @param pageUrl
     *            PageUrl
     * @param readOnlyProperty
     *            setReadOnly
     */
	public void updateSubscriptionForEmailAndDate(final Context context,
			final String subCampaignID, final String subscriptionID,
			final String propertyName, final String propertyValue,
			final String emailAddress, final String weekNumber,
			final String pageUrl, final String readOnlyProperty) {

		final DatabaseHandler databaseHandler = DatabaseHandler
				.getInstance(context);

		final ContentValues contentValues = new ContentValues();
		contentValues.put("PREGNANCY_EMAIL_ADDRESS", emailAddress);
		contentValues.put("SUBSCRIPTION_PROPERTIES_NAME", propertyName);
		contentValues.put("SUBSCRIPTION_PROPERTIES_VALUE", propertyValue);
		contentValues.put("PREGNANCY_WEEKNUMBER", weekNumber);
		contentValues.put("PREGNANCY_PAGEURL", pageUrl);
		contentValues.put("SUBSCRIPTION_PROPERTIES_READ_ONLY", readOnlyProperty);
		
		try {
			// Only rows matching both the campaign id and the subscription id change. The
			// subscribed flag and the campaign id are left as they are.
			databaseHandler.update("SUBSCRIPTION_TABLE",
					contentValues,
					"SUBSCRIPTION_CAMPAIGN_ID=? AND SUBSCRIPTION_ID=?",
					new String[] { subCampaignID, subscriptionID });
		} catch (SQLException e) {
			Logger.exception(e.getMessage());
		}
	}
    
    public boolean updateeAlertReadDateInDB(String readdate, String eAlertId) {
        final DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
        final ContentValues contentValues = new ContentValues();
        contentValues.put("EALERTREADDATE", readdate);
        try {
            // As with tips, true means no exception was thrown, even when no alert id matched.
            databaseHandler.update("main.PHPITEM", contentValues, "EALERTID = ?", new String[] { eAlertId });
            Logger.info("Updating field in PHPITEM " + readdate);
            return true;
        } catch (SQLException e) {
            Logger.exception(e.getMessage());
            return false;
        }
    }
    
    /**
     * Puts the questionnaire fields into the shared content values.
     */
    public static void saveQuestionnaire(QuestionnaireData questionnaireData) {
        if (questionnaireData != null) {
            // This writes into the static contentValues, which must be assigned before the call.
            // Keys from earlier calls remain unless they are overwritten here.
            contentValues.put("MEMBER_MRN", questionnaireData.getMrn());
            contentValues.put("APPOINTMENT_ID", questionnaireData.getAppointmentID());
            contentValues.put("QUESTIONNAIRE_NAME", questionnaireData.getName());
            contentValues.put("QUESTIONNAIRE_STATUS", questionnaireData.getStatus());
            contentValues.put("QUESTIONNAIRE_TYPE", questionnaireData.getType());
            contentValues.put("QUESTIONNAIRE_ID_ARRAY", questionnaireData.getiDs());
            contentValues.put("QUESTIONNAIRE_STATUS_CODE", questionnaireData.getStatusCode());
        } else {
            Logger.error("Questionnaire object is null");
        }
    }
    
    /**
     * Checks whether a subscription row exists for the given campaign id.
     * 
     * @param subCampaignID
     *            Subscription CampaignID
     */
    public final boolean hasSubscription(final String subCampaignID) {
        Cursor cursor = null;
        boolean subscribedCheck = false;
        final DatabaseHandler databaseHandler = DatabaseHandler
                .getInstance(appContext);
        try {
            final String query = "SELECT * FROM SUBSCRIPTION_TABLE WHERE SUBSCRIPTION_CAMPAIGN_ID=? limit 1;";
            cursor = databaseHandler.executeRawQuery(query,
                    new String[] { subCampaignID });
            // Because of the limit, the count is 0 or 1. Any exception yields false, which makes
            // updateAfterSubscribe insert instead of update.
            if (cursor != null && cursor.getCount() > 0) {
                subscribedCheck = true;
            }
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return subscribedCheck;
    }
    
   public static void saveReferralData(ReferralDataListObj referralRespObj) {
        if (referralRespObj != null) {
            // This shares the static contentValues with saveQuestionnaire, so questionnaire keys
            // put earlier stay alongside these referral keys.
            contentValues.put("REFERRALID", referralRespObj.getReferralID());
            contentValues.put("MRN", referralRespObj.getMrn());
            contentValues.put("CANCELPHONENBR", referralRespObj.getCancelPhoneNbr());
            contentValues.put("ENTRYUSERID", referralRespObj.getEntryUserId());
            contentValues.put("ORIGINFACID", referralRespObj.getOriginFacId());
            contentValues.put("PARRSAPTID", referralRespObj.getParrsAptId());
            contentValues.put("PRCDESC", referralRespObj.getPrcDesc());
            contentValues.put("PROVIDERFACILITYDESFACCD", referralRespObj.getProviderFacilityDesFacCd());
            contentValues.put("PROVIDERFACILITYFULLNAME", referralRespObj.getProviderFacilityFullName());
            contentValues.put("PROVIDERFACILITYORGFACID", referralRespObj.getProviderFacilityOrgFacId());
            contentValues.put("PROVIDERNAME", referralRespObj.getProviderName());
            contentValues.put("PROVIDERPHONEAREACODE", referralRespObj.getProviderPhoneAreaCode());
            contentValues.put("PROVIDERPHONENUMBER", referralRespObj.getProviderPhoneNumber());
            contentValues.put("PROVIDERRERRALRESOURCEID", referralRespObj.getProviderRerralResourceId());
            contentValues.put("PROVIDERSPECIALTYAREACD", referralRespObj.getProviderSpecialtyAreaCd());
            contentValues.put("PROVIDERSPECIALTYAREANAME", referralRespObj.getProviderSpecialtyAreaName());
            contentValues.put("REBOOKPHONENBR", referralRespObj.getRebookPhoneNbr());
            contentValues.put("REFERRALFACILITYDESFACCD", referralRespObj.getReferralFacilityDesFacCd());
            contentValues.put("REFERRALFACILITYFULLNAME", referralRespObj.getReferralFacilityFullName());
            contentValues.put("REFERRALFACILITYORGFACID", referralRespObj.getReferralFacilityOrgFacId());
            contentValues.put("REFERRALINITIATIONDT", referralRespObj.getReferralInitiationDt());
            contentValues.put("REFERRALPROBLEMCD", referralRespObj.getReferralProblemCd());
            contentValues.put("REFERRALPROBLEMDESC", referralRespObj.getReferralProblemDesc());
            contentValues.put("REFERRALPROBLEMSHORTDESC", referralRespObj.getReferralProblemShortDesc());
            contentValues.put("REFERRALRESPONSEDATE", referralRespObj.getReferralResponseDate());
            contentValues.put("REFERRALSPECIALITYAREANAME", referralRespObj.getReferralSpecialityAreaName());
            contentValues.put("REFERRALSPECIALTYCD", referralRespObj.getReferralSpecialtyCd());
            contentValues.put("REQUESTSTATUSCD", referralRespObj.getRequestStatusCd());
            contentValues.put("REQUESTSTATUSDESCRIPTION", referralRespObj.getRequestStatusDescription());
            contentValues.put("SERVICEDATE", referralRespObj.getServiceDate());
            contentValues.put("SPCIALITYREQUESTID", referralRespObj.getSpcialityRequestId());
        } else {
            Logger.error("Referral object is null");
        }
    } 
    
    public FacDetails getFavInfo(String facId, FacDetails favFacilityObj) {
        Cursor cursor = null;
        try {
        	DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
			
			final String query = favoriteNoDeptQuery();
			
			cursor = databaseHandler.executeRawQuery(query, new String[] { facId });
            
            // The default is not favorite. If several rows match, the last row's first column
            // wins. A query failure also leaves 0.
            favFacilityObj.setFavorite(0);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    favFacilityObj.setFavorite(cursor.getInt(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            favFacilityObj.setFavorite(0);
            Logger.exception(e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return favFacilityObj;
    }
    
   public String getMemberName(String personRefId) {
        StringBuilder memberName = new StringBuilder();
        
        Cursor cursor = null;
        try {
        	DatabaseHandler databaseHandler = DatabaseHandler.getInstance(appContext);
			final String query = memberFirstAndLastNameQuery();			
			cursor = databaseHandler.executeRawQuery(query, new String[] { personRefId });
            
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Every matching row is appended with no separator between rows. A single row
                    // gives "First Last". Any failure returns an empty string.
                    memberName.append(cursor.getString(0));
                    memberName.append(" ");
                    memberName.append(cursor.getString(1));
                } while (cursor.moveToNext());
            }
            
        } catch (Exception e) {
            Logger.exception(e.getMessage());
            memberName = new StringBuilder();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        
        return memberName.toString();
    }
   
   
}
