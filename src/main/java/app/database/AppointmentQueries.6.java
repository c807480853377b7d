package app.database;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.model.DeptList;
import org.kp.tpmg.preventivecare.alpha.model.FacDetails;
import org.kp.tpmg.preventivecare.alpha.model.FacList;
import org.kp.tpmg.preventivecare.alpha.model.FavoriteMapData;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageInboxJsonObj;

/**
 * Queries data from access methods
 */
public class AppointmentQueries {

    /**
     * This is a single eagerly created instance. appContext must be assigned before any query
     * runs, because every method passes it to DatabaseHandler.getInstance.
     */
    public static AppointmentQueries instance = new AppointmentQueries();
    public static Context appContext;

    public List<MessageInboxJsonObj> getInboxData(String... mrn) {
        DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
        List<MessageInboxJsonObj> listhMessageHeader = new ArrayList<MessageInboxJsonObj>();
        Cursor cursor = null;
        try {
            String query = "Select * from main.MESSAGE_INBOX order by CREATED DESC";
            if(mrn.length>0){
                // Only the first MRN is used and any further ones are ignored. With no MRN, every
                // inbox row is read, newest CREATED first.
                cursor = dbHandler.executeRawQuery(messageInboxQuery(), new String[]{mrn[0]});
            }else{
                cursor = dbHandler.executeQuery(query);
            }
            if (cursor != null && cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    MessageInboxJsonObj msgObj = new MessageInboxJsonObj();
                    // Columns are read by position starting at 1, so column 0 is never read. The
                    // table's column order must stay aligned with these 21 setters.
                    msgObj.setMrn(cursor.getString(1));
                    msgObj.setRelId(cursor.getString(2));
                    msgObj.setCreated(cursor.getString(3));
                    msgObj.setFirstRead(cursor.getString(4));
                    msgObj.setFolder(cursor.getString(5));
                    msgObj.setMessageID(cursor.getString(6));
                    msgObj.setParentMessageId(cursor.getString(7));
                    msgObj.setNumberOfAttachments(cursor.getString(8));
                    msgObj.setToAddress(cursor.getString(9));
                    msgObj.setFromAddress(cursor.getString(10));
                    msgObj.setRecipientName(cursor.getString(11));
                    msgObj.setSubject(cursor.getString(12));
                    msgObj.setDetailsLoaded(cursor.getString(13));
                    msgObj.setBody(cursor.getString(14));
                    msgObj.setMessageType(cursor.getString(15));
                    msgObj.setTransactionType(cursor.getString(16));
                    msgObj.setSystem(cursor.getString(17));
                    msgObj.setCanBeReplied(cursor.getString(18));
                    msgObj.setDoctorName(cursor.getString(19));
                    msgObj.setLastEPICMessageId(cursor.getString(20));
                    msgObj.setTasks(cursor.getString(21));

                    listhMessageHeader.add(msgObj);
                    cursor.moveToNext();
                }

            }
        } catch (Exception e) {
            Logger.exception(e.getMessage());
            // On any failure the caller gets an empty list rather than the rows read so far.
            listhMessageHeader = new ArrayList<MessageInboxJsonObj>();
        } finally {
            // The cursor is closed on every path. A failure while closing is only logged, so the
            // result already built is still returned.
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return listhMessageHeader;
    }

    public List<IFYDWrapperObject> getIFYDAssetData(String resourceId) {
        List<IFYDWrapperObject> listIFYDObject = null;
        IFYDWrapperObject mObject = null;
        Cursor cursor = null;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            String query = "select * FROM IFYD_ASSET where RESOURCE_ID= ?";
            cursor = dbHandler.executeRawQuery(query, new String[]{resourceId});
            if (cursor != null && cursor.moveToFirst()) {
                listIFYDObject = new ArrayList<IFYDWrapperObject>();
                do {
                    mObject = new IFYDWrapperObject();
                    mObject.setAssetId(cursor.getString(cursor.getColumnIndex("ASSET_ASSETID")));
                    mObject.setTitle(cursor.getString(cursor.getColumnIndex("ASSET_TITLE")));
                    mObject.setUrl(cursor.getString(cursor.getColumnIndex("ASSET_URL")));
                    mObject.setIsPartOfPatientPVI(cursor.getString(cursor.getColumnIndex("ASSET_ISPARTOFPATIENTPVI")));
                    mObject.setMimeDescription(cursor.getString(cursor.getColumnIndex("MIMETYPE_DESCRIPTION")));
                    mObject.setMimeType(cursor.getString(cursor.getColumnIndex("MIMETYPE_TYPE")));
                    mObject.setDate(cursor.getString(cursor.getColumnIndex("DATE")));
                    listIFYDObject.add(mObject);

                } while (cursor.moveToNext());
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
        // This is null, not an empty list, when no row matches or the query fails, so callers must
        // check for null.
        return listIFYDObject;
    }

    public IFYDWrapperObject getIFYDProviderDataFromDb(String resourceId) {
        IFYDWrapperObject mObject = null;
        Cursor cursor = null;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            // Only the first matching provider row is read. The method returns null when none
            // match or the query fails.
            String query = "select * FROM IFYD_PROVIDER where RESOURCE_ID= ? LIMIT 1";
            cursor = dbHandler.executeRawQuery(query, new String[]{resourceId});
            if (cursor != null && cursor.moveToFirst()) {
                mObject = new IFYDWrapperObject();
                mObject.setDisplayName(cursor.getString(cursor.getColumnIndex("PROVIDER_DISPLAY_NAME")));
                mObject.setDisplaySpeciality(cursor.getString(cursor.getColumnIndex("PROVIDER_DISPLAY_SPECIALITY")));
                mObject.setProviderPhoto(cursor.getString(cursor.getColumnIndex("PROVIDER_PHOTO")));
                mObject.setProviderTitle(cursor.getString(cursor.getColumnIndex("PROVIDER_TITLE")));
                mObject.setProviderHomePage(cursor.getString(cursor.getColumnIndex("PROVIDER_HOMEPAGE_URL")));
                mObject.setResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
                mObject.setMemberMrn(cursor.getString(cursor.getColumnIndex("MRN")));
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
        return mObject;
    }

    public List<IFYDWrapperObject> getIFYDDataFromDb(String queryHasReferral) {
        Cursor cursor = null;
        List<IFYDWrapperObject> list = null;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            // Rows come back newest DATE first. The method returns null when nothing matches the
            // referral value or the query fails.
            String query = "select RESOURCE_ID,MRN,HAS_REFERRAL,DATE from IFYD_RESOURCE where HAS_REFERRAL= ? order by DATE DESC;";
            cursor = dbHandler.executeRawQuery(query, new String[]{queryHasReferral});
            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<IFYDWrapperObject>();
                do {
                    IFYDWrapperObject ifydObj = new IFYDWrapperObject();
                    ifydObj.setResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
                    ifydObj.setMemberMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                    ifydObj.setDate(cursor.getString(cursor.getColumnIndex("DATE")));
                    ifydObj.setHasReferral(cursor.getString(cursor.getColumnIndex("HAS_REFERRAL")));
                    list.add(ifydObj);

                } while (cursor.moveToNext());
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
        return list;
    }

    /**
     * This fills the caller's object in place and returns that same object. If no row matches or
     * the query fails, the object comes back unchanged. Only the first matching row is read.
     */
    public IFYDWrapperObject getIFYDResourceData(String resourceId, IFYDWrapperObject ifydObj) {
        Cursor cursor = null;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            String query = "select * from IFYD_RESOURCE where RESOURCE_ID =?;";
            cursor = dbHandler.executeRawQuery(query, new String[]{resourceId});
            if (cursor != null && cursor.moveToFirst()) {
                ifydObj.setDate(cursor.getString(cursor.getColumnIndex("DATE")));
                ifydObj.setHasReferral(cursor.getString(cursor.getColumnIndex("HAS_REFERRAL")));
                ifydObj.setMemberMrn(cursor.getString(cursor.getColumnIndex("MRN")));
                ifydObj.setResourceId(cursor.getString(cursor.getColumnIndex("RESOURCE_ID")));
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return ifydObj;
    }

    public List<FacDetails> getFaclityDetailsData(String mrn) {
        List<FacDetails> listDetails = null;
        Cursor cursor = null;

        try {

            String query = facilitySitesQuery();

            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            // The facility query is bound with the same MRN four times, so this array must match
            // the placeholder count in facilitySitesQuery().
            cursor = dbHandler.executeRawQuery(query, new String[]{mrn, mrn, mrn, mrn});
            if (cursor != null && cursor.moveToFirst()) {
                listDetails = new ArrayList<FacDetails>();

                do {
                    FacDetails dept = new FacDetails();

                    dept.setSiteName(cursor.getString(0));
                    dept.setSiteAddress(cursor.getString(1));
                    dept.setSiteTypeOpr(cursor.getString(2));
                    dept.setSitePhoneNo(cursor.getString(3));
                    dept.setSiteLat(cursor.getFloat(4));
                    dept.setSiteLong(cursor.getFloat(5));
                    // This sets this entry's department favourite string from a second query. The
                    // favourite flag itself comes from column 6 on the next line.
                    getFavInfo(mrn, dept);
                    dept.setFavorite(cursor.getInt(6));

                    listDetails.add(dept);

                } while (cursor.moveToNext());
            } else {
                // This method never returns null: both an empty result and an error yield an empty
                // list.
                listDetails = new ArrayList<FacDetails>();
            }

        } catch (Exception e) {
            Logger.exception(e.getMessage());
            listDetails = new ArrayList<FacDetails>();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }

        return listDetails;
    }

    public DeptList getFavInfo(String mrn, DeptList dept) {
        Cursor cursor = null;
        try {
            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);
            cursor = dbHandler.executeRawQuery(deptFavoriteQuery(), new String[]{mrn, dept.getDeptId()});
            // This is cleared first so that a department with no matching row ends up with ""
            // instead of a value from an earlier call.
            dept.setDeptFav("");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // If several rows match, the value from the last one is kept.
                    dept.setDeptFav(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger.exception(e.getMessage());
            dept.setDeptFav("");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Logger.exception(e.getMessage());
                }
            }
        }
        return dept;
    }

    public List<FacList> getFavouriteFaclityData() {

        List<FacList> listFavFacility = null;

        Cursor cursor = null;
        // This joins favourites from the main database with facility names from the fac database
        // and keeps only rows flagged '1'. Ordering by name keeps rows of the same facility next
        // to each other.
        String strQuery = "select MF.facid,MF.deptid,F.facName from main.Favorites MF, fac.Facs F where MF.favorite='1' and F.facid=MF.facid  order by F.facName";
        // facility name -> index of its entry in the result list
        Map<String, Integer> temp = new HashMap<String, Integer>();
        try {

            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);

            cursor = dbHandler.executeQuery(strQuery);

            if (cursor != null && cursor.moveToFirst()) {

                List<FacList> facilities = new ArrayList<FacList>();

                do {

                    FacList fav = new FacList();

                    fav.setFacID(cursor.getString(0));
                    fav.setDeptID(cursor.getString(1));

                    if (fav.getDeptID() != null && fav.getDeptID().length() > 0) {

                        // A row with a department ID adds its facility entry once per facility
                        // name, ahead of that row's own entry. Later rows with the same name skip
                        // the add because the name is already in temp.
                        FacList facility = loadFacility(fav.getFacID());

                        if (facility != null) {

                            facility.setFacID(fav.getFacID());

                            if (!temp.containsKey(facility.getFacName())) {
                                temp.put(facility.getFacName(), facilities.size());
                                facilities.add(facility);
                            }

                        }
                    }
                    // This must run before the check below, which reads fav's facility name and
                    // department favourite. The code above sets only fav's facility and department
                    // IDs.
                    loadFacilityDept(fav, temp, facilities);

                    // An entry is appended unless its facility name is already mapped and its
                    // department favourite is "0". In that case it overwrites the mapped slot
                    // instead. While the list is empty, the row is always appended.
                    if (facilities.isEmpty() || !(temp.containsKey(fav.getFacName()) && "0".equalsIgnoreCase(fav.getDeptFavourite()))) {
                        facilities.add(fav);
                        if ("0".equalsIgnoreCase(fav.getDeptFavourite()))
                            temp.put(fav.getFacName(), facilities.size());
                    } else
                        facilities.set(temp.get(fav.getFacName()), fav);

                } while (cursor.moveToNext());

                listFavFacility = facilities;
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
        // listFavFacility is still null here when the query returned no rows or failed.
        return filterFacilities(listFavFacility);
    }

    public List<FavoriteMapData> getFavouriteFaclityMapData() {

        List<FavoriteMapData> listFavFacility = null;

        Cursor cursor = null;
        String strQuery = "select MF.facid,MF.deptid,F.facName from main.Favorites MF, fac.Facs F where MF.favorite='1' and F.facid=MF.facid  order by F.facName";
        // facility name -> index of its entry in the result list
        Map<String, Integer> temp = new HashMap<String, Integer>();
        try {

            DatabaseHandler dbHandler = DatabaseHandler.getInstance(appContext);

            cursor = dbHandler.executeQuery(strQuery);

            if (cursor != null && cursor.moveToFirst()) {

                List<FavoriteMapData> facilities = new ArrayList<FavoriteMapData>();

                do {

                    FavoriteMapData fav = new FavoriteMapData();

                    fav.setFacID(cursor.getString(0));
                    fav.setDeptID(cursor.getString(1));

                    if (fav.getDeptID() != null && fav.getDeptID().length() > 0) {

                        FavoriteMapData fl = loadFavoriteMapData(fav.getFacID());

                        if (fl != null) {
                            fl.setFacID(fav.getFacID());
                            if(!temp.containsKey(fl.getFacName())) {
                                temp.put(fl.getFacName(), facilities.size());
                                facilities.add(fl);
                            }
                        }
                    }

                    loadFavoriteDept(fav, temp, facilities);

                    // The same append-or-replace rule as in getFavouriteFaclityData applies here,
                    // keyed on facility name.
                    if (facilities.isEmpty() || !(temp.containsKey(fav.getFacName()) && "0".equalsIgnoreCase(fav.getDeptFavourite())))
                    {
                        facilities.add(fav);
                        if ("0".equalsIgnoreCase(fav.getDeptFavourite()))
                            temp.put(fav.getFacName(), facilities.size());
                    }
                    else
                        facilities.set(temp.get(fav.getFacName()), fav);
                } while (cursor.moveToNext());

                listFavFacility = facilities;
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

        // Unlike getFavouriteFaclityData, this result is not passed through filterFacilities. Null
        // means no rows or a failure.
        return listFavFacility;
    }
}
