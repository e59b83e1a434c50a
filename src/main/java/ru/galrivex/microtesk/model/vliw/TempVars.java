package ru.galrivex.microtesk.model.vliw;

import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Memory;

/**
 * The variables one vliw word shares between its two channels: the address of the next word, and
 * the branch that either channel requests.
 */
public final class TempVars extends TemporaryVariables {
  public final Memory NIA = Memory.def(Memory.Kind.VAR, "NIA", TypeDefs.WORD, 1);
  public final Memory JMPADDR = Memory.def(Memory.Kind.VAR, "JMPADDR", TypeDefs.WORD, 1);
  public final Memory BRANCH = Memory.def(Memory.Kind.VAR, "BRANCH", TypeDefs.BIT, 1);
  /**
   * 33 bits hold the sum or difference of two words with its carry, which tells an overflow.
   */
  public final Memory temp = Memory.def(Memory.Kind.VAR, "temp", Type.CARD(33), 1);

  private TempVars() {
    addVariable(NIA);
    addVariable(JMPADDR);
    addVariable(BRANCH);
    addVariable(temp);
  }

  private static final class TempVarsFactory implements Factory<TempVars> {
    @Override
    public TempVars create() {
      return new TempVars();
    }
  }

  public static Factory<TempVars> newFactory() {
    return new TempVarsFactory();
  }
}
