/*
 * Builds the local SQLCipher database schema: onCreate runs a fixed series of CREATE TABLE IF NOT
 * EXISTS statements, and onUpgrade simply runs onCreate again. The constructor keeps its target
 * version in the version field. Whenever that target is above 1, onCreate first drops a fixed list
 * of tables. On an upgrade, the tables on that list are rebuilt empty, while every table off the
 * list keeps its rows and its existing columns. Nothing here opens the database; the base helper
 * calls onCreate or onUpgrade the first time a database is requested from it, and the encryption
 * key is supplied at that point.
 */
package app.database;

import android.content.Context;

import app.common.util.Logger;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * A subclass of SQLCipher's open helper that holds no connection of its own, only the target
 * version that steers the drop step in onCreate.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Target schema version passed to the constructor, not the version stored in the database
	 * file. onCreate reads it to decide whether to drop tables before creating them. The field is
	 * public and not final, so a value written here before the database is first opened changes
	 * that decision.
	 */
	public int version;

	/**
	 * Takes the file name, an optional cursor factory and the target version, and passes them all
	 * to the base helper unchanged.
	 */
	public DatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		// The base helper only records these arguments. The file is opened, and onCreate or
		// onUpgrade run, later, when a database is first requested from the helper.
		super(context, name, factory, version);

		// Kept a second time because onCreate receives only the database, yet its drop step needs
		// the target version; onUpgrade's newVersion is never passed down to it.
		this.version = version;

	}

	/**
	 * Runs on a brand-new database file and, through onUpgrade, on every upgrade. Each statement
	 * is guarded by IF EXISTS or IF NOT EXISTS, so a second run neither fails on a missing table
	 * nor creates one twice. CREATE TABLE IF NOT EXISTS leaves an existing table exactly as it is,
	 * so a column added to a statement below reaches an existing install only when that table is
	 * also in the drop list.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		Logger.info("Inside Oncreate");
		/*************************************************************************
		 * *************************************************************************
		 * INSTALL DROPS
		 * *************************************************************************
		 * *************************************************************************
		 */
		if (version > 1) {
			// Example: a helper built with version 3, opening a file stored at version 2, gets
			// here through onUpgrade and drops every table listed below. The same helper on a
			// fresh install also gets here, but each drop does nothing because no table exists
			// yet. With version 1, this whole block is skipped.
			Logger.info("Inside Oncreate Version " + version);
			// 1
			db.execSQL("DROP TABLE IF EXISTS DEPTHOURS;");
			// 2
			db.execSQL("DROP TABLE IF EXISTS DEPTPHONES;");
			// 3
			db.execSQL("DROP TABLE IF EXISTS DEPTS ;");
			// 4
			db.execSQL("DROP TABLE IF EXISTS FACALIASES;");
			// 5
			db.execSQL("DROP TABLE IF EXISTS FACGROUPS;");
			// 6
			db.execSQL("DROP TABLE IF EXISTS FACS;");
			// 7
			db.execSQL("DROP TABLE IF EXISTS FACSITEPHONES;");
			// 8
			db.execSQL("DROP TABLE IF EXISTS FACSITES ;");
			// 9
			db.execSQL("DROP TABLE IF EXISTS LASTUPDATEDATETIME;");
			// 10
			db.execSQL("DROP TABLE IF EXISTS ALLERGY");
			// 11
			db.execSQL("DROP TABLE IF EXISTS APPOINTMENT");
			// 12
			db.execSQL("DROP TABLE IF EXISTS MEMBER");
			// 13
			db.execSQL("DROP TABLE IF EXISTS MYDOCTOR");
			// 14
			db.execSQL("DROP TABLE IF EXISTS OPERATIONHOUR");
			// 15
			db.execSQL("DROP TABLE IF EXISTS PHPITEM");
			// 16
			db.execSQL("DROP TABLE IF EXISTS PHPITEMACTIONLIST");
			// 17
			db.execSQL("DROP TABLE IF EXISTS PHPITEMADDITIONALREFERENCE");

			// This drop, and every drop from ALLERGY onward, names a table that is created again
			// below. Only the first nine, DEPTHOURS through LASTUPDATEDATETIME, are dropped with
			// no matching CREATE, so an upgrade removes them for good.
			db.execSQL("DROP TABLE IF EXISTS PREFERENCE");

			db.execSQL("DROP TABLE IF EXISTS TIP");

			db.execSQL("DROP TABLE IF EXISTS TIPIMAGE");

			db.execSQL("DROP TABLE IF EXISTS LANDINGPAGE");

			// Dropping MESSAGE_INBOX discards the stored inbox on each upgrade. MESSAGE_SENT,
			// MESSAGE_OUTBOX and MESSAGE_RECIPIENT are not on this list and keep their rows.
			db.execSQL("DROP TABLE IF EXISTS MESSAGE_INBOX");

			// REFERRALLIST and REFERRALNOTES are emptied here, whereas REFERRALS_P2C and
			// REFERRALS_P2C_DISMISSED, created further down, are never dropped and survive
			// upgrades.
			db.execSQL("DROP TABLE IF EXISTS REFERRALLIST");

			db.execSQL("DROP TABLE IF EXISTS REFERRALNOTES");

			// APPOINTMENTSTATEHOLDER, created further down with the same seven data columns, is
			// not on this list, so only this copy is reset on upgrade.
			db.execSQL("DROP TABLE IF EXISTS REFSTATEHOLDER");

			db.execSQL("DROP TABLE IF EXISTS REFECONSULTJSESSIONID");

			// MATERNITYPACKAGE is rebuilt on upgrade, while SURGERYPACKAGE and
			// PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE are not dropped and keep their rows.
			db.execSQL("DROP TABLE IF EXISTS MATERNITYPACKAGE");

			db.execSQL("DROP TABLE IF EXISTS INTERRUPTLIST");

			db.execSQL("DROP TABLE IF EXISTS NEWBABYPACKAGE");

			db.execSQL("DROP TABLE IF EXISTS MESSAGESENTLISTITEM");

			// The image blobs held in ATTACHMENTIMAGES are deleted along with the table, so any
			// attachment image has to be stored again after an upgrade.
			db.execSQL("DROP TABLE IF EXISTS ATTACHMENTIMAGES");

			db.execSQL("DROP TABLE IF EXISTS APPOINTMENTQUESTIONNAIRE");
			db.execSQL("DROP TABLE IF EXISTS URLPATTERNSTABLE");
			// IFYD_RESOURCE_DISMISS is not on this list, so its rows outlast an upgrade that
			// empties the IFYD_RESOURCE, IFYD_PROVIDER and IFYD_ASSET tables.
			db.execSQL("DROP TABLE IF EXISTS IFYD_RESOURCE");
			db.execSQL("DROP TABLE IF EXISTS IFYD_PROVIDER");
			db.execSQL("DROP TABLE IF EXISTS IFYD_ASSET");
			db.execSQL("DROP TABLE IF EXISTS APPTS_ASSET");
			db.execSQL("DROP TABLE IF EXISTS SIPPARTICIPANTS");
			db.execSQL("DROP TABLE IF EXISTS APPOINTMENTREFERRALTABLE;");
			db.execSQL("DROP TABLE IF EXISTS APPTS_SURGERY_TABLE;");
			// Last drop. From APP_PROFILE onward, every table created below is left in place by
			// upgrades, and so are PHPITEMLEARNMORELIST, FAVORITES, ENTITLEMENTS, ALERT,
			// APPTCALENDAR and SURGERYPACKAGE.
			db.execSQL("DROP TABLE IF EXISTS SUBSCRIPTION_TABLE;");

		}

		// Reached on both paths, whether or not the drops ran. The creates can run in any order
		// because no table declares a reference to another.
		Logger.info("Inside Oncreate1 Version " + version);
		/*************************************************************************
		 * *************************************************************************
		 * INSTALL CREATES
		 * *************************************************************************
		 * *************************************************************************
		 */

		// 10
		db.execSQL("CREATE TABLE IF NOT EXISTS ALLERGY ( "
				+ "	_id	integer primary key, " + "	MEMBER INTEGER, "
				+ "	ALLERGYDESC TEXT " + ");");

		// 11
		db.execSQL("CREATE TABLE IF NOT EXISTS APPOINTMENT ( "
				+ "	_id	integer primary key, "
				+ "	MEMBER INTEGER, "
				+ "	APPOINTMENTID TEXT, "
				+ "	APPOINTMENTDATE TEXT, "
				+ "	APPOINTMENTBEGINTIME TEXT, "
				+ "	ACTIVITYCODE TEXT, "
				+ "	BOOKINGGUIDELINEID TEXT, "
				+ "	BOOKINGREASONNOTE TEXT, "
				+ "	CANCANCEL TEXT, "
				+ "	CANRESCHEDULE TEXT, "
				+ "	SORTID INTEGER, "
				+ "	RESOURCEID TEXT, "
				+ "	PROVIDERDISPLAYNAME TEXT, "
				+ "	PROVIDERHOMEPAGEURL TEXT, "
				+ "	PROVIDERIMAGEURL TEXT, "
				+ "	FACILITYID TEXT, "
				+ "	FACILITYNAME TEXT, "
				+ "	DEPARTMENTID TEXT, "
				+ "	SUBDEPARTMENTID TEXT, "
				+ "	DEPARTMENTNAME TEXT, "
				+ "	ADDITIONALINFO TEXT, "
				+ "	APPTLATITUDE TEXT, "
				+ "	APPTLONGITUDE TEXT,"
				+ "	DEPARTMENTAPPOINTMENTPHONE TEXT, "
				+ "	DEPARTMENTCANCELPHONE TEXT, "
				+ "	ADDRESSLINE1 TEXT, "
				+ "	ADDRESSCITY TEXT, "
				+ "	ADDRESSSTATE TEXT, ADDRESSZIP TEXT, BUILDINGNAME TEXT,"
				+ "APPTTYPE TEXT,PROVIDERRACFID TEXT,PROVIDERNUID TEXT,"
				+

				"ALERTMSG TEXT,"
				+ "EPIC_APPT_ID TEXT,"
				+ "CHECK_IN_STATUS_ID TEXT,"
				+ "CHECK_STATUS_DESC TEXT,"
				+ "BARCODE TEXT,"
				+ "DATE_AVAILABLE_FOR_CHECKIN TEXT," +

				"CHECK_IN_ALERT_DISPLAYED TEXT,MRN TEXT,"
				+ "CANCELPHONENUMBER TEXT,"
				+ "RESCHEDULEPHONENUMBER TEXT, REFCNCLPHONENBR TEXT,"
				+ "INSTRUCTIONTEXT TEXT, REFFACCD TEXT, REFORGFACID TEXT, REFPARRSAPTIK TEXT, REFPRCCD TEXT, REFPRCDESC TEXT, REFRBKPHONENBR TEXT,REFLINITIATIONDT TEXT, REFLRSRCID TEXT, REFSPCLTYRQSTIK TEXT, REFSPECCD TEXT , "
				+ "REQUESTSTATUSCD TEXT ,VVMEETINGID TEXT, REFPROBLEMSHORTDESC TEXT,  MEMBERAPPTPHONENUMBER TEXT , "
				+ "APPOINTMENTTIME TEXT, APPOINTMENTVENDOR TEXT, APPOINTMENTVENDORID TEXT, APPOINTMENTROOMJOINURL TEXT, "
				+ "APPOINTMENTVENDORROLE TEXT, APPOINTMENTVENDORHOSTPIN TEXT, APPOINTMENTVENDORGUESTPIN TEXT, "
				+ "APPOINTMENTPEXIPWEBURL TEXT, APPOINTMENTPEXIPERRORURL TEXT, APPOINTMENTAUTHTOKEN TEXT, "
				+ "APPOINTMENTMEETINGID TEXT, APPOINTMENTMEETINGSTATUS TEXT, APPOINTMENT_HAS_SURGERY TEXT" + ");");

		// 12
		db.execSQL("CREATE TABLE IF NOT EXISTS MEMBER ( "
				+ "	_id	integer primary key, "
				+ "	MEMBERID TEXT,"
				+ "MRN TEXT , "
				+ "	MEMBERTYPE TEXT, "
				+ "	FIRSTNAME TEXT, "
				+ "	LASTNAME TEXT, "
				+ "	MIDDLENAME TEXT, "
				+ "	DISPLAYNAME TEXT, "
				+ "	GENDERCODE TEXT, "
				+ "	GENDERDESC TEXT, "
				+ "	BIRTHDATE TEXT,"
				+ "AGE TEXT, "
				+ "	EMAILADDRESS TEXT, "
				+ "	SORTID INTEGER, "
				+ "	PROVIDERPHONE TEXT, "
				+ "	WANTNOTIFYAPPTS INTEGER, "
				+ "	WANTNOTIFYPHPS INTEGER, "
				+ "	WANTNOTIFYTIPS INTEGER,"
				+ "RELID TEXT,RELATIONDESC TEXT,VVPROXYACCESSENABLED TEXT"
				+ ", DEPLOYMENTDESCRIPTOR TEXT, MY_CHART_ID TEXT, guid TEXT, WPRINTERNALID TEXT, TRACKERID TEXT);");

		// 13
		db.execSQL("CREATE TABLE IF NOT EXISTS MYDOCTOR ( "
				+ "	_id	integer primary key, "
				+ "	NUID TEXT, "
				+ "	RESOURCEID TEXT, "
				+ "	DISPLAYNAME TEXT, "
				+ "	FIRSTNAME TEXT, "
				+ "	LASTNAME TEXT, "
				+ "	TITLE TEXT, "
				+ "	HOMEPAGEURL TEXT, "
				+ "	PHOTOURL TEXT, "
				+ "	LINKAGE TEXT, "
				+ "	SPECIALTYNAME TEXT, "
				+ "	LATITUDE TEXT, "
				+ "	LONGITUDE TEXT, "
				+ "	MEMBER INTEGER, "
				+ "	ADDRESSLINE TEXT, "
				+ "	CITY TEXT, "
				+ "	DEPARTMENTID TEXT, "
				+ "	DEPARTMENTNAME TEXT, "
				+ "	EMAILADDRESS TEXT, "
				+ "	FACILITYID TEXT, "
				+ "	FACILITYNAME TEXT, "
				+ "	PHONENO TEXT, "
				+ "	STATE TEXT, "
				+ "	SUBDEPARTMENTID TEXT, " + "	ZIP TEXT," + "REL_ID TEXT,MRN TEXT " + ", DISPLAYORDER INTEGER);");

		// 14
		db.execSQL("CREATE TABLE IF NOT EXISTS OPERATIONHOUR ( "
				+ "	_id	integer primary key, " + "	DEPARTMENT INTEGER, "
				+ "	HOURSDESC TEXT, " + "	HOURSTITLE TEXT " + ");");

		// 15
		db.execSQL("CREATE TABLE IF NOT EXISTS PHPITEM ( "
				+ "	_id	integer primary key, " + "	MRN TEXT, "
				+ "	APPOINTMENTBOOKCODE TEXT, "
				+ "	CAREPATHCODE TEXT, " + "	CAREPATHNAME TEXT, "
				+ "	COUNT TEXT, " + "	DUEDATE TEXT, "
				+ "	DUEDATESTRING TEXT, " + "	DUEHOVER TEXT, "
				+ "	EALERTCONTENT TEXT, " + "	EALERTID TEXT, "
				+ "	EALERTREADDATE TEXT, " + "	EALERTSUPPRESSED TEXT, "
				+ "	PHPGROUP TEXT, " + "	PATIENTACTION TEXT, "
				+ "	GROUPORDER TEXT, " + "	LASTSERVICEDATE TEXT, "
				+ "	LASTSERVICEDATESTRING TEXT, "
				+ "	LASTSERVICHOVER TEXT, " + "	LONGDESCRIPTION TEXT, "
				+ "	ORIGINALDUEDATE TEXT,"
				+ "SHORTDESCRIPTION TEXT, " + "	SOURCE TEXT, "
				+ "	STATUS TEXT, " + "	STATUSID TEXT, "
				+ "	STATUSLONG TEXT, " + "	STATUSSHORT TEXT, "
				+ "	UIHINT TEXT, " + "	PHPITEMID TEXT, "
				+ "	FORECASTDUEDATE TEXT, " + "	MEMBER INTEGER " + ", CAMPAIGNNAME TEXT, CAREPATHTYPE TEXT, DISPLAYORDER INTEGER, EALERTSTARTDATE TEXT, ELALERTTEMPLLATENAME TEXT, NEXTDUEDATE TEXT, OUTREACHAPRESOURCEID TEXT, OUTREACHMDRESOURCEID TEXT, PATIENTMESSAGECODE TEXT, PATIENTMESSAGELONG TEXT, PATIENTMESSAGESHORT TEXT, TOUCHNUMBER TEXT);");

		// 16
		db.execSQL("CREATE TABLE IF NOT EXISTS PHPITEMACTIONLIST ("
				+ "_ID integer primary key, "
				+ "PHPITEMACTIONLISTTITLE text, "
				+ "PHPITEMACTIONLISTTYPE text, "
				+ "PHPITEMACTIONLISTVALUE text, "
				+ "PHPITEMACTIONLISTMEDIA text, "
				+ "PHPITEMACTIONLISTCHANNEL text, "
				+ "PHPITEMACTIONLISTDISPLAYTYPE text, "
				+ "PHPITEMACTIONLISTCODE text, "
				+ "PHPITEMACTIONLISTSUMMARY text, "
				+
				"PHPITEMACTIONLISTCAPTION text, "
				+ "PHPITEMACTIONLISTMRN text, "
				+ "PHPITEMACTIONLISTCAREPATHNAME text" + ");");

		// 17
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "PHPITEMADDITIONALREFERENCE (_ID integer primary key, "
				+ "PHPITEMADDITIONALREFERENCETITLE text, "
				+ "PHPITEMADDITIONALREFERENCETYPE text, "
				+ "PHPITEMADDITIONALREFERENCEVALUE text, "
				+ "PHPITEMADDITIONALREFERENCEMEDIA text, "
				+ "PHPITEMADDITIONALREFERENCECHANNEL text, "
				+ "PHPITEMADDITIONALREFERENCEDISPLAYTYPE text, "
				+ "PHPITEMADDITIONALREFERENCECODE text, "
				+ "PHPITEMADDITIONALREFERENCESUMMARY text, "
				+
				"PHPITEMADDITIONALREFERENCELISTMRN text, "
				+ "PHPITEMADDITIONALREFERENCECAREPATHNAME text" + ");");

		// Same column pattern as the two PHPITEM list tables above, but this table is missing from
		// the drop list, so upgrades keep its rows and its original columns.
		db.execSQL("CREATE TABLE IF NOT EXISTS PHPITEMLEARNMORELIST ("
				+ "_ID integer primary key, "
				+ "PHPITEMLEARNMORELISTTITLE text, "
				+ "PHPITEMLEARNMORELISTTYPE text, "
				+ "PHPITEMLEARNMORELISTVALUE text, "
				+ "PHPITEMLEARNMORELISTMEDIA text, "
				+ "PHPITEMLEARNMORELISTCHANNEL text, "
				+ "PHPITEMLEARNMORELISTDISPLAYTYPE text, "
				+ "PHPITEMLEARNMORELISTCODE text, "
				+ "PHPITEMLEARNMORELISTSUMMARY text, "
				+
				"PHPITEMLEARNMORELISTMRN text, "
				+ "PHPITEMLEARNMORELISTCAREPATHNAME text" + ");");

		// Holds referral rows. No column is declared unique, so the same REFERRALID can be stored
		// twice unless the writer removes the earlier row first.
		db.execSQL("CREATE TABLE IF NOT EXISTS REFERRALLIST (" +
				"_ID integer primary key, " +
				"REFERRALID text, " +
				"MRN text, " +
				"CANCELPHONENBR text, " +
				"ENTRYUSERID text, " +
				"ORIGINFACID text, " +
				"PARRSAPTID text, " +
				"PRCDESC text, " +
				"PROVIDERFACILITYDESFACCD text, " +
				"PROVIDERFACILITYFULLNAME text, " +
				"PROVIDERFACILITYORGFACID text, " +
				"PROVIDERNAME text, " +
				"PROVIDERPHONEAREACODE text, " +
				"PROVIDERPHONENUMBER text, " +
				"PROVIDERRERRALRESOURCEID text, " +
				"PROVIDERSPECIALTYAREACD text, " +
				"PROVIDERSPECIALTYAREANAME text, " +
				"REBOOKPHONENBR text, " +
				"REFERRALFACILITYDESFACCD text, " +
				"REFERRALFACILITYFULLNAME text, " +
				"REFERRALFACILITYORGFACID text, " +
				"REFERRALINITIATIONDT text, " +
				"REFERRALPROBLEMCD text, " +
				"REFERRALPROBLEMDESC text, " +
				"REFERRALPROBLEMSHORTDESC text, " +
				"REFERRALRESPONSEDATE text, " +
				"REFERRALSPECIALITYAREANAME text, " +
				"REFERRALSPECIALTYCD text, " +
				"REQUESTSTATUSCD text, " +
				"REQUESTSTATUSDESCRIPTION text, " +
				"SERVICEDATE text, " +
				"SPCIALITYREQUESTID  text" +
				")");

		// Linked to a referral only by the REFERRALID text value. Nothing cascades, so deleting a
		// referral row leaves its notes in place until they are deleted separately.
		db.execSQL("CREATE TABLE IF NOT EXISTS REFERRALNOTES(" +
				"_ID integer primary key, " +
				"REFERRALID text, " +
				"NOTE text, " +
				"NOTETYPE text" +
				")");
		// Stores the seven state columns against an MRN. APPOINTMENTSTATEHOLDER below declares the
		// same columns, and only this table is reset on upgrade.
		db.execSQL("CREATE TABLE IF NOT EXISTS REFSTATEHOLDER(" +
				"_ID integer primary key, " +
				"MRN text, " +
				"CLIENT text, " +
				"CONTEXTID text, " +
				"CYPHERTEXT text, " +
				"LOCKVALIDUNTIL text, " +
				"SERVERID text, " +
				"SESSIONID text" +
				")");

		// Pairs an MRN with an ECJSESSIONID value. APPOINTMENTCONSULTJSESSIONID below has the
		// identical layout but is not dropped on upgrade.
		db.execSQL("CREATE TABLE IF NOT EXISTS REFECONSULTJSESSIONID(" +
				"_ID integer primary key, " +
				"MRN text, " +
				"ECJSESSIONID text" +
				")");

		// PREFERANCEID has INTEGER affinity here, so the text '42' written to it is stored and
		// read back as the integer 42. The same value written to the TEXT column of the same name
		// in MEMBER_PREFERENCE stays the text '42'.
		db.execSQL("CREATE TABLE IF NOT EXISTS PREFERENCE ( "
				+ "	_id	integer primary key, "
				+ "	PREFERANCEID INTEGER, "
				+ "	MRN TEXT, "
				+ "	PREFERENCETYPE TEXT, "
				+ "	NAME TEXT, " + "	VALUE TEXT " + ");");

		// TIPID is an INTEGER column kept apart from _id. TIPIMAGE below refers to tips only
		// through its own IMAGETIPID text column, and no link between the two is enforced.
		db.execSQL("CREATE TABLE IF NOT EXISTS TIP ( "
				+ " _id integer primary key, " + " TIPID INTEGER, " + "MRN"
				+ " TEXT, "
				+ " SENTDATE TEXT, " + " PUBLISHDATE TEXT, " + " TITLE TEXT, "
				+ " SUMMARY TEXT, " + " CONTENTURL TEXT, " + " SORTID INTEGER,"
				+ " READ INTEGER, " + " DELETED INTEGER,"
				+ " ISDELETABLE INTEGER" + ", PRIORITY TEXT);");

		db.execSQL("CREATE TABLE IF NOT EXISTS TIPIMAGE ( "
				+ " _id integer primary key, " + " IMAGETITLE TEXT, "
				+ " IMAGETIP TEXT " + ", IMAGETIPID TEXT);");

		// DISPORDER and TAB are INTEGER, so ORDER BY sorts them numerically (2 before 10). TEXT
		// columns used for ordering elsewhere, such as SORTID in APPTS_SURGERY_TABLE, sort as
		// strings, putting '10' before '2'.
		db.execSQL("CREATE TABLE IF NOT EXISTS LANDINGPAGE("
				+ "_ID INTEGER PRIMARY KEY," + "SECTION TEXT,"
				+ "DISPORDER INTEGER," + "TITLE TEXT," + "ICON_OFF TEXT,"
				+ "ICON_ON TEXT," + "TAB INTEGER" + ");");

		// Not on the drop list, so favourites survive upgrades. Nothing stops two rows from
		// holding the same FACID and DEPTID pair.
		db.execSQL("CREATE TABLE IF NOT EXISTS FAVORITES("
				+ "_ID INTEGER PRIMARY KEY," + "FACID TEXT,"
				+ "DEPTID TEXT," + "FAVORITE TEXT" + ");");

		// Not dropped on upgrade, so a column added to this statement never appears in a table
		// that already exists on the device.
		db.execSQL("CREATE TABLE IF NOT EXISTS ENTITLEMENTS ("
				+ " _ID integer primary key, " + " DECISION text, "
				+ " DID text, " + " MRN text, " + " RELID text, "
				+ " STATUS text " + ", IDTYPE TEXT);");

		// COUNT and EPICCOUNT are TEXT, so comparing them without a cast is a string comparison:
		// '9' > '10' is true.
		db.execSQL("CREATE TABLE IF NOT EXISTS ALERT (" + " _ID integer primary key, "
				+ " RELID text, " + " MRN text, " + " CATEGORY text, "
				+ " COUNT text " + ", EPICCOUNT TEXT);");

		// The last three columns are appended after TASKS. Because this table is on the drop list,
		// an upgrade recreates it with them.
		db.execSQL("CREATE TABLE IF NOT EXISTS MESSAGE_INBOX (" + " _ID integer primary key, "
				+ " MRN text, " + " RELID text, " + " CREATED text, "
				+ " FIRST_READ text," + "FOLDER text, "
				+ " MESSAGE_ID text, " + " PARENT_MESSAGE_ID text, "
				+ " NUMBER_OF_ATTACHMENTS text, " + " TO_ADDRESS text, "
				+ " FROM_ADDRESS text,"
				+ "RECIPIENT_NAME text,"
				+ "SUBJECT text, "
				+ "DETAILS_LOADED text, "
				+ "BODY text, "
				+ "MESSAGE_TYPE text,"
				+ "TRANSACTION_TYPE text, "
				+ "SYSTEM text, "
				+ "CAN_BE_REPLIED text, "
				+ "DOCTOR_NAME text, "
				+ "LAST_EPIC_MESSAGE_ID text, "
				+ "TASKS text"
				+ ", hasmoremessage TEXT, FIRSTNAME TEXT, attachments TEXT);");

		// Rows are keyed by MRN and RELID values only. The table is kept across upgrades, so
		// recipients stored under an earlier version remain.
		db.execSQL("CREATE TABLE IF NOT EXISTS MESSAGE_RECIPIENT (" + " _ID integer primary key, "
				+ " MRN text, " + " RELID text, " + " IS_PCP text, "
				+ " RECIPIENT_ID text," + "NAME text, "
				+ " OUT_OF_CONTACT_END_DATE text, "
				+ " PROVIDER text" + ")");

		// SENT_FLAG and NEED_TO_SEND_FLAG are TEXT. The table is not dropped, so rows still
		// waiting to be sent survive an upgrade.
		db.execSQL("CREATE TABLE IF NOT EXISTS MESSAGE_SENT (" + " _ID integer primary key, "
				+ " MRN text,"+ "RELID text, "
				+ " CREATED text, "	+ " DEVICE_ID text, "
				+ " MESSAGE_ID text, "
				+ " TO_ADDRESS text, " + " FROM_ADDRESS text,"
				+ "SUBJECT text, "
				+ "BODY text, "
				+ "MESSAGE_TYPE text,"
				+ "	TRANSACTION_TYPE text, "
				+ "SYSTEM_ID text, "
				+ "SENT_FLAG text, "
				+ "NEED_TO_SEND_FLAG text"
				+ ");");
		
		// Attachment paths live in three fixed columns, so a row holds at most three paths next to
		// the NUMBER_OF_ATTACHMENTS text. The empty string literal in the list below adds nothing
		// to the SQL.
		db.execSQL("CREATE TABLE IF NOT EXISTS MESSAGE_OUTBOX (" + " _ID integer primary key, "
				+ " MESSAGE_NUMBER TEXT," + " MRN text,"+ "RELID text, "
				+ " CREATED text, "	+ " DEVICE_ID text, "
				+ " MESSAGE_ID text, "
				+ " TO_ADDRESS text, " + " FROM_ADDRESS text,"
				+ "SUBJECT text, "
				+ "BODY text, "
				+ "MESSAGE_TYPE text,"
				+ "	TRANSACTION_TYPE text, "
				+ "SYSTEM_ID text, "
				+ "SENT_FLAG text, "
				+ "NEED_TO_SEND_FLAG text,"
				+ ""
				+ "RECIPIENT TEXT,"
				+ "PRIMARY_MRN TEXT, "
				+ "NUMBER_OF_ATTACHMENTS text, "
				+ "FIRST_ATTACHMENT_PATH text, "
				+ "SECOND_ATTACHMENT_PATH text, "
				+ "THIRD_ATTACHMENT_PATH text"
				+ ", BODY_REPLY_FAILED_TEXT TEXT);");

		// Ties an APPOINTMENTID or SURGERYUNIQUEID to a CALENDER_ID. No link to the appointment
		// tables is enforced, and this table survives upgrades that empty APPOINTMENT, so its rows
		// can outlive the appointments they name.
		db.execSQL("CREATE TABLE IF NOT EXISTS APPTCALENDAR("
				+" _ID integer primary key,"
				+"APPOINTMENTID TEXT, " +
				" MRN TEXT, " +
				" CALENDER_ID TEXT, " +
				" CAL_APPT_IS_ADDED TEXT, " +
				" APPOINTMENTDATE TEXT, "+
				" CAL_SERVER_SYNC TEXT, "+
				" SURGERYUNIQUEID TEXT)");
	
		
		// SURGERY_DISMISS below repeats these columns except SURGERYDETAIL and SURGERYUNIQUEID, so
		// a dismissed row cannot be matched back to a package by its unique id.
		db.execSQL("CREATE TABLE IF NOT EXISTS SURGERYPACKAGE ("
					+" _ID integer primary key, "
					+ "PRODUCTTITLE text, "
					+ "PRODUCTTYPE text, "
					+ "PACKAGETYPE text, "
					+ "DUEDATE text, " 
					+ "MRN text, "
					+ "SURGERYDETAIL text," 
				    + "SURGERYUNIQUEID text" 
					+ ", CONTENT_INDICATOR TEXT, PRODUCT_DESCRIPTION TEXT, ISREAD TEXT, LAST_OUTREACH_DATE TEXT, SURGERY_IS_DISMISSED TEXT);");
		
		
		// The tab characters inside the last column fragment are ordinary SQL whitespace and do
		// not affect the schema.
		db.execSQL("CREATE TABLE IF NOT EXISTS MATERNITYPACKAGE("
				+ " _ID integer primary key, "
				+ "DUEDATE text, "
				+ "SUBSCRIBED text, "
				+ "MRN text, "
				+ "URL text,"
				+ "WEEKNUMBER text		" + ");");
		
		// Not tied to any member: the table has no MRN column, so its rows apply to the app as a
		// whole.
		db.execSQL("CREATE TABLE IF NOT EXISTS INTERRUPTLIST("
				+ "_ID integer primary key,"
				+ "WSCALLNAME text, "
				+ "UPDATETYPE text, "
				+ "UPDATEMESSAGE text, "
				+ "NAVIGATETYPE text, "
				+ "NAVIGATETYPEDATA text, "
				+ "ACTIONIDS text" + ");");
		
		// Keyed by MRN like MATERNITYPACKAGE, with PERIODTYPE and PERIOD stored as text.
		db.execSQL("CREATE TABLE IF NOT EXISTS NEWBABYPACKAGE ("
				+ "_ID integer primary key, "
				+ "PERIODTYPE text, "
				+ "SUBSCRIBED text, "
				+ "MRN text, "
				+ "URL text, "
				+ "PERIOD text " + ");");
		
		// Column names are camelCase here, but SQLite matches column names without regard to case,
		// so mrn and MRN are the same name to any query.
		db.execSQL("CREATE TABLE IF NOT EXISTS MESSAGESENTLISTITEM ("
				+ "_ID integer primary key,"
				+ "canBeReplied TEXT,"
				+ "created TEXT,"
				+ "firstRead TEXT,"
				+ "folder TEXT,"
				+ "fromAddress TEXT,"
				+ "messageID TEXT,"
				+ "numberOfAttachments TEXT,"
				+ "toAddress TEXT,"
				+ "subject TEXT,"
				+ "transactionType TEXT,"
				+ "messageType TEXT,"
				+ "system TEXT,"
				+ "recipientName TEXT,"
				+ "relId TEXT,"
				+ "mrn TEXT,"
				+ "body TEXT," + "attachments TEXT"			
				+ ");");
		
		// The image column is a BLOB, so whole images are stored inside the encrypted database
		// file. The table is dropped on upgrade, which discards them.
		db.execSQL("CREATE TABLE IF NOT EXISTS ATTACHMENTIMAGES ("
				+ "_ID integer primary key,"
				+ " attachment_id TEXT,"
				+ " message_id TEXT,"
				+ " image BLOB"		
				+ ")");
		
		// APPOINTMENT_ID and MEMBER_MRN are plain text with no link to APPOINTMENT or MEMBER, and
		// an upgrade rebuilds this table empty.
		db.execSQL("CREATE TABLE IF NOT EXISTS APPOINTMENTQUESTIONNAIRE (_ID INTEGER PRIMARY KEY," +
				" APPOINTMENT_ID TEXT," +
				" MEMBER_MRN TEXT," +
				" QUESTIONNAIRE_NAME TEXT," +
				" QUESTIONNAIRE_STATUS TEXT," +
				" QUESTIONNAIRE_TYPE TEXT," +
				" QUESTIONNAIRE_ID_ARRAY TEXT," +
				" QUESTIONNAIRE_STATUS_CODE TEXT, APPOINTMENT_DATE TEXT, QUESTIONNAIRE_IDENTIFIERS TEXT)");
		// PATTERN_PRIORITY is INTEGER, so ordering by it is numeric, while every other pattern
		// column is text.
		db.execSQL("CREATE TABLE IF NOT EXISTS URLPATTERNSTABLE (" +
				"_ID INTEGER PRIMARY KEY," +
				" PATTERN_LIST TEXT," +
				" PATTERN_TYPE TEXT," +
				" PATTERN_VALUE TEXT, PATTERN_PRIORITY INTEGER)");
		// RESOURCE_ID is an INTEGER PRIMARY KEY and therefore the row id itself. A plain INSERT of
		// an id that is already present fails with a constraint error, and an INSERT without
		// RESOURCE_ID gets the next free id.
		db.execSQL("CREATE TABLE IF NOT EXISTS IFYD_RESOURCE (RESOURCE_ID INTEGER PRIMARY KEY, MRN TEXT, HAS_REFERRAL TEXT, DATE TEXT, IFYD_IS_DISMISSED TEXT)");
		// RESOURCE_ID is INTEGER here, matching the key type of IFYD_RESOURCE, so a join between
		// the two compares integers. Provider rows get their own _ID, so several providers can
		// share one resource.
		db.execSQL("CREATE TABLE IF NOT EXISTS IFYD_PROVIDER (_ID INTEGER PRIMARY KEY, MRN TEXT, PROVIDER_ID TEXT, PROVIDER_DISPLAY_NAME TEXT, PROVIDER_TITLE TEXT, RESOURCE_ID INTEGER, PROVIDER_DISPLAY_SPECIALITY TEXT, PROVIDER_HOMEPAGE_URL TEXT, PROVIDER_PHOTO TEXT)");
		// Also carries RESOURCE_ID, DATE and HAS_REFERRAL like IFYD_RESOURCE, so each asset row
		// holds those values without joining back.
		db.execSQL("CREATE TABLE IF NOT EXISTS IFYD_ASSET (_ID INTEGER PRIMARY KEY, MRN TEXT, ASSET_ASSETID TEXT, ASSET_TITLE TEXT,"
				+ " ASSET_URL TEXT, ASSET_ISPARTOFPATIENTPVI TEXT, MIMETYPE_TYPE TEXT, MIMETYPE_DESCRIPTION TEXT, RESOURCE_ID INTEGER, DATE TEXT, HAS_REFERRAL TEXT, ASSET_TYPE TEXT, ASSET_COMPUTED_STATUS TEXT, ASSET_INVITE_DUE_DATE TEXT, ASSET_INVITE_SENT_DATE TEXT)");
		// No primary key or unique column, so the same MRN, APPT_ID and ASSET_ID triple can be
		// stored any number of times, and rows are addressable only through SQLite's hidden rowid.
		db.execSQL("CREATE TABLE IF NOT EXISTS APPTS_ASSET (MRN TEXT, APPT_ID TEXT, ASSET_ID TEXT)");
		// AUTOINCREMENT stops SQLite from ever reusing an _ID, even after the row with the highest
		// id is deleted. The high-water mark is kept in the sqlite_sequence table.
		db.execSQL("CREATE TABLE IF NOT EXISTS SIPPARTICIPANTS (_ID integer primary key autoincrement, APPOINTMENTID text, "
				+ "participantId text, destination text, displayName text, "
				+ "participantType text, vendorRole text, attendDateTime text, endDateTime text);");
		// Holds only appointment ids, with nothing preventing the same APPOINTMENTID from being
		// stored twice.
		db.execSQL("CREATE TABLE IF NOT EXISTS APPOINTMENTREFERRALTABLE (_id integer primary key, APPOINTMENTID TEXT);");
		// Provider fields are stored in each row, so one appointment with several surgeries
		// repeats them. PROVIDER_DISPLAY_ORDER and SORTID are TEXT and sort as strings.
		db.execSQL("CREATE TABLE IF NOT EXISTS APPTS_SURGERY_TABLE(_ID INTEGER PRIMARY KEY, APPOINTMENTID TEXT, SURGERY_PROC_ID TEXT,SURGERY_PRODUCT_TYPE TEXT,SURGERY_DATE TEXT,FACILITY TEXT,PROVIDER_RESOURCE_ID TEXT, PROVIDER_DISPLAY_NAME TEXT, PROVIDER_TITLE TEXT, PROVIDER_DISPLAY_SPECIALITY TEXT,PROVIDER_HOMEPAGE_URL TEXT,PROVIDER_PHOTO TEXT,PROVIDER_DISPLAY_ORDER TEXT,SORTID TEXT);");
		// Pregnancy and campaign subscription fields share one row layout. Every column is text,
		// including SUBSCRIPTION_CLINICAL_DUE_DATE.
		db.execSQL("CREATE TABLE IF NOT EXISTS SUBSCRIPTION_TABLE(_ID INTEGER PRIMARY KEY, PREGNANCY_IS_SUBSCRIBED TEXT, PREGNANCY_MRN TEXT,PREGNANCY_PAGEURL TEXT, PREGNANCY_WEEKNUMBER TEXT, PREGNANCY_EMAIL_ADDRESS TEXT,SUBSCRIPTION_CAMPAIGN_ID TEXT,SUBSCRIPTION_CAMPAIGN_NAME TEXT, SUBSCRIPTION_CAMPAIGN_TITLE TEXT, SUBSCRIPTION_ID TEXT, SUBSCRIPTION_PROPERTIES_NAME TEXT, SUBSCRIPTION_PROPERTIES_VALUE TEXT, SUBSCRIPTION_PROPERTIES_GROUPID TEXT, SUBSCRIPTION_PROPERTIES_READ_ONLY TEXT, SUBSCRIPTION_CLINICAL_DUE_DATE TEXT);");
		// The app profile's configuration rows (DatabaseUtils.putConfig), read back into ConfigRuntime.
		db.execSQL("CREATE TABLE IF NOT EXISTS APP_PROFILE(_ID INTEGER PRIMARY KEY, MODULE_CODE TEXT, CONFIG_KEY TEXT, CONFIG_VALUE TEXT, API_ENDPOINT_NAME TEXT);");
		// The home screen's alerts, announcements and banners (putAlert).
		db.execSQL("CREATE TABLE IF NOT EXISTS ALERTSAPI(_ID INTEGER PRIMARY KEY, typeOfAlert TEXT, isCardDismissed TEXT, isFromPreSignIn TEXT, title TEXT, "
				+ "icon TEXT, description TEXT, dismissable TEXT, actionIds TEXT, priority TEXT, sentDate TEXT, healthLibrary TEXT, navigateType TEXT, "
				+ "navigateTypeData TEXT, detail_title TEXT, detail_icon TEXT, detail_body TEXT, detail_button_title TEXT, detail_button_navigateType TEXT, "
				+ "detail_button_navigateTypeData TEXT, detail_footer_title TEXT, detail_footer_navigateType TEXT, detail_footer_navigateTypeData TEXT, "
				+ "banner_denographic_code TEXT, banner_minage TEXT, banner_maxage TEXT);");
		// The appointments of the appointment list, and those kept apart as dirty (putAppointment); the referrals and the dismissed ones (putReferralValues, putReferral).
		String appointmentColumns = "(_ID INTEGER PRIMARY KEY, MRN TEXT, FIRST_NAME TEXT, LAST_NAME TEXT, MEMBER_TYPE TEXT, "
				+ "ACTIVITYCODE TEXT, APPOINTMENT_DESCRIPTION TEXT, APPOINTMENT_INDEX TEXT, APPOINTMENTID TEXT, APPOINTMENT_CANCANCEL TEXT, "
				+ "APPOINTMENT_CANRESCHEDULE TEXT, APPOINTMENT_INQUIRABLE TEXT, APPOINTMENT_SCHEDULEABLE TEXT, APPOINTMENT_TYPE TEXT, APPOINTMENT_TYPE_CODE TEXT, "
				+ "ARRIVAL_TIME TEXT, AVAILABILITY_CODE TEXT, BOOKINGGUIDE_LINEID TEXT, APPOINTMENTDETAILDESCRIPTION TEXT, APPOINTMENTDETAIL_HC TEXT, "
				+ "INSTRUCTION_CODE TEXT, APPOINTMENT_HAS_SURGERY TEXT, IS_TELEPHONE_APPT TEXT, IS_VIDEO_VISIT_APPT TEXT, COPAY_PAYMENT_AUTHORIZED TEXT, "
				+ "COPAY_PAYMENT_STATUS TEXT, COPAY_VALUE_MONEY TEXT, APPOINTMENT_CREATED TEXT, ECHECKIN_DATE_AVAILABLE TEXT, ECHECKIN_STATUS_ABBR TEXT, "
				+ "ECHECKIN_STATUS_DESCRIPTION TEXT, ECHECKIN_STATUS_NUMBER TEXT, echeckInStatusTitle TEXT, APPOINTMENT_END_TITME TEXT, "
				+ "APPOINTMENT_LOCATION_CANCEL_PHONENUMBER TEXT, DEPARTMENT_ID TEXT, DEPARTMENT_NAME TEXT, LOCATION_DESCRIPTION TEXT, FACILITY_ID TEXT, "
				+ "FACILITY_NAME TEXT, LOCATION_REBOOK_PHONENUMBER TEXT, FACILITY_CITY TEXT, FACILITY_POSTAL_CODE TEXT, FACILITY_STATE TEXT, "
				+ "FACILITY_STREET TEXT, APPOINTMENT_DURATION TEXT, PATIENT_INSTRUCTION TEXT, PATIENT_ROUTING_CODE TEXT, APPOINTMENT_SOURCE TEXT, "
				+ "APPOINTMENT_SPECIALITY TEXT, APPOINTMENT_TIME TEXT, APPOINTMENT_STATUS TEXT, VIDEO_VISIT_ADHOC TEXT, VIDEO_VISIT_IN_MEETING TEXT, "
				+ "VIDEO_VISIT_MEETING_STATUS TEXT, VIDEO_VISIT_ROOM_JOIN_URL TEXT, VIDEO_VISIT_ROOM_KEY TEXT, VIDEO_VISIT_SHOW_JOIN TEXT, "
				+ "VIDEO_VISIT_MEETING_ID TEXT, APPOINTMENT_STATE TEXT, APPOINTMENT_COMMENT TEXT, APPOINTMENT_PROVIDERS TEXT, APPOINTMENT_IDENTIFIERS TEXT, "
				+ "APPOINTMENT_ENC_CSN TEXT, APPOINTMENT_QUESTIONNAIRE TEXT, APPOINTMENT_REPORT_GROUP_CATEGORY TEXT, APPOINTMENT_SEARCH_METADATA TEXT, "
				+ "APPOINTMENT_REFERRAL TEXT, APPOINTMENT_LOCATION_ADDITIONAL_INFO TEXT, IS_DIRTY_APPOINTMENT TEXT, APPOINTMENT_ADDITIONAL_INFO TEXT);";
		// The table name is joined directly to appointmentColumns, which supplies the opening
		// parenthesis, the column list and the closing ');'. Neither this table nor its dirty twin
		// is dropped, so a column added to appointmentColumns is absent from either table wherever
		// it already exists on the device.
		db.execSQL("CREATE TABLE IF NOT EXISTS APPOINTMENT_P2C" + appointmentColumns);
		// Shares the exact column list of APPOINTMENT_P2C, so a row read from one maps column for
		// column onto the other.
		db.execSQL("CREATE TABLE IF NOT EXISTS DIRTY_APPOINTMENT_P2C" + appointmentColumns);
		// Columns mix camelCase and upper-case names. Since SQLite ignores case in column names, a
		// later column differing only in case from one of these would be a duplicate and make this
		// CREATE fail.
		db.execSQL("CREATE TABLE IF NOT EXISTS REFERRALS_P2C(_ID INTEGER PRIMARY KEY, cancelPhoneNumber TEXT, mrn TEXT, facilityCode TEXT, "
				+ "facilityName TEXT, initiationDate TEXT, problemReasonCode TEXT, problemReasonDescription TEXT, problemReasonShortDescription TEXT, "
				+ "rebookPhoneNumber TEXT, assetIds TEXT, referralId TEXT, notes TEXT, provider TEXT, responseDate TEXT, serviceDate TEXT, specialtyCode TEXT, "
				+ "specialtyName TEXT, statusCode TEXT, statusDescription TEXT, updateUserId TEXT, FIRST_NAME TEXT, LAST_NAME TEXT, MEMBER_TYPE TEXT, "
				+ "appointmentKey TEXT, source TEXT, parrsAptId TEXT, spcialityRequestId TEXT, providerRerralResourceId TEXT, parrsAptIk TEXT, reflRSRCId TEXT, "
				+ "spcltyRqstIk TEXT, entryUserId TEXT);");
		// Keeps only the identifying subset of REFERRALS_P2C's columns, so a dismissed referral is
		// recognised by referralId and member fields rather than by the full record.
		db.execSQL("CREATE TABLE IF NOT EXISTS REFERRALS_P2C_DISMISSED(_ID INTEGER PRIMARY KEY, mrn TEXT, FIRST_NAME TEXT, LAST_NAME TEXT, "
				+ "MEMBER_TYPE TEXT, referralId TEXT, initiationDate TEXT, source TEXT, specialtyName TEXT);");
		// The referral booking's state and e-consult sessions (putReferralState, putEConsultSession).
		db.execSQL("CREATE TABLE IF NOT EXISTS APPOINTMENTSTATEHOLDER(_ID INTEGER PRIMARY KEY, MRN TEXT, CLIENT TEXT, CONTEXTID TEXT, CYPHERTEXT TEXT, "
				+ "LOCKVALIDUNTIL TEXT, SERVERID TEXT, SESSIONID TEXT);");
		// Identical layout to REFERECONSULTJSESSIONID above, but kept across upgrades.
		db.execSQL("CREATE TABLE IF NOT EXISTS APPOINTMENTCONSULTJSESSIONID(_ID INTEGER PRIMARY KEY, MRN TEXT, ECJSESSIONID TEXT);");
		// The app profile's kill switches and the member's preferences (putKillSwitch, putMemberPreference).
		db.execSQL("CREATE TABLE IF NOT EXISTS KILL_SWITCH(_ID INTEGER PRIMARY KEY, MODULECODE TEXT, TYPE TEXT, MESSAGE TEXT, SHOWHOMESCREEN TEXT, "
				+ "SHOWMENU TEXT, NAVIGATETYPE TEXT, NAVIGATETYPEDATA TEXT, AUTOSIGNIN TEXT);");
		// PREFERANCEID is TEXT here, unlike the INTEGER column in PREFERENCE, so values keep
		// exactly the form in which they were written.
		db.execSQL("CREATE TABLE IF NOT EXISTS MEMBER_PREFERENCE(_ID INTEGER PRIMARY KEY, ID TEXT, IDTYPE TEXT, VALUE TEXT, NAME TEXT, PREFERANCEID TEXT, "
				+ "PREFERENCETYPE TEXT);");
		// The care cards: care paths, diabetic and cancer care, surgery packages dismissed or added to the calendar, pregnancy and new baby subscriptions, dismissed resources, announcements and health reminders.
		db.execSQL("CREATE TABLE IF NOT EXISTS CAREPATHMANAGEMENT_TABLE(_ID INTEGER PRIMARY KEY, displayOrder TEXT, dxDate TEXT, guid TEXT, type TEXT, "
				+ "typeData TEXT, relId TEXT, riskLevel TEXT, riskLevelId TEXT, showCard TEXT, subTitle TEXT, title TEXT, cardType TEXT, bookingStatus TEXT, "
				+ "bookingFlow TEXT, bookingStartDate TEXT, bookingEndDate TEXT, firstDoseDate TEXT, firstDoseFac TEXT, facEnforce TEXT, secondDoseDate TEXT, "
				+ "questionnaireDate TEXT, questionnaireStatus TEXT, evisitDate TEXT, headerText TEXT, subTitleList TEXT, actionTitle TEXT, resources TEXT, "
				+ "MRN TEXT, vaccineOptions TEXT);");
		// The dismissal and first-shown markers are text columns in the same row as the card
		// content, per MRN.
		db.execSQL("CREATE TABLE IF NOT EXISTS DIABETIC_CARE(_ID INTEGER PRIMARY KEY, SORTID TEXT, MRN TEXT, FIRSTNAME TEXT, LASTNAME TEXT, "
				+ "MEMBERTYPE TEXT, diabetic_home_screen_title TEXT, diabetic_home_screen_subtitle TEXT, diabetic_health_lib_screen_title TEXT, "
				+ "diabetic_health_lib_screen_subtitle TEXT, diabetic_tool_tip_description TEXT, diabetic_product_type TEXT, diabetic_product TEXT, "
				+ "diabetes_first_time_shown TEXT, diabetes_is_dismissed TEXT);");
		// Has no MRN column, so a flag stored here is not tied to any particular member.
		db.execSQL("CREATE TABLE IF NOT EXISTS DISMISSED_DIABETIC_CARE(_ID INTEGER PRIMARY KEY, is_dismissed_diabetic TEXT);");
		// Provider details and the care plans are flattened into text columns, one row per member.
		db.execSQL("CREATE TABLE IF NOT EXISTS CANCER_CARE_SUMMARY(_ID INTEGER PRIMARY KEY, MRN TEXT, FIRSTNAME TEXT, LASTNAME TEXT, MEMBERTYPE TEXT, "
				+ "cancer_type_code TEXT, order_template_signed_date TEXT, plan_create_date TEXT, plan_start_date TEXT, stage_roman TEXT, cancer_care_plans TEXT, "
				+ "cancer_care_provider_resourceId TEXT, cancer_care_provider_display TEXT, cancer_care_provider_home_page_url TEXT, "
				+ "cancer_care_provider_photo TEXT, cancer_care_provider_title TEXT, cancer_care_provider_speciality TEXT, cancer_care_first_time_shown TEXT, "
				+ "cancer_care_is_dismissed TEXT);");
		// Unlike DISMISSED_DIABETIC_CARE, this dismissal table keeps MRN and name fields, so
		// dismissals are recorded per member.
		db.execSQL("CREATE TABLE IF NOT EXISTS DISMISSED_CANCER_CARE(_ID INTEGER PRIMARY KEY, MRN TEXT, FIRSTNAME TEXT, LASTNAME TEXT, MEMBERTYPE TEXT, "
				+ "cancer_care_plans TEXT, cancer_care_is_dismissed TEXT);");
		db.execSQL("CREATE TABLE IF NOT EXISTS SURGERY_DISMISS(_ID INTEGER PRIMARY KEY, PRODUCTTITLE TEXT, PACKAGETYPE TEXT, MRN TEXT, DUEDATE TEXT, "
				+ "PRODUCTTYPE TEXT, CONTENT_INDICATOR TEXT, PRODUCT_DESCRIPTION TEXT, ISREAD TEXT, LAST_OUTREACH_DATE TEXT, SURGERY_IS_DISMISSED TEXT);");
		// A narrower form of APPTCALENDAR that records only surgery entries, with no APPOINTMENTID
		// column.
		db.execSQL("CREATE TABLE IF NOT EXISTS SURGERYCALENDAR(_ID INTEGER PRIMARY KEY, MRN TEXT, CALENDER_ID TEXT, APPOINTMENTDATE TEXT, "
				+ "SURGERYUNIQUEID TEXT);");
		// Pregnancy and new-baby subscriptions share one row layout, told apart by the IS_PREGNANT
		// and IS_NEWBABY text flags.
		db.execSQL("CREATE TABLE IF NOT EXISTS PREGNANCY_NEWBABY_SUBSCRIPTIONS_TABLE(_ID INTEGER PRIMARY KEY, MRN TEXT, EMAILADDRESS TEXT, "
				+ "IS_PREGNANT TEXT, IS_NEWBABY TEXT, CAMPAIGN_ID TEXT, CAMPAIGN_NAME TEXT, SUBSCRIPTION_ID TEXT, PAGE_URL TEXT, WEEK_NUMBER TEXT, "
				+ "LAST_OUTREACH_DATE TEXT, DUE_DATE TEXT, PREGNANCY_RESOURCE_TITLE TEXT, PREGNANCY_RESOURCE_SUBTITLE TEXT, "
				+ "PREGNANCY_RESOURCE_DISPLAY_ORDER TEXT, PREGNANCY_RESOURCE_NAV_TYPE TEXT, PREGNANCY_RESOURCE_NAV_TYPE_DATE TEXT, "
				+ "PREGNANCY_RESOURCE_SENT_DATE TEXT, PREGNANCY_RESOURCE_PRIORITY TEXT, PERIOD_TYPE TEXT, PERIOD TEXT, DESCRIPTION TEXT);");
		// RESOURCE_ID is TEXT here but INTEGER in IFYD_RESOURCE. A direct comparison of the two
		// columns still matches '42' with 42, because SQLite applies numeric affinity to the TEXT
		// side.
		db.execSQL("CREATE TABLE IF NOT EXISTS IFYD_RESOURCE_DISMISS(_ID INTEGER PRIMARY KEY, RESOURCE_ID TEXT, MRN TEXT, HAS_REFERRAL TEXT, DATE TEXT);");
		// Records dismissed items by id, title, type and sent date, with no MRN, so a dismissal
		// covers every member on the device.
		db.execSQL("CREATE TABLE IF NOT EXISTS DISMISSED_ANNOUNCEMENTS(_ID INTEGER PRIMARY KEY, DISMISSED_ITEM_ID TEXT, DISMISSED_ITEM_TITLE TEXT, "
				+ "DISMISSED_ITEM_TYPE TEXT, DISMISSED_ITEM_SENT_DATE TEXT);");
		// Kept across upgrades, so reminders dismissed under an earlier version stay dismissed
		// after the PHPITEM tables are rebuilt.
		db.execSQL("CREATE TABLE IF NOT EXISTS DISMISSED_HEALTH_REMINDER_TABLE(_ID INTEGER PRIMARY KEY, uniqueId TEXT, dueDate TEXT, eAlert TEXT, mrn TEXT, "
				+ "carePath TEXT);");

	}

	/**
	 * Ignores oldVersion and newVersion, so every upgrade, from any older version, takes the same
	 * path. The drop step always runs on an upgrade unless the version field has been changed: the
	 * stored version is at least 1 once created, so an upgrade target is at least 2.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		Logger.info("Upgrading database structure");

		// The base helper runs this inside a transaction and stores the new version only after it
		// returns, so a failing statement leaves the file at its old schema and version, and the
		// next open tries the upgrade again.
		this.onCreate(db);
	}
}
