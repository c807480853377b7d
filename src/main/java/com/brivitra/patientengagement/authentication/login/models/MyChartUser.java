/*
 * Holds the signed-in user as Gson fills it from the server's authenticate answer, keyed by the
 * SerializedName fields. Each yearly feature field is a long bit field, which its getter decodes
 * into an EnumSet through that year's companion toEnumSet. The patient list and the selected index
 * are transient, so Gson neither reads nor writes them and other code must fill the list.
 * getPatient and selectPatient keep the selection within that list. The user's colors come from
 * patient 0 when the user is a patient.
 */
package com.brivitra.patientengagement.authentication.login.models;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.SessionUser;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * The signed-in MyChart user, as the server's authenticate answer describes them: who they are,
 * their session token, the web services their organization's server offers (one bit field a
 * release year) and the patients they may act for, with the one now selected.
 */
public class MyChartUser extends MyChartPerson implements SessionUser {

    /**
     * How the server's session ticket is kept on the device.
     */
    public enum TicketEncryptionMethod {
        /**
         * The int form of each method; getEnum maps an int back to its constant.
         */
        NO_ENCRYPTION(0),
        AES128_ENCRYPTION(1);

        private final int value;

        TicketEncryptionMethod(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * An unknown value keeps the ticket unencrypted.
         */
        public static TicketEncryptionMethod getEnum(int value) {
            // Linear search over the constants: 1 gives AES128_ENCRYPTION, while 0 or any unlisted
            // value such as 7 gives NO_ENCRYPTION.
            for (TicketEncryptionMethod method : values()) {
                if (method.value == value) {
                    return method;
                }
            }
            return NO_ENCRYPTION;
        }
    }

    @SerializedName("Username")
    private String username;

    @SerializedName("IsPatient")
    private boolean isPatient;

    /**
     * The session token: null or empty means signed out (isLoggedIn), and getToken returns it only
     * for its own token type.
     */
    @SerializedName("Token")
    private String token;

    @SerializedName("DeviceID")
    private String deviceId;

    @SerializedName("CommandLocale")
    private String commandLocale;

    @SerializedName("BannerLogoFileName")
    private String bannerLogoFileName;

    @SerializedName("RestrictedToProxySubjectAccess")
    private boolean restrictedToProxySubjectAccess;

    /**
     * Starts as an empty list, but a JSON null can still replace it, so getAllowedHosts guards
     * against null.
     */
    @SerializedName("AllowedHosts")
    private List<String> allowedHosts = new ArrayList<>();

    /**
     * Each yearly field is a bit field of offered services; a key missing from the answer leaves
     * it 0.
     */
    @SerializedName("Available2011Features")
    private long available2011FeaturesBits;

    @SerializedName("Available2012Features")
    private long available2012FeaturesBits;

    @SerializedName("Available2013Features")
    private long available2013FeaturesBits;

    @SerializedName("Available2014Features")
    private long available2014FeaturesBits;

    @SerializedName("Available2015Features")
    private long available2015FeaturesBits;

    @SerializedName("Available2016Features")
    private long available2016FeaturesBits;

    @SerializedName("Available2017Features")
    private long available2017FeaturesBits;

    @SerializedName("Available2018Features")
    private long available2018FeaturesBits;

    @SerializedName("Available2019Features")
    private long available2019FeaturesBits;

    @SerializedName("Available2020Features")
    private long available2020FeaturesBits;

    @SerializedName("Available2021Features")
    private long available2021FeaturesBits;

    @SerializedName("Available2022Features")
    private long available2022FeaturesBits;

    @SerializedName("Available2023Features")
    private long available2023FeaturesBits;

    @SerializedName("Available2024Features")
    private long available2024FeaturesBits;

    @SerializedName("Available2025Features")
    private long available2025FeaturesBits;

    /**
     * The patients this user may act for; the user comes first when they are a patient too.
     */
    private transient List<MyChartPatient> patientData = new ArrayList<>();

    /**
     * Starts at 0, the first patient, and is changed only through selectPatient, which checks it
     * against the list.
     */
    private transient int selectedPatientIndex;

    /**
     * Gson calls this no-argument constructor, so the field initializers (the empty lists) run
     * before the fields are filled.
     */
    public MyChartUser() {
    }

    /**
     * Decoded from the stored bits each time it is asked for; the same pattern holds for every
     * year below.
     */
    public EnumSet<EpicServicesAvailable2011> getAvailable2011Features() {
        return EpicServicesAvailable2011.Companion.toEnumSet(available2011FeaturesBits);
    }

    public EnumSet<EpicServicesAvailable2012> getAvailable2012Features() {
        return EpicServicesAvailable2012.Companion.toEnumSet(available2012FeaturesBits);
    }

    public EnumSet<EpicServicesAvailable2013> getAvailable2013Features() {
        return EpicServicesAvailable2013.Companion.toEnumSet(available2013FeaturesBits);
    }

    public EnumSet<EpicServicesAvailable2014> getAvailable2014Features() {
        return EpicServicesAvailable2014.Companion.toEnumSet(available2014FeaturesBits);
    }

    public EnumSet<EpicServicesAvailable2015> getAvailable2015Features() {
        return EpicServicesAvailable2015.Companion.toEnumSet(available2015FeaturesBits);
    }

    public EnumSet<EpicServicesAvailable2016> getAvailable2016Features() {
        return EpicServicesAvailable2016.Companion.toEnumSet(available2016FeaturesBits);
    }

    public EnumSet<EpicServicesAvailable2017> getAvailable2017Features() {
        return EpicServicesAvailable2017.Companion.toEnumSet(available2017FeaturesBits);
    }

    public EnumSet<EpicServicesAvailable2018> getAvailable2018Features() {
        return EpicServicesAvailable2018.Companion.toEnumSet(available2018FeaturesBits);
    }

    public EnumSet<EpicServicesAvailable2019> getAvailable2019Features() {
        return EpicServicesAvailable2019.Companion.toEnumSet(available2019FeaturesBits);
    }

    public EnumSet<EpicServicesAvailable2020> getAvailable2020Features() {
        return EpicServicesAvailable2020.Companion.toEnumSet(available2020FeaturesBits);
    }

    public EnumSet<EpicServicesAvailable2021> getAvailable2021Features() {
        return EpicServicesAvailable2021.Companion.toEnumSet(available2021FeaturesBits);
    }

    public EnumSet<EpicServicesAvailable2022> getAvailable2022Features() {
        return EpicServicesAvailable2022.Companion.toEnumSet(available2022FeaturesBits);
    }

    public EnumSet<EpicServicesAvailable2023> getAvailable2023Features() {
        return EpicServicesAvailable2023.Companion.toEnumSet(available2023FeaturesBits);
    }

    public EnumSet<EpicServicesAvailable2024> getAvailable2024Features() {
        return EpicServicesAvailable2024.Companion.toEnumSet(available2024FeaturesBits);
    }

    public EnumSet<EpicServicesAvailable2025> getAvailable2025Features() {
        return EpicServicesAvailable2025.Companion.toEnumSet(available2025FeaturesBits);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isPatient() {
        return isPatient;
    }

    /**
     * A user is signed in while the server's session token is held.
     */
    public boolean isLoggedIn() {
        // Both null and "" count as signed out.
        return token != null && !token.isEmpty();
    }

    /**
     * Whether the signed-in session has run out; a full session ends only by logout or the idle
     * timer.
     */
    public boolean isTimeout() {
        // Always returns false.
        return false;
    }

    public String getBannerLogoFileName() {
        return bannerLogoFileName;
    }

    @NonNull
    public List<String> getAllowedHosts() {
        // Returns the stored list itself, so a caller's changes affect this user; when the field
        // is null, the caller gets a new empty list that is not stored.
        return allowedHosts == null ? new ArrayList<>() : allowedHosts;
    }

    @NonNull
    public List<MyChartPatient> getPatientData() {
        // The field is transient, so it is reset to an empty list if null; callers always get the
        // live list and fill it.
        if (patientData == null) {
            patientData = new ArrayList<>();
        }
        return patientData;
    }

    @Nullable
    public MyChartPatient getPatient(int index) {
        List<MyChartPatient> patients = getPatientData();
        // Out-of-range indexes give null rather than throwing: with 2 patients, both -1 and 2
        // return null.
        return index >= 0 && index < patients.size() ? patients.get(index) : null;
    }

    /**
     * The patient now selected, or null before the patients are loaded.
     */
    @Override
    @Nullable
    public MyChartPatient getPatient() {
        // While the list is empty, index 0 finds nothing and this returns null.
        return getPatient(selectedPatientIndex);
    }

    public int getSelectedPatientIndex() {
        return selectedPatientIndex;
    }

    /**
     * Selects the patient at index; an index with no patient leaves the selection unchanged.
     */
    public void selectPatient(Context context, int index) {
        // With 3 patients, selectPatient(context, 5) finds no patient and keeps the old index.
        if (getPatient(index) != null) {
            selectedPatientIndex = index;
        }
    }

    @Override
    public boolean isRestrictedToProxySubjectAccess() {
        return restrictedToProxySubjectAccess;
    }

    @Override
    public String getToken(TokenType tokenType) {
        // Only the matching token type gets the stored token; every other type gets null.
        return tokenType == TokenType.MyChart ? token : null;
    }

    @Override
    public String getCommandLocaleString() {
        return commandLocale;
    }

    @Override
    public String getDeviceID() {
        return deviceId;
    }

    /**
     * The user is drawn in the colors of the patient record they share, else in the first
     * person color.
     */
    @Override
    public int getColor(@NonNull Context context) {
        // When the user is a patient, patient 0 is taken as their own record; otherwise the same
        // fixed fallback color is used that a patient uses when no theme is set.
        MyChartPatient self = isPatient ? getPatient(0) : null;
        return self != null ? self.getColor(context) : Color.parseColor("#258cdb");
    }

    @Override
    public int getTextColor(@NonNull Context context) {
        MyChartPatient self = isPatient ? getPatient(0) : null;
        // The fallback is white text, matching the patient class when it has no theme.
        return self != null ? self.getTextColor(context) : Color.WHITE;
    }
}
