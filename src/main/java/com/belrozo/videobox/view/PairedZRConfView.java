package com.belrozo.videobox.view;

/**
 * The paired Zoom Room's meeting panel. Only its model of what the room's meeting allows,
 * ConfAction, is here.
 */
public class PairedZRConfView {

    /** What the paired room's meeting allows: switching it to this device, and companion mode. */
    public static class ConfAction {
        private boolean supportSwitchComputerOnly;
        private boolean supportConnectCompanionMode;
        private boolean supportSwitchComputer;

        public void setSupportSwitchComputerOnly(boolean supportSwitchComputerOnly) {
            this.supportSwitchComputerOnly = supportSwitchComputerOnly;
        }

        public void setSupportConnectCompanionMode(boolean supportConnectCompanionMode) {
            this.supportConnectCompanionMode = supportConnectCompanionMode;
        }

        public void setSupportSwitchComputer(boolean supportSwitchComputer) {
            this.supportSwitchComputer = supportSwitchComputer;
        }
    }
}
