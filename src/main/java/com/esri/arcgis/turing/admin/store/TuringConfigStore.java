/*
 * Adds nothing to ConfigStore; it only gives the Turing managers a store type to share.
 */
package com.esri.arcgis.turing.admin.store;

import com.esri.arcgis.carbon.admin.store.ConfigStore;

public class TuringConfigStore extends ConfigStore {
}
