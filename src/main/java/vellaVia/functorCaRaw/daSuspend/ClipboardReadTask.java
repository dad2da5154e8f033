/*
 * Reads the first item of the primary clip as text and posts it to a ClipboardResultTask through
 * initializeFieldLink, so the result is never null.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.app.Activity;
import android.content.ClipboardManager;

import app.resources.Strings;

/**
 * 从剪贴板取数据
 */
class ClipboardReadTask implements Runnable {
    final Activity activity;

    /** 构造函数。 */
    ClipboardReadTask(Activity activity) {
        this.activity = activity;
    }

    /** 读取剪贴板文本并投递处理任务。 */
    @Override
    public void run() {
        ClipboardManager clipboardManager = (ClipboardManager) activity
                .getSystemService(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 30));
        String text = "";
        if (clipboardManager.hasPrimaryClip()) {
            // 非文本条目（如 URI）的文本为 null
            CharSequence clipText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
            text = clipText != null ? clipText.toString() : null;
        }
        // Both an empty clipboard and a non-text item end here, and either one yields an empty
        // string rather than null.
        if (text == null) {
            text = "";
        }
        // The text is handed on through postRunnable rather than handled in this method.
        initializeFieldLink.postRunnable(new ClipboardResultTask(this, text));
    }
}
