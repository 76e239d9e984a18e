/*
 * Declares a single-method contract for pushing a model object into a view.
 */
package eu.cydanix.android.bookingform;

/**
 * Generic binder/presenter.
 */
public interface Binder<T> {

	void bind(T t);

}
