/*
 * Runtime-retained method annotation naming the event a receiver method handles; the publisher
 * reads it by reflection.
 */
package com.zenvovo.platform.android.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a receiver's method that ZenvovoEventPublisher calls for the event of that name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {

    String event();
}
