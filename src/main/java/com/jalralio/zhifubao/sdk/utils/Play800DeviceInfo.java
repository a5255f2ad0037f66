/*
 * Gathers device facts for the SDK's servers: the Wi-Fi MAC, the IMEI, a fixed OS name and the
 * model. An inner class gives a UUID that stays the same for the installation. The MAC and IMEI
 * getters turn a null or any exception into "", so they never return null.
 */
package com.jalralio.zhifubao.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * What the SDK's servers are told of the device.
 */
public class Play800DeviceInfo {

    public static String getMacAddress(Context context) {
        try {
            // Goes through the application context for the Wi-Fi service. Any exception here, such
            // as a SecurityException, gives "".
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImei(Context context) {
        try {
            // getDeviceId needs the phone-state permission. Without it, or on any other exception,
            // the result is "".
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOS() {
        return "android";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * A device id that stays the same for this installation: from ANDROID_ID, else a random one
     * kept in preferences.
     */
    public class DeviceUuidFactory {
        private static final String PREFS_FILE = "device_id.xml";
        private static final String PREFS_DEVICE_ID = "device_id";
        private final UUID uuid;

        /**
         * An id already stored in device_id.xml wins. Otherwise this derives a name-based UUID
         * from the ANDROID_ID bytes, or a random UUID when ANDROID_ID is null or encoding fails,
         * and commits it so later constructions read the same value. As a non-static inner class
         * it needs a Play800DeviceInfo instance to be built.
         */
        public DeviceUuidFactory(Context context) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, 0);
            String id = prefs.getString(PREFS_DEVICE_ID, null);
            if (id == null) {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                try {
                    id = (androidId == null ? UUID.randomUUID()
                            : UUID.nameUUIDFromBytes(androidId.getBytes("utf8"))).toString();
                } catch (Exception e) {
                    id = UUID.randomUUID().toString();
                }
                prefs.edit().putString(PREFS_DEVICE_ID, id).commit();
            }
            // UUID.fromString throws if the stored text is not a UUID.
            uuid = UUID.fromString(id);
        }

        public UUID getDeviceUuid() {
            return uuid;
        }
    }
}
