/*
 * Static helper that records a timed histogram value by forwarding all six arguments, in the same
 * order, to the bridge's recordTimeHistogram.
 */
package com.yandex.div.histogram;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public final class ckfpEK9mp_2 {

    public static void xvA6zAG(HistogramBridge histogramBridge, @NonNull String histogramName, long value, long min, long max, @NonNull TimeUnit unit, int bucketCount
    ) {
        histogramBridge.recordTimeHistogram(
                histogramName,
                value,
                min,
                max,
                unit,
                bucketCount
        );
    }

}
