package threads;

import kotlin.jvm.functions.Function0;

/** Stand-in for the thread that runs a background task: it calls the Function0's invoke(). */
public class TaskThread extends Thread {
    public final Function0 task;

    public TaskThread(Function0 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.invoke();
    }
}
