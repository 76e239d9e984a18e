/*
 * Re-exports boolean resource ids from R under the same names, so code can refer to them through
 * this class.
 */
package eu.cydanix.android;

public final class BoolResources
{
  /**
   * Each value is a resource id, not the boolean itself; reading the flag needs a Resources
   * lookup.
   */
  public static final int abc_action_bar_embed_tabs_pre_jb = R.bool.abc_action_bar_embed_tabs_pre_jb;
  public static final int abc_action_bar_expanded_action_views_exclusive = R.bool.abc_action_bar_expanded_action_views_exclusive;
  public static final int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
  public static final int abc_config_allowActionMenuItemTextWithIcon = R.bool.abc_config_allowActionMenuItemTextWithIcon;
  public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent;
  public static final int abc_split_action_bar_is_narrow = R.bool.abc_split_action_bar_is_narrow;
  public static final int large_landscape = R.bool.large_landscape;

}
