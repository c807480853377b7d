package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import com.brivitra.patientengagement.core.images.ProviderImageSource;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * Model representing a provider's text bubble in the feed
 */
public class ProviderTextBubbleViewModel {

    private String _messagePreview;
    /**
     * The flag is stored independently of messagePreview. A non-empty preview with the flag set is
     * not reconciled here.
     */
    private boolean _hasNoPreview;
    private String _personName;
    private ProviderImageSource _personImage;
    private String _dateSentDisplayText;
    private PatientContext _patientContext;
    private int _tabColor;
    private boolean _isSenderMyChartUser;
    private String _senderWprId;

    /**
     * Constructor
     * @param messagePreview Body preview of the message
     * @param hasNoPreview Whether the message has no preview
     * @param personName The display name of the provider
     * @param personImage The {@link ProviderImageSource} object containing MyChart user image data
     * @param tabColor Color of the tab
     * @param dateSentDisplayText String date and time of when the message was sent
     * @param isSenderMyChartUser Whether the sender is a MyChart user
     * @param senderWprId The sender's WPR ID
     * @param context The {@link PatientContext} of the patient for whom this message should be displayed
     */
    public ProviderTextBubbleViewModel(String messagePreview, boolean hasNoPreview, String personName, ProviderImageSource personImage, int tabColor, String dateSentDisplayText, boolean isSenderMyChartUser, String senderWprId, PatientContext context)
    {
        // Values are kept exactly as passed, with no null checks, and nothing in this class
        // changes them afterwards. messagePreview, personName, dateSentDisplayText and senderWprId
        // are all Strings, so swapping them in a call still compiles. Note that tabColor comes
        // before dateSentDisplayText in the argument list.
        _messagePreview = messagePreview;
        _hasNoPreview = hasNoPreview;
        _personName = personName;
        _personImage = personImage;
        _patientContext = context;
        _tabColor = tabColor;
        _dateSentDisplayText = dateSentDisplayText;
        _isSenderMyChartUser = isSenderMyChartUser;
        _senderWprId = senderWprId;
    }

    public String getMessagePreview()
    {
        return _messagePreview;
    }

    public boolean hasNoPreview()
    {
        return _hasNoPreview;
    }

    public String getPersonName()
    {
        return _personName;
    }

    public ProviderImageSource getPersonImage()
    {
        return _personImage;
    }

    public boolean isSenderMyChartUser()
    {
        return _isSenderMyChartUser;
    }

    public String getSenderWprId()
    {
        return _senderWprId;
    }

    public PatientContext getPatientContext()
    {
        return _patientContext;
    }

    public int getTabColor(){
        return _tabColor;
    }

    public String getDateSentDisplayText() {
        return _dateSentDisplayText;
    }

}
