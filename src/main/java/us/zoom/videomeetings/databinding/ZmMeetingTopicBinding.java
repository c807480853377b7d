/*
 * References the views of the topic editing layout: back and save buttons, the topic edit field, a
 * clear icon and a title text view, under a LinearLayout root. inflate builds the root detached,
 * attaches it to the parent on request, and passes it to bind. bind looks up the five children in
 * a fixed order and either returns a binding with all of them set or throws a NullPointerException
 * naming the first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class ZmMeetingTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText edtMeetingTopic;

    @NonNull
    public final ImageView imgClear;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public static ZmMeetingTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMeetingTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done separately so the layout root,
        // not the parent, reaches bind.
        View root = inflater.inflate(R.layout.zm_meeting_topic, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmMeetingTopicBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
            @NonNull Button btnSave, @NonNull EditText edtMeetingTopic,
            @NonNull ImageView imgClear,
            @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.edtMeetingTopic = edtMeetingTopic;
        this.imgClear = imgClear;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmMeetingTopicBinding bind(@NonNull View view) {
        int id;
        // id is reassigned before each lookup, and any null result breaks out of this block, so
        // the throw always reports the view that failed.
        missingId: {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(view, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edtMeetingTopic;
            // The assignment casts to EditText, so a view of another class under this id throws
            // ClassCastException instead of being reported as missing.
            EditText edtMeetingTopic = ViewBindings.findChildViewById(view, id);
            if (edtMeetingTopic == null) {
                break missingId;
            }

            id = R.id.imgClear;
            ImageView imgClear = ViewBindings.findChildViewById(view, id);
            if (imgClear == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(view, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five children are found.
            return new ZmMeetingTopicBinding((LinearLayout) view, btnBack, btnSave,
                    edtMeetingTopic, imgClear, txtTitle);
        }
        // Only reached through a break, and it throws with the resource name of the missing id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
