/*
 * Holds a title, an int icon value and a counter for one drawer entry.
 */
package org.kp.tpmg.preventivecare.alpha.model;

/**
 * Model class to store the navigation drawer element
 * details
 * 
 *
 */
public class NavDrawerItem {

    public String title;
    public int icon;
    public int counter;

    /**
     * Leaves title null and both icon and counter at 0.
     */
    public NavDrawerItem(){}

    /**
     * Arguments come in icon, title, count order, which differs from the field order; count is
     * stored in counter.
     */
    public NavDrawerItem(int icon, String title, int count){
        this.title = title;
        this.icon = icon;
        this.counter = count;
    }

	public int getCounter() {
		return counter;
	}

	public int getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public void setTitle(String title) {
		this.title = title;
	}


}
