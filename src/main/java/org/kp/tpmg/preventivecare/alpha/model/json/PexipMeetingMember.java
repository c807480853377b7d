package org.kp.tpmg.preventivecare.alpha.model.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The member of a video meeting: the name fields of Member.
 */
public class PexipMeetingMember extends Member implements Serializable {
	public static final long serialVersionUID = 1L;
}
