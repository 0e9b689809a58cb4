// Stand-in for the Bukkit API, written for this plug-in: not the real one.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.material.Wool;

public class ItemStack
{
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount, short durability)
	{
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType()
	{
		return type;
	}

	public MaterialData getData()
	{
		if (type == Material.WOOL)
		{
			return new Wool((byte) durability);
		}
		return new MaterialData(type, (byte) durability);
	}

	public ItemMeta getItemMeta()
	{
		return meta.clone();
	}

	public void setItemMeta(ItemMeta meta)
	{
		// A null meta throws here, while Bukkit's setItemMeta accepts null and clears the meta.
		this.meta = meta.clone();
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof ItemStack))
		{
			return false;
		}
		ItemStack item = (ItemStack) other;
		return type == item.type && amount == item.amount && durability == item.durability && meta.equals(item.meta);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(type, amount, durability, meta);
	}
}
