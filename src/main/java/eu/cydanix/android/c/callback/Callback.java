package eu.cydanix.android.c.callback;

/**
 * Reports an operation's outcome: completion, a success value or error text.
 */
public interface Callback<T>
{

	public void onComplete();

	public void onSuccess(T response);

	public void onError(String error);

}
