package com.solrito.commentsoldkit.api;

/**
 * The answer to a request run by {@link CSServiceManager}, given on the main thread.
 */
public interface CSCallback<T> {
  void onSuccess(T obj);

  void onError(Throwable t);
}
