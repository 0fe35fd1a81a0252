/*
 * Wraps one SSPData; ReflectApp makes a new pack for each spectrum it receives.
 */
package sps.dev.data;

/**
 * One collected spectrum as the device hands it on.
 */
public class SSPDataPack {

    public SSPData data;

    public SSPDataPack(SSPData data) {
        this.data = data;
    }
}
