/*
 * Animates one public float field through reflection. tween() picks the target, field, end value,
 * duration and ease; start() reads the start value; each update() sets the field to the eased
 * blend. Owners such as SpiSprite call update() every frame with the fixed step.
 */
package com.pelvinor.spiller.plugin.tweens.misc;

import java.lang.reflect.Field;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.pelvinor.spiller.plugin.tweens.util.Ease;

/**
 * Moves a public float field of an object to a value over some seconds.
 */
public class VarTween {
	private Object _target;
	private Field _field;
	private float _from;
	private float _to;
	private float _duration;
	private float _time;
	private Ease _ease;
	private boolean _active;
	
	public void tween(Object target, String field, float to, float duration, Ease ease) {
		try {
			// getField finds only public fields, inherited ones included; any other name throws at
			// once.
			_field = target.getClass().getField(field);
		} catch (NoSuchFieldException e) {
			throw new GdxRuntimeException(e);
		}
		_target = target;
		_to = to;
		_duration = duration;
		_ease = ease;
	}
	
	/**
	 * Starts from the field's value now.
	 */
	public void start() {
		// The start value is read here rather than in tween(), so a tween started later begins
		// from wherever the field is then.
		_from = value(null);
		_time = 0;
		_active = true;
	}
	
	public void update(float elapsed) {
		if (!_active)
			return;
		// Capped at the duration, so the last step lands exactly on the end value.
		_time = Math.min(_time + elapsed, _duration);
		// A zero duration jumps straight to the end. Example: 0 to 100 over 0.5 s with cubeIn
		// gives t 0.5 after 0.25 s; the ease returns 0.125 and the field becomes 12.5.
		float t = _duration > 0 ? _time / _duration : 1;
		value(_from + (_to - _from) * (_ease == null ? t : _ease.ease(t)));
		// The tween deactivates after the frame that reaches the end, so later updates leave the
		// field alone.
		_active = _time < _duration;
	}
	
	/**
	 * Sets the field to value unless it is null; returns the field's value.
	 */
	private float value(Float value) {
		try {
			// Setting and then reading back returns the value the field actually holds.
			if (value != null)
				_field.setFloat(_target, value);
			return _field.getFloat(_target);
		} catch (IllegalAccessException e) {
			throw new GdxRuntimeException(e);
		}
	}
}
