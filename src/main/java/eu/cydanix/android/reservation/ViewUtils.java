/*
 * Static helpers that switch a view between VISIBLE and GONE, doing nothing when the view is null.
 */
package eu.cydanix.android.reservation;

import android.view.View;

/**
 * Shows and hides views; a missing (null) view is ignored.
 */
public final class ViewUtils
{

	private ViewUtils()
	{
	}

	public static void show(final View view)
	{
		setVisible(view, true);
	}

	public static void hide(final View view)
	{
		setVisible(view, false);
	}

	public static void setVisible(final View view, final boolean visible)
	{
		if (view != null)
		{
			// GONE, unlike INVISIBLE, also frees the view's space in the layout.
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
