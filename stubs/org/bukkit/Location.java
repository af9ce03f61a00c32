// Stands in for the Bukkit API: a place; this server keeps no coordinates.
package org.bukkit;

public class Location
{
}
