/*
 * Stands for CNTVOFF_EL2 as an operand-free, DWORD-typed MODE primitive backed by the PE location
 * of that name. init stores this mode's encoding constants in the shared TempVars. syntax, image
 * and action call init before use, and access returns the PE location after annotate.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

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

/*
 * MCNTVOFF_EL2
 */

public final class MCNTVOFF_EL2 extends IsaPrimitive {
  public static final String NAME = "MCNTVOFF_EL2";

  /**
   * Supplies kind, name, class and value type to the base descriptor; create builds a new instance
   * and never reads its arguments.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "MCNTVOFF_EL2", MCNTVOFF_EL2.class, TypeDefs.DWORD); 
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new MCNTVOFF_EL2();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;

    // low_op0 1, sys_op1 4, sys_crn 14, sys_crm 0, sys_op2 3. Among the modes here only this one
    // uses sys_op1 4, which still fits the 3-bit range 0 to 7.
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 14));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 3));
  }

  public String syntax(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;
    init(vars);

    return String.format("CNTVOFF_EL2"
        );
  }

  @Override
  public String image(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;
    init(vars);

    // The image layout repeats the other modes: five fields with widths 1, 3, 4, 4 and 3, padded
    // on the left and never truncated.
    return String.format("%1s%3s%4s%4s%3s"    ,
          vars.low_op0.access().load().toString()        ,
          vars.sys_op1.access().load().toString()        ,
          vars.sys_crn.access().load().toString()        ,
          vars.sys_crm.access().load().toString()        ,
          vars.sys_op2.access().load().toString()        
        );
  }

  public void action(final ProcessingElement proc, final TemporaryVariables temp) {
    final PE pe = (PE) proc;
    final TempVars vars = (TempVars) temp;
    init(vars);

  }

  /**
   * decode stores nothing, so within this class the encoding fields are set only through init.
   */
  public void decode(final TemporaryVariables temp) {
    final PE pe = null;
    final TempVars vars = (TempVars) temp;
  }

  @Override
  public Location access(final ProcessingElement proc, final TemporaryVariables temp) {
    final PE pe = (PE) proc;
    final TempVars vars = (TempVars) temp;

    return annotate(pe.CNTVOFF_EL2.access(), vars);
  }
}
