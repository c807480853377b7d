/*
 * Binds a prompt row: a FrameLayout root whose single TextView is exposed as prompt. Inflation and
 * binding share one path through bind, which checks the TextView before the private constructor is
 * called.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmItemEncryptDataPromptItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView prompt;

    public static ZmItemEncryptDataPromptItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * If attachToParent is true, viewGroup must not be null; the inflater itself never attaches,
     * so attaching happens only through addView here.
     */
    public static ZmItemEncryptDataPromptItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_item_encrypt_data_prompt_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmItemEncryptDataPromptItemBinding(FrameLayout rootView, TextView prompt) {
        this.rootView = rootView;
        this.prompt = prompt;
    }

    /**
     * With a single child, id is fixed, so any failure names R.id.prompt; a found TextView under a
     * root that is not a FrameLayout fails the cast instead.
     */
    public static ZmItemEncryptDataPromptItemBinding bind(View view) {
        int id = R.id.prompt;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new ZmItemEncryptDataPromptItemBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
