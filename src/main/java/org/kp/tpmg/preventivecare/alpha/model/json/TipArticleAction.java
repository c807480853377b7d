package org.kp.tpmg.preventivecare.alpha.model.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * An action row of a tip article: the same keys as a rich-notification action (type, title,
 * value, TabItem).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TipArticleAction extends TipRichNotiAction implements Serializable {
	public static final long serialVersionUID = 1L;
}
