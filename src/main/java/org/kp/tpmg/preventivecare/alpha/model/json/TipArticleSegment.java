/*
 * Jackson model of one article segment: body text, an Images block, and AdditionalReferences held
 * as an org.json JSONObject; unknown keys are ignored.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.json.JSONObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TipArticleSegment implements Serializable {
	public static final long serialVersionUID = 1L;

	@JsonProperty("AdditionalReferences")
	public JSONObject additionalReferencesObject;

	@JsonProperty("Body")
	public String body;

	@JsonProperty("Images")
	public TipArticleImages images;

}
