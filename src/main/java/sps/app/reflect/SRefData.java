/*
 * One result delivered to ReflectApp listeners: the collected spectrum and, while a reference is
 * set, its point-by-point ratio to that reference.
 */
package sps.app.reflect;

import sps.dev.data.SSPData;
import sps.dev.data.SSPDataPack;

/**
 * One collected spectrum with its reflectance; reflect_rate is null while no reference is set.
 */
public class SRefData {

    public SSPDataPack original_data;
    public SSPData reflect_rate;

    public SRefData(SSPDataPack original_data, SSPData reflect_rate) {
        this.original_data = original_data;
        this.reflect_rate = reflect_rate;
    }
}
