// Stand-in for the host admin framework, which cannot be had here.
package com.esri.arcgis.carbon.admin.security;

public class SecurityConfig {
    private ServerRole serverRole;
    private String serverFunction;
    private String serverType;

    public ServerRole getServerRole() {
        return serverRole;
    }

    public void setServerRole(ServerRole serverRole) {
        this.serverRole = serverRole;
    }

    public String getServerFunction() {
        return serverFunction;
    }

    public void setServerFunction(String serverFunction) {
        this.serverFunction = serverFunction;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }
}
