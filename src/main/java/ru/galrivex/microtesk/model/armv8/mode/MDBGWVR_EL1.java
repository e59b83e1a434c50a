/*
 * Represents the debug watchpoint value register as an indexed MODE operand, with value type
 * TypeDefs.DBGWVRn_EL1 and register chosen by the immediate i. Info declares the single argument
 * and turns an argument map into an instance. init fills the shared TempVars with constant fields
 * and copies i into sys_crm. syntax, image and action all call init before anything else, so the
 * temporaries reflect this operand afterwards. access resolves i to an element of the processing
 * element's DBGWVR_EL1 array.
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

public final class MDBGWVR_EL1 extends IsaPrimitive
{
  public static final String NAME = "MDBGWVR_EL1";

  /**
   * Created once, as INFO. It declares the argument "i" with type CARD(4). create expects the map
   * value under "i" to be an Immediate; any other primitive type throws ClassCastException at the
   * cast.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MDBGWVR_EL1", MDBGWVR_EL1.class, TypeDefs.DBGWVRn_EL1);
        addArgument("i", Type.CARD(4));
    }

    public IsaPrimitive create(Map< String, IsaPrimitive> args)
    {
      final Immediate i = (Immediate)getArgument("i", args);
      return new MDBGWVR_EL1(i);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  /**
   * Storing i and registering it under "i" keeps the instance consistent with the descriptor's
   * declared argument.
   */
  public MDBGWVR_EL1(Immediate i)
  {
    super();
    this.i  = i;
    addArgument("i", i);
  }

  public void init(TemporaryVariables tempVars_)
  {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    @SuppressWarnings("unused")
    final TempVars vars__ = (TempVars)tempVars_;
    vars__.low_op0.access().store(Data.valueOf(TypeDefs.BIT,0));
    vars__.sys_op1.access().store(Data.valueOf(Type.CARD(3),0));
    vars__.sys_crn.access().store(Data.valueOf(Type.CARD(4),0));
    // sys_crm copies the loaded value of i, while op0, op1 and crn are zero. sys_op2 is 6, and
    // that single field sets these fields apart from those of MDBGWCR_EL1, which writes 7 there.
    vars__.sys_crm.access().store(this.i.access().load());
    vars__.sys_op2.access().store(Data.valueOf(Type.CARD(3),6));
  }

    public String syntax(TemporaryVariables tempVars_)
    {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_;
      init(vars__)
      ;
      // The loaded i is formatted as a decimal integer, so an i of 12 yields "DBGWVR12_EL1". The
      // preceding init only updates the temporaries and does not change the returned text.
      return String.format("DBGWVR%d_EL1" , this.i.access().load()
      .bigIntegerValue()
      );
    }

    public String image(TemporaryVariables tempVars_)
    {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_;
      init(vars__);
      // Values go into fields at least 1, 3, 4, 4 and 3 characters wide, padded on the left with
      // spaces, and longer values are printed whole. i is read directly for the fourth slot; after
      // init it equals sys_crm.
      return String.format("%1s%3s%4s%4s%3s" ,
      
      vars__.low_op0.access().load().toString(),
      vars__.sys_op1.access().load().toString(),
      vars__.sys_crn.access().load().toString(),
        this.i.access().load().toString(),
      vars__.sys_op2.access().load().toString());
    }

  public void action(ProcessingElement procElem_,TemporaryVariables tempVars_)
  {
    final PE pe__ = (PE)procElem_;
    @SuppressWarnings("unused")
    final TempVars vars__ = (TempVars)tempVars_;
      init(vars__)
      ;
  }

  public void decode(
                      @SuppressWarnings("unused") TemporaryVariables tempVars_)
  {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_
      ;
  }

  public Location access(ProcessingElement procElem_, TemporaryVariables tempVars_)
  {
    final PE pe__ = (PE)procElem_;
    final TempVars vars__ = (TempVars)tempVars_;
      // i is loaded at call time and used as the index into DBGWVR_EL1, so i = 0 yields the first
      // element. The location is then wrapped by annotate together with the temporaries.
      return annotate(pe__.DBGWVR_EL1                  .access(this.i.access().load()), vars__);
  }

}
