// Written from its caller (ClickListener kind 28, the payer page's Continue: TaskRunner.execute(PaymentTask(viewModel, n))):
// runs a task of the page at once, on the caller's (main) thread, since the task posts the page's events.
package common

/**
 * Runs the task synchronously on the calling thread and returns once run finishes; an exception
 * from the task reaches the caller.
 */
object TaskRunner {
    fun execute(task: Runnable) = task.run()
}
