// Stand-in for the host admin framework, which cannot be had here.
package com.esri.arcgis.carbon.admin;

import com.esri.arcgis.carbon.admin.system.SystemManager;

public class SiteManager {
    private final SystemManager systemManager = new SystemManager();

    public SystemManager getSystemManager() {
        return systemManager;
    }
}
