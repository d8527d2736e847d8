/*
 * Holds one map entry as read from the list JSON: its name and the address of its preview image,
 * neither of which changes after construction.
 */
package com.bralavo.mapskin.crafting.mcpe.model;

public class Maps {
    private String nama_map;
    private String view_map;

    public Maps(String nama_map, String view_map) {
        this.nama_map = nama_map;
        this.view_map = view_map;
    }

    public String getNama_map() {
        return nama_map;
    }

    public String getView_map() {
        return view_map;
    }
}
