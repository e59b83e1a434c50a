/*
 * Models a conditional branch operation. It registers how to build itself from named operands,
 * prints its assembly text and binary image, and updates the program counter when run. Info builds
 * a bare blt, and its shortcut Info_instruction builds one wrapped in instruction, both from the
 * same three named arguments rs1, rs2 and imm. The action compares the two registers as signed
 * XINT values. When rs1 is strictly less, it adds the sign-extended offset, shifted left by one,
 * to PC.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.BRANCH_OFFSET;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class blt extends IsaPrimitive
{
  /**
   * Descriptor of kind OP named "blt". The shortcut registered at "#root" lets the same operands
   * produce the wrapped instruction form directly.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "blt", blt.class, null);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("imm", BRANCH_OFFSET.INFO);

      addShortcut(
        new Info_instruction(),
        "#root"
      );
    }

    /**
     * Looks up each operand by the name declared in the constructor and casts it. An entry of the
     * wrong type fails with ClassCastException.
     */
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> items)
    {
      final X rs1 = (X) getArgument("rs1", items);
      final X rs2 = (X) getArgument("rs2", items);
      final IsaPrimitive imm = (IsaPrimitive) getArgument("imm", items);
      return new blt(rs1, rs2, imm);
    }
  }

  /**
   * Declares the same argument list as Info, but create wraps the result in instruction, so both
   * lists must change together.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "blt", instruction.class, null);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("imm", BRANCH_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> items)
    {
      final X rs1 = (X) getArgument("rs1", items);
      final X rs2 = (X) getArgument("rs2", items);
      final IsaPrimitive imm = (IsaPrimitive) getArgument("imm", items);
      return new instruction(new blt(rs1, rs2, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs1;
  public final X rs2;
  public final IsaPrimitive imm;

  /**
   * Registers each operand under the names the descriptors use, so lookups by name resolve to
   * these fields.
   */
  public blt(final X rs1, final X rs2, final IsaPrimitive imm)
  {
    this.rs1 = rs1;
    this.rs2 = rs2;
    this.imm = imm;
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables temp)
  {
    // Prints the mnemonic followed by the texts of rs1, rs2 and imm, in that order and separated
    // by commas.
    final TempVars _temp = (TempVars) temp;
    return String.format("%s %s, %s, %s", "blt", rs1.text(_temp), rs2.text(_temp), imm.text(_temp));
  }

  @Override
  public String image(final TemporaryVariables temp)
  {
    final TempVars _temp = (TempVars) temp;
    // "%32s" left-pads to 32 characters without truncating. The value 4 is what separates this
    // image from bge (5) and bgeu (7). imm.init stores the offset in jump_imm12, where
    // branch_image reads it.
    imm.init(_temp);
    return String.format("%32s", 
      new branch_image(rs1, rs2, new Immediate(
        Data.valueOf(Type.CARD(3), 4))).image(_temp));
  }

  @Override
  public void action(final ProcessingElement p, final TemporaryVariables temp)
  {
    final PE _p = (PE) p;
    final TempVars _temp = (TempVars) temp;
    // Both loads are cast to XINT before comparing, so the test is signed and equal values do not
    // branch. On a taken branch, an imm of 6 sign-extends to 6 and shifts to 12, so PC grows by
    // 12. An imm of -3 becomes -6 and moves PC backward. An untaken branch leaves PC unchanged.
    if (Data.cast(TypeDefs.XINT, rs1.access(_p, _temp).load()).compareTo(
        Data.cast(TypeDefs.XINT, rs2.access(_p, _temp).load())) < 0)
    {
      {_p.PC.access().store((_p.PC.access().load()).add(
        (Data.signExtend(TypeDefs.XWORD, imm.access(_p, _temp).load())).shiftLeft(Data.valueOf(TypeDefs.XWORD, 1))));
      }
    }
  }
}
