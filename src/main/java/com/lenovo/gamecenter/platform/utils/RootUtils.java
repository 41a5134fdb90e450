package com.lenovo.gamecenter.platform.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Root shell helpers: the output of one command run through su.
 */
public class RootUtils {

    private RootUtils() {
    }

    /**
     * What one command printed: its stdout lines, its stderr text ("" when it printed none), and
     * whether RootCommandRunner judged it a success.
     */
    public static class ConsoleOutput {
        public List<String> contents = new ArrayList<String>();
        public String error = "";
        public boolean isSuccess;

        @Override
        public String toString() {
            return "success=" + isSuccess + " contents=" + contents + " error=" + error;
        }
    }
}
