/*
 * Stores a path with its prefix and postfix JSON arrays; the constructor keeps those three values,
 * and every field stays public and mutable.
 */
package app.video.core.ui.model;

import org.json.JSONArray;

/**
 * A fixed input file of a template config with the ffmpeg arguments around it.
 */
public class StaticInput {
    public String path;
    public JSONArray prefix;
    public JSONArray postfix;

    public StaticInput(String name, String path, JSONArray prefix, JSONArray postfix) {
        this.path = path;
        this.prefix = prefix;
        this.postfix = postfix;
    }
}
