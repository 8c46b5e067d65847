/*
 * Measures wall-clock time in milliseconds between start and stop; while running, every getter
 * measures up to the current time.
 */
package kr.co.belteza.SmartTopo.Tools;

public class ElapsedTimer {

	public long startTime = 0;
	public long endTime = 0;
	public boolean run = false;

	public void start() {
		this.startTime = System.currentTimeMillis();
		this.run = true;
	}

	public void stop() {
		this.endTime = System.currentTimeMillis();
		this.run = false;
	}

	public long getElapsedTime() {
		return (run) ? System.currentTimeMillis() - startTime : endTime
				- startTime;
	}

	public long getElapsedTimeSecs() {
		return (run) ? (System.currentTimeMillis() - startTime) / 1000
				: (endTime - startTime) / 1000;
	}

	/**
	 * Seconds and minutes are remainders of 60 while hours are not wrapped: 3,725,000 ms gives 1
	 * hour, 2 minutes and 5 seconds.
	 */
	public long getSeconds() {
		return (run) ? ((System.currentTimeMillis() - startTime) / 1000) % 60
				: ((endTime - startTime) / 1000) % 60;
	}

	public long getMinutes() {
		return (run) ? (((System.currentTimeMillis() - startTime) / 1000) / 60) % 60
				: (((endTime - startTime) / 1000) / 60) % 60;
	}

	public long getHours() {
		return (run) ? (((System.currentTimeMillis() - startTime) / 1000) / 3600)
				: (((endTime - startTime) / 1000) / 3600);
	}

}
