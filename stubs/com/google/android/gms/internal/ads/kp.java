// Stand-in for the ad SDK's shared string and view helpers: concatenations, view look-up by resource name, formatted text.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;

public final class kp {
    public static View e(Activity activity, Resources res, String name, String type) {
        return activity.findViewById(res.getIdentifier(name, type, activity.getPackageName()));
    }

    public static String f(int n, String s) {
        return s + n;
    }

    public static String g(String a, int n, String b) {
        return a + n + b;
    }

    public static void o(DecimalFormat format, double value, StringBuilder builder, TextView view) {
        builder.append(format.format(value));
        view.setText(builder.toString());
    }

    public static String p(String a, String b) {
        return a + b;
    }

    public static String q(String a, String b, String c) {
        return a + b + c;
    }
}
