/*
 * Static helpers that hand a task to a listening scheduled executor and return the future it gives
 * back, for repeating or one-off runs.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class L5ZCao6l_3SYS0Fi_2 {
  /**
   * Fixed rate measures each period from the start of the previous run, so initialDelay 1 and
   * period 5 start runs at 1, 6 and 11.
   */
  public static ScheduledFuture aI87N(
      ListeningScheduledExecutorService executor,
      Runnable command,
      long initialDelay,
      long period,
      TimeUnit unit) {
    return executor.scheduleAtFixedRate(command, initialDelay, period, unit);
  }

  /**
   * Fixed delay waits the given delay after each run ends, so a run taking 2 units with delay 5
   * starts the next 7 units after the previous start.
   */
  public static ScheduledFuture ckfpEK9mp(
      ListeningScheduledExecutorService executor,
      Runnable command,
      long initialDelay,
      long delay,
      TimeUnit unit) {
    return executor.scheduleWithFixedDelay(command, initialDelay, delay, unit);
  }

  /**
   * One-off run after the delay; the future carries the callable's result.
   */
  public static ScheduledFuture kqNOocv(
      ListeningScheduledExecutorService executor, Callable callable, long delay, TimeUnit unit) {
    return executor.schedule(callable, delay, unit);
  }

  public static ScheduledFuture xvA6zAG(
      ListeningScheduledExecutorService executor, Runnable command, long delay, TimeUnit unit) {
    return executor.schedule(command, delay, unit);
  }
}
