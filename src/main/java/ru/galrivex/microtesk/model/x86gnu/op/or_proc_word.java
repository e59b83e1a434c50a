/*
 * Computes the bitwise OR of two word immediates and sets flags from the result, as an internal
 * helper that operations such as or_r16i16 construct and execute. The result goes to the shared
 * temporary tmpw_res, and the flags go to CF, OF, SF and ZF in the processing element, so callers
 * read tmpw_res after execute. It defines no syntax or image and has no instruction shortcut.
 */
package ru.galrivex.microtesk.model.x86gnu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86gnu.PE;
import ru.galrivex.microtesk.model.x86gnu.TempVars;
import ru.galrivex.microtesk.model.x86gnu.TypeDefs;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class or_proc_word extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "or_proc_word", or_proc_word.class, null);

      addArgument("op1", TypeDefs.WORD);
      addArgument("op2", TypeDefs.WORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate op1 = (Immediate) getArgument("op1", args);
      final Immediate op2 = (Immediate) getArgument("op2", args);

      return new or_proc_word(op1, op2);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate op1;
  public final Immediate op2;

  public or_proc_word(Immediate op1, Immediate op2) {
    // INTERNAL marks this operation as a helper, unlike the NORMAL operations that build it.
    modifier = Primitive.Modifier.INTERNAL;
    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // The OR result is zero-extended to 17 bits before it is stored. The flag updates below read
    // only bits 15..0.
    vars__.tmpw_res.access().store(
      Data.zeroExtend(Type.CARD(17), op1.access().load().or(op2.access().load())));
    // This operation always clears CF and OF, whatever the operands are.
    pe__.CF.access().store(Data.valueOf(TypeDefs.BIT, 0));
    pe__.OF.access().store(Data.valueOf(TypeDefs.BIT, 0));
    // SF copies bit 15, and ZF is set only when bits 15..0 are all zero. For example, 0x8000 OR
    // 0x0001 gives 0x8001, so SF is 1 and ZF is 0; 0 OR 0 gives SF 0 and ZF 1.
    pe__.SF.access().store(vars__.tmpw_res.access().bitField(15, 15).load());
    pe__.ZF.access().store(
        Data.valueOf(
            TypeDefs.BIT,
            vars__.tmpw_res.access().bitField(15, 0).load().equals(Data.valueOf(Type.CARD(16), 0))));
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
  }
}
