// Stands in for the Bukkit API: a place in a world; this server keeps no coordinates.
package org.bukkit;

public class Location
{
}
