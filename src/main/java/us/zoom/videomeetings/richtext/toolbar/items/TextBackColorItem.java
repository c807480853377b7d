package us.zoom.videomeetings.richtext.toolbar.items;

import android.content.Context;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

/** The rich text toolbar's text background colour button; the toolbar's owner acts on the tap. */
public class TextBackColorItem extends ClickableToolItem {

    public TextBackColorItem(@NonNull Context context) {
        super(context, R.string.zm_richtext_back_color_s4, false);
    }
}
