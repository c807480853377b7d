package us.zoom.zmsg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmsg.navigation.NavContext;
import us.zoom.zmsg.view.mm.BriefInfoTitleItem;

/**
 * Title of a chat: its name and a short line about it. The name and its icons and labels are drawn
 * by a slim title row, added the first time a list row asks for them.
 */
public class ZmSessionBriefInfoTitleView extends LinearLayout {

    @Nullable
    private ZmSessionBriefInfoTitleSlimView slimView;
    @Nullable
    private TextView titleView;

    public ZmSessionBriefInfoTitleView(@NonNull Context context) {
        super(context);
    }

    public ZmSessionBriefInfoTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmSessionBriefInfoTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    private ZmSessionBriefInfoTitleSlimView getSlimView() {
        if (slimView == null) {
            slimView = new ZmSessionBriefInfoTitleSlimView(getContext());
            addView(slimView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return slimView;
    }

    /**
     * The text view of the chat's name, made once through the navigation context's view factory;
     * later calls return the same view with whatever the caller set on it.
     */
    @Nullable
    public TextView getTitleView(@NonNull NavContext navContext) {
        if (titleView == null) {
            titleView = getSlimView().createTitleViewFromNavContext(navContext);
        }
        return titleView;
    }

    /** Shows the chat's icons and labels (private, muted, encrypted, archived, the contact's state). */
    public void bindTitleItem(@Nullable BriefInfoTitleItem briefInfoTitleItem, boolean isTitleBar) {
        getSlimView().updateBriefInfo(briefInfoTitleItem, isTitleBar);
    }
}
