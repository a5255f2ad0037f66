package com.obdaren.petsisland;

import com.alipay.sdk.app.AuthTask;
import com.obdaren.lib.xinge.XinGe;
import com.obdaren.petsisland.alipay.AlipayPlugin;
import com.obdaren.petsisland.alipay.AlipayPluginBridge;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The start (README): Robolectric hosts the launcher activity with the stand-in servers up, and
 * this plays the game engine's part: it calls the static methods the game's scripts call and
 * prints what they return; the stand-in bridge prints each script handed back to the game.
 */
@RunWith(AppTestRunner.class)
public class GameHostRun {

    @Test
    public void run() throws Exception {
        AppTests.server();
        AppTests.launch();
        // Signed in up front so the Alipay login below succeeds.
        AuthTask.signIn("2088102146225135");

        System.out.println("XinGe.register -> " + XinGe.register("player-1"));
        System.out.println("XinGe.sendLocalNotification -> "
                + XinGe.sendLocalNotification("Game", "Your pets are hungry", "20261213", "09", "00"));
        System.out.println("XinGe.getNotificationInfo -> " + XinGe.getNotificationInfo());
        System.out.println("AlipayPlugin.getAuthInfoString -> " + AlipayPlugin.getAuthInfoString());
        System.out.println("AlipayPlugin.checkShareEntry -> " + AlipayPlugin.checkShareEntry("session"));

        AlipayPluginBridge.loginPlay800Request("guest");
        // Each login's event is awaited before the next login starts, so one wait cannot take the
        // other's PLAY800_USER_INFO.
        AppTests.event("PLAY800_USER_INFO");
        AlipayPluginBridge.loginPlay800Request("alipay");
        AppTests.event("PLAY800_USER_INFO");
        AlipayPluginBridge.submitUserInfo("r1", "Mimi", "3", "1", "Zone 1", "0", "", "1765500000", "1001");
        // The current time makes each order id unique.
        AlipayPluginBridge.showMyCardView("Gems", "60 gems", "6.00", "T" + System.currentTimeMillis(),
                "http://pay.gamepay.example/notify");
        AppTests.event("ALI_PAY_RESULT");
        // Idled once more so the scripts still queued reach the bridge and are printed.
        AppTests.idle();
    }
}
