// Stands in for XXPermissions' answer callback (the library is not served).
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all of the asked permissions are granted; isAll when every one is. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some permissions are denied; quick when the user chose not to be asked again. */
    void noPermission(List<String> denied, boolean quick);
}
