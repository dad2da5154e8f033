/*
 * Drives one shared AlertDialog through static calls. Each public setter gets the current activity
 * from initializeFieldLink and does nothing if there is none. Otherwise it queues a UI-thread task
 * that sets the title, message, a button or the input text, or shows the dialog. The builder, the
 * optional input view and the dialog id are static fields read by those tasks. Results go back
 * through updateDialogState, which posts a DialogResultTask.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

public class radFlagArr {
    /**
     * Built once by initBuilder. Nothing in this class clears it or sets builderAllowed back to
     * true, so later dialogs reuse this builder along with its earlier settings.
     */
    static AlertDialog.Builder dialogBuilder;
    /**
     * cloIncObj casts this field to EditText, so it may only hold that type, or null when there is
     * no input field.
     */
    static View dialogView;
    static int dialogId;
    /**
     * Gate for initBuilder, cleared once the first builder exists.
     */
    static boolean builderAllowed = true;

    /** 原生方法：处理对话框状态 */
    @SuppressLint("NamingConventionWarning")
    static native void mePr(int index, int state);

    /** 准备构建对话框 */
    static void prepareBuilder() {
        initBuilder();
    }

    /**
     * Logs the index and state, then hands both to a DialogResultTask through
     * initializeFieldLink.postRunnable.
     */
    static void updateDialogState(int index, int state) {
        Logger.info(radFlagArr.class.getName(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -72) + index + Strings.decodeSeedFirst((byte) -72, new byte[]{}, new byte[]{}) + state);
        initializeFieldLink.postRunnable(new DialogResultTask(index, state));
    }

    /** 投递设置对话框标志的任务 */
    public static void formalPa(int index) {
        initializeFieldLink.postRunnable(new DialogIdTask(index));
    }

    /** 在UI线程上设置对话框标题 */
    public static void diImpSt(String title) {
        Activity activity = initializeFieldLink.getActivity();
        if (activity == null) {
            return;
        } else {
            activity.runOnUiThread(new TitleTask(title));
        }
    }

    /** 在UI线程上创建EditText作为对话框视图 */
    private static void createDialogView() {
        Activity activity = initializeFieldLink.getActivity();
        if (activity == null) {
            return;
        } else {
            activity.runOnUiThread(new CreateInputFieldTask());
        }
    }

    /** 初始化Builder，只执行一次 */
    private static void initBuilder() {
        if (!builderAllowed) {
            return;
        }
        Logger.info(radFlagArr.class.getName(), Strings.decodeSeedFirst((byte) -72, new byte[]{}, new byte[]{}));
        dialogBuilder = new AlertDialog.Builder(initializeFieldLink.getActivity());
        // The flag drops only after the constructor returns, so if building throws, the next call
        // tries again.
        builderAllowed = false;
        // Back-key cancel is disabled, so the dialog is meant to close through its buttons.
        dialogBuilder.setCancelable(false);
    }

    /** 设置输入框内容，必要时先创建输入框 */
    public static void scheduleRoMo(String text) {
        Activity activity = initializeFieldLink.getActivity();
        if (activity == null) {
            return;
        } else {
            // runOnUiThread runs at once on the UI thread and otherwise queues in call order, so
            // the view is always created before the text is set.
            if (dialogView == null) {
                createDialogView();
            }
            activity.runOnUiThread(new SetEditTextTask(text));
        }
    }

    public static String cloIncObj() {
        String text = "";
        // Returns an empty string until an input view has been assigned.
        if (dialogView != null) {
            text = ((EditText) dialogView).getText().toString();
            Logger.info(radFlagArr.class.getName(), Strings.decodeSeedFirst((byte) -72, new byte[]{}, new byte[]{}) + text);
        }
        return text;
    }

    public static void architectureIntegrate(boolean recreate) {
        // With false this does nothing; with true it drops the old view and queues a fresh input
        // field.
        if (recreate) {
            Logger.info(radFlagArr.class.getName(), Strings.decodeSeedFirst((byte) -72, new byte[]{}, new byte[]{}) + recreate);
            dialogView = null;
            createDialogView();
        }
    }

    /** 在UI线程上设置对话框消息 */
    public static void parApplication(String message) {
        Activity activity = initializeFieldLink.getActivity();
        if (activity == null) {
            return;
        } else {
            activity.runOnUiThread(new SetMessageTask(message));
        }
    }

    /** 在UI线程上设置确定按钮 */
    public static void refDeSchedule(String label) {
        Activity activity = initializeFieldLink.getActivity();
        if (activity == null) {
            return;
        } else {
            activity.runOnUiThread(new PositiveButtonTask(label));
        }
    }

    /** 在UI线程上设置取消按钮 */
    public static void prChaiMember(String label) {
        Activity activity = initializeFieldLink.getActivity();
        if (activity == null) {
            return;
        } else {
            activity.runOnUiThread(new NegativeButtonTask(label));
        }
    }

    /** 在UI线程上设置中立按钮 */
    public static void paneIlli(String label) {
        Activity activity = initializeFieldLink.getActivity();
        if (activity == null) {
            return;
        } else {
            activity.runOnUiThread(new NeutralButtonTask(label));
        }
    }

    /** 在UI线程上显示对话框 */
    public static void spPrinQua() {
        Activity activity = initializeFieldLink.getActivity();
        if (activity == null) {
            return;
        } else {
            activity.runOnUiThread(new ShowDialogTask());
        }
    }}
