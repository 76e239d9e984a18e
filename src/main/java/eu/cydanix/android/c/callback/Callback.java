package eu.cydanix.android.c.callback;

/**
 * Reports that an operation starts, then its outcome: a success value or error text.
 */
public interface Callback<T>
{

	public void onStart();

	public void onSuccess(T response);

	public void onError(String error);

}
