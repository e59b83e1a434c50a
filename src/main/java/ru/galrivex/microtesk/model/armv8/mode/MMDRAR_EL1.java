/*
 * Models a DWORD-typed mode that names the processing element's MDRAR_EL1 field. syntax gives that
 * name, image gives five encoding fields, and access gives the field's location. Each mode class
 * shown here writes the same five TempVars fields, so syntax, image and action call init first to
 * replace whatever the last mode left there.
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

@SuppressWarnings("unused")
public final class MMDRAR_EL1 extends IsaPrimitive
{
  public static final String NAME = "MMDRAR_EL1";
  
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
        IsaPrimitiveKind.MODE,
        "MMDRAR_EL1",
        MMDRAR_EL1.class,
        TypeDefs.DWORD
      );
    }
    
    /**
     * The argument map is not read, so every call yields a new, identical instance.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MMDRAR_EL1();
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  /**
   * Stores low_op0 0, sys_op1 0, sys_crn 1, sys_crm 0 and sys_op2 0. All of these fit their bit
   * counts.
   */
  @Override
  public void init(TemporaryVariables tempVars) 
  {
    PE model = null;
    TempVars tempVars0 = (TempVars)tempVars;
    tempVars0.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 0));
    tempVars0.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    tempVars0.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1));
    tempVars0.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    tempVars0.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }
  
  
  public String syntax(TemporaryVariables tempVars) 
  {
    PE model = null;
    TempVars tempVars0 = (TempVars)tempVars;
    init(tempVars0);
    return String.format("MDRAR_EL1");
  }
  
  /**
   * Lays the loaded values out right-aligned in at least 1, 3, 4, 4 and 3 characters without
   * truncating. Values that print as 0, 0, 1, 0, 0 give "0  0   1   0  0".
   */
  @Override
  public String image(TemporaryVariables tempVars) 
  {
    PE model = null;
    TempVars tempVars0 = (TempVars)tempVars;
    init(tempVars0);
    return String.format("%1s%3s%4s%4s%3s", tempVars0.low_op0.access().load().toString(),tempVars0.sys_op1.access().load().toString(),tempVars0.sys_crn.access().load().toString(),tempVars0.sys_crm.access().load().toString(),tempVars0.sys_op2.access().load().toString());
  }
  
  
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) 
  {
    PE model = (PE) procElem;
    TempVars tempVars0 = (TempVars)tempVars;
    init(tempVars0);
  }
  
  public void decode(TemporaryVariables tempVars) 
  {
    PE model = null;
    TempVars tempVars0 = (TempVars)tempVars;
  }
  
  /**
   * No init here, so the five fields are left as they are. The result is the PE's MDRAR_EL1
   * location wrapped by annotate.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) 
  {
    PE model = (PE) procElem;
    TempVars tempVars0 = (TempVars)tempVars;
    return annotate(model.MDRAR_EL1.access(),tempVars0);
  }
  
  
}
