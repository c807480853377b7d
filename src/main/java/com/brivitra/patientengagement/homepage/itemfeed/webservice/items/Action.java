package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.google.gson.annotations.SerializedName;

/**
 * What tapping a feed item or one of its buttons does: the address or feature it opens, the
 * button's text and icon, and how the address is handled.
 */
public class Action {

    /**
     * How an action's address is handled.
     */
    public enum ActionUriType {
        /** Opened as a page or feature address. */
        @SerializedName("1") REDIRECT,
        /** Opened as a launch of a feature of the app. */
        @SerializedName("2") FDI,
        /** Posted to the server after the user confirms. */
        @SerializedName("3") HARD_POST,
        /** Posted to the server at once. */
        @SerializedName("4") SOFT_POST,
        /** Posted to the server without showing anything. */
        @SerializedName("5") INVISIBLE_POST,
        /** Switches to the item's person. */
        @SerializedName("6") PATIENT_SWITCH,
        /** Loads the feed again. */
        @SerializedName("7") RELOAD
    }

    @SerializedName("Id")
    private String _id;
    @SerializedName("Uri")
    private String _uri;
    @SerializedName("DisplayText")
    private String _displayText;
    @SerializedName("Type")
    private ActionUriType _type;
    @SerializedName("IconKey")
    private String _iconKey;

    public Action() {
    }

    public Action(String uri, String displayText, ActionUriType type, String iconKey) {
        _uri = uri;
        _displayText = displayText;
        _type = type;
        _iconKey = iconKey;
    }

    public String getId() {
        return _id;
    }

    public String getUri() {
        return _uri;
    }

    public String getDisplayText() {
        return _displayText;
    }

    public ActionUriType getType() {
        return _type;
    }

    public String getIconKey() {
        return _iconKey;
    }
}
