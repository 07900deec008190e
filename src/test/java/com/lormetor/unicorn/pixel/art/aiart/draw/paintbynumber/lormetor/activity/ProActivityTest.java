/*
 * Tests the subscription shop: the prices and highlighted plan it shows, the SKU and type each
 * plan asks the billing client for, the leave offer, and how handlePurchase grants the
 * subscription. FakeBilling is put into the activity's private billingClient field by reflection
 * once the screen is set up. From then on, SKU queries and launched flows are recorded and
 * answered at once. Tests without it use the activity's own client, and the test expects that
 * client to answer unpaid. The last test also uses OnlineActivity with GameServer and
 * ListScreensTest's helpers, to show a locked tile leading to the shop and a paid purchase
 * removing the lock.
 */
package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.R;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.AdultColoringBookAplication;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.coloringbooks.util.Preferences;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.host.Service;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.model.Categoty;
import com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.tools.SandboxSPF;
import com.youth.banner.Banner;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import gameserver.GameServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class ProActivityTest {

    /** Opens the shop as its callers do: an explicit intent with no extras. */
    private ProActivity openShop() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProActivity.class);
        // The main looper is idled right after setup, so work the shop posts while starting has
        // run before any check.
        ProActivity shop = Robolectric.buildActivity(ProActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shop;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int color(Activity a, int id) {
        // Plan selection is read from text colour: the selected plan's price uses
        // color_vip_price_selected.
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shopShowsThePlansWithLifetimeSelected() {
        ProActivity shop = openShop();
        // These are the exact price strings the test expects the shop to show, with the lifetime
        // plan selected when it opens.
        assertEquals("3,49 US$", text(shop, R.id.vip_month_price));
        assertEquals("15,99 US$", text(shop, R.id.vip_year_price));
        assertEquals("29,99 US$", text(shop, R.id.vip_onetime_price));
        int selected = ContextCompat.getColor(shop, R.color.color_vip_price_selected);
        assertEquals(selected, color(shop, R.id.vip_onetime_price));
        assertFalse(selected == color(shop, R.id.vip_month_price));
        Banner banner = shop.findViewById(R.id.vip_banner);
        // getRealCount counts the banner's pages without any looping copies.
        assertEquals(6, banner.getRealCount());
        assertEquals(3, ((RecyclerView) shop.findViewById(R.id.userrecycle)).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void tallScreenShowsTheSamePlans() {
        ProActivity shop = openShop();
        assertEquals("29,99 US$", text(shop, R.id.vip_onetime_price));
        assertEquals("3,49 US$", text(shop, R.id.month_price2));
    }

    @Test
    public void eachSelectedPlanIsMarkedAndBoughtUnderItsOwnSku() throws Exception {
        ProActivity shop = openShop();
        // Injected after setup, so every later query and flow in this test goes to the fake.
        FakeBilling billing = FakeBilling.into(shop);
        int selected = ContextCompat.getColor(shop, R.color.color_vip_price_selected);

        click(shop, R.id.vip_month);
        assertEquals(selected, color(shop, R.id.vip_month_price));
        assertFalse(selected == color(shop, R.id.vip_onetime_price));
        click(shop, R.id.vip_btn);
        // queried keeps only the latest params, so each check must follow its own click. Both
        // vip_btn and vip_btn_area start a purchase of the selected plan.
        assertEquals(Collections.singletonList("submonthoff"), billing.queried.getSkusList());
        assertEquals(BillingClient.SkuType.SUBS, billing.queried.getSkuType());

        click(shop, R.id.vip_year);
        assertEquals(selected, color(shop, R.id.vip_year_price));
        assertFalse(selected == color(shop, R.id.vip_month_price));
        click(shop, R.id.vip_btn_area);
        assertEquals(Collections.singletonList("subyear1"), billing.queried.getSkusList());
        assertEquals(BillingClient.SkuType.SUBS, billing.queried.getSkuType());

        click(shop, R.id.vip_all);
        assertEquals(selected, color(shop, R.id.vip_onetime_price));
        click(shop, R.id.vip_btn);
        assertEquals(Collections.singletonList("premium_lifetime"), billing.queried.getSkusList());
        assertEquals(BillingClient.SkuType.INAPP, billing.queried.getSkuType());
        // Each of the three purchase clicks launched one flow, since the fake always answered with
        // details.
        assertEquals(3, billing.flows);
    }

    @Test
    public void anOkAnswerWithoutDetailsLaunchesNoPurchase() throws Exception {
        ProActivity shop = openShop();
        FakeBilling billing = FakeBilling.into(shop);
        // The first click gets an OK code with a null list; after setting emptyList, the second
        // gets OK with an empty list. Neither may launch a flow or close the shop.
        billing.withDetails = false;
        click(shop, R.id.vip_btn);
        billing.emptyList = true;
        click(shop, R.id.vip_btn);
        assertEquals(0, billing.flows);
        assertFalse(shop.isFinishing());
    }

    @Test
    public void purchaseWithoutAStoreIsAnsweredUnpaid() {
        ProActivity shop = openShop();
        // No fake here: both purchase buttons and restore go through the activity's own client.
        // The test expects that client to leave the subscription flag off in both the application
        // and Preferences, start nothing, and toast a failed restore.
        click(shop, R.id.vip_month);
        click(shop, R.id.vip_btn);
        click(shop, R.id.vip_all);
        click(shop, R.id.vip_btn_area);
        assertFalse(AdultColoringBookAplication.isSubOk());
        assertFalse(new Preferences(shop).isSubOk());
        assertNull(shadowOf(shop).getNextStartedActivity());
        click(shop, R.id.restore);
        assertEquals(shop.getString(R.string.billing_restore_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingOffersTheYearPlanOnce() throws Exception {
        ProActivity shop = openShop();
        FakeBilling billing = FakeBilling.into(shop);
        // The first try to leave shows an offer dialog and keeps the shop open. Its buy button
        // asks for "subyearoff" and its price text is built from "15.99$".
        click(shop, R.id.exit_edit);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertFalse(shop.isFinishing());
        assertEquals(shop.getString(R.string.vip_3days_free_trial), ((TextView) offer.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(shop.getString(R.string.cancel_anytime, "15.99$"), ((TextView) offer.findViewById(R.id.retain_price)).getText().toString());
        offer.findViewById(R.id.govip).performClick();
        assertEquals(Collections.singletonList("subyearoff"), billing.queried.getSkusList());
        offer.dismiss();

        // Once the offer has been shown, back closes this shop with no second dialog.
        shop.onBackPressed();
        assertTrue(shop.isFinishing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // A new shop instance shows the offer again. Cancelling it closes that shop, so the offer
        // is once per instance.
        ProActivity other = openShop();
        other.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void ownPurchaseGrantsTheSubscriptionOnlyOncePaid() throws Exception {
        ProActivity shop = openShop();
        int tips = SandboxSPF.getInstance().getFillTipCount();
        // A purchase parsed from JSON with an empty signature. With purchaseState 4 the test
        // expects no subscription to be granted.
        shop.handlePurchase(new Purchase("{\"productId\":\"premium_lifetime\",\"purchaseToken\":\"t1\",\"purchaseState\":4,\"acknowledged\":false}", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdultColoringBookAplication.isSubOk());

        // The same product with purchaseState 0 must grant the subscription and add 95 fill tips.
        shop.handlePurchase(new Purchase("{\"productId\":\"premium_lifetime\",\"purchaseToken\":\"t2\",\"purchaseState\":0,\"acknowledged\":false}", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdultColoringBookAplication.isSubOk());
        assertEquals(tips + 95, SandboxSPF.getInstance().getFillTipCount());
        click(shop, R.id.restore);
        assertEquals(shop.getString(R.string.billing_restore_successed), ShadowToast.getTextOfLatestToast());
        // When subscribed, leaving closes the shop at once; getLatestDialog is null because no
        // dialog was shown during this test.
        click(shop, R.id.exit_edit);
        assertTrue(shop.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void lockedTileOpensTheShopAndAPaidPurchaseUnlocksIt() throws Exception {
        // This class has no class-level server setup, so this test starts GameServer itself before
        // querying categories.
        GameServer.start();
        Service service = new Retrofit.Builder().baseUrl(ListScreensTest.API)
                .addConverterFactory(GsonConverterFactory.create()).build().create(Service.class);
        Categoty category = service.getCategory().execute().body().getData().get(0);
        // Carries the same extras the category grid passes: the category id as "position" and its
        // name as "tag".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineActivity.class)
                .putExtra("position", category.getId()).putExtra("tag", category.getName());
        OnlineActivity tiles = Robolectric.buildActivity(OnlineActivity.class, intent).setup().get();
        ListScreensTest.await(() -> tiles.recyclerView.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        View tile = ListScreensTest.row(tiles.recyclerView, 0);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.image_vip).getVisibility());

        tile.findViewById(R.id.image_view_bitmap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no unlock credit, the locked tap shows AdDialogFragment. Its cancel button is
        // expected to start the shop.
        DialogFragment ask = (DialogFragment) tiles.getSupportFragmentManager().findFragmentByTag("AdDialogFragment");
        ask.getDialog().findViewById(R.id.ad_dialog_cancel).performClick();
        Intent toShop = shadowOf(tiles).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), toShop.getComponent().getClassName());

        ProActivity shop = Robolectric.buildActivity(ProActivity.class, toShop).setup().get();
        click(shop, R.id.vip_btn);
        // Clicking buy alone must not unlock the tile, because a launched flow is not a paid
        // purchase.
        assertEquals(View.VISIBLE, ListScreensTest.row(tiles.recyclerView, 0).findViewById(R.id.image_vip).getVisibility());
        shop.handlePurchase(new Purchase("{\"productId\":\"subyear1\",\"purchaseToken\":\"t3\",\"purchaseState\":0,\"acknowledged\":false}", ""));
        // Only the paid purchase hides the lock. The tile screen's row is rebound without
        // refreshing it, so the lock is decided at bind time from subscription state shared across
        // the two activities.
        assertEquals(View.GONE, ListScreensTest.row(tiles.recyclerView, 0).findViewById(R.id.image_vip).getVisibility());
    }

    /** A test's billing client: answers each SKU query OK, with or without its details, and counts launched flows. */
    static class FakeBilling extends BillingClient {
        /**
         * The params of the latest SKU query; it is overwritten on each call.
         */
        SkuDetailsParams queried;
        /**
         * When true, each query answers with one SkuDetails that echoes the requested SKU and
         * type.
         */
        boolean withDetails = true;
        /**
         * When true and withDetails is false, the answer list is empty instead of null.
         */
        boolean emptyList;
        /**
         * Counts launchBillingFlow calls, one for each purchase the shop actually started.
         */
        int flows;

        static FakeBilling into(ProActivity shop) throws Exception {
            FakeBilling fake = new FakeBilling();
            // Looked up by name, so renaming the shop's billingClient field breaks every test that
            // uses the fake.
            Field field = ProActivity.class.getDeclaredField("billingClient");
            field.setAccessible(true);
            field.set(shop, fake);
            return fake;
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            queried = params;
            // The list starts as empty or null, and withDetails then replaces it. For example, a
            // query for "subyear1" of type subs yields one SkuDetails with productId "subyear1".
            List<SkuDetails> list = emptyList ? new ArrayList<SkuDetails>() : null;
            if (withDetails) {
                try {
                    list = Collections.singletonList(new SkuDetails("{\"productId\":\"" + params.getSkusList().get(0)
                            + "\",\"type\":\"" + params.getSkuType() + "\"}"));
                } catch (JSONException e) {
                    // A JSONException here could only come from the JSON built in this method, so
                    // it fails the test.
                    throw new AssertionError(e);
                }
            }
            // The answer is delivered synchronously on the calling thread with response code OK,
            // so a click's whole purchase path finishes inside performClick.
            listener.onSkuDetailsResponse(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), list);
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            flows++;
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        }

        /**
         * Reporting CONNECTED and ready lets the shop use the client at once. The remaining
         * methods do nothing; isFeatureSupported and queryPurchases return null.
         */
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public boolean isReady() { return true; }
        @Override public BillingResult isFeatureSupported(String feature) { return null; }
        @Override public Purchase.PurchasesResult queryPurchases(String skuType) { return null; }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
        @Override public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchasesAsync(String skuType, PurchasesResponseListener l) { }
        @Override public void startConnection(BillingClientStateListener l) { }
    }
}
