// Bukkit API stand-in.
package org.bukkit;

public enum Sound { ITEM_BONE_MEAL_USE }
