package wordcram;

import processing.core.PApplet;

/**
 * Stand-in for the WordCram library: the angle of each word, in radians.
 */
public class Anglers {

	public interface WordAngler {
		float angleFor(PApplet sketch);
	}

	public static WordAngler alwaysUse(float angle) {
		return sketch -> angle;
	}

	//small tilts are common, large ones rare
	public static WordAngler heaped() {
		return sketch -> sketch.randomGaussian() * PApplet.PI / 12;
	}

	//a multiple of 60 degrees
	public static WordAngler hexes() {
		return sketch -> (int) sketch.random(6) * PApplet.PI / 3;
	}

	public static WordAngler horiz() {
		return alwaysUse(0);
	}

	//mostly level, some upright
	public static WordAngler mostlyHoriz() {
		return sketch -> sketch.random(1) < 0.8f ? 0 : -PApplet.HALF_PI;
	}

	public static WordAngler pickFrom(float... angles) {
		return sketch -> angles[(int) sketch.random(angles.length)];
	}

	public static WordAngler random() {
		return randomBetween(0, PApplet.TWO_PI);
	}

	public static WordAngler randomBetween(float min, float max) {
		return sketch -> sketch.random(min, max);
	}

	public static WordAngler upAndDown() {
		return pickFrom(PApplet.HALF_PI, -PApplet.HALF_PI);
	}
}
