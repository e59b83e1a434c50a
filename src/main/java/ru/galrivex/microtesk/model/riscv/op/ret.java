/*
 * Models a return pseudo-operation with no operands: it prints as "ret", and both its encoding and
 * its behaviour come from a jalr built with register indices 0 and 1 and a zero 12-bit offset.
 * image returns that jalr's encoding unchanged, and action wraps the same jalr in instruction and
 * executes it. The two stay in step only while both build identical operands.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class ret extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ret", ret.class, null);
    }

    @Override public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // args is ignored because the operation declares no arguments.
      return new ret();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * init only casts its argument and sets nothing, yet syntax, image and action still call it
   * first.
   */
  @Override public void init(TemporaryVariables tempVars_) {
    final TempVars tempVars = (TempVars)tempVars_;
  }

  @Override public String syntax(TemporaryVariables tempVars_) {
    final TempVars tempVars = (TempVars)tempVars_;
    init(tempVars);
    return String.format(
        "ret"
    );
  }

  @Override public String image(TemporaryVariables tempVars_) { 
    final TempVars tempVars = (TempVars)tempVars_;
    init(tempVars);
    return String.format(
        "%s",
        new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), new X(new Immediate(Data.valueOf(Type.CARD(5), 1))), new Immediate(Data.valueOf(Type.CARD(12), 0))).image(tempVars)
    ); 
  }

  @Override public void action(ProcessingElement pe_, TemporaryVariables tempVars_) {
    final PE pe = (PE)pe_;
    final TempVars tempVars = (TempVars)tempVars_;
    init(tempVars);
    new instruction(new jalr(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), new X(new Immediate(Data.valueOf(Type.CARD(5), 1))), new Immediate(Data.valueOf(Type.CARD(12), 0)))).execute(pe, tempVars);
  }
}
