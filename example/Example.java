// Does the host's part: creates the store and the site manager, initializes both managers, then runs the jobs.
// Run after the build: java -cp target/classes example/Example.java DOCKER_URL ROLE FUNCTION ADMIN_NAME
import com.esri.arcgis.carbon.admin.security.SecurityConfig;
import com.esri.arcgis.carbon.admin.security.ServerRole;
import com.esri.arcgis.carbon.admin.security.User;
import com.esri.arcgis.turing.admin.TuringSiteManager;
import com.esri.arcgis.turing.admin.machines.TuringMachineManager;
import com.esri.arcgis.turing.admin.security.TuringSecurityManager;
import com.esri.arcgis.turing.admin.store.TuringConfigStore;

public class Example {
    public static void main(String[] args) {
        TuringConfigStore store = new TuringConfigStore();
        TuringSiteManager site = new TuringSiteManager(args[0]);
        TuringSecurityManager security = new TuringSecurityManager();
        security.init(store, site);
        TuringMachineManager machines = new TuringMachineManager();
        machines.init(store, site);

        security.changeServerRole(ServerRole.valueOf(args[1]), args[2]);
        SecurityConfig config = store.getSecurityConfig();
        System.out.println("server role: " + config.getServerRole() + ", function: " + config.getServerFunction()
                + ", type: '" + config.getServerType() + "'");

        security.updateSuperUserAccount(new User(args[3]));
        System.out.println("primary administrator: " + security.getSuperUserName());

        machines.unregisterMachineLocal();
        System.out.println("machine unregistered, its containers stopped");
    }
}
