// Stand-in for the host admin framework, which cannot be had here.
package com.esri.arcgis.carbon.admin.security;

public class User {
    private final String username;

    public User(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
