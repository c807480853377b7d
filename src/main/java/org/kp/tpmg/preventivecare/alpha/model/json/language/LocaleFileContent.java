package org.kp.tpmg.preventivecare.alpha.model.json.language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <b> This class is to create json LocaleFileContent object
 * <p>
 * <code> LocaleFileContent</code> holds the English and Spanish content of the Language
 * Translation response.
 * </p>
 */
public class LocaleFileContent {
	/**
	 * The keys "EN" and "ES" are uppercase, and Gson matches them case-sensitively.
	 */
	@SerializedName("EN")
	@Expose
	private EN englishContent;

	@SerializedName("ES")
	@Expose
	private ES spanishContent;
	/**
	 * 
	 * @return The EN
	 */
	public EN getEN() {
		return englishContent;
	}

	/**
	 * 
	 * @param span
	 *            The EN
	 */
	public void setEN(EN span) {
		// Java picks between the two setEN overloads by argument type. This one, taking EN, sets
		// the English content.
		this.englishContent = span;
	}

	/**
	 * 
	 * @param span
	 *            The ES
	 */
	public void setEN(ES span) {
		// This setEN overload takes ES, so it stores the Spanish content and leaves the English
		// content unchanged.
		this.spanishContent = span;
	}

	/**
	 * 
	 * @return The ES
	 */
	public ES getES() {
		return spanishContent;
	}



}
