/*
 * Fetches the fault address register for the current stage 1 translation regime by chaining two
 * ops over the same pe and vars. S1TranslationRegime runs first, then get_FAR, which takes its
 * regime from vars.s1TranslationRegimeValue. The shared temporaries carry the regime from the
 * first op to the second, and get_FAR's action stores the chosen register in vars.current_FAR. The
 * op takes no arguments, and init and decode do no work.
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

public final class get_FAR1 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "get_FAR1",
             get_FAR1.class, null);
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> _args)
    {
      return new get_FAR1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  public get_FAR1()
  {
    modifier = Primitive.Modifier.INTERNAL;

  }


  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    {
      // Must run before the next line, which reads vars.s1TranslationRegimeValue as its regime;
      // with the two swapped, get_FAR would see whatever value an earlier op left there.
      new S1TranslationRegime().execute( pe, vars );
      // If the regime read here is 0, get_FAR matches no branch, so current_FAR is left unchanged.
      new get_FAR( new Immediate( vars.s1TranslationRegimeValue.access())).execute( pe, vars );
    }
  }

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
