/*
 * Models a single-register branch by delegating to blt with the operands swapped. Both image and
 * action build a fresh blt whose rs1 is an X made from the 5-bit constant 0 and whose rs2 is rs.
 * The branch is therefore taken when the constant operand's value is less than rs under blt's
 * signed comparison. syntax still prints "bgtz rs, offset". Info and its "#root" shortcut
 * Info_instruction build the bare and wrapped forms from arguments rs and offset.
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
import ru.galrivex.microtesk.model.riscv.mode.BRANCH_OFFSET;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class bgtz extends IsaPrimitive
{
  /**
   * Descriptor of kind OP named "bgtz" with arguments rs and offset.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bgtz", bgtz.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);

      addShortcut(
        new Info_instruction(),
        "#root"
      );
    }

    /**
     * Fetches operands by name and casts them. A wrong type under "rs" throws ClassCastException.
     */
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> items)
    {
      final X rs = (X) getArgument("rs", items);
      final IsaPrimitive offset = (IsaPrimitive) getArgument("offset", items);
      return new bgtz(rs, offset);
    }
  }

  /**
   * Must keep the same arguments as Info; create wraps the new bgtz in instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bgtz", instruction.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> items)
    {
      final X rs = (X) getArgument("rs", items);
      final IsaPrimitive offset = (IsaPrimitive) getArgument("offset", items);
      return new instruction(new bgtz(rs, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs;
  public final IsaPrimitive offset;

  /**
   * Registers operands under the names the descriptors use for lookup.
   */
  public bgtz(final X rs, final IsaPrimitive offset)
  {
    this.rs = rs;
    this.offset = offset;
    addArgument("rs", rs);
    addArgument("offset", offset);
  }

  @Override
  public String syntax(final TemporaryVariables temp)
  {
    final TempVars _temp = (TempVars) temp;
    return String.format("%s %s, %s", "bgtz", rs.text(_temp), offset.text(_temp));
  }
  
  @Override
  public String image(final TemporaryVariables temp)
  {
    // The order matters: the constant goes first and rs second, and swapping them would encode the
    // opposite comparison.
    final TempVars _temp = (TempVars) temp;
    return String.format("%s", 
      new blt(new X(
        new Immediate(Data.valueOf(Type.CARD(5), 0))),
        rs, offset).image(_temp));
  }

  @Override
  public void action(final ProcessingElement p, final TemporaryVariables temp)
  {
    final PE _p = (PE) p;
    final TempVars _temp = (TempVars) temp;
    // Uses blt's execute with the same swapped operands as image, so the printed encoding and the
    // executed behaviour agree.
    new blt(new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), rs, offset).execute(_p, _temp);
  }
}
