package org.kp.mdk.kpconsumerauth.model

/**
 * Developer Option POJO
 */
data class DeveloperOption(val title: String, val type: OptionName, val header: Boolean? = false)
