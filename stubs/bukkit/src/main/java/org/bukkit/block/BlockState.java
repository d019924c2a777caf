// Stand-in for Bukkit's BlockState: only its material data.
package org.bukkit.block;

import org.bukkit.material.MaterialData;

public interface BlockState {
	MaterialData getData();
}
