package net.ixvatra.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.util.Map;

import app.common.util.NetworkClient;
import app.common.util.JsonParser;
import app.common.util.Logger;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageBaseJsonResp;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageBaseRespRootNode;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

/**
 *
 * Task to delete the message from the server
 *
 */
public class MessageDeleteTask extends AsyncTask<Void,Void, MessageBaseJsonResp> 
{
	public Context context;
	public final String url;
	public final String action;
	public final Map<String,String> headers;
	public final Map<String, String> params;
	public MessageDeleteListener listener;
	
	/**
	 * Passed back to the listener unchanged, so the caller knows which message the response
	 * belongs to.
	 */
	public String messageId;
	
	/**
	 * Required to notify the activiy about the success\failure of
	 * task running in th background.
	 */
	public interface MessageDeleteListener
	{
		/**
		 * drftResp is null when the request threw, returned nothing or answered "ERROR".
		 */
		public void messageDeleteServerResponse(MessageBaseJsonResp drftResp, String messageDeleteId);
	}
	
	/**
	 * Constructor will get the parameters requrired to perform
	 * the server call.
	 * @param context
	 * @param urlString
	 * @param methodType
	 * @param headers
	 * @param requestParams
	 * @param draftsId
	 */
	public MessageDeleteTask(Context context,String urlString,String methodType,Map<String, String> headers,Map<String, String> requestParams, String draftsId, MessageDeleteListener listener)
	{
		this.url = urlString;
		this.action = methodType;
		this.params = requestParams;
		this.headers = headers;
		this.listener = listener;
		this.messageId= draftsId;
		this.context = context;
	}
	/**
	 * starts a activity to show the Transparent progress bar.
	 */
	@Override
	public void onPreExecute() 
	{
		((Activity) context).startActivityForResult(new Intent(context, TransparentFrameActivity.class),0);
	}

	/**
	 * creates the Network call.
	 */
	@Override
	public MessageBaseJsonResp doInBackground(Void... params) 
	{
		NetworkClient client =  NetworkClient.getInstance();
		GenericHttpResponseDataObject wapperObject =  null;
		MessageBaseJsonResp resp= null;
		
		try
		{
			wapperObject = client.executeHttpUrlRequest(context, url, action, headers, this.params);
		}catch (Exception e)
		{
			Logger.exception(e.getMessage());
		}

		if(wapperObject != null)
		{
			String responseContent = wapperObject.getData();

			// The literal is on the left, so a null body does not throw at this comparison.
			if("ERROR".equalsIgnoreCase(responseContent))
			{
				return null;
			}else
			{
				// Only the inner response node is returned. The root object is discarded.
				MessageBaseRespRootNode node =  (MessageBaseRespRootNode) JsonParser.getInstance().parseJson(responseContent, MessageBaseRespRootNode.class);
				resp =  node.getResponse();
			}
		}
		
		return resp;
	}
	
	/**
	 * updates the ui after the task completes in background.
	 */
	@Override
	public void onPostExecute(MessageBaseJsonResp result) 
	{
		super.onPostExecute(result);
		((Activity) context).finishActivity(0);
		listener.messageDeleteServerResponse(result, messageId);
		
	}

}
