// Host stand-in for Forge's SubscribeEvent: marks a listener method, taking one event, for IEventBus.register.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    EventPriority priority() default EventPriority.NORMAL;

    /** Whether the listener still gets an event that an earlier listener canceled. */
    boolean receiveCanceled() default false;
}
