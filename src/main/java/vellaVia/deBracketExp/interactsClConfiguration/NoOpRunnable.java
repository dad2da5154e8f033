/*
 * Runnable whose run method does nothing, for places that need a task but no work.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

/**
 * NoOpRunnable类，实现Runnable接口
 * 不执行任何操作。
 */
class NoOpRunnable implements Runnable {
	@Override
	public void run() {
		// 空实现，此处不执行任何操作
	}
}
