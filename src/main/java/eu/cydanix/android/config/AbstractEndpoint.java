package eu.cydanix.android.config;

public abstract class AbstractEndpoint implements Endpoint
{
    /**
     * buildUrl takes its port from getDefaultPort(), so URLs carry 443 unless a subclass overrides
     * it.
     */
    private final static int DEFAULT_PORT = 443;
    private final int position;

    protected AbstractEndpoint(int position)
    {
        this.position = position;
    }

    @Override
    public final int getPosition()
    {
        return position;
    }

    public final int comparePosition(Endpoint otherEndpoint)
    {
        // Orders by position, ascending: positions 0 and 2 compare as -1, equal positions as 0.
        return getPosition() == otherEndpoint.getPosition() ? 0 : getPosition() > otherEndpoint.getPosition() ? 1 : -1;
    }

    @Override
    public final String buildUrl(String path)
    {
        return String.format("%s://%s:%s/%s", getScheme(), getHost(), getDefaultPort(), path);
    }

    public String getScheme()
    {
        return "https";
    }

    public int getDefaultPort()
    {
        return DEFAULT_PORT;
    }

    @Override
    public int compareTo(Endpoint o)
    {
        return comparePosition(o);
    }

}
