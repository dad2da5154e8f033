package vellaVia.filePointerPro.preSignalLi;

import vellaVia.functorCaRaw.daSuspend.analytics.ListenerDispatcher;

/** Passes a named value with its index on to the listeners. */
class CodeTask implements Runnable {
    final String content;
    final int level;

    CodeTask(String content, int level) {
        this.content = content;
        this.level = level;
    }

    @Override
    public void run() {
        ListenerDispatcher.dispatchCode(content, level);
    }
}
