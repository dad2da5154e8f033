package vellaVia.filePointerPro.preSignalLi;

import vellaVia.functorCaRaw.daSuspend.analytics.ListenerDispatcher;

/** Passes a key and its value on to the listeners. */
class KeyValueTask implements Runnable {
    final String key;
    final String value;

    KeyValueTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        ListenerDispatcher.dispatchKeyValue(key, value);
    }
}
