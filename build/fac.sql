-- The facility database that the app ships as an asset (src/main/assets/fac.db, made by
-- `sqlite3 src/main/assets/fac.db < build/fac.sql` on an empty file) and attaches as "fac": the
-- tables and columns that the app's queries read, with the facilities that the stand-in server
-- books at (ids and names as in stubs/org/kp/mdk/standin/CareAnswers.java).
CREATE TABLE facs (facid TEXT PRIMARY KEY, facname TEXT, groupid TEXT, isDeleted INTEGER DEFAULT 0);
CREATE TABLE facaliases (facid TEXT, facalias TEXT, isDeleted INTEGER DEFAULT 0);
CREATE TABLE facsites (siteid TEXT PRIMARY KEY, facid TEXT, sitename TEXT, street1 TEXT, street2 TEXT,
  city TEXT, state TEXT, zip TEXT, latitude REAL, longitude REAL, pos INTEGER, isDeleted INTEGER DEFAULT 0);
CREATE TABLE facsitephones (siteid TEXT, facid TEXT, type TEXT, number TEXT, isDeleted INTEGER DEFAULT 0);
CREATE TABLE depts (deptid TEXT, facid TEXT, deptname TEXT, street1 TEXT, street2 TEXT, city TEXT, state TEXT,
  zip TEXT, latitude REAL, longitude REAL, note TEXT, isDeleted INTEGER DEFAULT 0);
CREATE TABLE deptphones (facid TEXT, deptid TEXT, type TEXT, number TEXT, isdeleted INTEGER DEFAULT 0);
CREATE TABLE depthours (facid TEXT, deptid TEXT, type TEXT, fromday TEXT, today TEXT, fromtime TEXT,
  totime TEXT, pos INTEGER, isDeleted INTEGER DEFAULT 0);

INSERT INTO facs VALUES ('110', 'Main Street Medical Offices', '1', 0);
INSERT INTO facs VALUES ('120', 'Riverside Medical Center', '2', 0);
INSERT INTO facs VALUES ('130', 'Hillside Medical Offices', '1', 0);
INSERT INTO facaliases VALUES ('110', 'Main Street', 0);
INSERT INTO facsites VALUES ('110A', '110', 'Main Street Medical Offices', '100 Main Street', '', 'Oakland', 'CA', '94612', 37.8044, -122.2712, 1, 0);
INSERT INTO facsites VALUES ('120A', '120', 'Riverside Medical Center', '2500 River Road', '', 'Sacramento', 'CA', '95833', 38.6057, -121.5127, 1, 0);
INSERT INTO facsites VALUES ('130A', '130', 'Hillside Medical Offices', '40 Hill Avenue', '', 'Berkeley', 'CA', '94704', 37.8716, -122.2727, 1, 0);
INSERT INTO facsitephones VALUES ('110A', '110', 'Appointments', '(866) 555-0100', 0);
INSERT INTO facsitephones VALUES ('120A', '120', 'Appointments', '(866) 555-0120', 0);
INSERT INTO depts VALUES ('FM', '110', 'Family Medicine', '100 Main Street', 'Floor 2', 'Oakland', 'CA', '94612', 37.8044, -122.2712, '', 0);
INSERT INTO depts VALUES ('FM', '120', 'Family Medicine', '2500 River Road', '', 'Sacramento', 'CA', '95833', 38.6057, -121.5127, '', 0);
INSERT INTO deptphones VALUES ('110', 'FM', 'Appointments', '(866) 555-0100', 0);
INSERT INTO depthours VALUES ('110', 'FM', 'Clinic', 'Monday', 'Friday', '8:30 AM', '5:30 PM', 1, 0);
