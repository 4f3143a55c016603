/*
 * Creates one shared instance on first request, and its constructor counts the CPU core entries
 * under the kernel's sysfs CPU directory, using a filter to pick them out.
 */
package app.download.service;

import app.media.util.CpuDirFilter;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class CpuInfo {
    public static volatile CpuInfo instance;

    public AtomicBoolean cancelled = new AtomicBoolean(false);

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check inside the lock stops two racing threads from each building an instance.
     */
    public static CpuInfo getInstance() {
        if (instance == null) {
            synchronized (CpuInfo.class) {
                if (instance == null) {
                    instance = new CpuInfo();
                }
            }
        }
        return instance;
    }

    public CpuInfo() {
        ConcurrentMap<String, String> stringStringConcurrentHashMap = new ConcurrentHashMap<>();


        int numOfCores=0;

        // Counts the CPU core directories; the count is not used afterwards.
        try {
            // listFiles returns null when the directory is missing or unreadable, so reading
            // length throws NullPointerException, which is caught and leaves numOfCores at 0.
            File[] cpuDirs = new File("/sys/devices/system/cpu/").listFiles(CpuDirFilter.filter);
            numOfCores = cpuDirs.length;
        } catch (SecurityException | NullPointerException e) {
        }



    }
}
