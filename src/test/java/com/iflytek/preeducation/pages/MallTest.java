package com.iflytek.preeducation.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.bytedance.applog.AppLog;
import com.iflytek.library_base.store.MMKVUtil;
import com.iflytek.preeducation.AppRunner;
import com.iflytek.preeducation.ext.ContextExt;
import com.iflytek.preeducation.pages.mall.MallActivity;

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.Arrays;
import java.util.Base64;

/** The mall and the parent gate and dialogs that it opens, from the home page's route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MallTest {
    private AppRunner app;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** A new day for the once-a-day popups, whose days the app's key-value store keeps. */
    @Before
    public void newDay() {
        MMKVUtil.INSTANCE.setValueOfInt("mall_pop_uni_key_new", 0);
        MMKVUtil.INSTANCE.setValueOfInt("mall_coupon_uni_key_new", 0);
    }

    @After
    public void close() {
        app.close();
    }

    /** The home page, signed in as the backend's child of that index, routes to the shop. */
    private Activity openMall(int child) throws InterruptedException {
        return openMall(child, "全科年卡");
    }

    private Activity openMall(int child, String combo) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("com.iflytek.preeducation", Context.MODE_PRIVATE).edit().putBoolean("PRIVACY15", true).commit();
        WeexSharePreferenHelper store = new WeexSharePreferenHelper(context);
        store.put("token", Backend.accounts.get(child).token);
        store.put("real_mobile", "13800000000");
        store.put("real_user_id", Backend.accounts.get(child).childId);
        app = AppRunner.launch();
        app.settle();
        app.onMain(() -> ContextExt.route(app.current(), "native/shopHomePage"));
        Activity mall = app.settle();
        app.await(() -> app.texts().contains(combo), 10000);
        return mall;
    }

    @Test
    public void theMallShowsCombosAndAssets() throws Exception {
        Activity mall = openMall(0);
        assertTrue(mall instanceof MallActivity);
        // The child's asset from the backend, and the combos with their prices in yuan.
        app.await(() -> app.texts().contains("识字永久卡"), 10000);
        assertTrue(app.texts().containsAll(Arrays.asList("全科月卡", "全科永久卡", "198", "39")));
        // The child holds coupons: the coupon entry shows without the new users' mark.
        assertEquals(View.VISIBLE, mall.findViewById(R.id.combo).getVisibility());
        assertEquals(View.GONE, mall.findViewById(R.id.comboNew).getVisibility());
    }

    /** Taps the combo card that shows that name. */
    private void tapCombo(String name) {
        RecyclerView list = app.current().findViewById(R.id.comboList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (card.findViewById(R.id.tvTitle) instanceof android.widget.TextView
                    && ((android.widget.TextView) card.findViewById(R.id.tvTitle)).getText().toString().equals(name)) {
                app.onMain(card::performClick);
                app.settle();
                return;
            }
        }
        throw new AssertionError("no combo " + name);
    }

    /** Slides the parent gate's lock this far and lets go. */
    private void slide(int progress) {
        SeekBar lock = app.dialog().findViewById(R.id.lockView);
        app.onMain(() -> {
            lock.setProgress(progress);
            shadowOf(lock).getOnSeekBarChangeListener().onStopTrackingTouch(lock);
        });
        app.settle();
    }

    @Test
    public void theParentGateOpensTheShopPageOnlyAfterAFullSlide() throws Exception {
        Activity mall = openMall(0);
        app.click(R.id.buyBtn);
        assertTrue(app.dialog() != null);
        // Let go halfway: the lock slides back and nothing is bought; closing the gate refuses.
        slide(60);
        assertEquals(0, ((SeekBar) app.dialog().findViewById(R.id.lockView)).getProgress());
        app.click(R.id.ivClose);
        app.await(() -> app.dialog() == null, 5000);
        assertEquals(mall, app.current());
        // A full slide opens the mall's page for the chosen combo.
        app.click(R.id.buyBtn);
        slide(100);
        app.await(() -> app.current() != mall, 5000);
        assertTrue(app.texts().toString(), app.texts().contains("file://assets/eeui/pages/Store/PJailbreakPage/JailbreakWebView.js"));
    }

    @Test
    public void aReturningNewChildIsOfferedTheCouponsOnceADay() throws Exception {
        new WeexSharePreferenHelper(RuntimeEnvironment.getApplication()).put("loginTimes", "2");
        Activity mall = openMall(1);
        app.await(() -> app.dialog() != null, 5000);
        assertEquals(View.VISIBLE, mall.findViewById(R.id.comboNew).getVisibility());
        // Taking the offer opens the coupon page.
        app.click(R.id.icon);
        app.await(() -> app.current() != mall, 5000);
        assertTrue(app.texts().toString(), app.texts().contains("file://assets/eeui/pages/Store/H5Activity/H5Activity.js"));
        // Not again the same day.
        openMall(1);
        assertNull(app.dialog());
    }

    @Test
    public void leavingTheMallHoldsAChildWithoutAssetsOnceADay() throws Exception {
        Activity mall = openMall(1);
        app.click(R.id.backView);
        app.await(() -> app.dialog() != null, 5000);
        assertFalse(mall.isFinishing());
        app.click(R.id.ivClose);
        app.await(mall::isFinishing, 5000);
        // The same day the popup is not shown again.
        Activity again = openMall(1);
        app.click(R.id.backView);
        app.await(again::isFinishing, 5000);
    }

    /** The Huawei mall, its auto-renew terms shown, with the combo of that name chosen. */
    private Activity openHuaweiMall(int child, String combo) throws InterruptedException {
        ShadowBuild.setBrand("HUAWEI");
        new WeexSharePreferenHelper(RuntimeEnvironment.getApplication()).put("checkStatus", "0");
        Activity mall = openMall(child, combo);
        tapCombo(combo);
        return mall;
    }

    @Test
    public void aHuaweiPurchaseAnsweredUnpaidBuysNothing() throws Exception {
        Activity mall = openHuaweiMall(1, "全科连续包月");
        // Without the terms accepted the gate does not open.
        app.click(R.id.buyBtn);
        assertEquals("提示请勾选协议后购买", ShadowToast.getTextOfLatestToast());
        assertNull(app.dialog());
        app.onMain(() -> ((CheckBox) mall.findViewById(R.id.cbConfirm)).setChecked(true));
        // A subscription needs a bound Huawei account, which this child has not.
        app.click(R.id.buyBtn);
        slide(100);
        app.await(() -> "当前账号未绑定华为账号".equals(ShadowToast.getTextOfLatestToast()), 5000);
        tapCombo("拼音永久卡");
        app.await(() -> app.dialog() == null, 5000);
        app.click(R.id.buyBtn);
        slide(100);
        // The payment page answers without payment.
        app.onMain(() -> shadowOf(mall).receiveResult(new Intent("com.huawei.hms.iap.pay"), Activity.RESULT_CANCELED, new Intent()));
        app.settle();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.accounts.get(1).mallOrders.isEmpty());
    }

    @Test
    public void aBoundChildsHuaweiSubscriptionSignsInAndItsPaymentAnsweredUnpaidBuysNothing() throws Exception {
        Activity mall = openHuaweiMall(0, "全科连续包月");
        // The restore asks billing what the bound HUAWEI ID owns: nothing.
        app.await(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("当前华为账号无恢复购买数据")), 5000);
        app.onMain(() -> ((CheckBox) mall.findViewById(R.id.cbConfirm)).setChecked(true));
        int events = AppLog.events.size();
        app.click(R.id.buyBtn);
        slide(100);
        // Signed in as the bound HUAWEI ID, the order is placed and the payment page answers unpaid.
        assertTrue(AppLog.events.subList(events, AppLog.events.size()).stream().anyMatch(event -> event.startsWith("submit_order")));
        app.onMain(() -> shadowOf(mall).receiveResult(new Intent("com.huawei.hms.iap.pay"), Activity.RESULT_CANCELED, new Intent()));
        app.settle();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.accounts.get(0).mallOrders.isEmpty());
    }

    /** The payment page's answer that the purchase of that data, with that signature, was paid. */
    private void answerPaid(Activity mall, String purchase, String signature) {
        Intent paid = new Intent().putExtra("returnCode", 0).putExtra("inAppDataSignature", signature)
                .putExtra("signatureAlgorithm", "SHA256WithRSA/PSS").putExtra("inAppPurchaseData", purchase);
        app.onMain(() -> shadowOf(mall).receiveResult(new Intent("com.huawei.hms.iap.pay"), Activity.RESULT_OK, paid));
    }

    @Test
    public void aPaidHuaweiPurchaseIsSubmittedToTheBackendWhichTakesItOnlyWithTheIapSignature() throws Exception {
        // The test's own IAP key pair: the backend is given its public key.
        KeyPair iap = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        System.setProperty("backend.iapPublicKey", Base64.getEncoder().encodeToString(iap.getPublic().getEncoded()));
        Activity mall = openHuaweiMall(0, "拼音永久卡");
        app.onMain(() -> ((CheckBox) mall.findViewById(R.id.cbConfirm)).setChecked(true));
        app.click(R.id.buyBtn);
        slide(100);
        String purchase = "{\"productId\":\"PYHZ0002\",\"purchaseToken\":\"t-1\",\"purchaseState\":0,\"orderId\":\"o-1\"}";
        // An answer made up by hand, its signature not the key's, buys nothing.
        answerPaid(mall, purchase, "x");
        app.await(() -> "purchaseToken获取失败，无法执行消耗操作".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(Backend.accounts.get(0).mallOrders.isEmpty());
        // The test pays: the payment page answers with the purchase signed by the IAP key.
        Signature signature = Signature.getInstance("RSASSA-PSS");
        signature.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
        signature.initSign(iap.getPrivate());
        signature.update(purchase.getBytes(StandardCharsets.UTF_8));
        answerPaid(mall, purchase, Base64.getEncoder().encodeToString(signature.sign()));
        app.await(() -> Backend.accounts.get(0).mallOrders.size() == 1, 5000);
        System.clearProperty("backend.iapPublicKey");
        // The backend keeps the order before it answers; the app's toast follows its answer.
        app.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("PYHZ0002", Backend.accounts.get(0).mallOrders.get(0).get("productId").getAsString());
    }
}
