package vellaVia.functorCaRaw.daSuspend;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.ArrayList;

class VibrateStepTask implements Runnable {
    final int startValue;
    final int endValue;

    VibrateStepTask(int startValue, int endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public void run() {
        try {
            long longVal1 = startValue;
            long longVal2 = endValue;

            if (initializeFieldLink.patternSteps == null) {
                initializeFieldLink.patternSteps = new ArrayList<>();
            }

            // Drops the closing pair appended when the pattern was scheduled
            if (initializeFieldLink.patternClosed) {
                initializeFieldLink.patternSteps.remove(initializeFieldLink.patternSteps.size() - 1);
                initializeFieldLink.patternSteps.remove(initializeFieldLink.patternSteps.size() - 1);
                initializeFieldLink.patternClosed = false;
            }

            if (initializeFieldLink.patternSteps.size() == 0) {
                initializeFieldLink.firstPause = longVal1;
                initializeFieldLink.patternSteps.add(0L);
            } else {
                initializeFieldLink.patternSteps.add(longVal1);
            }

            initializeFieldLink.patternSteps.add(longVal2);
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
