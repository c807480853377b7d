/*
 * Describes one launchable activity tile for an encounter: its name, kind, target activity, image
 * URL, launch URI and an optional fixed badge count. Gson parses it from JSON, and it is carried
 * between components as a Parcelable. The display helpers fall back to the activity enum for a
 * default name and icons, and to a missing-icon drawable when no activity is set. The badge count
 * comes from the fixed value when one is present, otherwise from the encounter's alerts filtered
 * by the activity's alert types. isLaunchable allows a custom feature only when its launch URI
 * carries a usable id.
 */
package com.brivitra.patientengagement.mychartnow.models;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.alerts.IPEAlert;
import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.mychartnow.R;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Feature implements Parcelable, ImageDataSource, ImageSource {
    @SerializedName("Name")
    private String _name;
    @SerializedName("Type")
    private FeatureType _type;
    @SerializedName("Activity")
    private MyChartNowFeatureType _activity;
    @SerializedName("ImageURL")
    private String _imageURL;
    @SerializedName("LaunchURI")
    private String _launchUri;
    @SerializedName("BadgeCount")
    private Integer _badgeCount;

    /**
     * Marked transient, so Gson skips it and writeToParcel does not carry it. An icon loaded
     * elsewhere is stored here and takes priority over both resource icons.
     */
    public transient BitmapDrawable cachedIcon;

    public String getDisplayName(Context context, PatientContext patientContext) {
        // The feature's own name wins unless it is null or blank. For example, a blank Name with a
        // known activity and a non-null context yields the activity's default name. With a null
        // context the blank name is returned unchanged.
        if (context != null && _activity != null && StringUtils2.isNullOrWhiteSpace(_name)) {
            return _activity.getDefaultName(context, patientContext);
        }
        return _name;
    }

    public Drawable getClassicIconDrawable(@Nullable Context context) {
        if (cachedIcon != null) {
            return cachedIcon;
        } else if (context != null) {
            return context.getDrawable(getClassicIconResId());
        } else {
            return null;
        }
    }

    private int getClassicIconResId() {
        if (_activity != null) {
            return _activity.getClassicIcon();
        } else {
            return R.drawable.wp_now_icon_missing;
        }
    }

    public int getBadgeCount(EncounterContext encounterContext) {
        // First check in the hard-coded value
        if (_badgeCount != null) {
            return _badgeCount;
        }

        // Without a fixed count, the count is derived from the patient's alerts on the current
        // encounter, counting only the alert types this feature's activity reports. If any of
        // these pieces is missing, the result is 0.
        if (_activity != null && encounterContext != null && encounterContext.getEncounter() != null) {
            List<IPEAlert> alerts = encounterContext.getEncounter().getAlerts(encounterContext.getPatient());
            return IPEAlert.PEAlertType.getEncounterBadgeCountForAlertTypes(alerts, _activity.getEncounterSpecificAlertTypes());
        }
        return 0;
    }

    /**
     * Setting a value makes hasBadgeCount true and overrides the alert-derived count from then on.
     */
    public void setBadgeCount(int badgeCount) {
        _badgeCount = badgeCount;
    }

    public int getIconResId() {
        if (_activity != null) {
            return _activity.getIcon();
        } else {
            return R.drawable.wp_now_icon_missing;
        }
    }

    public String getLaunchUri() {
        return _launchUri;
    }

    public boolean hasBadgeCount() {
        // Hard-coded badge count
        return _badgeCount != null;
    }

    public boolean isLaunchable() {
        // Only a custom feature whose activity is Custom needs a check, because its destination
        // comes solely from the launch URI. Every other combination counts as launchable.
        if (_type == FeatureType.CUSTOM && _activity == MyChartNowFeatureType.Custom) {
            return hasWebOrAndroidId();
        }

        return true;
    }

    @Nullable
    public MyChartNowFeatureType getActivity() {
        return _activity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Drawable getIconDrawable(@Nullable Context context) {
        if (cachedIcon != null) {
            return cachedIcon;
        } else if (context != null) {
            return context.getDrawable(getIconResId());
        } else {
            return null;
        }
    }

    @Override
    public String getImageURL() {
        return _imageURL;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_name);
        // Both enums travel as ordinals, with -1 standing for null. The constant order of each
        // enum must therefore match on the writing and reading sides, and reads must follow this
        // write order.
        out.writeInt(_type == null ? -1 : _type.ordinal());
        out.writeInt(_activity != null ? _activity.ordinal() : -1);
        out.writeString(_imageURL);
        out.writeString(_launchUri);
        // writeSerializable keeps null distinct from a number, which hasBadgeCount relies on after
        // a round trip.
        out.writeSerializable(_badgeCount);
    }

    public static final Creator<Feature> CREATOR = new Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel parcel) {
            return new Feature(parcel);
        }

        @Override
        public Feature[] newArray(int i) {
            return new Feature[i];
        }
    };

    public Feature() { }

    private Feature(Parcel parcel) {
        _name = parcel.readString();
        int type = parcel.readInt();
        _type = type == -1 ? null : FeatureType.values()[type];
        int activity = parcel.readInt();
        _activity = activity == -1 ? null : MyChartNowFeatureType.values()[activity];
        _imageURL = parcel.readString();
        _launchUri = parcel.readString();
        _badgeCount = (Integer) parcel.readSerializable();
    }

    private boolean hasWebOrAndroidId() {
        if (!StringUtils2.isNullOrWhiteSpace(_launchUri)) {
            Uri uri = Uri.parse(_launchUri);
            // For example, a LaunchURI with the query webid=abc returns true. A LaunchURI whose
            // webid and androidid are both missing or blank returns false.
            if (!StringUtils2.isNullOrWhiteSpace(uri.getQueryParameter("webid")) || !StringUtils2.isNullOrWhiteSpace(uri.getQueryParameter("androidid"))) {
                return true;
            }
        }
        return false;
    }

    public enum FeatureType {
        /**
         * Gson maps the JSON Type values "2" and "3" to these constants. With Gson's default enum
         * handling, any other value leaves the field null.
         */
        @SerializedName("2")
        EPIC_RELEASED,
        @SerializedName("3")
        CUSTOM,
    }
}
