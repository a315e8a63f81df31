/*
 * A single, lazily created instance wraps a libGDX AssetManager. queueGroups() reads the XML list
 * of named groups, and loadGroup() queues a group's files by element name. update() is called once
 * per frame until everything is loaded. get() returns an asset, loading it on the spot if it was
 * never queued or is still pending.
 */
package com.pelvinor.spiller.system;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

/**
 * Loads groups of assets listed in an XML asset: groups of atlas, sound and music elements, each
 * with a path.
 */
public class SpiAssetManager {
	private static SpiAssetManager _instance;
	private AssetManager _manager = new AssetManager();
	private HashMap<String, Element> _groups = new HashMap<String, Element>();
	
	public static SpiAssetManager getInstance() {
		// Created on first call and kept for the rest of the app's life.
		if (_instance == null)
			_instance = new SpiAssetManager();
		return _instance;
	}
	
	public void queueGroups(String xmlAsset) {
		// A later group with the same name replaces the earlier one.
		for (Element group : new XmlReader().parse(Gdx.files.internal(xmlAsset)).getChildrenByName("group"))
			_groups.put(group.get("name"), group);
	}
	
	public void loadGroup(String name) {
		// The name must already have been read by queueGroups().
		Element group = _groups.get(name);
		for (int i = 0; i < group.getChildCount(); i++) {
			String type = group.getChild(i).getName();
			// Any element other than atlas or music is loaded as a Sound.
			_manager.load(new AssetDescriptor<Object>(group.getChild(i).get("path"),
				(Class) (type.equals("atlas") ? TextureAtlas.class : type.equals("music") ? Music.class : Sound.class)));
		}
	}
	
	/**
	 * Loads for at most a frame's time; true once all that is queued is loaded.
	 */
	public boolean update() {
		// 1000 / 60 is integer division, giving a 16 ms budget per call, close to one frame at 60
		// fps.
		return _manager.update(1000 / 60);
	}
	
	/**
	 * An asset not loaded yet is loaded now.
	 */
	public <T> T get(String path, Class<T> type) {
		// finishLoadingAsset blocks until this one asset is ready, so the first get() of a large
		// file stalls that frame.
		if (!_manager.isLoaded(path, type)) {
			_manager.load(path, type);
			_manager.finishLoadingAsset(path);
		}
		return _manager.get(path, type);
	}
}
