/*
 * Starts the product detail queries. With no billing helper or no connection it reports a setup
 * error and stops. Otherwise it queries in-app products and subscriptions, but only when their
 * lists are non-empty, and sizes setupLatch to the number of queries it started. It then starts a
 * ReadyCheckTask on a new thread.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.concurrent.CountDownLatch;

class DetailsQueryTask implements Runnable {

    @Override
    public void run() {
        if (scrCompiler.billingHelper == null || !scrCompiler.connected) {
            scrCompiler.postSetupError(-1, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) 0x3f));
            // The running flag is cleared on this path only; the query path below leaves it as it
            // is.
            scrCompiler.detailsQueryRunning = false;
            return;
        }

        Logger.info(scrCompiler.getLogTag(), Strings.decodeWithKeyFirst(new byte[] {}, (byte) 0x3f, new byte[] {}));
        // Counts the queries started, from 0 to 2: SKUs in both lists give 2, and SKUs only in
        // ownedSkus give 1.
        int latchCount = 0;
        if (scrCompiler.billingHelper != null) {
            if (scrCompiler.pendingSkus.size() > 0) {
                latchCount = 1;
                scrCompiler.queryProducts(scrCompiler.hostActivity);
            } else {
                // An empty in-app list counts as already loaded, so no latch count is added for
                // it.
                scrCompiler.inAppDetailsLoaded = true;
            }
            if (scrCompiler.ownedSkus.size() > 0) {
                latchCount += 1;
                scrCompiler.querySubscriptions(scrCompiler.hostActivity);
            } else {
                scrCompiler.subscriptionDetailsLoaded = true;
            }

            Logger.info(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 0x3f, new byte[] {}, new byte[] {}) + latchCount);
            // With no SKUs in either list the count is 0, and the latch is already open.
            scrCompiler.setupLatch = new CountDownLatch(latchCount);
            try {
                new Thread(new ReadyCheckTask(this)).start();
            } catch (Exception e) {
                // A failure to start the thread is reported as a setup error with code -1.
                scrCompiler.postSetupError(-1, e.getMessage());
                Logger.debug(scrCompiler.getLogTag(), e.getMessage());
            }
        }
    }
}
