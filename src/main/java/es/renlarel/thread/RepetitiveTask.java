/*
 * Calls the subclass check isNecessaryANewRepetition every elapsed milliseconds on a Handler bound
 * to the constructing thread's looper, rescheduling only while the check returns true and the task
 * is not paused. start arms the first run, and pause and stop remove pending callbacks. After stop
 * the handler is null, so a later start has no effect.
 */
package es.renlarel.thread;

import android.os.Handler;

public abstract class RepetitiveTask {

	private final long elapsed;
	private Handler gestor;

	public RepetitiveTask(long elapsed) {
		this.elapsed = elapsed;
		gestor = new Handler();
	}

	private final Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				// paused is tested again after the subclass call, because that call may pause the
				// task.
				if(!paused)
					if(isNecessaryANewRepetition())
						if(!paused)
							gestor.postDelayed(this, elapsed);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	};

	private void eliminarCallbacks() {
		try {
			if(gestor != null) gestor.removeCallbacks(runnable);
		} catch (Throwable e) {}
	}

	private boolean paused = true;

	public void start() {
		if(paused) {
			try {
				gestor.postDelayed(runnable, elapsed);
				paused = false;
			} catch (Throwable e) {}
		}
	}

	public void pause() {
		if(!paused) {
			eliminarCallbacks();
			paused = true;
		}
	}

	public void stop() {
		try {
			eliminarCallbacks();
			gestor = null;
		} catch (Throwable e) {}
	}

	public abstract boolean isNecessaryANewRepetition();
}
