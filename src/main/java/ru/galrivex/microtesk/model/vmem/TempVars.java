/*
 * Temporary-variable set for vmem that declares no variables of its own. Each call to its
 * factory's create returns a new, separate instance.
 */
package ru.galrivex.microtesk.model.vmem;

import ru.galrivex.microtesk.model.TemporaryVariables;

public final class TempVars extends TemporaryVariables
{
  private TempVars()
  {
  }

  private static final class TempVarsFactory implements TemporaryVariables.Factory
  {
    @Override
    public TempVars create()
    {
      return new TempVars();
    }
  }

  public static TemporaryVariables.Factory newFactory()
  {
    return new TempVarsFactory();
  }
}
