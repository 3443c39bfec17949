package threads;

import tasks.ProbeTask;

/** Stand-in for the engine's task thread: a Thread that runs a ProbeTask's call(). */
public class TaskThread extends Thread {
    public final ProbeTask task;

    public TaskThread(ProbeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.call();
    }
}
