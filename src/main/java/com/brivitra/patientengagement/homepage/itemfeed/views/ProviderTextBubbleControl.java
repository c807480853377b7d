/*
 * Draws a message preview bubble: sender name, preview text, an optional sent date and a sender
 * photo, all tinted from the view model's tab color. setViewModel binds the children on first use
 * and derives two pale shades of the tab color. It tints the bubble's layers and the tail images
 * with those shades, then picks one of two photo views. If the sender is a patient user whose id
 * matches, ignoring case, a person in the patient context's list, that person's photo is shown;
 * otherwise the provider photo is shown. The unused photo view is made INVISIBLE rather than GONE,
 * so it still holds its layout space.
 */
package com.brivitra.patientengagement.homepage.itemfeed.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.ui.MyChartTextView;
import com.brivitra.patientengagement.core.ui.PersonImageView;
import com.brivitra.patientengagement.core.ui.ProviderImageView;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.auxiliary.TabColorUtil;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ProviderTextBubbleViewModel;

import java.util.List;

public class ProviderTextBubbleControl extends LinearLayout {
    public ProviderImageView providerImage;
    public PersonImageView personImage;
    public MyChartTextView personName;
    public MyChartTextView messagePreview;
    public ImageView messageTailBorder;
    public ImageView messageTail;
    public View messageBackground;
    public MyChartTextView dateSent;

    public ProviderTextBubbleControl(Context context) {
        super(context);
    }

    public ProviderTextBubbleControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProviderTextBubbleControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindViews(){
        providerImage = findViewById(R.id.wp_provider_photo);
        personImage = findViewById(R.id.wp_person_photo);
        personName = findViewById(R.id.wp_person_name);
        messagePreview = findViewById(R.id.wp_message_preview);
        messageTail = findViewById(R.id.wp_message_tail);
        messageTailBorder = findViewById(R.id.wp_message_tail_border);
        messageBackground = findViewById(R.id.wp_message_background);
        dateSent = findViewById(R.id.wp_date_sent);
    }

    public void setViewModel(ProviderTextBubbleViewModel textBubbleViewModel){
        if (personName == null) {
            bindViews();
        }
        int tabColor = TabColorUtil.toColor(textBubbleViewModel.getTabColor(),getContext());
        // Halfway blend toward white, used for bubble layer 1, the tail border and the photo.
        // Channels are truncated, so pure red (255,0,0) becomes (255,127,127).
        int tiledColorRegular = ColorUtils.blendARGB(tabColor, Color.WHITE, 0.5f);
        // Blend at 0.85 toward white, used for bubble layer 0 and the tail. Pure red becomes
        // (255,216,216), paler than the halfway shade.
        int tailColor = ColorUtils.blendARGB(tabColor, Color.WHITE, 0.85f);

        // Set name, preview and date sent text
        personName.setText(textBubbleViewModel.getPersonName());
        messagePreview.setText(textBubbleViewModel.getMessagePreview());
        // A null or whitespace date is hidden with GONE, so it takes no space.
        if(!StringUtils2.isNullOrWhiteSpace(textBubbleViewModel.getDateSentDisplayText())){
            dateSent.setText(textBubbleViewModel.getDateSentDisplayText());
            dateSent.setVisibility(VISIBLE);
        } else{
            dateSent.setVisibility(GONE);
        }

        // Colorify bubble XML
        LayerDrawable messageBubbleDrawable = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.wp_message_bubble_oval).mutate();
        messageBubbleDrawable.getDrawable(0).setTint(tailColor);
        messageBubbleDrawable.getDrawable(1).setTint(tiledColorRegular);

        // Colorify tail XML and border
        Drawable tail = ContextCompat.getDrawable(getContext(), R.drawable.wp_hmp_new_tail);
        Drawable tailBorder = ContextCompat.getDrawable(getContext(), R.drawable.wp_hmp_new_tail_border);
        DrawableUtil.colorifyDrawable(tail, tailColor);
        DrawableUtil.colorifyDrawable(tailBorder, tiledColorRegular);
        messageTail.setImageDrawable(tail);
        messageTailBorder.setImageDrawable(tailBorder);

        // Add the drawable
        messageBackground.setBackground(messageBubbleDrawable);

        // Only a sender flagged as a patient user with a non-null id is searched for among the
        // patient context's people.
        if(textBubbleViewModel.isSenderMyChartUser() && textBubbleViewModel.getSenderWprId() != null){
            List<Person> patientPeople = textBubbleViewModel.getPatientContext().getPersonList();
            if(patientPeople != null) {
                for (Person person : patientPeople) {
                    // The first matching person wins and the method returns, so the provider-image
                    // path below is skipped.
                    if (person != null && textBubbleViewModel.getSenderWprId().equalsIgnoreCase(person.getIdentifier())) {
                        personImage.setPerson(person,48,tiledColorRegular);
                        providerImage.setVisibility(INVISIBLE);
                        personImage.setVisibility(VISIBLE);
                        return;
                    }
                }
            }
        }

        // Reached when no person matched. The provider image gets both shades and a value of 1 dp
        // converted to pixels.
        providerImage.setProviderImage(textBubbleViewModel.getPersonImage(),textBubbleViewModel.getPersonName(),textBubbleViewModel.getPatientContext(),tailColor,tiledColorRegular, (int)DrawableUtil.convertDPtoPX(getContext(), 1));
        personImage.setVisibility(INVISIBLE);
        providerImage.setVisibility(VISIBLE);
    }
}
