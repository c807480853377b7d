/*
 * Turns a login menu item's stored URI into actions the app can take. A URI is treated as an FAQ
 * link when its query holds a fixed FAQ string. A URI whose host is "nativeapp" carries an
 * embedded app URI in a query parameter. That embedded URI is sorted into mail, phone, SMS or
 * other, and can be split into its target and its own query parameters. Each accessor re-parses
 * the URI on every call, so nothing is cached between calls. Only the icon is held as extra state,
 * and the caller must set it.
 */
package com.brivitra.patientengagement.authentication.login.models.menuitems;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.login.models.configparser.Feature;
import com.brivitra.patientengagement.core.images.DrawableImageSource;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public class LoginFeature extends LoginMenuItem {

    //region members -----------------------------------------

    private transient DrawableImageSource _icon;

    public enum AppUriType{
        FAQ,
        Mail,
        Phone,
        SMS,
        Other,
    }

    //endregion

    //region ctors -------------------------------------------

    public LoginFeature() {
    }

    public LoginFeature(Feature feat, String cultureType) {
        super(feat, cultureType);
    }

    /**
     * Only the URI is set; the name and the icon URL stay null.
     */
    public LoginFeature(String uri) {
        setUri(uri);
    }

    //endregion

    //region properties --------------------------------------

    @Nullable
    public DrawableImageSource getIcon() {
        return _icon;
    }

    //endregion

    //region Private Methods ---------------------------------

    private Boolean isFaqURI() {
        // Works on the URI from the base class; a blank URI or a blank query means the link is not
        // an FAQ link.
        String uri = getUri();
        if (StringUtils2.isNullOrWhiteSpace(uri)) {
            return false;
        }
        Uri parsed = Uri.parse(uri);
        String query = parsed.getQuery();

        if (StringUtils2.isNullOrWhiteSpace(query)) {
            return false;
        }
        // Matches one exact substring of the lowercased query, so the three keys must appear in
        // this order and next to each other: "?Mode=StdFile&Option=FAQ&mobile=1" matches, but
        // "?option=faq&mode=stdfile&mobile=1" does not.
        return query.toLowerCase().contains("mode=stdfile&option=faq&mobile=1");

    }

    //endregion

    //region Public Methods ----------------------------------

    public AppUriType getAppUriType() {
        // The FAQ check runs before the native-app check, so an FAQ link is never reported as
        // Mail, Phone or SMS.
        if (isFaqURI()) {
            return AppUriType.FAQ;
        }

        String appUri = getNativeAppUri();
        if (StringUtils2.isNullOrWhiteSpace(appUri)) {
            return AppUriType.Other;
        }
        
        if (appUri.startsWith("mailto:")) {
            return AppUriType.Mail;
        } else if (appUri.startsWith("tel:")) {
            return AppUriType.Phone;
        } else if (appUri.startsWith("sms:")) {
            return AppUriType.SMS;
        }
        return AppUriType.Other;
    }

    public String getNativeAppUri() {
        String uri = getUri();
        if (StringUtils2.isNullOrWhiteSpace(uri)) {
            return null;
        }
        Uri parsed = Uri.parse(uri);

        if (!"nativeapp".equalsIgnoreCase(parsed.getHost())) {
            return null;
        }

        String ret = null;
        // Any parameter name containing "appuri" in any case matches, such as "AppUri" or
        // "nativeAppUri". When several names match, the value of the last one iterated is kept.
        for (String queryName : parsed.getQueryParameterNames()) {
            if (queryName.toLowerCase().contains("appuri")) {
                ret = parsed.getQueryParameter(queryName);
            }
        }

        if (StringUtils2.isNullOrWhiteSpace(ret)) {
            return null;
        }

        if (ret.startsWith("sms:") || ret.startsWith("tel:")) {
            // For sms and tel values, every space becomes "+", so a value read as "tel: 15551234"
            // is returned as "tel:+15551234".
            ret = ret.replace(" ", "+");
        }

        return ret;
    }

    /**
     * Returns an empty map, never null, when there is no embedded URI or it has no "?".
     */
    public Map<String, String> getNativeAppUriQueryParameters() {
        String nativeAppUri = getNativeAppUri();
        Map<String, String> parameters = new HashMap<>();
        if (StringUtils2.isNullOrWhiteSpace(nativeAppUri) || !nativeAppUri.contains("?")) {
            return parameters;
        }

        // Only the text between the first and second "?" is used, and the values are not
        // URL-decoded.
        String query = nativeAppUri.split("\\?")[1]; // Don't care about anything before ?
        String[] individualQueries = query.split("&");
        for (String individualQuery : individualQueries) {
            String[] split = individualQuery.split("=");
            // Keys should always be case-insensitive
            String key = split[0].toLowerCase();
            parameters.put(key, split.length > 1 ? split[1] : "");
        }
        return parameters;
    }

    public String getNativeAppUriTarget() {
        String nativeAppUri = getNativeAppUri();

        if (StringUtils2.isNullOrWhiteSpace(nativeAppUri)) {
            return null;
        }

        Uri parsed = Uri.parse(nativeAppUri);
        String protocol = parsed.getScheme();

        if (StringUtils2.isNullOrWhiteSpace(protocol)) {
            return null;
        }

        int startSlice = nativeAppUri.indexOf(protocol + "://");
        int targetStart = protocol.length() + 3;

        if (startSlice < 0) {
            startSlice = nativeAppUri.indexOf(protocol + ":");
            targetStart = protocol.length() + 1;
        }

        if (startSlice == -1) {
            return null;
        }

        // Make sure that we don't include the "?query=string"
        int endSlice = nativeAppUri.indexOf("?");
        if (endSlice > -1) {
            return nativeAppUri.substring(startSlice + targetStart, endSlice);
        } else {
            return nativeAppUri.substring(startSlice + targetStart);
        }
    }


    /**
     * The icon is set from outside, since it is held only in memory and never filled from the
     * Feature or from JSON.
     */
    public void setIcon(DrawableImageSource icon) {
        this._icon = icon;
    }

    //endregion
}
