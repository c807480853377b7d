/*
 * Gson model of one menu feature, mapping JSON keys to an id, name, icon descriptor, launch URI
 * ("ActivityDescriptor"), synonyms, application names and a color read through a custom color
 * adapter. The copy constructor turns any MenuFeature into an item tied to one fixed application
 * name. isValidApp is the test MenuGroup filtering uses to decide which items stay, and getIcon
 * resolves the icon descriptor through ImageSources each time it is called.
 */
package com.brivitra.patientengagement.homepage.menu.webservice.items;

import android.content.Context;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.utilities.GsonUtil;
import com.brivitra.patientengagement.homepage.ImageSources;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * {@link MenuFeature} implementation of a model object from WebService.
 */
@SuppressWarnings("WeakerAccess") // API object
public class MenuItem implements MenuFeature {
    @SerializedName("Id") private String _id;
    @SerializedName("Name") private String _displayText;
    @SerializedName("IconDescriptor") private String _iconDescriptor;
    @SerializedName("ActivityDescriptor") private String _launchUri;
    @SerializedName("Synonyms") private String[] _synonyms;
    /**
     * Names of the applications this item belongs to. isValidApp matches these against installed
     * app names, and a null array means the item is never kept.
     */
    @SerializedName("Applications") private String[] _applications;
    @JsonAdapter(GsonUtil.ColorJsonAdapter.class) @SerializedName("ColorHex") private int _color;


    /**
     * Empty constructor for GSON json parsing.
     */
    public MenuItem() {}

    /**
     * Creates a MenuItem from a MenuFeature, valid for the MYCHART application.
     *
     * @param feature a menu feature to convert to a MenuItem.
     */
    public MenuItem(MenuFeature feature) {
        _id = feature.getId();
        // Converts the feature's CharSequence text to a String and keeps null as null.
        _displayText = feature.getDisplayText() == null ? null : feature.getDisplayText().toString();
        _launchUri = feature.getLaunchUri();
        _synonyms = feature.getSynonyms();
        // The icon descriptor and color are not copied, so they stay null and 0, and getIcon then
        // receives a null descriptor.
        _applications = new String[]{"MYCHART"};
    }

    @Override
    public String getDisplayText() { return _displayText; }

    @Override
    public ImageSource getIcon(Context context) {
        return ImageSources.fromDescriptor(context, getIconDescriptor());
    }

    public String getIconDescriptor() { return _iconDescriptor; }

    @Override
    public String getId() { return _id; }

    @Override
    public String getLaunchUri() { return _launchUri; }

    @Override
    public String[] getSynonyms() {
        return _synonyms;
    }

    /**
     * The match ignores case, so ["MyApp"] matches an installed "myapp". The method returns false
     * when _applications is null or installedApps is empty. installedApps and its entries must be
     * non-null, because the inner loop calls equalsIgnoreCase on each entry.
     */
    public boolean isValidApp(List<String> installedApps) {
        if (_applications == null) {
            return false;
        }
        for (String app : _applications) {
            for (String installedApp : installedApps) {
                if (installedApp.equalsIgnoreCase(app)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lets callers replace the synonyms after parsing or copying.
     */
    public void setSynonyms(String[] synonyms) {
        _synonyms = synonyms;
    }

}
