/*
 * Describes a 16-bit operand taken from one WORD argument named target. Info registers that
 * argument and builds instances from a name map. An instance adds no assembler text, prints the
 * target's value as its image, and hands out the target's own location when accessed.
 */
package ru.galrivex.microtesk.model.x86nasm.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

public final class REL16_LABEL extends IsaPrimitive
{
  // Primitive Info

  public final static String NAME = "REL16_LABEL";

  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "REL16_LABEL", REL16_LABEL.class, TypeDefs.WORD);
      
      addArgument("target", TypeDefs.WORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate target = getArgument("target", args);

      return new REL16_LABEL
      (
        target
      );
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  // Fields
  public final Immediate target;

  // Constructor

  public REL16_LABEL
  (
    Immediate target
  )
  {
    this.target = target;
    
    addArgument("target", target);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // Returns an empty string, so this operand adds no text to the assembler syntax.
    return String.format("");
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // The image is the loaded target value's string form.
    return String.format("%s", target.access().load().toString());
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Returns the target argument's location itself, annotated, instead of a location built from a
    // computed value as REL8_LABEL does.
    return annotate
    (
      target.access(),
      vars
    );
  }
}
