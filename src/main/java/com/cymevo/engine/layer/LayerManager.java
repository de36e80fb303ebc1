/*
 * Registry of layers keyed by id; each added layer is also attached to the scene as a child.
 * setScene must run first, because it creates the group the other methods read. The top layer is
 * found by sorting the group with LayerComparator and taking its first slot, which counts only if
 * it holds a visible layer.
 */
package com.cymevo.engine.layer;

import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.collection.ResizableGroup;
import com.cymevo.engine.task.TaskScene;

/**
 * 分层管理器
 */
public class LayerManager {
	TaskScene scene;
	ResizableGroup layers;

	/** 获得顶层 */
	public Layer getTopLayer() {
		layers.sort(new LayerComparator(this));
		Layer la = (Layer) (layers.elements[0]);
		if (la == null || !la.isVisible()) {
			return null;
		} else {
			return la;
		}
	}

	/** 获取层 */
	public Layer getLayer(int cid) {
		Layer la = (Layer) layers.getById(cid);
		if (la == null)
			GameUtil.logError("LayerMgr.getLayer : Layer id " + cid + " does not exist!");
		return la;
	}

	/** 添加层 */
	public void addLayer(Layer layer, int cid) {
		// A duplicate id only logs a warning; the layer is still added to the group and the scene.
		if (layers.getById(cid) != null) {
			GameUtil.logWarning("LayerMgr.addLayer : Layer id" + cid + " already exist!");
		}
		layer.id = cid;
		layers.add(layer);
		scene.addChild(layer);
	}

	/** 设置到场景对象 */
	public void setScene(TaskScene sc) {
		scene = sc;
		layers = new ResizableGroup();
	}

	/** 判断是否在顶层 */
	public boolean isTopLayer(int lyr) {
		Layer top = getTopLayer();
		// An unknown id logs an error in getLayer and yields null, which never equals a non-null
		// top layer.
		return (top != null && top == this.getLayer(lyr));
	}
}
