// Stands in for the Cocos2d-x JavaScript bridge, which is not served. A plain stand-in: there is
// no script engine, so each string the app hands to the game is kept in order, for a run to read.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> evaluated = Collections.synchronizedList(new ArrayList<>());

    public static int evalString(String value) {
        evaluated.add(value);
        return 0;
    }
}
