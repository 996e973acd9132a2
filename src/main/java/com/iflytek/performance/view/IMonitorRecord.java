package com.iflytek.performance.view;

/**
 * Where the performance samplers show their readings: a record per name, such as "cpu_rate".
 */
public interface IMonitorRecord {
    void addOneRecord(String name, String value, boolean highlight);

    void removeRecord(String name);
}
