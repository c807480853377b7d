/*
 * Shows a message item as a feed cell. The subject goes into the base text control in semibold,
 * and a provider text bubble previews the body. After the base binding, bind builds a patient
 * context when the container's person is a Patient, using the session's organization and its first
 * user. It hands that context, together with the message fields, to the bubble's view model.
 * bindViews must run first so that the bubble and the base controls are set.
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
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.MessageFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ProviderTextBubbleViewModel;

public class MessageFeedCell extends FeedCell {

    public ProviderTextBubbleControl textBubble;

    public MessageFeedCell(Context context) {
        super(context);
    }

    public MessageFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageFeedCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bind(AbstractFeedItem feedItem) {
        super.bind(feedItem);

        if (feedItem instanceof MessageFeedItem) {
            MessageFeedItem messageFeedItem = (MessageFeedItem) feedItem;

            // Runs after super.bind, so it is applied on top of whatever the base binding put into
            // the text control.
            displayTextControl.setSemiBoldText(messageFeedItem.getSubjectDisplayText());

            // Null for any person who is not a Patient; the bubble model then gets a null patient
            // context.
            PatientContext patientContext = getContainerViewHolder().getPerson() instanceof Patient ?
                    SessionManager.get().getContext(SessionManager.get().getContext().getOrganization(), (SessionUser) SessionManager.get().getContext().getUsers().get(0), (Patient) getContainerViewHolder().getPerson()) : null;

            // A null or whitespace preview hides the bubble and skips building a new view model,
            // so the bubble's current model is left unchanged.
            if (StringUtils2.isNullOrWhiteSpace(messageFeedItem.getBodyPreviewDisplayText())) {
                textBubble.setVisibility(GONE);
            } else {
                textBubble.setVisibility(VISIBLE);
                // The preview text, no-preview flag, sender text and the item itself fill the
                // model, with fixed values in the remaining slots and the patient context last.
                ProviderTextBubbleViewModel viewModel = new ProviderTextBubbleViewModel(
                        messageFeedItem.getBodyPreviewDisplayText(),
                        messageFeedItem.hasNoPreview(),
                        messageFeedItem.getSenderDisplayText(),
                        messageFeedItem,
                        -1,
                        null,
                        false,
                        null,
                        patientContext
                );
                textBubble.setViewModel(viewModel);
            }
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        textBubble = (ProviderTextBubbleControl) findViewById(R.id.wp_text_bubble_control);
    }

}
