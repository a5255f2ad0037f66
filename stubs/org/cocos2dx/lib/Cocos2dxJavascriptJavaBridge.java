/*
 * Stand-in for the Cocos2d-x JavaScript bridge (the engine and its scripts are not rebuilt here):
 * each script the Java side hands to the game is printed and kept, in order, for the host to read.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> scripts = new ArrayList<String>();

    public static synchronized int evalString(String script) {
        System.out.println("[script] " + script);
        scripts.add(script);
        return 1;
    }

    /** The scripts received so far, oldest first; the list is emptied. */
    public static synchronized List<String> takeScripts() {
        List<String> taken = new ArrayList<String>(scripts);
        scripts.clear();
        return taken;
    }
}
