/*
 * Wraps the inflated zm_im_comm_chats_list layout as typed fields: a LinearLayout root holding a
 * chat list, a filter bar and an empty-state ViewStub. Both inflate overloads end in bind. bind
 * looks up each child by ID, and it builds an instance only when all three children exist;
 * otherwise it throws with the resource name of the missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.chatlist.MMChatListRecyclerView;
import us.zoom.zmsg.list.MMListFilterBar;

public final class ZmImCommChatsListBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of any other type
     * fails with ClassCastException once all three children are found.
     */
    private final LinearLayout rootView;

    public final MMChatListRecyclerView chatsListView;

    public final MMListFilterBar filterBar;

    /**
     * Still an unexpanded ViewStub when bind returns. Its layout is created only when something
     * calls inflate on it or makes it visible.
     */
    public final ViewStub vsEmpty;

    public static ZmImCommChatsListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmImCommChatsListBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params from that parent without adding the view. Attaching is done separately below.
        View view = layoutInflater.inflate(R.layout.zm_im_comm_chats_list, viewGroup, false);
        if (attachToParent) {
            // If attachToParent is true and viewGroup is null, this throws NullPointerException,
            // which is why the one-argument overload passes null together with false.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmImCommChatsListBinding(LinearLayout rootView,
            MMChatListRecyclerView chatsListView,
            MMListFilterBar filterBar,
            ViewStub vsEmpty) {
        this.rootView = rootView;
        this.chatsListView = chatsListView;
        this.filterBar = filterBar;
        this.vsEmpty = vsEmpty;
    }

    public static ZmImCommChatsListBinding bind(View view) {
        // id is reassigned before each lookup. When a lookup returns null, id still holds that
        // view's ID for the message below; for example, if filterBar is absent, the message names
        // R.id.filterBar.
        int id = R.id.chatsListView;
        MMChatListRecyclerView chatsListView = (MMChatListRecyclerView) ViewBindings.findChildViewById(view, id);
        if (chatsListView != null) {
            id = R.id.filterBar;
            MMListFilterBar filterBar = (MMListFilterBar) ViewBindings.findChildViewById(view, id);
            if (filterBar != null) {
                id = R.id.vsEmpty;
                ViewStub vsEmpty = (ViewStub) ViewBindings.findChildViewById(view, id);
                if (vsEmpty != null) {
                    return new ZmImCommChatsListBinding((LinearLayout) view, chatsListView, filterBar, vsEmpty);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
