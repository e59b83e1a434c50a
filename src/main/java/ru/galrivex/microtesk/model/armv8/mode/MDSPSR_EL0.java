/*
 * Represents DSPSR_EL0 as an argument-free MODE operand with value type TypeDefs.SPSR_EL_gen
 * rather than DWORD. Info builds instances without arguments. init loads the constant fields 1, 3,
 * 4, 5 and 0 into the shared TempVars. Those fields are read back by image after its own init
 * call, and syntax and action call init as well. access returns the processing element's DSPSR_EL0
 * register with no index.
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

public final class MDSPSR_EL0 extends IsaPrimitive
{
  public static final String NAME = "MDSPSR_EL0";

  /**
   * The descriptor pairs the name with the type SPSR_EL_gen, and create ignores its argument map
   * because no argument is declared.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MDSPSR_EL0", MDSPSR_EL0.class, TypeDefs.SPSR_EL_gen
      );
    }

    public IsaPrimitive create(Map< String, IsaPrimitive> args)
    {

      return new MDSPSR_EL0();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public MDSPSR_EL0()
  {
    super();
  }

  /**
   * The fields are all constant, so repeated calls through syntax, image or action always write
   * the same five values.
   */
  public void init(TemporaryVariables tempVars_)
  {
    @SuppressWarnings("unused")
    final PE pe__ = null;
    @SuppressWarnings("unused")
    final TempVars vars__ = (TempVars)tempVars_;
    vars__.low_op0.access().store(Data.valueOf(TypeDefs.BIT,1));
    vars__.sys_op1.access().store(Data.valueOf(Type.CARD(3),3));
    vars__.sys_crn.access().store(Data.valueOf(Type.CARD(4),4));
    vars__.sys_crm.access().store(Data.valueOf(Type.CARD(4),5));
    vars__.sys_op2.access().store(Data.valueOf(Type.CARD(3),0));
  }

    public String syntax(TemporaryVariables tempVars_)
    {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_;
      init(vars__)
      ;
      // The returned name is a literal with no format conversions. init is called only for its
      // side effect on the temporaries.
      return String.format("DSPSR_EL0"
      );
    }

    public String image(TemporaryVariables tempVars_)
    {
      @SuppressWarnings("unused")
      final PE pe__ = null;
      @SuppressWarnings("unused")
      final TempVars vars__ = (TempVars)tempVars_;
      init(vars__);
      // Every slot is read from the temporaries, so this output relies on the init call just
      // before it. A field shorter than its minimum width is right-aligned with spaces, so a
      // one-character value in the three-wide second slot gains two leading spaces.
      return String.format("%1s%3s%4s%4s%3s" ,
      
      vars__.low_op0.access().load().toString(),
      vars__.sys_op1.access().load().toString(),
      vars__.sys_crn.access().load().toString(),
      
      vars__.sys_crm.access().load().toString(),
      vars__.sys_op2.access().load().toString());
    }

  /**
   * The processing element is cast but otherwise unused. Execution only refreshes the field
   * temporaries.
   */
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
      // The location of the processing element's DSPSR_EL0 register is returned, annotated with
      // the temporaries.
      return annotate(pe__.DSPSR_EL0                  .access(), vars__);
  }

}
