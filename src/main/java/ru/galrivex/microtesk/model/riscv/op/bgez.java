/*
 * Models a single-register branch by delegating to bge with the operands rs and a constant
 * operand. Both image and action build a fresh bge each call, passing rs as rs1, an X made from
 * the 5-bit constant 0 as rs2, and offset as imm. As a result, the encoding and the branch rule
 * come from bge, while syntax prints "bgez rs, offset". Info and its "#root" shortcut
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

public final class bgez extends IsaPrimitive
{
  /**
   * Descriptor of kind OP named "bgez" with two arguments, rs and offset.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bgez", bgez.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);

      addShortcut(
        new Info_instruction(),
        "#root"
      );
    }

    /**
     * Casts the looked-up entries. A non-X value under "rs" fails with ClassCastException.
     */
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> items)
    {
      final X rs = (X) getArgument("rs", items);
      final IsaPrimitive offset = (IsaPrimitive) getArgument("offset", items);
      return new bgez(rs, offset);
    }
  }

  /**
   * Mirrors Info's argument list; create wraps the new bgez in instruction.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bgez", instruction.class, null);
      addArgument("rs", X.INFO);
      addArgument("offset", BRANCH_OFFSET.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> items)
    {
      final X rs = (X) getArgument("rs", items);
      final IsaPrimitive offset = (IsaPrimitive) getArgument("offset", items);
      return new instruction(new bgez(rs, offset));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs;
  public final IsaPrimitive offset;

  /**
   * Names registered here match those that the descriptors fetch.
   */
  public bgez(final X rs, final IsaPrimitive offset)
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
    return String.format("%s %s, %s", "bgez", rs.text(_temp), offset.text(_temp));
  }
  
  @Override
  public String image(final TemporaryVariables temp)
  {
    // "%s" passes bge's image through unchanged, so any padding comes from bge itself.
    final TempVars _temp = (TempVars) temp;
    return String.format("%s", 
      new bge(rs, new X(
        new Immediate(Data.valueOf(Type.CARD(5), 0))),
        offset).image(_temp));
  }

  @Override
  public void action(final ProcessingElement p, final TemporaryVariables temp)
  {
    final PE _p = (PE) p;
    final TempVars _temp = (TempVars) temp;
    // Calls execute on the delegated bge, so changes to bge's action carry over to bgez.
    new bge(rs, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), offset).execute(_p, _temp);
  }
}
