package vellaVia.deBracketExp.billing;

/**
 * The billing step a {@link PurchaseCallback} event comes from.
 */
public enum CallbackType {
    SETUP,
    QUERY,
    PURCHASE,
    CONSUME,
    ACKNOWLEDGE,
    SKU_DETAILS,
    PURCHASE_HISTORY,
    PURCHASE_UPDATE,
    ERROR
}
