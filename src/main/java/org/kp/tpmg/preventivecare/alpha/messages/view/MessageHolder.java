package org.kp.tpmg.preventivecare.alpha.messages.view;

/**
 * The message list the member has open (RunTimeData keeps it for tagging the active tab); the
 * message screens give it no members of their own.
 */
public class MessageHolder {
}
