/*
 * Models the sub operation: action stores rs1 minus rs2 into rd, syntax prints the assembly text
 * and image builds the binary encoding from the operands' own images. Info creates the bare
 * operation from a name-keyed argument map, while the shortcut registered under "#root" creates
 * the same operation already wrapped in an instruction, so either level can be requested with the
 * same three arguments.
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

public final class sub extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super (IsaPrimitiveKind.OP, "sub", sub.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new sub(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      // The class given here is instruction, so what this info builds is the wrapper, not a bare
      // sub.
      super (IsaPrimitiveKind.OP, "sub", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      // An entry of another type in args throws ClassCastException at the casts above.
      return new instruction(new sub(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X  rs1;
  public final X  rs2;

  public sub(final X rd, final X  rs1, final X  rs2) {
    // Checked only when assertions are enabled: each operand must be accepted by X.INFO.
    assert (X.INFO.isSupported(rd));
    assert (X.INFO.isSupported(rs1));
    assert (X.INFO.isSupported(rs2));

    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    return String.format("sub %s, %s, %s", this.rd.syntax(vars), this.rs1.syntax(vars), this.rs2.syntax(vars)) ;
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    // Fields follow the RISC-V R-type layout: funct7 0100000, rs2, rs1, funct3 000, rd, opcode
    // 0110011; with five-character operand images the string is 7+5+5+3+5+7 = 32 characters.
    return String.format("0100000%s%s000%s0110011", this.rs2.image(vars), this.rs1.image(vars), this.rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Both sources are loaded before rd is written, so rd may name the same operand as rs1 or rs2;
    // for example rs1 = 9 and rs2 = 4 leave 5 in rd.
    this.rd.access(pe, vars).store(this.rs1.access(pe, vars).load().subtract(this.rs2.access(pe, vars).load()));
  }
}
