package net.ixvatra.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.fasterxml.jackson.databind.ObjectMapper;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.Map;

import app.common.util.AppointmentTimeChecker;
import app.common.util.NetworkClient;
import app.common.util.Logger;

import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.SentMessageDetailsWrapperClass;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageDetailObj;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

/**
 * Task for message Details
 *
 */
public class MessageDetailTask extends AsyncTask<String,Void,SentMessageDetailsWrapperClass>
{
	/**
	 * Must be an Activity for the overlay calls. For statuses 10 and 20 it must also be castable
	 * to AppCompatActivity.
	 */
	public Context context;
	public final String url;
	public final String action;
	public final Map<String, String> params;
	public MessageDetailListener listener;
	
	/**
	 * Required to notify the activiy about the success\failure of
	 * task running in th background.
	 */
	public interface MessageDetailListener
	{
		public void messageDetailsServerResponse(SentMessageDetailsWrapperClass details);
	}
	
	/**
	 * Constructor will get the parameters requrired to perform
	 * the server call.
	 * @param urlString
	 * @param methodType
	 * @param requestParams
	 */
	public MessageDetailTask(Context context,String urlString,String methodType,Map<String, String> requestParams, MessageDetailListener listener)
	{
		this.url = urlString;
		this.action = methodType;
		this.params = requestParams;
		this.listener = listener;
		this.context = context;
	}
	
	/**
	 * Parses the Message Details response from string to Java obj
	 * @param jsonString
	 */
	public final SentMessageDetailsWrapperClass parseMessageDetailResponse(String jsonString)
	{
		// Null or empty input returns null instead of a wrapper.
		if(jsonString==null || jsonString.length()==0)
		{
			return null;
			
		}else
		{
			SentMessageDetailsWrapperClass wrapperObject = new SentMessageDetailsWrapperClass();
			try
			{
				JSONObject j= new JSONObject(jsonString);
				j = j.getJSONObject("response");
				int statusCode = j.getInt("statusCode");
				
				switch (statusCode)
				{
					case 0:
						
						MessageDetailObj details = new MessageDetailObj();
						// The messageDetail object is turned back into bytes so that Jackson can
						// map it onto MessageDetailObj.
						byte[] jsonData =j.optJSONObject("messageDetail").toString().getBytes();
						
						ObjectMapper objectMapper = new ObjectMapper();
						try
						{
							details = objectMapper.readValue(jsonData, MessageDetailObj.class);
						} catch (IOException e)
						{
							// A mapping failure is logged and passed on to the outer handler,
							// which reports it as status 20.
							Logger.info(e.getMessage());
							throw e;
						}
						
						//// 0 represents status code of success from the server.
						wrapperObject.setStatusCode(0);
						wrapperObject.setSentMessageDetail(details);
						break;
						
					case 10:
						//////10 represents the status code for error.

						wrapperObject.setStatusCode(statusCode);
						// Status 10 is already set before the check, so it stands whatever the
						// check returns.
						wrapperObject.setSentMessageDetail(null);
						if(!AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity)context).getSupportFragmentManager(), context))
						{
							wrapperObject.setStatusCode(10);
							wrapperObject.setSentMessageDetail(null);	
						}
						break;
						
					case 20:
						//// 20 represents the status code for ServerException.

						if(!AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity)context).getSupportFragmentManager(), context))
						{
							// Set only when the check is false. Otherwise the wrapper is returned
							// as newly constructed.
							wrapperObject.setStatusCode(20);
							wrapperObject.setSentMessageDetail(null);
						}
						break;
						
					case 125:
						
						// 125 and every other code are handled the same way: the status is copied
						// and the detail is null.
						wrapperObject.setStatusCode(statusCode);
						wrapperObject.setSentMessageDetail(null);
						break;
						
					
						
					default:
						
						wrapperObject.setStatusCode(statusCode);
						wrapperObject.setSentMessageDetail(null);
						break;	
				}
			}
			catch (Exception e)
			{
				// Catches any exception, not only JSON errors, and reports it as status 20.
				Logger.info(e.getMessage());
				wrapperObject.setStatusCode(20);
				wrapperObject.setSentMessageDetail(null);
			}
				
			return wrapperObject;
		}
	}
	
	/**
	 * shows the transparent progress bar
	 */
	@Override
	public void onPreExecute() 
	{
		((Activity) context).startActivityForResult(new Intent(context, TransparentFrameActivity.class),0);
	}

	
	@Override
	public SentMessageDetailsWrapperClass doInBackground(String... params) 
	{
		NetworkClient client =  NetworkClient.getInstance();
		GenericHttpResponseDataObject responseWrapper = null;
		
		try
		{
			// No headers are sent for this request.
			responseWrapper = client.executeHttpUrlRequest(this.context, url, action, null, this.params);
		} 
		catch (Exception e) 
		{	
			Logger.exception(e.getMessage());
		}
		
		SentMessageDetailsWrapperClass wrapper = null;
		
		if(responseWrapper != null)
		{
			String responseContent = responseWrapper.getData();
			// An "ERROR" body returns null without being parsed.
			if(responseContent != null && responseContent.equalsIgnoreCase("ERROR"))
			{
				return null;
			}
			wrapper =parseMessageDetailResponse(responseContent);
		}
		
		return wrapper;
	}
	
	/**
	 * udates the ui after the task completes in the background.
	 */
	@Override
	public void onPostExecute(SentMessageDetailsWrapperClass result) 
	{
		// The overlay with request code 0 is closed before the listener gets the result, which may
		// be null.
		super.onPostExecute(result);
		
		((Activity) context).finishActivity(0);
		listener.messageDetailsServerResponse(result);
	}
}
