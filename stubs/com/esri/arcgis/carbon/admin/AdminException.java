// Stand-in for the host admin framework, which cannot be had here.
package com.esri.arcgis.carbon.admin;

public class AdminException extends RuntimeException {
    public AdminException(String message) {
        super(message);
    }
}
