package epic.mychart.android.library.general;

import com.brivitra.patientengagement.core.utilities.AuditUtil;

/**
 * One command audit for the patient's record: what was looked at or changed, from which screen,
 * and whether the command runs without a signed-in session.
 */
public class AuditLogEntry {

    private final AuditUtil.LogType logType;
    private final AuditUtil.CommandActionType commandActionType;
    private final String screenName;
    private final boolean sessionless;

    public AuditLogEntry(AuditUtil.LogType logType, AuditUtil.CommandActionType commandActionType, String screenName) {
        this(logType, commandActionType, screenName, false);
    }

    public AuditLogEntry(AuditUtil.LogType logType, AuditUtil.CommandActionType commandActionType, String screenName,
                         boolean sessionless) {
        this.logType = logType;
        this.commandActionType = commandActionType;
        this.screenName = screenName;
        this.sessionless = sessionless;
    }

    public AuditUtil.LogType getLogType() {
        return logType;
    }

    public AuditUtil.CommandActionType getCommandActionType() {
        return commandActionType;
    }

    public String getScreenName() {
        return screenName;
    }

    public boolean isSessionless() {
        return sessionless;
    }
}
