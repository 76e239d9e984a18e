package eu.cydanix.android.bookingform;

/**
 * Generic binder/presenter.
 */
public interface Binder2<T> {

	/**
	 * Copies the state of t into the implementing view or presenter.
	 */
	void bind(T t);

}
