/*
 * Wraps a memory-access step described by nine arguments (write-back and post-index bits, an
 * operation type, a signed bit, two REG operands, a 64-bit offset, a data size and an access type)
 * as an internal operation primitive. Info.create pulls the arguments out of a name-keyed map and
 * builds an instance. The constructor keeps them in public fields and registers them again under
 * the same names. When action runs, it passes all nine to a new R_GENERAL together with a tenth
 * BIT argument fixed at 1, and executes that against the same PE and TempVars.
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

public final class R_GENERAL_64 extends IsaPrimitive {
  /**
   * Describes the primitive to the model: its kind, name and class, and the declared type of each
   * argument, so instances can be checked and built by argument name.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "R_GENERAL_64", R_GENERAL_64.class, null);
      addArgument("wb", TypeDefs.BIT);
      addArgument("postindex", TypeDefs.BIT);
      addArgument("optype", TypeDefs.BYTE);
      addArgument("signed", TypeDefs.BIT);
      addArgument("rt", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("offset", TypeDefs.DWORD);
      addArgument("datasize", TypeDefs.BYTE);
      addArgument("acctype", TypeDefs.AccType);
    }

    /**
     * Each argument is looked up by the name declared above and then cast, so a map entry whose
     * runtime class does not match its cast (for example an Immediate under rt) raises
     * ClassCastException here.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate wb = (Immediate) getArgument("wb", args);
      final Immediate postindex = (Immediate) getArgument("postindex", args);
      final Immediate optype = (Immediate) getArgument("optype", args);
      final Immediate signed = (Immediate) getArgument("signed", args);
      final REG rt = (REG) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final Immediate datasize = (Immediate) getArgument("datasize", args);
      final Immediate acctype = (Immediate) getArgument("acctype", args);

      return new R_GENERAL_64(wb, postindex, optype, signed, rt, rn, offset, datasize, acctype);
    }
  }

  /**
   * Built once when the class loads; its create method is the map-based way to build instances.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate wb;
  public final Immediate postindex;
  public final Immediate optype;
  public final Immediate signed;
  public final REG rt;
  public final REG rn;
  public final Immediate offset;
  public final Immediate datasize;
  public final Immediate acctype;

  public R_GENERAL_64(Immediate wb, Immediate postindex, Immediate optype, Immediate signed,
      REG rt, REG rn, Immediate offset, Immediate datasize, Immediate acctype) {

    this.modifier = Primitive.Modifier.INTERNAL;

    this.wb = wb;
    this.postindex = postindex;
    this.optype = optype;
    this.signed = signed;
    this.rt = rt;
    this.rn = rn;
    this.offset = offset;
    this.datasize = datasize;
    this.acctype = acctype;

    // Registers the same names, in the same order, as Info declares, so code that reads the
    // instance's arguments by name finds these operands.
    addArgument("wb", wb);
    addArgument("postindex", postindex);
    addArgument("optype", optype);
    addArgument("signed", signed);
    addArgument("rt", rt);
    addArgument("rn", rn);
    addArgument("offset", offset);
    addArgument("datasize", datasize);
    addArgument("acctype", acctype);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The only difference from calling R_GENERAL directly is the extra BIT argument, which is
    // always 1 here; the other operands pass through unchanged, so the actual behaviour is decided
    // inside R_GENERAL.
    new R_GENERAL(wb, postindex, optype, signed, rt, rn, offset, datasize, acctype,
        new Immediate(Data.valueOf(TypeDefs.BIT, 1))).execute(pe, vars);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }
}
