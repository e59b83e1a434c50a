/*
 * Models the RISC-V srlw operation over three register operands. The INFO descriptor declares rd,
 * rs1 and rs2 and builds instances from an argument map, and the constructor records them. syntax
 * renders the assembly text, image builds the binary encoding and action updates register state. A
 * second descriptor, attached as a shortcut under "#root", builds the same operation already
 * wrapped in an instruction, so it can be created either as a bare op or as a whole instruction.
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

/** Defines srlw ISA primitive.
 */

public final class srlw extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd 
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "srlw", srlw.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);

      // Lets a request at the "#root" level build the wrapped instruction directly instead of
      // first creating a bare srlw.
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

      return new srlw(rd, rs1, rs2);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd 
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "srlw", instruction.class, null);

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

      return new instruction(new srlw(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  public srlw(final X rd, final X rs1, final X rs2)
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

    return String.format("srlw %s, %s, %s",
      rd.text(vars), rs1.text(vars), rs2.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    // Fields run from bit 31 down: seven zero bits, rs2, rs1, the 101 function code, rd and the
    // 0111011 opcode; each operand's image supplies its own register bits.
    return String.format("0000000%s%s101%s0111011",
      rs2.image(vars), rs1.image(vars), rd.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem,
        final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Only bits 31..0 of rs1 take part, and only bits 4..0 of rs2 give the shift amount, so rs2 =
    // 37 shifts by 5; the 32-bit result is sign-extended to XWORD before rd is written.
    rd.access(pe, vars).store(
      Data.signExtend(
        TypeDefs.XWORD,
        rs1.access(pe, vars).bitField(31,0).load().shiftRight(rs2.access(pe, vars).bitField(4,0).load())
      )
    );
  }
}
