// Console of the stand-in server in stubs/, not a real Minecraft server: it starts the server in the
// working folder, joins one player (name, then permissions, from the arguments) and reads lines:
// "/..." runs a command, "click N" clicks slot N of the open inventory, any other line is chat.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Console
{
	public static void main(String[] args) throws Exception
	{
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		Server server = new Server(new File("."));
		Player player = new Player(args[0], Arrays.copyOfRange(args, 1, args.length));
		out.println(player.getName() + " joined. Type /cc, /cc reload, click N or a chat line.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		int shown = 0;
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			Inventory before = player.getOpenInventory();
			if (line.startsWith("/"))
			{
				server.command(player, line);
			}
			else if (line.startsWith("click ") && before == null)
			{
				out.println("No inventory is open.");
			}
			else if (line.startsWith("click "))
			{
				server.click(player, Integer.parseInt(line.substring(6).trim()));
			}
			else
			{
				out.println(server.chat(player, line));
			}
			for (; shown < player.getMessages().size(); shown++)
			{
				out.println(player.getMessages().get(shown));
			}
			Inventory now = player.getOpenInventory();
			if (before != null && now != before)
			{
				out.println("Menu closed.");
			}
			if (now != null && now != before)
			{
				out.println("Menu: " + now.getTitle());
				for (int slot = 0; slot < now.getSize(); slot++)
				{
					ItemStack item = now.getItem(slot);
					if (item != null)
					{
						out.println(slot + ": " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
					}
				}
			}
		}
	}
}
