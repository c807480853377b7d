/*
 * Downloads an image in the background and delivers it as a Bitmap to an AttachmentListener. The
 * context must be an Activity. onPreExecute starts TransparentFrameActivity with request code 0
 * over it, and onPostExecute finishes that request code before calling the listener. The map given
 * as attachmentHeaderJSONObj is passed to the image request together with the URL and method, with
 * null in the slot before it.
 */
package net.ixvatra.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import app.common.util.NetworkClient;
import app.common.util.Logger;

import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

/***
 * AsyncTask Task to download the Attachment file for Message Details.
 * 
 *
 */
public class AttachmentTask extends AsyncTask<Void, Void, Bitmap>{

	public Context context;
	public String url;
	public Map<String,String> messageNumberMap;
	public String action;
	public AttachmentListener listener;
	
	public interface AttachmentListener
	{
		public void attachmentResponse(Bitmap bitmap);
	}
	
	/**
	 * @param context
	 * @param urlStr
	 * @param attachmentHeaderJSONObj
	 * @param actionStr
	 * @param listener
	 */
	public AttachmentTask(Context context,String urlStr,Map<String,String> attachmentHeaderJSONObj,
			String actionStr, AttachmentListener listener)
	{
		
		this.context = context;
		this.url = urlStr;
		this.action = actionStr;
		this.listener = listener;
		this.messageNumberMap = attachmentHeaderJSONObj;
	}
	
	@Override
	public void onPreExecute() {
		super.onPreExecute();
			
		((Activity) context).startActivityForResult(new Intent(context, TransparentFrameActivity.class),0);
		
	}
	
	@Override
	public Bitmap doInBackground(Void... params) {
		
		NetworkClient client = NetworkClient.getInstance();
		InputStream stream = null;
		Bitmap bitmap =null;
		
		try {
			 // A null stream leaves bitmap null. BitmapFactory also returns null when the bytes
			 // cannot be decoded, so the listener gets null in either case.
			 stream = client.executeHttpUrlRequestForImage(url, action, null, messageNumberMap);
			 if(stream != null)
			 {
				 bitmap = BitmapFactory.decodeStream(stream);
			 }
			
		} catch (Exception e) {
			
			Logger.exception(e.getMessage());
		} finally {
			// The stream is closed here on every path, including after a decode exception; a
			// failed close is only logged.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					Logger.exception(e.getMessage());
				}
			}
		}
		
		return bitmap;
	}
	
	
	@Override
	public void onPostExecute(Bitmap result) {
		
		super.onPostExecute(result);
		((Activity) context).finishActivity(0);
		listener.attachmentResponse(result);
		
	}

}
