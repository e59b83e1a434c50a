/*
 * Models mult, a signed multiplication of two general registers whose result goes to the HI and LO
 * registers rather than to a general register. Info and its "#root" shortcut read "rs" and "rt"
 * and build the op bare or wrapped in an instruction. The action goes through the temporary
 * vars.mult_result: it stores the full product there, then splits it into pe.HI and pe.LO. The
 * value in LO is the one mflo later reads.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class mult extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mult", mult.class, null);

      addArgument("rs", REG.INFO);
      addArgument("rt", REG.INFO);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rs = (REG)getArgument("rs", arguments);
      final REG rt = (REG)getArgument("rt", arguments);

      return new mult(rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mult", instruction.class, null);

      addArgument("rs", REG.INFO);
      addArgument("rt", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rs = (REG)getArgument("rs", arguments);
      final REG rt = (REG)getArgument("rt", arguments);

      return new instruction(new mult(rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rs;
  public final REG rt;

  public mult(REG rs, REG rt)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rs = rs;
    this.rt = rt;

    addArgument("rs", rs);
    addArgument("rt", rt);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    PE pe = null;

    final TempVars vars = (TempVars) temporaryVariables;
    return String.format("mult %s, %s", this.rs.text(vars), this.rt.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    PE pe = null;

    final TempVars vars = (TempVars) temporaryVariables;
    // The operands appear in rs, rt order between a fixed prefix and a fixed suffix.
    return String.format("000000%s%s0000000000011000", this.rs.image(vars), this.rt.image(vars));
  }

  /**
   * Both operands are sign-extended to 64 bits before multiplying, so the product is not cut to
   * the operand width. For example, -2 times 3 gives 0xFFFFFFFFFFFFFFFA, so HI becomes 0xFFFFFFFF
   * and LO becomes 0xFFFFFFFA. Likewise, 0x10000 times 0x10000 gives HI 1 and LO 0.
   */
  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;

    {
      // 64-bit signed product, split into HI (upper word) and LO (lower word)
      vars.mult_result.access().store(
          Data.signExtend(Type.INT(64), this.rs.access(pe, vars).load()).multiply(
              Data.signExtend(Type.INT(64), this.rt.access(pe, vars).load())));

      // mult_result must be stored before these two reads. HI takes bits 63..32 and LO takes bits
      // 31..0, and neither rs nor rt is changed.
      pe.HI.access(0).store(vars.mult_result.access().bitField(63, 32).load());
      pe.LO.access(0).store(vars.mult_result.access().bitField(31, 0).load());
    }
  }

  @Override
  public void init(TemporaryVariables temporaryVariables)
  {
    PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
  }

  public void decode(TemporaryVariables temporaryVariables)
  {
    PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
  }
}
