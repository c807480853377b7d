package org.kp.tpmg.preventivecare.alpha.persistence;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.messages.model.MessageRecipient;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptDtJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.Asset;
import org.kp.tpmg.preventivecare.alpha.model.json.DecisionJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.EntitlementJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.IFYD;
import org.kp.tpmg.preventivecare.alpha.model.json.IFYDResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MemberPrefMember;
import org.kp.tpmg.preventivecare.alpha.model.json.MemberPrefPreference;
import org.kp.tpmg.preventivecare.alpha.model.json.MemeberPhpItems;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageSentJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PCPProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemLearnMoreList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.Provider;
import org.kp.tpmg.preventivecare.alpha.model.json.ProviderJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.Resource;
import org.kp.tpmg.preventivecare.alpha.model.json.bffmessages.DocOfficeMsg;
import org.kp.tpmg.preventivecare.alpha.model.json.bffmessages.MemberServiceMsg;
import org.kp.tpmg.preventivecare.alpha.model.json.bffmessages.Messages;
import org.kp.tpmg.preventivecare.alpha.model.json.careteam.Careteam;
import org.kp.tpmg.preventivecare.alpha.model.json.careteam.MemberPcpInfo;
import org.kp.tpmg.preventivecare.alpha.model.json.surgery.MemberPrefWrapperObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.NewBabySubscriptionJsonObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.PregnancyAndNewBabySubscriptionJsonObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.PregnancyAndNewBabySubscriptionWrapperObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.PregnancySubscriptionJsonObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.ResourceJsonObject;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.DateUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;

/**
 * Writes parsed server responses into local tables through DatabaseHelper. Most setters skip null
 * input, which leaves existing rows in place, and otherwise clear the table before inserting.
 */
public class DatabaseUtils {

    /**
     * Methods without a Context parameter use this field, so it must be set before any of them is
     * called.
     */
    public static Context appContext;

    /**
	 * Method to store Inbox message data
	 * 
	 * @param context
	 * @param docOfficeMessages
	 * @param memberServiceMessages
	 * @param dbCode
	 * @return boolean
	 */
    public boolean setBFFMessageInboxDataInDB(Context context,
                                              List<DocOfficeMsg> docOfficeMessages, MemberServiceMsg memberServiceMessages, int dbCode) {

        // Only code 215 empties the inbox table, and it does so before the null check, so the
        // table can end up empty even when this returns false. Any other code appends to the
        // existing rows.
        if (215 == dbCode) {
            clearDBTable("MESSAGE_INBOX");
        }

        // Returns false only when both sources are null. An empty list still returns true after
        // inserting nothing.
        if(docOfficeMessages == null && memberServiceMessages == null) {
            return false;
        }
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);

        if(docOfficeMessages != null) {
            List<Messages> msgList = new ArrayList<Messages>();
            for(DocOfficeMsg docOfficeMsgs : docOfficeMessages) {
                 for(Messages messages : docOfficeMsgs.getMessages()) {
                    if(docOfficeMsgs.getUserInfo() != null && !Utils.isEmpty(docOfficeMsgs.getUserInfo().getDelegateId())) {
                        // The delegate id "self" (any case) maps to the primary user's MRN with an
                        // empty relId. Any other non-empty delegate id is treated as a relId and
                        // stored with the message.
                        if(Utils.handleStrNull(docOfficeMsgs.getUserInfo().getDelegateId()).equalsIgnoreCase("self")) {
                            messages.setMrn(getPrimaryUserMrn());
                            messages.setRelId("");
                        } else {
                            messages.setMrn(getMrnFromRelId(docOfficeMsgs.getUserInfo().getDelegateId()));
                            messages.setRelId(docOfficeMsgs.getUserInfo().getDelegateId());
                        }
                    } else {
                        messages.setMrn(getMrnFromRelId(""));
                        messages.setRelId("");
                    }
                    messages.setHasmoremessage(docOfficeMsgs.getHasMoreMessages());
                    // Rows from both feeds share one table, so this source tag is what tells them
                    // apart.
                    messages.setSystem("EPIC");
                    msgList.add(messages);
                 }
                // This is set once per doc-office entry, so after the loop it holds the value of
                // the last entry.
                RunTimeData.getInstance().setHasMoreMessages(docOfficeMsgs.getHasMoreMessages());
            }
            for (Messages filterValue : msgList) {
                databaseHelper.insert("MESSAGE_INBOX", filterValue, "");
            }
        }
        if(memberServiceMessages != null) {
            List<Messages> msgList = new ArrayList<Messages>();
            for(Messages messages : memberServiceMessages.getMessages()) {
                if(memberServiceMessages.getUserInfo() != null && !Utils.isEmpty(memberServiceMessages.getUserInfo().getDelegateId())) {
                    if(Utils.handleStrNull(memberServiceMessages.getUserInfo().getDelegateId()).equalsIgnoreCase("self")) {
                        messages.setMrn(getPrimaryUserMrn());
                        messages.setRelId("");
                    } else {
                        messages.setMrn(getMrnFromRelId(memberServiceMessages.getUserInfo().getDelegateId()));
                        messages.setRelId(memberServiceMessages.getUserInfo().getDelegateId());
                    }
                } else {
                    messages.setMrn(getMrnFromRelId(""));
                    messages.setRelId("");
                }
                messages.setHasmoremessage(memberServiceMessages.getHasMoreMessages());
                // This tag marks member-service rows, as opposed to doc-office rows, in the shared
                // table.
                messages.setSystem("KANA");
                msgList.add(messages);
            }
            for (Messages filterValue : msgList) {
                databaseHelper.insert("MESSAGE_INBOX", filterValue, "");
            }
        }
        return true;
    }

    /**
     * Method to store Sent message data
     * 
     * @param context
     * @param docOfficeMessages
     * @param memberServiceMessages
     * @param dbCode
     * @return boolean
     */
    public boolean setBFFMessageSentDataInDB(Context context,
                                             List<DocOfficeMsg> docOfficeMessages, MemberServiceMsg memberServiceMessages, int dbCode) {

        // Only code 213 empties the sent table, and it does so before the null check, so the table
        // can be left empty even when this returns false. Any other code appends.
        if (213 == dbCode) {
            clearDBTable("MESSAGESENTLISTITEM");
        }

        if(docOfficeMessages == null && memberServiceMessages == null) {
            return false;
        }
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);

        if(docOfficeMessages != null) {
            List<Messages> msgList = new ArrayList<Messages>();
            for(DocOfficeMsg docOfficeMsgs : docOfficeMessages) {
                for(Messages messages : docOfficeMsgs.getMessages()) {
                    if(docOfficeMsgs.getUserInfo() != null && !Utils.isEmpty(docOfficeMsgs.getUserInfo().getDelegateId())) {
                        if(Utils.handleStrNull(docOfficeMsgs.getUserInfo().getDelegateId()).equalsIgnoreCase("self")) {
                            messages.setMrn(getPrimaryUserMrn());
                            messages.setRelId("");
                        } else {
                            messages.setMrn(getMrnFromRelId(docOfficeMsgs.getUserInfo().getDelegateId()));
                            messages.setRelId(docOfficeMsgs.getUserInfo().getDelegateId());
                        }
                    } else {
                        messages.setMrn(getMrnFromRelId(""));
                        messages.setRelId("");
                    }
                    messages.setHasmoremessage(docOfficeMsgs.getHasMoreMessages());
                    messages.setSystem("EPIC");
                    msgList.add(messages);
                }
            }
            for (Messages filterValue : msgList) {
                databaseHelper.insert("MESSAGESENTLISTITEM", filterValue, "");
            }
        }
        if(memberServiceMessages != null) {
            List<Messages> msgList = new ArrayList<Messages>();
            for(Messages messages : memberServiceMessages.getMessages()) {
                if(memberServiceMessages.getUserInfo() != null && !Utils.isEmpty(memberServiceMessages.getUserInfo().getDelegateId())) {
                    if(Utils.handleStrNull(memberServiceMessages.getUserInfo().getDelegateId()).equalsIgnoreCase("self")) {
                        messages.setMrn(getPrimaryUserMrn());
                        messages.setRelId("");
                    } else {
                        messages.setMrn(getMrnFromRelId(memberServiceMessages.getUserInfo().getDelegateId()));
                        messages.setRelId(memberServiceMessages.getUserInfo().getDelegateId());
                    }
                } else {
                    messages.setMrn(getMrnFromRelId(""));
                    messages.setRelId("");
                }
                messages.setHasmoremessage(memberServiceMessages.getHasMoreMessages());
                messages.setSystem("KANA");
                msgList.add(messages);
            }
            for (Messages filterValue : msgList) {
                databaseHelper.insert("MESSAGESENTLISTITEM", filterValue, "");
            }
        }
        return true;
    }



    /**
     * Stores message recipients by appending to the table without clearing it. A null list is a
     * no-op, and the method always returns true.
     */
    public boolean setMessageRecipientData(Context context,
                                           List<MessageRecipient> msgRecipientList) {

        if(msgRecipientList != null) {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            for (MessageRecipient filterValue : msgRecipientList) {
                databaseHelper.insert("MESSAGE_RECIPIENT", filterValue, "");
            }
        }
        return true;
    }

    /**
     * Method to store Member Entitlements data into DB
     *
     * @param context
     * @param entitlementJsonList
     *            List<EntitlementJsonObj>
     * @return boolean
     */
    public boolean setEntitlementsData(Context context,
                                       List<EntitlementJsonObj> entitlementJsonList) {

        try {
            if (entitlementJsonList != null && !entitlementJsonList.isEmpty()) {
                List<DecisionJsonObj> decisionList = new ArrayList<DecisionJsonObj>();

                // The table is cleared only when new data is present. A null or empty list keeps
                // the old entitlements.
                clearDBTable("ENTITLEMENTS");

                DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);

                for (EntitlementJsonObj entitlementObj : entitlementJsonList) {
                    String mrn;
                    // idType is matched exactly and case-sensitively. An entry with any other
                    // idType, or whose id resolves to no MRN, adds no decisions.
                    if (Objects.equals(entitlementObj.idType, "RelId")) {
                        mrn = getMrnByRelId(entitlementObj.id);
                    }
                    else if (Objects.equals(entitlementObj.idType, "GUID")){
                        mrn = getMrnByGuid(entitlementObj.id);
                    }
                    else {
                        AppLogger.info("Invalid entitlement data - idType is not GUID or RelId");
                        mrn = null;
                    }
                    if (mrn != null) {
                        entitlementObj.setMrn(mrn);
                        if (entitlementObj.getDecisions() != null) {
                            // Store decision list
                            for (DecisionJsonObj decis : entitlementObj.getDecisions()) {
                                // Each decision is stamped with its parent's relId, MRN and idType
                                // so it can be queried per member on its own.
                                decis.setRelId(entitlementObj.getRelId());
                                decis.setMrn(entitlementObj.getMrn());
                                decis.setIdType(entitlementObj.idType);
                                decisionList.add(decis);
                            }
                        }
                    }
                }
                for (DecisionJsonObj filterValue : decisionList) {
                    dbHelper.insert("ENTITLEMENTS", filterValue, "");
                }
            }
        } catch (Exception e){
            AppLogger.exception(e.getMessage());
        }

        return true;
    }

    /**
     * IFYD related set methods
     */

    /**
     * Method to store IFYD data
     *
     * @param ifydResponses IFYDResponse
     */
    public void setIFYDResponseListIntoDb(IFYDResponse ifydResponses) {

        if(ifydResponses != null) {
            IFYDWrapperObject wrappedIFYDData;
            // All three IFYD tables are cleared together so that resource, provider and asset rows
            // always come from the same response.
            clearDBTable("IFYD_RESOURCE");
            clearDBTable("IFYD_PROVIDER");
            clearDBTable("IFYD_ASSET");

            // The response-level fields go to shared preferences rather than to the tables, and
            // are written even when the list of entries is empty.
            FrontController.getInstance().storeIFYDDataToSharedPreference(appContext, Utils.handleStrNull(ifydResponses.getHasHistory()),
                    Utils.handleStrNull(ifydResponses.getLastReceivedDatetime()), Utils.handleStrNull(ifydResponses.getIfydTitle()));
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(appContext);
            // Resource ids are a running count across all IFYD entries, starting at 1 and rising
            // only for non-null resources. For example, two entries with 2 and 3 resources give
            // ids 1 to 5.
            int count_resource_id = 1;
            if (ifydResponses.getIfyds() != null && !ifydResponses.getIfyds().isEmpty()) {
                for (IFYD responses : ifydResponses.getIfyds()) {
                    if (responses != null) {
                        // One wrapper is reused for the resource, provider and asset rows of an
                        // entry, so each insert writes whatever fields are set at that moment,
                        // including values carried over from earlier rows of the same entry.
                        wrappedIFYDData = new IFYDWrapperObject();
                        wrappedIFYDData.setMemberMrn(Utils.handleStrNull(responses.getMrn()));
                        if (responses.getResources() != null && !responses.getResources().isEmpty()) {
                            for (Resource resource : responses.getResources()) {
                                if (resource != null) {
                                    wrappedIFYDData.setHasReferral(Utils.handleStrNull(resource.getHasReferral()));
                                    wrappedIFYDData.setDate(Utils.handleStrNull(resource.getDate()));
                                    wrappedIFYDData.setResourceId(String.valueOf(count_resource_id));
                                    // Dismissal state is looked up by this positional id, not by
                                    // anything in the response, so a resource keeps its dismissed
                                    // flag only while it stays at the same position across
                                    // refreshes.
                                    if (isIfydAlreadyDismissed(String.valueOf(count_resource_id))) {
                                        wrappedIFYDData.setIsDismissed("true");
                                    } else {
                                        wrappedIFYDData.setIsDismissed("false");
                                    }
                                    // The resource row is inserted before its providers and
                                    // assets, so those rows share its resource id.
                                    databaseHelper.insert("IFYD_RESOURCE", wrappedIFYDData, "");
                                    if (resource.getProviders() != null && !resource.getProviders().isEmpty()) {
                                        for (Provider providers : resource.getProviders()) {
                                            if (providers != null) {
                                                wrappedIFYDData.setId(Utils.handleStrNull(providers.getId()));
                                                wrappedIFYDData.setDisplayName(Utils.handleStrNull(providers.getDisplayName()));
                                                wrappedIFYDData.setProviderTitle(Utils.handleStrNull(providers.getTitle()));
                                                wrappedIFYDData.setDisplaySpeciality(Utils.handleStrNull(providers.getDisplaySpecialty()));
                                                wrappedIFYDData.setProviderPhoto(Utils.handleStrNull(providers.getPhoto()));
                                                wrappedIFYDData.setProviderHomePage(Utils.handleStrNull(providers.getHomePageUrl()));
                                                databaseHelper.insert("IFYD_PROVIDER", wrappedIFYDData, "");
                                            }
                                        }
                                    }
                                    if (resource.getAssets() != null && !resource.getAssets().isEmpty()) {
                                        for (Asset assets : resource.getAssets()) {
                                            if (assets != null) {
                                                wrappedIFYDData.setAssetId(Utils.handleStrNull(assets.getAssetId()));
                                                wrappedIFYDData.setTitle(Utils.handleStrNull(assets.getTitle()));
                                                wrappedIFYDData.setUrl(Utils.handleStrNull(assets.getUrl()));
                                                wrappedIFYDData.setIsPartOfPatientPVI(assets.getIsPartOfPatientPVI());
                                                wrappedIFYDData.setAssetType(Utils.handleStrNull(assets.getAssetType()));
                                                wrappedIFYDData.setComputedStatus(Utils.handleStrNull(assets.getComputedStatus()));
                                                wrappedIFYDData.setInviteDueDate(Utils.handleStrNull(assets.getInviteDueDate()));
                                                wrappedIFYDData.setInviteSentDate(Utils.handleStrNull(assets.getInviteSentDate()));
                                                if (assets.getMimeType() != null) {
                                                    wrappedIFYDData.setMimeType(Utils.handleStrNull(assets.getMimeType().getType()));
                                                    wrappedIFYDData.setMimeDescription(Utils.handleStrNull(assets.getMimeType().getDescription()));

                                                }
                                                // The asset date comes from the enclosing resource's
                                                // date, not from the asset, so every asset of one
                                                // resource gets the same date.
                                                wrappedIFYDData.setIfydAssetDate(Utils.handleStrNull(DateUtils.getApptDateTimeyyyymmddHHmm(Utils.handleStrNull(resource.getDate()))));
                                                databaseHelper.insert("IFYD_ASSET", wrappedIFYDData, "");
                                            }
                                        }
                                    }
                                    count_resource_id++;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Method to store Learn More list data
     *
     * @param memberItems
     * @return void
     */
    public void setLearnMoreList(List<MemeberPhpItems> memberItems) {

        if(memberItems != null) {
            // Clearing only happens for a non-null list; a null list keeps the previous rows.
            clearDBTable("PHPITEMLEARNMORELIST");
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
            List<PhpItemLearnMoreList> PhpItemLearnMoreListArray = new ArrayList<>();

            for (MemeberPhpItems memberPhpItems : memberItems) {
                for (PhpItemsJsonObj itemsJsonObj : memberPhpItems.getPhpItems()) {
                    if (itemsJsonObj.getlearnMoreList() != null) {
                        for (PhpItemLearnMoreList learnMoreList : itemsJsonObj.getlearnMoreList()) {

                            // Each learn-more row is stamped with the member's MRN and the care
                            // path name of its item, so rows can be tied back after the lists are
                            // flattened.
                            learnMoreList.setMrn(memberPhpItems.getMrn());
                            learnMoreList.setcarepathName(itemsJsonObj.getCarepathName());
                            PhpItemLearnMoreListArray.add(learnMoreList);
                        }
                    }
                }
            }
            for (PhpItemLearnMoreList filterValue : PhpItemLearnMoreListArray) {
                dbHelper.insert("PHPITEMLEARNMORELIST", filterValue, "");
            }
        }
    }

    /**
     * Method to store Member Preferences into DB
     *
     * @param memberPrefList
     */
    public void setMemberPreferences(List<MemberPrefMember> memberPrefList)
    {
        if(memberPrefList != null) {
            try {
                List<MemberPrefWrapperObject> memberPrefWrapperList = new ArrayList<>();

                for (int i = 0; i < memberPrefList.size(); i++) {
                    String id = memberPrefList.get(i).id;
                    String idType = memberPrefList.get(i).idType;
                    List preference = memberPrefList.get(i).preference;

                    for (int j = 0; j < preference.size(); j++) {
                        MemberPrefWrapperObject memberPrefObj = new MemberPrefWrapperObject();
                        memberPrefObj.memberId = id;
                        memberPrefObj.idType = idType;
                        // The preference list is raw, so each element is cast. A wrong element
                        // type throws ClassCastException, which the catch below logs and swallows.
                        memberPrefObj.name = ((MemberPrefPreference) preference.get(j)).name;
                        memberPrefObj.value = ((MemberPrefPreference) preference.get(j)).value;
                        memberPrefObj.preferenceId = ((MemberPrefPreference) preference.get(j)).preferenceId;
                        memberPrefObj.preferenceType = ((MemberPrefPreference) preference.get(j)).preferenceType;

                        memberPrefWrapperList.add(memberPrefObj);
                    }
                }

                // The rows are all built before the table is cleared, so a bad preference entry
                // throws here and leaves the previous rows in place.
                clearDBTable("MEMBER_PREFERENCE");

                DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
                for (MemberPrefWrapperObject filterValue : memberPrefWrapperList) {
                    dbHelper.insert("MEMBER_PREFERENCE", filterValue, "");
                }
            } catch (Exception e){
                AppLogger.exception(e.getMessage());
            }
        }
    }

    /**
     * Method to store Sent message data into Outbox DB
     *
     * @param messageSent
     * @param mrn
     * @return boolean
     */
    public boolean setMessageSentDataInOutboxDB(MessageSentJsonObj messageSent, String mrn) {
        if(messageSent != null) {
            // The caller's object is modified: its primary MRN is overwritten before the insert.
            messageSent.setPrimaryMrn(mrn);
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
            dbHelper.insert("MESSAGE_OUTBOX", messageSent, "");
        }

        // This returns true even when messageSent is null and nothing is inserted.
        return true;
    }

    /**
     * Replaces the care-team provider rows and returns a map of provider photo URLs keyed by
     * resource id plus "_photoweb". A null list leaves MYDOCTOR untouched and returns an empty
     * map.
     */
    public Map<String, String> setNewPCPInfoDataInDB(List<Careteam> mCareteam) {

        Map<String, String> docImages = new ConcurrentHashMap<>();
        if(mCareteam != null) {
            clearDBTable("MYDOCTOR");
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);
            List<ProviderJsonObj> provJsonObjList = new ArrayList<ProviderJsonObj>();
            for (Careteam docInfo : mCareteam) {
                if(docInfo != null && docInfo.getMemberPcpInfo() != null) {
                    for (MemberPcpInfo memberPcpInfo : docInfo.getMemberPcpInfo()) {
                        ProviderJsonObj providerJsonObj = new ProviderJsonObj();
                        providerJsonObj.setPcpProvider(new PCPProvdrJsonObj());
                        providerJsonObj.setDepartment(new ApptDtJsonObj());
                        providerJsonObj.setPcpProvider(memberPcpInfo.getProvider());
                        providerJsonObj.setDepartment(memberPcpInfo.getDepartment());
                        // The display order is copied from the server entry so the stored
                        // providers can be listed in that order.
                        providerJsonObj.setDisplayOrder(memberPcpInfo.getDisplayOrder());
                        providerJsonObj.getPcpProvider().setMrn(docInfo.getMrn());
                        providerJsonObj.getPcpProvider().setMember(String.valueOf(getMemberByMrn(docInfo.getMrn())));
                        // The relId is looked up from the care-team MRN and stored with the
                        // provider so that it can be matched by relId as well.
                        String relId =  getRelIDForMrn(docInfo.getMrn());
                        providerJsonObj.getPcpProvider().setRelId(Utils.handleStrNull(relId));
                        provJsonObjList.add(providerJsonObj);
                        if(!Utils.isEmpty(providerJsonObj.getPcpProvider().getImageUrl())) {
                            // The key is the resource id with "_photoweb" appended: resource id
                            // 123 gives "123_photoweb". A null resource id becomes "null_photoweb"
                            // through string concatenation.
                            docImages.put(Utils.handleStrNull(providerJsonObj.getPcpProvider().getResourceId() + "_photoweb"), Utils.handleStrNull(providerJsonObj.getPcpProvider().getImageUrl()));
                        }
                    }
                }

            }

            for (ProviderJsonObj filterValue : provJsonObjList) {
                dbHelper.insert("MYDOCTOR", filterValue, "");
            }
            provJsonObjList.clear();
        }
        return docImages;
    }

    /**
     * Replaces the PHP item table with the items of all members, flattened into one list. A null
     * list keeps the previous rows.
     */
    public void setPhpItems(List<MemeberPhpItems> memberPhp) {

        // Inset each data record into DB
        if(memberPhp != null) {
            clearDBTable("PHPITEM");
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(appContext);

            List<PhpItemsJsonObj> phpList = new ArrayList<>();
            for (MemeberPhpItems phpData : memberPhp) {
                phpList.addAll(phpData.getPhpItems());
            }

            for (PhpItemsJsonObj phpItemsJsonObj : phpList) {
                dbHelper.insert("PHPITEM", phpItemsJsonObj, "");
            }
        }
    }


    /*************************************************************************************************************************************************************
     * Method Name - setPregnancyAndNewBabySubscriptionsDataIntoDb
     * Description - Stores the pregnancy and new baby subscriptions into DB
     *
     * @param context
     * @param pregnancyAndNewBabySubscriptionJsonObject
     * @return void
     ************************************************************************************************************************************************************/
    public void setPregnancyAndNewBabySubscriptionsDataIntoDb(Context context, PregnancyAndNewBabySubscriptionJsonObject pregnancyAndNewBabySubscriptionJsonObject) {
        // With a null object the table is kept. With a non-null object whose subscription object
        // is null, the table is cleared and nothing is inserted.
        if (pregnancyAndNewBabySubscriptionJsonObject != null) {
            PregnancyAndNewBabySubscriptionWrapperObject vistIdWrpPrgNewBabyList;
            clearDBTable("PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE");
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
            // A single wrapper is filled in and inserted many times, so each row carries the
            // member fields plus whatever subscription fields were last set, including fields from
            // earlier loop passes.
            vistIdWrpPrgNewBabyList = new PregnancyAndNewBabySubscriptionWrapperObject();
            if ((pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject() != null)) {

                vistIdWrpPrgNewBabyList.setMrn(Utils.handleStrNull(pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getMrn()));
                vistIdWrpPrgNewBabyList.setEmailAddress(Utils.handleStrNull(pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getEmailAddress()));
                // The boolean flags are stored as the strings "true" or "false".
                vistIdWrpPrgNewBabyList.setPregnant(Utils.handleStrNull(Boolean.toString(pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().isPregnant())));
                vistIdWrpPrgNewBabyList.setNewBaby(Utils.handleStrNull(Boolean.toString(pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().isNewBaby())));


                if ((pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getPregnancySubscriptionList() != null)
                        && (pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getPregnancySubscriptionList().size() > 0)) {
                    for (PregnancySubscriptionJsonObject pregnancySubscriptionJsonObject :
                            pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getPregnancySubscriptionList()) {

                        vistIdWrpPrgNewBabyList.setCampaignId(Utils.handleStrNull(pregnancySubscriptionJsonObject.getCampaignID()));
                        vistIdWrpPrgNewBabyList.setCampaignName(Utils.handleStrNull(pregnancySubscriptionJsonObject.getCampaignName()));
                        vistIdWrpPrgNewBabyList.setSubscriptionID(Utils.handleStrNull(pregnancySubscriptionJsonObject.getSubscriptionID()));
                        vistIdWrpPrgNewBabyList.setPageUrl(Utils.handleStrNull(pregnancySubscriptionJsonObject.getPageUrl()));
                        vistIdWrpPrgNewBabyList.setWeekNumber(Utils.handleStrNull(pregnancySubscriptionJsonObject.getWeekNumber()));
                        vistIdWrpPrgNewBabyList.setLastOutreachDate(Utils.handleStrNull(pregnancySubscriptionJsonObject.getLastOutReachDate()));
                        vistIdWrpPrgNewBabyList.setDueDate(Utils.handleStrNull(pregnancySubscriptionJsonObject.getDueDate()));


                        if ((pregnancySubscriptionJsonObject.getResource() != null)
                                && (pregnancySubscriptionJsonObject.getResource().size() > 0)) {
                            // Only the first resource of a pregnancy subscription is stored; any
                            // further resources are ignored.
                            vistIdWrpPrgNewBabyList.setResourceTitle(Utils.handleStrNull(((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getTitle()));
                            vistIdWrpPrgNewBabyList.setResourceDisplayOrder(Utils.handleStrNull(((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getDisplayOrder()));
                            vistIdWrpPrgNewBabyList.setResourceSentDate(Utils.handleStrNull(((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getSentDate()));
                            vistIdWrpPrgNewBabyList.setResourcePriority(Utils.handleStrNull(((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getPriority()));


                            if ((((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getSubTitleList() != null)
                                    && (((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getSubTitleList().size() > 0)) {
                                vistIdWrpPrgNewBabyList.setResourceSubTitle(Utils.handleStrNull((String) ((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getSubTitleList().get(0)));

                            } else {
                                // An empty string is written here so the subtitle of an earlier
                                // subscription isn't carried into this row.
                                vistIdWrpPrgNewBabyList.setResourceSubTitle("");
                            }

                            // Without navigation data, the navigation fields keep the values of
                            // the previous subscription.
                            if (((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getNavigation() != null) {
                                vistIdWrpPrgNewBabyList.setResourceNavType(Utils.handleStrNull(((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getNavigation().getType()));
                                vistIdWrpPrgNewBabyList.setResourceNavTypeData(Utils.handleStrNull(((ResourceJsonObject) pregnancySubscriptionJsonObject.getResource().get(0)).getNavigation().getTypeData()));
                            }


                            databaseHelper.insert("PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE", vistIdWrpPrgNewBabyList, "");

                        } else {
                            // A pregnancy subscription with no resources still gets a row, without
                            // resource fields of its own.
                            databaseHelper.insert("PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE", vistIdWrpPrgNewBabyList, "");
                        }


                    }
                }

                if ((pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getNewBabySubscriptionList() != null)
                        && (pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getNewBabySubscriptionList().size() > 0)) {
                    for (NewBabySubscriptionJsonObject newBabySubscriptionJsonObject :
                            pregnancyAndNewBabySubscriptionJsonObject.getSubscriptionObject().getNewBabySubscriptionList()) {

                        vistIdWrpPrgNewBabyList.setCampaignId(Utils.handleStrNull(newBabySubscriptionJsonObject.getCampaignID()));
                        vistIdWrpPrgNewBabyList.setCampaignName(Utils.handleStrNull(newBabySubscriptionJsonObject.getCampaignName()));
                        vistIdWrpPrgNewBabyList.setSubscriptionID(Utils.handleStrNull(newBabySubscriptionJsonObject.getSubscriptionID()));
                        vistIdWrpPrgNewBabyList.setPageUrl(Utils.handleStrNull(newBabySubscriptionJsonObject.getPageUrl()));
                        vistIdWrpPrgNewBabyList.setPeriodType(Utils.handleStrNull(newBabySubscriptionJsonObject.getPeriodType()));
                        vistIdWrpPrgNewBabyList.setPeriod(Utils.handleStrNull(newBabySubscriptionJsonObject.getPeriod()));
                        vistIdWrpPrgNewBabyList.setLastOutreachDate(Utils.handleStrNull(newBabySubscriptionJsonObject.getLastOutReachDate()));
                        vistIdWrpPrgNewBabyList.setDescription(Utils.handleStrNull(newBabySubscriptionJsonObject.getDescription()));

                        databaseHelper.insert("PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE", vistIdWrpPrgNewBabyList, "");
                    }
                } else {
                    // Without newborn subscriptions, one more row is still inserted. It holds the
                    // member fields and, if the pregnancy loop ran, the values of its last
                    // subscription.
                    databaseHelper.insert("PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE", vistIdWrpPrgNewBabyList, "");

                }
            }

        }
    }

}
