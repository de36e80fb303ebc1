/*
 * Maps integer handles to widgets, where a handle is the index into windows. Released slots are
 * set to null and their handles reused, oldest first. Release notifies code 11 before clearing the
 * slot, so the parent drops the handle.
 */
package com.engine.scene;

import com.engine.graphics.Logger;

import java.util.LinkedList;
import java.util.Vector;

public class WidgetRegistry
{

	/**
	 * Reuses a released handle before growing the table. For example, with size 3 and free [1],
	 * the widget gets 1; with no free handles, it gets 3. An already-registered widget returns -1.
	 */
	public int register(Widget widget)
	{
		int index = -1;
		if(widget != null) {
			if(widget.handle == -1) {
				// reuse a released handle before growing the table
				if(freeHandles.size() > 0) {			
					widget.handle = index = ((Integer)freeHandles.get(0)).intValue();				
					windows.set(((Integer)freeHandles.get(0)).intValue(), widget);
					freeHandles.remove(0);
				}
				else {
					index = windows.size();
					widget.handle = index;
					windows.add(widget);
				}
				return index;
			}
			else {
				Logger.logError("handle null and void!!!");
			}
		}
		Logger.logError("NULL Window!!!!");	
		return index;
	}

	public Widget getWidget(int handle)
	{
		Widget widget = (Widget)windows.get(handle);
		if(widget == null) {
			Logger.logError((new StringBuilder()).append("not found handle:").append(handle).append("window!!!!").toString());
		}
		return widget;
	}

	public void release(int handle)
	{
		Widget widget = (Widget)windows.get(handle);
		if(widget != null) {
			widget.notifyState(11);
			windows.set(handle, null);
			freeHandles.add(Integer.valueOf(handle));
		}
	}

	Vector windows;
	LinkedList freeHandles;

	public WidgetRegistry() {
		windows = new Vector(100);		
		freeHandles = new LinkedList();		
	}
}
