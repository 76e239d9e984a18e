package eu.cydanix.android.config;

/**
 * AbstractEndpoint orders by port only, so endpoints with equal ports compare as equal.
 */
public interface Endpoint extends Comparable<Endpoint>
{
    int getPort();

    String buildUrl(String url);

    String getPath();

    String getVersion();

    String getHost();

    AuthMode getUrlResolver();

    LocaleList getLocales();

}
