/*
 * Models a mode that selects one register from an indexed family by the immediate operand i. Info
 * declares i, and create pulls it from the argument map to build an instance. init writes op0, op1
 * and CRn as constants and derives CRm and op2 from bits of i into the shared TempVars. syntax,
 * image and action call init first. access uses i's loaded value to choose the PE's PMEVCNTR_EL0
 * entry.
 */
package ru.galrivex.microtesk.model.armv8.mode;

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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

public final class MPMEVCNTR_EL0 extends IsaPrimitive {

  public static final String NAME = "MPMEVCNTR_EL0";

  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.MODE, "MPMEVCNTR_EL0", MPMEVCNTR_EL0.class,
          TypeDefs.DWORD);

        // Declares the only operand, i, with type Type.CARD(5). create fetches it back under this
        // same name.
        addArgument("i", Type.CARD(5));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
        // The cast throws ClassCastException if the value stored under "i" is not an Immediate.
        final Immediate i = (Immediate) getArgument("i", args);
        
      return new MPMEVCNTR_EL0( i );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate i;

  /**
   * Keeps i for direct use by the methods below and also registers it with the base class under
   * the name Info declared.
   */
  public MPMEVCNTR_EL0( final Immediate i ) {
    this.i = i;
    addArgument("i", i);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 14));
    // CRm comes from bits 4..3 of i: a 2-bit zero is added to them and the result is zero-extended
    // to 4 bits. op2 then takes bits 2..0. For i = 13 (01101), bits 4..3 are 01 and bits 2..0 are
    // 101, so CRm is built from 1 and op2 becomes 5.
    vars.sys_crm.access().store(Data.zeroExtend(Type.CARD(4), 
                                   Data.valueOf(Type.CARD(2), 0).add(i.access().bitField(4,3).load())));
    vars.sys_op2.access().store(i.access().bitField(2,0).load());
  }

  /**
   * Prints i's value in decimal, so i = 13 gives PMEVCNTR13_EL0.
   */
  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    this.init(vars);
    return String.format("PMEVCNTR%d_EL0",
            this.i.access().load().bigIntegerValue());
  }

  /**
   * Only op0, op1 and CRn are read from the fields init set. The fourth part is the constant 2 as
   * CARD(2), and the fifth is i itself, padded to at least 5 characters, so sys_crm and sys_op2
   * are not read here.
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    this.init(vars);
    return String.format("%1s%3s%4s%2s%5s",
            vars.low_op0.access().load().toString(),
            vars.sys_op1.access().load().toString(),
            vars.sys_crn.access().load().toString(),
            Data.valueOf(Type.CARD(2), 2).toString(),
            this.i.access().load().toString());
  }

  /**
   * Executing the mode only runs init, so the shared fields hold the values derived from i
   * afterwards.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    this.init(vars);
    
  }

  public void decode(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    
  }

  /**
   * i's loaded value is passed to PMEVCNTR_EL0.access to pick the entry, and the result goes
   * through annotate with the temporary variables.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    return annotate(pe.PMEVCNTR_EL0.access(this.i.access().load()), vars);
  }
}
