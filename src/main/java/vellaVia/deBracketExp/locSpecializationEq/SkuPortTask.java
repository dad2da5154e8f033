package vellaVia.deBracketExp.locSpecializationEq;

import com.android.billingclient.api.SkuDetails;

class SkuPortTask implements Runnable
{
    final SkuDetails details;

    SkuPortTask(SkuDetails details)
    {
        this.details = details;
    }

    @Override
    public void run() {
        scrCompiler.portMethodComp(details.getSku(), details.getPrice(), details.getTitle(), details.getDescription());
    }
}
