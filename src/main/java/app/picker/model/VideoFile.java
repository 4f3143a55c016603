/*
 * Path and name of one saved video shown in the grid.
 */
package app.picker.model;

public class VideoFile {
    public String filePath;
    public String fileName;
}
