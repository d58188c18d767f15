/*
 * Checks TuringSecurityManager against an in-memory store: a role change lands in the store's
 * SecurityConfig or in one passed in, a store failure comes back as AdminException with the error
 * log code's message, and a replaced super user's name is reported back.
 */
package com.esri.arcgis.turing.admin.security;

import com.esri.arcgis.carbon.admin.AdminException;
import com.esri.arcgis.carbon.admin.security.SecurityConfig;
import com.esri.arcgis.carbon.admin.security.ServerRole;
import com.esri.arcgis.carbon.admin.security.User;
import com.esri.arcgis.turing.admin.TuringAdminLogCode;
import com.esri.arcgis.turing.admin.TuringSiteManager;
import com.esri.arcgis.turing.admin.store.TuringConfigStore;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class TuringSecurityManagerTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets a fresh store and stored
     * roles never carry over.
     */
    private final TuringConfigStore store = new TuringConfigStore();

    private TuringSecurityManager securityManager(TuringConfigStore configStore) {
        TuringSecurityManager securityManager = new TuringSecurityManager();
        securityManager.init(configStore, new TuringSiteManager("http://localhost:2375"));
        return securityManager;
    }

    @Test
    void changeServerRoleSetsTheStoredConfig() {
        securityManager(store).changeServerRole(ServerRole.FEDERATED, "notebooks");
        SecurityConfig stored = store.getSecurityConfig();
        assertEquals(ServerRole.FEDERATED, stored.getServerRole());
        assertEquals("notebooks", stored.getServerFunction());
        // The two-argument call sets the server type to the empty string rather than leaving it
        // null.
        assertEquals("", stored.getServerType());
    }

    @Test
    void changeServerRoleSetsTheOtherConfigOnly() {
        SecurityConfig other = new SecurityConfig();
        // With false and an explicit config, only that config is written; the store's own config
        // keeps its unset, null role.
        securityManager(store).changeServerRole(ServerRole.STANDALONE, "notebooks", false, other);
        assertEquals(ServerRole.STANDALONE, other.getServerRole());
        assertNull(store.getSecurityConfig().getServerRole());
    }

    @Test
    void changeServerRoleRethrowsAStoreFailure() {
        // An anonymous subclass whose getSecurityConfig throws makes the store read fail inside
        // changeServerRole.
        TuringConfigStore failing = new TuringConfigStore() {
            @Override
            public SecurityConfig getSecurityConfig() {
                throw new IllegalStateException("store unavailable");
            }
        };
        AdminException e = assertThrows(AdminException.class,
                () -> securityManager(failing).changeServerRole(ServerRole.FEDERATED, "notebooks"));
        // Only the log code's fixed message reaches the caller; the IllegalStateException's own
        // text is not part of it.
        assertEquals(TuringAdminLogCode.ERROR_ENCOUNTERED_WHILE_CHANGING_SERVER_ROLE.message(), e.getMessage());
    }

    @Test
    void updateSuperUserAccountReplacesThePrimaryAdministrator() {
        TuringSecurityManager securityManager = securityManager(store);
        securityManager.updateSuperUserAccount(new User("alice"));
        assertEquals("alice", securityManager.getSuperUserName());
    }
}
