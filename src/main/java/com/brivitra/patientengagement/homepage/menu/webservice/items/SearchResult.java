package com.brivitra.patientengagement.homepage.menu.webservice.items;

import android.content.Context;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.homepage.ImageSources;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;
import com.brivitra.patientengagement.homepage.menu.views.MenuRowView;

/**
 * The data to represent a search result to be displayed in a MenuRowView.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class SearchResult implements MenuRowView.RowItem, Comparable<SearchResult> {
    private MenuFeature _feature;
    private SearchRating _rating;
    private CharSequence _displayText;
    private CharSequence _subDisplayText;
    private String _iconDescriptor;
    private String _matchedDescription;

    // Leaves the rating null, so a result built this way must not be compared or sorted.
    public SearchResult(MenuFeature menuFeature) {
        _feature = menuFeature;
    }

    /**
     * Creates a new SearchResult instance
     *
     * @param feature the {@link MenuFeature} that matched the search.
     * @param rating the {@link SearchRating} of the match.
     * @param displayText the text which should be shown to the user.
     * @param subDisplayText the subtext which should be shown to the user.
     * @param iconDescriptor the descriptor of the icon to show.
     * @param matchedText the synonym's text which matched the user's query.
     */
    public SearchResult(MenuFeature feature,
                        SearchRating rating,
                        CharSequence displayText,
                        CharSequence subDisplayText,
                        String iconDescriptor,
                        String matchedText) {
        _feature = feature;
        _rating = rating;
        _displayText = displayText;
        _iconDescriptor = iconDescriptor;
        _matchedDescription = matchedText;
        _subDisplayText = subDisplayText;
    }

    @Override
    public int compareTo(SearchResult o) {
        return _rating.compareTo(o.getRating());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SearchResult)) {
            return false;
        } else {
            SearchResult toCompare = (SearchResult)o;
            // Two results are equal when their features share an id, regardless of rating or
            // matched text. The same feature reached through different synonyms is therefore the
            // same result. Both features and their ids must be non-null.
            return _feature.getId().equals(toCompare.getFeature().getId());
        }
    }

    @Override
    public int hashCode() {
        return _feature.getId().hashCode();
    }

    @Override
    public CharSequence getDisplayText() { return _displayText; }

    @Override
    public MenuFeature getFeature() {
        return _feature;
    }

    @Override
    public ImageSource getIcon(Context context) {
        return ImageSources.fromDescriptor(context, _iconDescriptor);
    }

    @Override
    public String getMatchedDescription() {
        return _matchedDescription;
    }

    /**
     * Gets the associated {@link SearchRating} for this result.
     *
     * @return The {@link SearchRating} for this result.
     */
    public SearchRating getRating() {
        return _rating;
    }

    @Override
    public CharSequence getSubDisplayText() { return _subDisplayText; }
}
