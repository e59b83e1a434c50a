/*
 * Internal helper that computes an unsigned multiply-add where the multiplicands and the addend
 * are all 32-bit registers. action zero-extends rn, rm and ra to 128-bit unsigned values, with a
 * zero addend when ra's index is 31, and calls madd_unsigned with the caller's sub_op. madd_32
 * reaches it, passing the o0 location as sub_op and reading the result back from maddValue. init
 * and decode do nothing.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class madd_32_unsigned extends IsaPrimitive
{
  /**
   * Differs from the but_ra variants only in declaring ra as REG_32.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "madd_32_unsigned", madd_32_unsigned.class, null);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("ra", REG_32.INFO);
      addArgument("sub_op", TypeDefs.BIT);
    }

    /**
     * All three register arguments are cast to REG_32, so a map must not hold a 64-bit REG under
     * any of these keys.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rn = (REG_32)this.getArgument("rn", args);
      final REG_32 rm = (REG_32)this.getArgument("rm", args);
      final REG_32 ra = (REG_32)this.getArgument("ra", args);
      final Immediate sub_op = (Immediate)this.getArgument("sub_op", args);
      return new madd_32_unsigned(rn, rm, ra, sub_op);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rn;
  public final REG_32 rm;
  public final REG_32 ra;
  public final Immediate sub_op;

  /**
   * Uses the INTERNAL modifier and registers the operands by name.
   */
  public madd_32_unsigned(REG_32 rn, REG_32 rm, REG_32 ra, Immediate sub_op)
  {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.rn = rn;
    this.rm = rm;
    this.ra = ra;
    this.sub_op = sub_op;

    this.addArgument("rn", rn);
    this.addArgument("rm", rm);
    this.addArgument("ra", ra);
    this.addArgument("sub_op", sub_op);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    // The addend is zero-extended from 32 bits, so ra holding 0xFFFFFFFF adds 4294967295, not -1.
    // If ra's index is 31, 0 is used instead of loading the register.
    new madd_unsigned(new Immediate(Data.zeroExtend(Type.CARD(128), this.rn.access(pe__, vars__).load())), new Immediate(Data.zeroExtend(Type.CARD(128), this.rm.access(pe__, vars__).load())), new Immediate(this.ra.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? Data.valueOf(Type.CARD(128), 0) : Data.zeroExtend(Type.CARD(128), this.ra.access(pe__, vars__).load())), this.sub_op).execute(pe__, vars__);
    return;
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    return;
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    return;
  }
}
