// Stands in for AndroidAutoSize's CustomAdapt, which no registry serves: an activity that implements
// it names the side and the size in dp that its screen is laid out for.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
