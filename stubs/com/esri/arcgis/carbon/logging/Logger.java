// Stand-in for the host admin framework, which cannot be had here.
package com.esri.arcgis.carbon.logging;

// Writes to standard error.
public class Logger {
    public void log(Level level, LogCode code, String... params) {
        StringBuilder line = new StringBuilder(level + ": " + code.message());
        for (String param : params) {
            line.append(' ').append(param);
        }
        System.err.println(line);
    }

    public void debug(Throwable t) {
        System.err.println("DEBUG: " + t);
    }
}
