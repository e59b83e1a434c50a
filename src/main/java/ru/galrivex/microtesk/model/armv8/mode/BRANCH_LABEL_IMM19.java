/*
 * Builds the 19-bit branch-offset mode as bits 20 to 2 of target minus the same bits of current,
 * which is the word distance between two DWORD addresses. Info declares target and current and
 * recreates the primitive from a map keyed by those names, and the constructor adds both arguments
 * under matching keys. image turns the difference into a string and access returns it inside a
 * fresh Location passed through annotate. Each method computes the value independently, so nothing
 * has to run before the others.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;

public final class BRANCH_LABEL_IMM19 extends IsaPrimitive
{
 public final static String NAME = "BRANCH_LABEL_IMM19";

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Declared as a 19-bit CARD, which equals the 19 bits from 20 down to 2 selected below.
      super(IsaPrimitiveKind.MODE, NAME, BRANCH_LABEL_IMM19.class, Type.CARD(19));

      addArgument("target", TypeDefs.DWORD);
      addArgument(
          "current", TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // The names must match those given to addArgument above, and a non-Immediate argument fails
      // the cast with ClassCastException.
      final Immediate target = (Immediate)getArgument("target", args);
      final Immediate current = (Immediate)getArgument("current", args);
      return new BRANCH_LABEL_IMM19(target, current);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  //field declararion
  public final Immediate target;
  public final Immediate current;

  //constructor
  public BRANCH_LABEL_IMM19(Immediate target, Immediate current)
  {

    this.target = target;
    this.current = current;

    // The argument names here mirror Info so that the registered arguments and the declared
    // arguments line up.
    addArgument("target", target);
    addArgument("current", current);
  }

  //methods
  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    return String.format(
        ""
        );
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    // For example, target 0x2000 and current 0x1F00 yield the fields 0x800 and 0x7C0, so the
    // printed difference is 0x40, which is 64 words or 256 bytes.
    return String.format(
        "%s",
        target.access().bitField(20,2).load()
                                                         .subtract(current.access().bitField(20,2).load())
                                                         .toString()
        );
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
  }

  public void decode(final TemporaryVariables tempVars) 
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  @Override
  public Location access(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // The word difference is computed again here rather than taken from image, so access does not
    // depend on image having run, and the result is a new Location annotated with vars.
    return annotate(
      new Location(
             target.access().bitField(20,2).load()
                                                         .subtract(current.access().bitField(20,2).load())
        ),
      vars
      );
  }

}
