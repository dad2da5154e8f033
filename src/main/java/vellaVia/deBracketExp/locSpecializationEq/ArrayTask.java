package vellaVia.deBracketExp.locSpecializationEq;

class ArrayTask implements Runnable {

    final BillingEventHandler host;

    ArrayTask(BillingEventHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        scrCompiler.arrayExprDer();
    }
}
