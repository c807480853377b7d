package us.zoom.zphone.zpbx;

/** One type of call log that the call history can be filtered by, and whether it is chosen. */
public class CallHistoryItem {

    private int type;
    private boolean selected;

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
