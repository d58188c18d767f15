/*
 * Drives the Docker Engine's HTTP API at the base URL given at construction:
 * terminateDockerContainers fetches the container listing, then sends a stop or kill POST for each
 * id it finds, and every call goes through docker, which sends one bodiless HTTP/1.1 request and
 * turns any failure into an AdminException.
 */
package com.esri.arcgis.turing.admin;

import com.esri.arcgis.carbon.admin.AdminException;
import com.esri.arcgis.carbon.admin.SiteManager;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TuringSiteManager extends SiteManager {
    public static boolean f;
    /**
     * A regex is used in place of a JSON parser, so any "Id" key anywhere in the listing body
     * counts as a container.
     */
    private static final Pattern CONTAINER_ID = Pattern.compile("\"Id\"\\s*:\\s*\"([^\"]+)\"");

    private final String dockerUrl;
    private final HttpClient httpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    public TuringSiteManager(String dockerUrl) {
        this.dockerUrl = dockerUrl;
    }

    // Stops every running container, or kills them where kill is true.
    public void terminateDockerContainers(boolean kill) {
        Matcher ids = CONTAINER_ID.matcher(docker("GET", "/containers/json"));
        while (ids.find()) {
            docker("POST", "/containers/" + ids.group(1) + (kill ? "/kill" : "/stop"));
        }
    }

    private String docker(String method, String path) {
        HttpRequest request = HttpRequest.newBuilder(URI.create(dockerUrl + path))
                .method(method, HttpRequest.BodyPublishers.noBody()).build();
        try {
            HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
            // A 4xx or 5xx answer throws, so one failed stop ends the loop in
            // terminateDockerContainers and the containers after it are not stopped.
            if (response.statusCode() >= 400) {
                throw new AdminException("The Docker Engine answered " + response.statusCode() + " to " + method + " " + path);
            }
            return response.body();
        } catch (IOException | InterruptedException e) {
            throw new AdminException("Could not reach the Docker Engine at " + dockerUrl + ": " + e);
        }
    }
}
