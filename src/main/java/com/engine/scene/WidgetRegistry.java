package com.engine.scene;

import com.engine.graphics.Logger;

import java.util.LinkedList;
import java.util.Vector;

public class WidgetRegistry
{

	public int register(Widget Widget)
	{
		int index = -1;
		if(Widget != null) {
			if(Widget.handle == -1) {
				// reuse a released handle before growing the table
				if(freeHandles.size() > 0) {			
					Widget.handle = index = ((Integer)freeHandles.get(0)).intValue();				
					windows.set(((Integer)freeHandles.get(0)).intValue(), Widget);
					freeHandles.remove(0);
				}
				else {
					index = windows.size();
					Widget.handle = index;
					windows.add(Widget);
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
		Widget Widget = (Widget)windows.get(handle);
		if(Widget == null) {
			Logger.logError((new StringBuilder()).append("not found handle:").append(handle).append("window!!!!").toString());
		}
		return Widget;
	}

	public void release(int handle)
	{
		Widget Widget = (Widget)windows.get(handle);
		if(Widget != null) {
			Widget.notifyState(11);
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
