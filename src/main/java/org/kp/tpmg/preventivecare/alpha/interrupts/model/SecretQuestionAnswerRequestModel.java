/*
 * Carries a question's group and question IDs, its text and the answer text as plain public fields
 * with getters and setters, and applies no JSON annotations.
 */
package org.kp.tpmg.preventivecare.alpha.interrupts.model;

public class SecretQuestionAnswerRequestModel {

    public String answerText;

    public String groupId;

    public String questionId;

    public String questionText;

    public String getAnswerText() {
        return answerText;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        // A null question text comes back as "", so callers can compare or concatenate it without
        // a null check. The other getters can still return null.
        if (questionText == null) {
            return "";
        } else {
            return questionText;
        }

    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }


}
