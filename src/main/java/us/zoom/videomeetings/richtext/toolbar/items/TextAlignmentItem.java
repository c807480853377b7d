package us.zoom.videomeetings.richtext.toolbar.items;

import android.content.Context;

import androidx.annotation.NonNull;

import us.zoom.videomeetings.R;

/** The rich text toolbar's alignment button; the toolbar's owner acts on the tap. */
public class TextAlignmentItem extends ClickableToolItem {

    public TextAlignmentItem(@NonNull Context context) {
        super(context, R.string.zm_richtext_alignment_s4, false);
    }
}
