/*
 * When run, copies the stored text to the system clipboard as a plain-text clip, using the
 * clipboard service of recoCleanup's current activity.
 */
package app.sellaVel.softwarePale;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.resources.Strings;

class ClipboardCopyTask implements Runnable {
    /**
     * Fixed at construction; run copies exactly this value.
     */
    final String text;

    ClipboardCopyTask(String text) {
        this.text = text;
    }

    @Override // java.lang.Runnable
    public void run() {
        ((ClipboardManager) recoCleanup.getActivity().getSystemService(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -1))).setPrimaryClip(ClipData.newPlainText(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -1, new byte[]{}), this.text));
    }
}
