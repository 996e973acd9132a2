// Stands in for the MSA OAID SDK's identifier supplier, which is not served.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
