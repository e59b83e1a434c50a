/*
 * Lets the exclusive load/store be used with 32-bit transfer registers: rt1 and rt2 are REG_32
 * operands, while rs and the 64-bit base rn keep the general form's types. action rebuilds the
 * operation as an XR_GENERAL, wrapping the rt1/rt2 indices as REG and setting d64 to 0, then runs
 * it on the same procElem and tempVars. As a result, all checks, address handling and memory steps
 * come from the general form, and only bits 31..0 of the transfer registers are moved. The
 * descriptor has no d64 operand because the value is fixed.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class XR_GENERAL_32 extends IsaPrimitive {
  /**
   * Declares the operands in the order create reads them; the names must match those used in
   * create.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "XR_GENERAL_32", XR_GENERAL_32.class, null);
      addArgument("optype", TypeDefs.BYTE);
      addArgument("rs", REG_32.INFO);
      addArgument("rt1", REG_32.INFO);
      addArgument("rt2", REG_32.INFO);
      // The base stays a REG, as in the general form, and is passed through unchanged.
      addArgument("rn", REG.INFO);
      addArgument("datasize", TypeDefs.BYTE);
      addArgument("acctype", TypeDefs.AccType);
      addArgument("pair", TypeDefs.BIT);
      addArgument("elsize", TypeDefs.BYTE);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate optype = (Immediate) getArgument("optype", args);
      final REG_32 rs = (REG_32) getArgument("rs", args);
      final REG_32 rt1 = (REG_32) getArgument("rt1", args);
      final REG_32 rt2 = (REG_32) getArgument("rt2", args);
      final REG rn = (REG) getArgument("rn", args);
      final Immediate datasize = (Immediate) getArgument("datasize", args);
      final Immediate acctype = (Immediate) getArgument("acctype", args);
      final Immediate pair = (Immediate) getArgument("pair", args);
      final Immediate elsize = (Immediate) getArgument("elsize", args);

      return new XR_GENERAL_32(optype, rs, rt1, rt2, rn, datasize, acctype, pair, elsize);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate optype;

  public final REG_32 rs;
  /**
   * Only the register index i of rt1 and rt2 is used when delegating.
   */
  public final REG_32 rt1;
  public final REG_32 rt2;
  public final REG rn;
  public final Immediate datasize;
  public final Immediate acctype;
  public final Immediate pair;
  public final Immediate elsize;

  public XR_GENERAL_32(final Immediate optype, final REG_32 rs, final REG_32 rt1,
      final REG_32 rt2, final REG rn, final Immediate datasize, final Immediate acctype,
      final Immediate pair, final Immediate elsize) {
    // Marked internal like the general form before its operands are registered.
    this.modifier = Primitive.Modifier.INTERNAL;

    this.optype = optype;

    this.rs = rs;
    this.rt1 = rt1;
    this.rt2 = rt2;
    this.rn = rn;
    this.datasize = datasize;
    this.acctype = acctype;
    this.pair = pair;
    this.elsize = elsize;

    // Registers operands under the names Info declares.
    addArgument("optype", optype);

    addArgument("rs", rs);
    addArgument("rt1", rt1);
    addArgument("rt2", rt2);
    addArgument("rn", rn);
    addArgument("datasize", datasize);
    addArgument("acctype", acctype);
    addArgument("pair", pair);
    addArgument("elsize", elsize);
  }

  // ACTION

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    // The new REG objects share rt1.i and rt2.i, so the general form addresses the same register
    // numbers; fixing d64 at 0 confines reads and writes of rt1/rt2 to their low 32 bits.
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // delegates to the general form with the 32-bit registers widened and d64 cleared
    new XR_GENERAL(this.optype, this.rs, new REG(new Immediate(rt1.i.access())),
                   new REG(new Immediate((rt2.i.access()))), this.rn, this.datasize,
                   this.acctype, this.pair, this.elsize,
                   new Immediate(Data.valueOf(TypeDefs.BIT, 0x0L))).execute(procElem, tempVars);
  }

  // INIT

  @Override
  public void init(final TemporaryVariables tempVars) {
    // Nothing to initialise; the delegated XR_GENERAL is built during action.
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  // DECODE

  public void decode(final TemporaryVariables tempVars) {
    // Decoding adds nothing beyond the constructor operands.
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
