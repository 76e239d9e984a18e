/*
 * On process start, sets up the configuration provider, the AppInstance singleton and the
 * Appliance data store, in that order.
 */
package eu.cydanix.android;

import android.app.Application;

import eu.cydanix.android.config.ConfigurationProvider;

public final class TelekomApplication extends Application
{

  private void initialize()
  {
    ConfigurationProvider.initInstance(getApplicationContext());
    AppInstance.setInstance(new LauncherIconConfig());
    Appliance.initInstance();
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    initialize();
  }
}
