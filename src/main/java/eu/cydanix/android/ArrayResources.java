/*
 * Re-exports array resource ids from R as constants of this class.
 */
package eu.cydanix.android;

public final class ArrayResources
{
  public static final int announcement_arrays = R.array.announcement_arrays;
  public static final int invite_array = R.array.invite_array;
  public static final int notify_array = R.array.notify_array;

}
