/*
 * Describes an 8-bit relative operand computed from two WORD arguments, target and current. Info
 * registers both and builds instances from a name map. An instance adds no assembler text, while
 * image and access derive the same value: target minus current, coerced to the BYTE type.
 */
package ru.galrivex.microtesk.model.x86nasm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class REL8_LABEL extends IsaPrimitive
{
  // Primitive Info

  public final static String NAME = "REL8_LABEL";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      // The mode's type is BYTE although both arguments are WORD, since only the coerced
      // difference is exposed.
      super(IsaPrimitiveKind.MODE, "REL8_LABEL", REL8_LABEL.class, TypeDefs.BYTE);
      
      addArgument("target", TypeDefs.WORD);
      addArgument("current", TypeDefs.WORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate target = getArgument("target", args);
      final Immediate current = getArgument("current", args);

      return new REL8_LABEL
      (
        target,
        current
      );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  // Fields
  public final Immediate target;
  public final Immediate current;

  // Constructor

  public REL8_LABEL
  (
    Immediate target,
    Immediate current
  )
  {
    this.target = target;
    this.current = current;

    addArgument("target", target);
    addArgument("current", current);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    // Returns an empty string, so nothing is added to the assembler text.
    return String.format("");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;

    // Subtracts current from target and coerces the result to BYTE before printing; for target
    // 0x0110 and current 0x0100 the difference is 0x10. This expression matches the one in access,
    // so the printed value and the accessed value agree.
    return String.format
    (
      "%s",
      Data.coerce(TypeDefs.BYTE, 
                  target
                    .access()
                    .load()
                    .subtract
                     (
                       current
                         .access()
                         .load()
                      )
          )
        .toString()
    );
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Wraps the computed difference in a new Location, so the result is a standalone value rather
    // than a view of either argument.
    return annotate
    (
      new Location
      (
        Data.coerce(TypeDefs.BYTE, 
                    target
                      .access()
                      .load()
                      .subtract
                       (
                         current
                           .access()
                           .load()
                        )
            )
      ),
      vars
    );
  }
}
