/*
 * Models memory addressing for an operand. Info declares the single argument i and builds a MEM
 * from the arguments map by that name. syntax and image turn i into text, and access turns i's
 * value into a location in the processing element's M. The mode's result type is BYTE.
 */
package ru.galrivex.microtesk.model.cpu.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.cpu.PE;
import ru.galrivex.microtesk.model.cpu.TempVars;
import ru.galrivex.microtesk.model.cpu.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

/**
 * Memory addressing mode: the operand is the byte M[i], i taken from a 6-bit field.
 */
public final class MEM extends IsaPrimitive
{
  public final static String NAME = "MEM";

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MEM", MEM.class, TypeDefs.BYTE);
      // i is a 6-bit CARD field, so a field of 000101 gives the index 5.
      this.addArgument("i", Type.CARD(6));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // The argument is fetched by the name "i" registered above, so the two names must stay in
      // step.
      final Immediate i = (Immediate)this.getArgument("i", args);
      return new MEM(i);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public MEM(final Immediate i)
  {
    this.i = i;
    this.addArgument("i", i);
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    // For example, index 5 prints as "M[5]".
    return String.format("M[%d]", i.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    return String.format("%s", i.access().load().toString());
  }

  @Override
  public Location access(final ProcessingElement procElem,
      final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // Unlike syntax and image, this needs the processing element, because the cell is taken from
    // its M using i's loaded value, e.g. 5 selects M[5].
    return annotate(pe.M.access(i.access().load()), vars);
  }
}
