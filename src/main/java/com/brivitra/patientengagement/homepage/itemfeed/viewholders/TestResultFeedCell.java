/*
 * Binds a test result feed item to its card, setting the result details text and, when the item
 * has a comment, showing a provider comment bubble built from the item. For the bubble, it may
 * build a patient session context when the card's person is a Patient. The bubble is hidden when
 * there is no comment. bindViews looks up the bubble, and it must run before bind.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SessionUser;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.views.ProviderTextBubbleControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ProviderTextBubbleViewModel;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.TestResultFeedItem;

public class TestResultFeedCell extends FeedCell {

    public ProviderTextBubbleControl commentBubble;

    public TestResultFeedCell(Context context) {
        super(context);
    }

    public TestResultFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestResultFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);

        if (item instanceof TestResultFeedItem) {
            TestResultFeedItem tItem = (TestResultFeedItem)item;
            this.displayTextControl.setDisplayText(tItem.getResultDetailsDisplayText());

            if (tItem.hasComment()) {
                // The context stays null unless the card's person is a Patient, and in that case
                // the bubble gets null.
                PatientContext patientContext = null;
                if (getContainerViewHolder().getPerson() instanceof Patient) {
                    // The patient context is built from the current session's organization and its
                    // first user, so the session's user list must not be empty when a Patient card
                    // with a comment is bound.
                    patientContext = SessionManager.get().getContext(
                            SessionManager.get().getContext().getOrganization(),
                            (SessionUser) SessionManager.get().getContext().getUsers().get(0),
                            (Patient)getContainerViewHolder().getPerson());
                }
                this.commentBubble.setVisibility(View.VISIBLE);
                // The bubble gets the comment preview, the provider text and the item itself, plus
                // the patient context computed above.
                this.commentBubble.setViewModel(new ProviderTextBubbleViewModel(tItem.getCommentPreviewDisplayText(),
                        false,
                        tItem.getProviderDisplayText(),
                        tItem,
                        -1,
                        null,
                        false,
                        null,
                        patientContext));
            } else {
                // Hiding the bubble also clears the bubble that a previous bind of the same cell
                // may have shown.
                this.commentBubble.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        commentBubble = findViewById(R.id.wp_text_bubble_control);
    }
}
