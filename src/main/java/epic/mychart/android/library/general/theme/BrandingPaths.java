/*
 * Holds where an organization's branding assets live and fetches branding images through a lazily
 * built ImageProvider. The constructor derives relative CSS, header image and image directory
 * paths from a domain, and Gson can fill the same fields from JSON keys in either camelCase or
 * PascalCase. The provider's base address is the website URL joined with the relative image
 * directory. It is rebuilt when the website URL changes, and it is not serialized, so image
 * lookups recreate it on first use.
 */
package epic.mychart.android.library.general.theme;

import android.graphics.Bitmap;

import com.brivitra.patientengagement.core.images.ImageCache;
import com.brivitra.patientengagement.core.session.theme.BrandingInfo;
import com.brivitra.patientengagement.core.session.theme.ImageProvider;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrandingPaths implements Serializable, BrandingInfo {

    /**
     * Each field's alternate name lets Gson read keys such as "BaseImageDirectory" as well as
     * "baseImageDirectory".
     */
    @SerializedName(value = "hasAcordexLicense", alternate = "HasAcordexLicense")
    private boolean _hasAcordexLicense;

    @SerializedName(value = "baseImageDirectory", alternate = "BaseImageDirectory")
    private String _baseImageDirectory;

    @SerializedName(value = "brandingSettings", alternate = "BrandingSettings")
    private String _brandingCSSRelativePath;

    @SerializedName(value = "backgroundImage", alternate = "BackgroundImage")
    private String _headerBackgroundImageRelativePath;

    /**
     * Being transient, the provider is not serialized and is null after deserialization until
     * getOrCreateImageProvider runs.
     */
    private transient ImageProvider imageProvider = null;
    private String websiteUrl;

    public BrandingPaths(String domain, String websiteUrl) {
        this(domain, websiteUrl, true);
    }

    public BrandingPaths (String domain, String websiteUrl, boolean initProvider) {
        // The paths are relative, for example domain "abc" gives
        // "abc/styles/brandingsettings.css", "abc/images/background_mobile.png" and "abc/images/".
        _brandingCSSRelativePath = domain + "/styles/brandingsettings.css";
        _headerBackgroundImageRelativePath = domain + "/images/background_mobile.png";
        _baseImageDirectory = domain + "/images/";
        this.websiteUrl = websiteUrl;
        if (initProvider) {
            initImageProvider();
        }
    }

    public static String buildMobileAssetsUrl(String website, String language) {
        // Plain concatenation adds no slash, so website must end in one. Example: "W/" with
        // language "en" gives "W/api/MobileAssets/LoadMobileAssets?lang=en".
        return website + "api/MobileAssets/LoadMobileAssets?lang=" + language;
    }

    public String getRelativeBrandingCssPath() {
        return _brandingCSSRelativePath;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
        // The provider is rebuilt for the new URL only if one already existed. Otherwise it is
        // left to be created lazily.
        if (imageProvider != null) {
            imageProvider = null;
            initImageProvider();
        }
    }

    /**
     * Retrieves or creates the {@link ImageProvider} for the website URL and relative base image directory.
     *
     * @return The {@link ImageProvider} instance for the current configuration, or null if required properties are missing
     */
    private ImageProvider getOrCreateImageProvider() {
        if (getRelativeBaseImageDirectory() == null || getWebsiteUrl() == null || getRelativeBaseImageDirectory().isBlank() || getWebsiteUrl().isBlank()) {
            return null;
        }

        if (imageProvider == null) {
            // The base is a plain join, for example website "W/" plus directory "abc/images/"
            // gives "W/abc/images/".
            imageProvider = new ImageProvider(getWebsiteUrl() + getRelativeBaseImageDirectory());
        }
        return imageProvider;
    }

    public ImageProvider getImageProvider() {
        // Returns the cached instance without creating one, so this can be null before any lookup
        // or initImageProvider call.
        return imageProvider;
    }

    /**
     * Ensures that the `imageProvider` instance is initialized once the relative base image directory and website URL are set.
     */
    public void initImageProvider() {
        getOrCreateImageProvider();
    }

    @Override
    public void getImageForKey(String key, ImageCache.ImageCallback callback) {
        ImageProvider provider = getOrCreateImageProvider();
        // With no provider, the callback is never called and the caller gets no result.
        if (provider == null) return;
        provider.getImageForKey(key, callback);
    }

    @Override
    public Bitmap getImageForKeyFromLocal(String key) {
        ImageProvider provider = getOrCreateImageProvider();
        if (provider == null) return null;
        return provider.getImageForKeyFromLocal(key);
    }

    @Override
    public String getRelativeBaseImageDirectory() {
        return _baseImageDirectory;
    }

    @Override
    public String getRelativeHeaderBackgroundImageUrl() {
        return _headerBackgroundImageRelativePath;
    }

    @Override
    public String getWebsiteUrl() { return websiteUrl; }

    @Override
    public boolean hasAcordexLicense() {
        return _hasAcordexLicense;
    }
    
}
