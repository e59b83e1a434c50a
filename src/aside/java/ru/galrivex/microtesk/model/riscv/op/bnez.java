/*
 * Models bnez rs, offset as bne rs, x0, offset, using register index 0 as the second source.
 * syntax prints the short two-operand form. image and action both construct that bne and delegate,
 * so encoding and branching follow bne: the offset is initialised into jump_imm12 before encoding,
 * and a taken branch adds twice the sign-extended offset to PC. Info gives a bare bnez, and the
 * "#root" shortcut Info_instruction gives one wrapped in an instruction.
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

public final class bnez extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bnez", bnez.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", BRANCH_OFFSET_M2.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs = (X) getArgument("rs", args);
      final IsaPrimitive offset = getArgument("offset", args);
      return new bnez(rs, offset);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bnez", instruction.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", BRANCH_OFFSET_M2.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rs = (X) getArgument("rs", args);
      final IsaPrimitive offset = getArgument("offset", args);
      return new instruction(new bnez(rs, offset));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rs;
  public final IsaPrimitive offset;

  /**
   * Both asserts mirror the checks bne makes, so an operand that passes here is also accepted when
   * it is forwarded to bne.
   */
  public bnez(final X rs, final IsaPrimitive offset) {
    assert X.INFO.isSupported(rs);
    assert BRANCH_OFFSET_M2.INFO.isSupported(offset);
    this.rs = rs;
    this.offset = offset;
    addArgument("rs", rs);
    addArgument("offset", offset);
  }

  public String syntax(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    return String.format("bnez %s, %s", rs.text(_temp), offset.text(_temp));
  }

  @Override
  public String image(TemporaryVariables temp) {
    TempVars _temp = (TempVars) temp;
    // Plain %s adds no padding here, because bne's image already pads to 32 characters with %32s.
    return String.format("%s",
        (new bne(rs, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), offset)).image(_temp));
  }

  /**
   * The branch is taken when rs differs from the value read through register index 0. The PC
   * arithmetic is done entirely inside bne.action.
   */
  public void action(ProcessingElement processingElement, TemporaryVariables temp) {
    PE _pe = (PE) processingElement;
    TempVars _temp = (TempVars) temp;
    (new bne(rs, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), offset)).execute(_pe, _temp);
  }
}
