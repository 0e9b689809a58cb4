// Stand-in for the Bukkit API, written for this plug-in: not the real one.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender
{
	private final String name;
	private final List<String> messages = new ArrayList<>();

	public CommandSender(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void sendMessage(String message)
	{
		messages.add(message);
	}

	// Every message this sender has received, oldest first.
	public List<String> getMessages()
	{
		return messages;
	}
}
