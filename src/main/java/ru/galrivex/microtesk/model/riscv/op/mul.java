/*
 * Models mul, a three-register operation: Info builds it from named rd, rs1 and rs2 arguments, and
 * its "#root" shortcut Info_instruction builds the same operation wrapped in an instruction.
 * syntax and image turn the fields into assembly text and a bit string. action multiplies the two
 * source registers into rd.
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

public final class mul extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mul", mul.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new mul(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mul", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final X rs2 = (X)getArgument("rs2", args);
      return new instruction(new mul(rd, rs1, rs2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final X rs2;

  /**
   * The operands are kept twice: as typed fields for action, and in the primitive's argument list
   * under the same names that Info uses.
   */
  public mul(final X rd, final X rs1, final X rs2)
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    return String.format("mul %s, %s, %s", rd.text(vars__), rs1.text(vars__), rs2.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    // The image is laid out most significant first: a fixed group, rs2, rs1, a fixed three-bit
    // group, rd and a fixed trailing group. Only the three-bit group differs among mul, mulh,
    // mulhsu and mulhu.
    return String.format("0000001%s%s000%s0110011", rs2.image(vars__), rs1.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // No extension is applied here. The mulh operations differ: they widen both operands first and
    // keep only bits 127 to 64.
    rd.access(pe__, vars__).store(rs1.access(pe__, vars__).load().multiply(rs2.access(pe__, vars__).load()));
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
  }
}
