package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import android.content.Context;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SessionUser;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.homepage.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * FeedItem that represents an image that is displayed on the feed when there are no items in it.
 * When {@link #getDrawableId(Context)} is called it randomly picks one of a static array of drawable ids.
 * A picked id is left out of the pool until the pool is used up and refilled.
 */
public class ZeroStateFeedItem extends FeedItem{

    /**
     * 0 means no image has been picked yet. Once picked, an item keeps the same image on every
     * later call.
     */
    private int _zeroStateDrawableId = 0;
    /**
     * The pool is static and shared by all instances, so successive items get distinct images
     * until all nine have been used.
     */
    private static List<Integer> imageIdsRemaining;
    private static int[] ZERO_STATE_DRAWABLES = {R.drawable.healthfeed_zerostateboat, R.drawable.healthfeed_zerostateglasses,
            R.drawable.healthfeed_zerostatehelicopter, R.drawable.healthfeed_zerostatehotairballoon, R.drawable.healthfeed_zerostatekite,
            R.drawable.healthfeed_zerostateplant, R.drawable.healthfeed_zerostatestar, R.drawable.healthfeed_zerostatesubmarine,
            R.drawable.healthfeed_zerostatesun};

    private String _zeroStateIconKey;

    /**
     * Creates a ZeroStateFeedItem without an icon key.
     */
    public ZeroStateFeedItem() { }

    /**
     * Creates a ZeroStateFeedItem and sets the drawable key
     * @param zeroStateIconKey drawable key for this item
     */
    public ZeroStateFeedItem(String zeroStateIconKey) {
        _zeroStateIconKey = zeroStateIconKey;
    }

    /**
     * @return The id of the drawable to be displayed.
     */
    public int getDrawableId(Context context) {
        IPEOrganization organization = SessionManager.get().getContext().getOrganization();
        // The first user is read below, so the session must hold at least one user. An empty list
        // throws IndexOutOfBoundsException.
        List<SessionUser> users = SessionManager.get().getContext().getUsers();

        // Without fun icons, use the drawable named by the icon key
        if( (SessionManager.get().getContext(organization, users.get(0)).getOrganization()).isFeatureAvailable(SupportedFeature.HP_REMOVE_FUN_ICONS) ) {
            // A blank key yields 0, and getIdentifier also returns 0 when no drawable has that
            // name. This path never touches the pool or the cached id.
            return StringUtils2.isNullOrWhiteSpace(getZeroStateIconKey()) ? 0 : context.getResources().getIdentifier(getZeroStateIconKey(), "drawable", context.getPackageName());
        }

        if(_zeroStateDrawableId == 0)
        {

            //If we have no images left in the pool we should refill it
            if( imageIdsRemaining == null || imageIdsRemaining.size() == 0)
            {
                // The pool is refilled only once it is empty. After nine picks, the tenth item
                // draws from a full pool again and may repeat any image.
                imageIdsRemaining = new ArrayList<>();
                for(int id : ZERO_STATE_DRAWABLES)
                {
                    imageIdsRemaining.add(id);
                }
            }

            //Pick a random index from the pool and set that as this items id
            Random r = new Random();
            // The index is within 0 to size minus one, and the pool is never empty here because of
            // the refill above.
            int index = r.nextInt(imageIdsRemaining.size());
            _zeroStateDrawableId = imageIdsRemaining.get(index);

            //Remove that id from the pool.
            imageIdsRemaining.remove(index);
        }

        return _zeroStateDrawableId;
    }

    /**
     * Returns the layout ID used to render this view holder.
     *
     * @return Layout ID of the item view
     */
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_zero_state;
    }

    /**
     * @return drawable key for this item
     */
    public String getZeroStateIconKey() {
        return _zeroStateIconKey;
    }
}
