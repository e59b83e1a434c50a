/*
 * Models the xor operation: action stores the bitwise exclusive OR of rs1 and rs2 into rd, syntax
 * prints the assembly text and image the R-type encoding. Info creates the bare operation from a
 * name-keyed map, and its "#root" shortcut, Info_instruction, creates the same operation wrapped
 * in an instruction.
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

public final class xor extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super (IsaPrimitiveKind.OP, "xor", xor.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      // Registering the shortcut here makes the wrapped form reachable from xor's own info, with
      // the same three arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new xor(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super (IsaPrimitiveKind.OP, "xor", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      // The wrapper receives a freshly built xor, so the constructor's assertions apply on this
      // path too.
      return new instruction(new xor(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X  rs1;
  public final X  rs2;

  public xor(final X rd, final X  rs1, final X  rs2) {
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
    return String.format("xor %s, %s, %s", this.rd.syntax(vars), this.rs1.syntax(vars), this.rs2.syntax(vars)) ;
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    // funct7 0000000, funct3 100, opcode 0110011: the same opcode as sub, told apart only by
    // funct7 and funct3.
    return String.format("0000000%s%s100%s0110011", this.rs2.image(vars), this.rs1.image(vars), this.rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Both operands are loaded before rd is written, so rd may equal rs1 or rs2; 0b1100 xor 0b1010
    // gives 0b0110, and an operand xored with itself gives 0.
    this.rd.access(pe, vars).store(this.rs1.access(pe, vars).load().xor(this.rs2.access(pe, vars).load()));
  }
}
