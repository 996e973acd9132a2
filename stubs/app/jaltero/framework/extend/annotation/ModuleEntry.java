// Stands in for the eeui framework's marker of a module entry (the framework is not served). At
// start the framework calls init(Context) on each class that carries it; scripts/prepare.sh lists
// those classes for the build.
package app.jaltero.framework.extend.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleEntry {
}
