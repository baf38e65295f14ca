/*
 * Imitates WordCram's builder: fromWords sorts the given array heaviest first, in place. Each
 * drawNext maps the next word's weight into the size range, tries points on a spiral out from its
 * placer's point until its rotated box lies inside the sketch and overlaps no earlier box, and
 * otherwise skips the word.
 */
package wordcram;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PVector;

/**
 * Stand-in for the WordCram library: draws the words on the sketch, one at a
 * time and heaviest first, each where it overlaps no word drawn before.
 */
public class WordCram {

	private PApplet sketch;
	private Word[] words;
	private List<Word> drawn = new ArrayList<>();
	private int next;
	private PFont font;
	private float minSize, maxSize;
	private Anglers.WordAngler angler;
	private Placers.WordPlacer placer;
	private Colorers.WordColorer colorer;

	public WordCram(PApplet sketch) {
		this.sketch = sketch;
	}

	public WordCram fromWords(Word[] words) {
		Arrays.sort(words, (a, b) -> b.weight - a.weight);
		this.words = words;
		return this;
	}

	public WordCram withFont(PFont font) {
		this.font = font;
		return this;
	}

	public WordCram sizedByWeight(int minSize, int maxSize) {
		this.minSize = minSize;
		this.maxSize = maxSize;
		return this;
	}

	public WordCram withAngler(Anglers.WordAngler angler) {
		this.angler = angler;
		return this;
	}

	public WordCram withPlacer(Placers.WordPlacer placer) {
		this.placer = placer;
		return this;
	}

	public WordCram withColorer(Colorers.WordColorer colorer) {
		this.colorer = colorer;
		return this;
	}

	public boolean hasMore() {
		return next < words.length;
	}

	//draws the next word at the first free spot on a spiral out from its place, or skips it
	public void drawNext() {
		Word word = words[next];
		float min = words[words.length - 1].weight, max = words[0].weight;
		sketch.textFont(font, min == max ? maxSize : PApplet.map(word.weight, min, max, minSize, maxSize));
		float w = sketch.textWidth(word.word), h = sketch.textAscent() + sketch.textDescent();
		float angle = angler.angleFor(sketch);
		PVector place = placer.place(next++, words.length, sketch);
		for (int i = 0; 12 * i < sketch.width * sketch.width + sketch.height * sketch.height; i++) {
			float t = PApplet.sqrt(3 * i), r = 2 * t; //3 pixels a step, out to the far corner
			float x = place.x + r * PApplet.cos(t), y = place.y + r * PApplet.sin(t);
			AffineTransform at = AffineTransform.getTranslateInstance(x, y);
			at.rotate(angle);
			Shape box = at.createTransformedShape(new Rectangle2D.Float(-w / 2, -h / 2, w, h));
			if (isFree(box)) {
				sketch.pushMatrix();
				sketch.translate(x, y);
				sketch.rotate(angle);
				sketch.fill(colorer.colorFor(sketch));
				sketch.text(word.word, -w / 2, (sketch.textAscent() - sketch.textDescent()) / 2);
				sketch.popMatrix();
				word.box = box;
				drawn.add(word);
				return;
			}
		}
	}

	//inside the sketch and over no drawn word
	private boolean isFree(Shape box) {
		if (!new Rectangle2D.Float(0, 0, sketch.width, sketch.height).contains(box.getBounds2D())) {
			return false;
		}
		for (Word other : drawn) {
			if (other.box.intersects(box.getBounds2D())) {
				Area overlap = new Area(box);
				overlap.intersect(new Area(other.box));
				if (!overlap.isEmpty()) {
					return false;
				}
			}
		}
		return true;
	}

	public Word getWordAt(float x, float y) {
		for (Word word : drawn) {
			if (word.box.contains(x, y)) {
				return word;
			}
		}
		return null;
	}
}
