// Stand-in for Bukkit's BlockIterator: the block at the eyes, then each one ahead up to maxDistance.
package org.bukkit.util;

import java.util.Iterator;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockIterator implements Iterator<Block> {
	private final Player player;
	private final int maxDistance;
	private int distance;

	public BlockIterator(Player player, int maxDistance) {
		this.player = player;
		this.maxDistance = maxDistance;
	}

	public boolean hasNext() {
		return distance <= maxDistance;
	}

	public Block next() {
		return player.sight.getOrDefault(distance++, new Block(Material.AIR, (byte) 0));
	}
}
