/*
 * Registers a SKU in both scrCompiler.historySkus and scrCompiler.pendingSkus, saving each list
 * through BillingApi.saveList only when the SKU is newly added to it. Without a connected billing
 * helper, it posts status error -1 and registers nothing.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class SkuRegisterTask implements Runnable
{
    final String sku;

    SkuRegisterTask(String sku)
    {
        this.sku = sku;
    }

    @Override
    public void run() {
        if (scrCompiler.billingHelper == null || !scrCompiler.connected) {
            scrCompiler.postStatusError(-1, Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{}));
            return;
        }

        Logger.info(scrCompiler.getLogTag(), Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{}) + sku);

        // The contains checks keep each list free of duplicates, so registering the same SKU again
        // changes and saves nothing.
        if (!scrCompiler.historySkus.contains(sku)) {
            scrCompiler.historySkus.add(sku);

            BillingApi.saveList(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 62), scrCompiler.historySkus);
        }
        if (!scrCompiler.pendingSkus.contains(sku)) {
            scrCompiler.pendingSkus.add(sku);

            BillingApi.saveList(Strings.decodeSeedFirst((byte) 62, new byte[]{}, new byte[]{}), scrCompiler.pendingSkus);
        }
    }
}
