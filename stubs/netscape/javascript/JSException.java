package netscape.javascript;

/**
 * Stand-in for the browser plug-in's JavaScript bridge: the page can't be reached.
 */
public class JSException extends RuntimeException {
}
