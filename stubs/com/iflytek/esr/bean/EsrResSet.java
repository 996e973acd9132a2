// Stands in for a resource of iFLYTEK's offline speech recognition engine (ESR, not served): a
// model file the engine loads, by type, name, path and load mode.
package com.iflytek.esr.bean;

public class EsrResSet {
    public final int type;
    public final String name;
    public final String path;
    public final String mode;

    public EsrResSet(int type, String name, String path, String mode) {
        this.type = type;
        this.name = name;
        this.path = path;
        this.mode = mode;
    }
}
