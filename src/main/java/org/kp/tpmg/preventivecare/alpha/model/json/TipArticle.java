/*
 * Jackson model of a tip article with capitalised JSON keys and nested Actions and Segments
 * objects.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TipArticle implements Serializable {
	public static final long serialVersionUID = 1L;

	/**
	 * Abstract is a Java keyword, so this key is bound to a field named abst.
	 */
	@JsonProperty("Abstract")
	public String abst;

	@JsonProperty("Category")
	public String category;

	@JsonProperty("Prefix")
	public String prefix;

	@JsonProperty("PublishDate")
	public String publishDate;

	@JsonProperty("Title")
	public String title;

	/**
	 * The key contains a colon, which a Java field name cannot, so the annotation supplies the
	 * key.
	 */
	@JsonProperty("xmlns:healthtopic")
	public String xmlns_healthtopic;

	@JsonProperty("Actions")
	public Actions actions;

	@JsonProperty("Segments")
	public TipSegments segments;

	public static class Actions implements Serializable{
		@JsonProperty("Action")
		public ArrayList<TipArticleAction> actions;
	}

}
