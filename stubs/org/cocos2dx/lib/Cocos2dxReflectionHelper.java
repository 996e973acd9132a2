// Stands in for the Cocos2d-x engine's call from game script into Java (the engine is not served):
// the script names a class ("a/b/C" or "a.b.C") and a static method, and passes its arguments;
// the result goes back to the script. No script runs here, so a run makes the calls the game would.
package org.cocos2dx.lib;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class Cocos2dxReflectionHelper {

    public static Object callStaticMethod(String className, String methodName, Object... args) throws Exception {
        Class<?> clazz = Class.forName(className.replace('/', '.'));
        for (Method method : clazz.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.getName().equals(methodName)
                    && method.getParameterCount() == args.length) {
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(className + "." + methodName + " with " + args.length + " arguments");
    }
}
