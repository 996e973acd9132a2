/*
 * Starts the MdidSdkHelper SDK with this object as its IIdentifierListener, and passes the OAID it
 * returns to an AppIdsUpdater. init stores the SDK's return code, and onSupport sends that code
 * along with the OAID.
 */
package com.iflytek.edgeAI.core;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidHelper implements IIdentifierListener {
  private AppIdsUpdater updater;
  private int initCode;

  public OaidHelper(AppIdsUpdater tmpUpdater) {
    this.updater = tmpUpdater;
  }

  private int initSdk(Context context) {
    int ret = MdidSdkHelper.InitSdk(context, true, this);
    return ret;
  }

  public void onSupport(IdSupplier _supplier) {
    if (_supplier == null) {
      return;
    }
    String oaid = _supplier.getOAID();
    AppIdsUpdater updater = this.updater;
    if (updater != null) {
      updater.OnIdsAvalid(oaid, initCode);
    }
  }

  public int init(Context context) {
    // The code is stored only after InitSdk returns. If onSupport runs before then, it sends the
    // earlier value, which is 0 on first use.
    initCode = initSdk(context);
    return initCode;
  }

  public interface AppIdsUpdater {
    void OnIdsAvalid(String oaid, int initCode);
  }
}
