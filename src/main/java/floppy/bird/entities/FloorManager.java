/*
 * Scrolls a row of floor tiles left at 20 units per second and moves each tile that leaves the
 * left edge back to _lastX, so the floor loops without end.
 */
package floppy.bird.entities;

import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiGroup;
import com.pelvinor.spiller.SpiSprite;

import floppy.bird.Assets;

public class FloorManager extends SpiGroup {
	
	private SpiSprite _bg;	
	private float _cameraVelocity = 20f;
	private SpiGroup _floor = new SpiGroup();
	private float _lastX;
	
	public FloorManager() {
		int x = 0;
		// Tiles are 168 wide; with a screen width of 144, tiles land at x -1 and 167, and _lastX
		// becomes 167.
		while (x < SpiG.width + 168) {
			if (x + 168 >= SpiG.width + 168) {
				_lastX = x - 1;
			}
			
			SpiSprite floor = new SpiSprite(0,0,Assets.floor);
			floor.ID = 1;
			floor.x = x - 1;
			floor.y = SpiG.height - floor.height;
			floor.ignoreDrawDebug = true;
			floor.immovable = true;
			_floor.add(floor);
			x += 168;
		}
		this.add(_bg);
		this.add(_floor);
	}
	
	public void update() {
		for (int i = 0; i < _floor.size(); i++) {
			SpiSprite floor = (SpiSprite) _floor.members.get(i);
			floor.x -= SpiG.elapsed * _cameraVelocity;
			// A tile is recycled only once its right edge is past 0, so no gap shows on screen.
			if (floor.x + floor.width < 0) {
				floor.x = _lastX;
			}				
		}
		
		super.update();
	}

}
