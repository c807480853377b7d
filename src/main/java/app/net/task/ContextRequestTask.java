/*
 * Runs one HTTP request off the main thread through the shared NetworkClient and yields the
 * response body as the task result. The context, URL, method, headers and parameters are all fixed
 * at construction. The other lifecycle callbacks only call up to AsyncTask, so no listener is
 * notified here.
 */
package app.net.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Map;

import app.common.util.NetworkClient;
import app.common.util.Logger;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;

public class ContextRequestTask extends AsyncTask<String, String, String>{
public Context context;
	
	public String url;
	public String action;
	public Map<String,String> headers;
	public Map<String, String> params;
	public ContextRequestTask(Context context,String urlString,String methodType,Map<String, String> headers,Map<String, String> requestParams)
	{
		this.url = urlString;
		this.action = methodType;
		this.headers = headers;
		this.params = requestParams;
		this.context = context;
	}
	@Override
	public void onPreExecute() 
	{
		super.onPreExecute();
	}

	/**
	 * Arguments passed to execute are not read; every input comes from the fields.
	 */
	@Override
	public String doInBackground(String... data) {
	NetworkClient client = NetworkClient.getInstance();
		
		GenericHttpResponseDataObject responseWrapper = null;
		
		try 
		{
			responseWrapper = client.executeHttpUrlRequest(this.context, this.url, this.action, this.headers, this.params);
		}
		catch (Exception e) 
		{	
			Logger.exception(e.getMessage());
		}
		
		if(responseWrapper != null)
		{
			String responseContent = responseWrapper.getData();
			// A body equal to ERROR in any letter case becomes null, the same result as a thrown
			// exception or a null wrapper.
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
		super.onPostExecute(response);
	}
	
	@Override
	public void onProgressUpdate(String... values) 
	{
		super.onProgressUpdate(values);
		
	}

}
