// Stand-in for the Bukkit API, written for this plug-in: not the real one.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData
{
	private final Material type;
	private final byte data;

	public MaterialData(Material type, byte data)
	{
		this.type = type;
		this.data = data;
	}
}
