package netscape.javascript;

import java.applet.Applet;
import java.util.Arrays;

/**
 * Stand-in for the browser plug-in's JavaScript bridge: it prints the calls.
 */
public class JSObject {

	//the page's window
	public static JSObject getWindow(Applet applet) {
		return new JSObject();
	}

	//calls a function of the page, as "affiche(java: 5)"
	public Object call(String name, Object[] args) {
		String list = Arrays.toString(args);
		System.out.println(name + "(" + list.substring(1, list.length() - 1) + ")");
		return null;
	}
}
