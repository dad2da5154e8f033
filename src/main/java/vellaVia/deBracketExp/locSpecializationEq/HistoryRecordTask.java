package vellaVia.deBracketExp.locSpecializationEq;

import com.android.billingclient.api.PurchaseHistoryRecord;

/** A product found in the purchase history goes to the engine as a purchase with no order id. */
class HistoryRecordTask implements Runnable {
    final PurchaseHistoryRecord record;

    HistoryRecordTask(PurchaseHistoryRecord record) {
        this.record = record;
    }

    @Override
    public void run() {
        if (record.getProducts().size() > 0) {
            scrCompiler.endPane(record.getOriginalJson(), record.getSignature(), record.getProducts().get(0), "",
                    record.getDeveloperPayload());
        }
    }
}
