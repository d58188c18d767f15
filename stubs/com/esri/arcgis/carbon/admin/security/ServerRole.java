// Stand-in for the host admin framework, which cannot be had here.
package com.esri.arcgis.carbon.admin.security;

public enum ServerRole {
    STANDALONE, FEDERATED
}
