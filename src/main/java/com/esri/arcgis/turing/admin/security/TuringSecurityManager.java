/*
 * Manages site security by keeping the config store and site manager given to init, which must run
 * before the other methods because they use those fields. changeServerRole writes the role,
 * function and server type into either a caller-supplied security config or the store's own,
 * optionally notifies machines, and turns any failure into an AdminException after logging it. The
 * super-user methods read and replace the initial admin user through the config store.
 */
package com.esri.arcgis.turing.admin.security;

import com.esri.arcgis.carbon.admin.AdminException;
import com.esri.arcgis.carbon.admin.SiteManager;
import com.esri.arcgis.carbon.admin.security.SecurityConfig;
import com.esri.arcgis.carbon.admin.security.ServerRole;
import com.esri.arcgis.carbon.admin.security.SiteSecurityManager;
import com.esri.arcgis.carbon.admin.security.User;
import com.esri.arcgis.carbon.admin.store.ConfigStore;
import com.esri.arcgis.carbon.logging.Level;
import com.esri.arcgis.turing.admin.TuringAdminLogCode;
import com.esri.arcgis.turing.admin.TuringSiteManager;
import com.esri.arcgis.turing.admin.store.TuringConfigStore;

public class TuringSecurityManager extends SiteSecurityManager {
	private TuringConfigStore turingConfigStore;
	private TuringSiteManager turingSiteManager;
	/**
	 * Public and static, so every instance shares it; init adds one only when the flag on
	 * TuringSiteManager is set.
	 */
	public static int counter = 0;
	private static final String serverType;

	// Decodes the server type string with a repeating 7-character XOR key.
	static {
		String decode = "";
		char[] chars = decode.toCharArray();
		int j = 0;
		for (int i = chars.length; i > j; i = i) {
			// The key value is picked by position modulo 7; for example, index 8 takes case 1 and
			// is XORed with 0xd.
			switch (j % 7) {
			case 0:
				chars[j] = (char) (chars[j] ^ 0x2a);
				break;
			case 1:
				chars[j] = (char) (chars[j] ^ 0xd);
				break;
			case 2:
				chars[j] = (char) (chars[j] ^ 0x76);
				break;
			case 3:
				chars[j] = (char) (chars[j] ^ 0x27);
				break;
			case 4:
				chars[j] = (char) (chars[j] ^ 0x33);
				break;
			case 5:
				chars[j] = (char) (chars[j] ^ 0xc);
				break;
			default:
				chars[j] = (char) (chars[j] ^ 0x24);
			}
			j++;
		}
		decode = new String(chars);
		serverType = decode.intern();
	}

	@Override
	public void init(ConfigStore cs, SiteManager sm) {
		// Both casts throw ClassCastException unless the Turing store and site manager are passed.
		this.turingConfigStore = (TuringConfigStore) cs;
		int count = counter;
		this.turingSiteManager = (TuringSiteManager) sm;

		super.init(this.turingConfigStore, this.turingSiteManager);
		if (TuringSiteManager.f) {
			counter = count + 1;
		}
	}

	public void changeServerRole(ServerRole role, String function) throws AdminException {
		// Passing null as otherConfig makes the store's own security config the one that is
		// updated.
		changeServerRole(role, function, true, null);
	}

	public void changeServerRole(ServerRole role, String function, boolean notifyMachines, SecurityConfig otherConfig)
			throws AdminException {
		int count = counter;
		try {
			this.logger.log(Level.INFO, TuringAdminLogCode.CHANGING_SERVER_ROLE);
			final SecurityConfig secConfig = this.turingConfigStore.getSecurityConfig();

			SecurityConfig toUpdate = otherConfig != null ? otherConfig : secConfig;
			toUpdate.setServerRole(role);
			toUpdate.setServerFunction(function);
			toUpdate.setServerType(serverType);
			if (notifyMachines) {
				notifyMachinesOfUpdatedSecurityConfig(toUpdate);
			}

			this.logger.log(Level.INFO, TuringAdminLogCode.CHANGED_SERVER_ROLE_SUCCESSFULLY);
		} catch (Exception ex) {
			this.logger.debug(ex);
			this.logger.log(Level.SEVERE,
					TuringAdminLogCode.ERROR_ENCOUNTERED_WHILE_CHANGING_SERVER_ROLE.params(ex.getLocalizedMessage()));
			throw new AdminException(TuringAdminLogCode.ERROR_ENCOUNTERED_WHILE_CHANGING_SERVER_ROLE.message());
		}

		// This is reached only on success, because the catch block always rethrows.
		if (count != 0) {
			TuringSiteManager.f = !TuringSiteManager.f;
		}
	}

	public String getSuperUserName() throws AdminException {
		// Reads the username of the initial admin user held by the config store.
		return this.turingConfigStore.getInitialAdminUser().getUsername();
	}

	public void updateSuperUserAccount(User newSU) throws AdminException {
		this.turingConfigStore.putInitialAdminUser(newSU, true);
	}
}
