/*
 * Models one encounter shown in the now feature. Gson parses it from JSON, and it is carried
 * between screens as a Parcelable. Its NowContextID drives presentation: greetings, headers, short
 * description, icon and date text all delegate to it, and fall back to null, empty text or 0 when
 * it is absent. The Features list is parsed through a custom Gson adapter that drops entries with
 * no activity, so callers see only features that map to an activity. Alerts are the patient's
 * PrismVariation alerts, and the web service URL is the encounter URI regardless of URL type.
 */
package com.brivitra.patientengagement.mychartnow.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.alerts.IPEAlert;
import com.brivitra.patientengagement.core.alerts.PrismVariation;
import com.brivitra.patientengagement.core.session.Encounter;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NowEncounter implements Encounter, Parcelable {
    /**
     * Lets the Features field be read through a list adapter that filters its elements. For any
     * type other than an ArrayList of Feature it returns null, which tells Gson to use its normal
     * adapter.
     */
    public class FeatureAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Trick for ArrayList. First get the type argument
            Type ftype = type.getType();

            // A raw ArrayList without a type argument is not a ParameterizedType, so it is
            // rejected here before the cast that follows.
            if (type.getRawType() != ArrayList.class || !(ftype instanceof ParameterizedType)) return null;

            Type listType = ((ParameterizedType) type.getType()).getActualTypeArguments()[0];
            // Filter only Feature class

            if (listType != TypeToken.get(Feature.class).getType()) return null;

            // The element adapter comes from Gson, so each Feature is still parsed with its own
            // SerializedName mappings. Only the list handling is replaced.
            @SuppressWarnings("unchecked") // We check its a List<T> above.
                    TypeAdapter<T> adapter = (TypeAdapter<T>) createAdapter(gson.getAdapter(Feature.class));

            return adapter;
        }

        public final <T> TypeAdapter<ArrayList<T>> createAdapter(final TypeAdapter<T> adapter) {
            return new TypeAdapter<ArrayList<T>>() {
                @Override
                public void write(JsonWriter out, ArrayList<T> list) throws IOException {
                    // A null list is written as JSON null. Otherwise every element is written
                    // unchanged, including ones that reading would drop.
                    if (list == null) {
                        out.nullValue();
                        return;
                    }
                    out.beginArray();
                    for (T elem : list) adapter.write(out, elem);
                    out.endArray();
                }

                @Override
                public ArrayList<T> read(JsonReader in) throws IOException {
                    // A JSON null Features value yields a null list rather than an empty one,
                    // which is why getFeatures can return null.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }

                    ArrayList<T> list = new ArrayList<>();
                    in.beginArray();
                    while (in.hasNext()) {
                        T feature = adapter.read(in);

                        Feature f = (Feature) feature;
                        // Null entries and features with no Activity are dropped. For example, an
                        // array of three features where one has no Activity value yields a list of
                        // two.
                        if (f != null && f.getActivity() != null) {
                            list.add(feature);
                        }
                    }
                    in.endArray();
                    return list;
                }
            };
        }
    }

    @SerializedName("EndInstant")
    private Date _endInstant;
    @SerializedName("StartInstant")
    private Date _startInstant;
    @SerializedName("ContactSerialNumber")
    private String _contactSerialNumber;
    @SerializedName("Features")
    @JsonAdapter(FeatureAdapterFactory.class)
    private ArrayList<Feature> _features;
    @SerializedName("LocationName")
    private String _locationName;
    @SerializedName("DepartmentName")
    private String _departmentName;
    @SerializedName("NowContextID")
    private NowContextID _nowContextID;
    @SerializedName("EncounterReasons")
    private ArrayList<EncounterReason> _encounterReasons;
    @SerializedName("UniqueContactIdentifier")
    private String _uniqueContactIdentifier;
    @SerializedName("EncounterURI")
    private String _encounterUri;


    @Override
    public String getNowContext() {
        return NowContextID.getStringFromValue(_nowContextID);
    }

    public NowContextID getNowContextId() {
        return _nowContextID;
    }

    public CharSequence getWelcomeGreeting(Context context, PatientContext patientContext) {
        // Greeting and header return null when there is no context id, while getShortDescription
        // returns empty text, so callers must handle both outcomes.
        if (_nowContextID == null) {
            return null;
        } else {
            return _nowContextID.getWelcomeGreeting(context, patientContext, this);
        }
    }

    public CharSequence getWelcomeHeader(Context context, PatientContext patientContext) {
        if (_nowContextID == null) {
            return null;
        } else {
            return _nowContextID.getWelcomeHeader(context, patientContext, this);
        }
    }

    public CharSequence getShortDescription(Context context, PatientContext patientContext) {
        if (_nowContextID != null) {
            return _nowContextID.getShortDescription(context, patientContext);
        } else {
            return "";
        }
    }

    @Override
    public String getIdentifier() {
        return _contactSerialNumber;
    }

    /**
     * The stay's activities; null when the JSON had no Features or it was null.
     */
    public ArrayList<Feature> getFeatures() {
        return _features;
    }

    public ArrayList getEncounterReasons() {
        return _encounterReasons;
    }

    public String getLocationName() {
        return _locationName;
    }

    public int getIconResId() {
        if (_nowContextID != null) {
            return _nowContextID.getIcon();
        } else {
            // 0 is never a valid resource id, so it signals that there is no icon.
            return 0;
        }
    }

    public CharSequence getStartDateText(Context context) {
        // Empty text results when the date is missing, the context id is missing, or no Android
        // context is given. Formatting itself is left to the context id.
        if (_startInstant == null) {
            return "";
        }

        if (_nowContextID != null && context != null) {
            return _nowContextID.getStartDateString(context, _startInstant);
        }
        return "";
    }

    public CharSequence getEndDateText(Context context) {
        if (_endInstant == null) {
            return "";
        }

        if (_nowContextID != null && context != null) {
            return _nowContextID.getEndDateString(context, _endInstant);
        }
        return "";
    }

    @Override
    public List getAlerts(Patient patient) {
        // Only the patient argument is used, not the encounter's own fields, so the patient must
        // be non-null. Only PrismVariation alerts are kept, in the patient's order, and each call
        // builds a new list.
        ArrayList<PrismVariation> alerts = new ArrayList<>();
        for (IPEAlert alert : patient.getAlerts()) {
            if (alert instanceof PrismVariation) {
                alerts.add((PrismVariation) alert);
            }
        }

        return alerts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getUniversalIdentifier() {
        return _uniqueContactIdentifier;
    }

    @Override
    public String getWebServiceUrl(UrlType urlType) {
        // urlType is ignored, so every URL request for this encounter resolves to the EncounterURI
        // from the JSON.
        return _encounterUri;
    }

    public NowEncounter() { }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null context id is written as -1 and null dates as Long.MIN_VALUE so the constructor
        // can restore the nulls. The parcel constructor must read in exactly this order.
        out.writeInt(_nowContextID == null ? -1 : _nowContextID.ordinal());
        out.writeString(_contactSerialNumber);
        out.writeString(_departmentName);
        out.writeString(_locationName);
        out.writeLong(_startInstant == null ? Long.MIN_VALUE : _startInstant.getTime());
        out.writeLong(_endInstant == null ? Long.MIN_VALUE : _endInstant.getTime());
        // writeTypedList records a null list as null, and createTypedArrayList then returns null,
        // so null lists survive the round trip.
        out.writeTypedList(_encounterReasons);
        out.writeTypedList(_features);
        out.writeString(_encounterUri);
        out.writeString(_uniqueContactIdentifier);
    }

    public static final Creator<NowEncounter> CREATOR = new Creator<NowEncounter>() {
        @Override
        public NowEncounter createFromParcel(Parcel parcel) {
            return new NowEncounter(parcel);
        }

        @Override
        public NowEncounter[] newArray(int i) {
            return new NowEncounter[i];
        }
    };

    private NowEncounter(Parcel in) {
        int contextId = in.readInt();
        _nowContextID = contextId == -1 ? null : NowContextID.values()[contextId];
        _contactSerialNumber = in.readString();
        _departmentName = in.readString();
        _locationName = in.readString();
        long tmpTime = in.readLong();
        _startInstant = tmpTime == Long.MIN_VALUE ? null : new Date(tmpTime);
        tmpTime = in.readLong();
        _endInstant = tmpTime == Long.MIN_VALUE ? null : new Date(tmpTime);
        _encounterReasons = in.createTypedArrayList(EncounterReason.CREATOR);
        _features = in.createTypedArrayList(Feature.CREATOR);
        _encounterUri = in.readString();
        _uniqueContactIdentifier = in.readString();
    }
}
