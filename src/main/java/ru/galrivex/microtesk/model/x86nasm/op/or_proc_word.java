/*
 * Computes a bitwise OR of two word values and updates the flags, as a helper that other ops run
 * through execute. The result is left in the shared tmpw_res temporary, where callers read it back
 * after execute returns. There is no syntax or image method here, and Info registers no
 * instruction shortcut.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class or_proc_word extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "or_proc_word", or_proc_word.class, null);
      addArgument("op1", TypeDefs.WORD);
      addArgument("op2", TypeDefs.WORD);
    }
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate op1 = (Immediate)getArgument("op1", args);
      final Immediate op2 = (Immediate)getArgument("op2", args);
      return new or_proc_word(op1, op2);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate op1;
  public final Immediate op2;

  public or_proc_word(Immediate op1, Immediate op2)
  {
    // Unlike the instruction ops in this package, this one is flagged INTERNAL.
    this.modifier = Primitive.Modifier.INTERNAL;
    this.op1 = op1;
    this.op2 = op2;
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;

    // The OR result is zero-extended to 17 bits before it is stored; for example, 0x8000 | 0x0001
    // leaves 0x8001 in a 17-bit tmpw_res.
    vars__.tmpw_res.access().store(Data.zeroExtend(Type.CARD(17), op1.access().load().or(op2.access().load())));
    // CF and OF are cleared whatever the operands are.
    pe__.CF.access().store(Data.valueOf(TypeDefs.BIT, 0));
    pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, 0));
    // SF copies bit 15 of the result, so 0x8001 sets it and 0x0FF0 clears it.
    pe__.SF.access().store(vars__.tmpw_res.access().bitField(15, 15).load());
    // ZF is 1 only when bits 15..0 are all zero, as with 0 | 0. The boolean from equals is turned
    // into a BIT value.
    pe__.ZF.access().store(Data.valueOf(TypeDefs.BIT, vars__.tmpw_res.access().bitField(15, 0).load().equals(Data.valueOf(Type.CARD(16), 0))));
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;

  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;

  }
}
