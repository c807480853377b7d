package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import androidx.annotation.Keep;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.homepage.R;

/**
 * Model for a dependent in the user's MyChart
 */
public class PersonFeedItem extends FeedItem {
    /**
     * The dependent's profile
     */
    public Person person;
    /**
     * The number of feed items this user has
     */
    public int feedTotal;

    /**
     * Empty constructor for gson
     */
    @Keep
    public PersonFeedItem(){
    }

    /**
     * Constructor that parses in the person and their feed total
     * @param person        The dependent
     * @param feedTotal     The dependent's feed items
     */
    public PersonFeedItem(Person person, int feedTotal){
        // Fields are public and feedTotal has a setter, so the count can change after
        // construction.
        this.person = person;
        this.feedTotal = feedTotal;
    }

    /**
     * @return The number of feed items this dependent has
     */
    public int getFeedTotal() {
        // feedTotal is 0 when it is absent from the JSON, since Gson leaves the int at its
        // default.
        return feedTotal;
    }

    /**
     * @return The shared dependent as a person object
     */
    public Person getPerson() {
        return person;
    }

    /**
     * @return The layout ID of this object's view, wp_hmp_feed_person
     */
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_person;
    }

    /**
     * Set the number of feed items associated with this person
     * @param feedTotal The number of feed items
     */
    public void setFeedTotal(int feedTotal) {
        this.feedTotal = feedTotal;
    }

    /**
     * @return False, as we do not show a side bar for dependents
     */
    @Override
    public boolean shouldShowSideBar() {
        // Always false for dependents, whatever the person data.
        return false;
    }
}
