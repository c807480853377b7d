package org.kp.tpmg.preventivecare.alpha.landingpage.diabeticare.graph;

/**
 * One tick of the linear gauge: its x position in pixels and the label drawn under it.
 */
public class GaugeMarking {

    private float markingPosition;
    private String label;

    public GaugeMarking(float markingPosition, String label) {
        this.markingPosition = markingPosition;
        this.label = label;
    }

    public float getMarkingPosition() {
        return markingPosition;
    }

    public void setMarkingPosition(float markingPosition) {
        this.markingPosition = markingPosition;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
