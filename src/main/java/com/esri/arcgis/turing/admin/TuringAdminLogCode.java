/*
 * Defines admin log codes, each holding a fixed message that message() returns; params derives a
 * one-off LogCode that carries extra values for a single log call.
 */
package com.esri.arcgis.turing.admin;

import com.esri.arcgis.carbon.logging.LogCode;

public enum TuringAdminLogCode implements LogCode {
    ADMIN_PROP_FILE_NOT_FOUND("The admin properties file was not found"),
    ADMIN_MISSING_KEY_PROP("A key is missing from the admin properties"),
    CHANGING_SERVER_ROLE("Changing the server role"),
    CHANGED_SERVER_ROLE_SUCCESSFULLY("Changed the server role successfully"),
    ERROR_ENCOUNTERED_WHILE_CHANGING_SERVER_ROLE("An error was encountered while changing the server role");

    private final String message;

    TuringAdminLogCode(String message) {
        this.message = message;
    }

    public LogCode params(String... params) {
        // For params("a", "b") the lambda's message is the constant's text plus ": a, b"; with no
        // params it ends in ": ".
        return () -> message + ": " + String.join(", ", params);
    }

    @Override
    public String message() {
        return message;
    }
}
