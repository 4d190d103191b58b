/*
 * Shows dialog 1 from the UI thread, because CheckUpdateTask reaches this decision in its
 * background step.
 */
package fenvarel.savefromfacebook;

class ShowDialogRunnable implements Runnable {
    final CheckUpdateTask checkTask;

    ShowDialogRunnable(CheckUpdateTask checkupdatetask) {
        checkTask = checkupdatetask;
    }

    public void run() {
        checkTask.activity.showDialog(1);
    }
}
