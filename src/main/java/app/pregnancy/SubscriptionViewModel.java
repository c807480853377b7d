/*
 * Exposes pregnancy subscription operations to the UI by building a fresh
 * PregnancySubscriptionRepository for each call and giving it that call's arguments. The three
 * calls that return LiveData hand the caller the repository's result to observe. The three void
 * calls pass their arguments straight to a repository method. Each call that gets past its
 * argument checks replaces the repository field, so the field refers only to the latest
 * repository, while LiveData returned earlier stays tied to its own.
 */
package app.pregnancy;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionBaseJsonRespRoot;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionRootJsonObject;

public final class SubscriptionViewModel extends ViewModel {

    public PregnancySubscriptionRepository repository;

    public final LiveData<SubscriptionRootJsonObject> callSubscribeAPI(Context context,
                                                                       String campaignId,
                                                                       String dateType,
                                                                       String dateValue,
                                                                       String emailAddress) {
        // Each parameter check throws on null before any repository is built, so a null argument
        // never reaches the repository.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
        Intrinsics.checkParameterIsNotNull(dateType, "dateType");
        Intrinsics.checkParameterIsNotNull(dateValue, "dateValue");
        Intrinsics.checkParameterIsNotNull(emailAddress, "emailAddress");

        // callSubscribeAPI is called with no arguments, so this five-argument constructor is the
        // only place these values are passed in.
        repository = new PregnancySubscriptionRepository(context, campaignId, dateType, dateValue, emailAddress);

        if (repository != null) {
            return repository.callSubscribeAPI();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final LiveData<SubscriptionBaseJsonRespRoot> callUpdateSubscriptionApi(Context context,
                                                                                  String campaignId,
                                                                                  String dateType,
                                                                                  String dateValue,
                                                                                  String emailAddress,
                                                                                  String subscriptionId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
        Intrinsics.checkParameterIsNotNull(dateType, "dateType");
        Intrinsics.checkParameterIsNotNull(dateValue, "dateValue");
        Intrinsics.checkParameterIsNotNull(emailAddress, "emailAddress");
        Intrinsics.checkParameterIsNotNull(subscriptionId, "subscriptionId");

        // Same values as subscribe plus subscriptionId, which selects the six-argument
        // constructor. updateSubscriptionForDate is likewise called with no arguments.
        repository = new PregnancySubscriptionRepository(context, campaignId, dateType, dateValue,
                emailAddress, subscriptionId);

        if (repository != null) {
            return repository.updateSubscriptionForDate();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void deleteFromSubscriptionTable(Context context, String campaignId) {
        // Only campaignId goes through the parameter check. The repository from the no-argument
        // constructor is built first, then a null context throws NullPointerException in the
        // explicit branch, so the field is replaced even in that case.
        Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
        repository = new PregnancySubscriptionRepository();
        if (repository != null) {
            if (context != null) {
                repository.deleteSubscription(context, campaignId);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final LiveData<SubscriptionBaseJsonRespRoot> deleteSubscription(Context context,
                                                                           Activity activity,
                                                                           String subscriptionId) {
        // Context and activity are checked by explicit branches before the three-argument
        // constructor runs. A null for either throws NullPointerException with no repository
        // built, and the field keeps its previous value.
        Intrinsics.checkParameterIsNotNull(subscriptionId, "subscriptionId");
        if (context != null) {
            if (activity != null) {
                repository = new PregnancySubscriptionRepository(context, activity, subscriptionId);
                if (repository != null) {
                    return repository.deleteSubscription();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void updateSubscriptionTableWithEmailAndDate(Context context,
                                                              String campaignId,
                                                              String subscriptionId,
                                                              String dateType,
                                                              String dateValue,
                                                              String emailAddress,
                                                              String week,
                                                              String pageUrl,
                                                              String isReadOnly){
        // context is not checked here and reaches the repository as given, possibly null, while
        // the eight strings must be non-null. They are passed in declared order, ending with week,
        // pageUrl, isReadOnly.
        Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
        Intrinsics.checkParameterIsNotNull(subscriptionId, "subscriptionId");
        Intrinsics.checkParameterIsNotNull(dateType, "dateType");
        Intrinsics.checkParameterIsNotNull(dateValue, "dateValue");
        Intrinsics.checkParameterIsNotNull(emailAddress, "emailAddress");
        Intrinsics.checkParameterIsNotNull(week, "week");
        Intrinsics.checkParameterIsNotNull(pageUrl, "pageUrl");
        Intrinsics.checkParameterIsNotNull(isReadOnly, "isReadOnly");

        repository = new PregnancySubscriptionRepository();
        if (repository != null){
            repository.updateSubscriptionWithEmailAndDate(context,campaignId,subscriptionId,dateType,dateValue,emailAddress,week,pageUrl,isReadOnly);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void updateTableAfterSubscribe(Context context,
                                                String campaignId,
                                                String subscriptionId,
                                                String dateType,
                                                String dateValue,
                                                String emailAddress,
                                                String isSubscribed,
                                                String isReadOnly,
                                                String week,
                                                String pageUrl){
        // As above, only context may be null. Here isSubscribed and isReadOnly come before week
        // and pageUrl, whereas the previous method puts isReadOnly after them. Because every one
        // is a String, a swapped argument still compiles.
        Intrinsics.checkParameterIsNotNull(campaignId, "campaignId");
        Intrinsics.checkParameterIsNotNull(subscriptionId, "subscriptionId");
        Intrinsics.checkParameterIsNotNull(dateType, "dateType");
        Intrinsics.checkParameterIsNotNull(dateValue, "dateValue");
        Intrinsics.checkParameterIsNotNull(emailAddress, "emailAddress");
        Intrinsics.checkParameterIsNotNull(isSubscribed, "isSubscribed");
        Intrinsics.checkParameterIsNotNull(isReadOnly, "isReadOnly");
        Intrinsics.checkParameterIsNotNull(week, "week");
        Intrinsics.checkParameterIsNotNull(pageUrl, "pageUrl");

        repository = new PregnancySubscriptionRepository();
        if (repository != null){
            repository.updateAfterSubscribe(context,campaignId,subscriptionId,dateType,dateValue,emailAddress,isSubscribed,isReadOnly,week,pageUrl);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
