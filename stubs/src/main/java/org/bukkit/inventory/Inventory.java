// Stand-in for the Bukkit API, written for this plug-in: not the real one.
package org.bukkit.inventory;

public class Inventory
{
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title)
	{
		this.items = new ItemStack[size];
		this.title = title;
	}

	public void setItem(int index, ItemStack item)
	{
		items[index] = item;
	}

	public ItemStack getItem(int index)
	{
		return items[index];
	}

	public String getTitle()
	{
		return title;
	}

	public int getSize()
	{
		return items.length;
	}
}
