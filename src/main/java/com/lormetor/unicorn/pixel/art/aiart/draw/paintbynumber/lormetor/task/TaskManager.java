package com.lormetor.unicorn.pixel.art.aiart.draw.paintbynumber.lormetor.task;

/**
 * this interface can manage task,use for update view in non-ui thread
 * 
 */
public interface TaskManager {
	
	/**
	 * run a task in UI Thread
	 * 
	 * @param task
	 */
	void runTaskCallback(Runnable task);
}
