package us.zoom.module.api.zmail;

/**
 * How the mail tab shows its unread mail: as a number or as a dot.
 */
public enum MailShowType {
    Number,
    Dot
}
