/*
 * Runs the WordCloud applet through PageHost from a written html page, then checks its pixels, its
 * cursor and what it prints. Each test calls open first; drawn and word read the drawing's bounds,
 * mouse and click send events to a box's centre, and close disposes the window after each test.
 */
import static org.junit.Assert.*;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.function.IntPredicate;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import wordcram.Word;

public class WordCloudTest {

	/**
	 * Opaque form of the page's FF8000 background_color, since get returns pixels with alpha FF.
	 */
	private static final int BACKGROUND = 0xFFFF8000;
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private WordCloud applet;

	//starts the applet in the host on a page, the given params after these, and waits for its words
	private void open(String... given) throws Exception {
		String page = "<applet code=\"WordCloud\" width=\"400\" height=\"300\">";
		// Given pairs come after the defaults, so a repeated name such as angler replaces the
		// default in PageHost's map. With no arguments, join gives an empty string and split drops
		// the trailing empty item, so the count stays even.
		String[] params = ("keywords|java 5|font_name|SansSerif|angler|horiz|placer|horizLine|background_color|FF8000|colorer|"
				+ "twoHuesRandomSats|width|400|height|300|" + String.join("|", given)).split("\\|");
		for (int i = 0; i < params.length; i += 2) {
			page += "<param name=\"" + params[i] + "\" value=\"" + params[i + 1] + "\">";
		}
		File file = File.createTempFile("page", ".html");
		Files.write(file.toPath(), page.getBytes());
		// Captures what the applet prints, so tests can look for the size line, "Keywords to
		// display" and page calls.
		System.setOut(new PrintStream(out, true));
		applet = PageHost.open(file.getPath());
		waitFrames(10);
	}

	private void waitFrames(int frames) throws InterruptedException {
		int end = applet.frameCount + frames;
		// Gives up after 500 sleeps of 20 ms, about 10 seconds, without failing.
		for (int i = 0; i < 500 && applet.frameCount < end; i++) {
			Thread.sleep(20);
		}
	}

	//the bounds of the pixels whose colour passes, empty when none does
	private Rectangle drawn(IntPredicate color) {
		// A negative size marks a rectangle with no area: the first add makes it that pixel, and
		// if nothing passes it stays empty.
		Rectangle box = new Rectangle(-1, -1);
		for (int x = 0; x < 400; x++) {
			for (int y = 0; y < 300; y++) {
				if (color.test(applet.get(x, y))) {
					box.add(new Rectangle(x, y, 1, 1));
				}
			}
		}
		return box;
	}

	private Rectangle word() {
		// Bounds of all words together, not of one.
		return drawn(c -> c != BACKGROUND);
	}

	//mouse events at the centre of the box
	private void mouse(Rectangle at, int... events) throws InterruptedException {
		for (int event : events) {
			applet.dispatchEvent(new MouseEvent(applet, event, 0, 0, (int) at.getCenterX(), (int) at.getCenterY(), 1, false, 1));
		}
		waitFrames(3);
	}

	private void click(Rectangle at) throws InterruptedException {
		mouse(at, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED);
	}

	@After
	public void close() {
		if (applet != null) {
			applet.destroy();
			SwingUtilities.getWindowAncestor(applet).dispose();
		}
	}

	@Test
	public void drawsTheKeywordsOnThePageBackground() throws Exception {
		open("keywords", "java 5 php 3");
		assertEquals(BACKGROUND, applet.get(0, 0));
		assertTrue(word().height > 40);
		assertTrue(out.toString().contains("Size: 400x300"));
	}

	@Test
	public void anglerFromThePageTurnsTheWords() throws Exception {
		open("angler", "pickFrom 90");
		assertTrue(word().height > word().width);
		close();
		open("angler", "pickFrom");
		assertTrue(word().width > word().height);
	}

	@Test
	public void placerFromThePagePlacesTheWords() throws Exception {
		open("placer", "upperLeft");
		assertTrue(word().getCenterX() < 400 / 3 && word().getCenterY() < 300 / 3);
	}

	@Test
	public void colorerFromThePageColoursTheWords() throws Exception {
		open("colorer", "colors 0000FF");
		assertFalse(drawn(c -> c == 0xFF0000FF).isEmpty());
	}

	@Test
	public void handCursorOverAWordOnly() throws Exception {
		open();
		mouse(word(), MouseEvent.MOUSE_MOVED);
		assertEquals(Cursor.HAND_CURSOR, applet.getCursor().getType());
		// An empty Rectangle's centre is (0,0), where the first test finds background.
		mouse(new Rectangle(), MouseEvent.MOUSE_MOVED);
		assertEquals(Cursor.DEFAULT_CURSOR, applet.getCursor().getType());
	}

	@Test
	public void clickOnAWordCallsThePage() throws Exception {
		open();
		click(word());
		assertTrue(out.toString().contains("affiche(java: 5)"));
	}

	@Test
	public void clickOnTheBackgroundDrawsAFreshCloud() throws Exception {
		open();
		int width = word().width;
		click(new Rectangle());
		waitFrames(5);
		// Each cloud prints "Keywords to display" once, so split yields one more piece than there
		// are prints.
		assertEquals(2, out.toString().split("Keywords to display").length - 1);
		// The same single word, redrawn level, keeps its width within 2 pixels.
		assertEquals(width, word().width, 2);
	}

	@Test
	public void keywordsComeInPairsOfWordAndNumber() {
		Word[] words = new WordCloud().getkeywords("java 5 php");
		assertEquals(1, words.length);
		assertEquals("java 5", words[0].word + " " + words[0].weight);
		try {
			new WordCloud().getkeywords("java five");
			fail();
		} catch (NumberFormatException e) {
		}
	}
}
