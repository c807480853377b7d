/*
 * Places the same kind of logic inside a multitasking container: the fragment implements
 * IMultitaskingFragment and passes its lifecycle, permission and activity-result callbacks to a
 * MultiTaskLogic. The container arrives through setCallback and is kept by the logic. When the
 * fragment starts, the container is told so and its current state is replayed through
 * notifyContainerStateChanged. That method pairs each state with the display config the container
 * gives for it and passes both to the logic. The top bar only supplies a fixed title.
 */
package us.zoom.aicplus.conf.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.uicommon.interfaces.IMultitaskingContainer
import us.zoom.uicommon.interfaces.IMultitaskingFragment
import us.zoom.uicommon.interfaces.IMultitaskingTopbar
import us.zoom.uicommon.interfaces.IMultitaskingTopbarListener
import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum
import us.zoom.aicplus.base.ui.UiLayerBinder
import us.zoom.unite.logic.builder.UniteLogicBuilder
import us.zoom.videomeetings.R

class AicPlusMultiTaskFragment : ZMFragment(), IMultitaskingFragment {

    private val logic: MultiTaskLogic = MultiTaskLogic(
        this,
        UiLayerBinder(
            this,
            UniteLogicBuilder(this).setViewVisible(UniteLogicBuilder.ViewOptions().setVisible(false))
        ),
        true
    )

    override fun onGetTopbarView(context: Context): IMultitaskingTopbar {
        return TopBarView(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logic.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = logic.onCreateView(inflater, container, savedInstanceState)
        // The window is set only while the fragment is attached to an activity, and only after the
        // logic has created the view.
        activity?.let {
            logic.setWindow(it.window)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // With no container set yet, onStart does nothing beyond super.
        logic.getContainer()?.let {
            it.onFragmentStarted()
            // Replaying the current state means the logic gets a display config on every start,
            // even when no change was reported.
            it.getContainerState().let(this::notifyContainerStateChanged)
        }
    }

    override fun onPause() {
        super.onPause()
        logic.onPause()
    }

    override fun onResume() {
        super.onResume()
        logic.onResume()
    }

    override fun onDestroyView() {
        logic.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        logic.onDestroy()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        logic.onRequestPermissionsResult(
            requestCode = requestCode,
            permissions = permissions,
            grantResults = grantResults
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logic.onActivityResult(
            requestCode = requestCode,
            resultCode = resultCode,
            data = data
        )
    }

    /**
     * Stores a possibly null container; later state notifications and onStart depend on it being
     * present.
     */
    override fun setCallback(callback: IMultitaskingContainer?) {
        logic.setContainer(callback)
    }

    override fun notifyContainerStateChanged(screenState: ZmMultitaskingContainerStateEnum?) {
        // A null state is ignored, so the logic never receives a config without a state.
        if (screenState == null) {
            return
        }
        val sm = logic.getContainer() ?: return
        // The config is looked up for the same state that is passed along, so the two always
        // match.
        logic.onContainerStateChanged(screenState, sm.getDisplayConfig(screenState))
    }

    override fun onSoftKeyboardClosed() {

    }

    override fun onSofKeyboardOpen() {

    }

    /**
     * Its listener methods have empty bodies, so added listeners are never kept or called; only
     * the title comes from a string resource.
     */
    private class TopBarView(private val mContext: Context) : IMultitaskingTopbar {
        override fun getTopBarTitle(): String {
            return mContext.resources.getString(R.string.zm_ai_companion_576027)
        }

        override fun onTopbarHidden() {

        }

        override fun onTopbarShown() {

        }

        override fun removeListener(listener: IMultitaskingTopbarListener?) {

        }

        override fun addListener(listener: IMultitaskingTopbarListener?) {

        }
    }
}
