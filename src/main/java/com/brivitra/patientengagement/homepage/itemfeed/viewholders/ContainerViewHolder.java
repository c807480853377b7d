package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.homepage.FeedCellListener;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;

/**
 * One row of the home page's feed: it holds the cell of its item (inflated from the item's
 * layout, kept while the next item has the same one) and gives the cell the person the row is
 * for and the listeners its actions go to.
 */
public class ContainerViewHolder extends FrameLayout {

    /**
     * Takes an action that posts to the server without showing anything.
     */
    public interface InvisiblePostListener {
        void onInvisiblePost(FeedItem feedItem, String uri);
    }

    private final FeedCellListener navigationListener;
    private final InvisiblePostListener invisiblePostListener;
    private BaseFeedCell contentView;
    private int contentLayoutId;
    private Person person;

    public ContainerViewHolder(Context context, FeedCellListener navigationListener, InvisiblePostListener invisiblePostListener) {
        super(context);
        this.navigationListener = navigationListener;
        this.invisiblePostListener = invisiblePostListener;
    }

    /**
     * Shows the item for the person in the cell its layout names, and returns that cell.
     */
    public BaseFeedCell bind(AbstractFeedItem item, Person person) {
        this.person = person;
        int layoutId = item.getViewHolderLayoutId();
        if (contentView == null || contentLayoutId != layoutId) {
            removeAllViews();
            contentView = (BaseFeedCell) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            contentLayoutId = layoutId;
            addView(contentView);
        }
        contentView.bind(item);
        return contentView;
    }

    public BaseFeedCell getContentView() {
        return contentView;
    }

    public Person getPerson() {
        return person;
    }

    public FeedCellListener getNavigationListener() {
        return navigationListener;
    }

    public InvisiblePostListener getInvisiblePostListener() {
        return invisiblePostListener;
    }
}
