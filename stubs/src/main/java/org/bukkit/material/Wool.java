// Stand-in for the Bukkit API, written for this plug-in: not the real one.
package org.bukkit.material;

import org.bukkit.Material;

public class Wool extends MaterialData
{
	public Wool(byte data)
	{
		super(Material.WOOL, data);
	}
}
