/*
 * Player bird: picks one of three skins, loops a flap animation, registers itself in Registry and
 * shrinks its hitbox by 2. Once start turns gravity on, update tilts the bird by its vertical
 * speed, and it always keeps the bird between the screen top and the floor.
 */
package floppy.bird.entities;

import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiSprite;
import com.pelvinor.spiller.plugin.SpiMath;

import floppy.bird.Assets;
import floppy.bird.Constants;
import floppy.bird.Registry;

public class Floppy extends SpiSprite {
	
	private boolean _start;
	
	public Floppy(float X, float Y) {
		super(X,Y);
		String graphic;
  	    // Any result other than 1, 2 or 3 falls to default, so the first skin is the fallback.
  	    switch (SpiMath.rand(1f, 3f)) {  
  	        case 1:  	  
  	        	graphic = Assets.floppy1;  
  	            break;
  	        case 2: 
  	        	graphic = Assets.floppy2;  
  	            break;          
  	        case 3:
  	        	graphic = Assets.floppy3;  
  	            break;
  	        default:  
  	        	graphic = Assets.floppy1;  
  	        	break;
  	    }
  	    loadGraphic(graphic, true, false, 16, 16);
  	    
  	    addAnimation("FLY", new int[] {0,1,2,1}, 8, true);
  	    play("FLY");
  	    
		Registry.floppy = this;
		width -= 2;
		height -= 2;
		offset.set(2, 2);
		maxVelocity.y = Constants.FLAP;
	}
	
	@Override
	public void update() {
		
		if (_start) {
			// The angle tracks speed: a velocity of -140 gives -75, which is clamped to -30, and a
			// velocity of 140 gives 75.
			angle = 75 * velocity.y / Constants.FLAP;
			
			if (angle < -30)
				angle = -30;
			
			if (alive && angle <= 90 && angle >= -90) {
				play("FLY");
			}
			else {
				angle = 90;
				setFrame(2);			
			}
		}
		
		if (y + height > SpiG.height - Constants.FLOOR_HEIGHT) {
			y = SpiG.height - Constants.FLOOR_HEIGHT - height;
			
			// Zeroing acceleration means the die sound plays only on the first floor contact.
			if (acceleration.y != 0) {
				SpiG.play(Assets.sfxDie);
				acceleration.y = 0;
			}
		}
		
		if (y < 0) {
			y = 0;
		}
	}
	
	public void start() {
		_start = true;
		velocity.y = -Constants.FLAP;
		acceleration.y = Constants.GRAVITY;
	}
	
	public void applyImpulse() {
		velocity.y = -Constants.FLAP;
	}
}
