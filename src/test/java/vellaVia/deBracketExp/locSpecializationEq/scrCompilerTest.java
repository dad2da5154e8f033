/*
 * Exercises scrCompiler's static billing entry points on a Host activity that keeps, rather than
 * runs, what is posted to the game thread. Each test can then wait for a task of a given class,
 * run it and read its fields. Setup connects billing and consumes the ConnectedTask, so every test
 * starts with an empty posted list. Teardown resets scrCompiler's static state and the
 * BillingClient paid flag. Purchase verification goes to a VerificationServer whose received paths
 * are checked, and paid purchases are observed through EventBus revenue events.
 */
package vellaVia.deBracketExp.locSpecializationEq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import app.sellaVel.softwarePale.slAssociative;

import vellaVia.deBracketExp.billing.BillingApi;
import vellaVia.deBracketExp.billing.VerificationServer;
import vellaVia.functorCaRaw.daSuspend.attribution.EventBus;
import vellaVia.functorCaRaw.daSuspend.attribution.EventPayload;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * scrCompiler's statics called as the engine calls them, with the engine's activity as host. What the
 * engine would receive is what the bridge posts through runOnGameThread; each posted task is run, so its native
 * prints its "engine:" line.
 */
@RunWith(RobolectricTestRunner.class)
public class scrCompilerTest {
    /** The engine's activity, keeping what is posted to the game thread. */
    public static class Host extends slAssociative {
        /**
         * Billing callbacks post from other threads while the test thread reads, hence a
         * copy-on-write list.
         */
        final List<Runnable> posted = new CopyOnWriteArrayList<>();

        @Override
        public void runOnGameThread(Runnable runnable) {
            // Not calling super keeps the task from running here; received runs it later on the
            // test thread.
            posted.add(runnable);
        }
    }

    private Host host;
    private VerificationServer server;

    @BeforeClass
    public static void loadEngine() {
        // Loaded once per class, because the posted tasks call into this native library when they
        // run.
        System.loadLibrary("game");
    }

    @Before
    public void startBilling() throws Exception {
        // get() without create: the activity serves only as context and host and is never started.
        host = Robolectric.buildActivity(Host.class).get();
        initializeFieldLink.setActivity(host);
        server = new VerificationServer();
        host.getSharedPreferences(BillingApi.PREFS, Context.MODE_PRIVATE).edit()
                .putString(BillingApi.KEY_VERIFY_URL, server.url())
                .putString(BillingApi.KEY_SERVICE_ACCOUNT, server.serviceAccountJson())
                .commit();
        // checkPlayServices followed by suNest connects billing. Waiting for ConnectedTask ensures
        // the connection has finished before any test runs.
        scrCompiler.checkPlayServices(host);
        scrCompiler.suNest();
        received(ConnectedTask.class);
        // Clearing drops the connect task, so each test sees only the tasks it causes itself.
        host.posted.clear();
    }

    @After
    public void stopBilling() {
        scrCompiler.resetState();
        BillingClient.testPurchasesPaid = false;
        server.stop();
    }

    @Test
    public void initConnectsAndTellsTheEngine() {
        assertTrue(scrCompiler.connected);
        assertEquals(host, scrCompiler.hostActivity);
    }

    @Test
    public void aSecondInitReplacesTheFirstClient() {
        scrCompiler.suNest();
        received(ConnectedTask.class);
        idle();
        // Counting starts after setup's clear, so exactly one ConnectedTask means the second init
        // reported once and the replaced client added none.
        assertEquals(1, host.posted.stream().filter(task -> task instanceof ConnectedTask).count());
    }

    @Test
    public void productQueryEndsInQueryDoneAndSkusAreKept() {
        scrCompiler.checkMoMagic();
        received(QueryDoneTask.class);

        scrCompiler.flMemberRoutine("gem_pack");
        scrCompiler.itNat("vip_month");
        // gem_pack lands in pendingSkus and vip_month in ownedSkus, and only the latter is checked
        // in the stored preferences.
        assertTrue(scrCompiler.pendingSkus.contains("gem_pack"));
        assertTrue(scrCompiler.ownedSkus.contains("vip_month"));
        assertTrue(host.getSharedPreferences(BillingApi.PREFS, Context.MODE_PRIVATE).getAll().toString().contains("vip_month"));
    }

    @Test
    public void unpaidBuyEndsInTheCancelNative() {
        scrCompiler.flMemberRoutine("gem_pack");
        // Without the paid flag the buy call returns true, yet it ends in a PurchaseErrorTask
        // carrying USER_CANCELED.
        assertTrue(scrCompiler.semanticsMethod("gem_pack", "inapp"));
        PurchaseErrorTask cancel = received(PurchaseErrorTask.class);
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, cancel.code);
    }

    @Test
    public void paidBuyReportsTheRevenueEvent() {
        scrCompiler.flMemberRoutine("gem_pack");
        assertEquals("gem_pack", buyPaid("gem_pack", "inapp").name);
        // A paid buy posts its revenue event and no purchase error.
        assertTrue(host.posted.stream().noneMatch(task -> task instanceof PurchaseErrorTask));
    }

    @Test
    public void subscriptionBuyFetchesTheTokenFromTheSettingsServer() {
        scrCompiler.itNat("vip_month");
        scrCompiler.semanticsMethod("vip_month", "subs");
        PurchaseErrorTask cancel = received(PurchaseErrorTask.class);
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, cancel.code);
        // A subscription buy requests the server's /token path first, even when the buy is then
        // cancelled.
        assertTrue(server.requests.contains("/token"));
    }

    @Test
    public void paidSubscriptionIsVerifiedOnRestore() {
        scrCompiler.itNat("vip_month");
        buyPaid("vip_month", "subs");
        scrCompiler.compilerEnLock();
        // Restore checks the subscription on the server by its token. Both waits are needed
        // because verification and queryDone finish asynchronously.
        waitFor(() -> server.requests.stream().anyMatch(path -> path.contains("/purchases/subscriptions/vip_month/tokens/")));
        waitFor(() -> scrCompiler.queryDone);
        assertTrue(scrCompiler.purchasedProducts.contains("vip_month"));
        assertTrue(host.posted.stream().noneMatch(task -> task instanceof RestoreErrorTask));
    }

    @Test
    public void enginePurchaseIsDeliveredOnlyForATokenPlaySold() throws Exception {
        scrCompiler.flMemberRoutine("gem_pack");
        // A hand-made receipt whose token Play never sold is refused with ITEM_NOT_OWNED; the
        // receipt from the paid buy below is delivered with its productId and orderId.
        scrCompiler.arrGlobal("{\"orderId\":\"GPA.1\",\"productId\":\"gem_pack\",\"purchaseToken\":\"tok\",\"purchaseState\":0}", "sig");
        assertEquals(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, received(ConsumeErrorTask.class).code);

        EventPayload paid = buyPaid("gem_pack", "inapp");
        scrCompiler.arrGlobal(paid.source, paid.description);
        PurchaseCompleteTask delivered = received(PurchaseCompleteTask.class);
        assertEquals("gem_pack", delivered.productId);
        assertEquals(new JSONObject(paid.source).getString("orderId"), delivered.orderId);
    }

    @Test
    public void restoreWithNothingOwnedEndsInTheErrorNative() {
        scrCompiler.compilerEnLock();
        RestoreErrorTask error = received(RestoreErrorTask.class);
        // The error carries -1 rather than a billing response code.
        assertEquals(-1, error.code);
    }

    @Test
    public void restoreBringsBackAPaidInAppPurchaseAsInAppOnly() {
        scrCompiler.flMemberRoutine("gem_pack");
        buyPaid("gem_pack", "inapp");
        scrCompiler.compilerEnLock();
        HistoryRecordTask restored = received(HistoryRecordTask.class);
        // The purchase comes back as in-app only: the record lists just gem_pack, and the assert
        // below shows no subscription path was requested for it.
        assertEquals("[gem_pack]", restored.record.getProducts().toString());
        waitFor(() -> scrCompiler.queryDone);
        assertTrue(server.requests.stream().noneMatch(path -> path.contains("/subscriptions/gem_pack/")));
        assertTrue(host.posted.stream().noneMatch(task -> task instanceof RestoreErrorTask));
    }

    @Test
    public void afterTeardownCallsReportErrorsAndAReinitWorks() {
        // resetState drops the connection, so the next call fails with a RegisterErrorTask of code
        // -1 until suNest connects again.
        scrCompiler.resetState();
        scrCompiler.flMemberRoutine("gem_pack");
        assertEquals(-1, received(RegisterErrorTask.class).code);

        scrCompiler.suNest();
        received(ConnectedTask.class);
        scrCompiler.flMemberRoutine("gem_pack");
        assertTrue(scrCompiler.pendingSkus.contains("gem_pack"));
    }

    /** Buys the product with the Play stand-in set paid; returns the revenue event, which carries receipt and signature. */
    private EventPayload buyPaid(String sku, String type) {
        List<EventPayload> revenue = new CopyOnWriteArrayList<>();
        EventBus.addRecordListener("scrCompilerTest", revenue::add);
        // The paid flag makes the billing client treat the purchase as paid; stopBilling clears it
        // again.
        BillingClient.testPurchasesPaid = true;
        scrCompiler.semanticsMethod(sku, type);
        waitFor(() -> !revenue.isEmpty());
        return revenue.get(0);
    }

    /** Waits for a task of the given type to be posted to the game thread, runs it and returns it. */
    private <T extends Runnable> T received(Class<T> type) {
        // Waits and then takes the first match; if several tasks of the type are posted, the later
        // ones are left unrun.
        waitFor(() -> host.posted.stream().anyMatch(type::isInstance));
        T task = type.cast(host.posted.stream().filter(type::isInstance).findFirst().get());
        task.run();
        return task;
    }

    private void waitFor(BooleanSupplier done) {
        // The condition is checked before each idle. Once the 10 seconds have passed, the next
        // round fails instead of checking again.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // Sleeping 10 ms gives the billing and server threads time to progress between
                // looper drains.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
