/*
 * Holds the top level of an images API reply: a description, the drug code in raw and normalized
 * form, and the list of FdbImage entries.
 */
package org.kp.tpmg.ttg.network.images.model;

import java.util.List;

/**
 * Entity (JSON model class) to represent the Root JSON structure in FDB Images API Response
 */
public class FdbRoot {
    public String description;
    /**
     * The setter stores the given list reference and the getter returns it directly, so changes
     * made through either are shared; it stays null until set.
     */
    public List<FdbImage> images;
    public String ndcCode;
    public String normalizedNDCCode;

    public String getDescription() {
        return description;
    }

    public List<FdbImage> getImages() {
        return images;
    }

    public String getNdcCode() {
        return ndcCode;
    }

    public String getNormalizedNDCCode() {
        return normalizedNDCCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(List<FdbImage> images) {
        this.images = images;
    }

    public void setNdcCode(String ndcCode) {
        this.ndcCode = ndcCode;
    }

    public void setNormalizedNDCCode(String normalizedNDCCode) {
        this.normalizedNDCCode = normalizedNDCCode;
    }
}
