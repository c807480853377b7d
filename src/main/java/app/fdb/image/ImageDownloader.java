/*
 * Contract for fetching an image by NDC code and reporting it through a callback.
 */
package app.fdb.image;

public interface ImageDownloader {

    void downloadFdbImageByNdcCode(String imageGuid, String ndcCode, FdbImageDownloader.DownloadCallback callback);


}
