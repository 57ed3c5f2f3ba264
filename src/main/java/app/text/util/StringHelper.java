/*
 * Static helpers that join strings, an int or a Fragment's string form by plain concatenation or
 * StringBuilder appends, log a message plus a Fragment at verbose level, and map a float linearly.
 * Each method stands alone and they share no state.
 */
package app.text.util;

import android.util.Log;

import androidx.fragment.app.Fragment;

public class StringHelper {

    public static StringBuilder newBuilderWith(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    public static String concatFragment(String str1, Fragment fragObj, String str2) {
        return str1 + fragObj + str2;
    }

    public static String concatInt(String str, int intObj) { return str + intObj; }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static void logFragment(String logMsg, Fragment fragObj, String logTag) {
        Log.v(logTag, logMsg + fragObj);
    }

    public static String concat3(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static String appendTwo(StringBuilder strBuilder, String str1, String str2) {
        return strBuilder.append(str1).append(str2).toString();
    }

    /**
     * Moves x so that fromX lands on offset, then scales: x=5, fromX=2, scale=3, offset=1 gives
     * (5-2)*3+1 = 10.
     */
    public static float scaleAndOffset(float x, float fromX, float scale, float offset) {
        return (x - fromX) * scale + offset;
    }
}
