/*
 * Appends one pause and length pair to the shared pattern list in initializeFieldLink, creating
 * the list on first use and reopening it when VibratePatternNowTask has closed it. Exceptions are
 * logged and swallowed.
 */
package vellaVia.functorCaRaw.daSuspend;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.ArrayList;

class VibrateStepTask implements Runnable {
    final int pause;
    final int length;

    VibrateStepTask(int pause, int length) {
        this.pause = pause;
        this.length = length;
    }

    @Override
    public void run() {
        try {
            long pauseMs = pause;
            long lengthMs = length;

            if (initializeFieldLink.patternSteps == null) {
                initializeFieldLink.patternSteps = new ArrayList<>();
            }

            // Drops the closing pair appended when the pattern was scheduled
            if (initializeFieldLink.patternClosed) {
                initializeFieldLink.patternSteps.remove(initializeFieldLink.patternSteps.size() - 1);
                initializeFieldLink.patternSteps.remove(initializeFieldLink.patternSteps.size() - 1);
                initializeFieldLink.patternClosed = false;
            }

            // The first step's pause is kept in firstPause and a 0 lead-in is stored instead, so
            // the pattern starts vibrating at once; (100,200) on an empty list gives [0,200] with
            // firstPause 100, and a later (50,300) gives [0,200,50,300].
            if (initializeFieldLink.patternSteps.size() == 0) {
                initializeFieldLink.firstPause = pauseMs;
                initializeFieldLink.patternSteps.add(0L);
            } else {
                initializeFieldLink.patternSteps.add(pauseMs);
            }

            initializeFieldLink.patternSteps.add(lengthMs);
        } catch (Exception e) {
            Logger.debug(
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 30),
                    Strings.decodeSeedFirst((byte) 30, new byte[]{}, new byte[]{}) + e.getMessage()
            );
            Logger.debug(
                    Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 30),
                    e.getMessage()
            );
        }
    }
}
