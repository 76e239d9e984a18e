/*
 * Declares setting and reading the DateTimeListener a picker host holds.
 */
package eu.cydanix.android.c.picker.listener;

public interface PickerHost
{

	void setListener(final DateTimeListener listener);

	DateTimeListener getListener();

}
