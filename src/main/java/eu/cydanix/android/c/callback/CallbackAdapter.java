package eu.cydanix.android.c.callback;

/**
 * Gives every Callback method an empty body, so subclasses override only the events they need.
 */
public abstract class CallbackAdapter<T> implements Callback<T>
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
