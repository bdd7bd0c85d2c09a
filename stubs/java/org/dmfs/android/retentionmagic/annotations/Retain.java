// Stand-in for the retention-magic library (org.dmfs.android.retentionmagic): the field marker
// annotation only. Nothing here saves or restores fields; it just carries the two elements.
package org.dmfs.android.retentionmagic.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Retain {
    String classNS() default "";

    boolean permanent() default false;
}
