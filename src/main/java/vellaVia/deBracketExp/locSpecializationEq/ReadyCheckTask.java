/*
 * Blocks on scrCompiler.setupLatch until billing setup finishes, then clears detailsQueryRunning
 * and reports the outcome. It calls postQueryDone when both in-app and subscription details have
 * loaded. Otherwise it calls postSetupError, with -2 when there is no billing result, or with that
 * result's response code and debug message.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class ReadyCheckTask implements Runnable
{
    final DetailsQueryTask host;

    ReadyCheckTask(DetailsQueryTask host)
    {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            Logger.info(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 98, new byte[]{}, new byte[]{}));

            // wait until billing setup has finished
            scrCompiler.setupLatch.await();

            // This is cleared only after the latch opens, so detailsQueryRunning stays true for as
            // long as this task blocks.
            scrCompiler.detailsQueryRunning = false;

            if (scrCompiler.inAppDetailsLoaded && scrCompiler.subscriptionDetailsLoaded) {
                Logger.info(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 98, new byte[]{}, new byte[]{}));
                scrCompiler.postQueryDone();
            } else if (scrCompiler.billingResult == null) {
                Logger.info(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 98, new byte[]{}, new byte[]{}));

                scrCompiler.postSetupError(-2, Strings.decodeSeedFirst((byte) 98, new byte[]{}, new byte[]{}));
            } else {
                Logger.info(scrCompiler.getLogTag(), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 98));

                if (scrCompiler.billingResult == null) {
                    scrCompiler.postSetupError(-2, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 98));
                } else {
                    scrCompiler.postSetupError(scrCompiler.billingResult.getResponseCode(), scrCompiler.billingResult.getDebugMessage());
                }
            }
        } catch (InterruptedException e) {
            // An interrupt while waiting ends the task after one log line, so no result is posted
            // and detailsQueryRunning keeps its previous value.
            Logger.debug(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 98, new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }
}
