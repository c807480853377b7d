// Stand-in for the native conference engine's name tag of the user (not part of this build): the
// engine gives one per user; here no user has a name tag, so it holds nothing.
package com.belrozo.videobox.confapp;

public class CmmUserNameTag {
    private final int bgColor = 0;
    private final int textColor = 0;
    private final int accentColor = 0;
    private final String name = "";
    private final String pronouns = "";
    private final String desc = "";

    /** A tag shows only when it names someone. */
    public boolean isValid() {
        return !name.isEmpty();
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public String getName() {
        return name;
    }

    public String getPronouns() {
        return pronouns;
    }

    public String getDesc() {
        return desc;
    }
}
