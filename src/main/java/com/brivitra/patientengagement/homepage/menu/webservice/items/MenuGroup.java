/*
 * Holds a named group of menu items that Gson fills from the "Name", "Id" and "Items" JSON keys,
 * and supplies its name as header text. The filter methods keep only items whose application list
 * matches an installed app name, and the instance form replaces the group's own array with the
 * result. getMenuForInternalBuilds builds a fixed group of three items from internal features
 * instead of parsing one.
 */
package com.brivitra.patientengagement.homepage.menu.webservice.items;

import com.brivitra.patientengagement.homepage.InternalFeatures;
import com.brivitra.patientengagement.homepage.menu.views.MenuHeaderView;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu group model object from WebService.
 */
@SuppressWarnings({"WeakerAccess", "unused"}) // API object
public class MenuGroup implements MenuHeaderView.HeaderContent {
    @SerializedName("Name") private String _displayText;
    @SerializedName("Id") private String _id;
    @SerializedName("Items") private MenuItem[] _items;

    /**
     * Empty constructor for GSON json parsing.
     */
    public MenuGroup() {}

    public MenuGroup(String groupId) {
        _id = groupId;
    }

    // itemsToFilter must not be null, since the enhanced for loop throws NullPointerException on a
    // null array. Null entries are dropped, and so are items rejected by isValidApp. For example,
    // [A(apps "X"), null, B(no apps)] with installed ["x"] gives [A].
    public static MenuItem[] filterMenuItems(List<String> installedApps, MenuItem[] itemsToFilter) {
        List<MenuItem> menuItemList = new ArrayList<>();
        for (MenuItem item : itemsToFilter) {
            if (item != null && item.isValidApp(installedApps)) {
                menuItemList.add(item);
            }
        }
        // Copies into an array of exactly the kept size, so the result has no null slots and keeps
        // the input order.
        MenuItem[] items = new MenuItem[menuItemList.size()];
        for (int i = 0; i < menuItemList.size(); i++) {
            items[i] = menuItemList.get(i);
        }
        return items;
    }

    public void filterMenuItems(List<String> installedApps) {
        // Overwrites _items, so this only works after Gson has set Items; a group parsed without
        // that key would reach the null-array case above.
        _items = filterMenuItems(installedApps, _items);
    }

    @Override
    public CharSequence getDisplayText() { return _displayText; }

    public MenuItem[] getMenuItems() { return _items; }


    /**
     * Helper method which returns a special group object combining all internal features.
     *
     * @return a MenuGroup object which contains all internal features.
     */
    public static MenuGroup getMenuForInternalBuilds() {
        // Fields are set directly rather than parsed, and each item comes from the MenuItem copy
        // constructor.
        MenuGroup group = new MenuGroup();
        group._id = "internal";
        group._displayText = "Epic Internal Tools"; //TODO: localization..?
        group._items = new MenuItem[]{
                new MenuItem(InternalFeatures.diagnosticsFeature()),
                new MenuItem(InternalFeatures.featureFlagsFeature()),
                new MenuItem(InternalFeatures.logsFeature())
        };
        return group;
    }
}
