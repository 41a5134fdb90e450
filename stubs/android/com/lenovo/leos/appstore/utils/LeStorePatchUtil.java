/*
 * Stand-in for the app store's patch tool (no registry serves it). It rebuilds a new APK from the
 * old one and a VCDIFF delta (the format xdelta writes), using the vcdiff-core library.
 */
package com.lenovo.leos.appstore.utils;

import android.util.Log;

import com.davidehrmann.vcdiff.VCDiffDecoderBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class LeStorePatchUtil {

    /** Returns 0 when newPath was written, -1 when it was not. */
    public static int xdeltaPatch(String oldPath, String patchPath, String newPath) {
        try {
            byte[] source = Files.readAllBytes(new File(oldPath).toPath());
            byte[] delta = Files.readAllBytes(new File(patchPath).toPath());
            OutputStream out = new FileOutputStream(newPath);
            try {
                VCDiffDecoderBuilder.builder().buildSimple().decode(source, delta, out);
            } finally {
                out.close();
            }
            return 0;
        } catch (IOException e) {
            Log.e("LeStorePatchUtil", "patch failed", e);
            new File(newPath).delete();
            return -1;
        }
    }
}
