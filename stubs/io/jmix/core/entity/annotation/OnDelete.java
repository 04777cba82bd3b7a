// Stand-in for the host framework's type: only what this project's entities call. The real host supplies it.
package io.jmix.core.entity.annotation;

import io.jmix.core.DeletePolicy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnDelete {

    DeletePolicy value();
}
