package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * The images of a tip article segment. No field of it is read; unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TipArticleImages implements Serializable {
	public static final long serialVersionUID = 1L;
}
