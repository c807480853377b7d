/*
 * Holds the flags and destinations that a web sign-in screen reads to decide what to display and
 * where to go next. It is a plain mutable holder with one getter and one setter per field, and it
 * makes no checks between fields. Nothing prevents several show flags from being true at once. A
 * new instance has every flag false and both destinations null.
 */
package org.kp.mdk.kpconsumerauth.model.state;

/**
 * What a sign-in web screen (forgot password, self registration) shows: the page, the progress
 * indicator, an error or success dialog, and where to go next (a number to dial, a page to open in
 * the browser, or back).
 */
public class WebViewState {

    /**
     * Each flag starts false, so a fresh state shows nothing and asks for no navigation.
     */
    private boolean showWebView;
    private boolean showProgressIndicator;
    private boolean showNetworkError;
    private boolean showSystemError;
    private boolean showSuccess;
    private boolean showForgotUserID;
    private boolean showSignIn;
    private boolean finish;
    /**
     * Both destinations stay null until a setter fills them, and they are stored exactly as given,
     * with no format check.
     */
    private String dialDestination;
    private String browserDestination;

    /**
     * The get prefix on a boolean getter lets Kotlin callers read it as the property showWebView.
     */
    public boolean getShowWebView() {
        return showWebView;
    }

    public void setShowWebView(boolean showWebView) {
        this.showWebView = showWebView;
    }

    public boolean getShowProgressIndicator() {
        return showProgressIndicator;
    }

    public void setShowProgressIndicator(boolean showProgressIndicator) {
        this.showProgressIndicator = showProgressIndicator;
    }

    public boolean getShowNetworkError() {
        return showNetworkError;
    }

    public void setShowNetworkError(boolean showNetworkError) {
        this.showNetworkError = showNetworkError;
    }

    public boolean getShowSystemError() {
        return showSystemError;
    }

    public void setShowSystemError(boolean showSystemError) {
        this.showSystemError = showSystemError;
    }

    public boolean getShowSuccess() {
        return showSuccess;
    }

    public void setShowSuccess(boolean showSuccess) {
        this.showSuccess = showSuccess;
    }

    public boolean getShowForgotUserID() {
        return showForgotUserID;
    }

    public void setShowForgotUserID(boolean showForgotUserID) {
        this.showForgotUserID = showForgotUserID;
    }

    public boolean getShowSignIn() {
        return showSignIn;
    }

    public void setShowSignIn(boolean showSignIn) {
        this.showSignIn = showSignIn;
    }

    public boolean getFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public String getDialDestination() {
        return dialDestination;
    }

    public void setDialDestination(String dialDestination) {
        this.dialDestination = dialDestination;
    }

    public String getBrowserDestination() {
        return browserDestination;
    }

    public void setBrowserDestination(String browserDestination) {
        this.browserDestination = browserDestination;
    }
}
