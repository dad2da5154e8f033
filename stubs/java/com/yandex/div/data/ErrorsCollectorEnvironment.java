// Stand-in for DivKit (com.yandex.div, AAR only, not on Maven Central): the parsing environment that collects errors, called by com/yandex/div/data/kqNOocv_2.
package com.yandex.div.data;

import java.util.ArrayList;
import java.util.List;

public class ErrorsCollectorEnvironment {
    private final List<Exception> errors = new ArrayList<>();

    /** Adds the error to the environment's list. */
    public static void addError(ErrorsCollectorEnvironment environment, Exception e) {
        environment.errors.add(e);
    }
}
