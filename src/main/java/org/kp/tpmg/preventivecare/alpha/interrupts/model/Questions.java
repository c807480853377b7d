/*
 * Holds one question for Jackson data binding: its group and question IDs, two text strings and an
 * answer of any JSON type, plus a selection flag kept beside the mapped fields. Unknown JSON keys
 * are ignored, and the no-argument constructor lets Jackson create the object before filling it
 * through the annotated setters.
 */
package org.kp.tpmg.preventivecare.alpha.interrupts.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Questions implements Serializable {

    public boolean isSelected = false;

    /**
     * Typed as Object so Jackson keeps whatever JSON value arrives, for example a String for "yes"
     * or an Integer for 3. Callers must check the runtime type before casting.
     */
    @JsonProperty("answer")
    public Object answer;

    @JsonProperty("groupId")
    public String groupId;

    @JsonProperty("questionId")
    public String questionId;

    @JsonProperty("text")
    public String text;

    @JsonProperty("textSp")
    public String textSp;

    /**
     * No args constructor for use in serialization
     */

    public Questions() {
    }

    @JsonProperty("answer")
    public Object getAnswer() {
        return answer;
    }

    @JsonProperty("groupId")
    public String getGroupId() {
        return groupId;
    }

    @JsonProperty("questionId")
    public String getQuestionId() {
        return questionId;
    }

    @JsonProperty("text")
    public String getText() {
        return text;
    }

    @JsonProperty("textSp")
    public String getTextSp() {
        return textSp;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @JsonProperty("answer")
    public void setAnswer(Object answer) {
        this.answer = answer;
    }

    @JsonProperty("groupId")
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @JsonProperty("questionId")
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @JsonProperty("text")
    public void setText(String text) {
        this.text = text;
    }

    @JsonProperty("textSp")
    public void setTextSp(String textSp) {
        this.textSp = textSp;
    }

}
