// Stand-in for DivKit (com.yandex.div, AAR only, not on Maven Central): the histogram recorder called by com/yandex/div/histogram/ckfpEK9mp_2.
package com.yandex.div.histogram;

import java.util.concurrent.TimeUnit;

public interface HistogramBridge {
    void recordTimeHistogram(String histogramName, long value, long min, long max, TimeUnit unit, int bucketCount);
}
