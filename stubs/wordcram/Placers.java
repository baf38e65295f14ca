package wordcram;

import processing.core.PApplet;
import processing.core.PVector;

/**
 * Stand-in for the WordCram library: the point each word is drawn nearest to,
 * from its rank (0 is the heaviest) and the size of the sketch s.
 */
public class Placers {

	public interface WordPlacer {
		PVector place(int rank, int count, PApplet s);
	}

	public static WordPlacer centerClump() {
		return (rank, count, s) -> new PVector(s.width * (0.5f + s.randomGaussian() / 8), s.height * (0.5f + s.randomGaussian() / 8));
	}

	//in a band across the middle, the heaviest at the left edge
	public static WordPlacer horizBandAnchoredLeft() {
		return (rank, count, s) -> new PVector(s.random(s.width * rank / count), s.height * s.random(0.4f, 0.6f));
	}

	public static WordPlacer horizLine() {
		return (rank, count, s) -> new PVector(s.random(s.width), s.height / 2);
	}

	//a spiral out from the centre
	public static WordPlacer swirl() {
		return (rank, count, s) -> {
			float r = rank * PApplet.min(s.width, s.height) / 2f / count;
			return new PVector(s.width / 2 + r * PApplet.cos(rank), s.height / 2 + r * PApplet.sin(rank));
		};
	}

	public static WordPlacer upperLeft() {
		return (rank, count, s) -> new PVector(0, 0);
	}

	//along a sine wave across the width
	public static WordPlacer wave() {
		return (rank, count, s) -> {
			float x = s.random(s.width);
			return new PVector(x, s.height * (0.5f + PApplet.sin(x / s.width * PApplet.TWO_PI) / 4));
		};
	}
}
