package com.brivitra.patientengagement.core.component;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.webservice.WebServiceError;

/**
 * A screen that shows a component's fragments: it launches them the way the component asks,
 * closes them, and handles the web-service failures that they hand up.
 */
public interface ComponentHost {

    void launchComponentFragment(@NonNull Fragment fragment, @NonNull NavigationType navigationType);

    void launchComponentFragment(@NonNull Fragment fragment, @NonNull NavigationType navigationType, Pair<View, String>[] transitionElements);

    /** Closes the component fragment with the given ID, if it is the one shown. */
    void closeComponentFragment(int componentId);

    boolean canCommitFragmentTransactions();

    void setComponentTitle(String title);

    void setAllowPopUpInterruptions(boolean allowPopUpInterruptions);

    /** @return true when the host handled the failure */
    boolean handleWebServiceTaskFailed(@NonNull WebServiceError error);

    /** Handles the failure and closes the component; @return true when the host handled it */
    boolean handleWebServiceTaskFailedAndClose(@NonNull WebServiceError error);

    /** Expands or collapses the host's tool bar, where it has one that collapses. */
    default void setToolBarExpanded(boolean isExpanded) {
    }
}
