/*
 * Models the subw operation: action subtracts the low 32 bits of rs2 from the low 32 bits of rs1
 * and stores the sign-extended difference into rd, syntax prints the assembly text and image the
 * binary encoding. Info builds the bare operation, and its "#root" shortcut builds the same
 * operation wrapped in an instruction from the same three arguments.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class subw extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super (IsaPrimitiveKind.OP, "subw", subw.class, null);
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
      return new subw(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      // Same arguments as Info, but the result class is instruction, so the created object is the
      // wrapper rather than subw itself.
      super (IsaPrimitiveKind.OP, "subw", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new instruction(new subw(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X  rs1;
  public final X  rs2;

  public subw(final X rd, final X  rs1, final X  rs2) {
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
    return String.format("subw %s, %s, %s", this.rd.syntax(vars), this.rs1.syntax(vars), this.rs2.syntax(vars)) ;
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    // R-type fields with funct7 0100000 and funct3 000 as in sub; only the opcode 0111011 tells
    // the two images apart.
    return String.format("0100000%s%s000%s0111011", this.rs2.image(vars), this.rs1.image(vars), this.rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Bits above 31 of both sources are ignored. The 32-bit difference is widened with
    // Data.signExtend, so its bit 31 decides the upper bits of rd: low words 7 and 2 give 5, while
    // a difference with bit 31 set fills the upper bits with ones.
    this.rd.access(pe, vars).store(Data.signExtend(TypeDefs.XWORD, this.rs1.access(pe, vars).bitField(31, 0).load().subtract(this.rs2.access(pe, vars).bitField(31, 0).load())));
  }
}
