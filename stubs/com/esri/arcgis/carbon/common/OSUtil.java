// Stand-in for the host admin framework, which cannot be had here.
package com.esri.arcgis.carbon.common;

public class OSUtil {
    public static boolean isWindows() {
        return System.getProperty("os.name").startsWith("Windows");
    }
}
