package com.iflytek.edu.upload.newer.bus;

/**
 * The uploads' shared settings.
 */
public class EDUUploadMaster {
    private static final EDUUploadMaster INSTANCE = new EDUUploadMaster();

    /** The size of each part of a slice upload to Huawei's cloud: 4 MB. */
    private final long huaweiEachSliceSize = 4L * 1024 * 1024;

    public static EDUUploadMaster getInstance() {
        return INSTANCE;
    }

    public long getHuaweiEachSliceSize() {
        return huaweiEachSliceSize;
    }
}
