/*
 * Refreshes createHash's Wi-Fi flag, then reschedules itself on createHash.handler every
 * POLL_INTERVAL_MS.
 */
package vellaVia.functorCaRaw.daSuspend.containerAssembly;

class NetworkPoller implements Runnable {
	@Override
	public void run() {
		createHash.updateWifiState();
		createHash.handler.postDelayed(this, createHash.POLL_INTERVAL_MS);
	}
}
