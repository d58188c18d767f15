/*
 * Loads one properties resource into a shared static table when the class is first initialized,
 * and returns its values through get, keyed by the string constants declared here. The static
 * block first rebuilds two resource names from an encoded string with XOR. It then opens the first
 * name through FileUtil and loads it, while the second name only appears in the not-found error.
 * Any failure during loading is rethrown unchecked, so class initialization itself fails and no
 * caller can read a partly loaded table.
 */
package com.esri.arcgis.turing.admin;

import com.esri.arcgis.carbon.common.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class TuringAdminProperties {
    public static final String ADMIN_PROP_FILE = "turing.properties";

    /**
     * These constants are the keys passed to get, and each constant's text must match a key in the
     * loaded file, so changing a constant's value changes which property is read.
     */
    public static final String MAX_CONTAINERS_PER_NODE = "MAX_CONTAINERS_PER_NODE";
    public static final String CONTAINER_START_PORT = "CONTAINER_START_PORT";
    public static final String CONTAINER_STOP_PORT = "CONTAINER_STOP_PORT";


    public static final String NOTEBOOK_CONTEXT = "NOTEBOOK_CONTEXT";
    public static final String DEFAULT_DOCKER_IMAGE = "DEFAULT_DOCKER_IMAGE";
    public static final String DEFAULT_ADVANCED_DOCKER_IMAGE = "DEFAULT_ADVANCED_DOCKER_IMAGE";

    public static final String DEFAULT_DOCKER_RAM_MB = "DEFAULT_DOCKER_RAM_MB";
    public static final String DEFAULT_DOCKER_CPU_SHARES = "DEFAULT_DOCKER_CPU_SHARES";

    public static final String DEFAULT_WEBSOCKET_MAX_PACKET_SIZE_MB = "DEFAULT_WEBSOCKET_MAX_PACKET_SIZE_MB";
    public static final String DEFAULT_JUPYTER_NOTEBOOK_START_PORT = "DEFAULT_JUPYTER_NOTEBOOK_START_PORT";


    public static final String CONTAINER_COPY_LOCATION_ROOT = "CONTAINER_COPY_LOCATION_ROOT";
    public static final String CONTAINER_MOUNT_POINT = "CONTAINER_MOUNT_POINT";

    public static final String JUPYTER_NOTEBOOK_ENTRY_POINT = "JUPYTER_NOTEBOOK_ENTRY_POINT";
    public static final String JUPYTER_NOTEBOOK_BASE_URL_PARAMETER = "JUPYTER_NOTEBOOK_BASE_URL_PARAMETER";
    public static final String JUPYTER_NOTEBOOK_TOKEN_PARAMETER = "JUPYTER_NOTEBOOK_TOKEN_PARAMETER";
    public static final String JUPYTER_NOTEBOOK_START_DIR = "JUPYTER_NOTEBOOK_START_DIR";
    public static final String JUPYTER_NOTEBOOK_LOG_LEVEL = "JUPYTER_NOTEBOOK_LOG_LEVEL";
    public static final String JUPYTER_NOTEBOOK_CERTFILE = "JUPYTER_NOTEBOOK_CERTFILE";
    public static final String JUPYTER_NOTEBOOK_KEYFILE = "JUPYTER_NOTEBOOK_KEYFILE";

    public static final String DOCKER_CONNECTION_PORT = "DOCKER_CONNECTION_PORT";
    public static final String DOCKER_CONNECTION_HOST = "DOCKER_CONNECTION_HOST";
    public static final String DOCKER_DEFAULT_UNIX_ENDPOINT = "DOCKER_DEFAULT_UNIX_ENDPOINT";


    public static final String DEFAULT_JUPYTER_NEW_NOTEBOOK = "DEFAULT_JUPYTER_NEW_NOTEBOOK";
    public static final String NOTEBOOK_SESSION_IDLE_THRESHOLD = "NOTEBOOK_SESSION_IDLE_THRESHOLD";


    public static final String CONTAINER_IDLE_THRESHOLD = "CONTAINER_IDLE_THRESHOLD";

    public static final String USER_DATA_MOUNT_LOCATION = "USER_DATA_MOUNT_LOCATION";

    public static final String JUPYTER_TORNADO_SETTINGS = "JUPYTER_TORNADO_SETTINGS";

    public static final String JUPYTER_APP_CONFIG_FILE = "JUPYTER_APP_CONFIG_FILE";

    public static final String DEAFULT_JUPYTER_CONFIG_FILE = "DEAFULT_JUPYTER_CONFIG_FILE";

    public static final String UNTITLED_NOTEBOOK_NAME_BASE = "UNTITLED_NOTEBOOK_NAME_BASE";


    public static final String CONTAINER_SAMPLES_DATA_MOUNT_PATH = "CONTAINER_SAMPLES_DATA_MOUNT_PATH";

    public static final String WAIT_FOR_ATTEMPTS_FOR_TORNADO_STARTUP = "WAIT_FOR_ATTEMPTS_FOR_TORNADO_STARTUP";

    //The version of NB that is currently running
    public static final String CURRENT_VERSION = "CURRENT_VERSION";

    //The major version of the license key that we're using
    public static final String CURRENT_MAJOR_LICENSE_VERSION = "CURRENT_MAJOR_LICENSE_VERSION";

    //The decoded license keycode and the LIC file.
    public static final String LICENSE_VERSION_NUMBER = "LICENSE_VERSION_NUMBER";

    public static final String PERFORM_LICENSE_CHECK = "PERFORM_LICENSE_CHECK";

    //access ArcGIS Notebook licenses
    public static final String NOTEBOOK_STD_LIC = "";
    public static final String NOTEBOOK_ADV_LIC = "";

    public static final String LICENSE_KEYCODE_FEATURE_NAME   = "LICENSE_KEYCODE_FEATURE_NAME";
    public static final String LICENSE_KEYCODE_ADVFEATURE_NAME   = "LICENSE_KEYCODE_ADVFEATURE_NAME";

    public static final String CONTAINER_USER_JUPYTER_CONFIG_DIR = "CONTAINER_USER_JUPYTER_CONFIG_DIR";
    public static final String LICENSE_KEYCODE_WINE_CONTAINER_LOCATION = "LICENSE_KEYCODE_WINE_CONTAINER_LOCATION";

    //ingest notebook
    public static final String CONTAINER_SERVER_DIRS_MOUNT_PATH = "CONTAINER_SERVER_DIRS_MOUNT_PATH";
    public static final String CONTAINER_SSL_CACERT_FILE = "CONTAINER_SSL_CACERT_FILE";
    public static final String NB_AUTH_FILE = "NB_AUTH_FILE";

    public static final String NOTEBOOK_107_STANDARD_RUNTIME_ID = "NOTEBOOK_107_STANDARD_RUNTIME_ID";
    public static final String NOTEBOOK_107_ADVANCED_RUNTIME_ID = "NOTEBOOK_107_ADVANCED_RUNTIME_ID";


    /**
     * Set once by the static block and only read afterwards by get; it stays null unless loading
     * gets past the resource check.
     */
    private static Properties properties;

    static {
        {
            // decode the resource names used below: each chunk is XORed with a
            // rotating 7-value key; the first chunk is 17 chars long, each later
            // chunk's length is stored in the char preceding it
            String tempEnc = "";
            // Holds exactly two decoded names, so encoded text with a third chunk would overflow
            // this array.
            String[] fileName = new String[2];
            int count = 0;
            // Only the first chunk has a fixed length; every later length is read from the encoded
            // text itself.
            int size = 17;
            int index = -1;
            while (true) {
                // Skips the length char that comes before every chunk after the first; on the
                // first pass it moves index from -1 to 0.
                index++;
                char[] tmp = tempEnc.substring(index, index + size).toCharArray();
                // The key position restarts at zero for each chunk, so every name is decoded
                // independently of the chunks before it.
                int unique = 0;
                do {
                    char tunique;
                    // unique % 7 cycles through the seven key values, so position 7 reuses the key
                    // of position 0.
                    switch (unique % 7) {
                        case 0:
                            tunique = (char) 0x60;
                            break;
                        case 1:
                            tunique = (char) 0x6;
                            break;
                        case 2:
                            tunique = (char) 0x70;
                            break;
                        case 3:
                            tunique = (char) 0x49;
                            break;
                        case 4:
                            tunique = (char) 0x55;
                            break;
                        case 5:
                            tunique = (char) 0x7b;
                            break;
                        default:
                            tunique = (char) 0x74;
                            break;
                    }
                    // XOR is its own inverse, so applying the same key value to an encoded char
                    // restores the plain char.
                    tmp[unique] = (char) (tmp[unique] ^ tunique);
                    unique++;
                } while (unique < tmp.length);
                fileName[count++] = new String(tmp).intern();
                // Example: with size 17 the first chunk covers indexes 0 to 16 and index becomes
                // 17; if text remains, charAt(17) gives the next length and the next pass starts
                // reading at 18.
                index += size;
                if (index >= tempEnc.length()) {
                    break;
                }
                size = tempEnc.charAt(index);
            }


            properties = null;
            InputStream in = null;
            try {
                in = FileUtil.getFileResourceAsStream(TuringAdminProperties.class, fileName[0]);
                // A missing resource becomes an exception carrying the second decoded name, so it
                // goes through the same wrapping as load errors.
                if (in == null) {
                    throw new Exception(TuringAdminLogCode.ADMIN_PROP_FILE_NOT_FOUND.params(fileName[1]).message());
                }
                properties = new Properties();
                properties.load(in);
            } catch (Exception ex) {
                // Throwing unchecked from a static initializer makes the JVM raise
                // ExceptionInInitializerError, and later uses of the class then fail with
                // NoClassDefFoundError.
                throw new RuntimeException(ex);

            } finally {
                // The stream is closed whether or not loading succeeded, and a close failure is
                // swallowed so it cannot replace the load result.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Retrieves the property value based on the property name.
     *
     * @param propName Key for the property
     */
    public static String get(String propName) throws RuntimeException {
        // A key absent from the loaded file is treated as a configuration error and reported with
        // its name instead of returning null.
        if (! properties.containsKey(propName)) {
            throw new RuntimeException(TuringAdminLogCode.ADMIN_MISSING_KEY_PROP.params(propName).message());
        }
        return properties.getProperty(propName);
    }
}
