/*
 * Declares the subscription form's view references and the four values its bindings use: a regular
 * typeface, a medium typeface, the subscription data and the click handler. Reads go through plain
 * getters. Writes go through abstract setters, which the generated subclass implements to mark the
 * matching part of the layout dirty and request a rebind. The fields are also public, and
 * assigning them directly skips that marking.
 */
package app.pregnancy.binding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionDataObject;

import pregnancy.subscription.ui.PregnancySubscriptionFragment;

/**
 * Base view data binding of the subscription form layout.
 */

public abstract class SubscriptionFormBinding extends ViewDataBinding {


    @NonNull
    public final RelativeLayout baseLayout;

    @NonNull
    public final EditText emailEt;

    @NonNull
    public final TextView estimatedDateText;

    @NonNull
    public final EditText estimatedDateEt;

    @NonNull
    public final TextView estimatedDateTv;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Button subscribeTxt;

    @NonNull
    public final Button unsubscribeTv;

    @NonNull
    public final TextView updatedDate;

    public Typeface typeface;
    public SubscriptionDataObject subscriptionData;
    public PregnancySubscriptionFragment handler;
    public Typeface robotoMedium;

    /**
     * Parameter names differ from the fields they fill, so each field is fixed by position.
     * estimatedDateTv lands in estimatedDateText, noteEt in estimatedDateEt, updatedDateTv in
     * estimatedDateTv, titleTv in titleView, subscribeButton in subscribeTxt, updateButton in
     * unsubscribeTv and estimatedDateLabel in updatedDate. estimatedDateLl and llContainer are not
     * kept.
     */
    public SubscriptionFormBinding(Object parent, View view, int nVariables,
                                   RelativeLayout root,
                                   EditText emailEt,
                                   TextView estimatedDateTv,
                                   EditText noteEt,
                                   LinearLayout estimatedDateLl,
                                   TextView updatedDateTv,
                                   LinearLayout llContainer,
                                   NestedScrollView sv,
                                   TextView titleTv,
                                   Button subscribeButton, Button updateButton, TextView estimatedDateLabel) {
        super(parent, view, nVariables);
        this.baseLayout = root;
        this.emailEt = emailEt;
        this.estimatedDateText = estimatedDateTv;
        this.estimatedDateEt = noteEt;
        this.estimatedDateTv = updatedDateTv;
        this.scrollView = sv;
        this.titleView = titleTv;
        this.subscribeTxt = subscribeButton;
        this.unsubscribeTv = updateButton;
        this.updatedDate = estimatedDateLabel;
    }

    public PregnancySubscriptionFragment getMyhandler() {
        return handler;
    }

    /**
     * Returns typeface, the field that setRobotoRegular fills.
     */
    public Typeface getRobotoRegular() {
        return typeface;
    }

    public Typeface getRobotoMedium() {
        return robotoMedium;
    }

    public SubscriptionDataObject getSubscriptionObject() {
        return subscriptionData;
    }

    /**
     * The subclass implements each setter to store its value. All of them except setRobotoMedium
     * also set a dirty bit and request a rebind.
     */
    public abstract void setMyhandler(PregnancySubscriptionFragment handler);

    public abstract void setRobotoRegular(Typeface typeface);

    public abstract void setRobotoMedium(Typeface typeface);

    public abstract void setSubscriptionObject(SubscriptionDataObject subscriptionDataObject);
}
