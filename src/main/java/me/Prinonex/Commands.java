/*
 * Implements the plugin's chat commands, covering item giving, a flare item store, staff reports
 * and two personal toggles. onCommand compares the command name against each block in turn; the
 * blocks are plain ifs, not an else-if chain, so control falls through to the final return unless
 * a branch returns early. Each give branch builds a fresh ItemStack through one of the builder
 * methods, which read name, lore and enchant levels from the plugin config on every call. Items
 * are therefore rebuilt from the current config after a reload. The flares block also writes the
 * config and saves it, and the trench block toggles a player-name collection held statically on
 * Main.
 */
package me.Prinonex;

import com.connorlinfoot.titleapi.TitleAPI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Registered as a command executor, so Bukkit calls onCommand for every command routed to it.
 * Listener is implemented but no event handlers are declared here.
 */
public class Commands implements CommandExecutor, Listener {

	/**
	 * Source of every config read in this class, and the target of reloadConfig and saveConfig in
	 * the flares block.
	 */
	Main plugin;

	public Commands(Main plugin) {
		this.plugin = plugin;
	}



	/**
	 * Builds a plain chest named and lored from the voidchest section, with no enchantment, so the
	 * display name and lore are all that set it apart from an ordinary chest.
	 */
	public ItemStack getVoidChest() {
		ItemStack voidChest = new ItemStack(Material.CHEST);
		ItemMeta voidChestMeta = voidChest.getItemMeta();
		voidChestMeta.setDisplayName(MessageUtils.color(plugin.getConfig().getString("voidchest.name")));
		// A missing or empty voidchest.lore gives an empty list, so the item simply gets no lore
		// lines.
		List<String> lore = new ArrayList();
		for (String line : plugin.getConfig().getStringList("voidchest.lore")) {
			lore.add(MessageUtils.color(line));
		}
		voidChestMeta.setLore(lore);
		// getItemMeta hands back a copy in Bukkit, so the edited meta only takes effect once it is
		// written back here.
		voidChest.setItemMeta(voidChestMeta);

		return voidChest;

	}
	/**
	 * Builds an end portal frame from the chunkbuster section, with a hidden Unbreaking III
	 * enchant that adds the glint without a visible enchant line.
	 */
	public ItemStack getBuster() {
		ItemStack buster = new ItemStack(Material.ENDER_PORTAL_FRAME);
		ItemMeta busterMeta = buster.getItemMeta();
		busterMeta.setDisplayName(MessageUtils.color(plugin.getConfig().getString("chunkbuster.name")));
		List<String> lore = new ArrayList();
		for (String line : plugin.getConfig().getStringList("chunkbuster.lore")) {
			lore.add(MessageUtils.color(line));
		}
		busterMeta.setLore(lore);
		// The true flag lets the enchant apply regardless of level limits or item type, which is
		// why Unbreaking can sit on a block item.
		busterMeta.addEnchant(Enchantment.DURABILITY, 3, true);
		busterMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

		buster.setItemMeta(busterMeta);

		return buster;

	}
	/**
	 * Same build pattern as the chunkbuster item, using a blaze rod and the lightningwand config
	 * section.
	 */
	public ItemStack getLightningWand() {
		ItemStack wand = new ItemStack(Material.BLAZE_ROD);

		ItemMeta meta = wand.getItemMeta();
		meta.setDisplayName(MessageUtils.color(plugin.getConfig().getString("lightningwand.name")));
		List<String> lore = new ArrayList<String>();

		for (String line : plugin.getConfig().getStringList("lightningwand.lore")) {
			lore.add(MessageUtils.color(line));
		}

		meta.setLore(lore);
		meta.addEnchant(Enchantment.DURABILITY, 3, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

		wand.setItemMeta(meta);

		return wand;

	}
	/**
	 * Same build pattern using a stick and the craftwand section; a plain stick differs from it
	 * only by name, lore and the hidden enchant.
	 */
	public ItemStack getCraftWand() {
		ItemStack wand = new ItemStack(Material.STICK);

		ItemMeta meta = wand.getItemMeta();
		meta.setDisplayName(MessageUtils.color(plugin.getConfig().getString("craftwand.name")));
		List<String> lore = new ArrayList<String>();

		for (String line : plugin.getConfig().getStringList("craftwand.lore")) {
			lore.add(MessageUtils.color(line));
		}

		meta.setLore(lore);
		meta.addEnchant(Enchantment.DURABILITY, 3, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

		wand.setItemMeta(meta);

		return wand;

	}
	/**
	 * Diamond hoe built from the harvesterhoe section with the same hidden Unbreaking III marker.
	 */
	public ItemStack getHarvesterHoe() {
		ItemStack hoe = new ItemStack(Material.DIAMOND_HOE);

		ItemMeta hoeMeta = hoe.getItemMeta();
		hoeMeta.setDisplayName(MessageUtils.color(plugin.getConfig().getString("harvesterhoe.name")));

		List<String> hoeLore = new ArrayList();
		for (String line : plugin.getConfig().getStringList("harvesterhoe.lore")) {
			hoeLore.add(MessageUtils.color(line));
		}
		hoeMeta.setLore(hoeLore);
		hoeMeta.addEnchant(Enchantment.DURABILITY, 3, true);
		hoeMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

		hoe.setItemMeta(hoeMeta);

		return hoe;

	}
	/**
	 * Gold pickaxe built from the voiddrill section.
	 */
	public ItemStack getVoidDrill() {
		ItemStack drill = new ItemStack(Material.GOLD_PICKAXE);

		ItemMeta drillMeta = drill.getItemMeta();
		drillMeta.setDisplayName(MessageUtils.color(plugin.getConfig().getString("voiddrill.name")));

		List<String> drillLore = new ArrayList();
		for (String line : plugin.getConfig().getStringList("voiddrill.lore")) {
			drillLore.add(MessageUtils.color(line));
		}
		drillMeta.setLore(drillLore);
		drillMeta.addEnchant(Enchantment.DURABILITY, 3, true);
		drillMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

		drill.setItemMeta(drillMeta);

		return drill;

	}
	/**
	 * Uses the same material and hidden enchant as the void drill, so the two are told apart only
	 * by the name and lore taken from the chaosdrill section.
	 */
	public ItemStack getChaosDrill() {
		ItemStack drill = new ItemStack(Material.GOLD_PICKAXE);

		ItemMeta drillMeta = drill.getItemMeta();
		drillMeta.setDisplayName(MessageUtils.color(plugin.getConfig().getString("chaosdrill.name")));

		List<String> drillLore = new ArrayList();
		for (String line : plugin.getConfig().getStringList("chaosdrill.lore")) {
			drillLore.add(MessageUtils.color(line));
		}
		drillMeta.setLore(drillLore);
		drillMeta.addEnchant(Enchantment.DURABILITY, 3, true);
		drillMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

		drill.setItemMeta(drillMeta);

		return drill;

	}
	/**
	 * Diamond pickaxe built from shockwave.11by11, handed out for the radius argument "11". Both
	 * enchant levels come from config, and getInt returns 0 when a key is absent.
	 */
	public ItemStack get11() {
		ItemStack pick3 = new ItemStack(Material.DIAMOND_PICKAXE, 1);
		ItemMeta meta3 = pick3.getItemMeta();

		// Shockwave items translate '&' color codes with ChatColor directly instead of going
		// through MessageUtils.color.
		meta3.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				plugin.getConfig().getString("shockwave.11by11.name")));

		List<String> lores3 = new ArrayList<String>();
		for (String lore3 : plugin.getConfig().getStringList("shockwave.11by11.lore")) {
			lores3.add(ChatColor.translateAlternateColorCodes('&', lore3));
			
		}

		meta3.setLore(lores3);
		// ignoreLevelRestriction is true, so a configured efficiency level above the vanilla
		// maximum is still applied.
		meta3.addEnchant(Enchantment.DIG_SPEED, plugin.getConfig().getInt("shockwave.11by11.efficiency-level"),
				true);
		meta3.addEnchant(Enchantment.DURABILITY, plugin.getConfig().getInt("shockwave.11by11.unbreaking-level"),
				true);
		// One shared shockwave.unbreakable flag controls every shockwave tool: the five pickaxes,
		// the shovel and the axe.
		if (plugin.getConfig().getBoolean("shockwave.unbreakable")) {
			meta3.spigot().setUnbreakable(true);
		}
		pick3.setItemMeta(meta3);

		return pick3;

	}
	/**
	 * Diamond spade built from shockwave.shovel with configurable Efficiency and Unbreaking
	 * levels.
	 */
	public ItemStack getShovel() {

		ItemStack shovel = new ItemStack(Material.DIAMOND_SPADE, 1);

		ItemMeta meta3 = shovel.getItemMeta();

		meta3.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				plugin.getConfig().getString("shockwave.shovel.name")));

		List<String> lores3 = new ArrayList<String>();
		for (String lore3 : plugin.getConfig().getStringList("shockwave.shovel.lore")) {
			lores3.add(ChatColor.translateAlternateColorCodes('&', lore3));
		}

		meta3.setLore(lores3);
		meta3.addEnchant(Enchantment.DIG_SPEED, plugin.getConfig().getInt("shockwave.shovel.efficiency-level"),
				true);
		meta3.addEnchant(Enchantment.DURABILITY, plugin.getConfig().getInt("shockwave.shovel.unbreaking-level"),
				true);
		if (plugin.getConfig().getBoolean("shockwave.unbreakable")) {
			meta3.spigot().setUnbreakable(true);
		}
		shovel.setItemMeta(meta3);

		return shovel;

	}
	/**
	 * Diamond axe built from shockwave.axe, following the same steps as the shovel.
	 */
	public ItemStack getAxe() {
		ItemStack axe = new ItemStack(Material.DIAMOND_AXE, 1);
		ItemMeta meta3 = axe.getItemMeta();
		meta3.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				plugin.getConfig().getString("shockwave.axe.name")));

		List<String> lores3 = new ArrayList<String>();
		for (String lore3 : plugin.getConfig().getStringList("shockwave.axe.lore")) {
			lores3.add(ChatColor.translateAlternateColorCodes('&', lore3));
		}

		meta3.setLore(lores3);
		meta3.addEnchant(Enchantment.DIG_SPEED, plugin.getConfig().getInt("shockwave.axe.efficiency-level"),
				true);
		meta3.addEnchant(Enchantment.DURABILITY, plugin.getConfig().getInt("shockwave.axe.unbreaking-level"),
				true);
		if (plugin.getConfig().getBoolean("shockwave.unbreakable")) {
			meta3.spigot().setUnbreakable(true);

		}

		axe.setItemMeta(meta3);

		return axe;

	}
	/**
	 * Diamond pickaxe built from shockwave.3by3, handed out for the radius argument "3".
	 */
	public ItemStack get3() {
		ItemStack pick4 = new ItemStack(Material.DIAMOND_PICKAXE, 1);

		ItemMeta meta4 = pick4.getItemMeta();

		meta4.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				plugin.getConfig().getString("shockwave.3by3.name")));

		List<String> lores4 = new ArrayList<String>();
		for (String lore4 : plugin.getConfig().getStringList("shockwave.3by3.lore")) {
			lores4.add(ChatColor.translateAlternateColorCodes('&', lore4));
		}

		meta4.setLore(lores4);
		meta4.addEnchant(Enchantment.DIG_SPEED, plugin.getConfig().getInt("shockwave.3by3.efficiency-level"),
				true);
		meta4.addEnchant(Enchantment.DURABILITY, plugin.getConfig().getInt("shockwave.3by3.unbreaking-level"),
				true);
		if (plugin.getConfig().getBoolean("shockwave.unbreakable")) {
			meta4.spigot().setUnbreakable(true);
		}
		pick4.setItemMeta(meta4);

		return pick4;

	}
	/**
	 * Diamond pickaxe built from shockwave.5by5, handed out for the radius argument "5".
	 */
	public ItemStack get5() {
		ItemStack pick5 = new ItemStack(Material.DIAMOND_PICKAXE, 1);

		ItemMeta meta5 = pick5.getItemMeta();

		meta5.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				plugin.getConfig().getString("shockwave.5by5.name")));

		List<String> lores5 = new ArrayList<String>();
		for (String lore5 : plugin.getConfig().getStringList("shockwave.5by5.lore")) {

			lores5.add(ChatColor.translateAlternateColorCodes('&', lore5));

		}

		meta5.setLore(lores5);
		meta5.addEnchant(Enchantment.DIG_SPEED, plugin.getConfig().getInt("shockwave.5by5.efficiency-level"),
				true);
		meta5.addEnchant(Enchantment.DURABILITY, plugin.getConfig().getInt("shockwave.5by5.unbreaking-level"),
				true);
		if (plugin.getConfig().getBoolean("shockwave.unbreakable")) {
			meta5.spigot().setUnbreakable(true);
		}
		pick5.setItemMeta(meta5);

		return pick5;

	}
	/**
	 * Diamond pickaxe built from shockwave.7by7, handed out for the radius argument "7".
	 */
	public ItemStack get7() {

		ItemStack pick6 = new ItemStack(Material.DIAMOND_PICKAXE, 1);

		ItemMeta meta6 = pick6.getItemMeta();

		meta6.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				plugin.getConfig().getString("shockwave.7by7.name")));

		List<String> lores6 = new ArrayList<String>();
		for (String lore6 : plugin.getConfig().getStringList("shockwave.7by7.lore")) {
			lores6.add(ChatColor.translateAlternateColorCodes('&', lore6));
		}

		meta6.setLore(lores6);
		meta6.addEnchant(Enchantment.DIG_SPEED, plugin.getConfig().getInt("shockwave.7by7.efficiency-level"),
				true);
		meta6.addEnchant(Enchantment.DURABILITY, plugin.getConfig().getInt("shockwave.7by7.unbreaking-level"),
				true);
		if (plugin.getConfig().getBoolean("shockwave.unbreakable")) {
			meta6.spigot().setUnbreakable(true);
		}
		pick6.setItemMeta(meta6);

		return pick6;

	}
	/**
	 * Diamond pickaxe built from shockwave.9by9, handed out for the radius argument "9".
	 */
	public ItemStack get9() {
		ItemStack pick7 = new ItemStack(Material.DIAMOND_PICKAXE, 1);

		ItemMeta meta7 = pick7.getItemMeta();

		meta7.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				plugin.getConfig().getString("shockwave.9by9.name")));

		List<String> lores7 = new ArrayList<String>();
		for (String lore7 : plugin.getConfig().getStringList("shockwave.9by9.lore")) {

			lores7.add(ChatColor.translateAlternateColorCodes('&', lore7));

		}

		meta7.setLore(lores7);
		meta7.addEnchant(Enchantment.DIG_SPEED, plugin.getConfig().getInt("shockwave.9by9.efficiency-level"),
				true);
		meta7.addEnchant(Enchantment.DURABILITY, plugin.getConfig().getInt("shockwave.9by9.unbreaking-level"),
				true);
		if (plugin.getConfig().getBoolean("shockwave.unbreakable")) {
			meta7.spigot().setUnbreakable(true);
		}
		pick7.setItemMeta(meta7);

		return pick7;

	}
	private ItemStack getFlare() {
		ItemStack item = new ItemStack(Material.REDSTONE_TORCH_ON, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(MessageUtils.color(plugin.getConfig().getString("flare-item.name")));
		List<String> loreArray = new ArrayList<String>();

		for (String loreLines : plugin.getConfig().getStringList("flare-item.lore")) {
			loreArray.add(MessageUtils.color(loreLines));
		}
		if (plugin.getConfig().getBoolean("flare-item.enchanted")) {
			meta.addEnchant(Enchantment.DURABILITY, 1, true);

			meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);

		}
		// Lore is set after the enchant, but both changes sit on the same meta copy before it is
		// written back, so their order makes no difference.
		meta.setLore(loreArray);
		item.setItemMeta(meta);
		return item;
	}

	ChatColor red = ChatColor.RED;

	/**
	 * Returns true only from the branches that return it explicitly. Every other path, successful
	 * gives included, reaches the final return false, and Bukkit then sends the command's usage
	 * text when plugin.yml defines one.
	 */
	@SuppressWarnings({ "deprecation", "unchecked" })
	public boolean onCommand(final CommandSender sender, Command command, String label, String[] args) {

		// /flares covers three actions: help with no arguments, reload or additem with one
		// argument, and give with two.
		if (command.getName().equalsIgnoreCase("flares")) {

			
			// The permission is checked before any argument handling, so sub-commands are
			// reachable only by holders of featurecore.flares.
			if (!sender.hasPermission("featurecore.flares")) {
				sender.sendMessage(Messages.NO_PERMISSION.getValue());

				return false;
			}
			// The help lines are sent, but the method still falls through to the final return
			// false.
			if (args.length == 0) {
				sender.sendMessage(MessageUtils.color("&c&l/flares give [Player] - &fgives a player a flare"));

				sender.sendMessage(MessageUtils.color("&c&l/flares reload - &freloads the HammerFlare config"));

				sender.sendMessage(MessageUtils.color("&c&l/flares additem - &fAdds the item in your hand to the Flares"));

			}
			
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("reload")) {

					// Rereads the config from disk. Since the item builders read config on each
					// call, later gives pick up the new values without a restart.
					plugin.reloadConfig();

					sender.sendMessage(Messages.RELOAD_CONFIG.getValue());

				}

				if (args[0].equalsIgnoreCase("additem")) {

					// additem needs a held item, so console senders are turned away here.
					if (!(sender instanceof Player)) {
						sender.sendMessage(Messages.NOT_PLAYER.getValue());

						return false;
					}

					Player player = (Player) sender;

					// An empty hand reports as AIR, which blocks storing an empty stack.
					if (player.getInventory().getItemInHand().getType() == Material.AIR) {
						player.sendMessage(Messages.NEED_ITEM.getValue());

						return false;
					}

					ConfigurationSection section;

					// Creates the items section on first use, so the key lookup below always has a
					// section to work on.
					if (plugin.getConfig().getConfigurationSection("items") == null) {
						section = plugin.getConfig().createSection("items");

					} else {
						section = plugin.getConfig().getConfigurationSection("items");

					}

					// Starts at the key count plus one and steps past keys already taken. With
					// keys "1", "2" and "4" present the count is 3, so it starts at 4, finds 4
					// taken and stores under "5". With only "2" present it starts at 2 and moves
					// to 3.
					int amount = section.getKeys(false).size() + 1;
					while (section.getKeys(false).contains(String.valueOf(amount))) amount++;

					// The held ItemStack is stored whole under items.<n>, and saveConfig then
					// writes the whole config file to disk.
					plugin.getConfig().set("items." + amount, player.getInventory().getItemInHand());

					plugin.saveConfig();

					sender.sendMessage(Messages.ADD_ITEM.getValue());

				}

			}

			if (args.length == 2) {

				if (args[0].equalsIgnoreCase("give")) {
					// getPlayer matches an online name by prefix, unlike the getPlayerExact
					// lookups in the other give commands, so "/flares give Ste" can reach a player
					// named Steve.
					if (Bukkit.getServer().getPlayer(args[1]) == null) {
						sender.sendMessage(Messages.PLAYER_OFFLINE.getValue(args[1]));

						return false;
					}

					Player target = Bukkit.getServer().getPlayer(args[1]);

					// A new flare is built for each give, so config changes after a reload show up
					// on the next one.
					target.getInventory().addItem(getFlare());

					sender.sendMessage(Messages.GIVE_FLARE.getValue(target.getName()));

				}

			}
		}
		/*==============
		 * 
		 * ShockWave
		 *
		 ==============*/

		Player player = sender instanceof Player ? (Player) sender : null;
		// Needs at least three arguments plus featurecore.shockwave. Missing either leads to the
		// usage lines in the outer else.
		if (command.getName().equalsIgnoreCase("shockwave")) {
			if (args.length >= 3 && sender.hasPermission("featurecore.shockwave")) {

				// Looked up by exact name from args[1]. If args[0] is not "give" or no such player
				// is online, nothing is sent and the method falls through to return false.
				Player target = Bukkit.getServer().getPlayerExact(args[1]);
				if (args[0].equalsIgnoreCase("give") && target != null) {
					// A pickaxe also needs args[3] to be one of 3, 5, 7, 9 or 11. For example
					// "/shockwave give Steve pickaxe 7" has four arguments, and args[3] "7"
					// selects get7, which reads shockwave.7by7.
					if (args[2].equalsIgnoreCase("pickaxe")) {
						if (args.length > 3) {
							if (args[3].equalsIgnoreCase("3")) {
								target.getInventory().addItem(get3());
								// Both the sender and the receiver get a configured hotbar
								// confirmation; player is the sender cast, or null when a
								// non-player issued the command.
								HotbarUtils.sendHotBarMessage(player,
										MessageUtils.color(plugin.getConfig().getString("messages.item-sent")));
								HotbarUtils.sendHotBarMessage(target,
										MessageUtils.color(plugin.getConfig().getString("messages.item-received")));

							} else if (args[3].equalsIgnoreCase("5")) {
								target.getInventory().addItem(get5());
								HotbarUtils.sendHotBarMessage(player,
										MessageUtils.color(plugin.getConfig().getString("messages.item-sent")));
								HotbarUtils.sendHotBarMessage(target,
										MessageUtils.color(plugin.getConfig().getString("messages.item-received")));
							} else if (args[3].equalsIgnoreCase("7")) {
								target.getInventory().addItem(get7());
								HotbarUtils.sendHotBarMessage(player,
										MessageUtils.color(plugin.getConfig().getString("messages.item-sent")));
								HotbarUtils.sendHotBarMessage(target,
										MessageUtils.color(plugin.getConfig().getString("messages.item-received")));
							} else if (args[3].equalsIgnoreCase("9")) {
								target.getInventory().addItem(get9());
								HotbarUtils.sendHotBarMessage(player,
										MessageUtils.color(plugin.getConfig().getString("messages.item-sent")));
								HotbarUtils.sendHotBarMessage(target,
										MessageUtils.color(plugin.getConfig().getString("messages.item-received")));
							} else if (args[3].equalsIgnoreCase("11")) {
								target.getInventory().addItem(get11());
								HotbarUtils.sendHotBarMessage(player,
										MessageUtils.color(plugin.getConfig().getString("messages.item-sent")));
								HotbarUtils.sendHotBarMessage(target,
										MessageUtils.color(plugin.getConfig().getString("messages.item-received")));
							} else {
								sender.sendMessage(MessageUtils.color("&fDeveloped by &c&lExampleDev"));
								sender.sendMessage(MessageUtils.color(""));
								sender.sendMessage(
										MessageUtils.color("&f/shockwave give &c&l<player> &a&lpickaxe &e&l(radius #)"));
								sender.sendMessage(MessageUtils.color("&f/shockwave give &c&l<player> &a&lshovel"));
								sender.sendMessage(MessageUtils.color("&f/shockwave give &c&l<player> &a&laxe"));
							}
						} else {
							sender.sendMessage(MessageUtils.color("&fDeveloped by &c&lExampleDev"));
							sender.sendMessage(MessageUtils.color(""));
							sender.sendMessage(
									MessageUtils.color("&f/shockwave give &c&l<player> &a&lpickaxe &e&l(radius #)"));
							sender.sendMessage(MessageUtils.color("&f/shockwave give &c&l<player> &a&lshovel"));
							sender.sendMessage(MessageUtils.color("&f/shockwave give &c&l<player> &a&laxe"));
						}

					} else if (args[2].equalsIgnoreCase("axe")) {
						target.getInventory().addItem(getAxe());
						HotbarUtils.sendHotBarMessage(player,
								MessageUtils.color(plugin.getConfig().getString("messages.item-sent")));
						HotbarUtils.sendHotBarMessage(target,
								MessageUtils.color(plugin.getConfig().getString("messages.item-received")));
					} else if (args[2].equalsIgnoreCase("shovel")) {
						target.getInventory().addItem(getShovel());
						HotbarUtils.sendHotBarMessage(player,
								MessageUtils.color(plugin.getConfig().getString("messages.item-sent")));
						HotbarUtils.sendHotBarMessage(target,
								MessageUtils.color(plugin.getConfig().getString("messages.item-received")));

					} else {
						sender.sendMessage(MessageUtils.color("&fDeveloped by &c&lExampleDev"));
						sender.sendMessage(MessageUtils.color(""));
						sender.sendMessage(MessageUtils.color("&f/shockwave give &c&l<player> &a&lpickaxe &e&l(radius #)"));
						sender.sendMessage(MessageUtils.color("&f/shockwave give &c&l<player> &a&lshovel"));
						sender.sendMessage(MessageUtils.color("&f/shockwave give &c&l<player> &a&laxe"));
					}

				}

			} else {
				sender.sendMessage(MessageUtils.color("&fDeveloped by &c&lExampleDev"));
				sender.sendMessage(MessageUtils.color(""));
				sender.sendMessage(MessageUtils.color("&f/shockwave give &c&l<player> &a&lpickaxe &e&l(radius #)"));
				sender.sendMessage(MessageUtils.color("&f/shockwave give &c&l<player> &a&lshovel"));
				sender.sendMessage(MessageUtils.color("&f/shockwave give &c&l<player> &a&laxe"));

			}

		}
		/*==============
		 * 
		 * Report
		 *
		 ==============*/
		if (command.getName().equalsIgnoreCase("report")) {
			// With no arguments a player sees a title from ReportIncorrectUsage. Sound.valueOf
			// resolves the name through Enum.valueOf and throws IllegalArgumentException if this
			// server's Sound enum has no such constant.
			if (args.length == 0 && player != null) {
				TitleAPI.sendTitle(player, 20, 60, 20, plugin.getConfig().getString("ReportIncorrectUsage"),
						"&f&lTry again!");
				player.playSound(player.getLocation(), Sound.valueOf("ANVIL_LAND"), 5.0F, 5.0F);
				return true;

			}

			else {
				if (sender instanceof Player) {
					ArrayList<String> admin = new ArrayList();
					ArrayList<String> mod = new ArrayList();
					ArrayList<String> helper = new ArrayList();
					Collection<? extends Player> online = Bukkit.getServer().getOnlinePlayers();
					// Online player names are copied into an array sized to the collection, and
					// the break stops the copy if the loop would run past that size.
					String[] names = new String[online.size()];
					int i = 0;
					for (Player p : online) {
						if (online.size() == i)
							break;
						names[i] = p.getName();
						i++;
					}

					// Each copied name is turned back into a Player so its permissions and op
					// status can be checked.
					for (i = 0; i < Bukkit.getOnlinePlayers().size(); i++) {
						Player p = Bukkit.getPlayer(names[i]);
						// Ops, and holders of list.admin, count as admins. The mod and helper
						// lists take non-ops only, and one player can land in several lists.
						if (p.hasPermission("list.admin") || p.isOp()) {
							admin.add(p.getName());
						}
						if ((p.hasPermission("list.mod")) && (!p.isOp())) {
							mod.add(p.getName());
						}
						if ((p.hasPermission("list.helper")) && (!p.isOp())) {

							helper.add(p.getName());
						}
					}

					// With nobody in any staff list the reporter is told so, and the report goes
					// nowhere.
					if (admin.size() + mod.size() + helper.size() == 0) {
						player.sendMessage(
								ChatColor.translateAlternateColorCodes('&', "&fThere is currectly &c&l0&f staff online."));
						return true;
					}

					else {
						TitleAPI.sendTitle(player, 20, 60, 20, plugin.getConfig().getString("ReportSentToOnlineStaff"),
								"&f&lThank you!");
						player.playSound(player.getLocation(), Sound.valueOf("LEVEL_UP"), 5.0F, 5.0F);
						// Arguments are joined with trailing spaces, and the result is later
						// trimmed and lowercased. For example "Bob Is Flying" becomes "Bob Is
						// Flying " and then "bob is flying".
						String message = "";
						for (int it = 0; it < args.length; it++) {
							message = message + args[it] + " ";
						}
						// Helpers go into the mod list, and then every name not already among the
						// admins is appended there. A non-op with both list.mod and list.helper
						// shows up twice in mod but is added only once, so each staff member gets
						// one copy.
						mod.addAll(helper);
						for (String name : mod)
							if (!admin.contains(name))
								admin.add(name);
						// Every collected staff member gets the prefixed report, the reporter
						// included when they are staff themselves.
						for (int a = 0; a < admin.size(); a++) {
							Player p = Bukkit.getPlayer(admin.get(a));
							p.sendMessage(
									MessageUtils.color(plugin.getConfig().getString("ReportPrefix") + " " + player.getName() + "&8: &f" + message.trim().toLowerCase()));
						}

						return true;

					}

				} else {
					sender.sendMessage(ChatColor.RED + "Only players can use this.");
					return true;

				}
			}

		}

		/*==============
		 * 
		 * HarvesterHoe
		 *
		 ==============*/

		if (command.getName().equalsIgnoreCase("harvesterhoe")) {
			// With zero or one argument it prints usage. With two it attempts a give, and any
			// other count does nothing before the final return.
			if (args.length == 0 || args.length == 1) {
				sender.sendMessage(MessageUtils.color("&fDeveloped by &c&lExampleDev"));
				sender.sendMessage(MessageUtils.color(""));
				sender.sendMessage(MessageUtils.color("&fHarvesterhoe Give &c&l<player>"));
			}
			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("give")) {
					if (args[1] != null) {
						// The target is resolved before the permission check, so a sender without
						// featurecore.harvesterhoe still gets the offline message for an unknown
						// name, while a valid name gives nothing and no reply.
						Player target = Bukkit.getServer().getPlayerExact(args[1]);
						if (target == null) {
							sender.sendMessage(Messages.PLAYER_OFFLINE.getValue(args[1]));
							return true;
						}
						if (sender.hasPermission("featurecore.harvesterhoe")) {
							target.getInventory().addItem(getHarvesterHoe());
						}
					}

				}
			}
		}

		/*==============
		 * 
		 * VoidDrill
		 *
		 ==============*/

		if (command.getName().equalsIgnoreCase("voiddrill")) {
			// Same give flow as harvesterhoe, handing out the void drill under
			// featurecore.voiddrill.
			if (args.length == 0 || args.length == 1) {
				sender.sendMessage(MessageUtils.color("&fDeveloped by &c&lExampleDev"));
				sender.sendMessage(MessageUtils.color(""));
				sender.sendMessage(MessageUtils.color("&fVoiddrill Give &c&l<player>"));
			}
			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("give")) {
					if (args[1] != null) {
						Player target = Bukkit.getServer().getPlayerExact(args[1]);
						if (target == null) {
							sender.sendMessage(Messages.PLAYER_OFFLINE.getValue(args[1]));
							return true;
						}
						if (sender.hasPermission("featurecore.voiddrill")) {
							target.getInventory().addItem(getVoidDrill());

						}
					}

				}
			}
		}

		/*==============
		 * 
		 * ChaosDrill
		 *
		 ==============*/

		if (command.getName().equalsIgnoreCase("chaosdrill")) {
			// Same give flow, handing out the chaos drill under featurecore.chaosdrill.
			if (args.length == 0 || args.length == 1) {
				sender.sendMessage(MessageUtils.color("&fDeveloped by &c&lExampleDev"));
				sender.sendMessage(MessageUtils.color(""));
				sender.sendMessage(MessageUtils.color("&fChaosdrill Give &c&l<player>"));
			}
			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("give")) {
					if (args[1] != null) {
						Player target = Bukkit.getServer().getPlayerExact(args[1]);
						if (target == null) {
							sender.sendMessage(Messages.PLAYER_OFFLINE.getValue(args[1]));
							return true;
						}
						if (sender.hasPermission("featurecore.chaosdrill")) {
							target.getInventory().addItem(getChaosDrill());

						}
					}

				}
			}
		}
		/*==============
		 * 
		 * CraftWand
		 *
		 ==============*/

		if (command.getName().equalsIgnoreCase("craftwand")) {
			// Same give flow, handing out the craft wand under featurecore.craftwand.
			if (args.length == 0 || args.length == 1) {
				sender.sendMessage(MessageUtils.color("&fDeveloped by &c&lExampleDev"));
				sender.sendMessage(MessageUtils.color(""));
				sender.sendMessage(MessageUtils.color("&fCraftwand Give &c&l<player>"));
			}
			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("give")) {
					if (args[1] != null) {
						Player target = Bukkit.getServer().getPlayerExact(args[1]);
						if (target == null) {
							sender.sendMessage(Messages.PLAYER_OFFLINE.getValue(args[1]));
							return true;
						}
						if (sender.hasPermission("featurecore.craftwand")) {
							target.getInventory().addItem(getCraftWand());

						}
					}

				}
			}
		}
		/*==============
		 * 
		 * LightningWand
		 *
		 ==============*/

		if (command.getName().equalsIgnoreCase("lightningwand")) {
			// Same give flow, handing out the lightning wand under featurecore.lightningwand.
			if (args.length == 0 || args.length == 1) {
				sender.sendMessage(MessageUtils.color("&fDeveloped by &c&lExampleDev"));
				sender.sendMessage(MessageUtils.color(""));
				sender.sendMessage(MessageUtils.color("&fLightningwand Give &c&l<player>"));
			}
			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("give")) {
					if (args[1] != null) {
						Player target = Bukkit.getServer().getPlayerExact(args[1]);
						if (target == null) {
							sender.sendMessage(Messages.PLAYER_OFFLINE.getValue(args[1]));
							return true;
						}
						if (sender.hasPermission("featurecore.lightningwand")) {
							target.getInventory().addItem(getLightningWand());

						}
					}

				}
			}
		}

		/*==============
		 * 
		 * VoidChest
		 *
		 ==============*/
		if (command.getName().equalsIgnoreCase("voidchest")) {
			// Same give flow, handing out the void chest under featurecore.voidchest.
			if (args.length == 0 || args.length == 1) {
				sender.sendMessage(MessageUtils.color("&fDeveloped by &c&lExampleDev"));
				sender.sendMessage(MessageUtils.color(""));
				sender.sendMessage(MessageUtils.color("&fVoidchest Give &c&l<player>"));
			}

			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("give")) {
					if (args[1] != null) {
						Player target = Bukkit.getServer().getPlayerExact(args[1]);
						if (target == null) {
							sender.sendMessage(Messages.PLAYER_OFFLINE.getValue(args[1]));
							return true;
						}
						if (sender.hasPermission("featurecore.voidchest")) {
							target.getInventory().addItem(getVoidChest());

						}
					}

				}
			}

		}

		/*==============
		 * 
		 * Trench
		 *
		 ==============*/
		if (command.getName().equalsIgnoreCase("trench")) {

			// Toggles the sender's name in the shared Main.cobblepickup collection; how membership
			// is used is up to whatever else reads it. Non-player senders get no reply.
			if (sender instanceof Player) {
				if (player.hasPermission("featurecore.trench")) {
					// Being present means the mode is on, so the name is removed to turn it off,
					// and a missing name is added to turn it on.
					if (Main.cobblepickup.contains(player.getName())) {
						Main.cobblepickup.remove(player.getName());

						HotbarUtils.sendHotBarMessage(player,
								MessageUtils.color(plugin.getConfig().getString("TrenchModeMessages.TrenchModeDisable")));
						TitleAPI.sendTitle(player, 20, 60, 20, "&c&lTrench Mode", "&f&lDisabled");
						player.playSound(player.getLocation(), Sound.valueOf("ANVIL_LAND"), 5.0F, 5.0F);

						return true;
					} else {
						Main.cobblepickup.add(player.getName());
						HotbarUtils.sendHotBarMessage(player,
								MessageUtils.color(plugin.getConfig().getString("TrenchModeMessages.TrenchModeEnable")));
						TitleAPI.sendTitle(player, 20, 60, 20, "&a&lTrench Mode", "&f&lEnabled");
						player.playSound(player.getLocation(), Sound.valueOf("LEVEL_UP"), 5.0F, 5.0F);
						return true;
					}
				} else {

					HotbarUtils.sendHotBarMessage(player,
							MessageUtils.color(plugin.getConfig().getString("TrenchModeMessages.TrenchModeNoPermission")));
					TitleAPI.sendTitle(player, 20, 60, 20, "&c&lInsufficient Permissions", "&f&lTry again!");
					player.playSound(player.getLocation(), Sound.valueOf("ANVIL_LAND"), 5.0F, 5.0F);

				}

			}
		}
		/*==============
		 * 
		 * Night Vision
		 *
		 ==============*/

		if (command.getName().equalsIgnoreCase("nightvision")) {

			if (sender instanceof Player) {
				// The toggle state comes from whether the player currently has night vision, so an
				// effect gained any other way also counts as on and is removed by the next use.
				if (player.hasPermission("featurecore.nightvision")) {
					if (player.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
						HotbarUtils.sendHotBarMessage(player,
								MessageUtils.color(plugin.getConfig().getString("NightVisionMessages.NightVisionDisable")));
						TitleAPI.sendTitle(player, 20, 60, 20, "&c&lNightvision", "&c&lDisabled");
						player.playSound(player.getLocation(), Sound.valueOf("ANVIL_LAND"), 5.0F, 5.0F);
						player.removePotionEffect(PotionEffectType.NIGHT_VISION);

						return true;
					} else {
						HotbarUtils.sendHotBarMessage(player,
								MessageUtils.color(plugin.getConfig().getString("NightVisionMessages.NightVisionEnable")));
						TitleAPI.sendTitle(player, 20, 60, 20, "&a&lNightvision", "&f&lEnabled");
						// 100 * 1000 = 100000 ticks, which at 20 ticks per second is 5000 seconds,
						// about 83 minutes. Amplifier 1 is level II.
						player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100 * 1000, 1));
						player.playSound(player.getLocation(), Sound.valueOf("LEVEL_UP"), 5.0F, 5.0F);
						return true;
					}

				} else {

					// The no-permission text is sent as read from config, without passing through
					// MessageUtils.color.
					HotbarUtils.sendHotBarMessage(player,
							plugin.getConfig().getString("NightVisionMessages.TrenchModeNoPermission"));
					TitleAPI.sendTitle(player, 20, 60, 20, "&c&lInsufficient Permissions", "&f&lTry again!");
					player.playSound(player.getLocation(), Sound.valueOf("ANVIL_LAND"), 5.0F, 5.0F);

				}

			}
		}
		// Same give flow as the other item commands, handing out the chunkbuster item under
		// featurecore.chunkbuster.
		if (command.getName().equalsIgnoreCase("chunkbuster")) {
			if (args.length == 0 || args.length == 1) {
				sender.sendMessage(MessageUtils.color("&fDeveloped by &c&lExampleDev"));
				sender.sendMessage(MessageUtils.color(""));
				sender.sendMessage(MessageUtils.color("&fChunkbuster Give &c&l<player>"));
			}

			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("give")) {
					if (args[1] != null) {
						Player target = Bukkit.getServer().getPlayerExact(args[1]);
						if (target == null) {
							sender.sendMessage(Messages.PLAYER_OFFLINE.getValue(args[1]));
							return true;
						}
						if (sender.hasPermission("featurecore.chunkbuster")) {
							target.getInventory().addItem(getBuster());

						}
					}

				}
			}

		}

		// The shared exit for every branch without its own return, including successful gives,
		// help output and silent no-ops.
		return false;

	}
	

}
