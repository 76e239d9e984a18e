package eu.cydanix.android.c.callback;

import android.view.View;

import eu.cydanix.android.reservation.ViewUtils;

/**
 * 
 * Callback that switches the visibility of (one or two) views and passes each call on to a delegate
 * 
 */
public class ViewCallback<T> implements Callback<T>
{

	private View primaryView;
	private View secondaryView;
	private Callback<T> delegate;

	public ViewCallback(final View primaryView, final View secondaryView)
	{
		this.primaryView = primaryView;
		this.secondaryView = secondaryView;
		this.delegate = new NoOpCallback<T>();
	}

	public ViewCallback(final View primaryView, final View secondaryView, final Callback<T> delegate)
	{
		this.primaryView = primaryView;
		this.secondaryView = secondaryView;
		this.delegate = delegate == null ? new NoOpCallback<T>() : delegate;
	}

	/**
	 * secondaryView stays null here, so show and hide receive null for it.
	 */
	public ViewCallback(final View view, final Callback<T> delegate)
	{
		this.primaryView = view;
		this.delegate = delegate == null ? new NoOpCallback<T>() : delegate;
	}

	@Override
	public void onStart()
	{
		// onStart shows the primary view and hides the secondary one. Success and error do the
		// reverse. The views always switch before the delegate is called.
		ViewUtils.show(primaryView);
		ViewUtils.hide(secondaryView);
		delegate.onStart();
	}

	@Override
	public void onSuccess(final T response)
	{
		ViewUtils.hide(primaryView);
		ViewUtils.show(secondaryView);
		delegate.onSuccess(response);
	}

	@Override
	public void onError(final String error)
	{
		ViewUtils.hide(primaryView);
		ViewUtils.show(secondaryView);
		delegate.onError(error);
	}

}
