/*
 * Forwards an operation on a 32-bit register rt to R_GENERAL, choosing the access type from
 * processor state first. action writes 9 into the temporary acctype_tr and replaces it with 0 when
 * the condition below holds. It then passes all eight operands, that access type and a zero bit to
 * R_GENERAL. The 32-bit rt is handed over as a REG built from its index field i, so R_GENERAL sees
 * the same register index through the REG mode.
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

public final class TR_GENERAL_32 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "TR_GENERAL_32", TR_GENERAL_32.class, null);
      addArgument("wb", TypeDefs.BIT);
      addArgument("postindex", TypeDefs.BIT);
      addArgument("optype", TypeDefs.BYTE);
      addArgument("signed", TypeDefs.BIT);
      // rt is registered as REG_32 while rn is registered as REG. create casts each argument to
      // the matching class, so swapping the registrations would make create fail with a
      // ClassCastException.
      addArgument("rt", REG_32.INFO);
      addArgument("rn", REG.INFO);
      addArgument("offset", TypeDefs.DWORD);
      addArgument("datasize", TypeDefs.BYTE);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate wb = (Immediate) this.getArgument("wb", args);
      final Immediate postindex = (Immediate) this.getArgument("postindex", args);
      final Immediate optype = (Immediate) this.getArgument("optype", args);
      final Immediate signed = (Immediate) this.getArgument("signed", args);
      final REG_32 rt = (REG_32) this.getArgument("rt", args);
      final REG rn = (REG) this.getArgument("rn", args);
      final Immediate offset = (Immediate) this.getArgument("offset", args);
      final Immediate datasize = (Immediate) this.getArgument("datasize", args);
      return new TR_GENERAL_32(wb, postindex, optype, signed, rt, rn, offset, datasize);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate wb;
  public final Immediate postindex;
  public final Immediate optype;
  public final Immediate signed;
  public final REG_32 rt;
  public final REG rn;
  public final Immediate offset;
  public final Immediate datasize;

  public TR_GENERAL_32(Immediate wb, Immediate postindex, Immediate optype, Immediate signed, REG_32 rt, REG rn, Immediate offset, Immediate datasize)
  {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.wb = wb;
    this.postindex = postindex;
    this.optype = optype;
    this.signed = signed;
    this.rt = rt;
    this.rn = rn;
    this.offset = offset;
    this.datasize = datasize;
    this.addArgument("wb", wb);
    this.addArgument("postindex", postindex);
    this.addArgument("optype", optype);
    this.addArgument("signed", signed);
    this.addArgument("rt", rt);
    this.addArgument("rn", rn);
    this.addArgument("offset", offset);
    this.addArgument("datasize", datasize);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    // Processing Element
    final PE pe = (PE) procElem;
    // Temporary Variables
    final TempVars vars = (TempVars) tempVars;

    // The default 9 is stored before the test so that acctype_tr holds a defined value whichever
    // way the test goes when R_GENERAL reads it.
    vars.acctype_tr.access().store(Data.valueOf(TypeDefs.AccType, 9));
    // Because && binds tighter than ||, this reads as UAO == 1 and (EL == 1 or (EL == 2 and E2H ==
    // 1 and TGE == 1)). For example, UAO 1 at EL 1 gives 0, UAO 1 at EL 2 with E2H 1 and TGE 0
    // keeps 9, and UAO 0 keeps 9 at any level.
    if ((pe.PSTATE_UAO.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) && (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 1)) || pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 2)) && pe.HCR_EL2_E2H.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && pe.HCR_EL2_TGE.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))))
    {
      // This is the only place the access type changes. R_GENERAL then receives it through an
      // Immediate built over acctype_tr.
      vars.acctype_tr.access().store(Data.valueOf(TypeDefs.AccType, 0));
    }
    (new R_GENERAL(this.wb, this.postindex, this.optype, this.signed, new REG(new Immediate(this.rt.i.access())), this.rn, this.offset, this.datasize, new Immediate(vars.acctype_tr.access()), new Immediate(Data.valueOf(TypeDefs.BIT, 0)))).execute(procElem, vars);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
public void decode(TemporaryVariables tempVars)
{
  final PE pe = null;
  final TempVars vars = (TempVars) tempVars;
}

}
