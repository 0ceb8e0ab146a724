// Stand-in for Bukkit's Listener: no events are fired here.
package org.bukkit.event;

public interface Listener {}
