/*
 * Reads two manifest meta-data strings, systemId and releaseMode, and turns them into the enum
 * constants ConfigurationProvider uses to pick a configuration class and endpoint map.
 */
package eu.cydanix.android.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppMetadata
{
    private SystemId systemId;
    private ReleaseMode releaseMode;

    public AppMetadata(SystemId systemId, ReleaseMode releaseMode)
    {
        this.systemId = systemId;
        this.releaseMode = releaseMode;
    }

    public static AppMetadata fromManifest(Context context)
    {
        try
        {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // valueOf is case-sensitive: an unknown name throws IllegalArgumentException and an
            // absent key NullPointerException. A manifest without any meta-data leaves metaData
            // null, which also throws here.
            SystemId systemId = SystemId.valueOf((String) metaData.get("systemId"));
            ReleaseMode releaseMode = ReleaseMode.valueOf((String) metaData.get("releaseMode"));
            return new AppMetadata(systemId, releaseMode);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            throw new RuntimeException("Missing params", e);
        }
    }

    public SystemId getSystemId()
    {
        return systemId;
    }

    public ReleaseMode getReleaseMode()
    {
        return releaseMode;
    }
}
