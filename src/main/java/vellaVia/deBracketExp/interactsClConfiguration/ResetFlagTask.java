/*
 * Clears the shared pending flag, then calls assDot on propertyHas.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

class ResetFlagTask implements Runnable {
    @Override
    public void run() {
        propertyHas.pending = false;
        propertyHas.assDot();
    }
}
