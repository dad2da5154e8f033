package vellaVia.filePointerPro.preSignalLi;

import vellaVia.functorCaRaw.daSuspend.analytics.ListenerDispatcher;

/** Passes a key and its value on to the listeners as an attribute. */
class AttributeTask implements Runnable {
    final String key;
    final String value;

    AttributeTask(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        ListenerDispatcher.dispatchAttribute(key, value);
    }
}
