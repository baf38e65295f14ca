import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

/**
 * Stand-in for the web browser and its Java plug-in: reads the <param>s of an
 * html page, puts the applet in a window and starts it as the plug-in does.
 */
public class PageHost implements AppletStub {

	private Map<String, String> params = new HashMap<>();
	private JFrame frame = new JFrame("WordCloud");

	public static void main(String[] args) throws Exception {
		open(args[0]);
	}

	//opens the page's applet in a window, closing the window ends the program
	public static WordCloud open(String page) throws Exception {
		PageHost host = new PageHost();
		String html = new String(Files.readAllBytes(Paths.get(page)));
		Matcher param = Pattern.compile("<param name=\"(.*?)\" value=\"(.*?)\"").matcher(html);
		while (param.find()) {
			host.params.put(param.group(1), param.group(2));
		}
		WordCloud applet = new WordCloud();
		applet.setStub(host);
		//the applet gets the size its tag gives, before init
		Matcher tag = Pattern.compile("<applet.*? width=\"(\\d+)\" height=\"(\\d+)\"").matcher(html);
		tag.find();
		applet.setPreferredSize(new Dimension(Integer.parseInt(tag.group(1)), Integer.parseInt(tag.group(2))));
		host.frame.add(applet);
		host.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		host.frame.pack();
		host.frame.setVisible(true);
		applet.init();
		applet.start();
		return applet;
	}

	public String getParameter(String name) {
		return params.get(name);
	}

	//the applet keeps the size of its tag, as in a browser
	public void appletResize(int width, int height) {
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return null;
	}

	public URL getCodeBase() {
		return null;
	}

	public AppletContext getAppletContext() {
		return null;
	}
}
