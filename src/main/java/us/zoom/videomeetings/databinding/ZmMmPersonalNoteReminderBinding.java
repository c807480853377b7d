/*
 * Binds the personal-note reminder layout, a LinearLayout root with an ImageFilterButton and a
 * CommonEmojiTextView, to typed fields. inflate creates the views and calls bind, which finds both
 * children by id under the root and throws a NullPointerException naming the first one that is
 * missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ZmMmPersonalNoteReminderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageFilterButton moreButton;
    public final CommonEmojiTextView txtReminder;

    public static ZmMmPersonalNoteReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and only added to parent when attachToParent is true, so
     * bind runs on the finished tree. Passing attachToParent true with a null parent fails at
     * addView.
     */
    public static ZmMmPersonalNoteReminderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_personal_note_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmMmPersonalNoteReminderBinding(LinearLayout rootView,
            ImageFilterButton moreButton, CommonEmojiTextView txtReminder) {
        this.rootView = rootView;
        this.moreButton = moreButton;
        this.txtReminder = txtReminder;
    }

    public static ZmMmPersonalNoteReminderBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // The id here is more_button while the field is moreButton; the layout must declare
            // that exact id.
            id = R.id.more_button;
            ImageFilterButton moreButton = (ImageFilterButton) ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.txtReminder;
            CommonEmojiTextView txtReminder = (CommonEmojiTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtReminder == null) {
                break missingId;
            }

            return new ZmMmPersonalNoteReminderBinding((LinearLayout) rootView, moreButton, txtReminder);
        }
        // Reached only after a break. getResourceName turns the numeric id into its
        // package:type/name form, and throws Resources.NotFoundException if the id is unknown.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
