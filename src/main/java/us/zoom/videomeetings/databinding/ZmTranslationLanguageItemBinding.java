/*
 * Wraps the list-item layout for one translation language, giving typed access to its check image
 * and its text view. Both inflate overloads end in bind, so bind is the only place that checks the
 * layout holds every required view. The root ConstraintLayout is stored twice, as rootView and as
 * languageLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmTranslationLanguageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout languageLayout;
    @NonNull
    public final ImageView selectedLanguage;
    @NonNull
    public final TextView translationText;

    @NonNull
    public static ZmTranslationLanguageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
     * the root by hand when asked. Passing true with a null viewGroup fails at addView.
     */
    @NonNull
    public static ZmTranslationLanguageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_translation_language_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmTranslationLanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout languageLayout, @NonNull ImageView selectedLanguage, @NonNull TextView translationText) {
        this.rootView = rootView;
        this.languageLayout = languageLayout;
        this.selectedLanguage = selectedLanguage;
        this.translationText = translationText;
    }

    @NonNull
    public static ZmTranslationLanguageItemBinding bind(@NonNull View view) {
        // The root itself serves as languageLayout, so it is cast before any child lookup. A root
        // that is not a ConstraintLayout throws ClassCastException rather than the missing-view
        // error.
        ConstraintLayout languageLayout = (ConstraintLayout) view;
        // id always holds the ID of the latest lookup, so the exception names the first view not
        // found. For example, it names translation_text when selected_language was found but
        // translation_text was not.
        int id = R.id.selected_language;
        // findChildViewById searches the children of view and returns null when none has this ID.
        ImageView selectedLanguage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (selectedLanguage != null) {
            id = R.id.translation_text;
            TextView translationText = (TextView) ViewBindings.findChildViewById(view, id);
            if (translationText != null) {
                return new ZmTranslationLanguageItemBinding(languageLayout, languageLayout, selectedLanguage, translationText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
