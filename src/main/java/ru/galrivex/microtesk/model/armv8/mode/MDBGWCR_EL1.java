/*
 * Represents the debug watchpoint control register as an operand of kind MODE, with value type
 * TypeDefs.DBGWCRn_EL1 and one register picked by the immediate argument i. Info describes the
 * operand and builds instances from an argument map. init writes four constant fields and the
 * value of i into the shared TempVars. syntax, image and action each run init first, so after any
 * of them those temporaries hold this operand's fields. access loads i again and uses it to index
 * the processing element's DBGWCR_EL1 array.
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

public final class MDBGWCR_EL1 extends IsaPrimitive
{
  public static final String NAME = "MDBGWCR_EL1";

  /**
   * There is a single instance, held in INFO. The constructor declares one argument, "i", of type
   * CARD(4). create casts the map entry for "i" to Immediate, so an entry of any other primitive
   * type fails with ClassCastException.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MDBGWCR_EL1", MDBGWCR_EL1.class, TypeDefs.DBGWCRn_EL1);
        addArgument("i", Type.CARD(4));
    }

    public IsaPrimitive create(Map< String, IsaPrimitive> args)
    {
      final Immediate i = (Immediate)getArgument("i", args);
      return new MDBGWCR_EL1(i);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  /**
   * The argument is registered under the same name "i" that Info declares, which keeps the
   * instance's argument list matched to the descriptor.
   */
  public MDBGWCR_EL1(Immediate i)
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
    // Only sys_crm changes between instances, because it takes the loaded value of i. The other
    // four fields are constants, with sys_op2 set to 7. image depends on init having run before it
    // reads these fields back.
    vars__.sys_crm.access().store(this.i.access().load());
    vars__.sys_op2.access().store(Data.valueOf(Type.CARD(3),7));
  }

    public String syntax(TemporaryVariables tempVars_)
    {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_;
      init(vars__)
      ;
      // %d accepts the BigInteger from bigIntegerValue, so an i holding 3 gives "DBGWCR3_EL1". The
      // init call above has no effect on this string; it only leaves the temporaries filled.
      return String.format("DBGWCR%d_EL1" , this.i.access().load()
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
      // Each value string is padded on the left with spaces to at least 1, 3, 4, 4 and 3
      // characters, and is never cut short. The fourth slot reads i directly, which is the same
      // value init just copied into sys_crm.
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
      // The value loaded from i is the array index, so an i of 3 selects element 3 of DBGWCR_EL1.
      // The location is then passed through annotate with the same temporaries.
      return annotate(pe__.DBGWCR_EL1                  .access(this.i.access().load()), vars__);
  }

}
