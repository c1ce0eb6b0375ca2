package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Forge's Configuration: reads a config file of categories holding typed
 * properties ("B:name=true"), and writes it back with each property's comment.
 */
public class Configuration {
    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    /** "category.name" to its line, "type:name=value", and to its comment. */
    private final Map<String, String> entries = new LinkedHashMap<String, String>();
    private final Map<String, String> comments = new LinkedHashMap<String, String>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        try {
            if (!file.exists()) return;
            String category = "";
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.endsWith("{")) {
                    category = line.substring(0, line.length() - 1).trim();
                } else if (line.length() > 2 && line.charAt(1) == ':' && line.contains("=")) {
                    entries.put(category + "." + line.substring(2, line.indexOf('=')), line);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + file, e);
        }
    }

    /**
     * Text other than "true" reads as false here, whereas Forge's getBoolean returns defaultValue
     * for a value that is not a boolean.
     */
    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        String key = category + "." + name;
        // Forge adds the default, as "[default: …]", to the comment it saves; this stub stores the
        // comment unchanged.
        comments.put(key, comment);
        String line = entries.get(key);
        if (line == null) {
            line = "B:" + name + "=" + defaultValue;
            entries.put(key, line);
            changed = true;
        }
        return Boolean.parseBoolean(line.substring(line.indexOf('=') + 1).trim());
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        file.getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("# Configuration file");
            String open = null;
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                String key = entry.getKey();
                String category = key.substring(0, key.lastIndexOf('.'));
                if (!category.equals(open)) {
                    if (open != null) out.println("}");
                    out.println();
                    out.println(category + " {");
                    open = category;
                }
                if (comments.containsKey(key)) out.println("    # " + comments.get(key));
                out.println("    " + entry.getValue());
            }
            if (open != null) out.println("}");
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
        changed = false;
    }
}
