package com.iflytek.performance.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.FutureTask;

/**
 * Runs a shell command line and gives back its exit code and output.
 */
public class ShellUtils {

    public static class CommandResult {
        public int result;
        public String successMsg;
        public String errorMsg;

        @Override
        public String toString() {
            return "result: " + result + "\nsuccessMsg: " + successMsg + "\nerrorMsg: " + errorMsg;
        }
    }

    /** Runs the command with sh (su when isRooted), waiting for it to end. */
    public static CommandResult execCmd(String command, boolean isRooted) {
        CommandResult commandResult = new CommandResult();
        try {
            Process process = new ProcessBuilder(isRooted ? "su" : "sh", "-c", command).start();
            // Standard error is drained on its own thread, so a full error pipe can't stall the output.
            InputStream errorStream = process.getErrorStream();
            FutureTask<String> errorTask = new FutureTask<>(() -> read(errorStream));
            new Thread(errorTask).start();
            commandResult.successMsg = read(process.getInputStream());
            commandResult.errorMsg = errorTask.get();
            commandResult.result = process.waitFor();
        } catch (Exception e) {
            commandResult.result = -1;
            commandResult.errorMsg = String.valueOf(e);
        }
        return commandResult;
    }

    private static String read(java.io.InputStream in) throws java.io.IOException {
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (out.length() > 0) {
                    out.append('\n');
                }
                out.append(line);
            }
        }
        return out.toString();
    }
}
