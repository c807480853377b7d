/*
 * Holds typed references to the root LinearLayout and the four ZMLinearLayoutButton children of
 * the zm_fragment_cn_login layout. Callers get an instance only through inflate or bind. inflate
 * builds the view tree from the layout resource and hands its root to bind. bind looks up each
 * button by id and passes the root and buttons to the private constructor. If any button is
 * absent, no binding is returned and a NullPointerException names the missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMLinearLayoutButton;
import us.zoom.videomeetings.R;

public final class ZmFragmentCnLoginBinding implements ViewBinding {
    public final ZMLinearLayoutButton linkAliPayLogin;
    public final ZMLinearLayoutButton linkQQLogin;
    public final ZMLinearLayoutButton linkSSOLogin;
    public final ZMLinearLayoutButton linkWeChatLogin;
    private final LinearLayout rootView;

    public static ZmFragmentCnLoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the layout's own root, which is what bind
     * needs. viewGroup then only supplies layout parameters, and attaching is done separately by
     * addView. Passing attachToParent true with a null viewGroup fails at addView.
     */
    public static ZmFragmentCnLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_fragment_cn_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentCnLoginBinding(LinearLayout rootView, ZMLinearLayoutButton linkAliPayLogin, ZMLinearLayoutButton linkQQLogin, ZMLinearLayoutButton linkSSOLogin, ZMLinearLayoutButton linkWeChatLogin) {
        this.rootView = rootView;
        this.linkAliPayLogin = linkAliPayLogin;
        this.linkQQLogin = linkQQLogin;
        this.linkSSOLogin = linkSSOLogin;
        this.linkWeChatLogin = linkWeChatLogin;
    }

    /**
     * Each button is searched among the children of view in a fixed order, and the first one not
     * found ends the search. Because id is reassigned before each lookup, the thrown message names
     * exactly that missing id. The root is cast to LinearLayout only after all four are found.
     */
    public static ZmFragmentCnLoginBinding bind(View view) {
        int id = R.id.linkAliPayLogin;
        ZMLinearLayoutButton linkAliPayLogin = (ZMLinearLayoutButton) ViewBindings.findChildViewById(view, id);
        if (linkAliPayLogin != null) {
            id = R.id.linkQQLogin;
            ZMLinearLayoutButton linkQQLogin = (ZMLinearLayoutButton) ViewBindings.findChildViewById(view, id);
            if (linkQQLogin != null) {
                id = R.id.linkSSOLogin;
                ZMLinearLayoutButton linkSSOLogin = (ZMLinearLayoutButton) ViewBindings.findChildViewById(view, id);
                if (linkSSOLogin != null) {
                    id = R.id.linkWeChatLogin;
                    ZMLinearLayoutButton linkWeChatLogin = (ZMLinearLayoutButton) ViewBindings.findChildViewById(view, id);
                    if (linkWeChatLogin != null) {
                        return new ZmFragmentCnLoginBinding((LinearLayout) view, linkAliPayLogin, linkQQLogin, linkSSOLogin, linkWeChatLogin);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
