package unnamed;

import android.content.Context;

/** The framework's runtime-permission check (API 23 and later). */
public class ContextPermissions {
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
