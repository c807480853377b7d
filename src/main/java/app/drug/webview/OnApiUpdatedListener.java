/*
 * Single-method callback interface; onApiUpdated takes no arguments and returns nothing.
 */
package app.drug.webview;

public interface OnApiUpdatedListener {

    void onApiUpdated();
}
