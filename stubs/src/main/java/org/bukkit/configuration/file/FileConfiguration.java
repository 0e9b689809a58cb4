// Stand-in for the Bukkit API, written for this plug-in: not the real one.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileConfiguration
{
	private final Object values;
	private final Object defaults;

	// Both are YAML trees as SnakeYAML reads them; a path missing from values is looked up in defaults.
	public FileConfiguration(Object values, Object defaults)
	{
		this.values = values;
		this.defaults = defaults;
	}

	private Object get(String path)
	{
		Object value = find(values, path);
		return value == null ? find(defaults, path) : value;
	}

	private static Object find(Object node, String path)
	{
		for (String key : path.split("\\."))
		{
			if (!(node instanceof Map))
			{
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path)
	{
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List)
		{
			for (Object item : (List<?>) value)
			{
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public boolean getBoolean(String path)
	{
		return Boolean.TRUE.equals(get(path));
	}
}
