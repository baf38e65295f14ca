import netscape.javascript.JSException;
import netscape.javascript.JSObject;

import processing.core.PApplet;

import wordcram.Anglers;
import wordcram.Colorers;
import wordcram.Placers;
import wordcram.Word;
import wordcram.WordCram;

/**
 * WordCloud
 * 
 * a tool to generate a word cloud, in a webpage, from a list of words
 * with a weight assigned to each word.
 * 
 * made with Processing (processing.org) and the WordCram library (wordcram.org)
 * 
 * @param  "keywords"
 * @param  "font_name"
 * @param  "angler"
 * @param  "placer"
 * @param  "background_color"
 * @param  "colorer"
 * @param  "width"
 * @param  "height"
 *
 * @return  Display on the webpage a cloud of words, each relative to a
 *          weight, and so its size on the cloud.
 * 			When we pass the cursor on an existing keyword, the cursor
 * 			turns into a hand.
 * 			Click on the word sends the keyword and its weight to a
 * 			javascript function of the page.
 */
public class WordCloud extends PApplet {

	private static final long serialVersionUID = 1L;

	private WordCram wordCram;
	private JSObject jso;

	//setup method called by processing when we launch the file
	public void setup() {
		try {
			// If the page window can't be reached, jso stays null; the catch in mouseClicked then
			// turns a word click into a printed stack trace.
			this.jso = JSObject.getWindow(this);
		} catch (JSException e) {
			
			e.printStackTrace();
		}
		// The size comes from the page's width and height parameters, and a missing or non-numeric
		// one throws here.
		size(Integer.parseInt(this.getParameter("width")), Integer.parseInt(this.getParameter("height"))); //set the size of the cloud (from the applet parameters)
		// RGB mode makes the 0-255 components parsed from hex in setBackgroundColor and setColorer
		// map straight to red, green and blue.
		colorMode(RGB);
		setBackgroundColor(this.getParameter("background_color"));
		initWordCram();
	}
	
	public Word[] getkeywords(String data) {
		//split each individual keyword
		String[] tokens = split(data, ' ');
		// The keywords are space-separated "word weight" pairs, so a word can't contain a space.
		// "java 5 php 3" gives two words, and an odd trailing token is dropped.
		Word[] keywords = new Word[tokens.length/2];
		for (int i = 0; i < tokens.length/2; i++) { //each keyword have a weight
			String keyword = tokens[i*2]; //get the name
			// A non-numeric weight throws NumberFormatException.
			int weight = Integer.parseInt(tokens[i*2+1].trim()); //get the weight
			keywords[i] = new Word(keyword, weight);
		}
		return keywords;
	}
	
	public void setAngler(String angler_param) { //angler to let the word cloud choose angles for each keyword
		String[] angler_and_values = split(angler_param, ' '); //split the parameter
		String angler = angler_and_values[0];
		if (angler.equals("alwaysUse")) {
			// The angles in the parameter are in degrees: "alwaysUse 90" gives PI/2 radians.
			float value = radians(Float.valueOf(angler_and_values[1].trim()));
			wordCram.withAngler(Anglers.alwaysUse(value));
		}
		else if (angler.equals("heaped")) {
			wordCram.withAngler(Anglers.heaped());
		}
		else if (angler.equals("hexes")) {
			wordCram.withAngler(Anglers.hexes());
		}
		else if (angler.equals("horiz")) {
			wordCram.withAngler(Anglers.horiz());
		}
		else if (angler.equals("mostlyHoriz")) {
			wordCram.withAngler(Anglers.mostlyHoriz());
		}
		else if (angler.equals("pickFrom")) {
			// The angles in degrees follow the name, as in "pickFrom 0 90"; with none, words stay level.
			float[] values = new float[max(1, angler_and_values.length - 1)];
			for (int i = 1; i < angler_and_values.length; i++) {
				values[i-1] = radians(Float.valueOf(angler_and_values[i].trim()));
			}
			wordCram.withAngler(Anglers.pickFrom(values));
		}
		else if (angler.equals("random")) {
			wordCram.withAngler(Anglers.random());
		}
		else if (angler.equals("randomBetween")) {
			// This needs both a min and a max, as in "randomBetween 0 45".
			float value_min = radians(Float.valueOf(angler_and_values[1].trim()));
			float value_max = radians(Float.valueOf(angler_and_values[2].trim()));		
			wordCram.withAngler(Anglers.randomBetween(value_min, value_max));
		}
		else if (angler.equals("upAndDown")) {
			wordCram.withAngler(Anglers.upAndDown());
		}
		else {
			// An unknown angler name falls back to mostlyHoriz.
			wordCram.withAngler(Anglers.mostlyHoriz());
		}
	}
	
	public void setPlacer(String placer) { //placer to let the word cloud choose where each keyword goes
		if (placer.equals("centerClump")) {
			wordCram.withPlacer(Placers.centerClump());
		}
		else if (placer.equals("horizBandAnchoredLeft")) {
			wordCram.withPlacer(Placers.horizBandAnchoredLeft());
		}
		else if (placer.equals("horizLine")) {
			wordCram.withPlacer(Placers.horizLine());
		}
		else if (placer.equals("swirl")) {
			wordCram.withPlacer(Placers.swirl());
		}
		else if (placer.equals("upperLeft")) {
			wordCram.withPlacer(Placers.upperLeft());
		}
		else if (placer.equals("wave")) {
			wordCram.withPlacer(Placers.wave());
		}
		else {
			// An unknown placer name falls back to horizLine.
			wordCram.withPlacer(Placers.horizLine());
		}
	}
	
	/**
	 * This needs at least six hex digits with no leading '#': "FF8000" gives 255, 128, 0.
	 */
	public void setBackgroundColor(String color) { //convert an hexadecimal color to 3 bytes (RGB)
		String R = color.substring(0, 2);
		String G = color.substring(2, 4);
		String B = color.substring(4, 6);
		background(Integer.parseInt(R, 16), Integer.parseInt(G, 16), Integer.parseInt(B, 16));
	}
	
	public void setColorer(String colorer_param) { //gives to the word cloud the colors to work with
		String[] colorer_and_values = split(colorer_param, ' '); //split the parameter
		String colorer = colorer_and_values[0];
		if (colorer.equals("twoHuesRandomSats")) {
			wordCram.withColorer(Colorers.twoHuesRandomSats(this));
		}
		else if (colorer.equals("twoHuesRandomSatsOnWhite")) {
			wordCram.withColorer(Colorers.twoHuesRandomSatsOnWhite(this));
		}
		else if (colorer.equals("colors")) {
			// The parameter is "colors" followed by hex colors, such as "colors FF0000 00FF00",
			// giving a palette of two.
			int[] colors = new int[colorer_and_values.length - 1];
			for (int i = 1; i < colorer_and_values.length; i++) { //each color is an hexadecimal color of 3 bytes (RGB)
				String R = colorer_and_values[i].substring(0, 2);
				String G = colorer_and_values[i].substring(2, 4);
				String B = colorer_and_values[i].substring(4, 6);
				colors[i-1] = color(Integer.parseInt(R, 16), Integer.parseInt(G, 16), Integer.parseInt(B, 16));
			}
			wordCram.withColorer(Colorers.pickFrom(colors));
		}
		else {
			wordCram.withColorer(Colorers.twoHuesRandomSats(this));
		}
	}
	
	public void initWordCram() { //initialise the word cloud and print information about parameters in console
		System.out.println("\nKeywords to display:");
		System.out.println(this.getParameter("keywords"));
		System.out.println("\nDisplay settings:");
		System.out.println("font_name: " + this.getParameter("font_name"));
		System.out.println("angler: " + this.getParameter("angler"));
		System.out.println("placer: " + this.getParameter("placer"));
		System.out.println("background_color: " + this.getParameter("background_color"));
		System.out.println("colorer: " + this.getParameter("colorer"));
		System.out.println("Size: " + this.getParameter("width") + "x" + this.getParameter("height"));
		// The WordCram must exist before the setters below, since each of them configures this
		// instance.
		wordCram = new WordCram(this).fromWords(this.getkeywords(this.getParameter("keywords")))
				.withFont(createFont(this.getParameter("font_name"), 1))
				.sizedByWeight(10, 80);
		this.setAngler(this.getParameter("angler"));
		this.setPlacer(this.getParameter("placer"));
		this.setColorer(this.getParameter("colorer"));
	}

	//draw method is called by processing, draws the next word while some are left
	public void draw() {
		// One word is drawn per frame, so the cloud grows step by step.
		if (wordCram.hasMore()) {
			wordCram.drawNext();
		}
		mouseOver(); //changes the cursor if a word is under it
	}

	//If a word is clicked, send it to the javascript of the page, else generate the cloud again
	public void mouseClicked() {
		Word word = wordCram.getWordAt(mouseX, mouseY);
		if (word != null) {
			String compil = word.word + ": " + word.weight;
			System.out.println(word.word + ":" + word.weight);
			try {
				// The page's affiche function gets one string, "word: weight".
				jso.call("affiche", new String[] { compil }); //calling the javascript function
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		else {
			//change colors at new generation
			setBackgroundColor(this.getParameter("background_color"));
			// The background is repainted to wipe the old cloud, and a fresh WordCram re-rolls the
			// random colors and angles.
			initWordCram();
		}
	}

	//hand cursor if the mouse hovers a word, else arrow cursor
	public void mouseOver() {
		Word word = wordCram.getWordAt(mouseX, mouseY);
		if (word != null) {
			cursor(HAND);
		} else {
			cursor(ARROW);
		}
	}
	
	//main methode
	public static void main(String[] args) {
		PApplet.main(new String[] {});
	}
}
