package vellaVia.deBracketExp.interactsClConfiguration;

/**
 * Posted by enclDefBrea.mechanismPreprocessorRval(); runs enclDefBrea's check on the main thread.
 */
class HashCheckTask implements Runnable {

    @Override
    public void run() {
        enclDefBrea.runCleanup();
    }
}
