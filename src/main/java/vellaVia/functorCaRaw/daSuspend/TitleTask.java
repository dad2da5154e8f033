/*
 * Sets the title on the shared radFlagArr.dialogBuilder, calling radFlagArr.prepareBuilder first
 * and logging the title before applying it.
 */
package vellaVia.functorCaRaw.daSuspend;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class TitleTask implements Runnable {
    final String title;

    TitleTask(String title) {
        this.title = title;
    }

    @Override
    public void run() {
        radFlagArr.prepareBuilder();
        Logger.info(radFlagArr.class.getName(),
                Strings.decodeSeedFirst((byte) -111, new byte[]{}, new byte[]{}) + title);
        radFlagArr.dialogBuilder.setTitle(title);
    }
}
