/*
 * Binds layout zm_mm_chat_search_bar_header, a LinearLayout root holding one ZMSearchBar, to a
 * typed field. inflate creates the tree and forwards it to bind, which requires the search bar to
 * be present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.videomeetings.R;

public final class ZmMmChatSearchBarHeaderBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ZMSearchBar panelSearch;

    public static ZmMmChatSearchBarHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmChatSearchBarHeaderBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chat_search_bar_header, viewGroup,
                false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmChatSearchBarHeaderBinding(
            LinearLayout rootView,
            ZMSearchBar panelSearch) {
        this.rootView = rootView;
        this.panelSearch = panelSearch;
    }

    public static ZmMmChatSearchBarHeaderBinding bind(View view) {
        int id = R.id.panelSearch;
        // With a single required child, this one check decides between building the binding and
        // throwing with R.id.panelSearch in the message.
        ZMSearchBar zMSearchBar = (ZMSearchBar) ViewBindings.findChildViewById(view, id);
        if (zMSearchBar != null) {
            return new ZmMmChatSearchBarHeaderBinding((LinearLayout) view, zMSearchBar);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
