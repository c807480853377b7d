package org.kp.tpmg.preventivecare.alpha.messages.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A viewer of an inbox message. No field of it is read.
 */
public class BFFInboxViewers implements Serializable {
	public static final long serialVersionUID = 1L;
}
