// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/**
 * What a plugin's plugin.yml says of it.
 */
public class PluginDescriptionFile {

	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in){
		yaml = new Yaml().load(in);
	}

	public String getName(){
		return Objects.toString(yaml.get("name"), null);
	}

	public String getMain(){
		return Objects.toString(yaml.get("main"), null);
	}

	public String getVersion(){
		return Objects.toString(yaml.get("version"), null);
	}

	public String getWebsite(){
		return Objects.toString(yaml.get("website"), null);
	}

	/**
	 * The author, then the authors list, as plugin.yml gives them.
	 */
	public List<String> getAuthors(){
		List<String> authors = new ArrayList<>();
		if(yaml.get("author") != null){
			authors.add(yaml.get("author").toString());
		}
		if(yaml.get("authors") instanceof List<?> list){
			list.forEach(author -> authors.add(String.valueOf(author)));
		}
		return authors;
	}

	@SuppressWarnings("unchecked")
	public Set<String> getCommands(){
		return yaml.get("commands") instanceof Map<?, ?> commands ? (Set<String>) commands.keySet() : Set.of();
	}
}
