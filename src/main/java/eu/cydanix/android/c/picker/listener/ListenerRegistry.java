/*
 * Declares adding and removing Listener instances that share a state type.
 */
package eu.cydanix.android.c.picker.listener;

public interface ListenerRegistry<T>
{

	// add
	void addListener(Listener<T> listener);

	// remove
	void removeListener(Listener<T> listener);

}
