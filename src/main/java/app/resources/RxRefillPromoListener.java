package app.resources;

import android.content.pm.PackageInfo;

/**
 * Rx Refill promo click listener
 * */
public interface RxRefillPromoListener {
    /**
     * Implementations receive the package info tied to the clicked promo.
     */
    void onRxRefillPromoClicked(PackageInfo packageInfo);
}
