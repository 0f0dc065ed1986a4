// Stand-in for the host's sniper annotation on bus-event handlers; the $$EventBinder classes do the binding.
package com.yy.android.sniper.annotation.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface BusEvent {
    boolean sync() default false;

    /** 0 for the host's default bus, 1 for a plug-in's own bus named busName. */
    int busType() default 0;

    String busName() default "";
}
