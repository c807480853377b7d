package org.kp.tpmg.preventivecare.alpha.model.json.bffattachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The recipient of a message detail. No field of it is read.
 */
public class To implements Serializable {
	public static final long serialVersionUID = 1L;
}
