/*
 * One pattern entry read by Gson: the pattern text, its type, its value and a numeric priority,
 * with the snake_case keys "pattern_type" and "pattern_value" mapped onto camelCase fields.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatternList {
    @Expose
    @SerializedName("pattern")
    public String pattern;
    @Expose
    @SerializedName("pattern_type")
    public String patternType;
    @Expose
    @SerializedName("pattern_value")
    public String patternValue;

    public PatternList() {
    }

    public String getPattern() {
        return this.pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getPatternType() {
        return this.patternType;
    }

    public void setPatternType(String patternType) {
        this.patternType = patternType;
    }

    public String getPatternValue() {
        return this.patternValue;
    }

    public void setPatternValue(String patternValue) {
        this.patternValue = patternValue;
    }

    /**
     * Builds an entry by hand; priority is not set here, so it stays 0.
     */
    public PatternList(String pattern, String patternType, String patternValue) {
        this.pattern = pattern;
        this.patternType = patternType;
        this.patternValue = patternValue;
    }

    @SerializedName("priority")
    public int priority;

    public int getPriority() {
    	return priority;
    }
}
