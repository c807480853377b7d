package org.kp.tpmg.preventivecare.alpha.view.bubbleview;

/**
 * Which edge of the bubble the arrow sits on, and where along it; the value is the one that the
 * layout's bl_arrowDirection attribute holds.
 */
public enum ArrowDirection {
    LEFT(0),
    RIGHT(1),
    TOP(2),
    BOTTOM(3),
    LEFT_CENTER(4),
    RIGHT_CENTER(5),
    TOP_CENTER(6),
    BOTTOM_CENTER(7),
    TOP_RIGHT(8),
    BOTTOM_RIGHT(9);

    private final int value;

    ArrowDirection(int value) {
        this.value = value;
    }

    /** An unknown value gives LEFT, the layout's default. */
    public static ArrowDirection fromInt(int value) {
        for (ArrowDirection direction : values()) {
            if (direction.value == value) {
                return direction;
            }
        }
        return LEFT;
    }

    public int getValue() {
        return value;
    }
}
