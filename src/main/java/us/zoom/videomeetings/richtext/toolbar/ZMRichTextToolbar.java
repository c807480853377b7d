package us.zoom.videomeetings.richtext.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.videomeetings.richtext.toolbar.items.ClickableToolItem;

/**
 * The rich text toolbar: a row of formatting items that scrolls sideways when it is wider than
 * the screen.
 */
public class ZMRichTextToolbar extends HorizontalScrollView {

    @NonNull
    private final LinearLayout mItemsLayout;
    @NonNull
    private final List<ClickableToolItem> mToolItems = new ArrayList<>();

    public ZMRichTextToolbar(@NonNull Context context) {
        this(context, null);
    }

    public ZMRichTextToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZMRichTextToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        mItemsLayout.setGravity(android.view.Gravity.CENTER_VERTICAL);
        addView(mItemsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Adds an item's button at the end of the row. */
    public void addToolItem(@NonNull ClickableToolItem item) {
        mToolItems.add(item);
        mItemsLayout.addView(item.getView());
    }

    /** Adds a view that is no item (a divider) at the end of the row. */
    public void addToolView(@NonNull View view, @NonNull ViewGroup.LayoutParams params) {
        mItemsLayout.addView(view, params);
    }

    @NonNull
    public List<ClickableToolItem> getToolItems() {
        return Collections.unmodifiableList(mToolItems);
    }
}
