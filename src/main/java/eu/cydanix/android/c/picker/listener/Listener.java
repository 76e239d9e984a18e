package eu.cydanix.android.c.picker.listener;

/**
 * A form part registered with a ListenerRegistry: it writes its input into the shared state and
 * binds the shared state into its views.
 */
public interface Listener<T>
{

	// write the form into the state
	void saveState(T state);

	// bind the state into the form
	void restoreState(T state);

}
