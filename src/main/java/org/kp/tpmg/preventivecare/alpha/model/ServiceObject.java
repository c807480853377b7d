package org.kp.tpmg.preventivecare.alpha.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The Class ServiceObject.
 *
 */
public class ServiceObject implements Parcelable {

    /** The service id. */
    public int serviceId;
    
    /** The status. */
    public int status;
    
    /** The data. */
    public String data;
    
    /** The params. */
    public Map<String, String> params = new HashMap<>();
    
    /** The headers. */
    public Map<String, String> headers = new HashMap<>();

    /** The url. */
    public String url;

    /** The request type. */
    public String requestType;

    /** The attachments uri. */
    public ArrayList<String> attachmentsUri  = new ArrayList<>();
    
    /** The json for email. */
    public JSONObject jsonForEmail;


    /**
     * Gets the attachments uri.
     *
     * @return the attachments uri
     */
	 public ArrayList<String> getAttachmentsUri() {
		// Returns the live list, not a copy; changes made through it are what writeToParcel sends.
		return attachmentsUri;
	}

    /**
     * Gets the data.
     *
     * @return the data
     */
    public String getData() {
        return data;
    }

    /**
     * Gets the headers.
     *
     * @return the headers
     */
    public Map<String, String> getHeaders() {
        // Returns the live map, not a copy; changes made through it change what writeToParcel
        // sends.
        return headers;
    }

    /**
     * Gets the json for email.
     *
     * @return the json for email
     */
    public JSONObject getJsonForEmail() {
		return jsonForEmail;
	}

    /**
     * Gets the params.
     *
     * @return the params
     */
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Gets the request type.
     *
     * @return the request type
     */
    public String getRequestType() {
        return requestType;
    }

    /**
     * Gets the service id.
     *
     * @return the service id
     */
    public int getServiceId() {
        return serviceId;
    }

    /**
     * Gets the status.
     *
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * Gets the url.
     *
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * Read from parcel.
     *
     * @param pc
     *            the pc
     */
    public void readFromParcel(Parcel pc) {
        // Fields are read in exactly the order writeToParcel writes them. Moving, adding or
        // dropping a step on one side without the other shifts every later value into the wrong
        // field.
        serviceId = pc.readInt();
        status = pc.readInt();
        data = pc.readString();
        url = pc.readString();
        requestType = pc.readString();
        // readMap adds entries into the map already held, so params and headers must be non-null
        // here. The field initializers ensure that when this runs from the Parcel constructor. The
        // null loader is enough because keys and values are strings.
        pc.readMap(params, null);
        pc.readMap(headers, null);
        // Unchecked cast of the value written by writeSerializable. A null list on the writing
        // side comes back as null, not as an empty list.
        attachmentsUri = (ArrayList<String>) pc.readSerializable();

    }

    /**
     * Sets the attachments uri.
     *
     * @param attachmentsUri
     *            the new attachments uri
     */
    public void setAttachmentsUri(ArrayList<String> attachmentsUri) {
		this.attachmentsUri = attachmentsUri;
	}

    /**
     * Sets the data.
     *
     * @param data
     *            the new data
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * Sets the headers.
     *
     * @param headers
     *            the headers
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Sets the json for email.
     *
     * @param jsonForEmail
     *            the new json for email
     */
    public void setJsonForEmail(JSONObject jsonForEmail) {
		this.jsonForEmail = jsonForEmail;
	}

    /**
     * Sets the params.
     *
     * @param params
     *            the params
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * Sets the request type.
     *
     * @param requestType
     *            the new request type
     */
    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * Sets the service id.
     *
     * @param serviceId
     *            the new service id
     */
    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Sets the status.
     *
     * @param status
     *            the new status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Sets the url.
     *
     * @param url
     *            the new url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        // jsonForEmail is not written, so an object rebuilt from a parcel always has it null. The
        // flags argument is ignored.
        dest.writeInt(serviceId);
        dest.writeInt(status);
        dest.writeString(data);
        dest.writeString(url);
        dest.writeString(requestType);
        dest.writeMap(params);
        dest.writeMap(headers);
        dest.writeSerializable(attachmentsUri);
    }

    /**
     * Instantiates a new service object.
     */
    public ServiceObject() {

    }

    /**
     * Instantiates a new service object.
     *
     * @param serviceId
     *            the service id
     * @param data
     *            the data
     */
    public ServiceObject(int serviceId, String data) {
        this.serviceId = serviceId;
        this.data = data;
    }

    /**
     * Instantiates a new service object.
     *
     * @param serviceId
     *            the service id
     * @param status
     *            the status
     * @param data
     *            the data
     */
    public ServiceObject(int serviceId, int status, String data) {
        this.serviceId = serviceId;
        this.status = status;
        this.data = data;
    }

    /**
     * Instantiates a new service object.
     *
     * @param pc
     *            the pc
     */
    private ServiceObject(Parcel pc) {
        // readFromParcel relies on the maps created by the field initializers, which have run by
        // the time this() returns.
        this();
        readFromParcel(pc);
    }

    /** The Constant CREATOR. */
    public static final Parcelable.Creator<ServiceObject> CREATOR = new Parcelable.Creator<ServiceObject>() {

	@Override
	public ServiceObject createFromParcel(Parcel pc) {
	    return new ServiceObject(pc);
	}

	@Override
	public ServiceObject[] newArray(int size) {
	    return new ServiceObject[size];
	}
    };

    /*
     * (non-Javadoc)
     *
     * @see android.os.Parcelable#describeContents()
     */
	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}
}
