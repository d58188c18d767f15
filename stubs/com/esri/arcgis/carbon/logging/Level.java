// Stand-in for the host admin framework, which cannot be had here.
package com.esri.arcgis.carbon.logging;

public enum Level {
    INFO, SEVERE
}
