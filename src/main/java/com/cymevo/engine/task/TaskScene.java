/*
 * Screen that runs deferred tasks on each update while active. Scheduled tasks whose timers have
 * finished move into a list tagged with their elapsed time. That list is sorted by time, eligible
 * tasks run in order, and then the list is cleared. Subclasses steer this through shouldRun and
 * onTaskDone. The screen also mutes audio and switches the play layer to the pause layer when
 * onConfirmRelease fires, recording in mutedBeforePause whether sound was already off.
 */
package com.cymevo.engine.task;

import android.view.KeyEvent;

import com.engine.scene.NamedScreen;
import com.engine.scene.NumberDrawer;
import com.cymevo.StreetGunfight.GameEntry;
import com.cymevo.StreetGunfight.GameUtil;
import com.cymevo.StreetGunfight.LevelConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 界面
 */
public class TaskScene extends NamedScreen {
	List tasks = new ArrayList();
	LinkedList pendingTasks = new LinkedList();
	/**
	 * Static, so it is shared by all instances; ReloadScene reads it to decide whether to unmute.
	 */
	public static boolean mutedBeforePause = false;
	TimeComparator comparator = new TimeComparator();

	public TaskScene(String name) {
		super(name);
	}

	/** 执行任务 */
	public void runTasks() {
		Iterator pt = pendingTasks.iterator();
		Iterator it = tasks.iterator();
		while (pt.hasNext()) {
			ScheduledTask sht = (ScheduledTask) pt.next();
			if (sht.isDone()) {
				tasks.add(new TimedEntry(sht.elapsed(), sht.task));
				sht.release();
				// Removing through the iterator lets pendingTasks shrink during the walk.
				pt.remove();
			}
		}
		if (it.hasNext()) {
			Collections.sort(tasks, comparator);
			int n = tasks.size();
			for (int j = 0; j < n; j++) {
				Task task = ((TimedEntry) tasks.get(j)).task;
				// A task runs if the hook forces it or if it reports finished. The base Task
				// reports finished, so by default every moved task runs.
				if (shouldRun(task) || task.isFinished()) {
					task.run();
					onTaskDone(task);
				}
			}
			// Entries that did not run are dropped with the rest rather than kept for a later
			// update.
			tasks.clear();
		}
	}

	@Override
	public void draw(NumberDrawer surface) {

	}

	@Override
	public void onCancelRelease() {
		if (!GameEntry.ready && !mutedBeforePause) {
			GameUtil.audioManager.setMuted(false);
		}
	}

	@Override
	public void onConfirmRelease() {
		mutedBeforePause = GameUtil.audioManager.isMuted();
		if (!mutedBeforePause) {
			GameUtil.audioManager.setMuted(true);
		}
		if (GameUtil.stageManager.isTopLayer(LevelConfig.PLAY)) {
			GameUtil.stageManager.getLayer(LevelConfig.PLAY).switchTo(LevelConfig.PAUSE);
		}
	}

	@Override
	public void onEnter() {

	}

	@Override
	public void onExit() {

	}

	@Override
	public void onConfirm() {
	}

	@Override
	public boolean onKeyDown(int arg0, KeyEvent arg1) {
		return false;
	}

	@Override
	public boolean onKeyUp(int arg0, KeyEvent arg1) {
		return false;
	}

	@Override
	public void onStateFinished(int arg0) {
	}

	@Override
	public boolean onTouchDown(int arg0, float arg1, float arg2) {
		return false;
	}

	@Override
	public boolean onTouchMove(int arg0, float arg1, float arg2) {
		return false;
	}

	@Override
	public boolean onTouchUp(int arg0, float arg1, float arg2) {
		return false;
	}

	@Override
	public void onUpdate() {
		if (isActive())
			runTasks();
	}

	/**
	 * 钩子，任务完成时默认不做事。子类可继承并实现。
	 * 
	 * @param task
	 *            完成的任务
	 */
	public void onTaskDone(Task task) {
	}

	/**
	 * 钩子，是否强制执行任务，默认否。子类可继承并实现。
	 * 
	 * @param task
	 *            待执行的任务
	 */
	public boolean shouldRun(Task task) {
		return false;
	}
}
