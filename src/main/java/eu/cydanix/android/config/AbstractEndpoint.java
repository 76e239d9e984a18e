package eu.cydanix.android.config;

public abstract class AbstractEndpoint implements Endpoint
{
    /**
     * buildUrl takes its port from getDefaultPort(), so URLs carry 443 unless a subclass overrides
     * it, whatever port the constructor got.
     */
    private final static Integer DEFAULT_PORT = new Integer(443);
    private final int port;

    protected AbstractEndpoint(int port)
    {
        this.port = port;
    }

    @Override
    public final int getPort()
    {
        return port;
    }

    public final int comparePort(Endpoint otherEndpoint)
    {
        // Orders by port, ascending: ports 0 and 2 compare as -1, equal ports as 0.
        return getPort() == otherEndpoint.getPort() ? 0 : getPort() > otherEndpoint.getPort() ? 1 : -1;
    }

    @Override
    public final String buildUrl(String urlResolverString)
    {
        return String.format("%s://%s:%s/%s", getScheme(), getHost(), getDefaultPort(), urlResolverString);
    }

    public String getScheme()
    {
        return "https";
    }

    public Integer getDefaultPort()
    {
        return DEFAULT_PORT;
    }

    @Override
    public int compareTo(Endpoint o)
    {
        return comparePort(o);
    }

}
