/*
 * Static helpers that submit a task to a listening executor service and return the future it
 * produces.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class e0wfwEZOYz_2 {
  public static Future aI87N(
      ListeningExecutorService service, Callable task) {
    return service.submit(task);
  }

  public static Future kqNOocv(
      ListeningExecutorService service, Runnable task,
      @ParametricNullness Object result) {
    // On success the future yields the given result value.
    return service.submit(task, result);
  }

  public static Future xvA6zAG(
      ListeningExecutorService service, Runnable task) {
    // On success the future yields null, since a Runnable has no result.
    return service.submit(task);
  }
}
