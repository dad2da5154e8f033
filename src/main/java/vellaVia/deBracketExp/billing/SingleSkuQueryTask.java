package vellaVia.deBracketExp.billing;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;

class SingleSkuQueryTask implements Runnable {
    final BillingApi billingApi;
    final String sku;
    final String skuType;
    final SkuDetailsResponseListener listener;

    SingleSkuQueryTask(BillingApi billingApi, String sku2, String skuType2, SkuDetailsResponseListener listener2) {
        this.billingApi = billingApi;
        this.sku = sku2;
        this.skuType = skuType2;
        this.listener = listener2;
    }

    @Override
    public void run() {
        if (BillingApi.billingClient == null) {
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(this.sku);
        if (!arrayList.isEmpty()) {
            SkuDetailsParams.Builder newBuilder = SkuDetailsParams.newBuilder();
            newBuilder.setSkusList(arrayList).setType(this.skuType);
            BillingApi.billingClient.querySkuDetailsAsync(newBuilder.build(), this.listener);
        }
    }
}
