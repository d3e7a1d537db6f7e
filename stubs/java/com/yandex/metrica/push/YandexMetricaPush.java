// Stand-in for Yandex AppMetrica Push (not served): a(Context) is the shrunk init(Context) and does nothing.
package com.yandex.metrica.push;

import android.content.Context;

public class YandexMetricaPush {
    // init
    public static void a(Context context) {
    }
}
