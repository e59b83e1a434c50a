/*
 * Models the register-register and operation: action stores the bitwise AND of rs1 and rs2 into
 * rd. Info builds it from the named arguments rd, rs1 and rs2 and registers Info_instruction under
 * "#root" to wrap it in an instruction. syntax and image give the assembly text and the binary
 * encoding.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class and extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "and", and.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      // Registers a second factory under "#root". It builds the same operation wrapped in an
      // instruction.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new and(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {

    Info_instruction() {
      super(IsaPrimitiveKind.OP, "and", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new instruction(new and(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public and(final X rd, final X rs1, final X rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Operands are printed in argument order, rd, rs1, rs2, unlike the encoding below.
    return String.format("and %s, %s, %s", rd.text(vars), rs1.text(vars), rs2.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    // Unlike the atomic operations, the register images are inserted without padding. The fixed
    // parts take 17 characters, so the result is 32 characters long only when each image is
    // exactly five. The fields run rs2, rs1, rd.
    return String.format("0000000%s%s111%s0110011", rs2.image(vars), rs1.image(vars), rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Both sources are loaded before rd is stored, so rd may be rs1 or rs2. For example, 1100 AND
    // 1010 stores 1000.
    rd.access(pe, vars).store(rs1.access(pe, vars).load().and(rs2.access(pe, vars).load()));
  }
}
