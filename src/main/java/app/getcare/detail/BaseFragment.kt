/*
 * Gives subclasses three helpers: a fragment transaction that is recorded on the back stack, an
 * action bar title setter, and an asset text reader that returns null on failure.
 */
package app.getcare.detail

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.common.util.Logger

open class BaseFragment : Fragment() {

    fun replaceFragment(
        activity: AppCompatActivity,
        fragment: Fragment,
        args: Bundle?,
        container: Int,
        tag: String?,
        replaceFrag: Boolean?
    ) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        args?.let { fragment.arguments = args }
        // replaceFrag must be non-null. True replaces whatever is in the container and false adds
        // on top of it. A null tag gives an untagged entry, and a null args leaves the fragment's
        // existing arguments in place.
        if (replaceFrag!!) {
            tag?.let {
                transaction.replace(container, fragment, tag)
            } ?: run {
                transaction.replace(container, fragment)
            }
        } else {
            tag?.let {
                transaction.add(container, fragment, tag)
            } ?: run {
                transaction.add(container, fragment)
            }
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    fun setTitle(title: String?) {
        // Requires the host to be an AppCompatActivity. When there is no support action bar, the
        // title is left unchanged.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = title
    }

    companion object {
        fun readJsonFromAsset(context: Context, assetName: String): String? {

            return try {
                // use closes the stream even when reading fails. Any exception is logged and
                // turned into a null result.
                context.assets.open(assetName).bufferedReader().use {
                    it.readText()
                }
            } catch (e: Exception) {
                Logger.exception(e.message.toString())
                null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
