package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.model.FacList;
import org.kp.tpmg.preventivecare.alpha.model.FacilityMapData;
import org.kp.tpmg.preventivecare.alpha.model.FavoriteMapData;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptDtJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MaternityPackageJsonResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrPrefsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PCPProvdrJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemLearnMoreList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsActionList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsAdditionalReferenceList;
import org.kp.tpmg.preventivecare.alpha.model.json.PhpItemsJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.Products;
import org.kp.tpmg.preventivecare.alpha.model.json.ProviderJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.TipImage;
import org.kp.tpmg.preventivecare.alpha.model.json.TipsJsonObj;

/**
 * Static helpers that copy JSON model fields into the shared contentValues, plus lookups that fill
 * facility and favourite models from the fac tables.
 */
public class AppointmentQueries {
    /**
     * Shared by every map method, which only put keys and never clear it. Keys left by an earlier
     * call stay unless the caller clears or replaces this first, and it must be non-null before
     * any map method runs.
     */
    public static ContentValues contentValues;

    /**
     * Must be set before any load or filter query runs, because each query gets the database
     * through DatabaseHandler.getInstance(appContext).
     */
    public static Context appContext ;

    /**
     * Writes member fields into contentValues. A null member only logs and leaves contentValues as
     * it was.
     */
    public static void mapMemberInfo(MbrInfoJsonObj mbrInfo) {
        if(mbrInfo != null) {
            contentValues.put("VVPROXYACCESSENABLED", mbrInfo.getVvProxyAccessEnabled());
            contentValues.put("AGE", mbrInfo.getAge());
            contentValues.put("BIRTHDATE", mbrInfo.getBirthDate());
            contentValues.put("DISPLAYNAME", mbrInfo.getDisplayName());
            contentValues.put("EMAILADDRESS", mbrInfo.getEmailAddress());
            contentValues.put("FIRSTNAME", mbrInfo.getFirstName());
            contentValues.put("GENDERCODE", mbrInfo.getGender());
            contentValues.put("GENDERDESC", mbrInfo.getGenderDesc());
            contentValues.put("LASTNAME", mbrInfo.getLastName());
            contentValues.put("MEMBERID", mbrInfo.getMemberId());
            contentValues.put("MEMBERTYPE", mbrInfo.getMemberType());
            contentValues.put("MIDDLENAME", mbrInfo.getMiddleName());
            contentValues.put("MRN", mbrInfo.getMrn());
            contentValues.put("SORTID", mbrInfo.getSortId());
            // Only the first phone is stored. A null or empty list, or a null first entry, leaves
            // PROVIDERPHONE unset by this call.
            if(mbrInfo.getPhones() != null && !mbrInfo.getPhones().isEmpty() && mbrInfo.getPhones().get(0) != null) {
                contentValues.put("PROVIDERPHONE", mbrInfo.getPhones().get(0).getPhoneNumber());
            }
            else{
                Logger.error("Phones object is null for a member ");
            }
            contentValues.put("relId", mbrInfo.getRelId());
            contentValues.put("relationDesc", mbrInfo.getRelationDesc());
        }else{
            Logger.error("Member object is null");
        }
    }
    public static void mapTips(TipsJsonObj tip) {
        if(tip != null) {
            contentValues.put("CONTENTURL", tip.getContentUrl());
            contentValues.put("MRN", tip.getMrn());
            contentValues.put("PUBLISHDATE", tip.getPublishDate());
            contentValues.put("READ", tip.isRead());
            contentValues.put("SENTDATE", tip.getSentDate());
            contentValues.put("SORTID", tip.getSortId());
            contentValues.put("SUMMARY", tip.getSummary());
            contentValues.put("TIPID", tip.getTipId());
            contentValues.put("TITLE", tip.getTitle());
            contentValues.put("ISDELETABLE", tip.isDeletable());
        }else{
            Logger.error("Tip object is null");
        }
    }
    public static void mapTipImage(TipImage imageTip) {
        if(imageTip != null) {
            contentValues.put("IMAGETIP", imageTip.image);
            contentValues.put("IMAGETITLE", imageTip.title);
        }else{
            Logger.error("Tip object is null");
        }
    }

    /**
     * The PCP provider part and the department part are written independently, so one being null
     * still lets the other be stored.
     */
    public static void mapProvider(ProviderJsonObj provider) {
        if(provider != null) {
            PCPProvdrJsonObj pcpProvider = provider.getPcpProvider();
            ApptDtJsonObj department = provider.getDepartment();
            if(pcpProvider != null) {
                contentValues.put("NUID", pcpProvider.getNuid());
                contentValues.put("RESOURCEID", pcpProvider.getResourceId());
                contentValues.put("MRN", pcpProvider.getMrn());
                contentValues.put("MEMBER", pcpProvider.getMember());
                contentValues.put("REL_ID", pcpProvider.getRelId());
                contentValues.put("DISPLAYNAME", pcpProvider.getDisplayName());
                contentValues.put("FIRSTNAME", pcpProvider.getFirstName());
                contentValues.put("LASTNAME", pcpProvider.getLastName());
                contentValues.put("TITLE", pcpProvider.getTitle());
                contentValues.put("HOMEPAGEURL", pcpProvider.getHomePageUrl());
                contentValues.put("PHOTOURL", pcpProvider.getImageUrl());
                contentValues.put("EMAILADDRESS", pcpProvider.getHomePageUrl());
                contentValues.put("LINKAGE", pcpProvider.getLinkage());
                contentValues.put("SPECIALTYNAME", pcpProvider.getSpecialtyName());
            }else{
                Logger.error("PCP Provider object is null");
            }

            if(department != null) {
                contentValues.put("DEPARTMENTID", department.getDepartmentId());
                contentValues.put("DEPARTMENTNAME", department.getDepartmentName());
                contentValues.put("SUBDEPARTMENTID", department.getSubDepartmentId());
                contentValues.put("FACILITYID", department.getFacilityId());
                contentValues.put("FACILITYNAME", department.getFacilityName());
                contentValues.put("ADDRESSLINE", department.getAddress().getAddressLine1());
            }else{
                Logger.error("PCP Department object is null");
            }
        }else{
            Logger.error("Provider object is null");
        }

    }
    public static void mapAdditionalReference(PhpItemsAdditionalReferenceList additionalReferences) {
        if(additionalReferences != null) {
            contentValues.put("PHPITEMADDITIONALREFERENCECHANNEL", additionalReferences.getChannel());
            contentValues.put("PHPITEMADDITIONALREFERENCEMEDIA", additionalReferences.getMedia());
            contentValues.put("PHPITEMADDITIONALREFERENCETITLE", additionalReferences.getTitle());
            contentValues.put("PHPITEMADDITIONALREFERENCETYPE", additionalReferences.getType());
            contentValues.put("PHPITEMADDITIONALREFERENCEVALUE", additionalReferences.getValue());
            contentValues.put("PHPITEMADDITIONALREFERENCEDISPLAYTYPE", additionalReferences.getDisplayType());
            contentValues.put("PHPITEMADDITIONALREFERENCECODE", additionalReferences.getcode());
            contentValues.put("PHPITEMADDITIONALREFERENCESUMMARY", additionalReferences.getsummary());
            contentValues.put("PHPITEMADDITIONALREFERENCELISTMRN", additionalReferences.getMrn());
            contentValues.put("PHPITEMADDITIONALREFERENCECAREPATHNAME", additionalReferences.getcarepathName());
        }else{
            Logger.error("PHP item object is null");
        }
    }
    /**
     * A null action list writes nothing and, unlike the other map methods, logs nothing.
     */
    public static void mapActionList(PhpItemsActionList actionLists) {
        if(actionLists != null) {
            contentValues.put("PHPITEMACTIONLISTCHANNEL", actionLists.getChannel());
            contentValues.put("PHPITEMACTIONLISTMEDIA", actionLists.getMedia());
            contentValues.put("PHPITEMACTIONLISTTITLE", actionLists.getTitle());
            contentValues.put("PHPITEMACTIONLISTTYPE", actionLists.getType());
            contentValues.put("PHPITEMACTIONLISTVALUE", actionLists.getValue());
            contentValues.put("PHPITEMACTIONLISTDISPLAYTYPE", actionLists.getdisplayType());
            contentValues.put("PHPITEMACTIONLISTCODE", actionLists.getcode());
            contentValues.put("PHPITEMACTIONLISTSUMMARY", actionLists.getsummary());
            contentValues.put("PHPITEMACTIONLISTCAPTION", actionLists.getCaption());
            contentValues.put("PHPITEMACTIONLISTMRN", actionLists.getMrn());
            contentValues.put("PHPITEMACTIONLISTCAREPATHNAME", actionLists.getcarepathName());
        }
    }

    public static void mapLearnMoreList(PhpItemLearnMoreList learnMoreList) {
        if(learnMoreList != null) {
            contentValues.put("PHPITEMLEARNMORELISTCHANNEL", learnMoreList.getChannel());
            contentValues.put("PHPITEMLEARNMORELISTMEDIA", learnMoreList.getMedia());
            contentValues.put("PHPITEMLEARNMORELISTTITLE", learnMoreList.getTitle());
            contentValues.put("PHPITEMLEARNMORELISTTYPE", learnMoreList.getType());
            contentValues.put("PHPITEMLEARNMORELISTVALUE", learnMoreList.getValue());
            contentValues.put("PHPITEMLEARNMORELISTDISPLAYTYPE", learnMoreList.getdisplayType());
            contentValues.put("PHPITEMLEARNMORELISTCODE", learnMoreList.getcode());
            contentValues.put("PHPITEMLEARNMORELISTSUMMARY", learnMoreList.getsummary());
            contentValues.put("PHPITEMLEARNMORELISTMRN", learnMoreList.getMrn());
            contentValues.put("PHPITEMLEARNMORELISTCAREPATHNAME", learnMoreList.getcarepathName());
        }else{
            Logger.error("PHP item object is null");
        }
    }

    public static void mapPhpItem(PhpItemsJsonObj phpItem) {
        if(phpItem != null) {
            contentValues.put("CAREPATHNAME",phpItem.getCarepathName());
            contentValues.put("CAREPATHCODE",phpItem.getCarepathCode());
            contentValues.put("COUNT",phpItem.getCount());
            contentValues.put("APPOINTMENTBOOKCODE",phpItem.getappointmentBookedDate());
            contentValues.put("DUEDATESTRING",phpItem.getdueDateString());
            contentValues.put("DUEDATE",phpItem.getDueDate());
            contentValues.put("DUEHOVER",phpItem.getdueHover());
            contentValues.put("LASTSERVICEDATE ",phpItem.getLastServiceDate());
            contentValues.put("LONGDESCRIPTION",phpItem.getLongDescription());
            contentValues.put("MRN",phpItem.getMrn());
            contentValues.put("ORIGINALDUEDATE",phpItem.getOriginalDueDate());
            contentValues.put("EALERTCONTENT",phpItem.getealertContent());
            contentValues.put("EALERTID",phpItem.getealertId());
            contentValues.put("EALERTREADDATE",phpItem.getealertReadDate());
            contentValues.put("EALERTSUPPRESSED",phpItem.getealertSuppressed());
            contentValues.put("PHPITEMID",phpItem.getPhpItemId());
            contentValues.put("SHORTDESCRIPTION",phpItem.getShortDescription());
            contentValues.put("STATUS",phpItem.getStatus());
            contentValues.put("PATIENTACTION",phpItem.getpatientActions());
            contentValues.put("PHPGROUP",phpItem.getgroup());
            contentValues.put("MEMBER",phpItem.getMember());
            contentValues.put("GROUPORDER",phpItem.getgroupOrder());
            contentValues.put("SHORTDESCRIPTION",phpItem.getShortDescription());
            contentValues.put("LASTSERVICEDATE ",phpItem.getLastServiceDate());
            contentValues.put("LASTSERVICEDATESTRING ",phpItem.getlastServiceDateString());
            contentValues.put("LASTSERVICHOVER",phpItem.getlastServiceHover());
            contentValues.put("STATUSID",phpItem.getStatusId());
            contentValues.put("LONGDESCRIPTION",phpItem.getLongDescription());
            contentValues.put("STATUSLONG",phpItem.getstatusLong());
            contentValues.put("STATUSSHORT",phpItem.getstatusShort());
            contentValues.put("SOURCE",phpItem.getsource());
            contentValues.put("UIHINT",phpItem.getuiHint());
            contentValues.put("FORECASTDUEDATE",phpItem.getForecastDueDate());

        }else{
            Logger.error("PHP item object is null");
        }
    }

    public static void mapPreferences(MbrPrefsJsonObj preferences) {
        if(preferences != null) {
            contentValues.put("MRN", preferences.getMrn());
            contentValues.put("NAME", preferences.getName());
            contentValues.put("PREFERENCETYPE", preferences.getPreferenceType());
            contentValues.put("VALUE", preferences.getValue());
            contentValues.put("PREFERANCEID", preferences.getPreferenceId());
        }else{
            Logger.error("preference object is null");
        }
    }

    public static void mapProducts(Products products) {
        if(products != null) {
            contentValues.put("PRODUCTTITLE", products.getProductTitle());
            contentValues.put("PACKAGETYPE", products.getPackageType());
            contentValues.put("MRN", products.getMrn());
            contentValues.put("DUEDATE", products.getDueDate());
            contentValues.put("PRODUCTTYPE", products.getProductType());
        }else{
            Logger.error("Entitlements object is null");
        }
    }

    public static void mapMaternityPackage(MaternityPackageJsonResponse maternity) {
        // Both the response and its package data must be non-null. Otherwise no maternity key is
        // written.
        if(maternity != null && maternity.getPackageData() !=null) {
            contentValues.put("MRN", maternity.getPackageData().getMrn());
            contentValues.put("DUEDATE", maternity.getPackageData().getDueDate());
            contentValues.put("SUBSCRIBED", maternity.getPackageData().getMSubscribed());
            contentValues.put("URL", maternity.getPackageData().getPageUrl());
            contentValues.put("WEEKNUMBER", maternity.getPackageData().getWeekNumber());
        }else{
            Logger.error("Maternity object is null");
        }
    }

    /**
     * Sets the favourite flag on facilityData from favoriteNoDeptQuery(), with facilityId as its
     * only bound argument. It always returns the same object it was given.
     */
    public final FacilityMapData loadFavorite(String facilityId, FacilityMapData facilityData){
        Cursor q= null;
        try{
            q =  DatabaseHandler.getInstance(appContext).executeRawQuery(favoriteNoDeptQuery(), new String[]{facilityId});
            // Reset first, so a query that finds no row leaves the flag at 0.
            facilityData.setFavorite(0);
            if (q != null && q.moveToFirst()) {
                do {
                    // If several rows come back, the value from the last row is kept.
                    facilityData.setFavorite(q.getInt(0));
                }while (q.moveToNext());
            }
        }catch(Exception ex){
            Logger.exception(ex.getMessage());
            // A failed query reports not-favourite rather than keeping a value from an earlier
            // call.
            facilityData.setFavorite(0);
        } finally{
            // The cursor is closed on every path. A failure while closing is only logged, so the
            // method still returns normally.
            try {
                if (q != null && !q.isClosed()) {
                    q.close();
                }
            } catch (Exception e) {
                Logger.exception(e.getMessage());
            }

        }
        return facilityData;
    }

    /**
     * Fills names, group and coordinates for a favourite. A non-empty department id means a
     * department favourite; otherwise it is a facility favourite. It returns the object it was
     * given.
     */
    public final FavoriteMapData loadFavoriteDept(FavoriteMapData facilityData, Map<String, Integer> facility_id_position, List<FavoriteMapData> providerList){
        Cursor q = null;
        String query = null;
        try {
            // A null id and an empty id both take the facility-only branch.
            if (facilityData.getDeptID() != null && (facilityData.getDeptID().length() > 0)) {
                query = "Select F.FACNAME, D.DEPTNAME,F.GROUPID,D.Latitude,D.Longitude  from fac.FACS F, fac.Depts D where F.facid=D.facid and D.isdeleted=0 and F.isDeleted=0 and F.facid=? and D.deptId= ?;";
                q =  DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[]{facilityData.getFacID(),facilityData.getDeptID()});
                // The flags are set before any row is read. A department with no matching,
                // non-deleted row is still marked as a department favourite, and its names are
                // left unchanged.
                facilityData.setDeptFavourite("1");
                facilityData.setFacFavourite("0");
            }else{
                // The empty second column keeps the department name at index 1, so a facility
                // favourite gets an empty department name. Coordinates come only from the facility
                // site with pos=1.
                query = "Select F.FACNAME,'',F.GROUPID,FS.Latitude,FS.Longitude from fac.FACS F, fac.facsites FS where F.facid= ? and F.isDeleted=0 and F.facid=FS.facid and FS.pos=1 ";
                q =  DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[]{facilityData.getFacID()});
                facilityData.setFacFavourite("1");
                facilityData.setDeptFavourite("0");
            }

            // Indices 0 to 4 follow the column order of both SELECTs, so a change to either query
            // must keep that order. With several rows, the last one wins.
            if (q != null && q.moveToFirst()) {
                do {
                    facilityData.setFacName(q.getString(0));
                    facilityData.setDeptName(q.getString(1));
                    facilityData.setFacGroupID(q.getString(2));
                    // Latitude and longitude are read as float, which limits their precision to
                    // what a float holds.
                    facilityData.setDblLat(q.getFloat(3));
                    facilityData.setDblLong(q.getFloat(4));
                }while (q.moveToNext());
            }
        }catch(Exception ex){
            Logger.exception(ex.getMessage());
        }finally{
            try {
                if (q != null && !q.isClosed()) {
                    q.close();
                }
            } catch (Exception e) {
                Logger.exception(e.getMessage());
            }
        }
        return facilityData;
    }

    /**
     * Same branching and flag rules as loadFavoriteDept, but only name, department name and group
     * are read, with no coordinates.
     */
    public final FacList loadFacilityDept(FacList facilityData, Map<String, Integer> facility_id_position, List<FacList > providerList){
        Cursor q = null;
        String query = null;
        try {
            if (facilityData.getDeptID() != null && (facilityData.getDeptID().length() > 0)) {
                query = "Select F.FACNAME, D.DEPTNAME,F.GROUPID from fac.FACS F, fac.Depts D where F.facid=D.facid and D.isdeleted=0 and F.isDeleted=0 and F.facid= ? and D.deptId= ?;";
                q =  DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[]{facilityData.getFacID(),facilityData.getDeptID()});
                facilityData.setDeptFavourite("1");
                facilityData.setFacFavourite("0");
            }else{
                // The empty second column lines up with DEPTNAME at index 1, so one loop handles
                // both queries.
                query = "Select FACNAME,'',GROUPID from fac.FACS where facid= ? and isDeleted=0";
                q =  DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[]{facilityData.getFacID()});
                facilityData.setFacFavourite("1");
                facilityData.setDeptFavourite("0");
            }

            if (q != null && q.moveToFirst()) {
                do {

                    facilityData.setFacName(q.getString(0));
                    facilityData.setDeptName(q.getString(1));
                    facilityData.setFacGroupID(q.getString(2));
                }while (q.moveToNext());
            }
        }catch(Exception ex){
            Logger.exception(ex.getMessage());
        }
        finally{
            try {
                if (q != null && !q.isClosed()) {
                    q.close();
                }
            } catch (Exception e) {
                Logger.exception(e.getMessage());
            }
        }
        return facilityData;
    }

    /**
     * Builds a non-favourite FacList for one facility id.
     */
    public final FacList loadFacility(String facID){

        FacList facilityData = new FacList();
        Cursor q=null;
        String query = null;
        try{
            query = "Select FACNAME,'',GROUPID from fac.FACS where facid= ? and isDeleted=0";
            q =  DatabaseHandler.getInstance(appContext).executeRawQuery(query, new String[]{facID});

            if (q != null && q.moveToFirst()) {
                do {
                    // The flags are set only when a row exists. With no match, the returned object
                    // has neither flag set here and has no name.
                    facilityData.setFacFavourite("0");
                    facilityData.setDeptFavourite("0");
                    facilityData.setFacName(q.getString(0));
                    facilityData.setDeptName(q.getString(1));
                    facilityData.setFacGroupID(q.getString(2));
                }while (q.moveToNext());
            }
            // No match still returns a new object rather than null.
            return facilityData;

        }catch(Exception ex){
            Logger.exception(ex.getMessage());
            // Null is returned only when the query throws, which lets callers tell a failure apart
            // from "not found".
            return null;
        }finally{
            try {
                if (q != null && !q.isClosed()) {
                    q.close();
                }
            } catch (Exception e) {
                Logger.exception(e.getMessage());
            }
        }
    }

    /**
     * Keeps facilities and departments that have a name for their favourite state.
     */
    public final List<FacList> filterFacilities(List<FacList > facList) {
        // A null list gives null. An empty list gives a new empty list.
        if (facList == null) {
            return null;
        }
        List<FacList> list = new ArrayList<FacList>();
        for(int i = 0; i < facList.size(); i++) {
            FacList item = facList.get(i);
            // A non-favourite is kept when it has a non-empty facility name. Items whose flags
            // match none of the three rules, such as unset flags, are dropped. The input order is
            // kept.
            if ("0".equalsIgnoreCase(item.getFacFavourite())
                    && "0".equalsIgnoreCase(item.getDeptFavourite())
                    && item.getFacName() != null && !"".equalsIgnoreCase(item.getFacName())) {
                list.add(item);
            }
            else if ("1".equalsIgnoreCase(item.getFacFavourite()) && item.getFacName() != null && !"".equalsIgnoreCase(item.getFacName())) {
                list.add(item);
            }
            else if ("1".equalsIgnoreCase(item.getDeptFavourite()) && item.getDeptName() != null && !"".equalsIgnoreCase(item.getDeptName())) {
                list.add(item);
            }
        }
        return list;
    }
}
