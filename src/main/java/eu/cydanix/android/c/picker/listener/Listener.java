package eu.cydanix.android.c.picker.listener;

/**
 * Notified when an item of type T is added or removed.
 */
public interface Listener<T>
{

	// add
	void onAdded(T added);

	// remove
	void onRemoved(T removed);

}
