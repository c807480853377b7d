package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;

/**
 * The feed's own row for a failure: the feed could not load (its button reloads it), or a feature
 * failed for the person shown (its button switches patients). The cell names the button.
 */
public class ErrorFeedItem extends FeedItem {

    public enum ErrorType {
        feedFailure,
        featureFailure
    }

    private final ErrorType _errorType;
    private final String _message;
    private Action _errorAction;

    public ErrorFeedItem(ErrorType errorType, String message) {
        _errorType = errorType;
        _message = message;
    }

    public ErrorType getErrorType() {
        return _errorType;
    }

    @Override
    public String getDisplayText() {
        return _message;
    }

    /**
     * Gives the row its button, with the text shown: reload for a failed feed, else patient switch.
     */
    public void setErrorAction(String displayText) {
        Action.ActionUriType type = _errorType == ErrorType.feedFailure ? Action.ActionUriType.RELOAD : Action.ActionUriType.PATIENT_SWITCH;
        _errorAction = new Action(type.name(), displayText, type, null);
    }

    @Override
    public Action getPrimaryAction() {
        return _errorAction;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_error;
    }
}
