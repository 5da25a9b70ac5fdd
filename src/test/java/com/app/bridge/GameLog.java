package com.app.bridge;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lines that the native stand-in appends to the file named by THIEVES_LOG (set by surefire).
 */
public final class GameLog {
    private static final Path FILE = Paths.get(System.getenv("THIEVES_LOG"));

    private GameLog() {
    }

    /** The number of lines written so far, to read only later ones with {@link #since}. */
    public static int mark() {
        return all().size();
    }

    /** The lines written after the mark. */
    public static List<String> since(int mark) {
        List<String> lines = all();
        return new ArrayList<String>(lines.subList(Math.min(mark, lines.size()), lines.size()));
    }

    /** Waits up to five seconds for a line after the mark, and returns the lines after the mark. */
    public static List<String> await(int mark, String line) throws InterruptedException {
        for (int i = 0; i < 100 && !since(mark).contains(line); i++) {
            Thread.sleep(50);
        }
        return since(mark);
    }

    private static List<String> all() {
        try {
            return Files.exists(FILE) ? Files.readAllLines(FILE, StandardCharsets.UTF_8) : Collections.<String>emptyList();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
