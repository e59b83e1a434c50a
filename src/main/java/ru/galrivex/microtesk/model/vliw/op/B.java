/*
 * Models an unconditional relative branch. action does not move the program counter itself; it
 * records the branch in the temporary variables by setting BRANCH to 1 and writing the target to
 * JMPADDR. The target is NIA plus the sign-extended offset shifted left by three. Info declares a
 * single offset argument described by BRANCH_OFFSET, and syntax and image read that same operand.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.BRANCH_OFFSET;

public final class B extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "B", B.class, null);
      addArgument("offset", BRANCH_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive offset = getArgument("offset", args);
      return new B(offset);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive offset;

  public B(final IsaPrimitive offset) {
    this.offset = offset;
    addArgument("offset", offset);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    return String.format("B <label>%d", offset.access(null, v).load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars v = (TempVars) tempVars;
    // The offset image follows a fixed sixteen-bit prefix.
    return String.format("0001000000000000%s", offset.image(v));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE m = (PE) procElem;
    final TempVars v = (TempVars) tempVars;
    v.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // Worked example: an offset of -2 sign-extends to a WORD value of -2 and shifts to -16, so
    // JMPADDR becomes NIA minus 16. Each offset unit is therefore eight, and sign extension keeps
    // backward branches negative.
    v.JMPADDR.access()
        .store(v.NIA.access().load().add(
            Data.signExtend(TypeDefs.WORD, offset.access(m, v).load()).shiftLeft(
                Data.valueOf(TypeDefs.WORD, 3))));
  }
}
