package com.esri.arcgis.turing.admin;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertThrows;

class TuringAdminPropertiesTest {
    // its resource names stay encoded and empty, so the class cannot initialize
    @Test
    void getCannotInitialize() {
        assertThrows(ExceptionInInitializerError.class, () -> TuringAdminProperties.get(TuringAdminProperties.CURRENT_VERSION));
    }
}
