// Stand-in for the host admin framework, which cannot be had here.
package com.esri.arcgis.carbon.admin.machines;

import com.esri.arcgis.carbon.admin.SiteManager;
import com.esri.arcgis.carbon.admin.store.ConfigStore;

public class ServerMachineManager {
    public void init(ConfigStore configStore, SiteManager siteManager) {
    }

    public void unregisterMachineLocal() {
        // this stand-in has no site for the machine to leave
    }
}
