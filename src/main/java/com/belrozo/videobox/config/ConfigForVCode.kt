package com.belrozo.videobox.config

import android.content.Context

/**
 * The client's settings for this version of the code, kept in the app's preferences: the raw
 * resources (the meeting's sounds) already installed as files, by file name.
 */
class ConfigForVCode private constructor(private val context: Context) {

    private var mInstallResFileNameList: ArrayList<String>? = null

    fun getmInstallResFileNameList(): ArrayList<String>? = mInstallResFileNameList

    fun setmInstallResFileNameList(list: ArrayList<String>?) {
        mInstallResFileNameList = list
    }

    fun save() {
        val editor = prefs(context).edit()
        val list = mInstallResFileNameList
        if (list == null) editor.remove(KEY_INSTALLED) else editor.putString(KEY_INSTALLED, list.joinToString("\n"))
        editor.apply()
    }

    companion object {
        private const val PREFS_NAME = "zm_config_for_vcode"
        private const val KEY_INSTALLED = "install_res_file_names"

        private fun prefs(context: Context) =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        /** The settings as last saved. */
        @JvmStatic
        fun readCurrentConfig(context: Context): ConfigForVCode {
            val config = ConfigForVCode(context.applicationContext)
            prefs(context).getString(KEY_INSTALLED, null)?.let { names ->
                config.mInstallResFileNameList = ArrayList(names.split("\n").filter { it.isNotEmpty() })
            }
            return config
        }
    }
}
