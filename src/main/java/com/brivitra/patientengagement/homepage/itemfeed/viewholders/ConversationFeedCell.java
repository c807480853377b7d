/*
 * Binds a ConversationFeedItem. The subject goes into the shared header. When a body preview
 * exists, a ProviderTextBubbleControl gets a view model built from the item's preview, sender,
 * color and date fields. When the container's person is a Patient, a PatientContext is built from
 * the session's organization, the first session user and that patient, and it is passed into the
 * view model; otherwise the view model gets null.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Patient;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SessionUser;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.views.ProviderTextBubbleControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ConversationFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ProviderTextBubbleViewModel;

public class ConversationFeedCell extends FeedCell {

    public ProviderTextBubbleControl bubbleControl;

    public ConversationFeedCell(Context context) {
        super(context);
    }

    public ConversationFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConversationFeedCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(AbstractFeedItem item) {
        super.bind(item);
        if (item instanceof ConversationFeedItem) {
            final ConversationFeedItem conversationFeedItem = (ConversationFeedItem)item;
            displayTextControl.setSemiBoldText(conversationFeedItem.getSubjectDisplayText());

            // Stays null unless the container's person is a Patient, and it is passed as null in
            // that case.
            PatientContext patientContext = null;
            if (getContainerViewHolder().getPerson() instanceof Patient) {
                // Requires a session context whose user list has at least one entry, because index
                // 0 is cast to SessionUser. The context is built before the preview check, so it
                // is computed even when the bubble ends up hidden.
                patientContext = SessionManager.get().getContext(SessionManager.get().getContext().getOrganization(),
                        (SessionUser)SessionManager.get().getContext().getUsers().get(0),
                        (Patient)getContainerViewHolder().getPerson());
            }

            if (StringUtils2.isNullOrWhiteSpace(conversationFeedItem.getBodyPreviewDisplayText())) {
                // Set bubble control to be GONE if we have an empty bubble text
                bubbleControl.setVisibility(GONE);
            } else {
                // Set back to VISIBLE explicitly because an earlier bind may have hidden the
                // bubble.
                bubbleControl.setVisibility(VISIBLE);
                // The item is passed as the fourth argument next to its own extracted fields, and
                // the argument order must match the ProviderTextBubbleViewModel constructor.
                bubbleControl.setViewModel(new ProviderTextBubbleViewModel(conversationFeedItem.getBodyPreviewDisplayText(),
                        conversationFeedItem.hasNoPreview(),
                        conversationFeedItem.getSenderDisplayText(),
                        conversationFeedItem,
                        conversationFeedItem.getTabColor(),
                        conversationFeedItem.getDateSentDisplayText(),
                        conversationFeedItem.getIsSenderMyChartUser(),
                        conversationFeedItem.getSenderWprId(),
                        patientContext));
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        bubbleControl = (ProviderTextBubbleControl)findViewById(R.id.wp_text_bubble_control);
    }
}
