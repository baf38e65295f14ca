package wordcram;

import java.awt.Shape;

/**
 * Stand-in for the WordCram library: a word and its weight.
 */
public class Word {

	public String word;
	public int weight;
	Shape box; //where the word was drawn, rotated

	public Word(String word, int weight) {
		this.word = word;
		this.weight = weight;
	}
}
