/*
 * On unregistering the local machine, this subclass first stops Docker containers and, on Windows
 * only, unstamps workspace server directories, then lets the base manager finish. init has to run
 * first, because it stores the store and site manager narrowed to their Turing types, which
 * unregisterMachineLocal relies on.
 */
package com.esri.arcgis.turing.admin.machines;

import com.esri.arcgis.carbon.admin.SiteManager;
import com.esri.arcgis.carbon.admin.machines.ServerMachineManager;
import com.esri.arcgis.carbon.admin.store.ConfigStore;
import com.esri.arcgis.carbon.admin.system.ServerDirectoryType;
import com.esri.arcgis.carbon.common.OSUtil;
import com.esri.arcgis.turing.admin.TuringSiteManager;
import com.esri.arcgis.turing.admin.store.TuringConfigStore;

public class TuringMachineManager extends ServerMachineManager {
    private TuringConfigStore configStore;
    private TuringSiteManager siteManager;

    @Override
    public void init(ConfigStore configStore, SiteManager siteManager) {
        // These casts throw ClassCastException if the caller passes non-Turing instances.
        this.configStore = (TuringConfigStore) configStore;
        this.siteManager = (TuringSiteManager) siteManager;
        super.init(this.configStore, this.siteManager);
    }


    @Override
    public void unregisterMachineLocal() {

        //stop all containers
        siteManager.terminateDockerContainers(false);

        //Unstamp local workspace server dirs
        if (OSUtil.isWindows()) {
            siteManager.getSystemManager().unstampServerDirectories(configStore.getAllServerDirs(ServerDirectoryType.WORKSPACE));
        }

        // Called last, so the base cleanup runs only after containers are stopped and directories
        // unstamped.
        super.unregisterMachineLocal();
    }
}
