/*
 * Draws one string with a BitmapFont. A copy shifted by the shadow offset is drawn first in the
 * shadow colour, then the text on top. setFormat() must run before the first draw, because it
 * creates the font and sets the height.
 */
package com.pelvinor.spiller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;

/**
 * A line of text in a box of the given width. Without a font file, libGDX's default font.
 */
public class SpiText extends SpiObject {
	private String _text;
	private BitmapFont _font;
	private Color _color = new Color();
	private Color _shadowColor = new Color();
	private int _align;
	private int _shadow;
	
	public SpiText(float x, float y, int width, String text) {
		this.x = x;
		this.y = y;
		this.width = width;
		_text = text;
	}
	
	/**
	 * Colours are ARGB; alignment is "left", "center" or "right"; shadow is the shadow's offset.
	 */
	public void setFormat(String font, float size, int color, String alignment, int shadowColor, int shadow) {
		// true flips the glyphs to match the game's downward y axis.
		_font = font == null ? new BitmapFont(true) : new BitmapFont(Gdx.files.internal(font), true);
		// Scales the font so its line height equals size; a font with line height 32 at size 16
		// draws at scale 0.5.
		_font.getData().setScale(size / _font.getLineHeight());
		Color.argb8888ToColor(_color, color);
		Color.argb8888ToColor(_shadowColor, shadowColor);
		// Any other string, including a different letter case, falls back to left.
		_align = alignment.equals("center") ? Align.center : alignment.equals("right") ? Align.right : Align.left;
		_shadow = shadow;
		// The height of the laid-out text, unwrapped and measured after scaling, so overlap tests
		// cover the drawn lines.
		height = new GlyphLayout(_font, _text).height;
	}
	
	@Override
	public void draw(Batch batch) {
		_font.setColor(_shadowColor);
		_font.draw(batch, _text, x + _shadow, y + _shadow, width, _align, false);
		_font.setColor(_color);
		_font.draw(batch, _text, x, y, width, _align, false);
	}
}
