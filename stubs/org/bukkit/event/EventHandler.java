// Stands in for the Bukkit API: marks a listener's method that the server calls with an event.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler
{
	boolean ignoreCancelled() default false;
}
