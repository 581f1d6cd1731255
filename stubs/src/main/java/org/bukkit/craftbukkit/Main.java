// Stand-in for the server's console: starts the stand-in server with its plug-ins in ./plugins and reads
// lines: "<player> /<command> [args]" (the player joins on first mention), "op <player>",
// "/<command> [args]" from the console, "tick <n>" to let n ticks pass, and "stop".
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Main {
    public static void main(String[] args) throws Exception {
        Server server = Server.start(new File("plugins"));
        System.out.println("Done. Type <player> /<command>, op <player>, /<command>, tick <n> or stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split(" ", 2);
            if (words[0].isEmpty()) continue;
            if (words[0].startsWith("/")) {
                server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
            } else if (words[0].equals("tick") && words.length == 2) {
                server.tick(Long.parseLong(words[1].trim()));
            } else if (words[0].equals("op") && words.length == 2) {
                server.ops.add(words[1].trim());
                server.getConsoleSender().sendMessage("Made " + words[1].trim() + " a server operator");
            } else if (words.length == 2) {
                Player player = player(server, words[0]);
                if (player != null) player.chat(words[1].trim());
            }
        }
        server.stop();
    }

    private static Player player(Server server, String name) {
        Player player = server.getPlayerExact(name);
        return player != null ? player : server.join(name);
    }
}
