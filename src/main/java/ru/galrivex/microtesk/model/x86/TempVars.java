/*
 * Defines the scratch variables of the x86 model, such as operand holders, results, addressing
 * fields and sizes, and registers each one with the TemporaryVariables base in declaration order.
 * The constructor is private, so instances come only from the factory that newFactory returns.
 */
package ru.galrivex.microtesk.model.x86;

import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Memory;
import ru.galrivex.microtesk.model.memory.Memory.Kind;

public final class TempVars extends TemporaryVariables {
  public final Memory rm;
  public final Memory mod;
  public final Memory instr_size;
  public final Memory instruction_image_size;
  public final Memory base;
  public final Memory tmpdw_op1;
  public final Memory tmpdw_op2;
  public final Memory tmpb_op1;
  public final Memory tmpb_op2;
  public final Memory tmpb_res;
  public final Memory tmpw_op1;
  public final Memory tmpw_op2;
  public final Memory tmpw_res;

  private TempVars() {
    // rm is declared CARD(3) and mod CARD(2), which gives them the value ranges 0..7 and 0..3.
    rm = Memory.def(Kind.VAR,"rm", Type.CARD(3), 1);
    mod = Memory.def(Kind.VAR,"mod", Type.CARD(2), 1);
    instr_size = Memory.def(Kind.VAR,"instr_size", TypeDefs.SIZE, 1);
    instruction_image_size = Memory.def(Kind.VAR,"instruction_image_size", TypeDefs.SIZE, 1);
    base = Memory.def(Kind.VAR,"base", TypeDefs.ADDR, 1);
    tmpdw_op1 = Memory.def(Kind.VAR,"tmpdw_op1", TypeDefs.DWORD, 1);
    tmpdw_op2 = Memory.def(Kind.VAR,"tmpdw_op2", TypeDefs.DWORD, 1);
    tmpb_op1 = Memory.def(Kind.VAR,"tmpb_op1", TypeDefs.BYTE, 1);
    tmpb_op2 = Memory.def(Kind.VAR,"tmpb_op2", TypeDefs.BYTE, 1);
    // The result holders are one bit wider than their operands, CARD(9) for 8-bit bytes and
    // CARD(17) for 16-bit words, so a sum such as 0xFF + 0x01 = 0x100 keeps its carry bit.
    tmpb_res = Memory.def(Kind.VAR,"tmpb_res", Type.CARD(9), 1);
    tmpw_op1 = Memory.def(Kind.VAR,"tmpw_op1", TypeDefs.WORD, 1);
    tmpw_op2 = Memory.def(Kind.VAR,"tmpw_op2", TypeDefs.WORD, 1);
    tmpw_res = Memory.def(Kind.VAR,"tmpw_res", Type.CARD(17), 1);

    // Each field is registered exactly once, so a new variable needs both a definition above and a
    // matching addVariable call here.
    addVariable(rm);
    addVariable(mod);
    addVariable(instr_size);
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

  private static final class TempVarsFactory implements Factory {
    @Override
    public TempVars create() {
      return new TempVars();
    }
  }

  public static Factory newFactory() {
    return new TempVarsFactory();
  }
}
