/*
 * Reads a raw resource by ID and returns its whole content as one string.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context

object LoadRawHTMLResource {

        fun loadStaticContentFromFileID(
            context : Context,
            file : Int
        ): String {

            // use closes the reader even if readText throws; its return exits the function.
            context.resources.openRawResource(file).bufferedReader().use { return it.readText() }

        }

}
