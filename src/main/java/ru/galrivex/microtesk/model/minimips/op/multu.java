/*
 * Models multu. INFO takes two REG operands, rs and rt, and builds a bare multu, while the "#root"
 * shortcut builds it wrapped in an instruction. action forms the product in the temporary
 * mult_result_unsigned and then splits it between HI and LO at index 0, the index mfhi, mthi and
 * mtlo use. syntax and image render rs and rt in that order.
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

/**
 * Unsigned multiplication: the 64-bit product goes to HI (upper word) and LO (lower word).
 */
public final class multu extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "multu", multu.class, null);
      // rs is declared before rt, and create and the constructor keep the same order.
      addArgument("rs", REG.INFO);
      addArgument("rt", REG.INFO);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rs = (REG)getArgument("rs", arguments);
      final REG rt = (REG)getArgument("rt", arguments);
      return new multu(rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "multu", instruction.class, null);
      addArgument("rs", REG.INFO);
      addArgument("rt", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rs = (REG)getArgument("rs", arguments);
      final REG rt = (REG)getArgument("rt", arguments);
      return new instruction(new multu(rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rs;
  public final REG rt;

  public multu(REG rs, REG rt)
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
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    return String.format("multu %s, %s", this.rs.text(vars), this.rt.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // The layout is six zero bits, then rs, then rt, then a fixed 16-bit tail.
    return String.format("000000%s%s0000000000011001", this.rs.image(vars), this.rt.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // Both operands are zero-extended to 64 bits before the multiply, so all-ones bits count as a
    // large positive value rather than -1: 0xFFFFFFFF times 2 gives 0x1FFFFFFFE.
    vars.mult_result_unsigned.access().store(
        Data.zeroExtend(Type.CARD(64), this.rs.access(pe, vars).load()).multiply(Data.zeroExtend(Type.CARD(64), this.rt.access(pe, vars).load())));
    // The product must be stored first, since both halves are read back from mult_result_unsigned;
    // with 0x1FFFFFFFE, HI gets 0x00000001 and LO gets 0xFFFFFFFE.
    pe.HI.access(0).store(vars.mult_result_unsigned.access().bitField(63, 32).load());
    // LO receives bits 31..0 of the product, and neither rs nor rt is changed.
    pe.LO.access(0).store(vars.mult_result_unsigned.access().bitField(31, 0).load());
  }
}
