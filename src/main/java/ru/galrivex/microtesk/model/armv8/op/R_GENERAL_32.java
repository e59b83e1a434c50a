/*
 * Provides the 32-bit-register variant of R_GENERAL. It takes the same arguments except d64, with
 * rt given as a REG_32, and action forwards them all to a newly built R_GENERAL. The REG_32 index
 * is rewrapped as a REG and d64 is fixed at 0. As a result, stores write only the low 32 bits of
 * rt, loads write their result zero-extended from 32 bits, and all effects land in the same PE and
 * TempVars.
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

public final class R_GENERAL_32 extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "R_GENERAL_32", R_GENERAL_32.class, null);

      addArgument("wb", TypeDefs.BIT);
      addArgument("postindex", TypeDefs.BIT);
      addArgument("optype", TypeDefs.BYTE);
      addArgument("signed", TypeDefs.BIT);
      // rt uses REG_32's descriptor, while rn keeps REG's descriptor, so the base is read the same
      // way as in R_GENERAL.
      addArgument("rt", REG_32.INFO);
      addArgument("rn", REG.INFO);
      addArgument("offset", TypeDefs.DWORD);
      addArgument("datasize", TypeDefs.BYTE);
      addArgument("acctype", TypeDefs.AccType);
    }
  
    /**
     * create casts rt to REG_32 and rn to REG, so the argument map must hold those kinds; there is
     * no d64 entry to read.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate wb = (Immediate) getArgument("wb", args);
      final Immediate postindex = (Immediate) getArgument("postindex", args);
      final Immediate optype = (Immediate) getArgument("optype", args);
      final Immediate signed = (Immediate) getArgument("signed", args);
      final REG_32 rt = (REG_32) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);
      final Immediate offset = (Immediate) getArgument("offset", args);
      final Immediate datasize = (Immediate) getArgument("datasize", args);
      final Immediate acctype = (Immediate) getArgument("acctype", args);

      return new R_GENERAL_32(wb, postindex, optype, signed, rt, rn, offset, datasize, acctype);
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
  public final Immediate acctype;

  public R_GENERAL_32(final Immediate wb, final Immediate postindex, final Immediate optype, 
                      final Immediate signed, final REG_32 rt, final REG rn, 
                      final Immediate offset, final Immediate datasize, final Immediate acctype) {
    modifier = Primitive.Modifier.INTERNAL;

    this.wb = wb;
    this.postindex = postindex;
    this.optype = optype;
    this.signed = signed;
    this.rt = rt;
    this.rn = rn;
    this.offset = offset;
    this.datasize = datasize;
    this.acctype = acctype;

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

  public void action(final ProcessingElement pe, final TemporaryVariables tv) {
    final PE arm = (PE) pe;
    final TempVars loc = (TempVars) tv;

    // Only rt's index is carried over into a new REG, so R_GENERAL reads and writes that register
    // number through REG. d64 = 0 then limits stored data to bits 31..0 and zero-extends loaded
    // data from 32 bits, so a signed byte load of 0x80 leaves 0x00000000FFFFFF80. Index 31 keeps
    // its R_GENERAL meaning, where a load does not write the register.
    new R_GENERAL(wb, postindex, optype, signed, new REG(new Immediate( rt.i.access() )), 
                  rn, offset, datasize, acctype,
                  new Immediate( Data.valueOf(TypeDefs.BIT, 0) )).execute(arm, loc);
  }

  @Override
  public void init(final TemporaryVariables tv) {
    final PE arm = null;
    final TempVars loc = (TempVars) tv;
  }

  public void decode(final TemporaryVariables tv) {
    final PE arm = null;
    final TempVars loc = (TempVars) tv;
  }
}
