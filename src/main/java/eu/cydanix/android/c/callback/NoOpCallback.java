/*
 * Implements every Callback event as an empty method; other callbacks substitute it for null
 * delegates.
 */
package eu.cydanix.android.c.callback;

public class NoOpCallback<T> implements Callback<T>
{

	@Override
	public void onStart()
	{
	}

	@Override
	public void onSuccess(final T value)
	{
	}

	@Override
	public void onError(final String error)
	{
	}

}
