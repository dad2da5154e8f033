/*
 * Keeps the one DefaultPopupPresenter, created when this class is initialized.
 */
package vellaVia.deBracketExp.endForwarding;

class SingletonHolder {
    static DefaultPopupPresenter INSTANCE = new DefaultPopupPresenter();

    private SingletonHolder() {
    }
}
