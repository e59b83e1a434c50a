/*
 * Builds an internal operation that chooses a memory access type and then hands every operand to
 * R_GENERAL. Info declares eight named arguments, and create looks up each one in an argument map
 * and passes it to the constructor. The constructor stores the same eight values in fields and
 * registers them again under matching names. At run time, action writes acctype_tr in the
 * temporary variables and passes it on with a constant bit of 1. The branch in action reads
 * PSTATE_UAO, PSTATE_EL and two HCR_EL2 bits.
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

public final class TR_GENERAL_64 extends IsaPrimitive {
  /**
   * Descriptor used to create instances from named arguments. Each name and type declared here
   * must match the key read in create and the name registered by the constructor, or lookups will
   * not line up.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "TR_GENERAL_64", TR_GENERAL_64.class, null);
      addArgument("wb", TypeDefs.BIT);
      addArgument("postindex", TypeDefs.BIT);
      addArgument("optype", TypeDefs.BYTE);
      addArgument("signed", TypeDefs.BIT);
      addArgument("rt", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("offset", TypeDefs.DWORD);
      addArgument("datasize", TypeDefs.BYTE);
    }
  
    /**
     * Each lookup is cast to a fixed class: Immediate for the flags, sizes and offset, and REG for
     * rt and rn. An entry of another class under one of these keys causes a ClassCastException
     * here.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate wb = (Immediate) getArgument("wb", args);
      Immediate postindex = (Immediate) getArgument("postindex", args);
      Immediate optype = (Immediate) getArgument("optype", args);
      Immediate signed = (Immediate) getArgument("signed", args);
      REG rt = (REG) getArgument("rt", args);
      REG rn = (REG) getArgument("rn", args);
      Immediate offset = (Immediate) getArgument("offset", args);
      Immediate datasize = (Immediate) getArgument("datasize", args);
      return new TR_GENERAL_64(wb, postindex, optype, signed, rt, rn, offset, datasize);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate wb;
  public final Immediate postindex;
  public final Immediate optype;
  public final Immediate signed;
  public final REG rt;
  public final REG rn;
  public final Immediate offset;
  public final Immediate datasize;

  /**
   * The argument names registered here repeat those in Info, so an instance exposes the same eight
   * names it was created from.
   */
  public TR_GENERAL_64(Immediate wb, Immediate postindex, Immediate optype, Immediate signed, REG rt, REG rn, Immediate offset, Immediate datasize) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.wb = wb;
    this.postindex = postindex;
    this.optype = optype;
    this.signed = signed;
    this.rt = rt;
    this.rn = rn;
    this.offset = offset;
    this.datasize = datasize;
    addArgument("wb", wb);
    addArgument("postindex", postindex);
    addArgument("optype", optype);
    addArgument("signed", signed);
    addArgument("rt", rt);
    addArgument("rn", rn);
    addArgument("offset", offset);
    addArgument("datasize", datasize);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    // The default access type is stored before any test, so acctype_tr always holds a value when
    // it is passed on below.
    vars.acctype_tr.access().store(Data.valueOf(TypeDefs.AccType, 9 /* 1001 */));

    // The default is replaced only when UAO is 1 and either EL is 1, or EL is 2 with both E2H and
    // TGE set. For example, UAO=1, EL=2, E2H=1, TGE=0 keeps 9.
    if (pe.PSTATE_UAO.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 1))
          || (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 2)) && pe.HCR_EL2_E2H.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))) {
        vars.acctype_tr.access().store(Data.valueOf(TypeDefs.AccType, 0 /* 0000 */));
      }
    }

    // The eight operands pass through unchanged. The access type just chosen and a constant 1 bit
    // are added as the last two arguments.
    new R_GENERAL(wb, postindex, optype, signed, rt, rn, offset, datasize, new Immediate(vars.acctype_tr.access()), new Immediate(Data.valueOf(TypeDefs.BIT, 1))).execute(pe, vars);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
