// Stand-in for the host admin framework, which cannot be had here.
package com.esri.arcgis.carbon.admin.system;

import java.util.List;

public class SystemManager {
    public void unstampServerDirectories(List<String> serverDirs) {
        // this stand-in stamps no server directories, so there is nothing to unstamp
    }
}
