/*
 * Models one outpatient care-team provider. Gson fills its fields from JSON, and the Parcelable
 * code writes and reads them in one fixed order so the object can be passed between screens. The
 * nested Category subclasses, RoleInfo and Department hold the role, PCP-type, specialty and
 * department data that getRoleName, getSpecialtyName, isPcp and getPcpType search. Three maps pair
 * organizations with provider IDs for messaging, direct scheduling and appointment requests; each
 * has* check treats a non-empty map or the matching boolean flag as enabled. The get*Organization
 * and get*ProviderId methods take the map's first entry or fall back to the base organization and
 * ID, and copyForSchedule and copyForMessage build copies that swap those values in.
 */
package com.brivitra.patientengagement.careteam.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.careteam.R;
import com.brivitra.patientengagement.careteam.enums.ProviderCareTeamStatus;
import com.brivitra.patientengagement.core.component.ComponentHost2;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.utilities.GsonUtil;
import com.brivitra.patientengagement.core.utilities.LayoutDirectionUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;

/**
 * <p>
 * A provider on the patient's care team, deserialized by Gson and passed between screens as a Parcelable.
 * It may be a PCP, and may carry separate organizations and provider IDs for messaging, direct scheduling and
 * appointment requests.
 * </p>
 */
public class OutpatientProvider extends BaseParcelableProvider implements CareTeamProvider, ComponentHost2.Callback {

    /**
     * Builds the four sort choices (relevance, name, role, specialty), each pairing a menu item ID
     * and a localized label with a comparator. The comparators are inner classes that read this
     * instance's collator field each time they run, so the field must be set first, and it is set
     * here before any option is created. The copy constructor does not carry the collator over, so
     * sorting must go through options built by this call.
     */
    @Override
    public ArrayList getSortOptions(Context context) {
        ArrayList<ListSortOption.ComparatorOption> sortOptions = new ArrayList<>();
        // The collator is rebuilt on every call from the current locale, so a locale change takes
        // effect the next time the options are built. Comparators made earlier will also pick up
        // this new collator because they read the field, not a captured value.
        collator = Collator.getInstance(LayoutDirectionUtil.currentPELocale().toLocale());
        // Canonical decomposition makes a precomposed accented letter and the same letter written
        // with a combining accent compare as equal.
        collator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
        // Secondary strength ignores case but keeps accents, so "anna" and "Anna" compare as 0
        // while "e" and "é" still differ.
        collator.setStrength(Collator.SECONDARY);
        //add default option
        sortOptions.add(new ListSortOption.ComparatorOption(R.id.wp_careteam_providerlist_filter_menu_sortby_relevance_item,
                context.getResources().getString(R.string.wp_care_team_sorting_relevance_option), new Comparator<CareTeamProvider>() {
            @Override
            public int compare(CareTeamProvider left, CareTeamProvider right) {
                // Treats every pair as equal, so under a stable sort the providers stay in the
                // order they arrived in.
                return 0;
            }
        }));
        sortOptions.add(new ListSortOption.ComparatorOption(R.id.wp_careteam_providerlist_filter_menu_sortby_name_item,
                context.getResources().getString(R.string.wp_care_team_sorting_name_option), new Comparator<CareTeamProvider>() {
            @Override
            public int compare(CareTeamProvider left, CareTeamProvider right) {
                // Compares names alone, using the locale collator set up above.
                return collator.compare(left.getName(), right.getName());
            }
        }));
        sortOptions.add(new ListSortOption.ComparatorOption(R.id.wp_careteam_providerlist_filter_menu_sortby_role_item,
                context.getResources().getString(R.string.wp_care_team_sorting_role_option), new Comparator<CareTeamProvider>() {
            @Override
            public int compare(CareTeamProvider l, CareTeamProvider r) {
                // Roles come from getRoleName, so a PCP shows as the localized PCP label and is
                // sorted under that label.
                String leftRole = l.getRoleName(context);
                String rightRole = r.getRoleName(context);
                // Providers with a role sort before those without one. For example, a role of
                // "PCP" against a blank role returns -1, so blank roles always fall to the end.
                if (!StringUtils2.isNullOrWhiteSpace(leftRole) && StringUtils2.isNullOrWhiteSpace(rightRole)) {
                    return -1;
                } else if (StringUtils2.isNullOrWhiteSpace(leftRole) && !StringUtils2.isNullOrWhiteSpace(rightRole)) {
                    return 1;
                } else {
                    // When both roles are present, or both are blank, they are compared by
                    // collator and any tie is broken by name. Two blank roles therefore end up
                    // ordered by name alone.
                    int result = collator.compare(leftRole, rightRole);
                    if (result != 0)
                        return result;
                    else
                        return collator.compare(l.getName(), r.getName());
                }
            }
        }));
        sortOptions.add(new ListSortOption.ComparatorOption(R.id.wp_careteam_providerlist_filter_menu_sortby_specialty_item,
                context.getResources().getString(R.string.wp_care_team_sorting_specialty_option), new Comparator<CareTeamProvider>() {
            @Override
            public int compare(CareTeamProvider l, CareTeamProvider r) {
                // Only OutpatientProvider exposes getSpecialtyName, so a pair that includes any
                // other CareTeamProvider type falls back to comparing names.
                if (l instanceof OutpatientProvider && r instanceof OutpatientProvider) {
                    OutpatientProvider leftTemp = (OutpatientProvider) l;
                    OutpatientProvider rightTemp = (OutpatientProvider) r;
                    String leftSpecialty = leftTemp.getSpecialtyName();
                    String rightSpecialty = rightTemp.getSpecialtyName();
                    // Same rule as for roles: a provider with a specialty such as "Cardiology"
                    // sorts ahead of one with a blank specialty (-1), and the reverse returns 1.
                    if (!StringUtils2.isNullOrWhiteSpace(leftSpecialty) && StringUtils2.isNullOrWhiteSpace(rightSpecialty)) {
                        return -1;
                    } else if (StringUtils2.isNullOrWhiteSpace(leftSpecialty) && !StringUtils2.isNullOrWhiteSpace(rightSpecialty)) {
                        return 1;
                    } else {
                        // Equal specialties, including two blank ones, are ordered by name through
                        // the same collator.
                        int result = collator.compare(leftSpecialty, rightSpecialty);
                        if (result != 0)
                            return result;
                        else
                            return collator.compare(l.getName(), r.getName());
                    }
                } else {
                    return collator.compare(l.getName(), r.getName());
                }
            }

        }));
        return sortOptions;
    }


    /**
     * A category describing a provider relationship.
     */
    public static class RelationshipCategory extends Category {

        /**
         * Reads the Value and Name strings through Category's private constructor, which this
         * nested class can call because both are nested in the same outer class.
         */
        public RelationshipCategory(Parcel in) {
            super(in);
        }

        /**
         * Parcel creators are needed so that readParcelable and createTypedArray can rebuild these
         * categories by type.
         */
        public static final Creator<RelationshipCategory> CREATOR = new Creator<RelationshipCategory>() {
            @Override
            public RelationshipCategory createFromParcel(Parcel in) {
                return new RelationshipCategory(in);
            }

            @Override
            public RelationshipCategory[] newArray(int size) {
                return new RelationshipCategory[size];
            }
        };
    }

    /**
     * A category describing the PCP type; a value of "1" marks a PCP.
     */
    public static class PcpTypeCategory extends Category {

        public PcpTypeCategory(Parcel in) {
            super(in);
        }

        public static final Creator<PcpTypeCategory> CREATOR = new Creator<PcpTypeCategory>() {
            @Override
            public PcpTypeCategory createFromParcel(Parcel in) {
                return new PcpTypeCategory(in);
            }

            @Override
            public PcpTypeCategory[] newArray(int size) {
                return new PcpTypeCategory[size];
            }
        };
    }

    /**
     * A provider role, made of a relationship, a PCP type and a specialty.
     */
    public static class RoleInfo implements Parcelable {
        /**
         * The three parts are read and written as parcelables in the order relationship, PCP type,
         * specialty. The reading constructor and writeToParcel must keep that same order.
         */
        @com.google.gson.annotations.c("Relationship")
        private final RelationshipCategory _relationship;
        @com.google.gson.annotations.c("PCPType")
        private final PcpTypeCategory _pcpType;
        @com.google.gson.annotations.c("Specialty")
        private final SpecialtyCategory _specialty;

        /**
         * Each readParcelable call uses the class loader of the expected subclass so that the
         * parcel can find the right CREATOR.
         */
        private RoleInfo(Parcel in) {
            this._relationship = in.readParcelable(RelationshipCategory.class.getClassLoader());
            this._pcpType = in.readParcelable(PcpTypeCategory.class.getClassLoader());
            this._specialty = in.readParcelable(SpecialtyCategory.class.getClassLoader());

        }

        public static final Creator<RoleInfo> CREATOR = new Creator<RoleInfo>() {
            @Override
            public RoleInfo createFromParcel(Parcel in) {
                return new RoleInfo(in);
            }

            @Override
            public RoleInfo[] newArray(int size) {
                return new RoleInfo[size];
            }
        };

        /**
         * Static accessors take the RoleInfo as an argument, which lets the outer class read the
         * private fields. They return null when the JSON left that part out.
         */
        public static RelationshipCategory getRelationship(RoleInfo info) {
            return info._relationship;
        }

        public static PcpTypeCategory getPcpType2(RoleInfo info) {
            return info._pcpType;
        }

        public static SpecialtyCategory getSpecialty(RoleInfo info) {
            return info._specialty;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this._relationship, flags);
            dest.writeParcelable(this._pcpType, flags);
            dest.writeParcelable(this._specialty, flags);
        }
    }

    /**
     * A category that describes a provider's specialty.
     */
    public static class SpecialtyCategory extends Category {
        public SpecialtyCategory(Parcel in) {
            super(in);
        }

        public static final Creator<SpecialtyCategory> CREATOR = new Creator<SpecialtyCategory>() {
            @Override
            public SpecialtyCategory createFromParcel(Parcel in) {
                return new SpecialtyCategory(in);
            }

            @Override
            public SpecialtyCategory[] newArray(int size) {
                return new SpecialtyCategory[size];
            }
        };
    }

    /**
     * The department of a provider, with its own specialty.
     */
    public static class Department implements Parcelable {
        /**
         * ID, Name and Specialty map to the JSON keys of the same names. Only the specialty is
         * read by the outer class, through getSpecialty.
         */
        @com.google.gson.annotations.c("ID")
        private final String _id;
        @com.google.gson.annotations.c("Name")
        private final String _name;
        @com.google.gson.annotations.c("Specialty")
        private final SpecialtyCategory _specialty;

        /**
         * The reading order ID, name, specialty must match writeToParcel below.
         */
        private Department(Parcel in) {
            this._id = in.readString();
            this._name = in.readString();
            this._specialty = in.readParcelable(Department.class.getClassLoader());
        }

        public static final Creator<Department> CREATOR = new Creator<Department>() {
            @Override
            public Department createFromParcel(Parcel in) {
                return new Department(in);
            }

            @Override
            public Department[] newArray(int size) {
                return new Department[size];
            }
        };

        public static SpecialtyCategory getSpecialty(Department dept) {
            return dept._specialty;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this._id);
            dest.writeString(this._name);
            dest.writeParcelable(this._specialty, flags);
        }
    }

    /**
     * Represents a generic category with a Value and a Name.
     */
    public abstract static class Category implements Parcelable {
        /**
         * _id holds the JSON "Value" key, not a key named ID. The PCP checks compare this field
         * with "1".
         */
        @com.google.gson.annotations.c("Value")
        final String _id;
        @com.google.gson.annotations.c("Name")
        final String _name;

        /**
         * Subclasses read the two strings in the same order that writeToParcel writes them.
         */
        private Category(Parcel in) {
            this._id = in.readString();
            this._name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this._id);
            dest.writeString(this._name);
        }
    }

    // Backing fields
    @com.google.gson.annotations.c("ProviderRoles")
    private final RoleInfo[] _roles;
    /**
     * Specialties and departments are fallback sources that getSpecialtyName uses only when the
     * first role has no specialty name.
     */
    @com.google.gson.annotations.c("Specialties")
    private final SpecialtyCategory[] _specialties;
    @com.google.gson.annotations.c("Departments")
    private final Department[] _departments;
    @com.google.gson.annotations.c("CanMessage")
    private final boolean _canMessage;
    @com.google.gson.annotations.c("CanRequestAppointment")
    private final boolean _canRequestAppointment;
    @com.google.gson.annotations.c("IsNewSchedulingEnabled")
    private final boolean _isNewSchedulingEnabled;
    @com.google.gson.annotations.c("HasNoProviderRecord")
    private final boolean _hasNoProviderRecord;
    @com.google.gson.annotations.c("CanDirectSchedule")
    private final boolean _canDirectSchedule;
    @com.google.gson.annotations.c("CanViewProviderDetails")
    private final boolean _canViewProviderDetails;
    @com.google.gson.annotations.c("CanHideProvider")
    private final boolean _canHideProvider;
    @com.google.gson.annotations.c("ProviderCareTeamStatus")
    private ProviderCareTeamStatus _providerCareTeamStatus;
    @com.google.gson.annotations.c("HasAccessToCommCenter")
    private boolean _hasAccessToCommCenter;
    /**
     * The three maps go through GsonUtil.ListToMapAdapter, and each maps an organization to the
     * provider ID used with that organization. The field initializers matter for the Parcel
     * constructor, which fills these existing maps instead of creating new ones.
     */
    @com.google.gson.annotations.b(GsonUtil.ListToMapAdapter.class)
    @com.google.gson.annotations.c("MessageOrgsWithProvIDs")
    private Map<OrganizationInfo, String> _messageOrgsWithProvIDs = new HashMap<>();
    @com.google.gson.annotations.b(GsonUtil.ListToMapAdapter.class)
    @com.google.gson.annotations.c("DirectScheduleOrgsWithProvIDs")
    private Map<OrganizationInfo, String> _directScheduleOrgsWithProvIDs = new HashMap<>();
    @com.google.gson.annotations.b(GsonUtil.ListToMapAdapter.class)
    @com.google.gson.annotations.c("RequestAppointmentOrgsWithProvIDs")
    private Map<OrganizationInfo, String> _requestAppointmentOrgsWithProvIDs = new HashMap<>();
    /**
     * Public and mutable. It is set only by getSortOptions and is read by the comparators that
     * method builds.
     */
    public Collator collator;

    /**
     * Copies field references, not contents: the role, specialty and department arrays and the
     * three org maps are shared with the source. A change to one object's maps is therefore
     * visible in the other. The collator is not copied, and the copy starts with the initializer's
     * empty maps before they are replaced here.
     */
    private OutpatientProvider(OutpatientProvider provider) {
        super(provider);
        this._roles = provider._roles;
        this._specialties = provider._specialties;
        this._departments = provider._departments;
        this._canMessage = provider._canMessage;
        this._canRequestAppointment = provider._canRequestAppointment;
        this._isNewSchedulingEnabled = provider._isNewSchedulingEnabled;
        this._hasNoProviderRecord = provider._hasNoProviderRecord;
        this._canDirectSchedule = provider._canDirectSchedule;
        this._canViewProviderDetails = provider._canViewProviderDetails;
        this._canHideProvider = provider._canHideProvider;
        this._providerCareTeamStatus = provider._providerCareTeamStatus;
        this._hasAccessToCommCenter = provider._hasAccessToCommCenter;
        this._messageOrgsWithProvIDs = provider._messageOrgsWithProvIDs;
        this._directScheduleOrgsWithProvIDs = provider._directScheduleOrgsWithProvIDs;
        this._requestAppointmentOrgsWithProvIDs = provider._requestAppointmentOrgsWithProvIDs;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: the base fields, three typed
     * arrays, seven flag bytes, a status byte, one more flag byte, then three maps. Adding or
     * reordering a field on either side without the other shifts every later read.
     */
    private OutpatientProvider(Parcel in) {
        super(in);
        this._roles = in.createTypedArray(RoleInfo.CREATOR);
        this._specialties = in.createTypedArray(SpecialtyCategory.CREATOR);
        this._departments = in.createTypedArray(Department.CREATOR);
        // Each boolean is stored as one byte, and any nonzero byte reads back as true.
        this._canMessage = in.readByte() != 0x00;
        this._canRequestAppointment = in.readByte() != 0x00;
        this._isNewSchedulingEnabled = in.readByte() != 0x00;
        this._hasNoProviderRecord = in.readByte() != 0x00;
        this._canDirectSchedule = in.readByte() != 0x00;
        this._canViewProviderDetails = in.readByte() != 0x00;
        this._canHideProvider = in.readByte() != 0x00;
        // The status is stored as its byte value. A null status was written as NoStatus, so it
        // comes back as NoStatus, not null.
        this._providerCareTeamStatus = ProviderCareTeamStatus.fromValue(in.readByte());
        this._hasAccessToCommCenter = in.readByte() != 0x00;
        // Field initializers run before this constructor body, so these HashMaps already exist and
        // readMap adds entries to them.
        in.readMap(this._messageOrgsWithProvIDs, OrganizationInfo.class.getClassLoader());
        in.readMap(this._directScheduleOrgsWithProvIDs, OrganizationInfo.class.getClassLoader());
        in.readMap(this._requestAppointmentOrgsWithProvIDs, OrganizationInfo.class.getClassLoader());
    }

    public static final Creator<OutpatientProvider> CREATOR = new Creator<OutpatientProvider>() {
        @Override
        public OutpatientProvider createFromParcel(Parcel in) {
            return new OutpatientProvider(in);
        }

        @Override
        public OutpatientProvider[] newArray(int size) {
            return new OutpatientProvider[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor, and super.writeToParcel has to come first
     * because super(in) reads first.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedArray(this._roles, flags);
        dest.writeTypedArray(this._specialties, flags);
        dest.writeTypedArray(this._departments, flags);
        dest.writeByte((byte) (this._canMessage ? 0x01 : 0x00));
        dest.writeByte((byte) (this._canRequestAppointment ? 0x01 : 0x00));
        dest.writeByte((byte) (this._isNewSchedulingEnabled ? 0x01 : 0x00));
        dest.writeByte((byte) (this._hasNoProviderRecord ? 0x01 : 0x00));
        dest.writeByte((byte) (this._canDirectSchedule ? 0x01 : 0x00));
        dest.writeByte((byte) (this._canViewProviderDetails ? 0x01 : 0x00));
        dest.writeByte((byte) (this._canHideProvider ? 0x01 : 0x00));
        // Null is written as NoStatus's value so that the status byte is always present and the
        // bytes after it stay aligned.
        dest.writeByte((byte) (this._providerCareTeamStatus == null ?
                ProviderCareTeamStatus.NoStatus.getValue() : this._providerCareTeamStatus.getValue()));
        dest.writeByte((byte) (this._hasAccessToCommCenter ? 0x01 : 0x00));
        // writeMap writes the OrganizationInfo keys and String values, which the constructor reads
        // back with OrganizationInfo's class loader.
        dest.writeMap(this._messageOrgsWithProvIDs);
        dest.writeMap(this._directScheduleOrgsWithProvIDs);
        dest.writeMap(this._requestAppointmentOrgsWithProvIDs);
    }

    /**
     * Walks the roles in order and returns the first name it finds, else an empty string. For
     * example, roles [{PCPType: Value "2", Name "Specialist"}, {PCPType: Value "1"}] give
     * "Specialist" from the first role, and the PCP role is never reached.
     */
    @Override
    public String getRoleName(Context context) {
        if (_roles != null) {
            // the first role with a PCP type of "1", a relationship name or a PCP type name decides the result
            for (RoleInfo info : _roles) {
                PcpTypeCategory pcp = RoleInfo.getPcpType2(info);
                // Checked before the names, so a PCP-type value of "1" yields the localized PCP
                // label even when that role also has a relationship name.
                if (pcp != null && pcp._id != null && pcp._id.equals("1")) {
                    return context.getResources().getString(R.string.wp_care_team_roles_pcp);
                }

                // The relationship name is preferred over the PCP-type name within the same role.
                RelationshipCategory rel = RoleInfo.getRelationship(info);
                if (rel != null && !StringUtils2.isNullOrWhiteSpace(rel._name)) {
                    return RoleInfo.getRelationship(info)._name;
                }

                PcpTypeCategory pcp2 = RoleInfo.getPcpType2(info);
                if (pcp2 != null && !StringUtils2.isNullOrWhiteSpace(pcp2._name)) {
                    return RoleInfo.getPcpType2(info)._name;
                }
            }
        }
        // Never returns null. Returns an empty string when there are no roles or none has a usable
        // value.
        return "";

    }

    public boolean hasMessageOrgs() {
        // && binds tighter than ||, so messaging counts as available when the map has any entry,
        // or when _canMessage is set even if the map is null or empty.
        return _messageOrgsWithProvIDs != null && _messageOrgsWithProvIDs.size() > 0 || _canMessage;
    }

    /**
     * Same rule for appointment requests: a non-empty map or the _canRequestAppointment flag.
     */
    public boolean hasRequestAppointmentOrgs() {
        return _requestAppointmentOrgsWithProvIDs != null && _requestAppointmentOrgsWithProvIDs.size() > 0
                || _canRequestAppointment;
    }

    /**
     * Same rule for direct scheduling: a non-empty map or the _canDirectSchedule flag.
     */
    public boolean hasDirectScheduleOrgs() {
        return _directScheduleOrgsWithProvIDs != null && _directScheduleOrgsWithProvIDs.size() > 0
                || _canDirectSchedule;
    }

    public boolean canViewProviderDetails() {
        return _canViewProviderDetails;
    }

    public boolean canHideProvider() {
        return _canHideProvider;
    }

    public boolean canDirectSchedule() {
        return this._canDirectSchedule;
    }

    /**
     * Reads the flag from the base organization returned by getOrganization.
     */
    public boolean isExternalOrganization() {
        return getOrganization().isExternal();
    }

    public boolean hasNoProviderRecord() {
        return _hasNoProviderRecord;
    }

    /**
     * True only for the Hidden status. A null status counts as not hidden.
     */
    public boolean isCareTeamHidden() {
        return _providerCareTeamStatus == ProviderCareTeamStatus.Hidden;
    }

    public ProviderCareTeamStatus getProviderCareTeamStatus() {
        return _providerCareTeamStatus;
    }

    /**
     * Mutable unlike most fields, so the hidden or shown state can change after loading. The new
     * value is written to the parcel on the next writeToParcel.
     */
    public void setCareTeamStatus(ProviderCareTeamStatus status) {
        this._providerCareTeamStatus = status;
    }

    // Gets the specialty name from the first role's specialty, else from the first specialty, else from the first
    // department's specialty.
    public String getSpecialtyName() {
        // first try the role's specialty
        String name = null;
        // Only the first role is checked for a specialty, not later roles.
        if (_roles != null && _roles.length > 0) {
            SpecialtyCategory specialty = RoleInfo.getSpecialty(_roles[0]);
            if (specialty != null && !StringUtils2.isNullOrWhiteSpace(specialty._name)) {
                name = RoleInfo.getSpecialty(_roles[0])._name;
            }
        }

        // name is set only when the role's specialty name is non-blank, so a blank role specialty
        // moves on to the next source.
        if (name != null)
            return name;

        // next use anything else that has a Specialty
        if (_specialties != null && _specialties.length > 0) {
            // Again only the first entry is tried. A blank first specialty skips to the
            // departments even if later specialties have names.
            if (!StringUtils2.isNullOrWhiteSpace(_specialties[0]._name))
                return _specialties[0]._name;
        }

        // next use contents of Department
        if (_departments != null && _departments.length > 0) {
            // Last source is the first department's specialty. If that is also missing or blank,
            // the result is "".
            SpecialtyCategory dept = Department.getSpecialty(_departments[0]);
            if (dept != null && !StringUtils2.isNullOrWhiteSpace(dept._name)) {
                return Department.getSpecialty(_departments[0])._name;
            }
        }

        // default
        return "";
    }

    /**
     * The care-team ID is the base provider ID. copyForSchedule and copyForMessage can replace
     * that ID in their copies.
     */
    @Override
    public String getId() {
        return getProviderID();
    }

    @Override
    public Date getOutOfContactEndDate() {
        return null;
    }

    @Override
    public boolean isIdEncrypted() {
        return false;
    }

    /**
     * Returns the Value of the first role that has any PCP-type value, not only "1", or "" when
     * there is none.
     */
    @Override
    public String getPcpType() {
        if (_roles == null) {
            return "";
        }
        for (RoleInfo role : _roles) {
            PcpTypeCategory info = RoleInfo.getPcpType2(role);
            if (info != null && info._id != null) {
                return info._id;
            }
        }
        return "";
    }

    /**
     * Picks the organization for scheduling: the direct-schedule organization first, then the
     * appointment-request one, then the base organization. The result is wrapped as a
     * PEOrganizationInfo.
     */
    public PEOrganizationInfo getPEOrganization() {
        OrganizationInfo org;
        if (hasDirectScheduleOrgs()) {
            org = getDirectScheduleOrganization();
        } else if (hasRequestAppointmentOrgs()) {
            org = getRequestAppointmentOrganization();
        } else {
            org = getOrganization();
        }

        // A blank OrganizationInfo stands in for a null result, so the getters below always have
        // an object to read.
        if (org == null) {
            org = new OrganizationInfo();
        }
        return new PEOrganizationInfo(org.getOrganizationID(), org.getOrganizationName(), org.getLogoUrl(),
                org.getLinkStatus(), org.isExternal());
    }

    @Override
    public String getPhotoUrl() {
        return getImageURL();
    }

    @Override
    public boolean isProviderIdEncrypted() {
        return false;
    }

    /**
     * True when any role, not just the first, has a PCP-type value of "1". This differs from
     * getPcpType, which returns the first value present.
     */
    @Override
    public boolean isPcp() {
        if (_roles == null) {
            return false;
        }
        for (RoleInfo role : _roles) {
            PcpTypeCategory info = RoleInfo.getPcpType2(role);
            if (info != null && info._id != null && info._id.equals("1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first organization key that the map's iterator yields. If messaging is enabled
     * only through the flag, it returns the base organization. If messaging is off, it returns a
     * new, blank OrganizationInfo rather than null.
     */
    public OrganizationInfo getMessageOrganization() {
        if (hasMessageOrgs()) {
            // With several entries, which one counts as first depends on the map's iteration
            // order. The provider-ID getter uses the same first entry, so the ID and the
            // organization belong together.
            if (_messageOrgsWithProvIDs != null && _messageOrgsWithProvIDs.size() > 0) {
                // There is real org information
                return _messageOrgsWithProvIDs.entrySet().iterator().next().getKey();
            } else {
                return getOrganization();
            }
        } else {
            return new OrganizationInfo();
        }
    }

    /**
     * Same pattern as getMessageOrganization, applied to the direct-schedule map and flag.
     */
    public OrganizationInfo getDirectScheduleOrganization() {
        if (hasDirectScheduleOrgs()) {
            if (_directScheduleOrgsWithProvIDs != null && _directScheduleOrgsWithProvIDs.size() > 0) {
                // There is real org information
                return _directScheduleOrgsWithProvIDs.entrySet().iterator().next().getKey();
            } else {
                return getOrganization();
            }
        } else {
            return new OrganizationInfo();
        }
    }

    /**
     * Same pattern again, applied to the appointment-request map and flag.
     */
    public OrganizationInfo getRequestAppointmentOrganization() {
        if (hasRequestAppointmentOrgs()) {
            if (_requestAppointmentOrgsWithProvIDs != null && _requestAppointmentOrgsWithProvIDs.size() > 0) {
                // There is real org information
                return _requestAppointmentOrgsWithProvIDs.entrySet().iterator().next().getKey();
            } else {
                return getOrganization();
            }
        } else {
            return new OrganizationInfo();
        }
    }

    /**
     * getMessageOrganization already falls back to getOrganization when the map is empty, so the
     * else branch here only runs when messaging is off.
     */
    @Override
    public PEOrganizationInfo getPEOrganizationForMessage() {
        OrganizationInfo org;
        if (hasMessageOrgs()) {
            org = getMessageOrganization();
        } else {
            org = getOrganization();
        }

        if (org == null) {
            org = new OrganizationInfo();
        }
        return new PEOrganizationInfo(org.getOrganizationID(), org.getOrganizationName(), org.getLogoUrl(),
                org.getLinkStatus(), org.isExternal());
    }

    /**
     * Returns null when direct scheduling is off. Otherwise it returns the ID paired with the
     * organization chosen by getDirectScheduleOrganization, or the base ID when only the flag is
     * set.
     */
    public String getDirectScheduleProviderId() {
        if (!hasDirectScheduleOrgs()) {
            return null;
        }

        if (_directScheduleOrgsWithProvIDs != null && _directScheduleOrgsWithProvIDs.size() > 0) {
            // There is real org information
            return _directScheduleOrgsWithProvIDs.entrySet().iterator().next().getValue();
        } else {
            return getId();
        }
    }

    public boolean isNewSchedulingEnabled() {
        return _isNewSchedulingEnabled;
    }

    public boolean hasAccessToCommCenter() {
        return _hasAccessToCommCenter;
    }

    /**
     * Returns null when messaging is off. Otherwise it returns the first map entry's ID, or the
     * base ID when only _canMessage is set.
     */
    public String getMessageProviderId() {
        if (!hasMessageOrgs()) {
            return null;
        }
        if (_messageOrgsWithProvIDs != null && _messageOrgsWithProvIDs.size() > 0) {
            return _messageOrgsWithProvIDs.entrySet().iterator().next().getValue();
        } else {
            return getId();
        }
    }

    /**
     * Returns null when appointment requests are off. Otherwise it returns the first map entry's
     * ID, or the base ID when only the flag is set.
     */
    public String getRequestAppointmentProviderId() {
        if (!hasRequestAppointmentOrgs()) {
            return null;
        }
        if (_requestAppointmentOrgsWithProvIDs != null && _requestAppointmentOrgsWithProvIDs.size() > 0) {
            return _requestAppointmentOrgsWithProvIDs.entrySet().iterator().next().getValue();
        } else {
            return getId();
        }
    }

    /**
     * Builds a copy whose provider ID and single organization match how the patient can book.
     * Direct scheduling wins over appointment requests, and if neither is available the copy keeps
     * the original ID and organizations.
     */
    public OutpatientProvider copyForSchedule() {
        OutpatientProvider provider = new OutpatientProvider(this);
        // Each setter's argument is evaluated from the copy before the setter runs. When only the
        // flag is set, the ID falls back to the current base ID and the organization to the
        // current base organization.
        if (provider.hasDirectScheduleOrgs()) {
            //fix provider ID
            provider.setProviderID(provider.getDirectScheduleProviderId());
            //set the organization
            provider.setOrganizations(new OrganizationInfo[]{provider.getDirectScheduleOrganization()});
        } else if (provider.hasRequestAppointmentOrgs()) {
            //fix provider ID
            provider.setProviderID(provider.getRequestAppointmentProviderId());
            //set the organization
            provider.setOrganizations(new OrganizationInfo[]{provider.getRequestAppointmentOrganization()});
        }
        return provider;
    }

    /**
     * Builds a copy that uses the messaging provider ID and a single messaging organization.
     * Unlike copyForSchedule, nothing is checked first: with messaging off, the copy gets a null
     * provider ID and a blank OrganizationInfo.
     */
    public OutpatientProvider copyForMessage() {
        OrganizationInfo[] organizations = new OrganizationInfo[1];
        OutpatientProvider provider = new OutpatientProvider(this);
        //fix provider ID
        provider.setProviderID(provider.getMessageProviderId());
        //set the organization
        organizations[0] = provider.getMessageOrganization();
        // The copy shares its role data and maps with this object through the copy constructor.
        // Only the values set through the setters here belong to the copy.
        provider.setOrganizations(organizations);
        return provider;
    }
}
