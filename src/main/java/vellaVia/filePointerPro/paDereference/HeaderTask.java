/*
 * A Runnable that only calls the native flasGenDe.headerExplicitPr.
 */
package vellaVia.filePointerPro.paDereference;

class HeaderTask implements Runnable{
	@Override
	public void run() {
		flasGenDe.headerExplicitPr();
	}
}
