/*
 * A Bukkit plugin that lets players pick a chat colour from a wool-item menu and then applies it
 * to their chat messages. The /cc command opens a 36-slot inventory titled guiName, or clears a
 * colour the player already has. The click handler cancels clicks in any inventory with that
 * title, checks the clicked wool against per-item permissions and toggles the player's entry in
 * the shared cc map. The async chat handler reads that map and prefixes each message with the
 * stored colour, or rainbow-colours it when the stored value is the UNDERLINE marker. The message
 * strings are loaded in onEnable and reloaded on /cc reload, and the menu items are rebuilt from
 * config each time the menu opens, so clicks are compared against the items last shown.
 */
package main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Wool;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class cc extends JavaPlugin implements Listener {

	// Messages
	
	public String prefix, guiName, enableCC, disableCC, lackPermissions, reloadConfig;
	
	// All messages and the guiName are read from the config and translated with ChatColor.translateAlternateColorCodes using '&'.
	
	
	
	
	public void onEnable()
	{
		// All six config strings must be present before any is read, so a missing key leaves every
		// message field unchanged (null on first enable) and only a warning is logged.
		if((getConfig().getString("prefix")) != null && getConfig().getString("guiName") != null && getConfig().getString("messages.enableChatColor") != null
				&& getConfig().getString("messages.disableChatColor") != null && getConfig().getString("messages.notEnoughPermissions") != null
				&& getConfig().getString("messages.reloadConfig") != null)
		{
			this.prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"));
			this.guiName = ChatColor.translateAlternateColorCodes('&', getConfig().getString("guiName"));
			this.enableCC = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.enableChatColor"));
			this.disableCC = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.disableChatColor"));
			this.lackPermissions = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.notEnoughPermissions"));
			this.reloadConfig = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.reloadConfig"));
		}
		else
		{
			this.getLogger().warning("One of your messages is null!");
		}
		// The static reference is assigned here, so getPlugin returns null until onEnable has run.
		plugin = this;
		PluginManager pm = this.getServer().getPluginManager();
		// Writes the bundled default config to the data folder if no config file exists there yet.
		saveDefaultConfig();
		// Registers this class as its own listener, which routes inventory clicks to
		// InventoryClick and chat events to colourChange.
		pm.registerEvents(this, this);
	
	}

	public static cc plugin;

	public static cc getPlugin() {
		return plugin;
	}
	
	
	public void reloader(Player p) 
{
		// Re-reads the config file from disk first, so the message fields below and the menu items
		// built on the next menu open both pick up the edited values.
		this.reloadConfig();
		this.prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix"));
		this.guiName = ChatColor.translateAlternateColorCodes('&', getConfig().getString("guiName"));
		this.enableCC = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.enableChatColor"));
		this.disableCC = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.disableChatColor"));
		this.lackPermissions = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.notEnoughPermissions"));
		this.reloadConfig = ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.reloadConfig"));
		p.sendMessage(prefix + reloadConfig);
}

	// Map containing a player and a colour. Chat events read it off the main thread.
	Map<Player, ChatColor> cc = new ConcurrentHashMap<Player, ChatColor>();

	// Deletes or add an entry which contains the player and a colour
	public void addColor(Player p, ChatColor color) 
{
		// Acts as a toggle: a player with any stored colour is cleared, whatever colour was passed
		// in, and a player without one gets this colour. For example, calling it with RED and then
		// BLUE leaves the player with no colour.
		if (cc.containsKey(p)) 
		{
			cc.remove(p);
			cc.remove(color);
			p.sendMessage(prefix + disableCC);
		}
		else 
		{
			cc.put(p, color);
			p.sendMessage(prefix + enableCC);
		}
	}
	
	// Removes the colours disabled in the config from the pool and colours the string with the rest.
	public String rainbowColorize(String msg) {
		// Pool of colour codes used for rainbow messages.
		List<ChatColor> colors = new ArrayList<>(Arrays.asList(ChatColor.values()));
		StringBuilder coloredStrBuilder = new StringBuilder();
		String configString = "rainbow.colors.";
		if(!getConfig().getBoolean(configString + "red")){
			colors.remove(ChatColor.RED);
		}
		if(!getConfig().getBoolean(configString + "darkred")){
			colors.remove(ChatColor.DARK_RED);
		}
		if(!getConfig().getBoolean(configString + "aqua")){
			colors.remove(ChatColor.AQUA);
		}
		if(!getConfig().getBoolean(configString + "darkgray")){
			colors.remove(ChatColor.DARK_GRAY);
		}
		if(!getConfig().getBoolean(configString + "darkblue")){
			colors.remove(ChatColor.DARK_BLUE);
		}
		if(!getConfig().getBoolean(configString + "blue")){
			colors.remove(ChatColor.BLUE);
		}
		if(!getConfig().getBoolean(configString + "bold")){
			colors.remove(ChatColor.BOLD);
		}
		if(!getConfig().getBoolean(configString + "cyan")){
			colors.remove(ChatColor.DARK_AQUA);
		}
		if(!getConfig().getBoolean(configString + "green")){
			colors.remove(ChatColor.DARK_GREEN);
		}
		if(!getConfig().getBoolean(configString + "purple")){
			colors.remove(ChatColor.DARK_PURPLE);
		}
		if(!getConfig().getBoolean(configString + "gold")){
			colors.remove(ChatColor.GOLD);
		}
		if(!getConfig().getBoolean(configString + "lime")){
			colors.remove(ChatColor.GREEN);
		}
		if(!getConfig().getBoolean(configString + "pink")){
			colors.remove(ChatColor.LIGHT_PURPLE);
		}
		if(!getConfig().getBoolean(configString + "yellow")){
			colors.remove(ChatColor.YELLOW);
		}
		if(!getConfig().getBoolean(configString + "black")){
			colors.remove(ChatColor.BLACK);
		}
		if(!getConfig().getBoolean(configString + "white")){
			colors.remove(ChatColor.WHITE);
		}
		if(!getConfig().getBoolean(configString + "italics")){
			colors.remove(ChatColor.ITALIC);
		}
		if(!getConfig().getBoolean(configString + "magic")){
			colors.remove(ChatColor.MAGIC);
		}
		if(!getConfig().getBoolean(configString + "underline")){
			colors.remove(ChatColor.UNDERLINE);
		}
		if(!getConfig().getBoolean(configString + "reset")){
			colors.remove(ChatColor.RESET);
		}
			// Adds a random colour before every char of the string except spaces.
			for (char c : msg.toCharArray()) {
				if (c != ' ') {
					coloredStrBuilder.append(colors.get(new Random().nextInt(colors.size())));
				}
				coloredStrBuilder.append(c);
			}
			return coloredStrBuilder.toString();
		
	}

	
	/**
	 * Field initializers run when the instance is built, before onEnable. colorChatOpenInv builds
	 * them again from the current config, and woolCheck compares clicked items against them.
	 */
	ItemStack red = createItem(DyeColor.RED, getConfig().getString("colors.red.title"), getConfig().getStringList("colors.red.lore"));
	/**
	 * The wool dye does not always match the key: aqua uses LIGHT_BLUE wool, gold ORANGE, bold
	 * WHITE and rainbow BLACK. A null title makes createItem return null for that field.
	 */
	ItemStack aqua = createItem(DyeColor.LIGHT_BLUE, getConfig().getString("colors.aqua.title"), getConfig().getStringList("colors.aqua.lore"));
	ItemStack gray = createItem(DyeColor.GRAY, getConfig().getString("colors.gray.title"), getConfig().getStringList("colors.gray.lore"));
	ItemStack blue = createItem(DyeColor.BLUE,  getConfig().getString("colors.blue.title"), getConfig().getStringList("colors.blue.lore"));
	ItemStack bold = createItem(DyeColor.WHITE, getConfig().getString("colors.bold.title"), getConfig().getStringList("colors.bold.lore"));
	ItemStack Daqua = createItem(DyeColor.CYAN, getConfig().getString("colors.cyan.title"), getConfig().getStringList("colors.cyan.lore"));
	ItemStack Dgreen = createItem(DyeColor.GREEN, getConfig().getString("colors.green.title"), getConfig().getStringList("colors.green.lore"));
	ItemStack purple = createItem(DyeColor.PURPLE, getConfig().getString("colors.purple.title"), getConfig().getStringList("colors.purple.lore"));
	ItemStack gold = createItem(DyeColor.ORANGE, getConfig().getString("colors.gold.title"), getConfig().getStringList("colors.gold.lore"));
	ItemStack green = createItem(DyeColor.LIME, getConfig().getString("colors.lime.title"), getConfig().getStringList("colors.lime.lore"));
	ItemStack pink = createItem(DyeColor.PINK, getConfig().getString("colors.pink.title"), getConfig().getStringList("colors.pink.lore"));
	ItemStack yellow = createItem(DyeColor.YELLOW, getConfig().getString("colors.yellow.title"), getConfig().getStringList("colors.yellow.lore"));
	ItemStack rainbow = createItem(DyeColor.BLACK, getConfig().getString("colors.rainbow.title"), getConfig().getStringList("colors.rainbow.lore"));
	List<DyeColor> woolColours = new ArrayList<>(Arrays.asList(DyeColor.values()));
	
	
	// Checks the clicked wool against the player's permissions.
	public void woolCheck(Wool w, Player p, InventoryClickEvent e)
	{
		// If player doesn't have permissions, it will message them.
		
		
		if (e.getCurrentItem().equals(red) && !p.hasPermission("cc.use.red"))
		{
			p.sendMessage(prefix + lackPermissions);
		}if (e.getCurrentItem().equals(aqua) && !p.hasPermission("cc.use.aqua"))
		{
			p.sendMessage(prefix + lackPermissions);
		}if (e.getCurrentItem().equals(gray) && !p.hasPermission("cc.use.gray"))
		{
			p.sendMessage(prefix + lackPermissions);
		}if (e.getCurrentItem().equals(blue) && !p.hasPermission("cc.use.blue"))
		{
			p.sendMessage(prefix + lackPermissions);
		}if (e.getCurrentItem().equals(bold) && !p.hasPermission("cc.use.bold"))
		{
			p.sendMessage(prefix + lackPermissions);
		}if (e.getCurrentItem().equals(Daqua) && !p.hasPermission("cc.use.cyan"))
		{
			p.sendMessage(prefix + lackPermissions);
		}if (e.getCurrentItem().equals(Dgreen) && !p.hasPermission("cc.use.green"))
		{
			p.sendMessage(prefix + lackPermissions);
		}if (e.getCurrentItem().equals(purple) && !p.hasPermission("cc.use.purple"))
		{
			p.sendMessage(prefix + lackPermissions);
		}if (e.getCurrentItem().equals(gold) && !p.hasPermission("cc.use.gold"))
		{
			p.sendMessage(prefix + lackPermissions);
		}if (e.getCurrentItem().equals(green) && !p.hasPermission("cc.use.lime"))
		{
			p.sendMessage(prefix + lackPermissions);
		}if (e.getCurrentItem().equals(pink) && !p.hasPermission("cc.use.pink"))
		{
			p.sendMessage(prefix + lackPermissions);
		}if (e.getCurrentItem().equals(yellow) && !p.hasPermission("cc.use.yellow"))
		{
			p.sendMessage(prefix + lackPermissions);
		}if (e.getCurrentItem().equals(rainbow) && !p.hasPermission("cc.use.rainbow"))
		{
			p.sendMessage(prefix + lackPermissions);
		}
		
		
		// Here we use the player permissions to actually modify the colour.
		if (e.getCurrentItem().equals(red) && p.hasPermission("cc.use.red")) 
		{
			addColor(p, ChatColor.RED);
		}	if (e.getCurrentItem().equals(aqua) && p.hasPermission("cc.use.aqua")) 
		{
			addColor(p, ChatColor.AQUA);
		}	if (e.getCurrentItem().equals(gray) && p.hasPermission("cc.use.gray")) 
		{
			addColor(p, ChatColor.DARK_GRAY);
		}	if (e.getCurrentItem().equals(blue) && p.hasPermission("cc.use.blue")) 
		{
			addColor(p, ChatColor.BLUE);
		}	if (e.getCurrentItem().equals(bold) && p.hasPermission("cc.use.bold")) 
		{
			addColor(p, ChatColor.BOLD);
		}	if (e.getCurrentItem().equals(Daqua) && p.hasPermission("cc.use.cyan")) 
		{
			addColor(p, ChatColor.DARK_AQUA);
		}	if (e.getCurrentItem().equals(Dgreen) && p.hasPermission("cc.use.green")) 
		{
			addColor(p, ChatColor.DARK_GREEN);
		}	if (e.getCurrentItem().equals(purple) && p.hasPermission("cc.use.purple")) 
		{
			addColor(p, ChatColor.DARK_PURPLE);
		}	if (e.getCurrentItem().equals(gold) && p.hasPermission("cc.use.gold")) 
		{
			addColor(p, ChatColor.GOLD);
		}	if (e.getCurrentItem().equals(green) && p.hasPermission("cc.use.lime")) 
		{
			addColor(p, ChatColor.GREEN);
		}	if (e.getCurrentItem().equals(pink) && p.hasPermission("cc.use.pink")) 
		{
			addColor(p, ChatColor.LIGHT_PURPLE);
		}	if (e.getCurrentItem().equals(yellow) && p.hasPermission("cc.use.yellow")) 
		{
			addColor(p, ChatColor.YELLOW);
		}	if (e.getCurrentItem().equals(rainbow) && p.hasPermission("cc.use.rainbow")) 
		{
			addColor(p, ChatColor.UNDERLINE);
		}
		
	}
	

	public void addChange(AsyncPlayerChatEvent e, String msg) {
		// The stored value is compared by identity, which works because ChatColor is an enum, so
		// at most one branch matches. For RED and "hello", the message becomes the red code
		// followed by "hello". Stored values with no branch here, such as GRAY or BLACK, leave the
		// message unchanged.
		if (cc.get(e.getPlayer()) == ChatColor.RED) 
		{
			e.setMessage(ChatColor.RED + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.AQUA) 
		{
			e.setMessage(ChatColor.AQUA + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.DARK_GRAY) 
		{
			e.setMessage(ChatColor.DARK_GRAY + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.BLUE) 
		{
			e.setMessage(ChatColor.BLUE + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.BOLD) 
		{
			e.setMessage(ChatColor.BOLD + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.DARK_AQUA) 
		{
			e.setMessage(ChatColor.DARK_AQUA + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.DARK_BLUE) 
		{
			e.setMessage(ChatColor.DARK_BLUE + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.DARK_GREEN) 
		{
			e.setMessage(ChatColor.DARK_GREEN + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.DARK_PURPLE) 
		{
			e.setMessage(ChatColor.DARK_PURPLE + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.DARK_RED) 
		{
			e.setMessage(ChatColor.DARK_RED + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.GOLD) 
		{
			e.setMessage(ChatColor.GOLD + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.GREEN) 
		{
			e.setMessage(ChatColor.GREEN + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.ITALIC) 
		{
			e.setMessage(ChatColor.ITALIC + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.LIGHT_PURPLE) 
		{
			e.setMessage(ChatColor.LIGHT_PURPLE + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.YELLOW) 
		{
			e.setMessage(ChatColor.YELLOW + msg);
		}
		if (cc.get(e.getPlayer()) == ChatColor.WHITE) 
		{
			e.setMessage(ChatColor.WHITE + msg);
		}
		// UNDERLINE is the rainbow marker set by the rainbow menu item, so the message gets a
		// random code per character instead of a single prefix.
		if (cc.get(e.getPlayer()) == ChatColor.UNDERLINE)
		{
			e.setMessage(rainbowColorize(msg));
		}
	}

	public ItemStack createItem(DyeColor dye, String displayname) {
		// Legacy wool item whose damage value, taken from dye.getData(), selects the wool colour.
		// The display name is used as given, without translating & codes.
		ItemStack item = new ItemStack(Material.WOOL, 1, dye.getData());
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayname);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Returns a new list with & codes translated in each line and leaves the input list unchanged.
	 * An empty list gives an empty list.
	 */
	public List<String> translateColorCode(List<String> list)
	{
		List<String> finalList = new ArrayList<String>();
		  for(int index = 0, size = list.size() ; index < size ; index++)
		  {
		      String string = ChatColor.translateAlternateColorCodes('&', list.get(index));
		      finalList.add(string);
		  }
		return finalList;
	}

	// overloading the item creator
	public ItemStack createItem(DyeColor dye, String displayname, List<String> lore) {
		// A null title (a missing config key) logs a warning and yields a null item. The lore
		// comes from getStringList, which gives an empty list for a missing key.
		if(!(displayname == null))
		{
			ItemStack item = new ItemStack(Material.WOOL, 1, dye.getData());
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayname));
			meta.setLore(translateColorCode(lore));
			item.setItemMeta(meta);
			return item;
		}
		else
		{
			this.getLogger().warning("One of your titles is null!");
			return null;
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if (cmd.getName().equalsIgnoreCase("cc")) 
		{
			// Console and other non-player senders are refused, because the menu needs a player to
			// open for.
			if (!(sender instanceof Player)) 
			{
				sender.sendMessage(prefix + ChatColor.translateAlternateColorCodes('&', "&cThis command can only be run by a player."));
				return true;
			}
			Player player = (Player) sender;
			if (args.length == 0) 
			{		
				// Without fissioncc.use the method returns false, which makes Bukkit show the
				// command's usage text. The per-colour cc.use.* permissions are checked later, on
				// click.
				if(!player.hasPermission("fissioncc.use")) {
					return false;
				} 
					colorChatOpenInv(player);
					return true;
				
			}
			if (args.length > 0 && args[0].equals("reload"))
			{
				// Without fissioncc.reload the command returns true silently, so no usage text or
				// message is shown.
				if(!player.hasPermission("fissioncc.reload"))
				{
					return true;
				}
				reloader(player);
				return true;
			}
		}
		
		// Reached for any first argument other than "reload", and for commands with another name.
		return false;

	}

	public void colorChatOpenInv(Player p)
	{
			// 36 slots make four rows of nine. The title doubles as the key that InventoryClick
			// uses to recognise this menu, so it must match guiName exactly.
			Inventory inv = this.getServer().createInventory(p, 36, guiName);
			// Items are rebuilt from the current config on each open, so that woolCheck's equals
			// comparisons match the items actually shown after a reload.
			red = createItem(DyeColor.RED, getConfig().getString("colors.red.title"), getConfig().getStringList("colors.red.lore"));
			aqua = createItem(DyeColor.LIGHT_BLUE, getConfig().getString("colors.aqua.title"), getConfig().getStringList("colors.aqua.lore"));
			gray = createItem(DyeColor.GRAY, getConfig().getString("colors.gray.title"), getConfig().getStringList("colors.gray.lore"));
			blue = createItem(DyeColor.BLUE,  getConfig().getString("colors.blue.title"), getConfig().getStringList("colors.blue.lore"));
			bold = createItem(DyeColor.WHITE, getConfig().getString("colors.bold.title"), getConfig().getStringList("colors.bold.lore"));
			Daqua = createItem(DyeColor.CYAN, getConfig().getString("colors.cyan.title"), getConfig().getStringList("colors.cyan.lore"));
			Dgreen = createItem(DyeColor.GREEN, getConfig().getString("colors.green.title"), getConfig().getStringList("colors.green.lore"));
			purple = createItem(DyeColor.PURPLE, getConfig().getString("colors.purple.title"), getConfig().getStringList("colors.purple.lore"));
			gold = createItem(DyeColor.ORANGE, getConfig().getString("colors.gold.title"), getConfig().getStringList("colors.gold.lore"));
			green = createItem(DyeColor.LIME, getConfig().getString("colors.lime.title"), getConfig().getStringList("colors.lime.lore"));
			pink = createItem(DyeColor.PINK, getConfig().getString("colors.pink.title"), getConfig().getStringList("colors.pink.lore"));
			yellow = createItem(DyeColor.YELLOW, getConfig().getString("colors.yellow.title"), getConfig().getStringList("colors.yellow.lore"));
			rainbow = createItem(DyeColor.BLACK, getConfig().getString("colors.rainbow.title"), getConfig().getStringList("colors.rainbow.lore"));
			// Running /cc while a colour is set clears it and sends the disable message instead of
			// opening the menu.
			if (cc.containsKey(p)) 
			{
				cc.remove(p);
				cc.remove(ChatColor.UNDERLINE);
				p.sendMessage(prefix + disableCC);
			}
			else 
			{
				// Slot index equals row times nine plus column: slots 10 to 16 fill row 1 at
				// columns 1 to 7, slots 20 to 24 fill row 2 at columns 2 to 6, and slot 31 is the
				// centre of row 3. Purple at 24 and pink at 23 come after yellow in that row.
				inv.setItem(10, red);
				inv.setItem(11, aqua);
				inv.setItem(12, gray);
				inv.setItem(13, blue);
				inv.setItem(14, bold);
				inv.setItem(15, Daqua);
				inv.setItem(16, Dgreen);
				inv.setItem(24, purple);
				inv.setItem(20, gold);
				inv.setItem(21, green);
				inv.setItem(22, yellow);
				inv.setItem(23, pink);
				inv.setItem(31, rainbow);
				p.openInventory(inv);	
			}
	}
	
	
	
	

	@EventHandler
	public void InventoryClick(InventoryClickEvent e) 
	{
		// The clicker is cast to Player without a check, because InventoryClickEvent reports a
		// HumanEntity.
		Player p = (Player) e.getWhoClicked();

		// Any inventory whose title equals guiName is treated as the menu, and every click in it
		// is cancelled so items cannot be taken out.
		if (!e.getInventory().getTitle().equals(guiName)) 
		{
			return;
		}
		
		// If player clicks in the inventory, then it cancels the event.
		if (e.getInventory().getTitle().equals(guiName)) 
		{
			e.setCancelled(true);
		}
		// Clicks on no item, such as outside the window, give a null current item and end here
		// after the cancel.
		if (e.getCurrentItem() == null) 
		{
			return;
		}
		
		// Only wool items trigger the permission check and toggle. The menu is then closed after
		// every wool click, granted or not.
		if (e.getCurrentItem().getType() == Material.WOOL) 
		{
			Wool w = (Wool) e.getCurrentItem().getData();
			woolCheck(w, p, e);
			p.closeInventory();
		}
	}

	// Event Handler for color
	@EventHandler
	public void colourChange(AsyncPlayerChatEvent e) 
	{
		// Runs on an async chat thread, which is why the colour map is a ConcurrentHashMap.
		// Players without an entry keep their message unchanged.
		Player p = e.getPlayer();
		String msg = e.getMessage();
		if (cc.containsKey(p)) 
		{
			addChange(e, msg);
		}
	}

}
