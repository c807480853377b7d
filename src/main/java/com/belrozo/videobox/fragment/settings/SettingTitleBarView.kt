/*
 * Hosts a settings title bar whose child view comes from one of two delegates, picked by device
 * type. At construction the chosen delegate builds and caches its view, and this layout adds it at
 * full width. Title and navigation calls are then forwarded to that cached view. Back presses from
 * either delegate are routed to the listener stored on the outer view.
 */
package com.belrozo.videobox.fragment.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmNewSettingTopbarViewBinding

internal class SettingTitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Read when the click happens, so a listener set after construction still works; while it is
     * null, back presses do nothing.
     */
    private var backListener: BackClickListener? = null
    // Phones use the prism top bar, tablets the inflated layout
    private val delegate: TopBarDelegate = if(!ZmDeviceUtils.isTabletNew(context)){
        PrismTopBarDelegate(this)
    }else{
        BindingTopBarDelegate(this)
    }

    /**
     * Must come after the delegate property, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    init {
        addView(delegate.createView(this), ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))
    }

    fun setOnClickBackListener(listener: BackClickListener) {
        backListener = listener
    }

    fun setTitle(text: CharSequence) {
        delegate.setTitleText(text)
    }

    fun setNavigationEnabled(enable: Boolean) {
        delegate.setNavigationEnabled(enable)
    }

    /**
     * The setters act only on the view cached by createView, and do nothing before it runs.
     */
    abstract class TopBarDelegate {
        abstract fun createView(parent: ViewGroup): View
        abstract fun setTitleText(text: CharSequence)
        abstract fun setNavigationEnabled(enable: Boolean)
    }

    class PrismTopBarDelegate(
        private val parent: SettingTitleBarView
    ) : TopBarDelegate() {

        private var topBar: ZMPrismDefaultTopBar? = null

        override fun createView(parent: ViewGroup): View {
            // Repeat calls return the cached bar. The first call sets the default settings title
            // and forwards back presses.
            return topBar ?: ZMPrismDefaultTopBar(parent.context).also { bar ->
                bar.setTitle(bar.context.getString(R.string.zm_title_settings_more_318150))
                topBar = bar
                bar.setActionListener(object : ZMPrismDefaultTopBar.ActionListener{
                    override fun onBack() {
                        // The qualified this reaches the delegate's SettingTitleBarView field,
                        // which the ViewGroup parameter of createView would otherwise shadow.
                        this@PrismTopBarDelegate.parent.backListener?.onClick()
                    }
                })
            }
        }

        override fun setTitleText(text: CharSequence) {
            topBar?.setTitle(text)
        }

        override fun setNavigationEnabled(enable: Boolean) {
            topBar?.setNavigationAction(if (enable) 1 else 0)
        }
    }

    class BindingTopBarDelegate(
        private val parent: SettingTitleBarView
    ) : TopBarDelegate() {
        private var binding: ZmNewSettingTopbarViewBinding? = null

        override fun createView(parent: ViewGroup): View {
            // Inflated without attaching to the parent, because the outer init adds the root with
            // its own layout params; later calls reuse the cached binding.
            return binding?.root ?: ZmNewSettingTopbarViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).also { binding ->
                this.binding = binding
                binding.btnBack.setOnClickListener { onBackClick(it) }
            }.root
        }

        private fun onBackClick(view: View) {
            parent.backListener?.onClick()
        }

        override fun setTitleText(text: CharSequence) {
            binding?.txtTitle?.text = text
        }

        override fun setNavigationEnabled(enable: Boolean) {
            binding?.btnBack?.visibility = if (enable) View.VISIBLE else HIDDEN_VISIBILITY
        }
    }

    interface BackClickListener {
        fun onClick()
    }

    companion object {
        private const val HIDDEN_VISIBILITY = 8
    }
}
