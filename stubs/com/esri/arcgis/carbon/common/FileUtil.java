// Stand-in for the host admin framework, which cannot be had here.
package com.esri.arcgis.carbon.common;

import java.io.InputStream;

public class FileUtil {
    public static InputStream getFileResourceAsStream(Class<?> clazz, String name) {
        return clazz.getResourceAsStream(name);
    }
}
