/*
 * A scene-graph node that keeps local and world draw state, holds its children as registry
 * handles, and routes touch and key input down its subtree. Each setter writes localState, marks
 * the transform dirty and calls notifyState, which sends a numeric state code up to the parent's
 * dispatchEvent and down to visible children's applyState; the subclass hook onStateChanged runs
 * after that. update() runs once per frame: it resets pressed children that hold no touches, steps
 * any running action, recomputes the world transform, re-sorts children by depth, recurses into
 * children, and then settles any pending show or hide. render() draws this widget and then its
 * children in the sorted order.
 */
package com.engine.scene;

import android.view.KeyEvent;

import com.engine.action.ActionFrame;
import com.engine.action.ActionPlayer;
import com.engine.action.ActionTrack;
import com.engine.graphics.Color;
import com.engine.graphics.Globals;
import com.engine.graphics.Logger;
import com.engine.graphics.Matrix3;
import com.engine.graphics.Point2;
import com.engine.graphics.Vector2;
import com.cymevo.collection.NamedElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public abstract class Widget extends NamedElement {
	/**
	 * Pending flags settled by checkPendingHide and checkPendingShow; each is cleared once no
	 * matching action is running anywhere in this subtree.
	 */
	public boolean hiding = false;
	public boolean showing = false;
	/**
	 * Stays -1 until WidgetRegistry.register assigns a slot index; parents store this handle, not
	 * a reference.
	 */
	protected int handle = -1;
	/**
	 * Sort key for sortChildren. Lower depths are drawn first, and input loops walk children from
	 * the end, so the highest depth gets input first.
	 */
	float depth = 0.0F;
	public Widget parent = null;
	/**
	 * Values written by the setters, relative to the parent; worldState is derived from these in
	 * updateWorldTransform.
	 */
	DrawParams localState = new DrawParams();
	Vector2 size = new Vector2();
	public DrawParams worldState = new DrawParams();
	/**
	 * Integer registry handles, kept in ascending depth by sortChildren.
	 */
	Vector children = new Vector();	
	/**
	 * Handles of children that accepted a touch down; update resets each of them to status 0 once
	 * it holds no touches.
	 */
	LinkedList pressedIds = new LinkedList();	
	/**
	 * Pointer ids this widget accepted, limited to maxTouches by dispatchTouchDown and
	 * canAcceptTouch.
	 */
	LinkedList activeTouches = new LinkedList();
	/**
	 * Maps a pointer id to the handle of the child that accepted its touch down, so moves and ups
	 * reach that child first.
	 */
	HashMap touchOwners = new HashMap(10);
	public Matrix3 matrix = new Matrix3();
	public Matrix3 inverseMatrix = new Matrix3();	
	boolean transformDirty;
	boolean dirty;	
	boolean enabled;
	boolean hidden;
	/**
	 * render draws only while this is set; update clears it for hidden widgets.
	 */
	boolean drawn;
	boolean ready;
	int showActionId;
	int hideActionId;
	int maxTouches;
	public NumberDrawer renderer;
	boolean touchChanged;
	protected ActionPlayer actionController;
	boolean actionRunning;
	boolean debugBorder;
	WidgetRegistry registry;

	public Widget() {
		matrix.setIdentity();
		inverseMatrix.setIdentity();
		transformDirty = true;
		enabled = true;
		hidden = false;
		drawn = true;
		ready = true;
		showActionId = -1;
		hideActionId = -1;
		maxTouches = 2;
		renderer = new NumberDrawer(this);
		touchChanged = false;
		actionController = new ActionPlayer();
		actionRunning = false;
		debugBorder = false;
		// The registry is captured once, so every widget in a tree must be registered in this same
		// instance for handle lookups to resolve.
		registry = Globals.widgetRegistry;
	}
	
	/**
	 * Reads the parent's worldState, so the parent must be updated first; update() guarantees this
	 * by recursing into children after its own transform pass. Tint and scale multiply, and
	 * rotation adds: for example, a parent alpha of 0.5 and a local alpha of 0.8 give 0.4, and a
	 * parent scale of 2 with a local scale of 1.5 gives 3.
	 */
	public void updateWorldTransform() {
		if(parent != null) {
			Widget parentWidget = parent;
			
			Color parentTint = parentWidget.worldState.tint;
			Point2 parentScale = parentWidget.worldState.scale;
			
			worldState.tint.set(
				parentTint.alpha*localState.tint.alpha,
				parentTint.red*localState.tint.red,
				parentTint.green*localState.tint.green,
				parentTint.blue*localState.tint.blue);
			worldState.rotation = parentWidget.worldState.rotation + localState.rotation;
			worldState.scale.set(parentScale.x*localState.scale.x, parentScale.y*localState.scale.y);
			// Maps the local position through the parent's matrix to get the world position.
			parentWidget.matrix.transform(parentWidget.matrix, localState.position, worldState.position);
		}
		else {
			// With no parent, the world state is the local state.
			worldState.tint.setArgb(localState.tint.argb); 
			worldState.rotation = localState.rotation;
			worldState.scale.copyFrom(localState.scale);
			worldState.position.copyFrom(localState.position);
		}

		// The pivot is not inherited; it stays in this widget's own units.
		worldState.pivot.copyFrom(localState.pivot);
		updateMatrices();
	}
	
	/**
	 * The order matters: shift by the pivot, then scale, then rotate, then move to the world
	 * position, so that scaling and rotation happen about the pivot.
	 */
	public void updateMatrices() {
	    matrix.setIdentity();
	    matrix.translate(-worldState.pivot.x, -worldState.pivot.y);
	    matrix.scale(worldState.scale.x, worldState.scale.y);
	    matrix.rotate(worldState.rotation);
	    matrix.translate(worldState.position.x, worldState.position.y);
	    
	    // inverse of the local transform, applied in reverse order
	    inverseMatrix.setIdentity();
	    inverseMatrix.translate(-localState.position.x, -localState.position.y);
	    inverseMatrix.rotate(-localState.rotation);
	    inverseMatrix.scale(1.0f/localState.scale.x, 1.0f/localState.scale.y);
	    inverseMatrix.translate(localState.pivot.x, localState.pivot.y);
	}
	
	/**
	 * An exchange sort into ascending depth, O(n²) in the child count. For example, depths [3,1,2]
	 * become [1,3,2] after i=0 and [1,2,3] after i=1.
	 */
	public void sortChildren() {
		for(int i = 0; i < children.size(); i++) {
			for(int j = i+1; j < children.size(); j++) {
				if(registry.getWidget(((Integer)children.get(i)).intValue()).depth > registry.getWidget(((Integer)children.get(j)).intValue()).depth) {
					int tempId = ((Integer)children.get(i)).intValue();
					children.set(i,(Integer)children.get(j));
					children.set(j, tempId);
				}
			}
		}
	}
	
	/**
	 * Evaluates the track at its end time (start plus duration) and applies that frame, jumping
	 * straight to the final pose. onActionFinished is not called on this path.
	 */
	void finishAction() {
		ActionTrack track = actionController.getTrack();
		track.evaluate(track.getStartTime()+track.getDuration(), actionController.getFrame());
		applyAction(actionController.getFrame(), actionController.getTrack());
		actionRunning = false;
	}
	
	public boolean isActionRunning() {
		return actionRunning;
	}
	
	/**
	 * Like every transform setter: mark dirty, write localState, and notify. State code 0 makes
	 * the parent re-sort and children mark their transforms dirty; then the subclass hook runs.
	 */
	public void setX(float x) {
		transformDirty = true;
		localState.position.x = x;
		notifyState(0);
		onStateChanged(0);
	}
	
	public void setPosition(float x, float y) {
		transformDirty = true;
		localState.position.x = x;
		localState.position.y = y;
		notifyState(0);
		onStateChanged(0);
	}
	
	public abstract void onStateChanged(int state);
	
	/**
	 * A running action is completed first, so its final frame is applied before the new track
	 * replaces it. An unknown id only logs and leaves the current action untouched.
	 */
	public void runAction(int actionId, float speed) {
		if(Globals.configData.getAction(actionId) != null) {
			if(actionRunning) {
				finishAction();
			}
			actionRunning = true;
			actionController.setAction(Globals.configData.getAction(actionId));
			actionController.setSpeed(speed);
		}	
		else {
			Logger.logWarn("NULL ComobAction!!! ID = "+actionId);
		}
	}
	
	public abstract void onEvent(int state, int id);
	
	/**
	 * Only the channels the track carries are written. Each one goes through its public setter, so
	 * every channel sends its own notification.
	 */
	void applyAction(ActionFrame frame, ActionTrack track) {
		if(track.hasPosition()) {
			setPosition(frame.position.x, frame.position.y);
		}
		if(track.hasPivot()) {
			setPivot(frame.pivot.x, frame.pivot.y);
		}
		if(track.hasScale()) {
			setScale(frame.scale.x, frame.scale.y);
		}
		if(track.hasRotation()) {
			setRotation(frame.rotation);
		}
		if(track.hasColor()) {
			setColor(frame.color);
		}
	}
	
	/**
	 * Unlike transforms, the world tint is recomputed at once. Children only receive
	 * applyState(4), which marks their transforms dirty, so their tints refresh on their next
	 * update.
	 */
	public void setColor(Color color) {
		localState.tint.set(color.alpha, color.red, color.green, color.blue);
		
		if(parent != null) {	
			Color parentTint = parent.worldState.tint;
			
			worldState.tint.set(
					parentTint.alpha*localState.tint.alpha, 
					parentTint.red*localState.tint.red,
					parentTint.green*localState.tint.green,
					parentTint.blue*localState.tint.blue);
			
		}
		else {
			worldState.tint.setArgb(localState.tint.argb);			
		}
		
		notifyState(4);
		onStateChanged(4);	
	}
	
	public abstract void draw(NumberDrawer render);
	
	/**
	 * Null or already-parented widgets are rejected. An unregistered widget gets a handle here,
	 * and dirty makes the next update re-sort.
	 */
	public void addChild(Widget widget) {
		if(widget != null && widget.getParent() == null) {
			if(widget.getRegistryHandle() == -1) {
				registry.register(widget);
			}
			children.add(widget.getRegistryHandle());
			widget.parent = this;
			dirty = true;
		}
		else {
			Logger.logError("add Child fail!!!");
		}
	}
	
	/**
	 * Acts only while input is disabled. Activating sets showing and starts the show path, and
	 * checkPendingShow enables the widget once no show action runs in the subtree.
	 */
	public void setActive(boolean active) {
		if(!enabled) {
			if(active) {
				showing = true;

				setRunning(true);
				onActiveChanged(true);
				checkPendingShow();
			}
			else {
				setRunning(false);
				onActiveChanged(false);
				onDeactivate();
			}
		}	
	}
	
	public abstract boolean onTouchDown(int pointerId, float x, float y);
	
	public abstract boolean onKeyDown(int keyCode, KeyEvent event);
	
	public abstract void onUpdate();
	
	public void setY(float y) {
		transformDirty = true;
		localState.position.y = y;
		notifyState(0);
		onStateChanged(0);
	}
	
	public void setSize(float width, float height) {
		transformDirty = true;
		size.x = width;
		size.y = height;
		notifyState(0);
		onStateChanged(0);
	}
	
	public abstract void onStateApplied(int state);
	
	/**
	 * Receives notifications from children; id is the sender's handle. Code 6 records the child as
	 * pressed, 7 forgets it, and 11 (sent when the registry releases the child) drops its handle.
	 */
	public void dispatchEvent(int state, int id) {
		onEvent(state, id);
		
		switch(state) {
		case 0:			
			dirty = true;
			break;
		case 6:
			addPressed(id);
			break;
		case 7:
			removePressed(id);
			break;
		case 11:
			for(int i = 0; i < children.size(); i++) {
				if(((Integer)children.get(i)).intValue() == id) {
					children.remove(i);
					break;
				}
			}
			break;		
		}
	}
	
	public void onDrawn(NumberDrawer render) {}

	public void onActiveChanged(boolean active) {}
	
	public abstract boolean onTouchMove(int pointerId, float x, float y);
	
	public abstract boolean onKeyUp(int keyCode, KeyEvent event);
	
	public void setDepth(float depth) {
		transformDirty = true;
		this.depth = depth;
		notifyState(0);
		onStateChanged(0);
	}
	
	public void setScale(float sx, float sy) {
		transformDirty = true;
		localState.scale.x = sx;
		localState.scale.y = sy;
		notifyState(2);
		onStateChanged(2);
	}

	public abstract void onStateFinished(int actionId);
	
	public void onVisibilityChanged(boolean visibility) {}

	public abstract boolean onTouchUp(int pointerId, float x, float y);
	
	/**
	 * Status 2 blocks all input. Children are tried from the highest depth down, and the first one
	 * that consumes the key stops the search before this widget's own handler.
	 */
	public boolean dispatchKeyDown(int keyCode, KeyEvent event) {
		if(localState.status != 2 && enabled) {
			for(int i = children.size()-1; i >= 0; i--) {
				if(registry.getWidget(((Integer)children.get(i)).intValue()).dispatchKeyDown(keyCode, event)) {
					return true;
				}
			}
			return onKeyDown(keyCode, event);
		}
		else {
			return false;
		}
	}
	
	public void setRotation(float angle) {
		transformDirty = true;
		localState.rotation = angle;
		notifyState(1);
		onStateChanged(1);
	}
	
	public void setPivot(float px, float py) {
		transformDirty = true;
		localState.pivot.x = px;
		localState.pivot.y = py;
		notifyState(3);
		onStateChanged(3);
	}
	
	/**
	 * -1 is ignored. The id must exist in the config and may not equal hideActionId; otherwise the
	 * call only logs.
	 */
	public void setShowActionId(int actionId) {
		if(actionId != -1) {
			if(Globals.configData.hasAction(actionId)) {
				if(hideActionId != actionId) {
					showActionId = actionId;
				}
				else {
					Logger.logError("NULL repeat!!!!");
				}
			}
			else {
				Logger.logError("NULL ComobAction!!!!");
			}
		}
	}
	
	/**
	 * With fade set, the hide action starts through setPaused(true), and checkPendingHide hides at
	 * once if no hide action is running. Without fade, setPaused(false) hides immediately.
	 */
	public void setShown(boolean fade) {
		if(ready) {
			if(fade) {
				hiding = true;
				onShow();
				setPaused(true);
				onVisibilityChanged(true);
				checkPendingHide();
			}
			else {
				onShow();
				setPaused(false);
				onVisibilityChanged(false);
				onHide();
			}
		}
	}
	
	/**
	 * Refuses new pointers once maxTouches are held. Coordinates are moved into this widget's
	 * space, then the front-most child that contains the point and accepts the touch takes it.
	 * That child is recorded as pressed, as the pointer's owner, and as an active pointer here.
	 * Otherwise the widget's own handler runs, and the pointer is kept only if accepted.
	 */
	public boolean dispatchTouchDown(int pointerId, float globalX, float globalY) {
		if(localState.status != 2 && enabled) {
			if(activeTouches.size() < maxTouches) {
				Point2 local = toLocal(globalX, globalY);
				for(int i = children.size()-1; i >= 0; i--) {
					Widget child = registry.getWidget(((Integer)children.get(i)).intValue());
					if(child.containsPoint(local.x, local.y)) {
						if(child.dispatchTouchDown(pointerId, local.x, local.y)) {
							if(!containsPressed(((Integer)children.get(i)).intValue())) {
								pressedIds.add((Integer)children.get(i));
							}
							if(child.localState.status == 0) {
								// The 0→1 transition notifies code 6 upward, which also reaches
								// dispatchEvent here.
								child.setStatus(1);
							}
							touchOwners.put(pointerId, (Integer)children.get(i));
							activeTouches.add(pointerId);
							// Set on both paths so the next update rechecks which pressed children
							// still hold touches.
							touchChanged = true;
							return true;
						}
					}
				}
				boolean state = onTouchDown(pointerId, local.x, local.y);
				if(state) {
					activeTouches.add(pointerId);
				}
				touchChanged = true;
				return state;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}
	
	public boolean dispatchKeyUp(int keyCode, KeyEvent event) {
		if(localState.status != 2 && enabled) {
			for(int i = children.size()-1; i >= 0; i--) {
				if(registry.getWidget(((Integer)children.get(i)).intValue()).dispatchKeyUp(keyCode, event)) {
					return true;
				}
			}
			return onKeyUp(keyCode, event);
		}
		else {
			return false;
		}
	}
	
	/**
	 * inverseMatrix undoes only this widget's local transform, so a point in the parent's space
	 * becomes a point in this widget's space. Each dispatch level repeats this step for the level
	 * below.
	 */
	public Point2 toLocal(float globalX, float globalY) {
		Point2 local = new Point2(globalX, globalY);
		
		inverseMatrix.transform(inverseMatrix, new Point2(globalX, globalY), local);
		return local;
	}

	/**
	 * Changes only alpha and updates the world tint the same way setColor does.
	 */
	public void setOpacity(float opacity) {
		localState.tint.setAlpha(opacity);
		if(parent != null){
			Color parentTint = parent.worldState.tint;
			
			worldState.tint.set(
					parentTint.alpha*localState.tint.alpha, 
					parentTint.red*localState.tint.red,
					parentTint.green*localState.tint.green,
					parentTint.blue*localState.tint.blue);
		}
		else {
			worldState.tint.setArgb(localState.tint.argb);
		}
		
		notifyState(4);
		onStateChanged(4);
	}

	public void setHideActionId(int actionId) {
		if(actionId != -1) {
			if(Globals.configData.hasAction(actionId)) {
				if(showActionId != actionId) {
					hideActionId = actionId;
				}
				else {
					Logger.logError("NULL repeat!!!!");
				}
			}
			else {
				Logger.logError("NULL ComobAction!!!!");
			}
		}
	}
	
	/**
	 * Acts only while disabled. Running clears hidden and restores ready. If a show action is set,
	 * it is started and enabling waits for onActionFinished; with no action, the widget enables at
	 * once unless a setActive show is pending, which checkPendingShow finishes. Stopping enables
	 * immediately without any action.
	 */
	public void setRunning(boolean running) {
		if(!enabled) {
			if(running) {
				hidden = false;
				transformDirty = true;
				ready = true;
				notifyState(13);
				onStateChanged(13);
				if(showActionId != -1) {
					runAction(showActionId, 1.0F);
				}
				else if(showActionId == -1 && !showing) {				
					enabled = true;
					notifyState(10);
					onStateChanged(10);
				}

			}		
			else {
				hidden = false;
				transformDirty = true;
				ready = true;
				notifyState(13);
				onStateChanged(13);
				enabled = true;
				notifyState(10);
				onStateChanged(10);
			}  
		}
	}
	
	/**
	 * Only pointers that canAcceptTouch allows are handled. The owning child is tried first, then
	 * other children under the point from front to back (skipping the owner), and finally this
	 * widget. Touch records are not changed here.
	 */
	public boolean dispatchTouchMove(int pointerId, float globalX, float globalY) {
		if(localState.status != 2 && enabled) {
			if(canAcceptTouch(pointerId)) {
				Point2 local = toLocal(globalX, globalY);
				int ownerHandler = -1;
				if(touchOwners.containsKey(pointerId)) {
					ownerHandler = ((Integer)touchOwners.get(pointerId)).intValue();
					Widget child = registry.getWidget(ownerHandler);
					if(child != null) {
						if(child.dispatchTouchMove(pointerId, local.x, local.y)) {
							return true;
						}
					}
				}
				for(int i = children.size()-1; i >= 0; i--) {
					Widget child = registry.getWidget(((Integer)children.get(i)).intValue());
					if(child.getRegistryHandle() != ownerHandler && 
						child.containsPoint(local.x, local.y) && 
						child.dispatchTouchMove(pointerId, local.x, local.y)) {
							return true;
					}
				}
				return onTouchMove(pointerId, local.x, local.y);
			}
		}
		return false;
	}
	
	/**
	 * The coordinates are in the parent's space, despite the parameter names. Bounds are
	 * inclusive: for a size of 100x50, (100,50) is inside and (-0.1,0) is outside.
	 */
	public boolean containsPoint(float globalX, float globalY) {
		Point2 local = toLocal(globalX, globalY);
		return local.x <= size.x && local.x >= 0 && local.y <= size.y && local.y >= 0;		
	}
	
	/**
	 * Acts only while ready. Pausing disables input, starts any hide action, drops held touches,
	 * and notifies code 9. With no hide action and no fade pending, code 12 follows at once.
	 * Unpausing hides immediately instead.
	 */
	public void setPaused(boolean paused) {
		if(ready) {
			if(paused) {
				enabled = false;
				transformDirty = true;
				if(hideActionId != -1) {
					runAction(hideActionId, 1.0F);
				}
				if(localState.status == 1) {
					touchOwners.clear();
				    activeTouches.clear();
				    // Status is written directly, so only code 7 is sent, not the code 5 that
				    // setStatus(0) would send.
				    localState.status = 0;
				    notifyState(7);
				}
				ready = false;
				notifyState(9);
				onStateChanged(9);
				
				if(hideActionId == -1 && hiding == false) {
					enabled = false;
					notifyState(12);
					onStateChanged(12);
				}
			}
			else {
				hidden = true;
				transformDirty = true;
				if(localState.status == 1) {
					touchOwners.clear();
					activeTouches.clear();
					localState.status = 0;
					notifyState(7);
				}
				ready = false;
				notifyState(9);
				onStateChanged(9);
				enabled = false;
				notifyState(12);
				onStateChanged(12);
			}
		}
	}
	
	/**
	 * The pointer is removed from activeTouches (first match) and from touchOwners before
	 * forwarding, so it is forgotten even if no widget consumes the up. Routing then follows
	 * dispatchTouchMove.
	 */
	public boolean dispatchTouchUp(int pointerId, float globalX, float globalY) {
		if(localState.status != 2 && enabled) {
			if(canAcceptTouch(pointerId)) {
				if(activeTouches.size() > 0) {
		            Iterator iterator = activeTouches.iterator();
		            do {
		                if(!iterator.hasNext())
		                    break;
		                int touchId = ((Integer)iterator.next()).intValue();
		                if(pointerId == touchId) {
		                	iterator.remove();
		                    break;
		                }
		            } while(true);
		            }
				Point2 local = toLocal(globalX, globalY);
				int ownerHandler = -1;
				if(touchOwners.containsKey(pointerId)) {
					ownerHandler = ((Integer)touchOwners.get(pointerId)).intValue();
					touchOwners.remove(pointerId);
					Widget child = registry.getWidget(ownerHandler);
					if(child != null && child.dispatchTouchUp(pointerId, local.x, local.y)) {
						return true;
					}
				}
				for(int i = children.size()-1; i >= 0; i--) {
					Widget child = registry.getWidget(((Integer)children.get(i)).intValue());
					if(child.getRegistryHandle() != ownerHandler && 
						child.containsPoint(local.x, local.y) && 
						child.dispatchTouchUp(pointerId, local.x, local.y)) { 
							return true;
					}
				}
				return onTouchUp(pointerId, local.x, local.y);
			}
		}
			
		return false;
	}
	
	public void onDeactivate() {}
	
	/**
	 * Pushed down the tree: visible children first, then the hook, then the local reaction. Codes
	 * 5, 7, 8 and 9 also drop all touch tracking. Code 11 releases this widget's own registry
	 * slot.
	 */
	public void applyState(int state) {
		for(int i = 0; i < children.size(); i++) {
			Widget child = registry.getWidget(((Integer)children.get(i)).intValue());
			if(!child.hidden) {
				child.applyState(state);
			}
		}
		onStateApplied(state);
		switch(state) {
		case 0:
			transformDirty = true;
			break;
		case 1:
			transformDirty = true;
			break;
		case 2:
			transformDirty = true;
			break;
		case 3:
			transformDirty = true;
			break;
		case 4:
			transformDirty = true;
			break;
		case 5:
			transformDirty = true;
			touchOwners.clear();
			activeTouches.clear();
			break;
		case 6:
			transformDirty = true;
			break;
		case 7:
			transformDirty = true;
			touchOwners.clear();
			activeTouches.clear();
			break;
		case 8:
			transformDirty = true;
			touchOwners.clear();
			activeTouches.clear();
			break;
		case 9:				
			transformDirty = true;
			touchOwners.clear();
			activeTouches.clear();
			break;
		case 10:					
			transformDirty = true;
			break;
		case 11:
			registry.release(handle);
			break;
		case 12:
			// a running show/hide action is completed at once
			if(isActionRunning()) {
				// With the show track, setRunning(false) enables the widget; with the hide track,
				// setPaused(false) hides it. finishAction then jumps to the track's final frame.
				if(actionController.getTrack().getId() == showActionId) {
					setRunning(false);
				}
				else if(actionController.getTrack().getId() == hideActionId) {
					setPaused(false);
				}
				finishAction();
			}
			break;
		}
		
	}
	
	public void onShow() {}

	/**
	 * Sent up as an event carrying this handle and down to children as applyState. Hidden children
	 * receive nothing.
	 */
	public void notifyState(int state) {
		if(parent != null) {
			parent.dispatchEvent(state, handle);
		}
		for(int i = 0; i < children.size(); i++) {
			Widget child = registry.getWidget(((Integer)children.get(i)).intValue());
			if(!child.hidden) {
				child.applyState(state);
			}
		}
	}
	
	public void onHide() {}

	/**
	 * Below capacity, any pointer is accepted; at capacity, only pointers already tracked are. For
	 * example, with maxTouches 2 and active [3,5], pointer 5 passes and pointer 7 does not.
	 */
	public boolean canAcceptTouch(int pointerId) {
		if(activeTouches.size() >= maxTouches) {
            Iterator iterator = activeTouches.iterator();
			do {
				if(!iterator.hasNext())
				    return false;
				int touchId = ((Integer)iterator.next()).intValue();
				if(pointerId == touchId)
				    return true;
        	} while(true);
        }
		else {
			return true;
		}
	}
	/**
	 * Status is written only after the notifications, so hooks running during them still see the
	 * old status. Leaving 1 for 0 or 2 first applies code 7 locally and drops touches. 0→1
	 * notifies code 6, while 2→1 is stored silently.
	 */
	public void setStatus(int newStatus) {
		if(newStatus != localState.status) {
			switch(newStatus) {
			case 0:
				 if(localState.status == 1) {
					 applyState(7);
					 touchOwners.clear();
					 activeTouches.clear();
				 }
				 notifyState(5);
				 onStateChanged(5);
				 break;
			case 1:
				 if(localState.status == 0) {
					 notifyState(6);
					 onStateChanged(6);
				 }
				 break;
			case 2:
				 if(localState.status == 1) {					 
					 applyState(7);
					 touchOwners.clear();
					 activeTouches.clear();
				 }
				 notifyState(8);
				 onStateChanged(8);
				 break;
			}
			localState.status = newStatus;
			transformDirty = true;
		}
	}
	
	public boolean isVisible() {
		return !hidden;
	}
	
	/**
	 * Releases any handle in the registry, not only this widget's children.
	 */
	public void removeWindow(int id) {
		registry.release(id);
	}
	
	public boolean isActive() {
		return !hidden && enabled;
	}

	public void removePressed(int handle) {
		for(Iterator iterator = pressedIds.iterator(); iterator.hasNext();) {
			 int pressedHandle = ((Integer)iterator.next()).intValue();
			if(handle == pressedHandle) {
				iterator.remove();
				break;
			}
		}
	}
	
	public boolean isShowActionRunning() {
		// True while this widget plays its show track, is ready and is not yet enabled, or while
		// any descendant does.
		if(actionRunning && actionController.getTrack().getId() == showActionId && ready && !enabled) {
			return true;
		}
		else {
			for(int i = 0; i < children.size(); i++) {
				Widget window = Globals.widgetRegistry.getWidget(((Integer)children.get(i)).intValue());
				if(window.isShowActionRunning()) {
					return true;
				}
			}
			return false;
		}
	}
	
	/**
	 * Skips duplicates, so each handle appears at most once in pressedIds.
	 */
	public void addPressed(int handle) {
		if(!containsPressed(handle)) {
			pressedIds.add(handle);
		}
	}
	
	public boolean isHideActionRunning() {
		if((actionRunning && actionController.getTrack().getId() == hideActionId && !ready)) {
			return true;
		}
		else {
			for(int i = 0; i < children.size(); i++) {
				Widget window = Globals.widgetRegistry.getWidget(((Integer)children.get(i)).intValue());
				if(window.isHideActionRunning()) {
					return true;
				}
			}
			return false;
		}
	}
	/**
	 * Waits until no show action runs in the subtree, then enables the widget, notifies code 10,
	 * and clears the pending flag. Called from setActive and on every update.
	 */
	public void checkPendingShow() {
		if(showing) {
			if(!isShowActionRunning()) {			
				enabled = true;
				notifyState(10);
				onStateChanged(10);
				onDeactivate();
				showing = false;
				return;
			}
		}
	}

	public boolean containsPressed(int handle) {
		for(Iterator iterator = pressedIds.iterator(); iterator.hasNext();) {
			 int pressedHandle = ((Integer)iterator.next()).intValue();
			if(handle == pressedHandle) {				
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Waits until no hide action runs in the subtree, then marks the widget hidden, notifies code
	 * 12, and calls onHide.
	 */
	public void checkPendingHide() {
		if(hiding) {
			if(!isHideActionRunning()) {
				hidden = true;
				notifyState(12);
				onStateChanged(12);
				onHide();
				hiding = false;
				return;
			}
		}
	}

	/**
	 * The child must already be registered; unlike addChild, this method does not register it.
	 */
	public void addChildById(int childHandle) {
		Widget child = registry.getWidget(childHandle);
		if(child != null && child.parent == null) {
			child.parent = this;
			children.add(childHandle);
			dirty = true;
		}
		else {
			Logger.logError("add Child fail!!!");
		}		
	}
	
	public float getX() {
		return localState.position.x;
	}
	
	public float getY() {
		return localState.position.y;
	}
	
	public float getDepth() {
		return depth;
	}
	
	public float getWidth() {
		return size.x;
	}
	
	public float getHeight() {
		return size.y;
	}
	
	public Point2 getPivot() {
		// Returns a copy, so changing the result does not move the pivot.
		return new Point2(localState.pivot);
	}
	
	public int getHandle() {
		return handle;
	}
	
	public int getRegistryHandle() {
		return handle;
	}
	
	public Widget getParent() {
		return parent;
	}

	public void render() {
		if(drawn) {
			draw(renderer);
			// The outline follows the widget's bounds, from 0 to width-1 and height-1.
			if(debugBorder) {
				renderer.drawLine(0.0F, 0.0F, getWidth() - 1.0F, 0.0F, 1.0F, new Color(0xffff0000));
				renderer.drawLine(getWidth() - 1.0F, 0.0F, getWidth() - 1.0F, getHeight() - 1.0F, 1.0F,new Color(0xffff0000));
				renderer.drawLine(0.0F, 0.0F, 0.0F, getHeight() - 1.0F, 1.0F,new Color(0xffff0000));
				renderer.drawLine(0.0F, getHeight() - 1.0F, getWidth() - 1.0F, getHeight() - 1.0F, 1.0F,new Color(0xffff0000));
			}
			// Children are drawn after this widget, so they appear over it in ascending depth;
			// onDrawn runs after all of them.
			for(int i = 0; i < children.size(); i++) {
				Widget window = registry.getWidget(((Integer)children.get(i)).intValue());
				window.render();
			}
			onDrawn(renderer);
		}
	}	

	public void update() {
		// A hidden widget skips all work, including its children's updates, and is not drawn.
		if(hidden) {
			drawn = false;
			return;
		}
		if(touchChanged) {
			for(Iterator iterator = pressedIds.iterator(); iterator.hasNext();) {
				int childHandle = ((Integer)iterator.next()).intValue();
				Widget child = registry.getWidget(childHandle);
				if(child != null && child.activeTouches.size() == 0) {
					// Sets status 0 on each pressed child that holds no pointers and gives it the
					// code 7 hook.
					child.setStatus(0);
					child.onStateChanged(7);
				}
			}
			touchChanged = false;
		}
		if(enabled) {
			onUpdate();
		}
		// Both branches apply the current frame. When playback ends, actionRunning is cleared
		// before onActionFinished, so callbacks see no running action.
		if(actionRunning) {
			actionController.step();
			if(actionController.isPlaying()) {
				applyAction(actionController.getFrame(), actionController.getTrack());
			}
			else {
				applyAction(actionController.getFrame(), actionController.getTrack());
				actionRunning = false;
				onActionFinished(actionController.getTrack().getId());
			}
		}
		// Runs after the action step, so this frame's pose is drawn, and before the children
		// update, so they inherit the current world state.
		if(transformDirty) {
			updateWorldTransform();
			transformDirty = false;
		}
		if(dirty) {
			sortChildren();
			dirty = false;
		}
		for(int i = 0; i < children.size(); i++) {
			Widget child = registry.getWidget(((Integer)children.get(i)).intValue());
			child.update();
		}
		drawn = true;
		
		// Runs after the children update, so the subtree's action flags are current.
		checkPendingShow();
		
		checkPendingHide();
	}

	/**
	 * A finished show action enables the widget unless a setActive show is pending. A finished
	 * hide action hides it unless a fade hide is pending, in which case checkPendingHide finishes
	 * it. The hook runs in every case.
	 */
	void onActionFinished(int actionId) {
		if(actionId == showActionId && ready && !enabled && !showing) {
			enabled = true;
			transformDirty = true;
			notifyState(10);
			onStateChanged(10);
		}
		else if(actionId == hideActionId && !ready && !hiding) {
    		hidden = true;
    		notifyState(12);
    		onStateChanged(12);
		}    		
		onStateFinished(actionId);
	}	
}
