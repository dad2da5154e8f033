package vellaVia.deBracketExp.common.app;

/**
 * 退出时的监听器
 *
 * @see {@link AppManager#addOnExitListener(OnExitListener)}
 * @see {@link AppManager#exitApp(Context)}
 */
public interface OnExitListener {

	/** 退出会先回调此方法，之后再执行真正的退出动作 */
	void onExit();
}
