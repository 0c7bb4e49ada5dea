// Stand-in for ffmpeg-kit's FFmpegKit (not served in this API): runs the host's ffmpeg program (Debian package ffmpeg) with the given arguments and waits for it.
package com.arthenica.ffmpegkit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFmpegKit {
    /** Exit code given when ffmpeg cannot be started or the wait is interrupted. */
    private static final int NOT_RUN = 1;

    private FFmpegKit() {
    }

    /** Runs ffmpeg with these arguments (no shell) and returns once it has exited. */
    public static FFmpegSession executeWithArguments(String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-loglevel", "error"));
        command.addAll(Arrays.asList(arguments));
        int code;
        try {
            Process process = new ProcessBuilder(command)
                    .redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
            try {
                process.getOutputStream().close(); // ffmpeg reads no input
            } catch (IOException ignored) {
                // the pipe is already gone: nothing to close
            }
            code = process.waitFor();
        } catch (IOException e) {
            code = NOT_RUN;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            code = NOT_RUN;
        }
        return new FFmpegSession(new ReturnCode(code));
    }
}
