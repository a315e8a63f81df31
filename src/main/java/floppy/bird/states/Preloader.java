/*
 * Shows a centred brand image on white, loads preferences with pause turned off, and queues the
 * asset groups from assets.xml before loading the "base" group. update adds elapsed time only on
 * frames where the asset manager's update returns true. Once that total reaches 0.1 seconds, it
 * switches to MenuState.
 */
package floppy.bird.states;

import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiSprite;
import com.pelvinor.spiller.SpiState;
import com.pelvinor.spiller.system.SpiAssetManager;

import floppy.bird.Assets;
import floppy.bird.GamePreferences;

public class Preloader extends SpiState {
	private float _counter;
	private float TIME = 0.1f;
	
	private SpiAssetManager _assetManager;
	
	public void create() {
		SpiG.setBgColor(0xFFFFFFFF);
		SpiG.setDisablePause(true);
		GamePreferences.loadPreferences();
		
		SpiSprite brand = new SpiSprite(0, 0, Assets.brand);
		brand.x = (SpiG.width / 2) - (brand.width / 2);
		brand.y = (SpiG.height / 2) - (brand.height / 2);
		
		add(brand);
		
		_counter = 0;
		_assetManager = SpiAssetManager.getInstance();
		_assetManager.queueGroups("assets.xml");
		_assetManager.loadGroup("base");
	}
	
	public void update() {
		super.update();
		
		if (_assetManager.update())
			_counter += SpiG.elapsed;			
		
		if(_counter >= TIME) 
			SpiG.switchState(new MenuState());
	}
}
