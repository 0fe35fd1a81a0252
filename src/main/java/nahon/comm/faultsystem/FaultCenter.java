/*
 * A single shared reporter that forwards fault messages, at the given level, to the
 * java.util.logging logger named after this class.
 */
package nahon.comm.faultsystem;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FaultCenter {

    private static final FaultCenter instance = new FaultCenter();

    public static FaultCenter Instance() {
        return instance;
    }

    public void SendFaultReport(Level level, String info) {
        Logger.getLogger(FaultCenter.class.getName()).log(level, info);
    }
}
