/*
 * Subclasses the AndroidX FileProvider without changing any of its behaviour.
 */
package org.kp.tpmg.preventivecare.alpha.messages;

import androidx.core.content.FileProvider;

public class AttachmentFileProvider extends FileProvider {
}
