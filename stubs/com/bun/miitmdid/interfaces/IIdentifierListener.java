// Stands in for the MSA OAID SDK's result listener, which is not served.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
