/*
 * Reads the dev_mount and usb_mount lines from /system/etc/vold.fstab, or from vold.conf if that
 * is absent, once per lazily created singleton. getStoragePaths matches each entry's third
 * space-separated field against the writable mount points listed by running mount through sh. For
 * each entry it returns the first mount point that starts with that field.
 */
package com.norbelia.storage;

import com.norbelia.holoeverywhere.Log2;
import com.norbelia.shell.CommandResult;
import com.norbelia.shell.RootShell;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * vold挂载文件信息
 */
public final class VoldConfig {

    // vold配置文件的dev_mount配置项
    private ArrayList<String> mountEntries = new ArrayList<String>();

    public VoldConfig() {
        try {
            mountEntries.clear();

            // 优先读取vold.fstab
            File fstab = new File(StorageUtils.DIR_SYSTEM_ETC, "/vold.fstab");
            // vold.fstab不存在时读取vold.conf
            if (fstab.exists() == false) {
                fstab = new File(StorageUtils.DIR_SYSTEM_ETC, "/vold.conf");
            }

            // If neither file exists, FileReader throws, the exception is logged and the entry
            // list stays empty, so getStoragePaths returns nothing.
            BufferedReader reader = new BufferedReader(new FileReader(fstab));
            String line;
            while ((line = reader.readLine()) != null) {
                // 只保留dev_mount和usb_mount配置项
                if (line.startsWith("dev_mount") || line.startsWith("usb_mount")) {
                    mountEntries.add(line);
                }
            }
            reader.close();
            mountEntries.trimToSize();
        } catch (IOException e) {
            Log2.i(this, e.toString());
        }
    }

    private static VoldConfig instance;

    public static VoldConfig getInstance() {
        if (null == instance) {
            instance = new VoldConfig();
        }
        return instance;
    }

    public List getMountStorages() {
        List storagePaths = new ArrayList();
        // 执行mount命令获取挂载点
        CommandResult result = RootShell.command().mount("").sh();
        BufferedReader in = new BufferedReader(new StringReader(result.out));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                // Each mount line is split on single spaces and its second field is taken as the
                // mount point: "/dev/x /mnt/sdcard vfat rw" gives /mnt/sdcard.
                String[] segments = line.split(" ");
                String path = segments[1];
                // 保证改目录可写
                if (new File(path).canWrite()) {
                    storagePaths.add(path);
                }
            }
        } catch (IOException e) {
            Log2.e(this, e.toString());
        }
        return storagePaths;
    }

    /**
     * 取vold配置项里第三个字段，返回以其开头的可写挂载路径
     */
    public List getStoragePaths() {
        List storagePaths = new ArrayList();
        List mountStorages = getMountStorages();
        for (int i = 0; i < mountEntries.size(); i++) {
            // "dev_mount sdcard /mnt/sdcard auto" gives segments[2] = /mnt/sdcard. The first
            // writable mount point starting with it is added, so each entry adds at most one path,
            // and the same path appears twice if two entries match it.
            String[] segments = mountEntries.get(i).split(" ");
            for (Object path : mountStorages) {
                if (((String) path).startsWith(segments[2])) {
                    storagePaths.add(path);
                    break;
                }
            }
        }
        return storagePaths;
    }

}
