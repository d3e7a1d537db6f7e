// Stand-in for a Yandex AppMetrica internal (not served): resolves intents against the installed packages.
package com.yandex.metrica.impl.ob;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public final class PackageResolver {
    public ResolveInfo resolveService(Context context, Intent intent, int flags) {
        return null;
    }
}
