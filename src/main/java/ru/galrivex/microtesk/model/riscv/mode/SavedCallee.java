/*
 * Describes a mode with one 4-bit unsigned immediate i, printed as the letter s followed by i's
 * decimal value. Info registers i by name and type, create reads it back from the argument map,
 * and the constructor registers the same object on the new instance. The value type passed to Info
 * is null, no access method is overridden here, and init, action and decode only cast their
 * inputs.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;

public final class SavedCallee extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(
        IsaPrimitiveKind.MODE,
        NAME,
        SavedCallee.class,
        null
      );

      // CARD(4) is an unsigned 4-bit type, so i ranges over 0 to 15.
      addArgument("i", Type.CARD(4));
    }

    @Override
    public IsaPrimitive create(
      final Map<String, IsaPrimitive> __arguments
    )
    {
      // The cast throws ClassCastException if the entry for i is a primitive other than an
      // Immediate.
      Immediate i = (Immediate) getArgument("i", __arguments);

      return new SavedCallee(i);
    }
  }

  public static final String NAME = "SavedCallee";

  public final Immediate i;

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public SavedCallee(Immediate i)
  {
    this.i = i;
    addArgument("i", this.i);
  }

  @Override
  public String syntax(final TemporaryVariables __tmpVars)
  {
    final PE __pe = null;
    final TempVars __attr = (TempVars) __tmpVars;

    // The BigInteger is formatted by %d without padding, so an i holding 11 prints as s11 and one
    // holding 0 prints as s0.
    return String.format("s%d", i.access().load().bigIntegerValue());
  }

  @Override
  public void init(final TemporaryVariables __tmpVars)
  {
    final PE __pe = null;
    final TempVars __attr = (TempVars) __tmpVars;
  }

  @Override
  public void action(final ProcessingElement pe, final TemporaryVariables __tmpVars)
  {
    final PE __pe = (PE) pe;
    final TempVars __attr = (TempVars) __tmpVars;
  }

  @Override
  public void decode(final TemporaryVariables __tmpVars)
  {
    final PE __pe = null;
    final TempVars __attr = (TempVars) __tmpVars;
  }
}
