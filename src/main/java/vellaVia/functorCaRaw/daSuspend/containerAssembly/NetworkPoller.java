package vellaVia.functorCaRaw.daSuspend.containerAssembly;

class NetworkPoller implements Runnable {
	@Override
	public void run() {
		createHash.lfagh5ekw();
		createHash.handler.postDelayed(this, 1000);
	}
}
