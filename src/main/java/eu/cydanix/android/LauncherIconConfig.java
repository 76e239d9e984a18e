package eu.cydanix.android;

import de.telekom.conferencing.R;

/**
 * Supplies the launcher icon drawable.
 */
public final class LauncherIconConfig extends AppInstance {
  /**
   * Returns the tkm_launcher drawable id from the imported R class, not a count.
   */
  @Override
  public int getVersion() {
    return R.drawable.tkm_launcher;
  }
}
