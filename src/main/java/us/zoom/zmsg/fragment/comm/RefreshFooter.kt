/*
 * Customizes the classic SmartRefreshLayout footer when it is constructed. The title text is
 * removed, and the progress and arrow icons are centered by calling centerInParent on their layout
 * params. All of this runs in init, so it relies on the ClassicsFooter constructor having already
 * created the views with those ids.
 */
package us.zoom.zmsg.fragment.comm

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 自定义 ClassicsFooter，隐藏标题文案并交由 fragment 调整 icon 的布局参数
 */
class RefreshFooter(fragment: MMCommMsgListFragment, context: Context) : ClassicsFooter(context) {

    init {

        // 隐藏标题文案
        val textTitle = findViewById<TextView>(ClassicsFooter.ID_TEXT_TITLE)
        // GONE rather than INVISIBLE, so the title takes no space and the two icons alone fill the
        // footer.
        textTitle.visibility = View.GONE

        // 调整加载动画的布局参数
        val progressView = findViewById<ImageView>(ClassicsFooter.ID_IMAGE_PROGRESS)
        val progressLayoutParams = progressView.layoutParams
        progressLayoutParams.centerInParent()

        // 调整箭头 icon 的布局参数
        val arrowView = findViewById<ImageView>(ClassicsFooter.ID_IMAGE_ARROW)
        val arrowLayoutParams = arrowView.layoutParams
        arrowLayoutParams.centerInParent()
    }
}
