package org.kp.tpmg.preventivecare.alpha.persistence;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.json.DecisionJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.EntitlementJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.surgery.SurgeryDismissedClass;
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;

/**
 * Database access for the app's local tables. Every method except getDismissedSurgeryData reads
 * through the static appContext, so that field must be set before those calls.
 */
public class DatabaseUtils {
	
	public static Context appContext;


	/**
	 * Uses the passed context rather than appContext. Gives an empty list when the table has no
	 * rows or the query fails, never null.
	 */
	public List<SurgeryDismissedClass> getDismissedSurgeryData(Context context){
		Cursor cursor = null;
		SurgeryDismissedClass surgeryDismissedObj = null;
		List<SurgeryDismissedClass> dismissList = new ArrayList<SurgeryDismissedClass>();

		try{
			cursor = DatabaseHelper.getInstance(context).executeQuery("SELECT * FROM SURGERY_DISMISS");

			if(cursor != null && cursor.getCount() >0){
				if (cursor.moveToFirst()) {
					dismissList = new ArrayList<SurgeryDismissedClass>();

					// Each column goes through handleStrNull, so null cells are normalised before
					// they reach the model.
					do {
						surgeryDismissedObj = new SurgeryDismissedClass();

						surgeryDismissedObj.setMrn(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MRN"))));
						surgeryDismissedObj.setPackageType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PACKAGETYPE"))));
						surgeryDismissedObj.setProductType(Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("PRODUCTTYPE"))));

						dismissList.add(surgeryDismissedObj);

					} while (cursor.moveToNext());
				}
			}
		}catch(Exception e){
			AppLogger.info(e.getMessage());
		}finally{
			if(cursor != null && !cursor.isClosed()){
				try{
					cursor.close();
				}catch(Exception e){
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return dismissList;
	}



	/**
	 * If several rows match, the last row's nuid wins. The result is null when nothing matches and
	 * an empty string when the query throws.
	 */
	public String getDocNuidByResourceId(final String resourceID) {
		Cursor cursor = null;
		String docNuidStr = null;
		try {
			final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
			cursor = dbObj.executeRawQuery("Select nuid from mydoctor where resourceid= ?;", new String[]{resourceID});
			if (null != cursor && cursor.moveToFirst()) {
				do {
					docNuidStr = cursor.getString(0);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			docNuidStr = "";
		} finally {
			closeCursorQuietly(cursor);
		}

		return docNuidStr;
	}


	/**
	 * Returns -1 on failure or when no row comes back, so a caller can tell an error apart from a
	 * real count of zero.
	 */
	public int getDueCount(String phpGroupStr,String memberMrnStr) {
		Cursor cursor = null;
        int count = -1;
        try {
            final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
            final String queryStr = "Select count(*) from main.PHPITEM P where P.phpgroup = ? and P.mrn =?;";

            cursor = dbObj.executeRawQuery(queryStr, new String[]{phpGroupStr, memberMrnStr});
            if (null != cursor && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            AppLogger.exception(e.getMessage());
			count =  -1;

        } finally {
            closeCursorQuietly(cursor);
        }
		return count;
	}



	/**
	 * Starts as an empty string, so a missing session and a failed query look the same to the
	 * caller. If several rows match, the last one wins.
	 */
	public String getEconsultJSessionID(String mrn) {
		final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
		Cursor cursor = null;
		String jsessionId = "";
		try {
			cursor = dbObj.executeRawQuery("Select ECJSESSIONID from REFECONSULTJSESSIONID where MRN= ?;", new String[] { mrn });
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					jsessionId = cursor.getString(0);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			jsessionId = "";
		} finally {
			closeCursorQuietly(cursor);
		}

		return jsessionId;
	}



	/**
	 * Builds the mailbox choices. With several members it gives "Inbox − All", then every member
	 * including the first, then "Sent Messages". With one member it gives "Inbox" and "Sent
	 * Messages". For example, 3 members give 5 entries.
	 */
	public List<EmailSpinnerData> getEmailSpinnerData() {
		Cursor cursor = null;
		List<EmailSpinnerData> emailSpinner = new ArrayList<EmailSpinnerData>();
		final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
		
		try {
			cursor = dbObj.executeQuery("select mrn,memberid,displayname,relid,FIRSTNAME,LASTNAME,MIDDLENAME from main.MEMBER;");
			if (cursor != null && cursor.moveToFirst()) {
				// The cursor stays on the first row, so the loop below starts with the same member
				// the "all" entry was built from.
				if ((cursor != null) && (cursor.getCount() > 1)) {
					// Several members: an "all" entry built from the first row, then one entry per member
					EmailSpinnerData emailAll = new EmailSpinnerData();
					emailAll.setMemberMRN(cursor.getString(0));
					emailAll.setMemberID(cursor.getString(1));
					emailAll.setMemberName("Inbox \u2212 All");
					emailAll.setMemberRelID(cursor.getString(3));
					emailAll.setMemberFirstName(cursor.getString(4));
					emailAll.setMemberLastName(cursor.getString(5));
					emailSpinner.add(emailAll);

					while (!cursor.isAfterLast()) {
						EmailSpinnerData emailSpinnerObj = new EmailSpinnerData();
						emailSpinnerObj.setMemberMRN(cursor.getString(0));
						emailSpinnerObj.setMemberID(cursor.getString(1));
						emailSpinnerObj.setMemberName(cursor.getString(2));
						emailSpinnerObj.setMemberRelID(cursor.getString(3));
						emailSpinnerObj.setMemberFirstName(cursor.getString(4));
						emailSpinnerObj.setMemberLastName(cursor.getString(5));
						emailSpinner.add(emailSpinnerObj);

						cursor.moveToNext();
					}

				} else {
					EmailSpinnerData emailAll = new EmailSpinnerData();
					emailAll.setMemberMRN(cursor.getString(0));
					emailAll.setMemberID(cursor.getString(1));
					emailAll.setMemberName("Inbox");
					emailAll.setMemberRelID(cursor.getString(3));
					emailAll.setMemberFirstName(cursor.getString(4));
					emailAll.setMemberLastName(cursor.getString(5));
					emailSpinner.add(emailAll);
				}
			}
			// "Sent Messages" copies its member fields from entry 0. With no member rows, get(0)
			// throws and the catch returns an empty list.
			EmailSpinnerData emailAll = new EmailSpinnerData();
			emailAll.setMemberMRN(emailSpinner.get(0).getMemberMRN());
			emailAll.setMemberID(emailSpinner.get(0).getMemberID());
			emailAll.setMemberName("Sent Messages");
			emailAll.setMemberRelID(emailSpinner.get(0).getMemberRelID());
			emailAll.setMemberFirstName(emailSpinner.get(0).getMemberFirstName());
			emailAll.setMemberLastName(emailSpinner.get(0).getMemberLastName());
			emailSpinner.add(emailAll);
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			emailSpinner = new ArrayList<EmailSpinnerData>();

		} finally {
			closeCursorQuietly(cursor);
		}
		return emailSpinner;
	}



	/**
	 * The primary member gets "1" without a query. Anyone else gets the count of matching
	 * entitlements as text, for example "0" or "2", or "0" if the query throws.
	 */
	public String getEmailUserAccessability(String mrn){
		Cursor cursor = null;
		String decisionFlag = null;

		if(FrontController.getInstance().isPrimaryMember(appContext,mrn)){
			decisionFlag = "1";

		}else{
			try{
				final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
				cursor =  dbObj.executeRawQuery("Select count(*) from Entitlements where mrn=? and DECISION='P' and DID='607';", new String[]{mrn});

				if(null != cursor && cursor.moveToFirst()){
					do {
						decisionFlag = cursor.getString(0);
					}while(cursor.moveToNext());
				}
			}catch(Exception e){
				AppLogger.exception(e.getMessage());
				decisionFlag = "0";		
			}finally{
				if(cursor != null && !cursor.isClosed()){
					try {
						cursor.close();
					} catch (Exception e) {
						AppLogger.exception(e.getMessage());
					}
				}
			}
		}
		return decisionFlag;
	}

	/**
	 * Counts by loading every row. If the cursor is null, the getCount call throws and the result
	 * is 0.
	 */
	public int getEntitlementsCountFromDB() {
		Cursor cursor = null;
		int count = 0;
		final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
		try {
			cursor = dbObj.executeQuery("select * from ENTITLEMENTS;");
			count = cursor.getCount();
			AppLogger.info("entitlements table row count ---> " + count);

		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			count = 0;
		} finally {
			closeCursorQuietly(cursor);
		}
		return count;
	}

	
	/**
	 * Groups entitlement rows into one object per member. Returns null when the table is empty or
	 * the read fails.
	 */
	public List<EntitlementJsonObj> getEntitlementsList() {

		Cursor cursor = null;
		final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
		List<EntitlementJsonObj> entitlementObjList = null;
		List<DecisionJsonObj> decisionList = null;
		try {
			cursor = dbObj.executeQuery("select * from ENTITLEMENTS order by MRN;");
			final List<DecisionJsonObj> decisionObjs = new ArrayList<DecisionJsonObj>();
			DecisionJsonObj decisionObj = null;
			if (cursor != null && cursor.moveToFirst()) {
				do {
					decisionObj = new DecisionJsonObj();
					// Columns are read by position 1 to 5, so this depends on the ENTITLEMENTS
					// column order. Column 0 is not read.
					decisionObj.setDecision(cursor.getString(1));
					decisionObj.setId(cursor.getString(2));
					decisionObj.setMrn(cursor.getString(3));
					decisionObj.setRelId(cursor.getString(4));
					decisionObj.setStatus(cursor.getString(5));
					decisionObjs.add(decisionObj);
				} while (cursor.moveToNext());
				if (decisionObjs != null && !decisionObjs.isEmpty()) {
					// Rows are ordered by MRN, so consecutive decisions are grouped per member
					entitlementObjList = new ArrayList<EntitlementJsonObj>();
					EntitlementJsonObj entitlementObj = null;
					for (int i = 0; i < decisionObjs.size(); i++) {
						decisionObj = decisionObjs.get(i);
						// MRNs are compared ignoring case. A change of MRN closes the current
						// group before a new one starts.
						if (entitlementObj != null && !entitlementObj.getMrn().equalsIgnoreCase(decisionObj.getMrn())) {
							entitlementObj.setDecisions(decisionList);
							entitlementObjList.add(entitlementObj);
							entitlementObj = null;
						}
						if (entitlementObj == null) {
							entitlementObj = new EntitlementJsonObj();
							entitlementObj.setMrn(decisionObj.getMrn());
							// The group's relId comes from the first decision row for that MRN.
							entitlementObj.setRelId(decisionObj.getRelId());
							decisionList = new ArrayList<DecisionJsonObj>();
						}
						decisionList.add(decisionObj);
						// The last group has no following MRN change to close it, so it is added
						// here. For example, MRNs A, A, B give two objects holding 2 and 1
						// decisions.
						if (i == decisionObjs.size() - 1) {
							entitlementObj.setDecisions(decisionList);
							entitlementObjList.add(entitlementObj);

						}
					}
					AppLogger.info("Entitlements Objs Size --- > "+entitlementObjList.size());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			closeCursorQuietly(cursor);
		}

		return entitlementObjList;
	}



	/**
	 * Appends every matching name, so more than one match gives the names run together. Gives an
	 * empty string on no match or on failure.
	 */
	public String getFacName(final String facid) {
		Cursor cursor = null;
		final StringBuilder facNameStr = new StringBuilder();
		try {
			final DatabaseHelper dbHandler = DatabaseHelper.getInstance(appContext);
			cursor = dbHandler.executeRawQuery("select facname from fac.facs where facid=? and isDeleted=0;", new String[] { facid });
			if (cursor != null && cursor.moveToFirst()) {
				do {
					facNameStr.append(cursor.getString(0));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			facNameStr.setLength(0);
		} finally {
			closeCursorQuietly(cursor);
		}
		return facNameStr.toString();
	}

	/**
	 * Only the first matching row is used. "soft" and "hard" set isHardUpgrade; any other
	 * non-empty type still sets the message but leaves isHardUpgrade out. An empty type or no row
	 * gives an empty map.
	 */
	public Map<String, String> getFeatureUpdateType(String appVersion) {
		Cursor cursor = null;
		Map<String, String> featureUpdateMap  = new HashMap<String, String>();
		String type = null;
		try{
			final DatabaseHelper dbObj = DatabaseHelper.getInstance(appContext);
			cursor = dbObj.executeRawQuery("select * from KILL_SWITCH where MODULECODE=?;", new String[]{appVersion});
			if(null != cursor && cursor.getCount() > 0){
				if(cursor.moveToFirst()){
					type = cursor.getString(cursor.getColumnIndexOrThrow("TYPE"));

					if(!Utils.isEmpty(type)){
						if(type.equalsIgnoreCase("soft")){
							featureUpdateMap.put("isHardUpgrade","false");
						}else if(type.equalsIgnoreCase("hard")){
							featureUpdateMap.put("isHardUpgrade","true");
						}
						featureUpdateMap.put("featureUpdateMessage",Utils.handleStrNull(cursor.getString(cursor.getColumnIndexOrThrow("MESSAGE"))));
					}
				}
			}		

		}catch(Exception e){
			AppLogger.exception(e.getMessage());	
		}finally{
			if(cursor != null && !cursor.isClosed()){
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return featureUpdateMap;
	}

	/**
	 * Returns null, not an empty list, when nothing matches or the query throws before the first
	 * row.
	 */
	public List<IFYDWrapperObject> getIFYDAssetData(String resourceId){

		final StringBuilder queryStr = new StringBuilder();
		Cursor cursor = null;
		List<IFYDWrapperObject> ifydAssetList = null;
		IFYDWrapperObject ifydAssetObj = null;

		queryStr.append("select * ");
		queryStr.append("FROM ");
		queryStr.append("IFYD_ASSET");
		queryStr.append(" where ");
		queryStr.append("RESOURCE_ID");
		queryStr.append("=");
		queryStr.append("?");

		try{
			cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(queryStr.toString(), new String[]{resourceId});

			if(cursor != null && cursor.moveToFirst()){
				ifydAssetList = new ArrayList<IFYDWrapperObject>();
				do{
					ifydAssetObj = new IFYDWrapperObject();
					// getColumnIndex gives -1 for an absent column, and reading that index throws
					// into the catch. The rows added so far are still returned.
					ifydAssetObj.setAssetId(cursor.getString(cursor.getColumnIndex("ASSET_ASSETID")));
					ifydAssetObj.setTitle(cursor.getString(cursor.getColumnIndex("ASSET_TITLE")));
					ifydAssetObj.setUrl(cursor.getString(cursor.getColumnIndex("ASSET_URL")));
					ifydAssetObj.setIsPartOfPatientPVI(cursor.getString(cursor.getColumnIndex("ASSET_ISPARTOFPATIENTPVI")));
					ifydAssetObj.setMimeDescription(cursor.getString(cursor.getColumnIndex("MIMETYPE_DESCRIPTION")));
					ifydAssetObj.setMimeType(cursor.getString(cursor.getColumnIndex("MIMETYPE_TYPE")));
					ifydAssetObj.setDate(cursor.getString(cursor.getColumnIndex("DATE")));
					ifydAssetObj.setAssetType(cursor.getString(cursor.getColumnIndex("ASSET_TYPE")));
					ifydAssetObj.setComputedStatus(cursor.getString(cursor.getColumnIndex("ASSET_COMPUTED_STATUS")));
					ifydAssetObj.setInviteSentDate(cursor.getString(cursor.getColumnIndex("ASSET_INVITE_SENT_DATE")));
					ifydAssetObj.setInviteDueDate(cursor.getString(cursor.getColumnIndex("ASSET_INVITE_DUE_DATE")));
					ifydAssetList.add(ifydAssetObj);

				}while(cursor.moveToNext());

			}
		}catch(Exception e){
			AppLogger.exception(e.getMessage());

		}finally{
			if(cursor != null && !cursor.isClosed()){
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());

				}
			}
		}

		return ifydAssetList;

	}
	
	/**
	 * Always returns a list, empty on no match or failure. DATE DESC orders by the stored value of
	 * that column.
	 */
	public List<IFYDWrapperObject> getIFYDDataFromDb(final String hasReferral){
		
		final StringBuilder queryStr = new StringBuilder();
		Cursor cursor = null;
		List<IFYDWrapperObject> ifydList = new ArrayList<IFYDWrapperObject>();
		IFYDWrapperObject ifydObj = null;
		
		queryStr.append("select ");
		queryStr.append("RESOURCE_ID");
		queryStr.append(",");
		queryStr.append("MRN");
		queryStr.append(",");
		queryStr.append("HAS_REFERRAL");
		queryStr.append(",");
		queryStr.append("DATE");
		queryStr.append(",");
		queryStr.append("IFYD_IS_DISMISSED");
		queryStr.append(" ");
		queryStr.append("from ");
		queryStr.append("IFYD_RESOURCE");
		queryStr.append(" ");
		queryStr.append("where ");
		queryStr.append("HAS_REFERRAL");
		queryStr.append("= ");
		queryStr.append("?");
		queryStr.append(" ");
		queryStr.append("order by ");
		queryStr.append("DATE");
		queryStr.append(" ");
		queryStr.append("DESC;");
		
		try{
			cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(queryStr.toString(), new String[]{hasReferral});
			
			if(cursor != null && cursor.moveToFirst()){
	            ifydList = new ArrayList<IFYDWrapperObject>();	
				do{
					ifydObj = new IFYDWrapperObject();
					ifydObj.setResourceId(cursor.getString(cursor.getColumnIndexOrThrow("RESOURCE_ID")));
					ifydObj.setMemberMrn(cursor.getString(cursor.getColumnIndexOrThrow("MRN")));
					ifydObj.setDate(cursor.getString(cursor.getColumnIndexOrThrow("DATE")));
					ifydObj.setHasReferral(cursor.getString(cursor.getColumnIndexOrThrow("HAS_REFERRAL")));
					ifydObj.setIsDismissed(cursor.getString(cursor.getColumnIndexOrThrow("IFYD_IS_DISMISSED")));
					ifydList.add(ifydObj);
					
				}while(cursor.moveToNext());
				
			}
		}catch(Exception e){
			AppLogger.exception(e.getMessage());
		}finally{
			if(cursor != null && !cursor.isClosed()){
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		
		return ifydList;
	}
	
	/**
	 * LIMIT 1 means only one provider is read per resource. Returns null when none exists or the
	 * query fails.
	 */
	public IFYDWrapperObject getIFYDProviderDataFromDb(String resourceId){
		
		final StringBuilder queryStr = new StringBuilder();
		Cursor cursor = null;
		IFYDWrapperObject ifydProviderObj = null;
		
		queryStr.append("select * ");
		queryStr.append("FROM ");
		queryStr.append("IFYD_PROVIDER");
		queryStr.append(" where ");
		queryStr.append("RESOURCE_ID");
		queryStr.append("= ");
		queryStr.append("?");
		queryStr.append(" ");
		queryStr.append("LIMIT 1");
		
		try{
			cursor = DatabaseHelper.getInstance(appContext).executeRawQuery(queryStr.toString(), new String[]{resourceId});
			
			if(cursor != null && cursor.moveToFirst()){
				ifydProviderObj = new IFYDWrapperObject();
				ifydProviderObj.setDisplayName(cursor.getString(cursor.getColumnIndex("PROVIDER_DISPLAY_NAME")));
				ifydProviderObj.setDisplaySpeciality(cursor.getString(cursor.getColumnIndex("PROVIDER_DISPLAY_SPECIALITY")));
				ifydProviderObj.setProviderPhoto(cursor.getString(cursor.getColumnIndex("PROVIDER_PHOTO")));
				ifydProviderObj.setProviderTitle(cursor.getString(cursor.getColumnIndex("PROVIDER_TITLE")));
				ifydProviderObj.setProviderHomePage(cursor.getString(cursor.getColumnIndex("PROVIDER_HOMEPAGE_URL")));
				ifydProviderObj.setResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
				ifydProviderObj.setMemberMrn(cursor.getString(cursor.getColumnIndex("MRN")));
			}
		}catch(Exception e){
			AppLogger.exception(e.getMessage());
		}finally{
			if(cursor != null && !cursor.isClosed()){
				try{
					cursor.close();
				}catch(Exception e){
					AppLogger.exception(e.getMessage());
				}
			}
		}
		
		return ifydProviderObj;
	}
	
	/**
	 * Fills the caller's object in place and returns that same object. It is left unchanged when
	 * no row matches or the query fails.
	 */
	public IFYDWrapperObject getIFYDResourceData(String resourceId, IFYDWrapperObject ifydWrapperObject){
		Cursor cursor = null;
		try{
			cursor = DatabaseHelper.getInstance(appContext).executeRawQuery("select * from IFYD_RESOURCE where RESOURCE_ID =?;", new String[]{resourceId});
			if(cursor != null && cursor.moveToFirst()){
				ifydWrapperObject.setDate(cursor.getString(cursor.getColumnIndex("DATE")));
				ifydWrapperObject.setHasReferral(cursor.getString(cursor.getColumnIndex("HAS_REFERRAL")));
				ifydWrapperObject.setMemberMrn(cursor.getString(cursor.getColumnIndex("MRN")));
				ifydWrapperObject.setResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
			}
		}catch(Exception e){
			AppLogger.error(e.getMessage());
		}finally{
			closeCursorQuietly(cursor);
		}
		return ifydWrapperObject;
	}

}
