/*
 * Runs one HTTP request in the background through NetworkClient and passes the response body to a
 * ReferralScheduleListener on the main thread. Unlike the overlay-based tasks, it shows nothing
 * while running; onPreExecute only calls up to AsyncTask.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Map;

import app.common.util.NetworkClient;
import app.common.util.Logger;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;

/**
 * Class for ReferralScheduleTask which will handle Asynctask execution
 *
 */
public class ReferralScheduleTask extends AsyncTask<String , String, String>{
	
    public Context context;
    public String url;
	public String action;
	public Map<String,String> headers;
	public Map<String, String> params;
	public ReferralScheduleListener listener;
	
	/**
	 * Called once per run with the body, or null on an exception, a missing wrapper or an ERROR
	 * body.
	 */
	public interface ReferralScheduleListener{
		public void referralScheduleSessionInterface(String result);
	}
	
	public ReferralScheduleTask(String url, String action, Map<String,String> headers,  Map<String, String> params,Context context, ReferralScheduleListener listener)
	{
		this.url = url;
		this.action = action;
		this.headers = headers;
		this.params = params;
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	public void onPreExecute() 
	{
		super.onPreExecute();
	}

	@Override
	public String doInBackground(String... arg0) 
	{	
		NetworkClient client = NetworkClient.getInstance();
		GenericHttpResponseDataObject responseWrapper = null;
		
		try 
		{
			responseWrapper = client.executeHttpUrlRequest(context, url, action, headers, params);
		} 
		catch (Exception e) 
		{
			Logger.exception(e.getMessage());
		}
		
		if(responseWrapper != null)
		{
			String responseContent = responseWrapper.getData();
			// The constant is compared case-insensitively, so error, Error and ERROR all yield
			// null.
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
		// The listener must be non-null; it is invoked even when response is null.
		listener.referralScheduleSessionInterface(response);
		
	}

}
