// Bukkit API stand-in.
package org.bukkit.block;

public interface Dispenser extends Container {}
