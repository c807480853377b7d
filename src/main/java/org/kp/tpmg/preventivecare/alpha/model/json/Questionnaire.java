/*
 * Jackson binding of one questionnaire: scalar fields take keys of the same name, "IDs" fills a
 * list of IDsArray entries and "identifiers" a list of Identifier objects, each item built by the
 * same mapper. The accessors read and write the public fields directly.
 */
package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.List;
import org.kp.tpmg.ttg.p2c.models.json.Identifier;

/**
 * A questionnaire attached to an appointment. kpStatus ("New", "In-Progress", "completed") decides
 * its status code when it is stored. Lists are null when their keys are absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Questionnaire implements Serializable {
	public static final long serialVersionUID = 1L;

	@JsonProperty("name")
	public String name;

	@JsonProperty("status")
	public String status;

	@JsonProperty("kpStatus")
	public String kpStatus;

	@JsonProperty("type")
	public String type;

	/**
	 * Bound to the key "IDs" exactly as written; the annotation, not the field name, sets the key,
	 * so it must keep that spelling.
	 */
	@JsonProperty("IDs")
	public List<IDsArray> iDs;

	@JsonProperty("identifiers")
	public List<Identifier> identifiers;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getKpStatus() {
		return kpStatus;
	}

	public void setKpStatus(String kpStatus) {
		this.kpStatus = kpStatus;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<IDsArray> getIDs() {
		return iDs;
	}

	public void setIDs(List<IDsArray> iDs) {
		this.iDs = iDs;
	}

	public List<Identifier> getIdentifiers() {
		return identifiers;
	}

	public void setIdentifiers(List<Identifier> identifiers) {
		this.identifiers = identifiers;
	}

	/**
	 * Has a getter but no setter, so Jackson fills it through the public field; it binds like the
	 * fields declared above the accessors.
	 */
	@JsonProperty("questionnaireType")
	public String questionnaireType;

	public String getQuestionnaireType() {
		return questionnaireType;
	}
}
