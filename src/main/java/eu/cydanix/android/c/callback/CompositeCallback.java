/*
 * Forwards each event to two callbacks, the first always before the second.
 */
package eu.cydanix.android.c.callback;

public final class CompositeCallback<T> implements Callback<T>
{

	private final Callback<T> firstCallback;
	private final Callback<T> secondCallback;

	public CompositeCallback(final Callback<T> firstCallback, final Callback<T> secondCallback)
	{
		// A null callback is replaced by a NoOpCallback, so forwarding needs no null checks; an
		// exception from the first callback stops the second from running.
		this.firstCallback = firstCallback == null ? new NoOpCallback<T>() : firstCallback;
		this.secondCallback = secondCallback == null ? new NoOpCallback<T>() : secondCallback;
	}

	@Override
	public void onStart()
	{
		firstCallback.onStart();
		secondCallback.onStart();
	}

	@Override
	public void onSuccess(final T value)
	{
		firstCallback.onSuccess(value);
		secondCallback.onSuccess(value);
	}

	@Override
	public void onError(final String error)
	{
		firstCallback.onError(error);
		secondCallback.onError(error);
	}

}
