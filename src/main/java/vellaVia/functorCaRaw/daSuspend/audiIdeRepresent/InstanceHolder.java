/*
 * Holds the one shared MessageHub, built when this class first initializes.
 */
package vellaVia.functorCaRaw.daSuspend.audiIdeRepresent;

class InstanceHolder {
    private InstanceHolder() {

    }

    final static MessageHub instance = new MessageHub();
}
