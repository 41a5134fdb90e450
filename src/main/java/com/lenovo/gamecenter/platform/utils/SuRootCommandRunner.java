/*
 * Runs each command in its own su process found on PATH, collecting stderr into error and stdout
 * lines into contents, then judging success with the base-class rule. The su location is searched
 * once and cached in a static field shared by all instances; an empty value means none was found.
 */
package com.lenovo.gamecenter.platform.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.gamecenter.platform.utils.RootUtils.ConsoleOutput;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.List;

class SuRootCommandRunner extends RootCommandRunner {
    private static Object lock = SuRootCommandRunner.class;
    private static String suPath;

    /**
     * Scans PATH entries in order and takes the first directory holding a file named su, so PATH
     * /sbin:/system/xbin with only /system/xbin/su gives /system/xbin/su; "" is returned when no
     * entry has one.
     */
    private String findSuPath() {
        String suPath = "";
        synchronized (lock) {
            String pathDir = System.getenv("PATH");
            String dirs[] = pathDir.split(":");
            for (String dir : dirs) {
                File suFile = new File(dir, "su");
                if (suFile.exists()) {
                    suPath = suFile.getAbsolutePath();
                    break;
                }
            }
        }
        return suPath;
    }

    private void waitForInBackground(Process process) {
        new Thread(new InstalledCheckTask(this, process)).start();
    }

    /**
     * The context is not used; root counts as available once a su path has been found.
     */
    public boolean isRootAvailable(Context context) {
        if (TextUtils.isEmpty(suPath))
            suPath = findSuPath();
        return !suPath.equals("");
    }

    /**
     * Outputs are discarded, and true is returned once every command has run, whatever they
     * printed.
     */
    public boolean executeCommands(List<String> root_commands) {
        for (String command : root_commands) {
            execCommand(command);
        }
        return true;
    }

    @Override
    protected ConsoleOutput execCommand(String command) {
        BufferedReader outputReader = null;
        BufferedReader errorReader = null;
        if (TextUtils.isEmpty(suPath))
            suPath = findSuPath();
        ConsoleOutput consoleOutput = new ConsoleOutput();
        try {
            // With no su found, suPath is empty and exec throws, which the catch records in error.
            Process process = Runtime.getRuntime().exec(suPath);
            OutputStream outputStream = process.getOutputStream();
            String str;
            outputStream.write((command + "\n").getBytes());
            outputStream.flush();
            // Closing stdin after one line lets su end when the command finishes, so the reads
            // below reach end of stream.
            outputStream.close();
            outputReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            // The process is handed to InstalledCheckTask on a separate thread while this thread
            // reads its output.
            waitForInBackground(process);

            // stderr is read to its end before stdout, and each line is appended with a trailing
            // newline.
            while ((str = errorReader.readLine()) != null) {
                consoleOutput.error = (consoleOutput.error + str + "\n");
            }
            while ((str = outputReader.readLine()) != null) {
                consoleOutput.contents.add(str);
            }
            consoleOutput.isSuccess = isSuccess(consoleOutput);

        } catch (Exception e) {
            Log.w("gw", "gw root " + e.toString());
            // isSuccess is not assigned on this path; the exception text joins any error already
            // read.
            consoleOutput.error = (consoleOutput.error + e.toString());
        } finally {
            if (outputReader != null) {
                try {
                    outputReader.close();
                } catch (Exception ignored) {
                }
            }
            if (errorReader != null) {
                try {
                    errorReader.close();
                } catch (Exception ignored) {
                }
            }
        }

        return consoleOutput;
    }
}
