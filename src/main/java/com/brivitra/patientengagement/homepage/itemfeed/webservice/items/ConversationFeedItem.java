package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.homepage.R;
import com.google.gson.annotations.SerializedName;

/**
 * A new message of a conversation with the care team: a message item whose sender may also be a
 * MyChart user (a proxy or the patient), shown in the sender's tab colour with the date it was
 * sent. Its action opens the conversation as sent, with none of the legacy message rewrite.
 */
public class ConversationFeedItem extends MessageFeedItem {

    @SerializedName("TabColor")
    private int _tabColor;

    @SerializedName("DateSentDisplayText")
    private String _dateSentDisplayText;

    @SerializedName("IsSenderMyChartUser")
    private boolean _isSenderMyChartUser;

    @SerializedName("SenderWprId")
    private String _senderWprId;

    @Override
    public Action getPrimaryAction() {
        return _primaryAction;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_conversation;
    }

    public int getTabColor() {
        return _tabColor;
    }

    public String getDateSentDisplayText() {
        return _dateSentDisplayText;
    }

    public boolean getIsSenderMyChartUser() {
        return _isSenderMyChartUser;
    }

    public String getSenderWprId() {
        return _senderWprId;
    }
}
