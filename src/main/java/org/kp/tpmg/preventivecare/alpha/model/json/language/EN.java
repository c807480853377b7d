package org.kp.tpmg.preventivecare.alpha.model.json.language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The English content of the language translation response. No field of it is read.
 */
public class EN implements Serializable {
	public static final long serialVersionUID = 1L;
}
