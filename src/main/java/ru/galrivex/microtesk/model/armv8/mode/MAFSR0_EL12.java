/*
 * Supplies a DWORD mode primitive with no operands whose syntax text is AFSR0_EL12 and whose
 * encoding uses sys_op1=5. access returns the PE's AFSR0_EL1 field, so values read or written
 * through this mode reach the same storage as the AFSR0_EL1 mode; only the encoding and the name
 * differ. As with the other modes, init fills the shared TempVars, and syntax, image and action
 * call it first.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;

public final class MAFSR0_EL12 extends IsaPrimitive {


  public static final String NAME = "MAFSR0_EL12";
  /**
   * Metadata of kind MODE, named MAFSR0_EL12, with DWORD value type. create discards args and
   * returns a new instance.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE,  "MAFSR0_EL12", MAFSR0_EL12.class, TypeDefs.DWORD);
    }
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) { return new MAFSR0_EL12();}
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

/**
 * Stores low_op0=1, sys_op1=5, sys_crn=5, sys_crm=1 and sys_op2=0. Both 5s fit their fields: 0..7
 * for the 3-bit one and 0..15 for the 4-bit one.
 */
@Override
public void init(final ru.galrivex.microtesk.model.TemporaryVariables temps) {
    final PE this_pe = null;
    final TempVars temp0 = (TempVars) temps;
    temp0.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    temp0.sys_op1.access().store(Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(3), 5));
    temp0.sys_crn.access().store(Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(4), 5));
    temp0.sys_crm.access().store(Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(4), 1));
    temp0.sys_op2.access().store(Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(3), 0));
  }

public String syntax(final ru.galrivex.microtesk.model.TemporaryVariables temps) {
    final PE this_pe = null;
    final TempVars temp0 = (TempVars) temps;
init(temp0);
    return ("AFSR0_EL12");
  }

@Override
public String image(final ru.galrivex.microtesk.model.TemporaryVariables temps) {
    final PE this_pe = null;
    final TempVars temp0 = (TempVars) temps;
init(temp0);
    // Pads each field's text on the left to widths 1, 3, 4, 4 and 3 and joins them, so sys_op1's
    // value 5 sets this image apart from the one the AFSR0_EL1 mode produces.
    return String.format("%1s%3s%4s%4s%3s", temp0.low_op0.access().load().toString(), temp0.sys_op1.access().load().toString(), temp0.sys_crn.access().load().toString(), temp0.sys_crm.access().load().toString(), temp0.sys_op2.access().load().toString());
  }

public void action(final ru.galrivex.microtesk.model.ProcessingElement model, final ru.galrivex.microtesk.model.TemporaryVariables temps) {
final PE this_pe = (PE) model;
    final TempVars temp0 = (TempVars) temps;
init(temp0);
  }

public MAFSR0_EL12 () {
  }

/**
 * decode writes no field. Only init, reached through syntax, image or action, sets the encoding.
 */
public void decode(final ru.galrivex.microtesk.model.TemporaryVariables temps) {
    final PE this_pe = null;
    final TempVars temp0 = (TempVars) temps;
    }

/**
 * The location comes from the PE's AFSR0_EL1 field, not a separate one, and annotate attaches
 * temps to it.
 */
@Override
public ru.galrivex.microtesk.model.memory.Location access(final ru.galrivex.microtesk.model.ProcessingElement model, final ru.galrivex.microtesk.model.TemporaryVariables temps) {
final PE this_pe = (PE) model;
    final TempVars temp0 = (TempVars) temps;
return annotate(this_pe.AFSR0_EL1.access(),temp0);
  }

}
