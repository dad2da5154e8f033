/*
 * Records one incoming item string in the shared scrCompiler lists once billing is connected. An
 * item ending in the decoded suffix has that suffix removed and is stored as an owned SKU. Any
 * other item is stored as pending. A list is saved through BillingApi.saveList only when a new
 * entry is added, so a repeated item causes no write.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class PendingItemTask implements Runnable {

    final String item;

    PendingItemTask(String item){
        this.item = item;
    }

    @Override
    public void run() {
        // With no helper or no connection nothing is recorded, and a status error with code -1 is
        // posted instead.
        if(scrCompiler.billingHelper == null || !scrCompiler.connected){
            scrCompiler.postStatusError(-1,Strings.decodeSeedFirst((byte) 62, new byte[0], new byte[0]));
            return;
        }
        Logger.info(scrCompiler.getLogTag(),Strings.decodeSeedFirst((byte) 62, new byte[0], new byte[0])+item);
        if(item.endsWith(Strings.decodeSeedFirst((byte) 62, new byte[0], new byte[0]))){
            // strip the suffix.
            String sku = item.substring(0,item.length() - Strings.decodeSeedFirst((byte) 62, new byte[0], new byte[0]).length());
            if(!scrCompiler.ownedSkus.contains(sku)){
                scrCompiler.ownedSkus.add(sku);
                BillingApi.saveList(Strings.decodeWithSeed(new byte[0], new byte[0], (byte) 62), scrCompiler.ownedSkus);
            }
            return;
        }
        if(!scrCompiler.pendingSkus.contains(item)){
            scrCompiler.pendingSkus.add(item);
            BillingApi.saveList(Strings.decodeSeedFirst((byte) 62, new byte[0], new byte[0]), scrCompiler.pendingSkus);
        }
    }
}
