package org.kp.tpmg.preventivecare.alpha.interrupts.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The secret questions the server offers, by question group: each key's questions in the order the
 * server sent them.
 */
public class SecretQuestionsResponse implements Serializable {

    private Map<String, List<Questions>> secretQuestionsMap;

    public void setSecretQuestionsMap(Map<String, List<Questions>> secretQuestionsMap) {
        this.secretQuestionsMap = secretQuestionsMap;
    }
}
