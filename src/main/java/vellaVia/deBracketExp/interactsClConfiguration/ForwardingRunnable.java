/*
 * Wraps the static enclDefBrea.runCleanup() call in a stateless Runnable, so every instance acts
 * the same.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

/**
 * 转发到 enclDefBrea.runCleanup() 的 Runnable。
 */
class ForwardingRunnable implements Runnable {

    @Override
    public void run() {
        enclDefBrea.runCleanup();
    }
}
