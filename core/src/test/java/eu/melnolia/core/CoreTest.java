/*
 * Runs Core on the test server and checks it through what players record: messages, kicks,
 * inventories, game modes and velocities. All tests share one server and Main's configs, set up
 * once in start, so a test that switches maintenance on turns it off again in finally. Events are
 * fired by hand through call and use, and commands through performCommand or the console.
 */
package eu.melnolia.core;

import static org.junit.jupiter.api.Assertions.*;

import de.inventivegames.nickname.Nicks;
import eu.melnolia.core.command.CommandBan;
import eu.melnolia.core.sings.ServerSigns;
import eu.melnolia.core.system.Main;
import eu.melnolia.core.system.Nick;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.BungeeCord;

// Core on the stand-in server, as the host starts it; each test has players of its own
class CoreTest {
	/**
	 * Kept for all tests; its players list holds everyone who joined and was neither kicked nor
	 * quit.
	 */
	static Server server;

	@BeforeAll
	static void start() throws Exception {
		// a fresh server: no files yet when Main is loaded
		if (new File("plugins").exists())
			try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
				// Reverse order of the walk deletes each file before its folder, since File.delete
				// does not remove a non-empty folder.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		// The constructor makes this the server that Bukkit's static calls reach, which start and
		// every test rely on.
		server = new Server();
		server.start();
		config("Wartungsmode.Enable", false);
	}

	/**
	 * Saves at once because WartungsMode reloads Config.yml on every join, which would drop a
	 * change that was only set in memory.
	 */
	static void config(String path, Object value) throws IOException {
		Main.config_cfg.set(path, value);
		Main.config_cfg.save(Main.config_file);
	}

	static String last(Player player) { return player.messages.get(player.messages.size() - 1); }
	/**
	 * Also false after a kick, since a kicked player is taken off the list through quit.
	 */
	static boolean online(Player player) { return server.players.contains(player); }

	/**
	 * Returns the event so a test can read what the listeners left on it, such as isCancelled.
	 */
	static <E extends Event> E call(E event) {
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	static void use(Player player, String item) {
		ItemStack stack = new ItemStack();
		stack.getItemMeta().setDisplayName("§r§6" + item);
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, stack, null));
	}

	@Test
	void startWritesDefaultsAndRegistersEveryCommand() {
		assertEquals("Unknown", YamlConfiguration.loadConfiguration(new File("plugins/Core/Config.yml")).getString("NetworkName"));
		assertTrue(YamlConfiguration.loadConfiguration(new File("plugins/Core/motd.yml")).getString("Motd.Line_1").contains("Blockhaven"));
		assertEquals(113, YamlConfiguration.loadConfiguration(new File("plugins/Core/nicknames.yml")).getList("nicknames").size());
		assertEquals(Set.of("warp", "setwarp", "delwarp", "fly", "nick", "tempban", "zeitsperre", "gamemode", "gm"), server.commands.keySet());
		server.commands.values().forEach(command -> assertNotNull(command.getExecutor(), command.getName()));
	}

	@Test
	void pingFillsThePlaceholdersOfTheMotd() throws IOException {
		Main.motd_cfg.set("Motd.Line_1", "&a[servername] [onlineplayer]/[maxplayer] [networkname]");
		Main.motd_cfg.save(Main.motd_file);
		// The placeholders become the server name, the online count, the maximum of 20 and the
		// NetworkName default Unknown.
		assertEquals("§aLobby " + server.players.size() + "/20 Unknown\n"
				+ "§6§l» §bNew: §6Monopoly§r, §cBed§fwars§r, §aHalloween-Lobby§r §6§l«", server.ping());
	}

	@Test
	void warpsAreSetUsedAndDeletedByOps() {
		Player op = server.join("Olaf", true);
		Player guest = server.join("Gina", false);
		op.teleport(new Location(server.world, 10.5, 70, -3.5, 90, 10));
		op.performCommand("setwarp Arena");
		op.performCommand("warp list");
		// setwarp Arena is listed as arena, so warp names are kept in lower case.
		assertEquals("§5Warps: §earena ", last(op));
		guest.performCommand("warp arena");
		assertEquals(op.getLocation().toString(), guest.getLocation().toString());
		guest.performCommand("warp nirgends");
		assertEquals("§cDer Warp §enirgends §cist unbekannt.", last(guest));
		guest.performCommand("setwarp falle");
		assertEquals("§cDu hast dafür keine Berechtigung!", last(guest));
		op.performCommand("delwarp arena");
		guest.performCommand("warp arena");
		assertEquals("§cDer Warp §earena §cist unbekannt.", last(guest));
	}

	@Test
	void flyTogglesFlight() {
		Player flora = server.join("Flora", false, "fly");
		flora.performCommand("fly");
		assertTrue(flora.allowFlight && flora.flying);
		flora.performCommand("fly");
		assertFalse(flora.allowFlight || flora.flying);
	}

	@Test
	void tempbanKicksUntilTheTimeRunsOut() throws InterruptedException {
		Player bob = server.join("Bob", false);
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tempban Bob 10 spam");
		assertFalse(online(bob));
		// The reason spam reappears upper-cased in the kick message.
		assertTrue(bob.kickMessage.contains("SPAM"));
		assertFalse(online(server.join("Bob", false)));
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tempban Bob zehn");
		assertEquals(Main.name + "§e/tempban (spieler) (zeit in min) [Grund]", server.console.messages.get(server.console.messages.size() - 1));
		CommandBan.unban("Bob");
		assertTrue(online(server.join("Bob", false)));
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tempban Carl 0");
		// A 0-minute ban must not hold; the 5 ms sleep puts Carl's join after the moment the ban
		// was issued.
		Thread.sleep(5);
		assertTrue(online(server.join("Carl", false)));
		Player dora = server.join("Dora", false);
		// Do matches Dora through the server's prefix lookup, and the ban keeps her out on rejoin
		// as well.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tempban Do 10");
		assertFalse(online(dora));
		assertFalse(online(server.join("Dora", false)));
	}

	@Test
	void nickGivesARandomNickAndTakesItOff() {
		Player nina = server.join("Nina", false, "nick.use");
		nina.performCommand("nick");
		String nick = Nicks.nicks.get(nina.getUniqueId());
		// The nick has a two-character colour code in front, which is cut off before looking it up
		// in nicknames.yml.
		assertTrue(Main.name_cfg.getList("nicknames").contains(nick.substring(2)));
		assertEquals(nick, nina.getDisplayName());
		nina.performCommand("nick");
		// A second nick restores the real name, still set with a §8 colour tag.
		assertEquals("§8Nina", Nicks.nicks.get(nina.getUniqueId()));
		assertEquals("Nina", nina.getDisplayName());
		use(nina, "Nick");
		assertTrue(Nick.nickedPlayers.contains("Nina"));
		Player paul = server.join("Paul", false);
		paul.performCommand("nick");
		assertEquals(Main.name + "Du hast keine rechte dich zu nicken", last(paul));
	}

	@Test
	void chatIsFormattedByRank() {
		Player anna = server.join("Anna", false, "admin");
		Player udo = server.join("Udo", false);
		anna.chat("100% sicher");
		// The % in 100% sicher checks that the text is not put into the format string, where "% s"
		// would be read as a conversion.
		assertEquals("§cAnna §8» 100% sicher", last(udo));
		int told = anna.messages.size();
		udo.chat("hallo");
		// Anna's message count is unchanged, so Udo's chat without a rank did not reach her.
		assertEquals(told, anna.messages.size());
	}

	@Test
	void joinSetsTagAndTabListWithoutMessages() throws IOException {
		config("Tablist.Header.Line1", "&6Lobby");
		config("Tablist.Footer.Line1", "&7eins");
		config("Tablist.Footer.Line2", "&7zwei");
		Player wanda = server.join("Wanda", false);
		Player moritz = server.join("Moritz", false, "mod");
		// A mod's name tag is set in blue §9 at join.
		assertEquals("§9Moritz", Nicks.nicks.get(moritz.getUniqueId()));
		assertEquals("§6Lobby", moritz.header);
		assertEquals("§7eins\n§7zwei", moritz.footer);
		server.quit(moritz);
		// Wanda received nothing from her own join, Moritz's join or his quit, so join and quit
		// messages are switched off.
		assertEquals(List.of(), wanda.messages);
	}

	@Test
	void itemsOpenTheirInventories() {
		Player ida = server.join("Ida", false);
		for (String item : List.of("Settings", "Extras", "Lobby Switcher")) {
			use(ida, item);
			assertEquals(item, ida.inventory.title);
		}
	}

	@Test
	void maintenanceLetsInOnlyListedPlayers() throws IOException {
		config("Wartungsmode.AutoricedPlayer", "Mia, Max");
		config("Wartungsmode.Enable", true);
		try {
			assertFalse(online(server.join("Tom", false)));
			assertTrue(online(server.join("Max", false)));
			config("Wartungsmode.Enable", false);
			// Config.yml is reread on every join, so switching maintenance off applies at once.
			assertTrue(online(server.join("Tim", false)));
			assertTrue(online(server.join("Mia", false)));
		} finally {
			// Runs even if an assertion fails, so later tests' players are not kicked.
			config("Wartungsmode.Enable", false);
		}
	}

	@Test
	void blocksAreProtectedOutsideCreativeMode() {
		Player bea = server.join("Bea", false);
		Block block = new Block(Material.STONE_PLATE, bea.getLocation());
		assertTrue(call(new BlockBreakEvent(block, bea)).isCancelled());
		assertTrue(call(new BlockPlaceEvent(block, bea)).isCancelled());
		bea.setGameMode(GameMode.CREATIVE);
		assertFalse(call(new BlockBreakEvent(block, bea)).isCancelled());
		assertFalse(call(new BlockPlaceEvent(block, bea)).isCancelled());
	}

	@Test
	void jumpPadLaunchesForwardAndUp() {
		Player jana = server.join("Jana", false);
		// Yaw 90 turns the view to -x, so the launch must have a negative x and, from setY(1), a
		// positive y.
		jana.teleport(new Location(server.world, 0, 64, 0, 90, 0));
		call(new PlayerInteractEvent(jana, Action.PHYSICAL, null, new Block(Material.GOLD_PLATE, jana.getLocation())));
		assertTrue(jana.velocity.getX() < 0 && jana.velocity.getY() > 0);
	}

	@Test
	void serverSignsSendPlayersOnUntilBroken() {
		Player sven = server.join("Sven", true);
		Player pia = server.join("Pia", false);
		Block sign = new Block(Material.SIGN_POST, new Location(server.world, 5, 65, -7, 0, 0));
		Block plain = new Block(Material.SIGN_POST, new Location(server.world, 6, 65, -7, 0, 0));
		// Sven is op and Pia is not; only Sven's sign takes effect below.
		call(new SignChangeEvent(sign, sven, new String[] { "[Server]", "lobby2", "", "" }));
		call(new SignChangeEvent(plain, pia, new String[] { "[Server]", "lobby3", "", "" }));
		ServerSigns.loadFiles();
		call(new PlayerInteractEvent(pia, Action.RIGHT_CLICK_BLOCK, null, sign));
		call(new PlayerInteractEvent(pia, Action.RIGHT_CLICK_BLOCK, null, plain));
		assertEquals(List.of("Pia lobby2"), BungeeCord.connects);
		call(new BlockBreakEvent(sign, sven));
		call(new PlayerInteractEvent(pia, Action.RIGHT_CLICK_BLOCK, null, sign));
		// A break in survival is cancelled, so the sign still works and a second connect is
		// recorded.
		assertEquals(2, BungeeCord.connects.size());
		sven.setGameMode(GameMode.CREATIVE);
		call(new BlockBreakEvent(sign, sven));
		call(new PlayerInteractEvent(pia, Action.RIGHT_CLICK_BLOCK, null, sign));
		// In creative the break goes through and the sign leads nowhere, so the count stays at 2.
		assertEquals(2, BungeeCord.connects.size());
	}

	@Test
	void gamemodeTogglesOrSetsByNumber() {
		Player gero = server.join("Gero", false, "changeGamemode");
		gero.performCommand("gamemode");
		// Without an argument, survival turns to creative and creative turns to adventure.
		assertEquals(GameMode.CREATIVE, gero.getGameMode());
		gero.performCommand("gm");
		assertEquals(GameMode.ADVENTURE, gero.getGameMode());
		gero.performCommand("gamemode 0");
		assertEquals(GameMode.SURVIVAL, gero.getGameMode());
		gero.performCommand("gamemode x");
		assertEquals(Main.name + "/gamemode [0-3]", last(gero));
		assertEquals(GameMode.SURVIVAL, gero.getGameMode());
		Player lena = server.join("Lena", false);
		lena.performCommand("gamemode");
		assertEquals(GameMode.ADVENTURE, lena.getGameMode());
		assertEquals(Main.name + "Du hast keine rechte deinen GameMode zu ändern", last(lena));
	}
}
