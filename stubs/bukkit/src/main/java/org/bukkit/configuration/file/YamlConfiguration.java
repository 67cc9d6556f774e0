// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file as nested sections, reached by dotted paths such as "Spawn.World". Files are UTF-8.
 */
public class YamlConfiguration {

	private final Map<String, Object> root;

	private YamlConfiguration(Map<String, Object> root){
		this.root = root;
	}

	/**
	 * A missing or empty file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file){
		Map<String, Object> root = null;
		if(file.exists()){
			try(Reader reader = Files.newBufferedReader(file.toPath())){
				root = new Yaml().load(reader);
			}catch(IOException e){
				throw new UncheckedIOException(e);
			}
		}
		return new YamlConfiguration(root == null ? new LinkedHashMap<>() : root);
	}

	private Object get(String path){
		Object value = root;
		for(String key : path.split("\\.")){
			if(!(value instanceof Map<?, ?> section)){
				return null;
			}
			value = section.get(key);
		}
		return value;
	}

	/**
	 * Null when absent; any other value, a section too, gives its text.
	 */
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path){
		return get(path) instanceof Boolean value && value;
	}

	public int getInt(String path){
		return get(path) instanceof Number value ? value.intValue() : 0;
	}

	public double getDouble(String path){
		return get(path) instanceof Number value ? value.doubleValue() : 0;
	}

	/**
	 * Empty when absent or not a list.
	 */
	public List<String> getStringList(String path){
		List<String> list = new ArrayList<>();
		if(get(path) instanceof List<?> values){
			values.forEach(value -> list.add(String.valueOf(value)));
		}
		return list;
	}

	/**
	 * Creates the sections on the path that do not exist yet.
	 */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value){
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for(int i = 0; i < keys.length - 1; i++){
			if(!(section.get(keys[i]) instanceof Map)){
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	/**
	 * This configuration keeps no defaults, so its options have nothing to change.
	 */
	public YamlConfiguration options(){
		return this;
	}

	public YamlConfiguration copyDefaults(boolean copyDefaults){
		return this;
	}

	public void save(File file) throws IOException{
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(root));
	}
}
