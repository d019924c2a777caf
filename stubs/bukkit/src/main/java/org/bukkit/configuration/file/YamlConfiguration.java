// Stand-in for Bukkit's YamlConfiguration: the top-level keys of a YAML file, read with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private final Map<?, ?> values;

	private YamlConfiguration(Map<?, ?> values) {
		this.values = values == null ? Collections.emptyMap() : values;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			return new YamlConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			return new YamlConfiguration(null);
		}
	}

	// the value's text, so true reads as "true"
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
