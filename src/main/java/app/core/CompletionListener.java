/*
 * Adapts task completion so that any finished PendingTask triggers the completion handling in
 * Utilities for the held activity; the task argument itself is ignored.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.utils.Utilities;

import tasks.PendingTask;
import tasks.TaskCompleteListener;

public final class CompletionListener implements TaskCompleteListener
{

     public final FragmentActivity context;

     public CompletionListener(FragmentActivity context)
     {
          this.context = context;
     }

     @Override
     public final void onComplete(PendingTask it)
     {
          Utilities.Companion.handleTaskComplete(context);
     }
}
