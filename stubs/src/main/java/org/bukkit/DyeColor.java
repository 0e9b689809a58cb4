// Stand-in for the Bukkit API, written for this plug-in: not the real one.
package org.bukkit;

public enum DyeColor
{
	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

	// The wool data value: the dyes stand in that order.
	public byte getData()
	{
		return (byte) ordinal();
	}
}
