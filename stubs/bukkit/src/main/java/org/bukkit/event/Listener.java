// Stand-in for the Bukkit API, which is not served here: only the members that the plugins call.
package org.bukkit.event;

public interface Listener {
}
