// Stands in for the Bukkit API: chat colours, printed as their section-sign codes.
package org.bukkit;

public enum ChatColor
{
	DARK_RED('4'), RED('c'), GREEN('a'), BLUE('9'), AQUA('b'), GRAY('7');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00A7" + code;
	}
}
