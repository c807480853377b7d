package us.zoom.zmsg.model.pbx;

/**
 * One of a contact's phone system numbers that a number was matched to, with the kind of number it
 * is (0: the contact's extension).
 */
public class MatchedPBXNumber {

    private final int type;

    public MatchedPBXNumber(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
