package ru.galrivex.microtesk.model.x86gnu;

import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Memory;
import ru.galrivex.microtesk.model.memory.Memory.Kind;

/**
 * Per-instruction scratch variables, each a one-element VAR memory. Instances come only from the
 * factory, and each create() call yields a fresh set.
 */
public final class TempVars extends TemporaryVariables {
  /**
   * rm holds 0..7 (3 bits) and mod holds 0..3 (2 bits).
   */
  public final Memory rm = Memory.def(Kind.VAR, "rm", Type.CARD(3), 1);
  public final Memory mod = Memory.def(Kind.VAR, "mod", Type.CARD(2), 1);
  public final Memory instruction_image_size = Memory.def(Kind.VAR, "instruction_image_size", TypeDefs.SIZE, 1);
  public final Memory base = Memory.def(Kind.VAR, "base", TypeDefs.addR, 1);
  public final Memory tmpdw_op1 = Memory.def(Kind.VAR, "tmpdw_op1", TypeDefs.DWORD, 1);
  public final Memory tmpdw_op2 = Memory.def(Kind.VAR, "tmpdw_op2", TypeDefs.DWORD, 1);
  public final Memory tmpb_op1 = Memory.def(Kind.VAR, "tmpb_op1", TypeDefs.BYTE, 1);
  public final Memory tmpb_op2 = Memory.def(Kind.VAR, "tmpb_op2", TypeDefs.BYTE, 1);
  /**
   * Nine bits, one more than a byte, hold a byte sum with its carry, e.g. 0xFF + 0xFF = 0x1FE.
   */
  public final Memory tmpb_res = Memory.def(Kind.VAR, "tmpb_res", Type.CARD(9), 1);
  public final Memory tmpw_op1 = Memory.def(Kind.VAR, "tmpw_op1", TypeDefs.WORD, 1);
  public final Memory tmpw_op2 = Memory.def(Kind.VAR, "tmpw_op2", TypeDefs.WORD, 1);
  /**
   * Seventeen bits, one more than a word, hold a word sum with its carry.
   */
  public final Memory tmpw_res = Memory.def(Kind.VAR, "tmpw_res", Type.CARD(17), 1);

  private TempVars() {
    addVariable(rm);
    addVariable(mod);
    addVariable(instruction_image_size);
    addVariable(base);
    addVariable(tmpdw_op1);
    addVariable(tmpdw_op2);
    addVariable(tmpb_op1);
    addVariable(tmpb_op2);
    addVariable(tmpb_res);
    addVariable(tmpw_op1);
    addVariable(tmpw_op2);
    addVariable(tmpw_res);
  }

  private static final class TempVarsFactory
      implements TemporaryVariables.Factory {
    @Override
    public TempVars create() {
      return new TempVars();
    }
  }

  public static TemporaryVariables.Factory newFactory() {
    return new TempVarsFactory();
  }
}
