// Stand-in for the host admin framework, which cannot be had here.
package com.esri.arcgis.carbon.admin.security;

import com.esri.arcgis.carbon.admin.SiteManager;
import com.esri.arcgis.carbon.admin.store.ConfigStore;
import com.esri.arcgis.carbon.logging.Logger;

public class SiteSecurityManager {
    protected ConfigStore configStore;
    protected Logger logger;

    public void init(ConfigStore configStore, SiteManager siteManager) {
        this.configStore = configStore;
        this.logger = new Logger();
    }

    public void notifyMachinesOfUpdatedSecurityConfig(SecurityConfig securityConfig) {
        // this stand-in runs a site of one machine: there is no other machine to tell
    }
}
