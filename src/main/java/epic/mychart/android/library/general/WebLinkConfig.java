package epic.mychart.android.library.general;

/**
 * A web link's configuration: the home address that its web services go to, when it names one.
 */
public class WebLinkConfig {

    private final String homeUrl;

    public WebLinkConfig(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public String getHomeUrl() {
        return homeUrl;
    }
}
