package eu.cydanix.android;

import de.telekom.conferencing.R;

/**
 * Supplies the launcher icon drawable.
 */
public final class LauncherIconConfig extends AppInstance {
  /**
   * Returns the tkm_launcher drawable id from the imported R class.
   */
  @Override
  public int getLauncherIcon() {
    return R.drawable.tkm_launcher;
  }
}
