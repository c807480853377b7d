package app.database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.model.DeptList;
import org.kp.tpmg.preventivecare.alpha.model.EmailSpinnerData;
import org.kp.tpmg.preventivecare.alpha.model.FacList;
import org.kp.tpmg.preventivecare.alpha.model.json.DecisionJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.EntitlementJsonObj;

/**
 * Query helpers over the local database. Each method closes its cursor in finally and turns any
 * exception into a logged fallback value instead of throwing.
 */
public class AppointmentQueries {

	/**
	 * Every method passes this to DatabaseHandler.getInstance, so it has to be assigned before the
	 * first query.
	 */
	public static Context appContext;


	/**
	 * Returns the ECJSESSIONID of the last matching row, or "" when no row matches or the query
	 * fails.
	 */
	public String getEconsultJSessionID(String mrn) {
		String sessionID = "";
		DatabaseHandler db = DatabaseHandler.getInstance(appContext);
		Cursor cursor = null;
		try
		{
			cursor = db.executeRawQuery("Select ECJSESSIONID from REFECONSULTJSESSIONID where MRN= ?;", new String[]{mrn});


			if(cursor != null && cursor.moveToFirst())
			{
				String stringSSO = "";
				while (!cursor.isAfterLast())
				{
					stringSSO = cursor.getString(0);
					cursor.moveToNext();
				}
				sessionID = stringSSO;
			}
		}
		catch(Exception ex) {
			Logger.exception(ex.getMessage());
		}
		finally
		{
			try
			{
				if(cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
			}
			catch(Exception ex) {
				Logger.exception(ex.getMessage());
			}
		}

		return sessionID;
	}


	/**
	 * Returns the last matching row's value, or null when nothing matches or the query fails.
	 */
	public String getEmailAddressByMrn(String mrn) {
		String emailAddr = null;
		Cursor cursor = null;
		try {

			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(getEmailAddressByMrnQuery(),
					new String[] {mrn});

			if (cursor != null && cursor.moveToFirst()) {
				String email;
				do {
					email = cursor.getString(0);
				}while (cursor.moveToNext());
				emailAddr = email;
			}
		}
		catch (Exception e) {
			Logger.exception(e.getMessage());
		}finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
			catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return emailAddr;
	}

	/**
	 * With more than one member, the result is a combined "Inbox − All" entry, one entry per
	 * member, then "Sent Messages". For example, 3 members give 5 entries. One member gives
	 * "Inbox" then "Sent Messages".
	 */
	public List<EmailSpinnerData> getEmailSpinnerData() {
		DatabaseHandler db = DatabaseHandler.getInstance(appContext);
		List<EmailSpinnerData> emailSpinnerDataList = new ArrayList<EmailSpinnerData>();
		Cursor cursor = null;
		try {
			cursor = db.executeQuery("select mrn,memberid,displayname,relid,FIRSTNAME,LASTNAME,MIDDLENAME from main.MEMBER;");
			if(cursor != null && cursor.moveToFirst())
			{
				// The combined entry borrows the first member's MRN, ID, relId and names. The loop
				// below still starts at that first row, so that member also gets its own entry.
				if(cursor.getCount() > 1)
				{

					EmailSpinnerData emailSpinnerData = new EmailSpinnerData();

					emailSpinnerData.setMemberMRN(cursor.getString(0));
					emailSpinnerData.setMemberID(cursor.getString(1));
					emailSpinnerData.setMemberName("Inbox \u2212 All");
					emailSpinnerData.setMemberRelID(cursor.getString(3));
					emailSpinnerData.setMemberFirstName(cursor.getString(4));
					emailSpinnerData.setMemberLastName(cursor.getString(5));

					emailSpinnerDataList.add(emailSpinnerData);

					while(!cursor.isAfterLast())
					{
						EmailSpinnerData emailSpinnerDataITR = new EmailSpinnerData();

						emailSpinnerDataITR.setMemberMRN(cursor.getString(0));
						emailSpinnerDataITR.setMemberID(cursor.getString(1));
						emailSpinnerDataITR.setMemberName(cursor.getString(2));
						emailSpinnerDataITR.setMemberRelID(cursor.getString(3));
						emailSpinnerDataITR.setMemberFirstName(cursor.getString(4));
						emailSpinnerDataITR.setMemberLastName(cursor.getString(5));

						emailSpinnerDataList.add(emailSpinnerDataITR);
						cursor.moveToNext();
					}
				}
				else
				{
					EmailSpinnerData emailSpinnerData = new EmailSpinnerData();

					emailSpinnerData.setMemberMRN(cursor.getString(0));
					emailSpinnerData.setMemberID(cursor.getString(1));
					emailSpinnerData.setMemberName("Inbox");
					emailSpinnerData.setMemberRelID(cursor.getString(3));
					emailSpinnerData.setMemberFirstName(cursor.getString(4));
					emailSpinnerData.setMemberLastName(cursor.getString(5));

					emailSpinnerDataList.add(emailSpinnerData);
				}
			}

			// With no MEMBER rows the list is empty here, so get(0) throws and the catch returns
			// an empty list with no "Sent Messages" entry.
			EmailSpinnerData emailSpinnerData = new EmailSpinnerData();

			emailSpinnerData.setMemberMRN(emailSpinnerDataList.get(0).getMemberMRN());
			emailSpinnerData.setMemberID(emailSpinnerDataList.get(0).getMemberID());
			emailSpinnerData.setMemberName("Sent Messages");
			emailSpinnerData.setMemberRelID(emailSpinnerDataList.get(0).getMemberRelID());
			emailSpinnerData.setMemberFirstName(emailSpinnerDataList.get(0).getMemberFirstName());
			emailSpinnerData.setMemberLastName(emailSpinnerDataList.get(0).getMemberLastName());

			emailSpinnerDataList.add(emailSpinnerData);
		}
		catch(Exception ex)
		{
			Logger.exception(ex.getMessage());
			emailSpinnerDataList = new ArrayList<EmailSpinnerData>();
		}
		finally
		{
			try
			{
				if(cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
			}
			catch(Exception ex) {
				Logger.exception(ex.getMessage());
			}
		}

		return emailSpinnerDataList;
	}

	/**
	 * Returns null when no row matches but "0" when the query throws, so callers see two different
	 * empty values.
	 */
	public String getEmailUserAccessability(String mrn) {
		String count = null;
		Cursor cursor = null;
		try{
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(getEmailUserAccessabilityQuery(),
					new String[]{mrn});

			if(cursor != null && cursor.moveToFirst())
			{
				do{
					count=cursor.getString(0);
				}while(cursor.moveToNext());

			}
		}
		catch(Exception ex)
		{
			Logger.exception(ex.getMessage());
			count = "0";
		}
		finally
		{
			try
			{
				if(cursor != null && !cursor.isClosed())
					cursor.close();
			}
			catch(Exception ex)
			{
				Logger.exception(ex.getMessage());
			}
		}
		return count;
	}

	/**
	 * Counts rows by fetching them all. Returns 0 on failure.
	 */
	public int getEntitlementsCountFromDB() {
		DatabaseHandler db = DatabaseHandler.getInstance(appContext);
		int entitlementsCount = 0;
		Cursor cursor = null;
		try {
			cursor = db.executeQuery("select * from Entitlements;");
			entitlementsCount = cursor.getCount();
			Logger.info("entitlements table row count ---> "+entitlementsCount);
		}
		catch (Exception ex) {
			Logger.exception(ex.getMessage());
		}
		finally {
			try
			{
				if(cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
			}
			catch(Exception ex) {
				Logger.exception(ex.getMessage());
			}
		}
		return entitlementsCount;
	}

	/**
	 * Returns null, not an empty list, when the table is empty or the read fails.
	 */
	public List<EntitlementJsonObj> getEntitlementsList()
	{
		DatabaseHandler db = DatabaseHandler.getInstance(appContext);
		Cursor cursor = null;
		List<EntitlementJsonObj> entitlementObjsList = null;
		try {
			cursor = db.executeQuery("select * from Entitlements order by MRN;");
			List<DecisionJsonObj> entitlementsDummyList = new ArrayList<DecisionJsonObj>();
			if(cursor != null && cursor.moveToFirst()) {
				do {
					DecisionJsonObj decisionJsonObj = new DecisionJsonObj();
					// Column 0 is skipped, and columns 1 to 5 are read by position, so this
					// depends on the Entitlements column order.
					decisionJsonObj.setDecision(cursor.getString(1));
					decisionJsonObj.setId(cursor.getString(2));
					decisionJsonObj.setMrn(cursor.getString(3));
					decisionJsonObj.setRelId(cursor.getString(4));
					decisionJsonObj.setStatus(cursor.getString(5));
					entitlementsDummyList.add(decisionJsonObj);
				} while (cursor.moveToNext());

				if (!entitlementsDummyList.isEmpty()) {
					entitlementObjsList = new ArrayList<EntitlementJsonObj>();
					EntitlementJsonObj entitlementJsonObj = null;
					List<DecisionJsonObj> decisionsList = null;
					// rows are ordered by MRN, so decisions are grouped per member
					for (int i = 0; i < entitlementsDummyList.size(); i++) {
						DecisionJsonObj decisionTemp = entitlementsDummyList.get(i);
						// When the MRN changes (compared ignoring case), the finished group is
						// stored and a new one starts. Only consecutive rows are grouped, so this
						// relies on the ORDER BY MRN.
						if (entitlementJsonObj!=null && !entitlementJsonObj.getMrn().equalsIgnoreCase(decisionTemp.getMrn())) {
							entitlementJsonObj.setDecisions(decisionsList);
							entitlementObjsList.add(entitlementJsonObj);
							entitlementJsonObj=null;
						}
						if(entitlementJsonObj == null){
							entitlementJsonObj = new EntitlementJsonObj();
							entitlementJsonObj.setMrn(decisionTemp.getMrn());
							// The relId of a group comes from its first row only.
							entitlementJsonObj.setRelId(decisionTemp.getRelId());
							decisionsList = new ArrayList<DecisionJsonObj>();
						}
						decisionsList.add(decisionTemp);

						// The last group never sees an MRN change, so it is stored here. For
						// example, MRNs A, A, B give two objects holding 2 and 1 decisions.
						if(i == entitlementsDummyList.size()-1){
							entitlementJsonObj.setDecisions(decisionsList);
							entitlementObjsList.add(entitlementJsonObj);
						}
					}
					Logger.info("Entitlements Objs Size --- > "+entitlementObjsList.size());
				}
			}
		}
		catch (Exception ex) {
			Logger.exception(ex.getMessage());
		}
		finally {
			try
			{
				if(cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
			}
			catch(Exception ex) {
				Logger.exception(ex.getMessage());
			}
		}
		return entitlementObjsList;
	}

	/**
	 * Uses the same positional mapping and consecutive-MRN grouping as getEntitlementsList,
	 * limited to DID 213, 214 and 816. This query has no ORDER BY, so rows for one MRN that are
	 * not adjacent become separate objects.
	 */
	public List<EntitlementJsonObj> getEntitlementsListForRxRefill() {

		List<EntitlementJsonObj> entitlementObjsList = null;
		Cursor cursor = null;
		try {
			cursor = DatabaseHandler.getInstance(appContext).executeQuery("select * from Entitlements where DID IN ('213','214','816');");

			List<DecisionJsonObj> entitlementsDummyList = new ArrayList<DecisionJsonObj>();
			if(cursor != null && cursor.moveToFirst()) {
				do {
					DecisionJsonObj decisionJsonObj = new DecisionJsonObj();
					decisionJsonObj.setDecision(cursor.getString(1));
					decisionJsonObj.setId(cursor.getString(2));
					decisionJsonObj.setMrn(cursor.getString(3));
					decisionJsonObj.setRelId(cursor.getString(4));
					decisionJsonObj.setStatus(cursor.getString(5));
					entitlementsDummyList.add(decisionJsonObj);
				} while (cursor.moveToNext());

				if (!entitlementsDummyList.isEmpty()) {
					entitlementObjsList = new ArrayList<EntitlementJsonObj>();
					EntitlementJsonObj entitlementJsonObj = null;
					List<DecisionJsonObj> decisionsList = null;
					for (int i = 0; i < entitlementsDummyList.size(); i++) {
						DecisionJsonObj decisionTemp = entitlementsDummyList.get(i);
						if (entitlementJsonObj!=null && !entitlementJsonObj.getMrn().equalsIgnoreCase(decisionTemp.getMrn())) {
							entitlementJsonObj.setDecisions(decisionsList);
							entitlementObjsList.add(entitlementJsonObj);
							entitlementJsonObj=null;
						}
						if(entitlementJsonObj == null){
							entitlementJsonObj = new EntitlementJsonObj();
							entitlementJsonObj.setMrn(decisionTemp.getMrn());
							entitlementJsonObj.setRelId(decisionTemp.getRelId());
							decisionsList = new ArrayList<DecisionJsonObj>();
						}
						decisionsList.add(decisionTemp);
						if(i == entitlementsDummyList.size()-1){
							entitlementJsonObj.setDecisions(decisionsList);
							entitlementObjsList.add(entitlementJsonObj);
						}
					}
					Logger.info("Entitlements Objs Size --- > "+entitlementObjsList.size());
				}
			}
		}
		catch (Exception ex) {
			Logger.exception(ex.getMessage());
		}
		finally {
			try
			{
				if(cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
			}
			catch(Exception ex) {
				Logger.exception(ex.getMessage());
			}
		}
		return entitlementObjsList;
	}

	/**
	 * Returns null when the facility has no departments but an empty list on an exception.
	 * getFavInfo runs once per department row.
	 */
	public List<DeptList> getFacDeptDetailsData(String strFacilityId) {
		List<DeptList> dobList = null;
		Cursor cursor = null;
		try {
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(getFacDeptDetailsQuery(),
					new String[] { strFacilityId });
			DeptList deptList;
			if (cursor != null && cursor.moveToFirst()) {
				dobList = new ArrayList<DeptList>();
				do {
					deptList = new DeptList();

					deptList.setDeptName(cursor.getString(0));
					deptList.setDeptId(cursor.getString(1));
					getFavInfo(strFacilityId, deptList);
					dobList.add(deptList);

				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
			dobList = new ArrayList<DeptList>();
		}finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
			catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}


		return dobList;
	}

	/**
	 * All matching rows are appended with no separator, and "" is returned on no match or error.
	 */
	public String getFacName(String strFac)
	{
		StringBuilder strFacName = new StringBuilder();
		Cursor cursor = null;
		try
		{
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(getFacNameQuery(),
					new String[]{strFac});

			if(cursor != null && cursor.moveToFirst())
			{
				do
				{

					strFacName.append(cursor.getString(0));

				}while(cursor.moveToNext());
			}
		}
		catch (Exception e)
		{
			Logger.exception(e.getMessage());
			strFacName = new StringBuilder();
		}
		finally
		{
			try {
				if (cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
			}
			catch (Exception e) 
			{
				Logger.exception(e.getMessage());
			}
		}


		return strFacName.toString();
		
	}

	/**
	 * A FacList is built and getFavInfo is called for every row, but only the last row's object is
	 * returned. Returns null when nothing matches.
	 */
	public FacList getFacNameDetailsData(String strFacilityId) {
		FacList facList = null;
		Cursor cursor = null;
		try {
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(getFacNameDetailsQuery(), new String[] { strFacilityId });
			
			if (cursor != null && cursor.moveToFirst()) {
				FacList fac;
				do {
					fac = new FacList();

					fac.setFacName(cursor.getString(0));
					getFavInfo(strFacilityId, fac);
				} while (cursor.moveToNext());
				facList = fac;
			}

		} catch (Exception e) {
			Logger.exception(e.getMessage());
			
		}
		finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
			catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}


		return facList;
	}

	/**
	 * Joins the aliases with ", ". For example, rows X and Y give "X, Y".
	 */
	public String getFacilityAliasesName(String strFac)
	{
		StringBuilder facAliasesName = new StringBuilder();
		Cursor cursor = null;
		try
		{
			cursor = DatabaseHandler.getInstance(appContext).executeRawQuery(getFacilityAliasesNameQuery(),
					new String[]{strFac});

			if(cursor != null && cursor.moveToFirst())
			{
				do
				{	
					facAliasesName.append(cursor.getString(0));
					facAliasesName.append(", ");

				}while(cursor.moveToNext());
			}
		}
		catch (Exception e)
		{
			facAliasesName = new StringBuilder();
			Logger.exception(e.getMessage());
		}
		finally
		{
			try {
				if (cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
			}
			catch (Exception e) 
			{
				Logger.exception(e.getMessage());
			}
		}
		// drop the trailing ", " separator
		if(facAliasesName.length()>0){
			// The length is at least 2 whenever it is non-zero, because every append adds ", ".
			return facAliasesName.toString().substring(0, facAliasesName.length()-2);
		}else
		{
			return facAliasesName.toString();
		}

	}
	

}
