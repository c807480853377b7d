/*
 * Relays the outcome of a locations database download to one DbUpdateListener. makeLocationAPICall
 * stores the listener and passes this object to a new LocationDbDownloader as its callback.
 * onDbUpdated and onDbDownloadFail forward to the stored listener. Because there is one shared
 * field, a second request made before the first finishes sends the first result to the second
 * listener.
 */
package app.storage;

import android.content.Context;

import app.pharmacy.placeorder.LocationDbDownloader;
import app.pharmacy.placeorder.LocationDbListener;

public class LocationApiManager implements LocationDbListener {

        public static LocationApiManager instance = new LocationApiManager();
        public DbUpdateListener listener;

        public static LocationApiManager getInstance() {
            if (instance == null) {
                instance = new LocationApiManager();
            }
            return instance;
        }

    public void makeLocationAPICall(Context context,DbUpdateListener listener,String dbName) {
            LocationDbDownloader dbDownloader = new LocationDbDownloader();
            // Stored before the download starts, so a callback that arrives during
            // makekpLocationApiCall still finds it.
            this.listener=listener;
            dbDownloader.makekpLocationApiCall(context, this,dbName);


        }

    @Override
    public void onDbUpdated() {
        listener.onDbUpdated();

    }

    public interface DbUpdateListener {
        public void onDbDownloadFail();

        public void onDbUpdated(); }


    @Override
    public void onDbDownloadFail(){
        listener.onDbDownloadFail();
    }
}
