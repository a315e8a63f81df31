/*
 * Draws a string from a sheet of equal glyph cells. The cell for each character is its index in
 * chars. Characters are laid out left to right with a fixed advance of charWidth plus charSpacing.
 */
package com.pelvinor.spiller.plugin;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.pelvinor.spiller.SpiSprite;

/**
 * Writes text with glyph cells cut from a graphic. The region is charsPerRow cells wide, so the
 * cell of a character is its place in chars.
 */
public class SpiBitmapFont extends SpiSprite {
	private String _chars;
	private int _charWidth;
	private int _charSpacing;
	private String _text = "";
	
	public SpiBitmapFont(String graphic, int charWidth, int charHeight, String chars, int charsPerRow) {
		super(0, 0);
		loadGraphic(graphic, true, false, charWidth, charHeight);
		_chars = chars;
		_charWidth = charWidth;
	}
	
	public void setText(String text) {
		setText(text, false, 0, 0, 0, false);
	}
	
	/**
	 * The text is one line, so multiLines, lineSpacing and align have nothing to lay out.
	 */
	public void setText(String text, boolean multiLines, int charSpacing, int lineSpacing, int align, boolean allowLowerCase) {
		// Upper-cased unless lower case is allowed, so a chars list of capitals still matches the
		// text.
		_text = allowLowerCase ? text : text.toUpperCase();
		_charSpacing = charSpacing;
		// Example: three characters with charWidth 7 and spacing 1 give 3*8-1 = 23, dropping the
		// trailing gap. The max keeps empty text at 0.
		width = Math.max(0, _text.length() * (_charWidth + charSpacing) - charSpacing);
	}
	
	@Override
	public void draw(Batch batch) {
		for (int i = 0; i < _text.length(); i++) {
			// A character missing from chars is skipped but still takes its slot, so the rest keep
			// their places.
			int frame = _chars.indexOf(_text.charAt(i));
			if (frame >= 0)
				drawFrame(batch, frame, x + i * (_charWidth + _charSpacing), y);
		}
	}
}
