/*
 * Inflates or binds a layout holding a RecyclerView for content files plus a title row with a
 * cancel image and a name text. The inflate overloads end in bind. bind looks up the three
 * children in order and builds the binding only when all are found. If any is missing it throws,
 * naming the first absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class FragmentContentFileChatListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView contentFileListView;
    @NonNull
    public final ImageView zmFileChatListTitleCancelBtn;
    @NonNull
    public final TextView zmFileChatListTitleName;

    @NonNull
    public static FragmentContentFileChatListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentContentFileChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the LinearLayout root for bind to cast.
        // attachToParent true adds that root by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_content_file_chat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentContentFileChatListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView contentFileListView, @NonNull ImageView zmFileChatListTitleCancelBtn, @NonNull TextView zmFileChatListTitleName) {
        this.rootView = rootView;
        this.contentFileListView = contentFileListView;
        this.zmFileChatListTitleCancelBtn = zmFileChatListTitleCancelBtn;
        this.zmFileChatListTitleName = zmFileChatListTitleName;
    }

    @NonNull
    public static FragmentContentFileChatListBinding bind(@NonNull View rootView) {
        // The list is checked first, then the cancel button, then the title. id tracks whichever
        // was attempted last.
        int id = R.id.content_file_list_view;
        RecyclerView contentFileListView = ViewBindings.findChildViewById(rootView, id);
        if (contentFileListView != null) {
            id = R.id.zm_file_chat_list_title_cancel_btn;
            ImageView zmFileChatListTitleCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (zmFileChatListTitleCancelBtn != null) {
                id = R.id.zm_file_chat_list_title_name;
                TextView zmFileChatListTitleName = ViewBindings.findChildViewById(rootView, id);
                if (zmFileChatListTitleName != null) {
                    // All three children exist at this point, and the root must be a LinearLayout.
                    return new FragmentContentFileChatListBinding((LinearLayout) rootView, contentFileListView, zmFileChatListTitleCancelBtn, zmFileChatListTitleName);
                }
            }
        }
        // For example, if the title name is missing, id is R.id.zm_file_chat_list_title_name, and
        // that resource name is what the exception reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
