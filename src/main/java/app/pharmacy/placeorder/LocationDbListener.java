/*
 * Callbacks that tell a caller whether the location database update succeeded or failed.
 */
package app.pharmacy.placeorder;

public interface LocationDbListener {
    void onDbUpdated();

    void onDbDownloadFail();
}
