package sps.app.reflect;

import sps.dev.data.SSPData;
import sps.dev.data.SSPDataPack;

/**
 * One collected spectrum with its reflectance; absorbe_rate is null while no reference is set.
 */
public class SRefData {

    public SSPDataPack original_data;
    public SSPData absorbe_rate;

    public SRefData(SSPDataPack original_data, SSPData absorbe_rate) {
        this.original_data = original_data;
        this.absorbe_rate = absorbe_rate;
    }
}
