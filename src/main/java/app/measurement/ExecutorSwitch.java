package app.measurement;

import java.util.concurrent.Executor;

import executors.TaskExecutors;

/**
 * Mode is fixed at construction. MeasurementClient always passes 0, so manager callbacks run on
 * whatever thread delivers them.
 */
public final class ExecutorSwitch
  implements Executor
{
  public final int mode;
  
  public ExecutorSwitch(int paramInt)
  {
    mode = paramInt;
  }
  
  // mode 0 runs the task on the calling thread, any other mode on the disk executor
  @Override
  public final void execute(Runnable paramRunnable)
  {
    switch (mode)
    {
    case 0: 
      paramRunnable.run();
      return;
    default: 
      TaskExecutors.getInstance().delegate.diskExecutor.execute(paramRunnable);
      return;
    }
  }
}
