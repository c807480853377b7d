package org.kp.tpmg.preventivecare.alpha.model.json.careteam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <b> This class is to create json RootNode object </b>
 * <p>
 * <code> CareTeamProvdrRespRootNode </code> holds the json tag properties of the CareTeam
 * provider response.
 * </p>
 */
public class CareTeamProvdrRespRootNode implements Serializable{

	/**
	 * Holds the top-level "careteam" JSON array. It stays null when the key is absent, because
	 * Gson only sets fields that appear in the input.
	 */
	@SerializedName("careteam")
	@Expose
	private List<Careteam> careteam;

	/**
	 * @return The careteam
	 */
	public List<Careteam> getCareteam() {
		// Returns the stored list itself, so changes made by the caller also change this object.
		return careteam;
	}

	/**
	 * @param careteam The careteam
	 */
	public void setCareteam(List<Careteam> careteam) {
		this.careteam = careteam;
	}
	
}
