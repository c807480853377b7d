/*
 * Runs one HTTP request in the background through NetworkClient and hands the response body to an
 * InitResponseListener on the main thread. Before the request it starts TransparentFrameActivity
 * with request code 0 over the supplied activity. When the request ends, that same request code is
 * closed and the listener gets the result. The activity and listener must be non-null, as both are
 * dereferenced without checks.
 */
package app.net.task;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.Map;

import app.common.util.NetworkClient;
import app.common.util.Logger;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

/**
 * Class for InitRequestTask which will handle Asynctask execution
 *
 */
public class InitRequestTask extends AsyncTask<String , String, String>{
	
    public Activity activity;
    public String url;
	public String action;
	public Map<String,String> headers;
	public Map<String, String> params;
	public InitResponseListener listener;
	
	
	/**
	 * Receives the body, or null when the request threw, returned no wrapper or returned ERROR in
	 * any case.
	 */
	public interface InitResponseListener{
		public void onInitResponseRecieved(String result);
	}
	
	
	public InitRequestTask(String url, String action, Map<String,String> headers,  Map<String, String> params,Activity activity, InitResponseListener listener)
	{
				
		this.url = url;
		this.action = action;
		this.headers = headers;
		this.params = params;
		this.listener = listener;
		this.activity = activity;

	}

	
	@Override
	public void onPreExecute() 
	{
		// cover the screen with the transparent frame while the request runs
		activity.startActivityForResult(new Intent(activity, TransparentFrameActivity.class),0);
	}

	
	@Override
	public String doInBackground(String... arg0) 
	{
		
		NetworkClient client = NetworkClient.getInstance();
		GenericHttpResponseDataObject responseWrapper = null;
		
		try 
		{	
			responseWrapper = client.executeHttpUrlRequest(activity, url, action, headers, params);
			
		} 
		catch (Exception e) 
		{	
			Logger.exception(e.getMessage());
		}
		
		if(responseWrapper != null)
		{
			String responseContent = responseWrapper.getData();
			if(responseContent != null && responseContent.equalsIgnoreCase("ERROR"))
			{
				
				return null;
			}
			
			
		
			return responseContent;
		}
		
		return null;
	}
	
	

	@Override
	public void onPostExecute(String response) 
	{
		// Request code 0 matches the startActivityForResult call in onPreExecute. The listener is
		// called afterwards even when response is null.
		activity.finishActivity(0);
		listener.onInitResponseRecieved(response);
		
	}

	
}
