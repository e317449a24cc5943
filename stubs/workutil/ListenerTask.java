// Stand-in for androidx work manager's future listener runnable.
package workutil;

public final class ListenerTask implements Runnable {
    public ListenerTask(int kind, Object target, Object result) {
    }

    @Override
    public void run() {
    }
}
