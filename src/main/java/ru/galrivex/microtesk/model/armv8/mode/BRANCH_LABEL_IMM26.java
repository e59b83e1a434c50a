/*
 * Builds the 26-bit branch-offset mode as bits 27 to 2 of target minus those of current, which is
 * a word distance between two DWORD addresses. Info declares the target and current arguments and
 * rebuilds the primitive from a map keyed by those names, and the constructor registers both under
 * the same keys. image prints the difference and access returns it wrapped in a new Location
 * passed through annotate. Both compute the value on each call, so no call has to come before
 * another.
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

public final class BRANCH_LABEL_IMM26 extends IsaPrimitive
{
 public final static String NAME = "BRANCH_LABEL_IMM26";

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // Declared as a 26-bit CARD, the width of the field 27..2 taken from each operand.
      super(IsaPrimitiveKind.MODE, NAME, BRANCH_LABEL_IMM26.class, Type.CARD(26));

      addArgument("target", TypeDefs.DWORD);
      addArgument(
          "current", TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // Arguments are fetched by the declared names, and a value that is not an Immediate makes
      // the cast throw ClassCastException.
      final Immediate target = (Immediate)getArgument("target", args);
      final Immediate current = (Immediate)getArgument("current", args);
      return new BRANCH_LABEL_IMM26(target, current);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  //field declararion
  public final Immediate target;
  public final Immediate current;

  //constructor
  public BRANCH_LABEL_IMM26(Immediate target, Immediate current)
  {

    this.target = target;
    this.current = current;

    // The names here must agree with Info's declarations so that arguments registered here match
    // those declared by Info.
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

    // For example, target 0x100000 and current 0x0FFFF0 give the fields 0x40000 and 0x3FFFC, so
    // the printed difference is 4 words, which is 16 bytes.
    return String.format(
        "%s",
        target.access().bitField(27,2).load()
                                                         .subtract(current.access().bitField(27,2).load())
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

    // access repeats image's subtraction but returns a new Location holding the word difference,
    // annotated with the temporaries.
    return annotate(
      new Location(
             target.access().bitField(27,2).load()
                                                         .subtract(current.access().bitField(27,2).load())
        ),
      vars
      );
  }

}
