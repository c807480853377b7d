/*
 * Reads the server's login-token answer from a pull parser into fields that the getters expose, so
 * parseXml must run before the getters give anything but defaults. parseXml walks the events
 * inside its start tag and picks out each known child element by its name, ignoring namespace and
 * case; unknown elements are skipped. SSOParam and OrganizationInfo elements each get their own
 * loop that runs while inside that element. Each SSOParam adds to a shared Uri.Builder, which
 * getUriEncodedSsoPostData turns into a form body.
 */
package epic.mychart.android.library.webapp;

import android.net.Uri;

import com.brivitra.patientengagement.core.model.OrganizationData;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import epic.mychart.android.library.custominterfaces.XmlParseable;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.JsonUtil;

/**
 * The server's answer to a web app login token request (its GetMyChartLoginTokenResponse
 * element): the address that signs the web app in, the hosts it may show, whether the address is
 * opened by posting the single sign-on values, and the organization the session is for.
 */
public class GetLoginTokenResponse implements XmlParseable {

    private String loginUrl;
    private final List<String> allowedHosts = new ArrayList<>();
    private boolean ssoPost;
    /**
     * Holds every SSOParam in arrival order; appendQueryParameter adds a repeated name a second
     * time rather than replacing it.
     */
    private final Uri.Builder ssoPostData = new Uri.Builder();
    private boolean printingAllowed;
    /**
     * Stays null until an OrganizationInfo element is read; a later one replaces an earlier one.
     */
    private OrganizationInfo organizationInfo;

    @Override
    public void parseXml(XmlPullParser parser, String startTag) throws XmlPullParserException, IOException {
        int eventType = parser.next();
        while (JsonUtil.isWithinTag(parser, eventType, startTag)) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = JsonUtil.getElementNameWithoutNamespace(parser);
                if (name.equalsIgnoreCase("LoginURL")) {
                    // nextText leaves the parser on the element's end tag, so the next() at the
                    // bottom of the loop moves past it.
                    loginUrl = parser.nextText();
                } else if (name.equalsIgnoreCase("AllowedHosts")) {
                    JsonUtil.readStringList(parser, eventType, allowedHosts, name);
                } else if (name.equalsIgnoreCase("IsSSOPost")) {
                    // Boolean.parseBoolean is true only for "true" in any case, so "1", "yes" or
                    // an empty element read as false; trim lets text with whitespace around "true"
                    // still count.
                    ssoPost = Boolean.parseBoolean(parser.nextText().trim());
                } else if (name.equalsIgnoreCase("SSOParam")) {
                    readSsoParameter(parser);
                } else if (name.equalsIgnoreCase("PrintingAllowed")) {
                    printingAllowed = Boolean.parseBoolean(parser.nextText().trim());
                } else if (name.equalsIgnoreCase("OrganizationInfo")) {
                    readOrganization(parser);
                }
            }
            eventType = parser.next();
        }
    }

    /** One single sign-on value: its Name and Value elements. */
    private void readSsoParameter(XmlPullParser parser) throws XmlPullParserException, IOException {
        String paramName = null;
        // Starts empty, so a parameter with a Name but no Value is still sent: Name "a" alone
        // becomes "a=".
        String value = "";
        int eventType = parser.next();
        while (JsonUtil.isWithinTag(parser, eventType, "SSOParam")) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = JsonUtil.getElementNameWithoutNamespace(parser);
                if (name.equalsIgnoreCase("Name")) {
                    paramName = parser.nextText();
                } else if (name.equalsIgnoreCase("Value")) {
                    value = parser.nextText();
                }
            }
            eventType = parser.next();
        }
        // A parameter without a Name is dropped.
        if (paramName != null) {
            ssoPostData.appendQueryParameter(paramName, value);
        }
    }

    private void readOrganization(XmlPullParser parser) throws XmlPullParserException, IOException {
        String id = null;
        String name = null;
        // A missing IsExternal element leaves the organization internal.
        boolean external = false;
        int eventType = parser.next();
        while (JsonUtil.isWithinTag(parser, eventType, "OrganizationInfo")) {
            if (eventType == XmlPullParser.START_TAG) {
                String tag = JsonUtil.getElementNameWithoutNamespace(parser);
                if (tag.equalsIgnoreCase("OrganizationID")) {
                    id = parser.nextText();
                } else if (tag.equalsIgnoreCase("OrganizationName")) {
                    name = parser.nextText();
                } else if (tag.equalsIgnoreCase("IsExternal")) {
                    external = Boolean.parseBoolean(parser.nextText().trim());
                }
            }
            eventType = parser.next();
        }
        // Built even when no child element was found, giving an organization whose id and name are
        // null.
        organizationInfo = new OrganizationInfo(id, name, external);
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public List<String> getAllowedHosts() {
        return allowedHosts;
    }

    public boolean isSsoPost() {
        return ssoPost;
    }

    /** The single sign-on values as a form body: a=1&b=x%20y; empty when there are none. */
    public String getUriEncodedSsoPostData() {
        // getEncodedQuery is null when nothing was appended, hence the empty-string fallback.
        // Values are percent-encoded: a space becomes %20.
        String query = ssoPostData.build().getEncodedQuery();
        return query == null ? "" : query;
    }

    public boolean isPrintingAllowed() {
        return printingAllowed;
    }

    /** The organization the session is for; null when the answer names none. */
    public OrganizationData getOrganizationInfo() {
        return organizationInfo;
    }
}
