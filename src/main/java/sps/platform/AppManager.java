/*
 * Owns the one ReflectApp, created together with the manager, that collection feeds.
 */
package sps.platform;

import sps.app.reflect.ReflectApp;

public class AppManager {

    private final ReflectApp reflectApp = new ReflectApp();

    public ReflectApp GetReflectApp() {
        return reflectApp;
    }
}
