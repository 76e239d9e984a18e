package com.google.common.util.concurrent.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Blocks on a Future and does not give up when the calling thread is interrupted.
 */
public final class Uninterruptibles
{

  /**
   * Waits until the future completes, however often the thread is interrupted, so it blocks for
   * good if the future never completes. An ExecutionException from get() propagates, and a
   * CancellationException does too on a cancelled future.
   */
  public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException
  {
    boolean isInterrupted = false;
    V result;
    try
    {
      do
      {
        try
        {
          result = future.get();
          break;
        }
        catch (InterruptedException e)
        {
          // Remember the interrupt and retry get(). Restoring the flag inside the loop would make
          // the next get() throw again at once and spin.
          isInterrupted = true;
        }
      } while (true);
    }
    finally
    {
      // restore the interrupt flag, also when get() failed
      if (isInterrupted)
      {
        // Re-set only after waiting ends, so the caller still sees that an interrupt happened.
        Thread.currentThread().interrupt();
      }
    }

    return result;
  }

}
