/*
 * Declares three one-element BYTE variables of kind VAR (SRC1, SRC2 and DEST) and passes them to
 * addVariable in that order. Instances come only from the factory returned by newFactory, because
 * the constructor is private.
 */
package ru.galrivex.microtesk.model.cpu;

import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Memory;

public final class TempVars extends TemporaryVariables {
  public  final Memory SRC1 = Memory.def(Memory.Kind.VAR, "SRC1", TypeDefs.BYTE, 1L);
  public  final Memory SRC2 = Memory.def(Memory.Kind.VAR, "SRC2", TypeDefs.BYTE, 1L);
  public  final Memory DEST = Memory.def(Memory.Kind.VAR, "DEST", TypeDefs.BYTE, 1L);

  private TempVars()
  {
    addVariable(this.SRC1);
    addVariable(this.SRC2);
    addVariable(this.DEST);
  }

  private static final class TempVarsFactory implements Factory
  {
    @Override
    public TempVars create()
    {
      return new TempVars();
    }
  }

  public static Factory newFactory()
  {
    return new TempVarsFactory();
  }
}
