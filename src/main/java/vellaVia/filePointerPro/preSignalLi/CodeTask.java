package vellaVia.filePointerPro.preSignalLi;

import vellaVia.functorCaRaw.daSuspend.analytics.ListenerDispatcher;

/** Passes a key and its code on to the listeners. */
class CodeTask implements Runnable {
    final String key;
    final int code;

    CodeTask(String key, int code) {
        this.key = key;
        this.code = code;
    }

    @Override
    public void run() {
        ListenerDispatcher.dispatchCode(key, code);
    }
}
