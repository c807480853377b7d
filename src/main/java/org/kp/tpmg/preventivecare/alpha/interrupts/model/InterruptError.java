package org.kp.tpmg.preventivecare.alpha.interrupts.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * The error object of a failed interrupt call. No field of it is read; unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InterruptError implements Serializable {
	public static final long serialVersionUID = 1L;
}
