// Stand-in for androidx's ViewCompat: only its cached reflection field.
package compat;

import java.lang.reflect.Field;

public final class ViewSupport {
    public static Field cachedField;
}
