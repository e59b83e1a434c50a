/*
 * Computes the 16-bit OR shared by the word-sized or instructions. action ORs two WORD immediates,
 * keeps the result in the shared temporary tmpw_res and sets CF, OF, SF and ZF from it. Callers
 * such as or_r16i16 and or_r16r16 build this op, run execute, then copy tmpw_res bits 15..0 to
 * their destination, so the temporary carries the result between the two steps.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class or_proc_word extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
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

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate op1;
  public final Immediate op2;

  /**
   * Both immediates must have type WORD, which the callers arrange by adding a WORD zero before
   * wrapping them.
   */
  public or_proc_word(Immediate op1, Immediate op2) {
    assert TypeDefs.WORD.equals(op1.getType());
    assert TypeDefs.WORD.equals(op2.getType());
    this.op1 = op1;
    this.op2 = op2;

    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars temporaries = (TempVars) tempVars;

    // The OR is zero-extended to 17 bits, so bit 16 is always 0 and only bits 15..0 hold the
    // result.
    temporaries.tmpw_res.access().store(Data.zeroExtend(Type.CARD(17), op1.access().load().or(op2.access().load())));
    // An OR never carries or overflows, so CF and OF are both cleared.
    pe.CF.access().store(Data.valueOf(TypeDefs.BIT, 0));
    pe.OF.access().store(Data.valueOf(TypeDefs.BIT, 0));
    // SF copies the top bit of the 16-bit result: 0x8000 | 0x0001 = 0x8001 gives SF = 1.
    pe.SF.access().store(temporaries.tmpw_res.access().bitField(15, 15).load());
    // ZF is 1 only when bits 15..0 are all zero, which happens only when both operands are 0.
    pe.ZF.access().store(Data.valueOf(TypeDefs.BIT, temporaries.tmpw_res.access().bitField(15, 0).load().equals(Data.valueOf(Type.CARD(16), 0))));
  }
}
