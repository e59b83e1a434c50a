/*
 * Internal helper that computes an unsigned multiply-add on three 64-bit registers. action
 * zero-extends rn, rm and ra to 128-bit unsigned values, with a zero addend when ra's index is 31,
 * and calls madd_unsigned with the caller's sub_op. madd reaches it, passing the o0 location as
 * sub_op and reading the low 64 bits back from the shared maddValue temporary. init and decode do
 * nothing.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class madd_64_unsigned extends IsaPrimitive
{
  /**
   * All three register arguments are 64-bit REG, and sub_op is a BIT-typed immediate. No
   * instruction shortcut is registered.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "madd_64_unsigned", madd_64_unsigned.class, null);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("ra", REG.INFO);
      addArgument("sub_op", TypeDefs.BIT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rn = (REG)this.getArgument("rn", args);
      final REG rm = (REG)this.getArgument("rm", args);
      final REG ra = (REG)this.getArgument("ra", args);
      final Immediate sub_op = (Immediate)this.getArgument("sub_op", args);
      return new madd_64_unsigned(rn, rm, ra, sub_op);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rn;
  public final REG rm;
  public final REG ra;
  public final Immediate sub_op;

  /**
   * Uses the INTERNAL modifier and registers each operand by name.
   */
  public madd_64_unsigned(REG rn, REG rm, REG ra, Immediate sub_op)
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
    // The 128-bit width holds the worst case without overflow: (2^64-1)^2 + (2^64-1) = 2^128 -
    // 2^64, which is below 2^128. If ra's index is 31, a zero addend is used and the register is
    // not read.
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
