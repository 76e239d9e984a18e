/*
 * Holds one process-wide AppInstance behind a lock; setInstance must run before getInstance, which
 * otherwise throws.
 */
package eu.cydanix.android;

/**
 * Represents the instance of a special app.
 */
public abstract class AppInstance
{
  private static final Object LOCK = new Object();
  private static AppInstance instance;

  public static AppInstance getInstance()
  {
    synchronized (LOCK)
    {
      if (instance == null)
      {
        throw new IllegalStateException("instance not initialized");
      }

      return instance;
    }
  }

  /**
   * Replaces any stored instance; passing null makes later getInstance calls throw again.
   */
  public static void setInstance(AppInstance instance)
  {
    synchronized (LOCK)
    {
      AppInstance.instance = instance;
    }
  }

  public abstract int getLauncherIcon();

}
