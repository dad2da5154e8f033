package vellaVia.deBracketExp.locSpecializationEq;

import vellaVia.deBracketExp.billing.BillingApi;

/**
 * Creates the billing wrapper, which connects at once; its events go to a {@link BillingEventHandler}, and its
 * details queries ask for the products the engine registered (in-app: pendingSkus, subscriptions: ownedSkus).
 * The service-account JSON that verification needs comes from the billing settings.
 */
class BillingInitTask implements Runnable {

    @Override
    public void run() {
        scrCompiler.developerPayload = BillingApi.getSetting(scrCompiler.hostActivity, BillingApi.KEY_SERVICE_ACCOUNT);
        scrCompiler.billingHelper = new BillingApi(scrCompiler.hostActivity, new BillingEventHandler(scrCompiler.hostActivity),
                scrCompiler.pendingSkus, scrCompiler.ownedSkus);
    }
}
