/*
 * Reads and writes pharmacy, drug-image and entitlement data through the shared FacilityDatabase
 * connection, with one lazily created shared instance. Pharmacy lookups join facility and
 * department rows for a region and copy each cursor row into a PharmacyLocatorObj. Drug images and
 * failed image downloads are stored and found by NDC code, so the failure table can serve as a
 * retry list. Entitlement decisions are saved per user by clearing that user's rows and then
 * inserting the new ones, and they are read back as yes/no checks or as a whole Entitlements
 * object. Most readers follow the same pattern: run a parameterized raw query, walk the cursor,
 * log any exception, and close the cursor in finally.
 */
package app.database2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.util.ArrayList;
import java.util.List;

import app.common.AppLogger;
import app.resources.PharmacyConstants;
import app.resources.PharmacySession;

import org.kp.tpmg.ttg.model.PrescriptionResponse;
import org.kp.tpmg.ttg.network.images.model.FdbImage;
import org.kp.tpmg.ttg.network.model.RxFailedImageObj;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyContactObj;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;
import org.kp.tpmg.ttg.views.prescriptionlist.model.AuthDecisions;
import org.kp.tpmg.ttg.views.prescriptionlist.model.Entitlements;

public class PharmacyCache {

	/**
	 * Shared instance; stays null until the first getInstance call creates it.
	 */
	public static PharmacyCache instance = null;
	/**
	 * Every query, insert and delete in this class goes through this connection, taken from
	 * FacilityDatabase.getInstance.
	 */
	public FacilityDatabase database;

	public PharmacyCache(Context context) {
		// Database connection
		database = FacilityDatabase.getInstance(context);
	}
	
	/**
	 * Puts the same column names that getEntitlementsForUser reads back from ENTITLEMENTS; a null
	 * decision gives an empty ContentValues rather than an exception.
	 */
	public static ContentValues toContentValues(
			AuthDecisions userPrescription, String userId) {
		ContentValues values = new ContentValues();
		if (userPrescription != null) {
			values.put("Status", userPrescription.getStatus());
			values.put("shortId", userPrescription.getShortId());
			values.put("Decision", userPrescription.getDecision());
			values.put("Id", userPrescription.getId());
			values.put("userId", userId);
		}
		return values;
	}
	
	/**
	 * Stores the whole prescription as its toString text under one column, with SYNC_STATUS fixed
	 * at 1; a null response gives an empty ContentValues.
	 */
	public static ContentValues toContentValues(
			PrescriptionResponse userPrescription, String userId) {
		ContentValues values = new ContentValues();
		if (userPrescription != null) {
			values.put("USER_ID", userId);
			values.put("SYNC_STATUS", 1);
			values.put("USER_PRESCRIPTION", userPrescription.toString());
		}
		return values;
	}
	
	/**
	 * The type is matched ignoring case, so "prescription" and "PRESCRIPTION" both pick the first
	 * branch; any other type returns an empty ContentValues. The data object must be of the class
	 * matching the type, or the cast throws ClassCastException.
	 */
	public static ContentValues getContentValues(String type, Object data, String userId) {
		ContentValues contentValues = new ContentValues();
		if ("PRESCRIPTION".equalsIgnoreCase(type)) {
			PrescriptionResponse prescriptionResponse = (PrescriptionResponse )data;
			contentValues = toContentValues(prescriptionResponse, userId);
		} else if ("ENTITLEMENTS".equalsIgnoreCase(type)) {
			AuthDecisions authDecisions = (AuthDecisions) data;
			contentValues = toContentValues(authDecisions, userId);
		}
		return contentValues;
	}

	/**
	 * method to get the shared instance
	 * 
	 * @param context
	 * @return the shared instance
	 */
	public static PharmacyCache getInstance(Context context) {
		// Created only on the first call; later calls ignore the context argument and return the
		// same object.
		if (instance == null) {
			instance = new PharmacyCache(context);
		}
		return instance;
	}

	/**
	 * method to check weather the data is downloaded or not
	 * 
	 * @return the number of departments
	 */
	public int checkIfDepartmentExist() {
		// The result is 0 both when the department table is empty and when the query fails,
		// because the exception is only logged.
		int facilityCount = 0;
		Cursor cursor = null;
		try {
			cursor = database
					.executeQuery("Select count(*) as count from department d");
			// count(*) always yields one row, so moveToFirst fails only if no cursor came back.
			if (cursor != null && cursor.moveToFirst()) {
				facilityCount = cursor.getInt(0);
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return facilityCount;
	}

	/**
	 * Method to clear the database RXFDBImage table
	 * 
	 * @category : modify
	 */
	public void clearRXFDBImageTable() {
		database.clearRXFDBImageTable();
	}

	/**
	 * Method to clear the database IMAGE_FAILURE_ENTRIES table
	 * 
	 * @category : modify
	 */
	public void clearDownloadFailedImagesTable() {
		database.clearDownloadFailedImagesTable();
	}

	/**
	 * Method to get the contact names and numbers of a department
	 * 
	 * @param phoneNumberId
	 * @category : query
	 */
	public List<PharmacyContactObj> getPharmacyContactInformation(
			String phoneNumberId) {
		Cursor cursor = null;
		List<PharmacyContactObj> contactList = new ArrayList<PharmacyContactObj>();
		try {
			// The argument is bound to pd.departmentId, so callers must pass a department id even
			// though the parameter is named phoneNumberId.
			String depQuery = "SELECT name,number from phoneNumber as p, phoneNumberToDepartment as pd where p._id = pd.phoneNumberId AND pd.departmentId = ?";
			cursor = database
					.executeRawQuery(depQuery, new String[] { phoneNumberId });
			// A null cursor here throws inside the try, so it is logged and the method returns the
			// empty list.
			if (cursor.moveToFirst()) {
				do {
					PharmacyContactObj pharmacyContactObj = new PharmacyContactObj();

					pharmacyContactObj.setContactName(cursor.getString(cursor
							.getColumnIndex("name")));
					pharmacyContactObj.setContactNumber(cursor.getString(cursor
							.getColumnIndex("number")));

					contactList.add(pharmacyContactObj);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// If a row fails to read partway through, the list still holds the rows read before the
		// exception.
		return contactList;
	}

	/**
	 * Method for extracting the pharmacies of a region from the database
	 * 
	 * @return the pharmacy list, or null on error
	 */
	public List<PharmacyLocatorObj> getPharmacyLocatorList(String fragmentTag,
			String region) {
		Cursor cursor = null;
		List<PharmacyLocatorObj> pharmacyList = new ArrayList<PharmacyLocatorObj>();

		try {
			String depQuery = null;
			// The pickup tag, matched ignoring case, adds filters: refillable online, not
			// temporarily closed, and a non-null pharmacyId. Any other tag, including null, lists
			// every department of category 3 in the region.
			if (fragmentTag != null
					&& fragmentTag
							.equalsIgnoreCase(PharmacyConstants.pickUpFragmentTag)) {
				// The flags are compared as the text '1' and '0', so the columns must hold those
				// exact values for a row to pass.
				depQuery = "SELECT fac.name as fname,dep._id as depId,dep.name,dep.street,"
						+ "dep.city,dep.state,dep.zip,dep.pharmacyId,dep.refillableOnline,"
						+ "dep.temporarilyClosed,fac.latitude,fac.longitude,dep.formattedHours,"
						+ "dep.isPreferredFacility"
						+ " FROM facility fac INNER JOIN department dep where fac.region = ? "
						+ "and fac._id = dep.facilityId and dep.categoryId = 3"
						+ " and dep.refillableOnline = '1'"
						+ " and dep.temporarilyClosed = '0'"
						+ " and dep.pharmacyId IS NOT NULL "
						+ "ORDER BY dep.city,dep.state,fac.name";
			} else {
				depQuery = "SELECT fac.name as fname,dep._id as depId,dep.name,dep.street,"
						+ "dep.city,dep.state,dep.zip,dep.pharmacyId,dep.refillableOnline,"
						+ "dep.temporarilyClosed,fac.latitude,fac.longitude,dep.formattedHours,"
						+ "dep.isPreferredFacility"
						+ " FROM facility fac INNER JOIN department dep where fac.region = ? "
						+ "and fac._id = dep.facilityId and dep.categoryId = 3"
						+ " ORDER BY dep.city,dep.state,fac.name";
			}
			// The region is the only bound parameter; both queries sort by city, then state, then
			// facility name.
			cursor = database
					.executeRawQuery(depQuery, new String[] { region });

			if (cursor.moveToFirst()) {
				do {
					PharmacyLocatorObj pharmacyLocatorObj = new PharmacyLocatorObj();

					pharmacyLocatorObj.setOfficialName(cursor.getString(cursor
							.getColumnIndex("fname")));

					pharmacyLocatorObj
							.setDepartmentName(cursor.getString(cursor
									.getColumnIndex("name")));

					pharmacyLocatorObj.setStreet(cursor.getString(cursor
							.getColumnIndex("street")));

					pharmacyLocatorObj.setLatitude(cursor.getDouble(cursor
							.getColumnIndex("latitude")));

					pharmacyLocatorObj.setLongitude(cursor.getDouble(cursor
							.getColumnIndex("longitude")));

					pharmacyLocatorObj.setCity(cursor.getString(cursor
							.getColumnIndex("city")));

					pharmacyLocatorObj.setState(cursor.getString(cursor
							.getColumnIndex("state")));

					pharmacyLocatorObj.setZip(cursor.getString(cursor
							.getColumnIndex("zip")));

					// Built from the cursor's current row, so it must run before moveToNext
					// advances the cursor.
					pharmacyLocatorObj.setCityStateAndZip(buildCityStateAndZip(cursor));

					pharmacyLocatorObj.setRefillableOnline(cursor
							.getString(cursor
									.getColumnIndex("refillableOnline")));

					pharmacyLocatorObj.setTemporarilyClosed(cursor
							.getString(cursor
									.getColumnIndex("temporarilyClosed")));

					pharmacyLocatorObj.setDeptId(cursor.getString(cursor
							.getColumnIndex("depId")));

					pharmacyLocatorObj.setFormattedHours(cursor.getString(cursor
									.getColumnIndex("formattedHours")));
							
					pharmacyLocatorObj.setIsPreferredFacility(cursor.getInt(cursor
									.getColumnIndex("isPreferredFacility")));
					pharmacyLocatorObj.setPharmacyId(cursor.getString(cursor
							.getColumnIndex("pharmacyId")));

					pharmacyList.add(pharmacyLocatorObj);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			// Unlike the other readers, an error returns null rather than a partial list, so
			// callers must handle null as well as an empty list.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Reached only on success; an empty result logs a size of 0.
		AppLogger.info("DEBUG -- DB -- " + "pharmacyList"
				+ pharmacyList.size());
		return pharmacyList;
	}
	
	/**
	 * Method for get the Pharmacy Locator Object of the current region.
	 *
	 * @param pharmacyId
	 * @return PharmacyLocatorObj
	 */
	public PharmacyLocatorObj getPharmacyLocatorObject(final String pharmacyId) {
		Cursor cursor = null;
		// The region comes from the session, not from the caller. It is bound first and pharmacyId
		// second, matching the order of the two placeholders.
		final String region = PharmacySession.getInstance().getRegion();
		PharmacyLocatorObj pharmacyLocatorObj = null;
		try {
			final String depQuery = "SELECT fac.name as fname,dep._id as depId,dep.name,"
					+ "dep.street,dep.city,dep.state,dep.zip,dep.pharmacyId,"
					+ "dep.refillableOnline,dep.temporarilyClosed,fac.latitude,"
					+ "fac.longitude,dep.formattedHours,dep.isPreferredFacility"
					+ " FROM facility fac INNER JOIN department dep where fac.region = ? "
					+ "and dep.pharmacyId"
					+ " = ? and fac._id = dep.facilityId and dep.categoryId = 3";

			cursor = database.executeRawQuery(depQuery, new String[] { region,
					pharmacyId });

			// Only the first matching row is used; if nothing matches, the method returns null,
			// which is the same result it gives on error.
			if (cursor.moveToFirst()) {
				pharmacyLocatorObj = new PharmacyLocatorObj();

				pharmacyLocatorObj.setOfficialName(cursor.getString(cursor
						.getColumnIndex("fname")));

				pharmacyLocatorObj.setDepartmentName(cursor.getString(cursor
						.getColumnIndex("name")));

				pharmacyLocatorObj.setStreet(cursor.getString(cursor
						.getColumnIndex("street")));

				pharmacyLocatorObj.setLatitude(cursor.getDouble(cursor
						.getColumnIndex("latitude")));

				pharmacyLocatorObj.setLongitude(cursor.getDouble(cursor
						.getColumnIndex("longitude")));

				pharmacyLocatorObj.setCity(cursor.getString(cursor
						.getColumnIndex("city")));

				pharmacyLocatorObj.setState(cursor.getString(cursor
						.getColumnIndex("state")));

				pharmacyLocatorObj.setZip(cursor.getString(cursor
						.getColumnIndex("zip")));

				pharmacyLocatorObj.setCityStateAndZip(buildCityStateAndZip(cursor));

				pharmacyLocatorObj.setRefillableOnline(cursor
						.getString(cursor
								.getColumnIndex("refillableOnline")));

				pharmacyLocatorObj.setTemporarilyClosed(cursor
						.getString(cursor
								.getColumnIndex("temporarilyClosed")));

				pharmacyLocatorObj.setDeptId(cursor.getString(cursor
						.getColumnIndex("depId")));

				pharmacyLocatorObj.setFormattedHours(cursor.getString(cursor
						.getColumnIndex("formattedHours")));

				pharmacyLocatorObj.setIsPreferredFacility(cursor.getInt(cursor
						.getColumnIndex("isPreferredFacility")));

				pharmacyLocatorObj.setPharmacyId(cursor.getString(cursor
						.getColumnIndex("pharmacyId")));

			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return pharmacyLocatorObj;
	}

	

	/**
	 * Joins the current row's city, state and zip as "city, state zip", for example "Oakland",
	 * "CA", "94612" gives "Oakland, CA 94612". A null column is appended as the text "null". A
	 * null cursor gives an empty string. The query must select all three columns.
	 */
	public final String buildCityStateAndZip(final Cursor cursor) {
		final StringBuilder builder = new StringBuilder();
		if (cursor != null) {
			builder.append(cursor.getString(cursor
					.getColumnIndex("city")));
			builder.append(", ");
			builder.append(cursor.getString(cursor
					.getColumnIndex("state")));
			builder.append(" ");
			builder.append(cursor.getString(cursor
					.getColumnIndex("zip")));
		}
		return builder.toString();

	}
	
	/**
	 * Returns the first region pharmacy whose isPreferredFacility is 1, or null when there is none
	 * or the query fails. Latitude, longitude, formattedHours and isPreferredFacility are not
	 * selected, so those fields stay unset on the result.
	 */
	public PharmacyLocatorObj getPreferredPharmacy(String region) {
		Cursor cursor = null;
		PharmacyLocatorObj preferredPharmacy = null;

		try {
			String depQuery = null;
			depQuery = "SELECT fac.name as fname,dep.name,dep.street,dep.city,"
					+ "dep.state,dep.zip,dep.isPreferredFacility,dep._id as depId,"
					+ "dep.refillableOnline,dep.temporarilyClosed,dep.pharmacyId"
					+ " FROM facility fac INNER JOIN department dep where fac.region = ? "
					+ "and fac._id = dep.facilityId and dep.categoryId = 3"
					+ " AND dep.isPreferredFacility = 1";

			cursor = database
					.executeRawQuery(depQuery, new String[] { region });

			if (cursor.moveToFirst()) {
				preferredPharmacy = new PharmacyLocatorObj();
				preferredPharmacy.setOfficialName(cursor.getString(cursor
						.getColumnIndex("fname")));
				preferredPharmacy.setDepartmentName(cursor.getString(cursor
						.getColumnIndex("name")));
				preferredPharmacy.setStreet(cursor.getString(cursor
						.getColumnIndex("street")));
				preferredPharmacy.setState(cursor.getString(cursor
						.getColumnIndex("state")));
				preferredPharmacy.setCity(cursor.getString(cursor
						.getColumnIndex("city")));
				preferredPharmacy.setZip(cursor.getString(cursor
						.getColumnIndex("zip")));
				preferredPharmacy.setDeptId(cursor.getString(cursor
						.getColumnIndex("depId")));
				preferredPharmacy.setRefillableOnline(cursor.getString(cursor
						.getColumnIndex("refillableOnline")));
				preferredPharmacy.setTemporarilyClosed(cursor.getString(cursor
						.getColumnIndex("temporarilyClosed")));
				preferredPharmacy.setPharmacyId(cursor.getString(cursor
						.getColumnIndex("pharmacyId")));
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return preferredPharmacy;
	}
		
	/**
	 * Method to RESET isPreferredFacility value
	 * 
	 * @category : modify
	 */
	public void resetPreferredPharmacyValue() {
		// Clears the preferred flag through the database helper; call it before
		// updateIsPreferredFacility so that only one pharmacy ends up marked.
		database.resetPreferredPharmacyValue();
	}

	/**
	 * Method to update isPreferredFacility value
	 * 
	 * @param Context
	 * @param pharmacyId
	 * @param preferredField
	 * @category : modify
	 */
	public void updateIsPreferredFacility(Context context, String pharmacyId,
			int preferredField) {
		// Delegates directly, passing the context along to the database helper.
		database.updateIsPreferredFacility(context, pharmacyId,
				preferredField);
	}
	
	/**
	 * Method to get the FDB Image
	 * 
	 * @param imageId
	 * @category : query
	 */
	public String getFdbImageByNDCCode(String imageId) {
		Cursor cursor = null;
		String ndcString = null;
		try {
			// The loop keeps overwriting ndcString, so if an NDC code has several rows, the last
			// row's imageData is returned; no match or an error returns null.
			String depQuery = "SELECT * FROM RXFDBIMAGE WHERE NDCCODE = ?";
			cursor = database.executeRawQuery(depQuery,
					new String[] { imageId });
			if (cursor != null && cursor.moveToFirst()) {
				do {
					ndcString = cursor.getString(cursor
							.getColumnIndex("imageData"));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			AppLogger.exception("getFdbImageByPillId --- >", e);
		} finally {
			// Closing is wrapped in its own try so that a failure to close is logged rather than
			// thrown.
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return ndcString;
	}
	
	public boolean isFDBImageAvailable(String imageId) {
		Cursor cursor = null;
		int count = 0;
		try {
			String depQuery = "SELECT * FROM RXFDBIMAGE WHERE NDCCODE = ?";
			cursor = database.executeRawQuery(depQuery,
					new String[] { imageId });
			// Counts every row for the code without reading any of them.
			count = cursor.getCount();
		} catch (Exception e) {
			AppLogger.exception("getFdbImageByPillId --- >", e);
		} finally { 
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		// True only when exactly one row exists. Zero rows, an error, or two rows for the same
		// code (saveFDBImage does not check for duplicates) all give false.
		return (count == 1);
	}

	/**
	 * Method to save the FDB Image into the database RXFDBImage table
	 * 
	 * @param fdbImage
	 * @param ndcString
	 * @category : modify
	 */
	public void saveFDBImage(FdbImage fdbImage, String ndcString) {
		ContentValues cv = new ContentValues();
		cv.put("NDCCODE", ndcString);
		cv.put("imageData", fdbImage.getImageBytes());
		// A plain insert with no check for an existing row; callers can use isFDBImageAvailable
		// first to avoid duplicate rows.
		database.insert("RXFDBIMAGE", cv, null);
	}

	/**
	 * Method to save the FDB Image failed attempts into the database
	 * IMAGE_FAILURE_ENTRIES table
	 * 
	 * @param imageFailureDto
	 * @category : modify
	 */
	public void saveFailedImage(RxFailedImageObj imageFailureDto) {
		ContentValues cv = new ContentValues();
		cv.put("NDCCODE",imageFailureDto.getNdcCode());
		// Only the NDC code is recorded; getFailedImageEntryList returns these codes so the
		// downloads can be retried.
		database.insert("IMAGE_FAILURE_ENTRIES", cv, null);
	}

	/**
	 * Method to get the FDB Image failed entry list
	 * 
	 * @category : query
	 */
	public List<RxFailedImageObj> getFailedImageEntryList() {
		Cursor cursor = null;
		List<RxFailedImageObj> failedEntriesList = new ArrayList<RxFailedImageObj>();
		try {
			if (database != null) {
				// Query to get data from data base - IMAGE_FAILURE_ENTRIES
				// Table
				String failureQuery = "SELECT * FROM IMAGE_FAILURE_ENTRIES;";
				// Passes null selection arguments because the query has no placeholders.
				cursor = database.executeRawQuery(failureQuery, null);
				if (cursor != null && cursor.moveToFirst()) {
					do {
						RxFailedImageObj imageFailureDto = new RxFailedImageObj();
						imageFailureDto.setNdcCode(cursor.getString(cursor
								.getColumnIndex("NDCCODE")));
						failedEntriesList.add(imageFailureDto);
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			AppLogger.exception(" getFailedImageEntryList Rx --- >", e);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger.exception(e.getMessage());
				}
			}
		}
		return failedEntriesList;
	}

	
	/**
	 * Method to delete the selected FDB image failed entry from the database
	 * 
	 * @param ndcCode
	 * @category : modify
	 */
 	public void deleteEntryFromRetryTable(String ndcCode) {
		try {
			if (database != null) {
				// The existence check runs first, so delete is issued only when a row is present;
				// the delete then removes every row with that code. Only SQLException is caught
				// here.
				if (isEntryAvailableInRetryTable(ndcCode)) {
					// Variables
					String failedEntryTableName = "IMAGE_FAILURE_ENTRIES";
					String whereClause = "NDCCODE = ?";
					String[] whereClauseArgs = { ndcCode };

					// Deleting the entry
					database.delete(failedEntryTableName, whereClause,
							whereClauseArgs);
				}
			}
		} catch (SQLException sqlEx) {
			AppLogger
					.exception("EXCEPTION: DatabaseUtils -- deleteEntryFromRetryTable() -- "
							+ sqlEx.toString());
		}
	}
	
	/**
	 * Method to check whether the selected entry available in retry/failure
	 * entry table or not.
	 * 
	 * @param ndcCode
	 * @category : query
	 */

	public boolean isEntryAvailableInRetryTable(final String ndcCode) {
		Cursor cursor = null;
		// Variable
		boolean isAvailable = false;
		// Image failure table query
		try {
			if (database != null) {
				final String failiureQuery = "SELECT * FROM IMAGE_FAILURE_ENTRIES WHERE NDCCODE=?";
				// Initializing cursor object
				cursor = database.executeRawQuery(failiureQuery,
						new String[] {ndcCode});
				if (cursor != null && cursor.moveToFirst()) {
					// A successful moveToFirst already means at least one row, so this check
					// always passes when it is reached.
					if (cursor.getCount() > 0) {
						isAvailable = true;
					}
				}
			}
		} catch (SQLException e) {
			AppLogger
					.exception("Exception at isEntryAvailableInRetryTable method: "
							+ e.getMessage());
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				try {
					cursor.close();
				} catch (Exception e) {
					AppLogger
							.exception("Exception at isEntryAvailableInRetryTable method while destroying the cursor object: "
									+ e.getMessage());

				}
			}
		}
		// Returning flag
		return isAvailable;
	}
	
	/**
	 * Looks up the user's entitlement row with Id 213. Only a Decision of "D", ignoring case,
	 * returns false. For example "d" gives false, while "A" or a null Decision gives true. No row,
	 * a null cursor, or any exception also counts as entitled.
	 */
	public boolean isEntitledForPrescriptions(final String userId) {
		Cursor cursor = null;
		try {
			final String prescriptionTypeQuery = "SELECT * from ENTITLEMENTS where Id = 213 AND userId = ?";
			cursor = database.executeRawQuery(prescriptionTypeQuery, new String[]{userId});
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					final String decision = cursor
							.getString(cursor
									.getColumnIndex("Decision"));
					// "D" marks a denied entitlement
					return !"D"
							.equalsIgnoreCase(decision);
				}
			} else {
				return true;
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return true;
	}
	
	/**
	 * Same rule as isEntitledForPrescriptions, applied to the row with Id 214: only a "D" decision
	 * denies, and missing data or an error allows.
	 */
	public boolean isEntitledForRefill(final String userId) {
		Cursor cursor = null;
		try {
			final String prescriptionTypeQuery = "SELECT * from ENTITLEMENTS where Id = 214 AND userId = ?";
			cursor = database.executeRawQuery(prescriptionTypeQuery, new String[]{userId});
			if (cursor != null && cursor.getCount() > 0) {  
				if (cursor.moveToFirst()) {
					final String decision = cursor
							.getString(cursor
									.getColumnIndex("Decision"));
					// "D" marks a denied entitlement
					return !"D"
							.equalsIgnoreCase(decision);
				}
			} else {
				return true;
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return true;
	}
	
	public void persistEntitlementData(
			final Entitlements members, final String sessionId) {
		// Old rows are cleared and replaced only when the new array is non-empty, so a null or
		// empty array leaves the stored entitlements as they were. A null members argument throws
		// here.
		if (members.getAuthDecisions() != null
				&& members.getAuthDecisions().length > 0) {
			clearUserEntitlementData(sessionId);
			for (final AuthDecisions authDecisions : members
					.getAuthDecisions()) {
				// Each insert fails on its own: the error is logged and the loop goes on, so a
				// partial set of decisions can remain after the clear.
				try {
					database.insert("ENTITLEMENTS", authDecisions,
							null, sessionId);
				} catch (Exception e) {
					AppLogger
							.exception("Exception in persistEntitlementData method : "
									+ e.getMessage());
				}
			}
		}
	}
	
	public void clearUserEntitlementData(final String sessionId) {
		// Rows are keyed by the id passed as sessionId, which must be the same value given to
		// persistEntitlementData and to the isEntitled checks as userId.
		database.delete("ENTITLEMENTS",
				"userId = ?",
				new String[] { sessionId });
	}
	
	public void clearEntitlementsTable() {
		database.clearEntitlementsTable();
	}
	
	/**
	 * With no rows or on error, the returned Entitlements has no decisions set. Otherwise the
	 * array is sized to the row count; for example, 3 rows give a 3-element array filled in cursor
	 * order.
	 */
	public Entitlements getEntitlementsForUser(final String sessionId) {
		final Entitlements members = new Entitlements();

		Cursor cursor = null;
		try {
			final String prescriptionTypeQuery = "SELECT * from ENTITLEMENTS where userId = ?";
			cursor = database.executeRawQuery(prescriptionTypeQuery, new String[]{sessionId});
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					final AuthDecisions[] authDecisions = new AuthDecisions[cursor
							.getCount()];
					int i = 0;
					do {
						final AuthDecisions authDecision = new AuthDecisions();
						authDecision.setId(cursor.getString(cursor
								.getColumnIndex("Id")));
						authDecision.setShortId(cursor
								.getString(cursor
										.getColumnIndex("shortId")));
						authDecision
								.setDecision(cursor
										.getString(cursor
												.getColumnIndex("Decision")));
						authDecision
								.setStatus(cursor
										.getString(cursor
												.getColumnIndex("Status")));

						authDecisions[i++] = authDecision;
					} while (cursor.moveToNext());
					members.setAuthDecisions(authDecisions);

				}
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return members;
	}
	
	/**
	 * True when at least one entitlement row exists for the user. No rows or a query error give
	 * false.
	 */
	public boolean isEntitlementsDownLoadedForMember(final String userId) {
		Cursor cursor = null;
		try {
			final String prescriptionTypeQuery = "SELECT * from ENTITLEMENTS where userId = ?";

			cursor = database.executeRawQuery(prescriptionTypeQuery,
					new String[] { userId });

			if (cursor != null && cursor.moveToFirst()) {
				// A successful moveToFirst means the count is at least one, so this returns true.
				return cursor.getCount() > 0;
			}
		} catch (Exception e) {
			AppLogger.exception(e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return false;
	}
		
}
