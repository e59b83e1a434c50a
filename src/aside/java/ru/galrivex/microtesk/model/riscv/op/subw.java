/*
 * Models the RISC-V subw operation, a 32-bit subtraction whose result is sign-extended to full
 * register width. The INFO descriptor declares the three register operands and builds instances,
 * and its "#root" shortcut builds the same operation wrapped in an instruction. syntax prints the
 * mnemonic with operand text, image assembles the encoding from fixed bits and operand images, and
 * action computes the result into rd.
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

/** Defines subw ISA primitive.
 */

public final class subw extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd 
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "subw", subw.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);

      // Lets a "#root" request obtain a ready instruction around subw without building the bare op
      // first.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = 
        (X) getArgument("rd", args);

      final X rs1 = 
        (X) getArgument("rs1", args);

      final X rs2 = 
        (X) getArgument("rs2", args);

      return new subw(rd, rs1, rs2);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd 
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "subw", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = 
        (X) getArgument("rd", args);

      final X rs1 = 
        (X) getArgument("rs1", args);

      final X rs2 = 
        (X) getArgument("rs2", args);

      return new instruction(new subw(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public subw(final X rd, final X rs1, final X rs2)
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    return String.format("subw %s, %s, %s",
      rd.text(vars), rs1.text(vars), rs2.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    // Same field layout as sub, but the trailing opcode 0111011 marks the 32-bit form. rs2 comes
    // before rs1 in the string because higher bits come first.
    return String.format("0100000%s%s000%s0111011",
      rs2.image(vars), rs1.image(vars), rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem,
        final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Both sources are cut to bits 31..0 before subtracting, so their upper bits are ignored. The
    // 32-bit difference is sign-extended to XWORD, so a difference with bit 31 set, such as
    // 0x80000000 minus 0, fills every upper bit of rd with ones.
    rd.access(pe, vars).store(
      Data.signExtend(
        TypeDefs.XWORD,
        rs1.access(pe, vars).bitField(31,0).load().subtract(rs2.access(pe, vars).bitField(31,0).load())
      )
    );
  }
}
