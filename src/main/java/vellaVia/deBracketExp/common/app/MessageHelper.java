/*
 * Shows toasts and an exit confirmation dialog. The toast methods that take only a message use
 * AppManager's top Activity as their context. In the dialog, the confirm button leads to
 * AppManager.exitApp through ExitClickListener, and the cancel button only dismisses it.
 */
package vellaVia.deBracketExp.common.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import app.resources.Strings;

public class MessageHelper {

	public static MessageHelper getInstance() {
		return MessageHelperHolder.instance;
	}

	public static void showShortToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showLongToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	public static void showShortToast(String msg) {
		try {
			// getTopActivity returns null on an empty stack; the exception makeText then throws is
			// swallowed like any other, so no toast appears.
			Activity activity = AppManager.getInstance().getTopActivity();
			showShortToast(activity, msg);
		} catch (Exception e) {}
	}

	public static void showLongToast(String msg) {
		try {
			Activity activity = AppManager.getInstance().getTopActivity();
			showLongToast(activity, msg);
		} catch (Exception e) {}
	}

	/**
	 * 弹出退出的提示对话框
	 *
	 * @param context
	 *            上下文
	 */
	public void showExitDialog(final Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// 显示出程序的icon
		builder.setIcon(context.getApplicationInfo().icon);
		// 显示出程序的标题
		builder.setTitle(context.getApplicationInfo().labelRes);
		builder.setMessage(Strings.decodeSeedFirst((byte) 117,
				new byte[]{},
				new byte[]{}));
		// Not cancelable, so the back key and outside taps do not close it; the user must press
		// one of the two buttons.
		builder.setCancelable(false);
		// 取消按钮
		builder.setNegativeButton(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 117,
				new byte[]{}), new DismissClickListener(this));
		// 确定按钮
		builder.setPositiveButton(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 117,
				new byte[]{}), new ExitClickListener(this, context));
		builder.create();
		builder.show();
	}

	/** 仅供包内使用的构造器 */
	MessageHelper() {
		// no 'external' instantiation allowed
	}
}
