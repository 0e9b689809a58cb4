// Stand-in for the Bukkit API, written for this plug-in: not the real one.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender
{
	private final List<String> permissions;
	private Inventory openInventory;

	public Player(String name, String... permissions)
	{
		super(name);
		this.permissions = Arrays.asList(permissions);
	}

	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public void openInventory(Inventory inventory)
	{
		openInventory = inventory;
	}

	public void closeInventory()
	{
		openInventory = null;
	}

	// The inventory this player has open, or null.
	public Inventory getOpenInventory()
	{
		return openInventory;
	}
}
