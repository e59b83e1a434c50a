/*
 * Selects the vector base address register for a given regime, copying VBAR_EL1, VBAR_EL2 or
 * VBAR_EL3 into vars.current_VBAR. It also writes a trace line naming the chosen register and its
 * value. The 2-bit regime arrives as an Immediate, declared in Info and kept by the constructor,
 * and action branches on it. init and decode do no work.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class get_VBAR extends IsaPrimitive
{
  /**
   * Publishes the op under INFO with one regime argument of 2-bit unsigned type; create casts the
   * mapped argument to Immediate and throws ClassCastException on any other type.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super( IsaPrimitiveKind.OP, "get_VBAR",
             get_VBAR.class, null);
      addArgument( "regime", Type.CARD( 2 ));
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> _args)
    {
      final Immediate regime = (Immediate) getArgument( "regime", _args);
      return new get_VBAR( regime );
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate regime;

  /**
   * Stores regime for action and registers it as a named argument on the instance.
   */
  public get_VBAR( final Immediate regime )
  {
    modifier = Primitive.Modifier.INTERNAL;
    this.regime = regime;
      addArgument( "regime", regime );
  }


  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    {
        // Each branch traces before storing, so the log shows the exact value being copied. Regime
        // 0 matches no branch, so no trace is written and current_VBAR keeps its previous value.
        if (regime.access().load().equals(Data.valueOf(Type.CARD(2), 1))) {
            // bigIntegerValue yields a BigInteger, which the %x format accepts, so the register
            // prints in hexadecimal whatever its width.
            Execution.trace("VBAR_EL1 (0x%x) is selected", pe.VBAR_EL1.access().load().bigIntegerValue(false));
            vars.current_VBAR.access().store(pe.VBAR_EL1.access().load());
        } else if (regime.access().load().equals(Data.valueOf(Type.CARD(2), 2))) {
            Execution.trace("VBAR_EL2 (0x%x) is selected", pe.VBAR_EL2.access().load().bigIntegerValue(false));
            vars.current_VBAR.access().store(pe.VBAR_EL2.access().load());
        } else if (regime.access().load().equals(Data.valueOf(Type.CARD(2), 3))) {
            Execution.trace("VBAR_EL3 (0x%x) is selected", pe.VBAR_EL3.access().load().bigIntegerValue(false));
            vars.current_VBAR.access().store(pe.VBAR_EL3.access().load());
        }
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

  /**
   * Empty like init; pe stays null since no register state is touched.
   */
  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    {
    }
  }
}
