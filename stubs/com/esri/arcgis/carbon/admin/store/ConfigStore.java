// Stand-in for the host admin framework, which cannot be had here.
package com.esri.arcgis.carbon.admin.store;

import com.esri.arcgis.carbon.admin.security.SecurityConfig;
import com.esri.arcgis.carbon.admin.security.User;
import com.esri.arcgis.carbon.admin.system.ServerDirectoryType;

import java.util.List;

// Holds in memory what is put in it.
public class ConfigStore {
    private final SecurityConfig securityConfig = new SecurityConfig();
    private User initialAdminUser;

    public SecurityConfig getSecurityConfig() {
        return securityConfig;
    }

    public User getInitialAdminUser() {
        return initialAdminUser;
    }

    public void putInitialAdminUser(User user, boolean persist) {
        initialAdminUser = user;
    }

    public List<String> getAllServerDirs(ServerDirectoryType type) {
        // this stand-in registers no server directories
        return List.of();
    }
}
