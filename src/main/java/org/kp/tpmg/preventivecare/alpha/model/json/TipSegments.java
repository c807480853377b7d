/*
 * Jackson wrapper holding the single Segment object of a tip article.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TipSegments implements Serializable {
	@JsonProperty("Segment")
	public TipArticleSegment segment;
}
