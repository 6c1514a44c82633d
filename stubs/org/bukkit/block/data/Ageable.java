// Bukkit API stand-in.
package org.bukkit.block.data;

public class Ageable extends BlockData {
    private final int maximumAge;
    private int age;

    public Ageable(int maximumAge) {
        this.maximumAge = maximumAge;
    }

    public int getAge() {
        return age;
    }

    /**
     * No range check, unlike Bukkit.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public int getMaximumAge() {
        return maximumAge;
    }
}
