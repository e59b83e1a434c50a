/*
 * Sets current_VBAR to the vector base register of the active stage 1 translation regime. action
 * runs S1TranslationRegime, which writes s1TranslationRegimeValue in the shared vars. It then
 * hands that field's access, wrapped in an Immediate, to a new get_VBAR that runs on the same pe
 * and vars and also writes a trace line for the register it picks.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Argument-free wrapper: derives the stage 1 translation regime and hands it to get_VBAR.
 */
public final class get_VBAR1 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "get_VBAR1",
             get_VBAR1.class, null);
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> _args)
    {
      return new get_VBAR1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  public get_VBAR1()
  {
    modifier = Primitive.Modifier.INTERNAL;

  }


  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    {
      // Runs first so that s1TranslationRegimeValue holds the current regime when the next line
      // reads it. Reordering would pass a stale value.
      new S1TranslationRegime().execute( pe, vars );
      // With a regime of 3, get_VBAR traces and stores VBAR_EL3; with 0 it neither traces nor
      // stores.
      new get_VBAR( new Immediate( vars.s1TranslationRegimeValue.access())).execute( pe, vars );
    }
  }

  /**
   * With no arguments, there is nothing to initialise or decode.
   */
  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    {
    }
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    {
    }
  }
}
