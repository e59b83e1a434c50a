/*
 * Models bltz rs, offset as blt with register index 0 as the second source, so the branch compares
 * rs against that register. syntax prints the two-operand form. image and action both build the
 * equivalent blt and delegate encoding and execution to it. Info yields a bare bltz, and the
 * "#root" shortcut Info_instruction yields the same wrapped in an instruction. The offset keeps
 * its BRANCH_OFFSET_M2 mode so it can be handed to blt unchanged.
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
import ru.galrivex.microtesk.model.riscv.mode.BRANCH_OFFSET_M2;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class bltz extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bltz", bltz.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", BRANCH_OFFSET_M2.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs = (X) getArgument("rs", args);
      final IsaPrimitive offset = getArgument("offset", args);
      return new bltz(rs, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bltz", instruction.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", BRANCH_OFFSET_M2.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs = (X) getArgument("rs", args);
      final IsaPrimitive offset = getArgument("offset", args);
      return new instruction(new bltz(rs, offset));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs;
  public final IsaPrimitive offset;

  /**
   * rs must be an X register and offset a BRANCH_OFFSET_M2 value, checked only with assertions
   * enabled, because both are later handed to blt as they are.
   */
  public bltz(final X rs, final IsaPrimitive offset) {
    assert X.INFO.isSupported(rs);
    assert BRANCH_OFFSET_M2.INFO.isSupported(offset);
    this.rs = rs;
    this.offset = offset;
    addArgument("rs", rs);
    addArgument("offset", offset);
  }

  public String syntax(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    return String.format("bltz %s, %s", rs.text(_temp), offset.text(_temp));
  }

  @Override
  public String image(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    // Uses plain %s rather than %32s, so the width and padding of the result come entirely from
    // blt's image.
    return String.format("%s",
        (new blt(rs, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), offset)).image(_temp));
  }

  /**
   * Register index 0 is placed as blt's second source, so the branch decision is whatever blt
   * computes for rs against that register. The PC update is also done by blt.
   */
  public void action(ProcessingElement processingElement, TemporaryVariables temp) {
    PE _pe = (PE) processingElement;
    TempVars _temp = (TempVars) temp;
    (new blt(rs, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), offset)).execute(_pe, _temp);
  }
}
