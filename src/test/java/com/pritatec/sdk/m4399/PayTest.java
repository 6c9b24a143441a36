/*
 * Tests pay from Unity's Buyiap through MainActivity and the operate center, reading what reaches
 * Unity from the log under UnityPlayer's tag, along with toasts and MiliControl's charge log.
 * setUp registers a pending purchase on a new MainActivity. The operate center answers unpaid
 * unless a test calls setAnswerPaid(true), and a paid success is reported only after the main
 * looper moves on.
 */
package com.pritatec.sdk.m4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.m4399.operate.SingleOperateCenter;

import com.pritatec.core.type.Action1;
import com.pritatec.sdk.MiliControl;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 2: Unity's Buyiap and MiliControl.pay, through M4399Handler and the operate stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The amount and Unity's object and method: for example, unpaid gives "Shop.OnPay(6|1)"
        // and paid gives "Shop.OnPay(6|0)".
        activity.Buyiap("6", "Shop", "OnPay");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void unpaidRechargeTellsUnityOneAndClearsThePayMask() {
        // The callback is null; the outcome is read from the Unity messages below.
        MiliControl.GetInstance(activity).pay("buy_gold_6", null, null);

        assertEquals(List.of("Shop.OnPay(6|1)", "MiliSdkUtil.disablePayMask(0)"), unityMessages());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("unpaid 6 for 60 gold"));
        assertTrue(LaunchTest.logged("[4399购买]  是否发放道具::1 RechargeOrder{demo_game_key-1, je=6, goods=60 gold}"));
        // Entry 0 is the init log from MainActivity, and entry 1 the recharge, ending with the
        // excess flag.
        assertTrue(ShadowLog.getLogsForTag(SingleOperateCenter.TAG).get(1).msg.endsWith("in XSZD excess=false"));
    }

    @Test
    public void paidRechargeTellsUnityZeroAndReportsTheCharge() {
        // Set on the shared center before pay, so the listener is told the goods were paid.
        SingleOperateCenter.getInstance().setAnswerPaid(true);
        MiliControl.GetInstance(activity).pay("buy_gold_6", null, null);

        assertEquals(List.of("Shop.OnPay(6|0)", "MiliSdkUtil.disablePayMask(0)"), unityMessages());
        assertTrue(LaunchTest.logged("charge request:demo_game_key-1 60 gold 6.00 CNY"));
        // Not yet logged: the success arrives only after the looper advances one second.
        assertFalse(LaunchTest.logged("charge paid:demo_game_key-1 60 gold 6.00 CNY"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(LaunchTest.logged("charge paid:demo_game_key-1 60 gold 6.00 CNY"));
    }

    @Test
    public void goodsDeliveredBeforeAnyBuyiapAreStillReported() {
        // Replaced with an activity on which Buyiap was never called, so Unity gets only the
        // pay-mask message, yet the charge is still requested.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        SingleOperateCenter.getInstance().setAnswerPaid(true);
        MiliControl.GetInstance(activity).pay("buy_gold_6", null, null);

        assertEquals(List.of("MiliSdkUtil.disablePayMask(0)"), unityMessages());
        assertTrue(LaunchTest.logged("charge request:demo_game_key-1 60 gold 6.00 CNY"));
    }

    @Test
    public void unknownEventAnswersFalseWithoutRecharge() {
        final List<Boolean> answers = new ArrayList<>();
        MiliControl.GetInstance(activity).pay("no_such_item", null, new Action1<Boolean>() {
            @Override
            public void act(Boolean success) {
                answers.add(success);
            }
        });

        assertEquals(List.of(false), answers);
        assertTrue(LaunchTest.logged("no option or handler for event:no_such_item"));
        // Nothing reaches Unity, because no handler ran.
        assertEquals(List.of(), unityMessages());
    }

    @Test
    public void successOfAnUnknownOrderIsAnError() {
        // No request was logged for this id, so it has no pending charge.
        MiliControl.GetInstance(activity).onTDChargeSuccess("no_such_order");

        assertTrue(LaunchTest.logged("charge success for an unknown order:no_such_order"));
    }

    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
