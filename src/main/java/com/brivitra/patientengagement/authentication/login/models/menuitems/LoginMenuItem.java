/*
 * Holds a login menu entry's display name, icon descriptor and URI. Gson fills them from the JSON
 * keys "Name", "IconUrl" and "Uri", or the Feature constructor copies them from a parsed
 * configuration Feature, with the name picked for a culture. getIcon resolves the icon descriptor
 * into an image, with white as the default color.
 */
package com.brivitra.patientengagement.authentication.login.models.menuitems;

import android.content.Context;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.models.configparser.Feature;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.google.gson.annotations.SerializedName;

public class LoginMenuItem {

    //region members -----------------------------------------

    @SerializedName("Name")
    private String _name;

    @SerializedName("IconUrl")
    private String _iconUrl;

    @SerializedName("Uri")
    private String _uri;

    //endregion

    //region ctors -------------------------------------------

    public LoginMenuItem() {
        // Used for deserialization
    }

    /**
     * The name defaults to "" when the Feature has no name, so this constructor never leaves it
     * null. The URI and the icon URL are copied as they are and may be null.
     */
    public LoginMenuItem(Feature feat, String cultureType) {
        _name = "";
        if (feat.getName() != null) {
            _name = feat.getName().getString(cultureType);
        }
        _uri = feat.getUri();
        _iconUrl = feat.getIconUrl();
    }

    //endregion

    //region properties --------------------------------------

    public ImageSource getIcon(Context context) {
        // white is default
        return DrawableUtil.getImageDataSourceFromImageDescriptor(context, _iconUrl, null, null, R.color.wp_White);
    }

    public String getName() {
        return _name;
    }

    public String getUri() {
        return _uri;
    }

    public void setName(String name) {
        this._name = name;
    }

    /**
     * LoginFeature's URI checks all read the value set here, so changing it changes how that item
     * is classified.
     */
    public void setUri(String uri) {
        this._uri = uri;
    }

    //endregion
}
