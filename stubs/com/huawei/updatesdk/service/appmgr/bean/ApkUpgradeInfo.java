// Stands in for the HUAWEI AppGallery update SDK's newer-version info (not served; the stand-in
// never has a newer version to tell of).
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
