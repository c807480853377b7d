package net.ixvatra.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

import app.common.util.AppointmentTimeChecker;
import app.common.util.NetworkClient;
import app.common.util.Logger;
import app.common.util.ServiceResponseParser;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.MessageSentListWrapperObject;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

/**
 * Task to get the SentList from the Server.
 *
 */
public class MessageSentListTask extends AsyncTask<String, Void,MessageSentListWrapperObject>
{
	/**
	 * Must be an Activity for the overlay calls. For statuses 0, 10 and 20 it must also be
	 * castable to AppCompatActivity.
	 */
	public Context context;
	
	public final String url;
	public final String action;
	public final Map<String,String> headers;
	public final Map<String, String> params;
	public MessageSentListener listener;
	
	/**
	 * Required to notify the activiy about the success\failure of
	 * task running in th background.
	 */
	public interface MessageSentListener
	{
		public void updateSwipeRefresh();
		public void messageServerResponse(MessageSentListWrapperObject wapper);
	}
	
	/**
	 * Constructor will get the parameters requrired to perform
	 * the server call.
	 * @param context
	 * @param urlString
	 * @param methodType
	 * @param headers
	 * @param requestParams
	 */
	public MessageSentListTask(Context context,String urlString,String methodType,Map<String, String> headers,Map<String, String> requestParams, MessageSentListener listener)
	{
		this.url = urlString;
		this.action = methodType;
		this.headers = headers;
		this.params = requestParams;
		this.listener = listener;
		this.context = context;
	}
	
	/**
	 * Parses the Message Sent List response from a string to
	 * MessageSentWrapperObject
	 * @param jsonString
	 */
	public final MessageSentListWrapperObject parseMessageSentResponse(String jsonString)
	{
		// Null or empty input returns null rather than a wrapper, so the listener gets null just
		// as for a failed request.
		if(jsonString==null || jsonString.length()==0 || "".equalsIgnoreCase(jsonString))
		{
			return null;
			
		}else
		{
			MessageSentListWrapperObject sentListWrapperObject = new MessageSentListWrapperObject();	
			try
			{
					
				JSONObject j=  new JSONObject(jsonString);
				j = j.getJSONObject("response");
				// A missing "response" or "statusCode" throws JSONException, which the catch below
				// reports as status 20.
				int statusCode = j.getInt("statusCode");
				switch (statusCode)
				{
					case 0:
						//// 0 represents status code of success from the server.
						if(j.optJSONArray("userMessageHeaderList") != null && j.optJSONArray("userMessageHeaderList").length() > 0)
						{	
							sentListWrapperObject = ServiceResponseParser.parseMessageSentfromString(context, j);
						}
						else
						{	
						    // For an empty list, status 0 with a null list is set only when this
						    // check is false. Otherwise the wrapper is returned as newly
						    // constructed.
						    if(!AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity)context).getSupportFragmentManager(), context))
							{	
								sentListWrapperObject.setStatusCode(0);
								sentListWrapperObject.setMessageArrayList(null);
							}
							
						}
							
						
						break;
						
					case 10:
						//// 10 represents status for Error

						sentListWrapperObject.setStatusCode(10);
						// Status 10 is already set before the check, so it stands whatever the
						// check returns.
						sentListWrapperObject.setMessageArrayList(null);
						if(!AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity)context).getSupportFragmentManager(), context))
						{
							sentListWrapperObject.setStatusCode(10);
							sentListWrapperObject.setMessageArrayList(null);	
						}
						break;
						
					case 20:
						//// 20 represents status for Exception

						if(!AppointmentTimeChecker.isFragmentManagerNull(((AppCompatActivity)context).getSupportFragmentManager(), context))
						{	
							// Set only when the check is false. Otherwise the wrapper is returned
							// as newly constructed.
							sentListWrapperObject.setStatusCode(20);
							sentListWrapperObject.setMessageArrayList(null);
						}
						break;
						
					case 125:
										
						sentListWrapperObject.setStatusCode(125);
						sentListWrapperObject.setMessageArrayList(null);
						break;
					
					default:
						
						// Any other code is copied through unchanged with a null list.
						sentListWrapperObject.setStatusCode(statusCode);
						sentListWrapperObject.setMessageArrayList(null);
						break;
						
						
				}
			}
			catch (JSONException e)
			{
				Logger.exception(e.getMessage());
				sentListWrapperObject.setStatusCode(20);
				sentListWrapperObject.setMessageArrayList(null);
			}
			
			return sentListWrapperObject;
		}
		
		
	}
	
	/**
	 * To show the Transparent progress bar.
	 */
	@Override
	public void onPreExecute() 
	{
		((Activity) context).startActivityForResult(new Intent((Activity) context, TransparentFrameActivity.class),0);
	}

	/**
	 * creates a Network call.
	 */
	@Override
	public MessageSentListWrapperObject doInBackground(String... params) 
	{
		NetworkClient client = NetworkClient.getInstance();		
		GenericHttpResponseDataObject responseWrapper = null;		
		try 
		{
			// this.params is needed because the method parameter named params hides the field.
			responseWrapper = client.executeHttpUrlRequest(context, url, action, headers, this.params);
		}
		catch (Exception e) 
		{	
			Logger.exception(e.getMessage());
		}

		MessageSentListWrapperObject wrapper = null;

		if(responseWrapper != null)
		{
			String responseContent = responseWrapper.getData();

			// An "ERROR" body returns null without being parsed.
			if(responseContent != null && responseContent.equalsIgnoreCase("ERROR"))
			{
				return null;
			}
			wrapper = parseMessageSentResponse(responseContent);
		}

		return wrapper;
	}
	
	/**
	 * updates the ui after the task completes in background.
	 */
	@Override
	public void onPostExecute(MessageSentListWrapperObject result) 
	{	
		super.onPostExecute(result);
		// Order: refresh indicator first, then the overlay with request code 0 is closed, then the
		// result, which may be null, is delivered.
		this.listener.updateSwipeRefresh();
		((Activity) context).finishActivity(0);
		listener.messageServerResponse(result);
		
	}
}
