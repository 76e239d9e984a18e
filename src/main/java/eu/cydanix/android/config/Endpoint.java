package eu.cydanix.android.config;

/**
 * AbstractEndpoint orders by position only, so endpoints with equal positions compare as equal.
 */
public interface Endpoint extends Comparable<Endpoint>
{
    int getPosition();

    String buildUrl(String path);

    String getPath();

    String getDisplayName();

    String getHost();

    AuthMode getAuthMode();

    LocaleList getLocales();

}
