package com.google.common.util.concurrent.futures;

import com.google.common.util.concurrent.AbstractFuture;

import javax.annotation.Nullable;

/**
 * Instances come only from create(). set and setException pass straight to AbstractFuture, and
 * their boolean result comes from it unchanged.
 */
public final class SettableFuture<V> extends AbstractFuture<V>
{

  private SettableFuture()
  {
  }

  /**
   * Returns a new, separate future on every call.
   */
  public static <V> SettableFuture<V> create()
  {
    return new SettableFuture<V>();
  }

  @Override
  public boolean set(@Nullable V value)
  {
    return super.set(value);
  }

  @Override
  public boolean setException(Throwable throwable)
  {
    return super.setException(throwable);
  }
}
