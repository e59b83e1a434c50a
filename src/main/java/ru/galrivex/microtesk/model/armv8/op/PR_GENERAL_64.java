/*
 * Runs a pair load or store on full 64-bit registers. `action` passes all ten arguments straight
 * to a new `PR_GENERAL` with d64 fixed to 1, so registers are copied whole rather than only bits
 * 31..0. Unlike `PR_GENERAL_32`, rt1 and rt2 are already `REG` operands and are passed on without
 * rewrapping.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class PR_GENERAL_64 extends IsaPrimitive {

  /**
   * Declares the same ten arguments as `PR_GENERAL` minus d64, with all three register operands
   * typed by `REG.INFO`; `create` casts each entry by name to `Immediate` or `REG`.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "PR_GENERAL_64", PR_GENERAL_64.class, null);
      addArgument("wb", TypeDefs.BIT);
      addArgument("postindex", TypeDefs.BIT);
      addArgument("optype", TypeDefs.BYTE);
      addArgument("signed", TypeDefs.BIT);
      addArgument("rt1", REG.INFO);
      addArgument("rt2", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("offset", TypeDefs.DWORD);
      addArgument("datasize", TypeDefs.BYTE);
      addArgument("acctype", TypeDefs.AccType);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate wb = (Immediate) getArgument("wb", args);
      final Immediate postindex = (Immediate) getArgument("postindex", args);
      final Immediate optype = (Immediate) getArgument("optype", args);
      final Immediate signed = (Immediate) getArgument("signed", args);
      final REG rt1 = (REG) getArgument("rt1", args);
      final REG rt2 = (REG) getArgument("rt2", args);
      final REG rn = (REG) getArgument("rn", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final Immediate datasize = (Immediate) getArgument("datasize", args);
      final Immediate acctype = (Immediate) getArgument("acctype", args);
      return new PR_GENERAL_64(wb, postindex, optype, signed, rt1, rt2, rn, offset, datasize, acctype);
    }
  }

  /**
   * Single descriptor instance for this primitive; its `create` method is the map-based factory.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate wb;
  public final Immediate postindex;
  public final Immediate optype;
  public final Immediate signed;
  public final REG rt1;
  public final REG rt2;
  public final REG rn;
  public final Immediate offset;
  public final Immediate datasize;
  public final Immediate acctype;

  /**
   * Keeps each argument in a field and registers it under the name used in `Info`, so lookups by
   * name stay in step with the declaration.
   */
  public PR_GENERAL_64(final Immediate wb, final Immediate postindex, final Immediate optype,
      final Immediate signed, final REG rt1, final REG rt2, final REG rn,
      final Immediate offset, final Immediate datasize, final Immediate acctype) {
    modifier = Primitive.Modifier.INTERNAL;

    this.wb = wb;
    this.postindex = postindex;
    this.optype = optype;
    this.signed = signed;
    this.rt1 = rt1;
    this.rt2 = rt2;
    this.rn = rn;
    this.offset = offset;
    this.datasize = datasize;
    this.acctype = acctype;

    addArgument("wb", wb);
    addArgument("postindex", postindex);
    addArgument("optype", optype);
    addArgument("signed", signed);
    addArgument("rt1", rt1);
    addArgument("rt2", rt2);
    addArgument("rn", rn);
    addArgument("offset", offset);
    addArgument("datasize", datasize);
    addArgument("acctype", acctype);
  }

  @Override public void init(final TemporaryVariables tmpVars) {
    final PE pe = null;
    final TempVars v = (TempVars) tmpVars;
  }

  public void decode(final TemporaryVariables tmpVars) {
    final PE pe = null;
    final TempVars v = (TempVars) tmpVars;
  }

  /**
   * Builds and executes `PR_GENERAL` on each call with the caller's pe and `TempVars`. Because d64
   * is 1, signed loads of datasize 8, 16 or 32 keep their full sign-extended 64-bit value in the
   * registers.
   */
  public void action(final ProcessingElement procElem, final TemporaryVariables tmpVars) {
    final PE pe = (PE) procElem;
    final TempVars v = (TempVars) tmpVars;

    (new PR_GENERAL(wb, postindex, optype, signed, rt1, rt2, rn,
                    offset, datasize, acctype,
                    new Immediate(Data.valueOf(TypeDefs.BIT, 1)))).execute(pe, v);
  }
}
