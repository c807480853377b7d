/*
 * FileProvider subclass that adds nothing beyond its own class name.
 */
package org.kp.tpmg.ttg.dmc.utils

import androidx.core.content.FileProvider

class DMCFileProvider : FileProvider()
