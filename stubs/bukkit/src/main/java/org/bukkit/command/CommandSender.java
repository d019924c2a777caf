// Stand-in for Bukkit's CommandSender: whoever types a command and is sent messages.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
