package com.esri.arcgis.turing.admin.machines;

import com.esri.arcgis.carbon.admin.AdminException;
import com.esri.arcgis.turing.admin.TuringSiteManager;
import com.esri.arcgis.turing.admin.store.TuringConfigStore;
import docker.DockerEngine;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TuringMachineManagerTest {
    /**
     * The engine binds port 0 and the system picks a free port, so the site manager's URL is built
     * from the port the server actually got.
     */
    private static TuringMachineManager machineManager(DockerEngine engine) {
        TuringMachineManager machineManager = new TuringMachineManager();
        machineManager.init(new TuringConfigStore(),
                new TuringSiteManager("http://localhost:" + engine.server.getAddress().getPort()));
        return machineManager;
    }

    @Test
    void unregisterMachineLocalStopsEveryContainer() throws Exception {
        DockerEngine engine = new DockerEngine(0, "web", "db");
        try {
            machineManager(engine).unregisterMachineLocal();
            assertTrue(engine.running.isEmpty());
        } finally {
            engine.server.stop(0);
        }
    }

    @Test
    void unregisterMachineLocalFailsWhenTheEngineCannotBeReached() throws Exception {
        // Stopping the server before the call leaves nothing listening on that port, so the Docker
        // request fails to connect.
        DockerEngine engine = new DockerEngine(0);
        engine.server.stop(0);
        assertThrows(AdminException.class, machineManager(engine)::unregisterMachineLocal);
    }
}
