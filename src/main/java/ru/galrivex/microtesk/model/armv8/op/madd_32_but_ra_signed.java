/*
 * Internal helper that computes a signed multiply-add with 32-bit multiplicands and a 64-bit
 * addend register. action sign-extends rn and rm to 128-bit signed values and chooses the addend:
 * zero when ra's index is 31, otherwise ra sign-extended to 128 bits. It then hands all three
 * values, plus the caller's sub_op, to madd_signed. There is no syntax or image here, and init and
 * decode do nothing, so every input comes from the constructor arguments.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class madd_32_but_ra_signed extends IsaPrimitive
{
  /**
   * Registers no instruction shortcut. sub_op is declared with the BIT type, and create expects it
   * as an Immediate.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "madd_32_but_ra_signed", madd_32_but_ra_signed.class, null);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("ra", REG.INFO);
      addArgument("sub_op", TypeDefs.BIT);
    }

    /**
     * Casts rn and rm to REG_32 but ra to the 64-bit REG, so callers must supply a 64-bit register
     * for the addend.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rn = (REG_32)this.getArgument("rn", args);
      final REG_32 rm = (REG_32)this.getArgument("rm", args);
      final REG ra = (REG)this.getArgument("ra", args);
      final Immediate sub_op = (Immediate)this.getArgument("sub_op", args);
      return new madd_32_but_ra_signed(rn, rm, ra, sub_op);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rn;
  public final REG_32 rm;
  public final REG ra;
  public final Immediate sub_op;

  public madd_32_but_ra_signed(REG_32 rn, REG_32 rm, REG ra, Immediate sub_op)
  {
    // Uses INTERNAL here, whereas the madd and madd_32 ops in this package use NORMAL.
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
    // Example: rn holding 0xFFFFFFFF sign-extends to -1 and rm holding 2 stays 2, so the product
    // is -2 rather than the unsigned 8589934590. A 32x32 product plus a 64-bit addend fits well
    // within 128 bits, so the widening loses nothing. The index test reads ra.i, so index 31 gives
    // a zero addend and ra's value is not loaded.
    new madd_signed(new Immediate(Data.signExtend(Type.INT(128), this.rn.access(pe__, vars__).load())), new Immediate(Data.signExtend(Type.INT(128), this.rm.access(pe__, vars__).load())), new Immediate(this.ra.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? Data.valueOf(Type.INT(128), 0) : Data.signExtend(Type.INT(128), this.ra.access(pe__, vars__).load())), this.sub_op).execute(pe__, vars__);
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
