package app.database;

import android.content.Context;
import android.database.Cursor;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.common.util.Logger;
import java.util.ArrayList;
import java.util.List;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.model.json.AppointmentSurgeryObject;
import org.kp.tpmg.preventivecare.alpha.model.json.Facility;
import org.kp.tpmg.preventivecare.alpha.model.json.Providers;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.model.json.TipImage;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;

/**
 * Read queries against the app database.
 */
public class AppointmentQueries {

	/**
	 * Every method except getSurgeryDataOnAppointmentId passes this field to
	 * DatabaseHandler.getInstance, so it must be set before those methods are called.
	 */
	public static Context appContext;
	
	/**
	 * Get ReferralStateHolder from REFSTATEHOLDER table for given mrn
	 *  @param mrn as String
	 * @return ReferralStateHolder object, or null if none was read
	 * 
	 */
	public ReferralStateHolder getStateHolderListForMRN(String mrn) {
		Cursor cursor = null;
		ReferralStateHolder stateHolder = null;
		try {
			// With limit 1 the loop below runs at most once.
			String selectQuery = "SELECT * FROM REFSTATEHOLDER WHERE MRN =? limit 1;";
					
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			cursor = db.executeRawQuery(selectQuery, new String[]{mrn});
			
			if (cursor != null && cursor.moveToFirst()) {
				do {
	                	  stateHolder = new ReferralStateHolder();
	                	  stateHolder.setMrn(cursor.getString(1));
	                	  stateHolder.setClient(cursor.getString(2));
	                	  stateHolder.setContextId(cursor.getString(3));
	                	  // Columns are read by position from SELECT *, so this mapping follows
	                	  // the REFSTATEHOLDER column order. Index 0 is skipped, and MRN is
	                	  // expected at index 1.
	                	  stateHolder.setCypherText(cursor.getString(4));
	                	  stateHolder.setLockValidUntil(cursor.getString(5));
	                	  stateHolder.setServerId(cursor.getString(6));
	                	  stateHolder.setSessionId(cursor.getString(7));
				} while (cursor.moveToNext());
			}
			}
			catch(Exception e){
				Logger.exception(e.getMessage());
				// An error gives null, the same as no matching row.
				stateHolder = null;
			}
			finally {
				
				// Close errors are logged only, so a failed close never changes the returned
				// value.
				try{
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
				}catch(Exception e){
					Logger.exception(e.getMessage());
				}
			}

		return stateHolder;
	}
	
	/**
	 * searches mrn in REFSTATEHOLDER table and returns the number of matching rows, or 0
	 *  @param mrn as String
	 * @return count of matching rows as int
	 * 
	 */
	public int getStateHolderWithMrn(String mrn ){
		int flag = 0;
		Cursor cursor = null;
		try {
			String selectQuery = "select MRN from REFSTATEHOLDER where MRN =?";
					
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			cursor = db.executeRawQuery(selectQuery, new String[]{mrn});
			// A null cursor throws here. The catch below handles it, and 0 is returned.
			if((cursor.getCount())>0){
				flag = cursor.getCount();
			}
		}
			catch(Exception e){
				Logger.exception(e.getMessage());
			}
			finally {
				
				try{
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
				}catch(Exception e){
					Logger.exception(e.getMessage());
				}
			}

			// Returns the number of matching rows, or 0 when there are none or on error.
			return flag;
		}

	/**
	 * Get Appointments surgery data from APPTS_SURGERY_TABLE for requested Appointment
	 * @param context as Context
	 * @param appointmentId as String 
	 * @param sortId as String  
	 * @return AppointmentSurgeryObject object is returned
	 * 
	 */	
	public AppointmentSurgeryObject getSurgeryDataOnAppointmentId(Context context, String appointmentId, String sortId){
		
		AppointmentSurgeryObject appointmentSurgeryObject = new AppointmentSurgeryObject();
		
		Cursor cursor = null;
		DatabaseHandler db = DatabaseHandler.getInstance(context);
		ArrayList<Providers> providers = new ArrayList<Providers>();
		
		try {
			String selectQueryApptSurgeryData = "SELECT * from APPTS_SURGERY_TABLE where APPOINTMENTID = ? and SORTID = ?";
			cursor = db.executeRawQuery(selectQueryApptSurgeryData, new String[] {appointmentId, sortId });
			if (cursor != null && cursor.moveToFirst()) {
				appointmentSurgeryObject.setAppointmentId(cursor.getString(cursor.getColumnIndex("APPOINTMENTID")));
				appointmentSurgeryObject.setProcId(cursor.getString(cursor.getColumnIndex("SURGERY_PROC_ID")));
				appointmentSurgeryObject.setProductType(cursor.getString(cursor.getColumnIndex("SURGERY_PRODUCT_TYPE")));
				appointmentSurgeryObject.setDate(cursor.getString(cursor.getColumnIndex("SURGERY_DATE")));
				
				String facilityData = cursor.getString(cursor.getColumnIndex("FACILITY"));
				ObjectMapper myJsonMapper = new ObjectMapper();
				// FACILITY is parsed as JSON into Facility. If it is null or does not parse, the
				// exception is caught below. The returned object then keeps the fields already set
				// but has no facility or providers.
				Facility facility = myJsonMapper.readValue(facilityData.getBytes(), Facility.class);
				appointmentSurgeryObject.setFacility(facility);
				
				// Appointment fields and facility come from the first row only. Each row,
				// including the first, adds one provider. Three matching rows give three
				// providers.
				do {
			                	  Providers provider = new Providers();
				                  provider.setResourceId(cursor.getString(cursor.getColumnIndex("PROVIDER_RESOURCE_ID")));
				                  provider.setDisplayName(cursor.getString(cursor.getColumnIndex("PROVIDER_DISPLAY_NAME")));
				                  provider.setDisplayOrder(cursor.getString(cursor.getColumnIndex("PROVIDER_DISPLAY_ORDER")));
				                  provider.setDisplaySpecialty(cursor.getString(cursor.getColumnIndex("PROVIDER_DISPLAY_SPECIALITY")));
				                  provider.setHomePageUrl(cursor.getString(cursor.getColumnIndex("PROVIDER_HOMEPAGE_URL")));
				                  provider.setPhoto(cursor.getString(cursor.getColumnIndex("PROVIDER_PHOTO")));
				                  provider.setTitle(cursor.getString(cursor.getColumnIndex("PROVIDER_TITLE")));
				                  providers.add(provider);                 			                	  
				} while (cursor.moveToNext());
					 appointmentSurgeryObject.setProviders(providers);
				}
		}catch (Exception ex) {
				Logger.exception(ex.getMessage());
			} finally {				
				try {
				 if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
				}catch (Exception exception) {
					Logger.exception(exception.getMessage());	
				}
			}
			 
			
		// This method never returns null. With no matching row or an early error, it returns an
		// empty AppointmentSurgeryObject.
		return appointmentSurgeryObject;
	}

	/**
	 * Get surgery detail from SURGERYPACKAGE table for given member, package type and product type
	 * @param mrn as String
	 * @param pkg as String
	 * @param product as String
	 * @return surgery detail as String, empty if none was read
	 * 
	 */
	
	public String getSurgeryDetailData(String mrn, String pkg, String product ){
		
		
		Cursor cursor = null;
		DatabaseHandler db = DatabaseHandler.getInstance(appContext);
		String detail = "";
		
		try {
			String selectQueryApptSurgeryData = "SELECT S.SURGERYDETAIL from main.SURGERYPACKAGE S WHERE S.MRN =? AND S.PACKAGETYPE =? AND S.PRODUCTTYPE =?;";
			cursor = db.executeRawQuery(selectQueryApptSurgeryData, new String[] {mrn, pkg, product });
			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					// Each row overwrites detail, so when several rows match, the last row read
					// wins.
					detail = cursor.getString(0);
					cursor.moveToNext();

				}
				
				}
		}catch (Exception ex) {
				Logger.exception(ex.getMessage());
				// An empty string means either no matching row or a failed read.
				detail = "";
			} finally {				
				try {
				 if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
				}catch (Exception exception) {
					Logger.exception(exception.getMessage());	
				}
			}
			 
			
		return detail;
	}

	/**
	 * Get package data to be displayed in card for each members
	 *  @param no params
	 * @return List of PackageData objects, or null if none was read
	 * 
	 */
	public List<PackageData> getSurgeryPackageData() {
		Cursor cursor = null;
		List<PackageData> packageData = null;
		try {
			// Only packages whose MRN matches a Member row are returned, ordered by due date and
			// then title. The column positions read below follow this select list.
			String selectQuery = "select S.PRODUCTTITLE, S.PRODUCTTYPE, S.PACKAGETYPE, S.DUEDATE, M.firstname, M.membertype, M.mrn from main.SURGERYPACKAGE S, main.Member M where m.mrn=S.mrn order by S.DUEDATE, S.PRODUCTTITLE ASC;";
					
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			cursor = db.executeQuery(selectQuery);
			
			if (cursor != null && cursor.moveToFirst()) {
				// The list is created only when at least one row exists. The method returns null
				// for no rows or an error and never returns an empty list.
				packageData = new ArrayList<PackageData>();
				do {
	                     	  PackageData sData = new PackageData();
	                     	  sData.setProductTitle(cursor.getString(0));
	                     	  sData.setProductType(cursor.getString(1));
	                     	  sData.setPackageType(cursor.getString(2));
	                     	  sData.setDueDate(cursor.getString(3));
	                     	  sData.setMemberName(cursor.getString(4));
	                     	  sData.setMemberType(cursor.getString(5));
	                     	  sData.setMrn(cursor.getString(6));
	                     	  packageData.add(sData);
				} while (cursor.moveToNext());
			}
		}
			catch(Exception e){
				Logger.exception(e.getMessage());
				packageData = null;
				}
			finally {
				
				try{
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
				}catch(Exception e){
					Logger.exception(e.getMessage());
				}
			}

		return packageData;
	}
	
	/**
	 * Get Image url from Tips Image Table for requested title
	 * @param title as String
	 * @return List of TipImage objects, null if no row was found
	 * 
	 */
	public  List<TipImage> getTipsImageData(String title)
	{
	
		Cursor cursor = null;
		List<TipImage> tipImageList = new ArrayList<TipImage>();
		List<TipImage> tipImageListNull = null;
		try
		{
			String selectQuery = "SELECT * FROM TIPIMAGE WHERE IMAGETITLE =?;";
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			cursor = db.executeRawQuery(selectQuery, new String[] {title});
			
			if (cursor != null && cursor.moveToFirst()) {
				
				while(!cursor.isAfterLast())
				{
					TipImage tipImgObj = new TipImage();
				 	tipImgObj.setTitle(cursor.getString(1));
				 	// Columns 1 and 2 are read by position from SELECT *, so they depend on the
				 	// TIPIMAGE column order.
				 	tipImgObj.setImageUrl(cursor.getString(2));
				 	tipImageList.add(tipImgObj);
				 	cursor.moveToNext();
				}
			}
			else
				tipImageList = tipImageListNull;
		}
		catch(Exception e){
			Logger.exception(e.getMessage());
			tipImageList = new ArrayList<TipImage>();
		}
		finally{		
				
			try{
				if(cursor!=null && !cursor.isClosed())
				{
					cursor.close();
				}
			}catch(Exception ex){
				Logger.exception(ex.getMessage());
			}
		}
		return tipImageList;
	}
		
	/**
	 * Get Tips data from Tips Table
	 * @param no params
	 * @return List of TipsJsonObj objects is returned
	 * 
	 */
	public  List<TipsJsonObj> getTipsListData()
	{
		
		Cursor cursor = null;
		List<TipsJsonObj> tipsList = new ArrayList<TipsJsonObj>();
		try{
			String selectQuery = "select publishdate,sentdate,title,summary,contenturl, tipid, mrn, read, isdeletable from main.tip order by sortid;";
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			cursor = db.executeQuery(selectQuery);
		
			  if(cursor!=null && cursor.moveToFirst()){
			  
			  while(!cursor.isAfterLast())
			  {
				  TipsJsonObj tipObj = new TipsJsonObj();
				  tipObj.setPublishDate(cursor.getLong(0));
				  tipObj.setSentDate(cursor.getLong(1));
				  tipObj.setTitle(cursor.getString(2));
				  tipObj.setSummary(cursor.getString(3));
				  tipObj.setContentUrl(cursor.getString(4));
				  tipObj.setTipId(cursor.getInt(5));
				  tipObj.setMrn(cursor.getString(6));
				  
				  // Only the stored value 1 counts as true. Any other value, including null read
				  // as 0, gives false.
				  tipObj.setRead(cursor.getInt(7)==1?true:false);
				  tipObj.setDeletable(cursor.getInt(8)==1?true:false);

				  // This runs one extra image query per tip, keyed by the tip title. A tip with no
				  // images gets a null image list, not an empty one.
				  List<TipImage> tipImgObj = getTipsImageData(cursor.getString(2));
				  tipObj.setTipImages(tipImgObj);
	  
				  tipsList.add(tipObj);
				  cursor.moveToNext();
			  }
		  }
		  else
			  tipsList = new ArrayList<TipsJsonObj>();
		}
		catch(Exception e){
			Logger.exception(e.getMessage());
			// An error partway through throws away tips already read, so the caller gets an empty
			// list, never a partial one. This method never returns null.
			tipsList = new ArrayList<TipsJsonObj>();
		}
		finally{		
				
			try{
				if(cursor!=null && !cursor.isClosed())
				{
					cursor.close();
				}
			}catch(Exception ex){
				Logger.exception(ex.getMessage());
			}
		}
		return tipsList;
	}    
	
	/**
	 * Get number of unread tips from TIP Table
	 * @param no params
	 * @return int count of unread tips
	 * 
	 */
	public  int getUnReadTipsNumber()
	{
		int tipsCount = 0;
		String selectQuery = "Select count(*) from main.TIP where READ = '0';";
		tipsCount = this.getCount(selectQuery);
		return tipsCount;
	}


	/**
	 * Get the access value of the last row read for given mrn
	 * @param mrn as String
	 * @return access value, null if no row was found, "0" on error
	 */
	public String getUserAccessability(String mrn){

		Cursor cursor = null;
		String userAccess = null;
		try {

			// This query binds exactly one parameter, the mrn.
			String selectQuery = pendingEntitlement608CountQuery();

			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			cursor = db.executeRawQuery(selectQuery,new String[]{mrn});
			if (cursor != null && cursor.moveToFirst()) {
				do {
					// Only the last row's first column is kept.
					userAccess = (cursor.getString(0));
				} while (cursor.moveToNext());
			}
		}catch(Exception e){
			Logger.exception(e.getMessage());
			// An error gives "0", while no row gives null. Callers see these as different results.
			userAccess = "0";
		}
		finally {
			try
			{
				if(cursor!=null && !cursor.isClosed()){
					cursor.close();
				}
			}catch(Exception ex)
			{
				Logger.exception(ex.getMessage());
			}

		}
		return userAccess;
	}


	/**
	 * Checks to see if mrn is present in the table.
	 *
	 * @param mrn String value to be checked
	 * @return Returns true if present; else returns false
	 */
	public boolean isMRNPresentInList(String mrn) {
		Cursor cursor = null;
		boolean result = false;
		try {
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			String query = "select * from member where MRN = ?;";
			cursor = db.executeRawQuery(query, new String[]{mrn});

			// Any row counts. An error leaves the result false, so errors read as "not present".
			if(cursor != null && cursor.getCount() > 0) {
				result = true;
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());

		} finally {
			try {
				if (cursor != null && !cursor.isClosed())
					cursor.close();
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return result;
	}

	/**
	 * Checks to see if appoinment id is present in the table.
	 *
	 * @param mrn String value to be checked
	 * @param apptId String value to be checked
	 * @return Returns true if present; else returns false
	 */
	public boolean isApptAddedToCalendar(String mrn, String apptId) {
		Cursor cursor = null;
		boolean result = false;
		String query = "";
		try {
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			query = "select * from main.APPTCALENDAR A where A.MRN = ? and A.APPOINTMENTID = ?;";

			cursor = db.executeRawQuery(query, new String[]{mrn, apptId});

			// An error leaves the result false, so errors read as "not in calendar".
			if (cursor != null && cursor.getCount() > 0) {
				result = true;
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());

		} finally {
			try {
				if (cursor != null && !cursor.isClosed())
					cursor.close();
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}

		return result;
	}


	/**
	 * Check if user can access data on the package.
	 *
	 * @param mrn as String
	 * @param pkgType as String
	 * @return as boolean:true - member can access the package; false-otherwise
	 */
	public boolean isMemberAccessAllowed(final String mrn, final String pkgType) {
		Cursor cursor = null;
		int NOT_ALLOWED = 0;
		try {
			String query = activeEntitlementCountQuery();
			DatabaseHandler db = DatabaseHandler.getInstance(appContext);
			// Parameters are bound in the order mrn, pkgType, so the query's placeholders must
			// take them in that order.
			cursor = db.executeRawQuery(query, new String[] { mrn, pkgType });
			if (cursor != null && cursor.moveToFirst()) {
				do {
					// Despite its name, this holds the first column of the last row read. Access
					// is allowed when that value is above zero.
					NOT_ALLOWED = (cursor.getInt(0));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.exception(e.getMessage());
			// An error denies access.
			NOT_ALLOWED = 0;
		} finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception e) {
				Logger.exception(e.getMessage());
			}
		}
		return NOT_ALLOWED > 0 ? true : false;
	}
}
