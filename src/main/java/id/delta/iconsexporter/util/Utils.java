/*
 * Static helpers for dp-to-pixel conversion, MD5 hex digests and decoding Base64 text as UTF-8,
 * plus instance methods that read and write ints in the default shared preferences of the Context
 * given to the constructor.
 */
package id.delta.iconsexporter.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {
    private Context context;
    public static String encodedAdId1 = "Y2EtYXBwLXB1Yi00ODEyMTY0ODk5NzY3MTE5fjE2MTkxNzc3ODY=";
    public static String encodedAdId2 = "Y2EtYXBwLXB1Yi00ODEyMTY0ODk5NzY3MTE5LzMwOTU5MTA5ODY=";
    public static String encodedAdId3 = "Y2EtYXBwLXB1Yi00ODEyMTY0ODk5NzY3MTE5LzQ1OTQ0OTM3ODY=";

    public Utils(Context context) {
        this.context = context;
    }

    public static float dpToPx(float f, Context context2) {
        // Scales by densityDpi / 160: at 480 dpi, 10 dp gives 30 px.
        return (((float) context2.getResources().getDisplayMetrics().densityDpi) / 160.0f) * f;
    }

    /**
     * Returns a 32-character lowercase hex string, or null if MD5 is unavailable. The input is
     * encoded with the platform default charset.
     */
    public static String md5(String str) {
        String str2 = null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : digest) {
                // OR-ing with 256 forces three hex digits, and substring keeps the low two. For
                // example, byte 0x0A becomes 0x10A, then "10a", then "0a", which keeps the leading
                // zero.
                stringBuffer.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
            }
            str2 = stringBuffer.toString();
            return str2;
        } catch (NoSuchAlgorithmException e) {
            return str2;
        }
    }

    public static String base64Decode(String str) {
        byte[] decode = Base64.decode(str, Base64.DEFAULT);
        String str2 = "";
        try {
            // If decoding the bytes as a string fails, the result stays "".
            str2 = new String(decode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            return str2;
        }
        return str2;
    }

    public int getInt(String str, int i) {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getInt(str, i);
    }

    public void putInt(String str, int i) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        edit.putInt(str, i);
        // commit writes synchronously and returns whether it succeeded; that result is ignored
        // here.
        edit.commit();
    }
}
