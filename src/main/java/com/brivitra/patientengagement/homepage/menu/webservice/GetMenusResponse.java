package com.brivitra.patientengagement.homepage.menu.webservice;

import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuGroup;
import com.brivitra.patientengagement.homepage.menu.webservice.items.MenuItem;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * The home page's menus as the server sends them, keyed by menu tab: each tab's title, its groups
 * of features, and its quick links.
 */
public class GetMenusResponse {

    @SerializedName("MenuTitles")
    private Map<String, String> _menuTitles;

    @SerializedName("Menus")
    private Map<String, MenuGroup[]> _menus;

    @SerializedName("QuickLinkMenus")
    private Map<String, MenuItem[]> _quickLinkMenus;

    public Map<String, String> getKeyedMenuTitles() {
        return _menuTitles != null ? _menuTitles : new HashMap<>();
    }

    public Map<String, MenuGroup[]> getKeyedMenus() {
        return _menus != null ? _menus : new HashMap<>();
    }

    public Map<String, MenuItem[]> getKeyedQuickLinkMenus() {
        return _quickLinkMenus != null ? _quickLinkMenus : new HashMap<>();
    }
}
