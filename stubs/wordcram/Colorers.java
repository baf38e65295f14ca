package wordcram;

import java.awt.Color;

import processing.core.PApplet;

/**
 * Stand-in for the WordCram library: the RGB colour of each word.
 */
public class Colorers {

	public interface WordColorer {
		int colorFor(PApplet sketch);
	}

	//two hues picked once, each word one of them at a random saturation
	public static WordColorer twoHuesRandomSats(PApplet sketch) {
		return twoHues(sketch, 1);
	}

	//the same, dark enough to read on white
	public static WordColorer twoHuesRandomSatsOnWhite(PApplet sketch) {
		return twoHues(sketch, 0.6f);
	}

	static WordColorer twoHues(PApplet sketch, float brightness) {
		float[] hues = { sketch.random(1), sketch.random(1) };
		return s -> Color.HSBtoRGB(hues[(int) s.random(2)], s.random(0.4f, 1), brightness);
	}

	public static WordColorer pickFrom(int... colors) {
		return sketch -> colors[(int) sketch.random(colors.length)];
	}
}
